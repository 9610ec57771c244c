package app.whatsnew;

import com.cynovia.common.model.whatsnew.WhatsNew;
import com.cynovia.common.model.whatsnew.WhatsNewItem;

import config.AppConfig;

/**
 * Provider for data to be displayed on the walkthrough or what's new items.
 * There is one item per page.
 */
public final class WhatsNewProvider {
    private WhatsNewItem item;
    private int index;

    /**
     * type is an ordinal of WhatsNewType and index a position in the matching list; either out of
     * range throws ArrayIndexOutOfBoundsException. Any other type leaves item null.
     */
    public WhatsNewProvider(int index, int type) {
        this.index = index;
        switch (WhatsNew.WhatsNewType.values()[type]) {
            case WALKTHROUGH:
                this.item = (WhatsNewItem) AppConfig.getConfig().getWhatsNew().getWalkThroughPages().toArray()[this.index];
                break;
            case WHATS_NEW_TYPE:
                this.item = (WhatsNewItem) AppConfig.getConfig().getWhatsNew().getWhatsNewItems().toArray()[this.index];
                break;
        }
    }

    public final WhatsNewItem getItem() {
        return this.item;
    }
}
