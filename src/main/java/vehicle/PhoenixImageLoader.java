/*
 * Loads each URL into the view fitted and center-cropped, with the loading animation turned off.
 */
package vehicle;

import com.cynovia.common.ui.customviews.PhoenixImageView;

public final class PhoenixImageLoader implements ImageLoader
{
	@Override
	public void loadImage(String url, PhoenixImageView view)
	{
		view.setImageUrl(url, new PhoenixImageView.Params().loadingAnimation(false).fit(true).centerCrop(true));
	}
}
