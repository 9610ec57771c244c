package imagesearch;

import com.cynovia.common.ui.customviews.PhoenixImageView;

import vehicle.ImageLoader;

/**
 * Loads the camera roll pictures of the vehicle image search scaled down to the grid cell size,
 * centre-cropped, with no loading animation.
 */
public final class ScaledImageLoader implements ImageLoader {

    private final int width;
    private final int height;

    public ScaledImageLoader(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void loadImage(String url, PhoenixImageView view) {
        view.setImageUrl(url, new PhoenixImageView.Params().loadingAnimation(false).targetWidth(width)
                .targetHeight(height).centerCrop(true));
    }
}
