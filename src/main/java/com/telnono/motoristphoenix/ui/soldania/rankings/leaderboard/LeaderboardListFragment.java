package com.telnono.motoristphoenix.ui.soldania.rankings.leaderboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.model.soldania.SoldaniaLeaderboard;
import com.telnono.motoristphoenix.model.soldania.SoldaniaLeaderboardParticipant;
import com.telnono.motoristphoenix.model.soldania.SoldaniaLeaderboardParticipantListWrapper;
import com.telnono.motoristphoenix.model.soldania.SoldaniaUserInfo;
import com.telnono.motoristphoenix.service.soldania.leaderboard.JourneyLeaderboardParam;
import com.telnono.motoristphoenix.ui.soldania.customviews.BackToTopButton;
import com.telnono.motoristphoenix.ui.ralvetor.adapters.RecyclerDividerItemDecoration;
import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.mgcommon.ui.activity.MGActivity;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;
import app.ui.fragment.BaseFragment;
import app.soldania.leaderboard.LeaderboardAdapter;
import callback.RefreshCallback;
import ui.support.EndlessScrollListener;
import app.ui.util.NetworkMonitor;
import soldania.SoldaniaLeaderboardRepository;
import soldania.SoldaniaRepository;
import config.AppConfig;
import util.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

import static com.telnono.motoristphoenix.service.soldania.leaderboard.JourneyLeaderboardParam.LeaderboardOrdering.DISTANCE;
import static com.telnono.motoristphoenix.service.soldania.leaderboard.JourneyLeaderboardParam.LeaderboardOrdering.EFFICIENCY;
import static com.telnono.motoristphoenix.service.soldania.leaderboard.JourneyLeaderboardParam.LeaderboardOrdering.EXPERIENCE;

/**
 * Fragment used to inspect a single ranking
 */
public class LeaderboardListFragment
        extends BaseFragment
        implements LeaderboardAdapter.RankingCallbacks, EndlessScrollListener.OnLoadMoreListener, View.OnClickListener
{

	/**
	 * Number format for the user count
	 */
	private DecimalFormat numberFormat = new DecimalFormat("#,###,###,##0");


	/**
	 * Header view needed for scroll effect
	 */
	private View headerView;

	/**
	 * Details container view
	 */
	private View detailsContainer;

	/**
	 * Header title view
	 */
	private MGTextView titleView;

	/**
	 * Header subtitle view
	 */
	private MGTextView subtitleView;

	/**
	 * Header background image view
	 */
	private PhoenixImageView headerImage;

	/**
	 * Left header arrow
	 */
	private View leftArrow;

	/**
	 * Right header arrow
	 */
	private View rightArrow;

	/**
	 * RecyclerView to display the ranking participants
	 */
	private RecyclerView recyclerView;

	/**
	 * Adapter for the recycler view
	 */
	private LeaderboardAdapter adapter;

	/**
	 * View for displaying that the ranking is locked
	 */
	private View lockedView;

	/**
	 * Main title in the locked view
	 */
	private MGTextView titleText;

	/**
	 * Subtitle in the locked view
	 */
	private MGTextView subtitleText;

	/**
	 * The ordering used in the leaderboard
	 */
	private JourneyLeaderboardParam.LeaderboardOrdering ordering = EFFICIENCY;

	/**
	 * The current user information
	 */
	private SoldaniaUserInfo userInfo;

	/**
	 * The current selected leaderboard object
	 */
	private SoldaniaLeaderboard leaderboard;

	/**
	 * An endless scroll listener to control the data load for rankings
	 */
	private EndlessScrollListener loader;

	/**
	 * The decorator to set the margin to the bottom on the shown item
	 */
	private RecyclerDividerItemDecoration decoration;

	/**
	 * The leaderboard listener
	 */
	private LeaderboardListener listener;

	/**
	 * View to display when data is loading
	 */
	private View loadingView;

	/**
	 * The amount of users to see together
	 */
	private int pageSize = AppConfig.getConfig().getSoldania().getShowXUsers();

	/**
	 * Active ranking request
	 */
	private LeaderboardCallback activeRequest;

	/**
	 * Page currently being shown
	 */
	private int currentPage = 0;

	/**
	 * Parameter used to hold the current selected leaderboard
	 */
	public static final String LeaderboardArg = "LeaderboardArg";

	/**
	 * Parameter used to hold flag if this leaderboard is the first
	 */
	public static final String IsFirstChallengeArg = "IsFirstChallengeArg";

	/**
	 * Parameter used to hold flag if this leaderboard is the last
	 */
	public static final String IsLastChallengeArg = "IsLastChallengeArg";

	/**
	 * Parameter used to hold the current user information object
	 */
	public static final String UserInfoArg = "UserInfoArg";

	/**
	 * Parameter used to hold the list of leaderboards
	 */
	public static final String LeaderboardListArg = "leaderboardList";
	/**
	 *  Back To Top Button
	 */
	private BackToTopButton backToTopButton;

	/**
	 * Callback that receives a page of ranking participants
	 */
	private final class LeaderboardCallback
            extends RefreshCallback
    {
		/**
		 * Set once a newer request replaces this one; its results and finish are then dropped.
		 */
		private boolean cancelled = false;

		private int page;

		public LeaderboardCallback(int page)
		{
			this.page = page;
		}

		@Override
		public void onRefresh(Object data)
		{
			SoldaniaLeaderboardParticipantListWrapper wrapper = (SoldaniaLeaderboardParticipantListWrapper) data;

			// Checks activity still active
			MGActivity activity = (MGActivity) getActivity();
			// A null activity counts as not running, so a detached fragment leaves its views
			// alone.
			boolean activityRunning = activity != null && activity.isStateRunning();
			boolean hasNumberOfJourneys = userInfo.getNumberOfJourneys() > 0;
			// With no journeys the locked view is shown instead, so late results are not applied.
			if (!activityRunning || cancelled || !hasNumberOfJourneys)
			{
				return;
			}
			subtitleView.setText(StringUtils.strFormat(T.driveLeaderboard.userNumber, numberFormat.format(wrapper.getNumberOfUsers())));

			if (wrapper.getParticipantList() != null)
			{

				List<SoldaniaLeaderboardParticipant> list = wrapper.getParticipantList();
				adapter.addParticipants(list);

				// check if there are users left
				if (list.size() < pageSize - 1)
				{
					// The endless loader and old decoration are removed before adding one with a
					// larger end offset, so the divider is not doubled.
					recyclerView.removeOnScrollListener(loader);
					recyclerView.removeItemDecoration(decoration);

					//set a bigger offset to display properly the last item
					decoration = new RecyclerDividerItemDecoration(getActivity());
					decoration.setShowFirstDivider(false);
					decoration.setLargeEndOffset();

					recyclerView.addItemDecoration(decoration);
					adapter.setEndReached();
				}
			}
			// A user at position 1 is already the first row of the list, so only lower positions
			// get a pinned current-user row.
			if (wrapper.getUserPosition() > 1)
			{
				SoldaniaLeaderboardParticipant currentUser = new SoldaniaLeaderboardParticipant();
				currentUser.setPosition(wrapper.getUserPosition());
				currentUser.setTier(SoldaniaRepository.computeRatingLevel(userInfo).getName());
				currentUser.setEfficiency(userInfo.getTotalRating());
				// Distance is rounded to the nearest whole unit for the participant row.
				currentUser.setDistance(Math.round(userInfo.getTotalDistance()));
				currentUser.setPoints(userInfo.getTotalPoints());
				if (AppConfig.getAccount() != null)
				{
					currentUser.setAccountId(AppConfig.getAccount().getAccountId());
					currentUser.setName(AppConfig.getAccount().getFirstName() + " " + AppConfig.getAccount().getLastName());
					currentUser.setAvatar(AppConfig.getAccount().getAvatarUrl());
				}
				adapter.setCurrentUser(currentUser);

			}
			// Only recorded on success, so a failed page is retried as the same next page by
			// onLoadMore.
			currentPage = page;
		}

		public void cancel()
		{
			cancelled = true;
			// Clearing activeRequest lets loadPage or onLoadMore start a new request straight
			// away.
			activeRequest = null;
		}

		@Override
		public void onFinish()
		{
			// Ignore the end of a request that was replaced by a newer one.
			if (cancelled)
			{
				return;
			}

			loadingView.setVisibility(View.GONE);
			adapter.finishLoading();
			// Allows onLoadMore to fetch the next page once this one ends, whether it succeeded or
			// not.
			activeRequest = null;
		}
	}

	/**
	 * Access to sort by distance
	 */
	public void sortByDistance()
	{
		// Re-selecting the current ordering does nothing, avoiding a needless reload.
		if (ordering != DISTANCE)
		{
			ordering = DISTANCE;
			adapter.setOrdering(DISTANCE);
			reload();
		}
	}

	/**
	 * Access to sort by efficiency
	 */
	public void sortByEfficiency()
	{
		if (ordering != EFFICIENCY)
		{
			ordering = EFFICIENCY;
			adapter.setOrdering(EFFICIENCY);
			reload();
		}
	}

	/**
	 * Access to sort by experience
	 */
	public void sortByExperience()
	{
		if (ordering != EXPERIENCE)
		{
			ordering = JourneyLeaderboardParam.LeaderboardOrdering.EXPERIENCE;
			adapter.setOrdering(EXPERIENCE);
			reload();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		//Set the layout
		View rootView = inflater.inflate(R.layout.fragment_soldania_leaderboard_list, container, false);

		//Get the header views
		headerView = rootView.findViewById(R.id.user_info_header);
		detailsContainer = rootView.findViewById(R.id.challenge_detail_texts_container);

		titleView = (MGTextView) rootView.findViewById(R.id.challenge_header_name);
		subtitleView = (MGTextView) rootView.findViewById(R.id.challenge_header_subtitle);
		headerImage = (PhoenixImageView) rootView.findViewById(R.id.challenge_header_background_image);
		leftArrow = rootView.findViewById(R.id.challenge_header_left_arrow);
		rightArrow = rootView.findViewById(R.id.challenge_header_right_arrow);

		recyclerView = (RecyclerView) rootView.findViewById(R.id.leaderboard_list);

		lockedView = rootView.findViewById(R.id.soldania_locked);
		titleText = (MGTextView) rootView.findViewById(R.id.info_title);
		subtitleText = (MGTextView) rootView.findViewById(R.id.info_subtitle);

		loadingView = rootView.findViewById(R.id.loading_view);

		// Back To Top Button
		backToTopButton = (BackToTopButton) rootView.findViewById(R.id.back_to_top_button);

		String headerTitle, image;
		// leaderboard comes from onCreate arguments and must not be null here.
		if (SoldaniaLeaderboardRepository.isMarketRanking(leaderboard))
		{
			headerTitle = T.driveLeaderboard.marketLeaderboardText;
			image = AppConfig.getConfig().getSoldania().getLocalMarketRankingLeaderboardImage();
		}
		else
		{
			headerTitle = leaderboard.getVehicleMake();

			if (!StringUtils.isEmpty(leaderboard.getVehicleImage()))
			{
				image = mapper.ErrorMapper.imageUrl(leaderboard.getVehicleImage());
			}
			else
			{
				// Falls back to the configured default image; a null URL shows the error drawable.
				image = AppConfig.getConfig().getSoldania() != null ? AppConfig.getConfig().getSoldania().getDefaultVehicleLeaderboardImage() : null;
			}
		}

		titleView.setText(headerTitle);
		subtitleView.setText(StringUtils.strFormat(T.driveLeaderboard.userNumber, numberFormat.format(leaderboard.getTotalUsers())));
		headerImage.setImageUrl(image, new PhoenixImageView.Params()
				.loadingAnimation(false)
				.fit(true)
				.centerCrop(true)
				.defaultResId(R.drawable.dashboard_card_loading_beta)
				.errorResId(R.drawable.dashboard_card_loading_beta)
		);

		//Hide the left arrow if this leaderboard is the first
		Bundle args = getArguments();
		// Missing flags read as false, so both arrows stay visible by default.
		boolean hideLeft = args.getBoolean(IsFirstChallengeArg);
		if (hideLeft)
		{
			leftArrow.setVisibility(View.INVISIBLE);
		}

		//Hide the right arrow if this leaderboard is the last
		boolean hideRight = args.getBoolean(IsLastChallengeArg);
		if (hideRight)
		{
			rightArrow.setVisibility(View.INVISIBLE);
		}

		//Set the adapter to the recycler view
		adapter = new LeaderboardAdapter(ordering, this);
		recyclerView.setAdapter(adapter);

		decoration = new RecyclerDividerItemDecoration(getActivity());
		decoration.setShowFirstDivider(false);
		recyclerView.addItemDecoration(decoration);

		// Drives the back-to-top button and the parallax header as the list scrolls.
		recyclerView.addOnScrollListener(new ScrollListener());

		//Cover the content behind the locked view
		lockedView.setBackgroundResource(R.color.white);

		// The locked view swallows touches so the list below cannot be scrolled or tapped.
		lockedView.setOnTouchListener(new TouchBlocker());

		// Get the size of the screen and adjust the position of the views

		ViewUtils.runAfterLayout(rootView, new LayoutAdjuster(this));

		// Set On Click Listener on the Back to top button
		backToTopButton.setOnClickListener(this);

		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		//Obtain all the arguments
		Bundle args = getArguments();
		leaderboard = (SoldaniaLeaderboard) args.getSerializable(LeaderboardArg);
		userInfo = (SoldaniaUserInfo) args.getSerializable(UserInfoArg);
		// The threshold 10 is passed to EndlessScrollListener as is.
		loader = new EndlessScrollListener(this, 10);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so the adapter, loader and views used by reload exist.
		reload();
	}

	@Override
	public void onConnected()
	{
		lockedView.setVisibility(View.GONE);
		reload();
	}

	/**
	 * Reloads items
	 */
	private void reload()
	{
		loadingView.setVisibility(View.VISIBLE);
		adapter.reset();
		// Removing before adding keeps a single loader attached across repeated reloads.
		recyclerView.removeOnScrollListener(loader);
		recyclerView.addOnScrollListener(loader);
		// Paging restarts from zero; offsets are page times pageSize, e.g. page 2 of 20 starts at
		// 40.
		currentPage = 0;
		loadPage(currentPage);
	}

	/**
	 * Loads a page of results
	 *
	 * @param pageNumber the page to load
	 */
	private void loadPage(int pageNumber)
	{
		if (activeRequest != null)
		{
			// At most one request is live; the earlier one's results are ignored once cancelled.
			activeRequest.cancel();
		}
		// No request is sent while offline or without journeys; the locked view explains why and
		// the list is emptied.
		if (!NetworkMonitor.isConnected())
		{
			lockedView.setVisibility(View.VISIBLE);
			titleText.setText(T.generalAlerts.alertNoInternet);
			subtitleText.setText(T.driveLeaderboard.noLeaderboardsTitle);
			adapter.reset();
		}
		else if (userInfo.getNumberOfJourneys() == 0)
		{
			lockedView.setVisibility(View.VISIBLE);
			titleText.setText(T.driveChallengesOverview.noJourneysTitleText);
			subtitleText.setText(T.driveChallengesOverview.noJourneysSubtitleText);
			adapter.reset();
		}
		else
		{
			activeRequest = new LeaderboardCallback(pageNumber);
			SoldaniaLeaderboardRepository.fetchParticipants(leaderboard, pageNumber * pageSize, pageSize, ordering, activeRequest);
		}
	}

	@Override
	public void onLoadMore()
	{
		// A request in flight suppresses further load-more triggers, so pages are never fetched
		// twice.
		if (activeRequest == null)
		{
			adapter.setLoading();
			loadPage(currentPage + 1);
		}
	}

	public void setListener(LeaderboardListener listener)
	{
		this.listener = listener;
	}

	View getLoadingView()
	{
		return loadingView;
	}

	View getHeaderView()
	{
		return headerView;
	}

	View getLockedView()
	{
		return lockedView;
	}

	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.back_to_top_button)
		{
			recyclerView.smoothScrollToPosition(0);
		}
	}

	/**
	 * Listener to inform when the user scrolls the content
	 */
	private final class ScrollListener
			extends RecyclerView.OnScrollListener
	{
		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy)
		{
			LinearLayoutManager linearLayout = (LinearLayoutManager) recyclerView.getLayoutManager();
			int firstItem = linearLayout.findFirstVisibleItemPosition();

			// Showing from the fourth item and hiding only at the first leaves a band where the
			// button keeps its state.
			if (firstItem >= 3)
			{
				backToTopButton.show();
			}
			else if (firstItem <= 0)
			{
				backToTopButton.hide();
			}

			float scroll = recyclerView.computeVerticalScrollOffset();
			float parallax = headerView.getHeight() - detailsContainer.getHeight();
			// Zero travel would divide by zero in the ratio below.
			if (parallax == 0)
			{
				return;
			}
			// Clamping keeps the ratio in 0 to 1, so scale stays within 0.8 to 1 and alphas never
			// go negative.
			if (scroll > parallax)
			{
				scroll = parallax;
			}
			// E.g. parallax 200 and scroll 100 give ratio 0.5, title scale 0.9 and alpha 0.5.
			final float ratio = scroll / parallax;
			final float scaleRatio = 1f - 0.2f * ratio;
			headerView.setTranslationY(-scroll);
			detailsContainer.setTranslationY(scroll / 2f);
			leftArrow.setTranslationY(scroll / 2f);
			rightArrow.setTranslationY(scroll / 2f);

			titleView.setTranslationY((detailsContainer.getHeight() / 2 - titleView.getHeight() / 2) * ratio);
			headerImage.setTranslationY(scroll * 0.8f);
			titleView.setScaleX(scaleRatio);
			titleView.setScaleY(scaleRatio);
			headerImage.setAlpha(1f - ratio);
			subtitleView.setAlpha(1f - ratio);
			leftArrow.setAlpha(1f - ratio);
			rightArrow.setAlpha(1f - ratio);
			((LeaderboardListActivity.FragmentListener) listener).getHeaderPager().setTranslationY(-scroll);
			((LeaderboardListActivity.FragmentListener) listener).getHeaderPager().setSwipeEnabled(-scroll == 0);
		}

	}

	/**
	 * Callback use to inform the selected values in the list of ranking
	 */
	public interface LeaderboardListener { }
}
