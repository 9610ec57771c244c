/*
 * Takes a file path delivered by an asynchronous share request and offers the file to other apps
 * as a text/html send intent through a chooser. The file is exposed through MGFileProvider with a
 * read grant. A missing receiving app and a failed request each end in a toast.
 */
package com.telnono.motoristphoenix.ui.soldania.routedetails;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import com.telnono.motoristphoenix.utils.MGFileProvider;

import com.cynovia.common.T;

import java.io.File;

import callback.DataCallback;
import error.ServiceError;

final class ShareRouteCallback extends DataCallback<String> {

    final SoldaniaRouteDetailsActivity activity;

    @Override
    public void onData(String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/html");

        File file = new File(path);
        // A content URI from the provider is attached instead of the raw path, and
        // FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read it.
        intent.putExtra(Intent.EXTRA_STREAM, MGFileProvider.getUriForFile(activity, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(
                Intent.createChooser(intent, T.melvetoAlerts.chooseEmailApp));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity.getApplicationContext(),
                T.melvetoAlerts.noEmailApp, Toast.LENGTH_SHORT)
                .show();
        }
    }

    ShareRouteCallback(SoldaniaRouteDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(ServiceError se) {
        Toast.makeText(activity.getApplicationContext(),
            T.generalAlerts.textAlertUnknownError, Toast.LENGTH_SHORT)
            .show();
    }
}
