/*
 * Feeds a view pager with one card per experience, showing its duration, size, title and image.
 * The list comes from setExperiences, which refreshes the pager, and each card's view is both
 * added to the container and used as the page key. A tap goes through the listener, which must be
 * a CyleroDashboardCard, to open the details screen or a not-supported dialog.
 */
package app.syvirix;

import app.video.VideoFileUtil;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.telnono.motoristphoenix.ui.cylero.util.MsUiUtil;
import com.telnono.motoristphoenix.ui.cylero.view.MsExperienceDetailsActivity;
import com.cynovia.common.model.cylero.MsExperience;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsEvent;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class CyleroCardPagerAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    private CyleroListener listener;
    /**
     * Starts empty so the pager has no pages before setExperiences is called.
     */
    private List<MsExperience> experiences = new ArrayList();

    public interface CyleroListener {
    }

    /**
     * Looks up the card's image, details and title views once when a page is built.
     */
    public static final class CardViewHolder {
        private PhoenixImageView imageView;
        private TextView detailsView;
        private TextView titleView;

        public CardViewHolder(View view) {
            this.imageView = (PhoenixImageView) view.findViewById(R.id.card_motorsport_image_view);
            this.detailsView = (TextView) view.findViewById(R.id.card_motorsport_details_view);
            this.titleView = (TextView) view.findViewById(R.id.card_motorsport_title_view);
        }
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object object) {
        // Removes the same view that instantiateItem added and returned as the key.
        viewGroup.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return this.experiences.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        // Made once from the first container's context and reused for later pages.
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(viewGroup.getContext());
        }
        // Inflated without a parent and then added to the container by hand, since the pager
        // expects instantiateItem to add its page.
        View rootView = this.inflater.inflate(R.layout.layout_card_motorsport_item, null);
        final CardViewHolder cardViewHolder = new CardViewHolder(rootView);
        final MsExperience msExperience = this.experiences.get(position);
        // With minutes string 3, seconds string 05 and size 12 this reads 3:05, 12 MB.
        cardViewHolder.detailsView.setText(msExperience.getMinutesAsString() + ":" + msExperience.getSecondsAsString() + ", " + msExperience.getSize() + " MB");
        cardViewHolder.titleView.setText(msExperience.getTitle() != null ? msExperience.getTitle().toUpperCase() : "");
        // A URL loads with the loading drawable shown meanwhile; without one the loading drawable
        // stays as the image.
        if (!StringUtils.isEmpty(msExperience.getImage())) {
            cardViewHolder.imageView.setImageUrl(R.drawable.dashboard_card_loading_beta, msExperience.getImage());
        } else {
            cardViewHolder.imageView.setImageResource(R.drawable.dashboard_card_loading_beta);
        }
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // With no listener the tap does nothing; CyleroListener declares no methods, so
                // the listener is cast to the dashboard card to reach its activity.
                if (listener != null) {
                    CyleroDashboardCard cyleroDashboardCard = (CyleroDashboardCard) listener;
                    // Only devices that pass the high-resolution encoding check get the analytics
                    // events and the details screen, which receives the experience under
                    // key_video_item.
                    if (VideoFileUtil.isHighResEncodingSupported(cyleroDashboardCard.getActivity())) {
                        GAEvent.DashboardMotorsportClickCardImageContent.send(msExperience.getId(), msExperience.getTitle());
                        AdobeAnalyticsEvent.DashboardClick.send(AdobeAnalyticsHelper.createDefaultContextData().addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.Motorist).addContextDataItem(AdobeCustomContextKey.DashboardCardClick, AdobeCustomContextValue.Cylero360));
                        Activity activity = cyleroDashboardCard.getActivity();
                        int detailsRequestCode = MsExperienceDetailsActivity.MS_DETAILS_REQUEST_CODE;
                        Intent intent = new Intent(activity, MsExperienceDetailsActivity.class);
                        intent.putExtra("key_video_item", msExperience);
                        activity.startActivity(intent);
                    } else {
                        MsUiUtil.showNotSupportedDialog(cyleroDashboardCard.getActivity());
                    }
                }
            }
        });
        viewGroup.addView(rootView);
        return rootView;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Page keys are the views themselves, so an identity check is enough.
        return view == object;
    }

    public final void setExperiences(List<MsExperience> list) {
        // The list is kept by reference, not copied.
        this.experiences = list;
        notifyDataSetChanged();
    }

    public final void setListener(CyleroListener cyleroListener) {
        this.listener = cyleroListener;
    }
}
