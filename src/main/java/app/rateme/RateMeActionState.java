/*
 * Pairs one CMS rate-me action's id, enabled flag and threshold, copied when built, with a mutable
 * usage count that RateMeManager loads from the database, increments and saves back.
 */
package app.rateme;

import com.cynovia.common.model.rateme.CmsRateMeAction;

public final class RateMeActionState {
    private int actionId;
    private boolean enabled;
    private int threshold;
    private int count;

    /**
     * cmsAction must not be null; its values are read only once, so later CMS changes do not reach
     * this object.
     */
    public RateMeActionState(CmsRateMeAction cmsAction, int count) {
        actionId = cmsAction.getId();
        enabled = cmsAction.isEnabled();
        threshold = cmsAction.getThreshold();
        this.count = count;
    }

    public int getId() {
        return actionId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getThreshold() {
        return threshold;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
