/*
 * Finishes a Facebook image share: the prepared URI is attached as the stream with read
 * permission, then the intent starts from the FacebookShare activity; a null URI still starts it,
 * without an attachment.
 */
package com.cynovia.common.ui.common.share;

import android.content.Intent;
import android.net.Uri;

final class IntentUriCallback implements BaseShareSelectorFragment.ShareUriListener {
    final FacebookShare facebookShare;
    final Intent intent;

    public void onUriReady(final Uri uri) {
        if (uri != null) {
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        FacebookShare.getActivity(facebookShare).startActivity(intent);
    }

    IntentUriCallback(FacebookShare facebookShare, Intent intent) {
	this.facebookShare = facebookShare;
	this.intent = intent;
    }
}
