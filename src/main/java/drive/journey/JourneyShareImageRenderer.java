/*
 * Builds a shareable bitmap of a finished journey. It inflates the share layout off-screen and
 * fills in the driver image, a rating-level ring, the efficiency percentage, the duration and the
 * distance. It then measures, lays out and draws the view into a new bitmap. The view is never
 * attached to a window, so measure and layout have to be called by hand before draw, and in that
 * order.
 */
package drive.journey;

import config.AppConfig;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.telnono.motoristphoenix.model.soldania.SoldaniaUserInfo;
import com.telnono.motoristphoenix.ui.customviews.PhoenixCircleImageView;
import com.cynovia.common.T;
import com.cynovia.common.util.DimensionUtils;
import com.cynovia.common.util.DistanceFormatter;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import config.EnvironmentHolder;
import soldania.SoldaniaRepository;
import obritix.RegionUtils;

/**
 * Will render the share screenshot with all required data
 */
public final class JourneyShareImageRenderer
{
	public static Bitmap renderShareImage(Activity activity, SoldaniaRoute route, SoldaniaUserInfo userInfo, Drawable userImage)
	{
		// Inflating with a null parent ignores the root's own layout params, so the exact measure
		// specs further down are what fix the view's size.
		View shareView = LayoutInflater.from(activity).inflate(R.layout.layout_journey_share_image, null);
		ImageView ratingLevelCircle = (ImageView) shareView.findViewById(R.id.share_driver_user_image);
		PhoenixCircleImageView driverImage = (PhoenixCircleImageView) shareView.findViewById(R.id.share_driver_circle_image);
		MGTextView efficiencyLabelView = (MGTextView) shareView.findViewById(R.id.efficiency_label);
		MGTextView  efficiencyValueView = (MGTextView) shareView.findViewById(R.id.efficiency_value);
		MGTextView efficiencySuperscriptView = (MGTextView) shareView.findViewById(R.id.efficiency_superscript);
		MGTextView durationLabelView = (MGTextView) shareView.findViewById(R.id.duration_label);
		MGTextView durationValueView = (MGTextView) shareView.findViewById(R.id.duration_value);
		MGTextView distanceLabelView = (MGTextView) shareView.findViewById(R.id.distance_label);
		MGTextView distanceValueView = (MGTextView) shareView.findViewById(R.id.distance_value);

		// user image and rating level
		driverImage.setImageDrawable(userImage);
		// Gold and Silver each get their own ring, and every other level falls back to the bronze
		// ring.
		switch (SoldaniaRepository.computeRatingLevel(userInfo))
		{
			case Gold:
				ratingLevelCircle.setImageResource(R.drawable.rating_level_gold_circle);
				break;
			case Silver:
				ratingLevelCircle.setImageResource(R.drawable.rating_level_silver_circle);
				break;
			default:
				ratingLevelCircle.setImageResource(R.drawable.rating_level_bronze_circle);
				break;
		}

		efficiencyLabelView.setText(T.driveSocial.performanceText);
		// String concatenation turns the rating into text. The percent sign is a separate
		// superscript view, so a rating of 87 reads as 87 followed by %.
		efficiencyValueView.setText("" + route.getRating());
		efficiencyValueView.setShadowLayer(0.5f, 0.5f, 0.5f, ContextCompat.getColor(activity, R.color.transparent_black_40p));
		efficiencySuperscriptView.setText("%");
		efficiencySuperscriptView.setShadowLayer(0.5f, 0.5f, 0.5f, ContextCompat.getColor(activity, R.color.transparent_black_40p));

		durationLabelView.setText(T.driveSocial.durationText);
		// The duration is unboxed to a long here, so getDuration must not return null.
		durationValueView.setText(SoldaniaRepository.formatDuration(false, route.getDuration().longValue()));

		distanceLabelView.setText(T.driveSocial.distanceText);
		// Only the integer part of the distance is used, divided by 1609.34 for miles or by 1000
		// for kilometres, so the value is treated as metres. For example, 16093 gives about 10 mi
		// or about 16.1 km before formatting.
		if (RegionUtils.usesImperialUnits(AppConfig.currentMarket))
		{
			distanceValueView.setText(DistanceFormatter.format((float) route.getDistance().intValue() / 1609.34f) + T.driveGeneral.distanceAbbrMi);
		}
		else
		{
			distanceValueView.setText(DistanceFormatter.format((float) route.getDistance().intValue() / 1000f) + T.driveGeneral.distanceAbbrKms);
		}

		// These pixel sizes are wrapped in exact measure specs, so the view takes exactly this size.
		int exactMeasuredWidth = DimensionUtils.dpToPx(activity, 353f);
		int exactMeasuredHeight = DimensionUtils.dpToPx(activity, 214f);
		shareView.measure(View.MeasureSpec.makeMeasureSpec(exactMeasuredWidth, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(exactMeasuredHeight, View.MeasureSpec.EXACTLY));
		// The bitmap takes the measured size, which the exact specs force to 353 by 214 dp in
		// pixels. ARGB_8888 keeps an alpha channel, so transparent parts of the layout stay
		// transparent in the image.
		Bitmap drawableBitmap = Bitmap.createBitmap(shareView.getMeasuredWidth(), shareView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
		Canvas drawableCanvas = new Canvas(drawableBitmap);

		// Layout gives the children their positions from the measured sizes; if it were skipped,
		// draw would render views that have not been positioned.
		shareView.layout(0, 0, shareView.getMeasuredWidth(), shareView.getMeasuredHeight());
		shareView.draw(drawableCanvas);

		return drawableBitmap;
	}
}
