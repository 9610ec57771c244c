/*
 * Fills a journey details screen from one route: its title, date, points, vehicle picture, rating,
 * duration, distance and a list of driving tips matched to the route's events. The constructor
 * looks up every view in the activity's layout and sets the fixed labels, so that layout must
 * already be set on the activity. bindRoute stores the route that updateSpiderGraph later reads,
 * so calling bindRoute first lets the graph show the route's series beside the user's averages.
 * One shared number format groups thousands for both the points and the distance text.
 */
package drive.journey;

import obritix.RegionUtils;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.telnono.motoristphoenix.model.soldania.SoldaNiaSpiderGraph;
import com.telnono.motoristphoenix.model.soldania.SoldaniaEvent;
import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.telnono.motoristphoenix.model.soldania.SoldaniaUserInfo;
import com.telnono.motoristphoenix.ui.soldania.customviews.SpiderGraphView;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.SoldaniaTip;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import app.util.time.DateUtils;
import util.StringUtils;
import soldania.SoldaniaRepository;
import config.AppConfig;
import config.EnvironmentHolder;
import tips.TooltipResolver;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class JourneyDetailsView
{
	private Activity activity;
	private MGTextView totalTimeLabel;
	private MGTextView totalTimeText;
	private MGTextView totalDistanceLabel;
	private MGTextView totalDistanceText;
	private MGTextView overallXpView;
	private SpiderGraphView spiderGraph;
	private SoldaniaRoute route;
	private DecimalFormat numberFormat;
	private ViewGroup tipsContainer;
	private MGTextView tipsHeaderText;
	private PhoenixImageView vehicleImage;
	private ImageView vehicleImageOverlay;
	private MGTextView dateText;
	private MGTextView originDestinationText;
	private MGTextView ratingText;
	
	public JourneyDetailsView(Activity activity)
	{
		// Groups digits in threes with no decimals; with a configured separator of ".", 1234567
		// formats as "1.234.567".
		this.numberFormat = new DecimalFormat("#,###,###,##0");

		this.activity = activity;
		DecimalFormatSymbols symbols = new DecimalFormatSymbols();
		// Only the first character of the configured separator is used; when none is configured,
		// the default locale's grouping symbol stays.
		if (!StringUtils.isNullOrEmpty(AppConfig.getConfig().getThousandSeparator()))
		{
			symbols.setGroupingSeparator(AppConfig.getConfig().getThousandSeparator().charAt(0));
		}
		numberFormat.setDecimalFormatSymbols(symbols);

		overallXpView = (MGTextView) this.activity.findViewById(R.id.overall_xp);
		
		totalDistanceLabel = (MGTextView) this.activity.findViewById(R.id.total_distance_label);
		totalDistanceText = (MGTextView) this.activity.findViewById(R.id.total_distance_text);
		totalTimeLabel = (MGTextView) this.activity.findViewById(R.id.total_time_label);		
		totalTimeText = (MGTextView) this.activity.findViewById(R.id.total_time_text);		
		vehicleImage = (PhoenixImageView)this.activity.findViewById(R.id.vehicle_picture);
		vehicleImageOverlay = (ImageView)this.activity.findViewById(R.id.vehicle_picture_overlay);
		dateText = (MGTextView)this.activity.findViewById(R.id.date_text);
		originDestinationText = (MGTextView)this.activity.findViewById(R.id.origin_destination_text);
		ratingText = (MGTextView) this.activity.findViewById(R.id.rating_text);
		
		tipsHeaderText = (MGTextView) this.activity.findViewById(R.id.driving_tips_header_text);		
		tipsContainer = (ViewGroup) this.activity.findViewById(R.id.driving_tips_container);
		spiderGraph = (SpiderGraphView) this.activity.findViewById(R.id.spider_map);
		
		// The labels are set once here; bindRoute only changes the value texts beside them.
		totalDistanceLabel.setText(T.driveJourneyDetails.totalDistanceText);
		totalTimeLabel.setText(T.driveJourneyDetails.totalTimeText);
		tipsHeaderText.setText(T.driveJourneyDetails.tipsHeaderText);
	}

	public void updateSpiderGraph(SoldaniaUserInfo profile)
	{
		SoldaNiaSpiderGraph personal;
		SoldaNiaSpiderGraph route = new SoldaNiaSpiderGraph();
		// The legend pairs the red badge with the average text and the blue badge with the current
		// text, matching the red personal series and the dark blue route series built below.
		MGTextView spiderRightExplanation = (MGTextView) spiderGraph.findViewById(R.id.spidergraph_right_explanation_text);
		MGTextView spiderLeftExplanation = (MGTextView) spiderGraph.findViewById(R.id.spidergraph_left_explanation_text);
		spiderLeftExplanation.setText(T.driveJourneyDetails.spiderAverageText);
		spiderLeftExplanation.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.drive_badge_red), null, null, null);
		spiderRightExplanation.setText(T.driveJourneyDetails.spiderCurrentText);
		spiderRightExplanation.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.drive_badge_blue), null, null, null);
		this.spiderGraph.setLabels(T.driveJourneyDetails.spiderBrakingText, T.driveJourneyDetails.spiderPerformanceText,
				T.driveJourneyDetails.spiderAccelerationText, T.driveJourneyDetails.spiderSmoothText);
		// Each missing route value becomes 0. Rating and smooth score are truncated by intValue,
		// while the two percentages are rounded, so a 12.5 braking value becomes 13 but a 12.9
		// rating becomes 12. The argument order follows the labels: braking, rating, acceleration,
		// smooth.
		if (this.route != null)
		{
			route = new SoldaNiaSpiderGraph(this.route.getHarshBreakingPercentage() != null ? Math.round(this.route.getHarshBreakingPercentage().floatValue())
					: 0, this.route.getRating() != null ? this.route.getRating().intValue() : 0, this.route.getHarshAccelerationPercentage() != null ? Math
					.round(this.route.getHarshAccelerationPercentage().floatValue()) : 0, this.route.getSmoothTripScore() != null ? Math.round(this.route.getSmoothTripScore().intValue()) : 0,
							ContextCompat.getColor(activity, R.color.dark_blue), 0.75f);
		}
		// Without a profile the personal series is an empty graph rather than null, so setGraphs
		// always receives two series.
		if (profile != null)
		{
			personal = new SoldaNiaSpiderGraph(Math.round(profile.getOverallHarshBraking()), Math.round(profile.getTotalRating()), Math.round(profile.getOverallHarshAcc()), Math.round(profile.getAverageSmoothScore()), ContextCompat.getColor(activity,
					R.color.red), 0.5f);
		}
		else
		{
			personal = new SoldaNiaSpiderGraph();
		}
		this.spiderGraph.clearGraphs();
		this.spiderGraph.setGraphs(personal, route);
	}

	public void bindRoute(SoldaniaRoute route)
	{
		// The route is stored even when null, so a later updateSpiderGraph draws an empty route
		// series; on null every view keeps whatever it showed before.
		this.route = route;
		if (route == null)
			return;
		// The title falls back from the name, to "origin - destination" when both are present, to
		// the placeholder followed by the route number when there is one; with origin "A",
		// destination "B" and no name, the title is "A - B".
		if (!StringUtils.isNullOrEmpty(route.getName()))
		{
			originDestinationText.setText(route.getName());
		}
		else if (!StringUtils.isNullOrEmpty(route.getOrigin()) && !StringUtils.isNullOrEmpty(route.getDestination()))
		{
			originDestinationText.setText(route.getOrigin() + " - " + route.getDestination());
		}
		else
		{
			if (route.getNumber() == null)
			{
				originDestinationText.setText(T.drivePerformanceOverview.routeNamePlaceholder);
			}
			else
			{
				originDestinationText.setText(T.drivePerformanceOverview.routeNamePlaceholder + " " + route.getNumber());
			}
		}
		// Without a start date the date text is left unchanged, and the rating text further down
		// is treated the same way.
		if(route.getStartDate() != null) dateText.setText(DateUtils.formatDate(route.getStartDate()));
		if (route.getPoints() != null)
		{
			// Points are rounded to a whole number before grouping, so 1234.6 shows as 1,235 with
			// a comma separator; missing points show "-".
			overallXpView.setText(this.numberFormat.format(Math.round(route.getPoints().floatValue())));
		}
		else
		{
			overallXpView.setText("-");
		}
		
		
		 // The overlay is shown only when there is a vehicle picture URL; the add-vehicle icon is
		 // passed along with the URL and is also the image shown when there is no URL.
		 if (!StringUtils.isNullOrEmpty(route.getVehicleImageUrl())) 
		 {
			 vehicleImage.setImageUrl(R.drawable.soldania_add_vehicle_icon, mapper.ErrorMapper.avatarUrl(route.getVehicleImageUrl()));
			 vehicleImageOverlay.setVisibility(View.VISIBLE);
		 }
		 else
		 {
			 vehicleImage.setImageResource(R.drawable.soldania_add_vehicle_icon);
			 vehicleImageOverlay.setVisibility(View.GONE);
		 }
		
		if(route.getRating() != null)
		{
			ratingText.setText(StringUtils.format(T.driveJourneyDetails.journeyEfficiencyText, route.getRating()));
		}
		// A missing duration or distance is shown as zero rather than hidden.
		long time = route.getDuration() != null ? route.getDuration().longValue() : 0 ;
		
		totalTimeText.setText(SoldaniaRepository.formatDuration(false, time));
		
		int distance = route.getDistance() != null ? route.getDistance().intValue() : 0;
		
		// Distance is divided by 1609.34 for imperial markets and by 1000 otherwise, then
		// truncated: 2500 becomes 2 km or 1 mi, and anything under 1000 shows as 0 km.
		totalDistanceText.setText(RegionUtils.usesImperialUnits(AppConfig.currentMarket) ? new StringBuilder().append(StringUtils.format("%s%s", numberFormat.format((int)((float)distance / 1609.34f)), T.driveGeneral.distanceAbbrMi)).toString() : 
			new StringBuilder().append(StringUtils.format("%s%s", numberFormat.format((int)((float)distance / 1000f)), T.driveGeneral.distanceAbbrKms)).toString());
		// Tips are shown only when the route has events and at least one configured tip is
		// relevant to them; otherwise the header and the container are both hidden.
		List<SoldaniaEvent> events = this.route.getEventList();
		if (!events.isEmpty())
		{
			List<SoldaniaTip> dynamicTips = new ArrayList<SoldaniaTip>();
			for (SoldaniaTip tip : AppConfig.getConfig().getAvailableSoldaniaTips())
			{
				if (TooltipResolver.isRelevant(tip, events))
				{
					// The contains check keeps a tip that is listed twice in the configuration
					// from appearing twice.
					if (!dynamicTips.contains(tip))
						dynamicTips.add(tip);
				}
			}
			if (!dynamicTips.isEmpty())
			{
				Collections.sort(dynamicTips, new SoldaniaTip.OrderComparator());
				tipsContainer.setVisibility(View.VISIBLE);
				tipsHeaderText.setVisibility(View.VISIBLE);
				// Old tip rows are removed first, so binding a route again does not add a second
				// copy of the list.
				tipsContainer.removeAllViews();

				LayoutInflater inflater = LayoutInflater.from(activity);
				for (SoldaniaTip tip : dynamicTips)
				{
					View item = inflater.inflate(R.layout.layout_driving_tips_item, tipsContainer, false);
					PhoenixImageView tipImage = (PhoenixImageView) item.findViewById(R.id.tip_image);
					MGTextView tipTitle = (MGTextView) item.findViewById(R.id.tip_title);
					MGTextView tipSubtitle = (MGTextView) item.findViewById(R.id.tip_subtitle);

					tipImage.setImageUrl(R.drawable.dashboard_card_loading_beta, tip.getThumbnail());
					tipTitle.setText(tip.getLocalizedName());
					tipSubtitle.setText(tip.getSubtitle());
					// Each row carries its tip as its tag, and its click listener is given this
					// view, whose activity it can reach through getActivity.
					item.setTag(tip);
					item.setOnClickListener(new TipClickListener(this));
					tipsContainer.addView(item);
				}
			}
			else
			{
				tipsHeaderText.setVisibility(View.GONE);
				tipsContainer.setVisibility(View.GONE);
			}
		}
		else
		{
			tipsHeaderText.setVisibility(View.GONE);
			tipsContainer.setVisibility(View.GONE);
		}
	}	
	
	/**
	 * Package-level accessor that gives helpers in this package, such as the tip click listener,
	 * the view's activity without a public getter.
	 */
	static Activity getActivity(JourneyDetailsView view)
	{
		return view.activity;
	}
}
