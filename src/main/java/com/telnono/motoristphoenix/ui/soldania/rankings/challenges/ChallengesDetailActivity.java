/*
 * Shows challenge details in two pagers kept in step: a header pager that takes swipes and arrow
 * navigation, and a content pager that mirrors its position and scroll. The screen starts either
 * from a challenge id, which is fetched first behind the loading view, or from the list, current
 * challenge, counts and status map packed by start. Either way, setupViews builds both adapters at
 * the current challenge's index. Selecting the page just past the last loaded challenge requests
 * the next batch. A popUpVisible flag, set while the loading overlay is up, makes back presses do
 * nothing. Package classes reach the private state through the static accessors.
 */
package com.telnono.motoristphoenix.ui.soldania.rankings.challenges;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengeListPagination;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.customviews.NonSwipeableViewPager;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import app.soldania.challenges.ChallengeDetailPagerAdapter;
import app.challenges.ui.ChallengeHeaderListener;
import app.challenges.ui.ChallengesHeaderAdapter;
import soldania.SoldaniaChallengeRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChallengesDetailActivity extends BaseActionBarActivity implements View.OnClickListener {

    private View loadingView;
    private NonSwipeableViewPager headerViewPager;
    private NonSwipeableViewPager viewPager;
    private SoldaniaChallengeListPagination pagination;
    private SoldaniaChallenge currentChallenge;
    private List<SoldaniaChallenge> challenges;
    private ChallengesHeaderAdapter headerAdapter;
    private ChallengeDetailPagerAdapter pagerAdapter;
    private HashMap<SoldaniaChallenge.Status, List<SoldaniaChallenge>> cachedMap;
    private int challengesBeforeCurrentStatus;
    private int currentIndex = 0;
    private int challengesCount;
    private PhoenixTextViewLoading loadingIndicator;
    private long startTime;
    private HashMap<Long, SoldaniaChallenge> challengeCache = new HashMap<>();
    private boolean popUpVisible = false;
    private ArrayList<ChallengeIdCallback> callbacks = new ArrayList<>();
    private boolean scrolling = false;
    /**
     * Moves both pagers one step from the header's current item. It does nothing while header
     * swiping is disabled (a detail page is scrolled) or while the header is mid-scroll.
     */
    private ChallengeHeaderListener headerNavigationListener = new ChallengeHeaderListener() {
        @Override
        public final void onPrevious() {
            if (headerViewPager.isSwipeEnabled() && !scrolling) {
                int index = headerViewPager.getCurrentItem() - 1;
                viewPager.setCurrentItem(index);
                headerViewPager.setCurrentItem(index);
            }
        }

        @Override
        public final void onNext() {
            if (headerViewPager.isSwipeEnabled() && !scrolling) {
                int index = headerViewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(index);
                headerViewPager.setCurrentItem(index);
            }
        }
    };

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_challenge_detail;
    }

    /**
     * Attached to the header pager. Its scroll state feeds the shared scrolling flag that blocks
     * arrow navigation.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        private int scrollState = 0;

        @Override
        public final void onPageScrollStateChanged(int state) {
            scrolling = state != ViewPager.SCROLL_STATE_IDLE;
            scrollState = state;
            // When the header settles, the content pager jumps to the same item without animation,
            // so any drift from mirrored scrolling is corrected.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                viewPager.setCurrentItem(headerViewPager.getCurrentItem(), false);
            }
        }

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // While the header is not idle, the content pager is placed at the header's horizontal
            // scroll offset and keeps its own vertical offset. For example, a header scrollX of
            // 540 moves the content to scrollX 540.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                return;
            }
            viewPager.scrollTo(headerViewPager.getScrollX(), viewPager.getScrollY());
        }

        @Override
        public final void onPageSelected(int position) {
            // The page at index challenges.size() is the extra end page after the loaded
            // challenges. For example, with 26 challenges it is position 26, and selecting it
            // marks the end page shown and requests the next batch.
            if (challenges.size() == position) {
                pagerAdapter.setEndPageShown(true);
                loadMoreChallenges();
            }
        }
    };

    /**
     * Hiding the overlay also clears popUpVisible, so back presses are handled again.
     */
    private ChallengeAvailableDetailFragment.Listener availableDetailListener = new DetailFragmentListener() {
        @Override
        public final void onDismiss() {
            ((RelativeLayout) loadingIndicator.getParent()).setVisibility(View.GONE);
            loadingIndicator.stopLoadingAnimation();
            popUpVisible = false;
        }
    };

    /**
     * Packs the arguments that onCreateInternal reads when no "ChallengeIdArg" is present. The
     * list is copied into an ArrayList so it can go in the extras as a Serializable.
     */
    public static void start(FragmentActivity activity, List<SoldaniaChallenge> pagination, SoldaniaChallenge challenge, int challengeBeforeCurrentStatus, int challengesCounts, HashMap<SoldaniaChallenge.Status, List<SoldaniaChallenge>> cachedMap) {
        final Intent intent = new Intent(activity, ChallengesDetailActivity.class);
        intent.putExtra("ChallengeListArg", new ArrayList<>(pagination));
        intent.putExtra("ChallengeArg", challenge);
        intent.putExtra("ChallengesNumberBeforeCurrentStatusArg", challengeBeforeCurrentStatus);
        intent.putExtra("ChallengesCountArg", challengesCounts);
        intent.putExtra("ChallengesCachedMapArg", cachedMap);
        activity.startActivity(intent);
    }

    private ChallengeDetailBaseFragment.ChallengeScrollHost statusListener = new HeaderScrollHost() {};

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        loadingView = findViewById(R.id.loading_view);
        headerViewPager = (NonSwipeableViewPager) findViewById(R.id.challenges_specifications_header_viewpager);
        viewPager = (NonSwipeableViewPager) findViewById(R.id.challenges_specifications_viewpager);
        loadingIndicator = (PhoenixTextViewLoading) findViewById(R.id.loadingContentImage);

        Bundle extras = getIntent().getExtras();
        // There are two entry modes. With an id, only the fetch is started here, and setupViews is
        // not called until something calls refreshViews. Otherwise every field comes straight from
        // the extras.
        if (extras.containsKey("ChallengeIdArg")) {
            loadingView.setVisibility(View.VISIBLE);
            SoldaniaChallengeRepository.getChallenge(extras.getLong("ChallengeIdArg"), new SingleChallengeLoadCallback(this));
        } else {
            currentChallenge = (SoldaniaChallenge) extras.getSerializable("ChallengeArg");
            challenges = (List<SoldaniaChallenge>) extras.getSerializable("ChallengeListArg");
            challengesBeforeCurrentStatus = extras.getInt("ChallengesNumberBeforeCurrentStatusArg");
            challengesCount = extras.getInt("ChallengesCountArg");
            cachedMap = (HashMap<SoldaniaChallenge.Status, List<SoldaniaChallenge>>) extras.getSerializable("ChallengesCachedMapArg");
            setupViews();
        }
    }

    private void setupViews() {

        GAEvent.SoldaniaChallengeViewId.send(currentChallenge.getId());

        // The help button is configured but kept hidden; setSelectedChallenge makes it visible.
        secondaryButton.setImageResource(R.drawable.help_info_icon);
        secondaryButton.setOnClickListener(this);
        setScreenTitles(T.driveChallenge.screenTitle, null);
        secondaryButton.setVisibility(View.GONE);

        headerViewPager.setSwipeEnabled(true);
        headerViewPager.addOnPageChangeListener(pageChangeListener);

        // Get the position of the current challenge, and fall back to 0 if it is not in the list

        currentIndex = challenges.indexOf(currentChallenge);
        if (currentIndex == -1) {
            currentIndex = 0;
        }

        List<SoldaniaChallenge> challengesList = challenges;
        // With a cached map, the total count is narrowed to the size of the cached list for the
        // status of the first challenge, which requires a non-empty list and all three status keys
        // in the map. For ACTIVE, this happens if available or ended challenges are cached: 5
        // active and 3 available gives a count of 5. For ENDED, it happens only when the three
        // sizes add up to the count: 5+3+10=18 with a count of 18 gives 10.
        if (cachedMap != null) {
            SoldaniaChallenge.Status status = challenges.get(0).getStatus();
            switch (status) {
                case ACTIVE: {
                    if (!cachedMap.get(SoldaniaChallenge.Status.AVAILABLE).isEmpty() || !cachedMap.get(SoldaniaChallenge.Status.ENDED).isEmpty()) {
                        challengesCount = cachedMap.get(status).size();
                    }
                    break;
                }
                case AVAILABLE: {
                    if (!cachedMap.get(SoldaniaChallenge.Status.ENDED).isEmpty()) {
                        challengesCount = cachedMap.get(status).size();
                    }
                    break;
                }
                case ENDED: {
                    if (cachedMap.get(SoldaniaChallenge.Status.ACTIVE).size() + cachedMap.get(SoldaniaChallenge.Status.AVAILABLE).size() + cachedMap.get(status).size() == challengesCount) {
                        challengesCount = cachedMap.get(status).size();
                    }
                    break;
                }
            }
        }

        // The header adapter gets both the number of loaded challenges and the total count, so it
        // can size itself beyond what is loaded.
        headerAdapter = new ChallengesHeaderAdapter(this, challengesList.size(), challengesCount, true);
        headerAdapter.setListener(headerNavigationListener);
        headerViewPager.setAdapter(headerAdapter);
        headerViewPager.setCurrentItem(currentIndex);

        // The content adapter gets the same list, count and available-challenge listener, plus
        // action and page-change callbacks built on that same list instance.
        pagerAdapter = new ChallengeDetailPagerAdapter(this, getSupportFragmentManager(), challengesList, challengesCount, availableDetailListener);
        pagerAdapter.setStatusListener(statusListener);
        pagerAdapter.setActionListener(new ChallengeListCallback(this, challengesList));
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentIndex);
        viewPager.addOnPageChangeListener(new ChallengePageChangeListener(this, challengesList));

        // Delivery of the current challenge id is deferred until viewPager has been laid out. Only
        // callbacks registered through addCallback by then receive it.
        ViewUtils.runAfterLayout(viewPager, new Runnable() {
            @Override
            public final void run() {
                for (ChallengeIdCallback callback : callbacks) {
                    callback.onChallengeId(currentChallenge.getId());
                }
            }
        });
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK closes this screen, whatever the request code; the information screen is
        // started with 111.
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // While the loading overlay is up, back is ignored entirely. Otherwise the popup tagged
        // "aliasDetailPopUpTag" is removed first, and only when none exists does back leave the
        // screen.
        if (!popUpVisible) {
            Fragment detailFragment = getSupportFragmentManager().findFragmentByTag("aliasDetailPopUpTag");
            if (detailFragment != null) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.remove(detailFragment);
                fragmentTransaction.commit();
            } else {
                super.onBackPressed();
            }
        }
    }

    private void loadMoreChallenges() {
        // The offset counts challenges of earlier statuses plus those loaded, plus one. For
        // example, 4 earlier and 26 loaded gives 31, and each batch asks for 26.
        int offset = challengesBeforeCurrentStatus + challenges.size() + 1;
        SoldaniaChallengeRepository.getChallengePagination(offset, 26, new ChallengesPaginationCallback(this));
    }

    void resetScreenTitle() {
        setScreenTitles(T.driveChallenge.screenTitle, null);
        secondaryButton.setVisibility(View.GONE);
    }

    // Sends the time spent on the challenge at the given position
    void sendChallengeTimeEvent(int position) {
        // Only positions of loaded challenges are reported, so the trailing end page sends
        // nothing. The duration is measured from the time stored by setStartTime.
        if (position < challenges.size()) {
            SoldaniaChallenge challenge = challenges.get(position);
            GAEvent.SoldaniaChallengeTime.sendTimedEvent(System.currentTimeMillis() - startTime, challenge.getId());
        }
    }

    void showUnknownErrorDialog() {
        GenericDialogParam param = new GenericDialogParam();
        param.setDialogTitle(T.generalAlerts.titleAlertUnknownError);
        param.setDialogText(T.generalAlerts.textAlertUnknownError);
        param.setDialogPositiveButtonText(T.generalAlerts.buttonOk);
        // The dialog cannot be cancelled, so it is closed only through its OK button, handled by
        // ActivityCloseCallback.
        param.setCancelable(Boolean.FALSE);
        DialogUtils.showDefaultDialog(this, param, new ActivityCloseCallback(this));
    }

    // Opens the information screen of the selected challenge
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.secondaryButton) {
            Intent intent = new Intent(this, ChallengeInformationActivity.class);
            // Passes the challenge last given to setSelectedChallenge, which is null before that
            // method is first called.
            intent.putExtra("ChallengeArg", selectedChallenge);
            startActivityForResult(intent, 111);
        }
    }

    private SoldaniaChallenge selectedChallenge;

    /**
     * Registered fragments receive the current challenge id once the pager is laid out in
     * setupViews.
     */
    public final void addCallback(ActiveChallengeDetailFragment fragment) {
        callbacks.add(fragment);
    }

    public interface ChallengeIdCallback {
        void onChallengeId(Long id);
    }

    public final void setSelectedChallenge(SoldaniaChallenge challenge) {
        this.selectedChallenge = challenge;
        // The subtitle depends on the status, and AVAILABLE also depends on whether the user has
        // joined. The help button is shown for every status, including ones without a case.
        switch (challenge.getStatus()) {
            case ACTIVE: {
                setScreenTitles(T.driveChallenge.screenTitle, T.driveChallenge.screenSubtitleActive);
                break;
            }
            case AVAILABLE: {
                if (!challenge.hasUserJoined()) {
                    setScreenTitles(T.driveChallenge.screenTitle, T.driveChallenge.screenSubtitleAvailable);
                } else {
                    setScreenTitles(T.driveChallenge.screenTitle, T.driveChallenge.screenSubtitleAvailableJoined);
                }
            }
            break;
            case ENDED: {
                setScreenTitles(T.driveChallenge.screenTitle, T.driveChallenge.screenSubtitleEnded);
            }
        }
        secondaryButton.setVisibility(View.VISIBLE);
    }

    static ArrayList<ChallengeIdCallback> getCallbacks(ChallengesDetailActivity owner) {
        return owner.callbacks;
    }

    static HashMap<Long, SoldaniaChallenge> getChallengeCache(ChallengesDetailActivity owner) {
        return owner.challengeCache;
    }

    static List<SoldaniaChallenge> getChallenges(ChallengesDetailActivity owner) {
        return owner.challenges;
    }

    static ChallengesHeaderAdapter getHeaderAdapter(ChallengesDetailActivity owner) {
        return owner.headerAdapter;
    }

    static PhoenixTextViewLoading getLoadingIndicator(ChallengesDetailActivity owner) {
        return owner.loadingIndicator;
    }

    static View getLoadingView(ChallengesDetailActivity owner) {
        return owner.loadingView;
    }

    static ChallengeDetailPagerAdapter getPagerAdapter(ChallengesDetailActivity owner) {
        return owner.pagerAdapter;
    }

    static SoldaniaChallengeListPagination getPagination(ChallengesDetailActivity owner) {
        return owner.pagination;
    }

    static void setChallenges(ChallengesDetailActivity owner, List<SoldaniaChallenge> value) {
        owner.challenges = value;
    }

    static void setCurrentChallenge(ChallengesDetailActivity owner, SoldaniaChallenge value) {
        owner.currentChallenge = value;
    }

    static void setPagination(ChallengesDetailActivity owner, SoldaniaChallengeListPagination value) {
        owner.pagination = value;
    }

    static void setPopUpVisible(ChallengesDetailActivity owner, boolean value) {
        owner.popUpVisible = value;
    }

    static void setStartTime(ChallengesDetailActivity owner, long value) {
        owner.startTime = value;
    }
    static void setChallengesCount(ChallengesDetailActivity owner, int value) {
        owner.challengesCount = value;
    }

    /**
     * Reruns setupViews from whatever the setters last stored. The id entry mode needs this after
     * its fetch, because onCreateInternal does not call setupViews on that path.
     */
    static void refreshViews(ChallengesDetailActivity owner) {
        owner.setupViews();
    }

    static void showUnknownErrorDialog(ChallengesDetailActivity owner) {
        owner.showUnknownErrorDialog();
    }

    static void resetScreenTitle(ChallengesDetailActivity owner) {
        owner.resetScreenTitle();
    }

    static void sendChallengeTimeEvent(ChallengesDetailActivity owner, int position) {
        owner.sendChallengeTimeEvent(position);
    }

    /**
     * Listener handed to the available-challenge pages; it shows and hides the screen's loading
     * overlay while a join or reminder request runs.
     */
    abstract class DetailFragmentListener implements ChallengeAvailableDetailFragment.Listener {
        final ChallengesDetailActivity challengesActivity = ChallengesDetailActivity.this;

        abstract void onDismiss();

        /**
         * Setting popUpVisible here makes onBackPressed ignore presses until onDismiss clears it.
         */
        final void showLoading() {
            ((RelativeLayout) loadingIndicator.getParent()).setVisibility(View.VISIBLE);
            loadingIndicator.startLoadingAnimation();
            popUpVisible = true;
        }

        /**
         * Hiding goes through onDismiss, so the overlay, animation and popUpVisible are all reset
         * in one place.
         */
        final void hideLoading() {
            onDismiss();
        }
    }

    /**
     * Moves the header pager along with a detail page's scroll; swiping between challenges is
     * allowed only while the page is not scrolled.
     */
    class HeaderScrollHost implements ChallengeDetailBaseFragment.ChallengeScrollHost {
        /**
         * Moves the header vertically with the page's scroll. Only a translation of exactly 0
         * re-enables header swiping, which also gates the arrow navigation.
         */
        final void onHeaderScrolled(float translation) {
            headerViewPager.setTranslationY(translation);
            headerViewPager.setSwipeEnabled(translation == 0);
        }
    }
    /**
     * Reports the content pager's item, which the header-idle handler keeps equal to the header's.
     */
    static int getCurrentPage(ChallengesDetailActivity owner) {
        return owner.viewPager.getCurrentItem();
    }
}
