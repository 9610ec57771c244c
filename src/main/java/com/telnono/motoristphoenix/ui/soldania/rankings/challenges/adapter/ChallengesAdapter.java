/*
 * Shows challenges in one RecyclerView as stacked sections: an optional top row, then active,
 * available and ended sections, each a header row plus one row per challenge, then an optional
 * loading row. The top row is the featured pager when featured challenges exist, or an
 * empty-available row when there are none available but active or ended ones exist. setChallenges
 * replaces the lists and addChallenges appends to them. getItemCount, getItemViewType and
 * adjustForHeaders all derive row positions from the same list sizes, so their rules must change
 * together.
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.challenges.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;
import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.DistanceFormatter;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;
import com.viewpagerindicator.CirclePageIndicator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.challenges.share.ChallengeUtils;
import config.AppConfig;
import config.EnvironmentHolder;
import obritix.RegionUtils;
import ui.support.EndlessScrollListener;
import util.StringUtils;

public final class ChallengesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * loaded starts false, so there is no loading row at first; the section lists stay null until
     * setChallenges runs, which must come before addChallenges or any binding.
     */
    public ChallengesAdapter(FragmentActivity fragmentactivity, EndlessScrollListener scrolllistener)
    {
        loaded = false;
        inflater = LayoutInflater.from(fragmentactivity);
        scrollListener = scrolllistener;
    }

    // Turns an adapter position into an index within the list of the given status.
    private int adjustForHeaders(int position, SoldaniaChallenge.Status status)
    {
        // Removes, in order, the top row, the active header, the active items, the available
        // header, the available items and the ended header, as far as they come before the section
        // of the given status. Example with featured 1, active 2, available 3, ended 1, position 6
        // as AVAILABLE: 6-1-1-2-1 = 1, the second available item.
        int activeCount = activeChallenges.size();
        int availableCount = availableChallenges.size();
        // A top row exists when there are featured items, or when nothing is available; in that
        // second case getItemViewType shows the empty-available row whenever active or ended items
        // are bound.
        if(featuredChallenges.size() > 0 || availableCount == 0)
            position--;
        if((status == SoldaniaChallenge.Status.ACTIVE || status == SoldaniaChallenge.Status.AVAILABLE
                || status == SoldaniaChallenge.Status.ENDED) && activeCount > 0)
            position--;
        if(status == SoldaniaChallenge.Status.AVAILABLE || status == SoldaniaChallenge.Status.ENDED)
        {
            if(activeCount > 0)
                position -= activeCount;
            if(availableCount > 0)
                position--;
        }
        if(status == SoldaniaChallenge.Status.ENDED)
        {
            if(availableCount > 0)
                position -= availableCount;
            if(endedChallenges.size() > 0)
                position--;
        }
        return position;
    }

    /**
     * index must already be relative to the section, as adjustForHeaders gives it.
     */
    private static void bindChallengeItem(ChallengeViewHolder challengeviewholder, ArrayList sectionChallenges, int index)
    {
        SoldaniaChallenge challenge = (SoldaniaChallenge)sectionChallenges.get(index);
        challengeviewholder.titleView.setText(challenge.getName());
        challengeviewholder.pictureView.setImageUrl(challenge.getThumbnailUrl(), new PhoenixImageView.Params().loadingAnimation(false).defaultResId(R.drawable.soldania_challenge_trophy_icon).errorResId(R.drawable.soldania_challenge_trophy_icon));
        int visibility;
        // The separator is hidden on the last item of a section.
        if(index == sectionChallenges.size() - 1)
            visibility = View.GONE;
        else
            visibility = View.VISIBLE;
        challengeviewholder.separatorView.setVisibility(visibility);
        // A new listener on each bind keeps a recycled row's click tied to the challenge it now
        // shows.
        ChallengeClickListener onclicklistener = new ChallengeClickListener(challengeviewholder, challenge);
        challengeviewholder.itemView.setOnClickListener(onclicklistener);
        challengeviewholder.bindChallenge(challenge);
    }

    // A section takes its items plus a header row, or nothing when empty.
    private static int countRows(List list)
    {
        int size;
        // A null list counts as empty.
        if(list != null)
            size = list.size();
        else
            size = 0;
        int rows;
        if(size > 0)
            rows = size + 1;
        else
            rows = 0;
        return rows;
    }

    public final void addChallenges(List<SoldaniaChallenge> list)
    {
        // Each challenge goes to the end of its status section, and other statuses are dropped.
        // Featured available ones also join the featured list, with no joined check and no limit
        // of five, unlike setChallenges.
        for(SoldaniaChallenge challenge : list)
        {
            switch(challenge.getStatus())
            {
            case ACTIVE:
                activeChallenges.add(challenge);
                break;
            case AVAILABLE:
                availableChallenges.add(challenge);
                if(challenge.isFeatured())
                    featuredChallenges.add(challenge);
                break;
            case ENDED:
                endedChallenges.add(challenge);
                break;
            default:
                break;
            }
        }
        // The new items can join any section and add header or top rows, so the whole list is
        // refreshed.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount()
    {
        int activeRows = countRows(activeChallenges);
        int availableRows = countRows(availableChallenges);
        int endedRows = countRows(endedChallenges);
        // The featured list counts only as the one pager row, not per item. Example: featured 1,
        // active 2, available 3, ended 1 gives 1 + 3 + 4 + 2 = 10 rows.
        int count = (availableRows == 0 && (activeRows > 0 || endedRows > 0) || countRows(featuredChallenges) > 0 ? 1 : 0)
                + activeRows + availableRows + endedRows;
        // The trailing loading row adds one while it is shown.
        return loaded ? count + 1 : count;
    }

    @Override
    public final int getItemViewType(int position)
    {
        int activeRows = countRows(activeChallenges);
        int availableRows = countRows(availableChallenges);
        int endedRows = countRows(endedChallenges);
        // Position of the row above the active section: the featured or empty row, or -1 when there is none.
        int firstRow;
        // With no available challenges, row 0 is the empty-available row; featured items can't
        // exist here, because each one is also put in the available list.
        if(availableRows == 0 && (activeRows > 0 || endedRows > 0))
        {
            if(position == 0)
                return VIEW_TYPE_AVAILABLE_NONE;
            firstRow = 0;
        } else
        if(countRows(featuredChallenges) <= 0)
        {
            firstRow = -1;
        } else
        {
            if(position == 0)
                return VIEW_TYPE_FEATURED;
            firstRow = 0;
        }
        // Each section ends its header plus items after the previous end. With firstRow -1 and 2
        // active items, activeEnd = 3 - 1 = 2: row 0 is the header and rows 1-2 are items.
        int activeEnd = activeRows + firstRow;
        if(position > firstRow && position <= activeEnd)
            return position == firstRow + 1 ? VIEW_TYPE_ACTIVE_HEADER : VIEW_TYPE_ACTIVE;
        int availableEnd = availableRows + activeEnd;
        if(position > activeEnd && position <= availableEnd)
            return position == activeEnd + 1 ? VIEW_TYPE_AVAILABLE_HEADER : VIEW_TYPE_AVAILABLE;
        if(position > availableEnd && position <= endedRows + availableEnd)
            return position == availableEnd + 1 ? VIEW_TYPE_ENDED_HEADER : VIEW_TYPE_ENDED;
        // Rows after the ended section are the loading row while it is shown.
        if(loaded)
            return VIEW_TYPE_LOADING;
        return -1;
    }

    public final void hideLoadingRow()
    {
        // Repeated calls are ignored once the row is gone.
        if(loaded)
        {
            // Removal is announced while loaded is still true, so getItemCount() - 1 is the
            // loading row's index; clearing the flag first would point at the last challenge row.
            notifyItemRemoved(getItemCount() - 1);
            loaded = false;
            // The endless scroll listener resumes once the row is gone.
            scrollListener.setPaused(false);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position)
    {
        int viewType = getItemViewType(position);
        switch(viewType)
        {
        case VIEW_TYPE_FEATURED:
        {
            FeaturedViewHolder featuredviewholder = (FeaturedViewHolder)viewholder;
            ArrayList featured = featuredChallenges;
            // Each bind reattaches the holder's own pager adapter, and the listener wraps this
            // holder, so page clicks reach the listener the holder got at creation.
            featuredviewholder.viewPager.setAdapter(featuredviewholder.pagerAdapter);
            if(featured.size() > 1)
            {
                // The page indicator appears only when there is more than one
                // featured challenge.
                featuredviewholder.indicator.setVisibility(View.VISIBLE);
                featuredviewholder.indicator.setViewPager(featuredviewholder.viewPager);
            } else
            {
                featuredviewholder.indicator.setVisibility(View.GONE);
            }
            // The pager adapter copies the list, so challenges appended later show only after the
            // next bind.
            featuredviewholder.pagerAdapter.setChallenges(featured);
            featuredviewholder.pagerAdapter.setListener(new FeaturedListenerAdapter(featuredviewholder));
            break;
        }
        case VIEW_TYPE_AVAILABLE_HEADER:
            ((HeaderViewHolder)viewholder).headerText.setText(T.driveChallengesOverview.challengesAvailableText);
            break;
        case VIEW_TYPE_AVAILABLE:
            bindChallengeItem((ChallengeViewHolder)viewholder, availableChallenges, adjustForHeaders(position, SoldaniaChallenge.Status.AVAILABLE));
            break;
        case VIEW_TYPE_ACTIVE_HEADER:
            ((HeaderViewHolder)viewholder).headerText.setText(T.driveChallengesOverview.challengesActiveText);
            break;
        case VIEW_TYPE_ACTIVE:
            bindChallengeItem((ChallengeViewHolder)viewholder, activeChallenges, adjustForHeaders(position, SoldaniaChallenge.Status.ACTIVE));
            break;
        case VIEW_TYPE_ENDED_HEADER:
            ((HeaderViewHolder)viewholder).headerText.setText(T.driveChallengesOverview.challengesEndedText);
            break;
        case VIEW_TYPE_ENDED:
            bindChallengeItem((ChallengeViewHolder)viewholder, endedChallenges, adjustForHeaders(position, SoldaniaChallenge.Status.ENDED));
            break;
        // The empty-available and loading rows need no data.
        default:
            break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerview, int viewType)
    {
        // Holders take the listener current at creation, so setListener should run before rows are
        // created; later calls don't reach existing holders.
        switch(viewType)
        {
        case VIEW_TYPE_FEATURED:
            return new FeaturedViewHolder(inflater.inflate(R.layout.layout_challenges_featured_list_item, recyclerview, false), listener);

        // All three header types share one layout; their text is set in onBindViewHolder.
        case VIEW_TYPE_AVAILABLE_HEADER:
        case VIEW_TYPE_ACTIVE_HEADER:
        case VIEW_TYPE_ENDED_HEADER:
            return new HeaderViewHolder(inflater.inflate(R.layout.layout_challenges_list_header, recyclerview, false));

        case VIEW_TYPE_AVAILABLE:
            return new AvailableViewHolder(inflater.inflate(R.layout.layout_challenges_available_list_item, recyclerview, false), listener);

        case VIEW_TYPE_AVAILABLE_NONE:
            return new EmptyViewHolder(inflater.inflate(R.layout.view_empty_available_challenges, recyclerview, false));

        case VIEW_TYPE_ACTIVE:
            return new ActiveViewHolder(inflater.inflate(R.layout.layout_challenges_active_list_item, recyclerview, false), listener);

        case VIEW_TYPE_ENDED:
            return new EndedViewHolder(inflater.inflate(R.layout.layout_challenges_ended_list_item, recyclerview, false), listener);

        case VIEW_TYPE_LOADING:
            return new LoaderViewHolder(inflater.inflate(R.layout.layout_loader_row, recyclerview, false));

        default:
            return null;
        }
    }

    public final void setChallenges(Map<SoldaniaChallenge.Status, List<SoldaniaChallenge>> map)
    {
        // The map must hold lists for all three statuses; each one is copied, so later appends
        // leave the caller's lists untouched.
        availableChallenges = new ArrayList<>(map.get(SoldaniaChallenge.Status.AVAILABLE));
        activeChallenges = new ArrayList<>(map.get(SoldaniaChallenge.Status.ACTIVE));
        endedChallenges = new ArrayList<>(map.get(SoldaniaChallenge.Status.ENDED));
        featuredChallenges = new ArrayList();
        int availableCount = availableChallenges.size();
        // Takes at most five featured challenges the user hasn't joined, in available order; seven
        // such give the first five. hasUserJoined is read only for featured ones.
        for(int j = 0; j < availableCount && featuredChallenges.size() < 5; j++)
        {
            SoldaniaChallenge challenge = (SoldaniaChallenge)availableChallenges.get(j);
            if(challenge.isFeatured() && !challenge.hasUserJoined().booleanValue())
                featuredChallenges.add(challenge);
        }

        // Every section and the top row may change, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    public final void setListener(ChallengeSelectionListener challengeselectionlistener)
    {
        listener = challengeselectionlistener;
    }

    public final void showLoadingRow()
    {
        // Repeated calls are ignored while the row is already shown.
        if(!loaded)
        {
            // The count before loaded is set is the new row's index, one past the current last
            // row.
            notifyItemInserted(getItemCount());
            loaded = true;
            // The scroll listener stays paused while the loading row is shown.
            scrollListener.setPaused(true);
        }
    }

    /**
     * View type ids: getItemViewType maps rows to these ids, and onCreateViewHolder inflates one
     * layout per id.
     */
    private static final int VIEW_TYPE_ACTIVE = 5;
    private static final int VIEW_TYPE_ACTIVE_HEADER = 4;
    private static final int VIEW_TYPE_AVAILABLE = 2;
    private static final int VIEW_TYPE_AVAILABLE_HEADER = 1;
    private static final int VIEW_TYPE_AVAILABLE_NONE = 3;
    private static final int VIEW_TYPE_ENDED = 7;
    private static final int VIEW_TYPE_ENDED_HEADER = 6;
    private static final int VIEW_TYPE_FEATURED = 0;
    private static final int VIEW_TYPE_LOADING = 8;
    /**
     * Section lists, null until setChallenges; featuredChallenges only ever holds challenges also
     * found in availableChallenges.
     */
    private ArrayList activeChallenges;
    private ArrayList availableChallenges;
    private ArrayList endedChallenges;
    private ArrayList featuredChallenges;
    private LayoutInflater inflater;
    private ChallengeSelectionListener listener;
    /**
     * True while the trailing loading row is part of the list.
     */
    private boolean loaded;
    private EndlessScrollListener scrollListener;

    /**
     * Click handlers cast this listener to ChallengesListFragment before use.
     */
    public interface ChallengeSelectionListener
    {
    }

    protected static final class HeaderViewHolder extends RecyclerView.ViewHolder
    {

        public MGTextView headerText;

        public HeaderViewHolder(View view)
        {
            super(view);
            // The inflated view itself is the text view, so the header layout's root must be an
            // MGTextView.
            headerText = (MGTextView)view;
        }
    }

    protected static final class EmptyViewHolder extends RecyclerView.ViewHolder
    {
        public EmptyViewHolder(View view)
        {
            super(view);
        }
    }

    protected static final class LoaderViewHolder extends RecyclerView.ViewHolder
    {
        public LoaderViewHolder(View view)
        {
            super(view);
        }
    }

    protected static final class EndedViewHolder extends ChallengeViewHolder
    {

        public EndedViewHolder(View view, ChallengeSelectionListener challengeselectionlistener)
        {
            super(view, challengeselectionlistener);
            // The date pattern is read from AppConfig once per holder.
            dateFormat = new SimpleDateFormat(AppConfig.getConfig().getDateFormat());
        }

        @Override
        protected final void bindChallenge(SoldaniaChallenge challenge)
        {
            dateView.setText(dateFormat.format(challenge.getStartDate()) + " - " + dateFormat.format(challenge.getEndDate()));
            // Finished challenges with checkpoints met show the final position, the others the
            // earned XP.
            detailsView.setText(challenge.areCheckpointsMet().booleanValue()
                    ? StringUtils.format(T.driveChallenge.challengesFinishedAs, challenge.getPosition())
                    : StringUtils.format(T.driveChallenge.earnedXp, challenge.getXp()));
        }

        private SimpleDateFormat dateFormat;
    }

    protected static final class AvailableViewHolder extends ChallengeViewHolder
    {

        @Override
        protected final void bindChallenge(SoldaniaChallenge challenge)
        {
            String timeLeft = ChallengeUtils.getTimeLeftText(challenge);
            // Joined challenges get the joined label in front of the time left.
            String dateText = challenge.hasUserJoined().booleanValue()
                    ? T.driveChallengesOverview.challengeJoined + " - " + timeLeft : timeLeft;
            dateView.setText(dateText);
            detailsView.setText(challenge.getSubtitle());
        }

        public AvailableViewHolder(View view, ChallengeSelectionListener challengeselectionlistener)
        {
            super(view, challengeselectionlistener);
        }
    }

    protected static final class ActiveViewHolder extends ChallengeViewHolder
    {

        public ActiveViewHolder(View view, ChallengeSelectionListener challengeselectionlistener)
        {
            super(view, challengeselectionlistener);
        }

        @Override
        protected final void bindChallenge(SoldaniaChallenge challenge)
        {
            dateView.setText(ChallengeUtils.getTimeLeftText(challenge));
            String distanceText;
            // The distance is divided by 1000 for kilometres or by 1609.34 for miles, so 5000
            // becomes 5 or about 3.11 before formatting.
            if(RegionUtils.usesImperialUnits(AppConfig.currentMarket))
                distanceText = DistanceFormatter.format(challenge.getDistance().floatValue() / 1609.34F) + " " + T.driveGeneral.distanceAbbrMi;
            else
                distanceText = DistanceFormatter.format(challenge.getDistance().floatValue() / 1000F) + " " + T.driveGeneral.distanceAbbrKms;
            detailsView.setText(StringUtils.format(T.driveChallengesOverview.challengesEfficiency, challenge.getEfficiency())
                    + " · " + StringUtils.format(T.driveChallengesOverview.challengesXp, challenge.getXp())
                    + " · " + distanceText);
            String positionText;
            // A rank appears only once checkpoints are met, otherwise a dash.
            if(challenge.areCheckpointsMet().booleanValue())
                positionText = "#" + challenge.getPosition();
            else
                positionText = "-";
            positionView.setText(positionText);
        }
    }

    /**
     * Base for the active, available and ended rows: it looks up the shared views once,
     * bindChallengeItem sets the title, picture, separator and click, and subclasses fill in the
     * date and details.
     */
    protected abstract static class ChallengeViewHolder extends RecyclerView.ViewHolder
    {

        protected abstract void bindChallenge(SoldaniaChallenge challenge);

        public MGTextView dateView;
        public MGTextView titleView;
        public MGTextView detailsView;
        public MGTextView positionView;
        public PhoenixImageView pictureView;
        public View separatorView;
        private ChallengeSelectionListener listener;

        public ChallengeViewHolder(View view, ChallengeSelectionListener challengeselectionlistener)
        {
            super(view);
            dateView = (MGTextView)view.findViewById(R.id.challenge_date);
            titleView = (MGTextView)view.findViewById(R.id.challenge_title);
            detailsView = (MGTextView)view.findViewById(R.id.challenge_details);
            positionView = (MGTextView)view.findViewById(R.id.challenge_user_position);
            pictureView = (PhoenixImageView)view.findViewById(R.id.challenge_picture);
            separatorView = view.findViewById(R.id.challenge_separator);
            listener = challengeselectionlistener;
        }

        /**
         * ChallengeClickListener reads the listener through this accessor.
         */
        static ChallengeSelectionListener getListener(ChallengeViewHolder holder)
        {
            return holder.listener;
        }
    }

    public static final class FeaturedViewHolder extends RecyclerView.ViewHolder
    {
        public ViewPager viewPager;
        public CirclePageIndicator indicator;
        private ChallengeSelectionListener listener;
        public ChallengesOverviewPagerAdapter pagerAdapter;

        public FeaturedViewHolder(View view, ChallengeSelectionListener challengeselectionlistener)
        {
            super(view);
            viewPager = (ViewPager)view.findViewById(R.id.challenges_featured_viewpager);
            indicator = (CirclePageIndicator)view.findViewById(R.id.challenges_featured_indicator);
            listener = challengeselectionlistener;
            // Each featured holder owns one pager adapter, made here and reused on every bind.
            pagerAdapter = new ChallengesOverviewPagerAdapter(view.getContext());
        }

        /**
         * Page clicks reach this through FeaturedListenerAdapter.
         */
        static ChallengeSelectionListener getListener(FeaturedViewHolder holder)
        {
            return holder.listener;
        }
    }


}
