/*
 * Builds the rankings page in code: a row of two equal-width text tabs above a ViewPager fed by a
 * RankingsPagerAdapter. A tab click moves the pager. Each page change dims the other tab and
 * tracks the screen of the child now shown. User info is stored and forwarded to the adapter, also
 * when the view is created after the info arrived. A challenges page given to
 * setChallengesFragment has its list refreshed on every resume.
 */
package com.telnono.motoristphoenix.ui.soldania.home.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cynovia.common.T;
import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.telnono.motoristphoenix.model.soldania.SoldaniaUserInfo;
import com.telnono.motoristphoenix.ui.soldania.rankings.challenges.ChallengesListFragment;

import java.util.List;

import app.soldania.routes.RankingsPagerAdapter;

/**
 * The rankings page: two tabs, the challenges list and the leaderboards.
 */
public class SoldaniaHomeRankingTabsFragment extends SoldaniaHomeBaseFragment {

    /**
     * Set in onCreateView. Tab clicks and trackScreen read it.
     */
    private ViewPager pager;
    private RankingsPagerAdapter adapter;
    private ChallengesPage challengesFragment;
    /**
     * Kept so onCreateView can pass on info that arrived before the view existed.
     */
    private SoldaniaUserInfo userInfo;
    private TextView challengesTab;
    private TextView leaderboardsTab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout tabs = new LinearLayout(inflater.getContext());
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        // Labels come from the loaded texts. Without them the text is null and the tab shows
        // empty.
        challengesTab = createTab(tabs, T.driveHomeScreen != null ? T.driveHomeScreen.challengesTab : null, 0);
        leaderboardsTab = createTab(tabs, T.driveHomeScreen != null ? T.driveHomeScreen.leaderboardsTab : null, 1);
        root.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        pager = new ViewPager(inflater.getContext());
        // A ViewPager built in code needs an id before its adapter can add fragments to it.
        // generateViewId gives one that no other generated id uses.
        pager.setId(View.generateViewId());
        // The child fragment manager keeps the inner pages inside this fragment's lifecycle.
        adapter = new RankingsPagerAdapter(getChildFragmentManager(), this);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                highlight(position);
                trackScreen();
            }
        });
        // A height of 0 with weight 1 lets the pager fill whatever height the tab row leaves.
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        highlight(0);
        if (userInfo != null) {
            adapter.updateUserInfo(userInfo);
        }
        return root;
    }

    private TextView createTab(LinearLayout tabs, String text, final int position) {
        TextView tab = new TextView(tabs.getContext());
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        // 8 dp in pixels. At density 2.0 this is 16 px; at density 1.5 it is 12 px, and any
        // fraction is cut off by the cast.
        int padding = (int) (8 * tabs.getResources().getDisplayMetrics().density);
        tab.setPadding(padding, padding, padding, padding);
        tab.setTextColor(0xFF212121);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the pager field when clicked, so the click moves the pager of the current
                // view.
                pager.setCurrentItem(position);
            }
        });
        // Width 0 with weight 1 splits the row evenly between the two tabs.
        tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return tab;
    }

    /**
     * Only positions 0 and 1 exist. Any other value would dim both tabs.
     */
    private void highlight(int position) {
        challengesTab.setAlpha(position == 0 ? 1.0f : 0.5f);
        leaderboardsTab.setAlpha(position == 1 ? 1.0f : 0.5f);
    }

    /**
     * The challenges page the pager holds; it is refreshed when this page is shown again.
     */
    public final void setChallengesFragment(ChallengesListFragment fragment) {
        this.challengesFragment = fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing is refreshed until a challenges page has been set.
        if (challengesFragment != null) {
            challengesFragment.refreshList();
        }
    }

    @Override
    public void updateUserInfo(SoldaniaUserInfo userInfo) {
        this.userInfo = userInfo;
        if (adapter != null) {
            adapter.updateUserInfo(userInfo);
        }
    }

    /**
     * Routes are not shown on this page, so route updates are ignored.
     */
    @Override
    public void updateRoutes(List<SoldaniaRoute> routes, boolean addTopShadow) {
    }

    @Override
    public void trackScreen() {
        // Tracking goes to the child now shown. The cast needs every adapter item to be a
        // SoldaniaHomeBaseFragment. Before the first view exists, nothing is tracked.
        if (adapter != null && pager != null) {
            ((SoldaniaHomeBaseFragment) adapter.getItem(pager.getCurrentItem())).trackScreen();
        }
    }

    /**
     * The one call this page makes on its challenges child.
     */
    public interface ChallengesPage {
        void refreshList();
    }
}
