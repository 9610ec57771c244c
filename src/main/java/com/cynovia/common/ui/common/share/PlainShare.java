/*
 * Builds a SEND intent aimed at the chosen app with the subject and the plain text body. Without
 * an image the intent starts at once; with one, the start waits until the PNG has been written and
 * its content URI comes back on the main thread.
 */
package com.cynovia.common.ui.common.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.cynovia.common.model.common.ShareItem;

import app.share.ShareItemHandler;

/**
 * Default share: subject and plain text body, with the image attachment when there is one.
 */
public final class PlainShare implements ShareItemHandler {
    private Activity activity;

    public PlainShare(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void share(ResolveInfo resolveInfo, ShareItem shareItem) {
        final Intent intent = new Intent("android.intent.action.SEND");
        // Targets exactly the chosen activity, so no system chooser appears.
        intent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", shareItem.getSubject());
        intent.putExtra("android.intent.extra.TEXT", shareItem.getTextbody());
        if (shareItem.getImageAttachment() != null) {
            // The intent is final because the callback changes it and starts it later.
            BaseShareSelectorFragment.prepareImageUri(this.activity, shareItem.getImageAttachment(), new BaseShareSelectorFragment.ShareUriListener() {
                @Override
                public void onUriReady(Uri uri) {
                    // When the image could not be written the share still goes out, but only as
                    // text.
                    if (uri != null) {
                        intent.setType("image/*");
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        // The receiving app needs this grant to read the content URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    PlainShare.this.activity.startActivity(intent);
                }
            });
            // Stops here so the intent does not start twice.
            return;
        }
        this.activity.startActivity(intent);
    }
}
