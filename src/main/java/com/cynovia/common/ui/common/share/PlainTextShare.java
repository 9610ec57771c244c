/*
 * Shares a ShareItem to the chosen app's activity with an explicit SEND intent holding subject,
 * email addresses and the HTML body as styled text. A file attachment switches the type to
 * image/jpg and adds its MGFileProvider URI; an image attachment is resolved by prepareImageUri
 * and the intent starts in that callback, otherwise it starts at once.
 */
package com.cynovia.common.ui.common.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Html;

import com.telnono.motoristphoenix.utils.MGFileProvider;

import com.cynovia.common.model.common.ShareItem;

import app.share.ShareItemHandler;

public final class PlainTextShare implements ShareItemHandler {
    private Activity activity;

    public PlainTextShare(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void share(ResolveInfo resolveInfo, ShareItem shareItem) {
        final Intent intent = new Intent("android.intent.action.SEND");
        intent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
        intent.setType("plain/text");
        intent.putExtra("android.intent.extra.SUBJECT", shareItem.getSubject());
        intent.putExtra("android.intent.extra.EMAIL", shareItem.getmEmailAddress());
        intent.putExtra("android.intent.extra.TEXT", Html.fromHtml(shareItem.getHtmlbody()));
        // Set before any attachment, so the file URI added below is readable by the receiving app.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (shareItem.getFileAttachement() != null) {
            intent.setType("image/jpg");
            intent.putExtra("android.intent.extra.STREAM", MGFileProvider.getUriForFile(this.activity, shareItem.getFileAttachement()));
        }
        if (shareItem.getImageAttachment() != null) {
            BaseShareSelectorFragment.prepareImageUri(this.activity, shareItem.getImageAttachment(), new BaseShareSelectorFragment.ShareUriListener(){

                @Override
                public void onUriReady(Uri uri) {
                    if (uri != null) {
                        intent.setType("image/*");
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    PlainTextShare.this.activity.startActivity(intent);
                }
            });
            return;
        }
        this.activity.startActivity(intent);
    }
}
