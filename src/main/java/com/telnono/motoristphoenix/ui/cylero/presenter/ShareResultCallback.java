/*
 * Handles the share selector's result. Choosing an item runs
 * MsExperienceDetailsPresenter.handleShare for the owner's outer presenter and then re-enables the
 * share button. Dismissing only re-enables the button, so the button ends up enabled either way.
 */
package com.telnono.motoristphoenix.ui.cylero.presenter;

import android.content.pm.ResolveInfo;

import com.cynovia.common.ui.common.share.BaseShareSelectorFragment;

final class ShareResultCallback implements BaseShareSelectorFragment.ShareDismissListener {
    final ShareHandler owner;

    ShareResultCallback(ShareHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(ResolveInfo resolveInfo) {
        MsExperienceDetailsPresenter.handleShare(owner.outer);
        MsExperienceDetailsPresenter.activityOf(owner.outer).enableShareButton();
    }

    @Override
    public void onDismissed() {
        MsExperienceDetailsPresenter.activityOf(owner.outer).enableShareButton();
    }
}
