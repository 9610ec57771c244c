/*
 * Receives the result of the image load started in the detail fragment's onCreate and stores a
 * successful bitmap for sharing; a failure leaves the stored image null.
 */
package com.cynovia.common.ui.shellmap.fragment;

import android.graphics.Bitmap;

import com.cynovia.common.util.BitmapCallback;

final class ImageCallbackHolder implements BitmapCallback {

	final RalveTorDetailFragment fragment;

	ImageCallbackHolder(RalveTorDetailFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onSuccess(Bitmap bitmap) {
		RalveTorDetailFragment.setStationImage(fragment, bitmap);
	}

	@Override
	public void onFailure() {

	}
}
