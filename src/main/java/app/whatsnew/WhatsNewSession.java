/*
 * Drives the what's-new activity on updateView. With no what's-new config it signals done. It
 * always asks the activity to maybe show the locator page for its type. Then it counts that type's
 * pages and signals done when there are none.
 */
package app.whatsnew;

import com.telnono.motoristphoenix.ui.whatsnew.WhatsNewActivity;
import com.cynovia.common.model.whatsnew.WhatsNew;

import config.AppConfig;

/**
 * Responsible for initialising the what's new activity depending on if it is a
 * what's new type or a walkthrough.
 */
public final class WhatsNewSession {
    private WhatsNew.WhatsNewType type;
    private WhatsNewActivity activity;
    private int itemCount;

    public WhatsNewSession(WhatsNewActivity activity, WhatsNew.WhatsNewType type) {
        this.activity = activity;
        this.type = type;
    }

    public final void updateView() {
        // When the config is null, onPermissionsDone is called but the flow continues, so the
        // activity also receives the maybeShow call below.
        if (AppConfig.getConfig().getWhatsNew() == null) {
            this.activity.onPermissionsDone();
        }
        if (this.type == WhatsNew.WhatsNewType.WALKTHROUGH) {
            this.activity.maybeShowLocatorWalkthrough();
        } else {
            this.activity.maybeShowLocatorWhatsNew();
        }

        // With a null config this block is skipped and itemCount keeps its default 0, so
        // getItemCount reports 0.
        if (AppConfig.getConfig().getWhatsNew() != null) {
            switch (this.type) {
                case WALKTHROUGH:
                    this.itemCount = AppConfig.getConfig().getWhatsNew().getWalkThroughPages().size();
                    break;
                case WHATS_NEW_TYPE:
                    this.itemCount = AppConfig.getConfig().getWhatsNew().getWhatsNewItems().size();
                    break;
            }

            // An empty list ends the flow; for example, a walkthrough with 0 pages leaves
            // itemCount 0 and calls onPermissionsDone.
            if (this.itemCount == 0) {
                this.activity.onPermissionsDone();
            }
        }
    }

    public final int getItemCount() {
        return this.itemCount;
    }

    public final WhatsNew.WhatsNewType getType() {
        return this.type;
    }
}
