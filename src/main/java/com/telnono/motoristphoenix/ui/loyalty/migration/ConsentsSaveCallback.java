/*
 * Handles the addLoyaltyCard reply for ConsentsPresenter. In both cases it first hides the loader.
 * On success it opens the completion screen under request code 1035; on failure it shows the
 * generic error dialog.
 */
package com.telnono.motoristphoenix.ui.loyalty.migration;

import android.content.Intent;
import android.view.View;

import callback.SimpleCallback;
import error.ServiceError;
import solsalin.SsoNavigation;

final class ConsentsSaveCallback extends SimpleCallback<Boolean> {
    final ConsentsPresenter outerRef;

    @Override
    public void onResult(final Boolean result) {
        this.outerRef.getActivity().loader.setVisibility(View.GONE);
        this.outerRef.getActivity().startActivityForResult(new Intent(this.outerRef.getActivity(), CompletionMigrationActivity.class), 1035);
    }

    @Override
    public void onFailure(final ServiceError serviceError) {
        this.outerRef.getActivity().loader.setVisibility(View.GONE);
        SsoNavigation.showUnknownErrorDialog(outerRef.getActivity(), false);
    }

    ConsentsSaveCallback(ConsentsPresenter presenter) {
        super();
        this.outerRef = presenter;
    }
}
