package tips;

import com.cynovia.common.model.global.config.SoldaniaTip;

/**
 * One row of the drive tips list: either a category header (with its title) or a tip.
 */
public final class ShelldriveTipItem {

    private final boolean header;
    private final String title;
    private final SoldaniaTip tip;

    public ShelldriveTipItem(boolean header, String title, SoldaniaTip tip) {
        this.header = header;
        this.title = title;
        this.tip = tip;
    }

    public boolean isHeader() {
        return header;
    }

    public String getTitle() {
        return title;
    }

    public SoldaniaTip getTip() {
        return tip;
    }
}
