/*
 * Hides a PhoenixImageView whose image load finished without a drawable, and shows it when one is
 * set.
 */
package com.telnono.motoristphoenix.ui.ralvetor.views;

import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.ViewUtils;

final class ImageLoadingVisibilityListener implements PhoenixImageView.ImageLoaderListener {

    final PhoenixImageView imageView;

    ImageLoadingVisibilityListener(PhoenixImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void imageLoadingChange(boolean loading) {
        // The start of loading is ignored; only the finished state decides visibility, so a load
        // that yields no drawable leaves the view hidden.
        if (!loading) {
            imageView.setVisibility(ViewUtils.toVisibility(imageView.getDrawable() != null));
        }
    }
}
