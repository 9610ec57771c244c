/*
 * Supplies the pages of the featured-challenge pager shown in the list's top row. Each page is
 * inflated when the pager asks for it and filled with the time left, name, subtitle and a rounded
 * image. A click sends an analytics event and passes the challenge to the selection listener of
 * the featured row holder, reached through the FeaturedListenerAdapter set with setListener.
 * setChallenges replaces the list, and getItemPosition returning POSITION_NONE makes the pager
 * rebuild every page afterwards.
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.challenges.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;
import com.telnono.motoristphoenix.ui.soldania.rankings.challenges.ChallengesListFragment;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.DimensionUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;

import app.challenges.share.ChallengeUtils;
import ui.support.RoundedCornersTransformation;

public class ChallengesOverviewPagerAdapter extends PagerAdapter
{
    /**
     * Finds a page's four views once; the static accessors let the adapter read its private
     * fields.
     */
    public static final class PagerItemViewHolder
    {

        static MGTextView getDateView(PagerItemViewHolder holder)
        {
            return holder.dateView;
        }

        static MGTextView getDetailsView(PagerItemViewHolder holder)
        {
            return holder.detailsView;
        }

        static PhoenixImageView getPictureView(PagerItemViewHolder holder)
        {
            return holder.pictureView;
        }

        static MGTextView getTitleView(PagerItemViewHolder holder)
        {
            return holder.titleView;
        }

        private MGTextView dateView;
        private MGTextView titleView;
        private MGTextView detailsView;
        private PhoenixImageView pictureView;

        public PagerItemViewHolder(View view)
        {
            dateView = (MGTextView)view.findViewById(R.id.challenge_date);
            titleView = (MGTextView)view.findViewById(R.id.challenge_title);
            detailsView = (MGTextView)view.findViewById(R.id.challenge_details);
            pictureView = (PhoenixImageView)view.findViewById(R.id.challenge_picture);
        }
    }

    public interface FeaturedChallengeListener
    {
    }


    /**
     * The adapter's own copy of the challenges, refilled by setChallenges.
     */
    private ArrayList challenges;
    private LayoutInflater inflater;
    private FeaturedChallengeListener listener;

    public ChallengesOverviewPagerAdapter(Context context)
    {
        challenges = new ArrayList();
        inflater = LayoutInflater.from(context);
    }

    static FeaturedChallengeListener getListener(ChallengesOverviewPagerAdapter adapter)
    {
        return adapter.listener;
    }

    @Override
    public final void destroyItem(ViewGroup viewgroup, int position, Object object)
    {
        // The page object is the view itself, so it is removed directly.
        viewgroup.removeView((View)object);
    }

    @Override
    public final int getCount()
    {
        return challenges.size();
    }

    @Override
    public final int getItemPosition(Object object)
    {
        // Every page is rebuilt after notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewgroup, int position)
    {
        // Declared final so the click handler below can capture it.
        final SoldaniaChallenge challenge = (SoldaniaChallenge)challenges.get(position);
        View view = inflater.inflate(R.layout.layout_featured_challenges_page, viewgroup, false);
        PagerItemViewHolder pageritemviewholder = new PagerItemViewHolder(view);
        PagerItemViewHolder.getDateView(pageritemviewholder).setText(ChallengeUtils.getTimeLeftText(challenge));
        PagerItemViewHolder.getTitleView(pageritemviewholder).setText(challenge.getName());
        PagerItemViewHolder.getDetailsView(pageritemviewholder).setText(challenge.getSubtitle());
        PhoenixImageView pictureView = PagerItemViewHolder.getPictureView(pageritemviewholder);
        String url = challenge.getImageUrl();
        PhoenixImageView.Params params = new PhoenixImageView.Params().loadingAnimation(false).defaultResId(R.drawable.soldania_challenge_placeholder_image).errorResId(R.drawable.soldania_challenge_placeholder_image);
        // A 4 dp corner radius, converted to pixels for the current context.
        int dpToPx = DimensionUtils.dpToPx(inflater.getContext(), 4f);
        pictureView.setImageUrl(url, params.transformation(new RoundedCornersTransformation(dpToPx)));
        // The view is added to the container and returned as its own key, which isViewFromObject
        // checks by identity.
        viewgroup.addView(view);
        view.setOnClickListener(new View.OnClickListener(){
            @Override
            public final void onClick(View view1)
            {
                // The listener is read at click time, so setListener after pages exist still takes
                // effect; it must be a FeaturedListenerAdapter whose holder's listener is a
                // ChallengesListFragment, or the casts throw.
                FeaturedListenerAdapter listenerAdapter = (FeaturedListenerAdapter)ChallengesOverviewPagerAdapter.getListener(ChallengesOverviewPagerAdapter.this);
                GAEvent.SoldaniaChallengeOverviewFeaturedClick.send();
                ((ChallengesListFragment)ChallengesAdapter.FeaturedViewHolder.getListener(listenerAdapter.featuredHolder)).onChallengeClicked(challenge);
            }

        }
        );
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    public final void setChallenges(ArrayList newChallenges)
    {
        // Copies the contents, so later changes to the passed list don't reach the pages until the
        // next call.
        challenges.clear();
        challenges.addAll(newChallenges);
        notifyDataSetChanged();
    }

    public final void setListener(FeaturedChallengeListener featuredchallengelistener)
    {
        listener = featuredchallengelistener;
    }


}
