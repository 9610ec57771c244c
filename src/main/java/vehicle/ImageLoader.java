/*
 * Loads an image from a URL into a PhoenixImageView; VehicleSearchImageAdapter loads every image
 * through it.
 */
package vehicle;

import com.cynovia.common.ui.customviews.PhoenixImageView;

public interface ImageLoader
{
	void loadImage(String url, PhoenixImageView view);
}
