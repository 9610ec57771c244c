/*
 * Dashboard card that loads experiences and shows them in a pager, or an empty state when there
 * are none. loadData starts the loader, onExperiencesLoaded swaps pager and empty state and sets
 * the badge, and the subtitle is worked out from the card's own copy of the list. The card
 * registers as the adapter's listener, which the adapter relies on when it casts that listener
 * back to this class.
 */
package app.syvirix;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnono.motoristphoenix.ui.home.cards.customviews.DashboardCardViewPager;
import com.cynovia.common.T;
import com.cynovia.sitibv.motorist.R;

import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import app.dashboard3.DashboardCardFragment;
import experiences.ExperienceCallback;
import experiences.ExperienceLoader;

public class CyleroDashboardCard extends DashboardCardFragment implements ExperienceCallback, CyleroCardPagerAdapter.CyleroListener {
    private CyleroCardPagerAdapter adapter;
    /**
     * The card's own copy of the last loaded list; getSubtitle counts it.
     */
    private ArrayList experiences = new ArrayList();
    private ViewGroup noVideosContainer;
    private DashboardCardViewPager viewPager;

    @Override
    protected final View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.view_motor_sports_dashboard_card_content, viewGroup, false);
        this.noVideosContainer = (ViewGroup) view.findViewById(R.id.view_motor_sports_dashboard_card_content_no_videos_container);
        this.viewPager = (DashboardCardViewPager) view.findViewById(R.id.view_motor_sports_dashboard_card_content_view_pager);
        TextView textView = (TextView) view.findViewById(R.id.view_motor_sports_dashboard_card_content_no_videos_title);
        TextView textView2 = (TextView) view.findViewById(R.id.view_motor_sports_dashboard_card_content_no_videos_subtitle);
        textView.setText(T.motorsportaDashboard.cardNoVideosTitle);
        textView2.setText(T.motorsportaDashboard.cardNoVideosSubtitle);
        this.adapter = new CyleroCardPagerAdapter();
        // The adapter casts its listener back to this class on each tap, so this registration must
        // stay.
        this.adapter.setListener(this);
        this.viewPager.setAdapter(this.adapter);
        // Taps on the empty state go to onClick, which routes them to onImageClick.
        this.noVideosContainer.setOnClickListener(this);
        return view;
    }

    @Override
    protected final SpannableString getSubtitle(boolean loading) {
        String subtitle;
        // The loading flag is not used: zero items give the no-videos subtitle, one gives the
        // one-video text and, say, 4 formats the many-videos text with 4.
        if (this.experiences.size() > 0) {
            if (this.experiences.size() > 1) {
                subtitle = StringUtils.format(T.motorsportaDashboard.subtitleCardManyVideos, Integer.valueOf(this.experiences.size()));
            } else {
                subtitle = T.motorsportaDashboard.subtitleCardOneVideo;
            }
        } else {
            subtitle = T.motorsportaDashboard.cardNoVideosSubtitle;
        }
        return new SpannableString(subtitle);
    }

    @Override
    protected final SpannableString getTitle() {
        return new SpannableString(T.motorsportaDashboard.titleCard);
    }

    @Override
    protected final void loadData() {
        // Results arrive in onExperiencesLoaded.
        ExperienceLoader.load(this);
    }

    @Override
    public final void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.view_motor_sports_dashboard_card_content_no_videos_container) {
            onImageClick();
        }
    }

    @Override
    public final void onExperiencesLoaded(int badgeCount, List list) {
        // Clearing and refilling keeps the same list object that getSubtitle reads.
        this.experiences.clear();
        this.experiences.addAll(list);
        if (list.size() > 0) {
            // The pager takes the place of the empty state.
            this.noVideosContainer.setVisibility(View.GONE);
            this.viewPager.setVisibility(View.VISIBLE);
            this.adapter.setExperiences(list);
            // The badge is shown only when at least one experience arrived; the empty case calls
            // hideStatus instead.
            showBadgeCount(badgeCount);
        } else {
            hideStatus();
            this.noVideosContainer.setVisibility(View.VISIBLE);
            this.viewPager.setVisibility(View.GONE);
        }
        // Runs after the list is replaced so the subtitle counts the new items.
        syncTexts();
    }
}
