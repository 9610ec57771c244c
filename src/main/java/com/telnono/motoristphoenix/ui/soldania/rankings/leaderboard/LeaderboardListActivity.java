package com.telnono.motoristphoenix.ui.soldania.rankings.leaderboard;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.telnono.motoristphoenix.model.soldania.SoldaniaLeaderboard;
import com.telnono.motoristphoenix.model.soldania.SoldaniaUserInfo;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.customviews.NonSwipeableViewPager;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.common.util.NoInternetViews;
import com.cynovia.sitibv.motorist.R;
import app.challenges.ui.ChallengeHeaderListener;
import app.challenges.ui.ChallengesHeaderAdapter;
import app.soldania.leaderboard.LeaderboardPagerAdapter;
import app.ui.util.NetworkMonitor;
import soldania.SoldaniaLeaderboardRepository;

import java.util.ArrayList;

public class LeaderboardListActivity
		extends BaseActionBarActivity {
	/**
	 * The index of the page to show when opening the activity
	 */
	public static final int START_INDEX = 0;

	/**
	 * The challenges header pager
	 */
	private NonSwipeableViewPager headerPager;

	/**
	 * The challenges body pager
	 */
	private NonSwipeableViewPager contentPager;

	/**
	 * The adapter used to show the upper part of the leaderboard
	 */
	ChallengesHeaderAdapter headerAdapter;

	/**
	 * The adapter used to show the different leaderboards
	 */
	LeaderboardPagerAdapter contentAdapter;

	/**
	 * Flag to indicate if the header pager is being scrolled.
	 */
	private boolean scrolling = false;

	/**
	 * The current position to show
	 */
	private int currentPosition = START_INDEX;

	/**
	 * All the leaderboards to show
	 */
	private ArrayList leaderboards;

	/**
	 * The time when the page is shown
	 */
	private long lastPageChangeTime;

	/**
	 * The challenge header arrow callback that will move the pagers
	 */
	private ChallengeHeaderListener headerScrollCallback = new ChallengeHeaderListener() {
		@Override
		public void onPrevious() {
			// Both pagers move together so the header arrows keep the ranking list on the same
			// page; ignored while a swipe is still settling or while swiping is disabled by the
			// list scroll.
			if (headerPager.isSwipeEnabled() && !scrolling) {
				int previousPage = headerPager.getCurrentItem() - 1;
				// The content pager is moved before the header so the header's page-selected
				// callback sees the content already at that page.
				contentPager.setCurrentItem(previousPage);
				headerPager.setCurrentItem(previousPage);
			}
		}

		@Override
		public void onNext() {
			// Same rule as onPrevious; no bound check here, so the header adapter is expected to
			// hide the arrow on the last page.
			if (headerPager.isSwipeEnabled() && !scrolling) {
				int nextPage = headerPager.getCurrentItem() + 1;
				contentPager.setCurrentItem(nextPage);
				headerPager.setCurrentItem(nextPage);
			}
		}
	};

	/**
	 * The page change listener to catch a page scroll
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		/**
		 * The scroll state for the pager
		 */
		private int scrollState = ViewPager.SCROLL_STATE_IDLE;

		@Override
		public void onPageScrollStateChanged(int state) {
			// Any non-idle state blocks the arrow callbacks until the swipe ends.
			scrolling = state != ViewPager.SCROLL_STATE_IDLE;
			scrollState = state;
			//If the user is done scrolling
			if (state/*Pager's scroll state*/ == ViewPager.SCROLL_STATE_IDLE/*Pager's scroll state idle*/) {
				// Snap the content to the header page without animation, because onPageScrolled
				// has already dragged it by scroll offset.
				contentPager.setCurrentItem(headerPager.getCurrentItem(), false);
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			//Nothing to sync while the pager is idle
			if (scrollState == ViewPager.SCROLL_STATE_IDLE/*If the pager is not scrolling*/) {
				return;
			}
			//Scroll the content in the same proportion.
			contentPager.scrollTo(headerPager.getScrollX(), contentPager.getScrollY());
		}

		@Override
		public void onPageSelected(int position) {
			// Reports the page being left with the time since the previous change, then tracks
			// the newly selected page.
			reportLeaderboardView(currentPosition);
			currentPosition = position;
			lastPageChangeTime = System.currentTimeMillis();
		}
	};

	/**
	 * The leaderboard fragment listener to detect the ranking content scroll
	 */
	private LeaderboardListFragment.LeaderboardListener fragmentListener = new FragmentListener();

	private void reportLeaderboardView(int ranking) {
		// Index must be within the leaderboard list; the list holds SoldaniaLeaderboard items
		// despite its raw type.
		SoldaniaLeaderboard leaderboard = (SoldaniaLeaderboard) leaderboards.get(ranking);
		String leaderboardName = SoldaniaLeaderboardRepository.isMarketRanking(leaderboard) ? T.driveLeaderboard.marketLeaderboardText : leaderboard.getVehicleMake();
		GAEvent.SoldaniaLeaderboardTime.sendTimedEvent(System.currentTimeMillis() - lastPageChangeTime, leaderboardName);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_soldania_leaderboard_list;
	}

	@Override
	public void onConnected() {
		NoInternetViews.hideNoInternet(findViewById(android.R.id.content));
	}

	@Override
	public void onDisconnected() {
		NoInternetViews.showNoInternetClickable(findViewById(android.R.id.content));
	}

	@Override
	protected void onCreateInternal(Bundle savedInstanceState) {
		super.onCreateInternal(savedInstanceState);

		headerPager = (NonSwipeableViewPager) findViewById(R.id.leaderboards_header_viewpager);
		contentPager = (NonSwipeableViewPager) findViewById(R.id.leaderboards_viewpager);

		//Obtain the different arguments
		Bundle args = getIntent().getExtras();
		// Extras must be present; a missing bundle or list fails with a null dereference here.
		leaderboards = (ArrayList) args.getSerializable(LeaderboardListFragment.LeaderboardListArg);
		SoldaniaLeaderboard selectedSoldaniaLeaderboard = (SoldaniaLeaderboard) args
				.getSerializable(LeaderboardListFragment.LeaderboardArg);
		SoldaniaUserInfo soldaniaUserInfo = (SoldaniaUserInfo) args.getSerializable(LeaderboardListFragment.UserInfoArg);

		//Update the screen labels
		setScreenTitles(T.driveLeaderboard.leaderboardText, null);

		//Set up the header pager
		headerPager.setSwipeEnabled(true);
		headerPager.addOnPageChangeListener(pageChangeListener);

		//Set the current position
		currentPosition = leaderboards.indexOf(selectedSoldaniaLeaderboard);
		if (currentPosition == -1) {
			currentPosition = START_INDEX;
		}

		headerAdapter = new ChallengesHeaderAdapter(this, leaderboards.size(), 0, false);
		headerAdapter.setListener(headerScrollCallback);
		headerPager.setAdapter(headerAdapter);
		// Set before the content adapter exists so the header listener's onPageSelected does not
		// use a content pager without data.
		headerPager.setCurrentItem(currentPosition);

		contentAdapter = new LeaderboardPagerAdapter(getSupportFragmentManager(), leaderboards, soldaniaUserInfo);
		contentAdapter.setListener(fragmentListener);
		contentPager.setAdapter(contentAdapter);
		contentPager.setCurrentItem(currentPosition);

		//Log the screen entry
		GAEvent.SoldaniaLeaderboardEnterScreen.send();
	}

	@Override
	protected void resumeActivity() {
		super.resumeActivity();
		// Pushes the current connection state so onConnected or onDisconnected runs on every
		// resume.
		NetworkMonitor.notifyCurrentState(this);
	}

	/**
	 * Listener handed to the {@link LeaderboardListFragment} pages; gives them access to the header pager of this activity
	 */
	final class FragmentListener
			implements LeaderboardListFragment.LeaderboardListener {

		NonSwipeableViewPager getHeaderPager() {
			return headerPager;
		}
	}
}
