/*
 * Binds one recorded route to a list row: a title, a secondary line joining rating, points and
 * distance, the start date, a vehicle picture, and one of three states. An uploaded route with
 * null validity shows normally, with a green tick and an animator started when it has just
 * synchronised. Any non-null validity shows the invalid overlay and texts. Anything else shows the
 * red not-synchronised or synchronising indicator. Rows are recycled, so bind sets visibility
 * explicitly in each branch rather than relying on layout defaults. The package-level static
 * accessors let the animator listeners reach the indicator views and the stored animator.
 */
package app.soldania.routes;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.LoaderImageView;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.DistanceFormatter;
import com.cynovia.common.util.TextViewColors;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import util.StringUtils;
import config.AppConfig;
import config.EnvironmentHolder;
import obritix.RegionUtils;
import app.util.time.DateUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public final class RouteViewHolder extends RecyclerView.ViewHolder {
    private TextView       titleView;
    private TextView       bottomTextView;

    private TextView secondaryTextView;
    private LoaderImageView syncIndicatorIcon;
    private ImageView       syncIndicatorOverlay;
    private MGTextView syncIndicatorText;
    /**
     * Holds the animator started for a just-synchronised row. A new one is created on each such
     * bind, and listeners can read or replace it through the static accessors.
     */
    private ValueAnimator   syncAnimator;
    private PhoenixImageView vehiclePicture;
    private ImageView       vehiclePictureOverlay;

    private TextView invalidTitleView;
    private TextView invalidSecondaryView;
    private ImageView invalidOverlay;



    /**
     * Formats whole numbers with digit groups of three. For example, 1234567 becomes 1,234,567
     * under a comma separator. The separator is set per holder in the constructor.
     */
    private final DecimalFormat  POINTS_FORMAT               = new DecimalFormat("#,###,###,##0");


    public RouteViewHolder(View itemView) {
        super(itemView);

        titleView = (TextView) itemView.findViewById(R.id.route_item_title);
        bottomTextView = (TextView) itemView.findViewById(R.id.route_item_bottom_text);
        syncIndicatorText = (MGTextView) itemView.findViewById(R.id.sync_indicator_text);
        secondaryTextView = (TextView) itemView.findViewById(R.id.route_item_secondary_text);
        vehiclePicture = (PhoenixImageView) itemView.findViewById(R.id.vehicle_picture);
        vehiclePictureOverlay = (ImageView) itemView.findViewById(R.id.vehicle_picture_overlay);

        syncIndicatorOverlay = (ImageView) itemView.findViewById(R.id.sync_indicator_overlay);
        syncIndicatorIcon = (LoaderImageView) itemView.findViewById(R.id.sync_indicator_icon);

        invalidTitleView = (TextView) itemView.findViewById(R.id.invalid_indicator_title);
        invalidSecondaryView = (TextView) itemView.findViewById(R.id.invalid_indicator_secondary_text);
        invalidOverlay= (ImageView) itemView.findViewById(R.id.invalid_indicator_overlay);

        // Starts from the default locale's symbols and overrides only the grouping character,
        // using the first character of the configured separator when one is set. A configured "."
        // turns 1234567 into 1.234.567.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        if (!StringUtils.isEmpty(AppConfig.getConfig().getThousandSeparator())) {
            symbols.setGroupingSeparator(AppConfig.getConfig().getThousandSeparator().charAt(0));
        }
        POINTS_FORMAT.setDecimalFormatSymbols(symbols);
    }

    public final void bind(SoldaniaRoute pRoute, boolean isSynchronising, boolean isSynchronised) {
        // The title falls back in order: the route name, then "origin - destination" when both are
        // non-empty, then the placeholder text, a space and the route number.
        if (!StringUtils.isEmpty(pRoute.getName())) {
            titleView.setText(pRoute.getName());
        } else if (!StringUtils.isEmpty(pRoute.getOrigin()) && !StringUtils.isEmpty(pRoute.getDestination())) {
            titleView.setText(pRoute.getOrigin() + " - " + pRoute.getDestination());
        } else {
            titleView.setText(T.drivePerformanceOverview.routeNamePlaceholder + " " + pRoute.getNumber());
        }

        // Only the parts that are present are added, and the spaced bullet is inserted only after
        // an earlier part. A route with no rating therefore starts directly with its points.
        StringBuilder information = new StringBuilder();
        if (pRoute.getRating() != null) {
            information.append(StringUtils.format(T.drivePerformanceOverview.efficiencyText, pRoute.getRating()));
        }
        if (pRoute.getPoints() != null) {
            if (information.length() > 0) {
                information.append(" \u2219 ");
            }
            // Points are rounded to the nearest whole number before grouping. For example, 1234.6
            // becomes 1,235 followed by the points abbreviation.
            information.append(POINTS_FORMAT.format(Math.round(pRoute.getPoints().floatValue())));
            information.append(T.driveGeneral.pointsAbbr);
        }
        if (pRoute.getDistance() != null) {
            if (information.length() > 0) {
                information.append(" \u2219 ");
            }

            boolean useMiles = RegionUtils.usesImperialUnits(AppConfig.currentMarket);
            // The distance is cut to a whole number and then divided as metres. For example, 5000
            // gives 5.0 km, or about 3.107 mi when the market uses imperial units.
            float distance = pRoute.getDistance().intValue();
            distance /= useMiles ? 1609.34F : 1000.0F;
            information.append(DistanceFormatter.format(distance));
            information.append(" ");
            information.append(useMiles ? T.driveGeneral.distanceAbbrMi : T.driveGeneral.distanceAbbrKms);
        }
        secondaryTextView.setText(information.toString());

        // The start date is shown in every state; only its text style differs between branches.
        bottomTextView.setText(DateUtils.formatDate(pRoute.getStartDate()));

        // Check for picture. If no picture exists, hide the overlay and keep the placeholder.
        vehiclePicture.setImageResource(R.drawable.soldania_add_vehicle_icon);
        // The placeholder is set before each load so a recycled row never keeps the previous
        // route's picture. setImageUrl is passed the same drawable.
        if (!StringUtils.isEmpty(pRoute.getVehicleImageUrl())) {
            vehiclePictureOverlay.setVisibility(View.VISIBLE);
            vehiclePicture.setImageUrl(R.drawable.soldania_add_vehicle_icon, mapper.ErrorMapper.avatarUrl(pRoute.getVehicleImageUrl()));
        } else {
            vehiclePictureOverlay.setVisibility(View.GONE);

        }

        //Setting titles for invalid routes
        invalidTitleView.setText(T.drivePerformanceOverview.cheatingRouteName);

        // Any other validity value clears the subtitle, but the row still goes to the invalid
        // branch because validity is not null.
        if ("HighAverageSpeedException".equalsIgnoreCase(pRoute.getValidity())) {
            invalidSecondaryView.setText(T.drivePerformanceOverview.cheatingAlertSubtitle);
        } else if ("JourneyOverlappingException".equalsIgnoreCase(pRoute.getValidity())) {
            invalidSecondaryView.setText(T.drivePerformanceOverview.cheatingAlertSubtitleOverlaping);
        } else {
            invalidSecondaryView.setText("");
        }

        // Only uploaded routes with null validity reach the normal state. Any non-null validity
        // takes priority over upload status and goes to the invalid branch.
        if (pRoute.isUploaded() && pRoute.getValidity() == null) {
            titleView.setVisibility(View.VISIBLE);
            invalidTitleView.setVisibility(View.GONE);
            invalidSecondaryView.setVisibility(View.GONE);
            invalidOverlay.setVisibility(View.GONE);

            bottomTextView.setTextAppearance(this.itemView.getContext(), R.style.TextMediumGrey10);

            if (isSynchronised) {
                syncIndicatorText.setVisibility(View.VISIBLE);
                syncIndicatorText.setText(T.drivePerformanceOverview.synchronisedText);
                TextViewColors.setTextColorRes(syncIndicatorText, R.color.green);

                syncIndicatorOverlay.setVisibility(View.VISIBLE);
                syncIndicatorOverlay.setImageResource(R.drawable.drive_route_sync_succeeded_overlay);
                syncIndicatorIcon.setImageResource(R.drawable.added_tick_icon);
                syncIndicatorIcon.setVisibility(View.VISIBLE);
                // Stops any loader animation still running on the icon before showing the static
                // tick.
                syncIndicatorIcon.clearAnimation();

                // A fresh 0 to 1 animator is made on each bind. Both listeners receive this
                // holder, so they can reach its views through the static accessors.
                syncAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                syncAnimator.addUpdateListener(new AlphaUpdateListener(this));
                syncAnimator.addListener(new FadeOutAnimatorListener(this));
                syncAnimator.start();

            } else {
                // This row is uploaded but was not just synchronised: the secondary line shows and
                // each sync indicator is hidden.
                secondaryTextView.setVisibility(View.VISIBLE);
                syncIndicatorOverlay.setVisibility(View.GONE);
                syncIndicatorIcon.setVisibility(View.GONE);
                syncIndicatorText.setVisibility(View.GONE);
            }


        } else if (pRoute.getValidity() != null) {
            //Invalid route
            titleView.setVisibility(View.GONE);
            // The normal title, secondary line and sync indicators give way to the invalid title,
            // subtitle and overlay.
            secondaryTextView.setVisibility(View.GONE);
            syncIndicatorIcon.setVisibility(View.GONE);
            syncIndicatorText.setVisibility(View.GONE);
            syncIndicatorOverlay.setVisibility(View.GONE);

            invalidTitleView.setVisibility(View.VISIBLE);
            invalidSecondaryView.setVisibility(View.VISIBLE);
            invalidOverlay.setVisibility(View.VISIBLE);

            bottomTextView.setTextAppearance(this.itemView.getContext(), R.style.TextTransparentDarkGrey20p10);

            // Clears a loader animation left from an earlier bind of this recycled row.
            syncIndicatorIcon.clearAnimation();

        } else {
            // Not synchronised.

            Context context = this.itemView.getContext();
            titleView.setVisibility(View.VISIBLE);
            // Rating, points and distance are built for every route but are shown only for
            // uploaded routes.
            secondaryTextView.setVisibility(View.GONE);

            invalidTitleView.setVisibility(View.GONE);
            invalidSecondaryView.setVisibility(View.GONE);
            invalidOverlay.setVisibility(View.GONE);

            bottomTextView.setTextAppearance(context, R.style.TextMediumGrey10);
            syncIndicatorText.setVisibility(View.VISIBLE);
            syncIndicatorOverlay.setVisibility(View.VISIBLE);
            syncIndicatorOverlay.setImageResource(R.drawable.drive_route_sync_overlay);
            syncIndicatorIcon.setImageResource(R.drawable.drive_route_sync_icon);
            syncIndicatorIcon.setVisibility(View.VISIBLE);
            // The alpha could have been changed by the animation, so reset it.
            syncIndicatorText.setAlpha(1.0f);
            syncIndicatorText.setTextAppearance(context, R.style.TextRed10);

            // While synchronising, the icon's animation is left running. Otherwise it is cleared
            // so a recycled row does not keep animating.
            if (isSynchronising) {
                syncIndicatorText.setText(T.drivePerformanceOverview.synchronisingText);
            } else {
                syncIndicatorIcon.clearAnimation();
                syncIndicatorText.setText(T.drivePerformanceOverview.notSynchronisedText);
            }
        }



    }

    /**
     * Package-level accessors that let listener classes reach this holder's private views and
     * animator. The get-prefixed group below returns the same fields.
     */
    static ValueAnimator syncAnimatorOf(RouteViewHolder holder) {
        return holder.syncAnimator;
    }

    static TextView secondaryTextViewOf(RouteViewHolder holder) {
        return holder.secondaryTextView;
    }

    static LoaderImageView syncIndicatorIconOf(RouteViewHolder holder) {
        return holder.syncIndicatorIcon;
    }

    static ImageView syncIndicatorOverlayOf(RouteViewHolder holder) {
        return holder.syncIndicatorOverlay;
    }

    static MGTextView syncIndicatorTextOf(RouteViewHolder holder) {
        return holder.syncIndicatorText;
    }

    /**
     * Lets a listener replace or clear the stored animator.
     */
    static void setSyncAnimator(RouteViewHolder holder, ValueAnimator animator) {
        holder.syncAnimator = animator;
    }


    static TextView getSecondaryTextView(RouteViewHolder owner) {
        return owner.secondaryTextView;
    }

    static ValueAnimator getSyncAnimator(RouteViewHolder owner) {
        return owner.syncAnimator;
    }

    static LoaderImageView getSyncIndicatorIcon(RouteViewHolder owner) {
        return owner.syncIndicatorIcon;
    }

    static ImageView getSyncIndicatorOverlay(RouteViewHolder owner) {
        return owner.syncIndicatorOverlay;
    }

    static MGTextView getSyncIndicatorText(RouteViewHolder owner) {
        return owner.syncIndicatorText;
    }
}
