/*
 * Hides a row's icon view once its image loading finishes without producing a drawable, so an
 * empty or failed icon load leaves no blank space in the row.
 */
package com.cynovia.common.ui.shellmap.fragment;

import android.view.View;

import com.cynovia.common.ui.customviews.PhoenixImageView;

final class HideEmptyImageListener implements PhoenixImageView.ImageLoaderListener {

	final PhoenixImageView imageView;

	HideEmptyImageListener(PhoenixImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public void imageLoadingChange(boolean isLoading) {
		if (!isLoading && imageView.getDrawable() == null) {
			imageView.setVisibility(View.GONE);
		}
	}
}
