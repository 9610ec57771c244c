package app.ralvetor.ui;

import android.view.View;

import com.cynovia.common.ui.customviews.PhoenixImageView;

final class ImageLoadFailureListener implements PhoenixImageView.ImageLoaderListener {
    final PhoenixImageView imageView;

    ImageLoadFailureListener(PhoenixImageView phoenixImageView) {
        imageView = phoenixImageView;
    }

    @Override
    public final void imageLoadingChange(boolean loading) {
        // Hides the icon once loading ends with no drawable, so a row whose image failed shows no
        // empty gap.
        if (!loading && imageView.getDrawable() == null) {
            imageView.setVisibility(View.GONE);
        }
    }
}
