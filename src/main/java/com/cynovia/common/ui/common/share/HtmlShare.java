/*
 * Sends a ShareItem as HTML to the chosen app's activity with an explicit SEND intent carrying
 * subject and body. An image attachment is first turned into a URI by prepareImageUri and the
 * intent starts in that callback; without one, an optional file attachment is added through
 * MGFileProvider and the intent starts at once.
 */
package com.cynovia.common.ui.common.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Html;

import com.telnono.motoristphoenix.utils.MGFileProvider;

import com.cynovia.common.model.common.ShareItem;

import app.share.ShareItemHandler;

public class HtmlShare implements ShareItemHandler {
    private Context context;

    public HtmlShare(Context context) {
        this.context = context;
    }


    @Override
    public final void share(final ResolveInfo resolveInfo, final ShareItem shareItem) {
        final Intent intent = new Intent("android.intent.action.SEND");
        intent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
        intent.setType("text/html");
        intent.putExtra("android.intent.extra.SUBJECT", shareItem.getSubject());
        // Html.fromHtml turns the markup into styled text, so the extra holds formatted text
        // rather than raw tags.
        intent.putExtra("android.intent.extra.TEXT", Html.fromHtml(shareItem.getHtmlbody()));
        if (shareItem.getImageAttachment() != null) {
            BaseShareSelectorFragment.prepareImageUri(this.context, shareItem.getImageAttachment(), new BaseShareSelectorFragment.ShareUriListener() {
                @Override
                public void onUriReady(final Uri uri) {
                    // A null URI still launches the share, only without the image.
                    if (uri != null) {
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        // Lets the receiving app read the attached content URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    // Both extras use the same key, so when an image and a file are both present
                    // the file URI replaces the image URI.
                    if (shareItem.getFileAttachement() != null) {
                        intent.putExtra("android.intent.extra.STREAM", 
                                MGFileProvider.getUriForFile(context, shareItem.getFileAttachement()));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    context.startActivity(intent);
                }
            });
            // Returning here leaves starting the activity to the callback, so it starts exactly
            // once.
            return;
        }
        if (shareItem.getFileAttachement() != null) {
            intent.putExtra("android.intent.extra.STREAM", MGFileProvider.getUriForFile(this.context, shareItem.getFileAttachement()));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        this.context.startActivity(intent);
    }
}
