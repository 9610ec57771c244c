package com.telnono.motoristphoenix.ui.badges;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import app.badges.BadgeRepository;
import callback.SimpleCallback;
import com.telnono.motoristphoenix.ui.badges.atomicview.AtomicBadgesFragment;
import com.telnono.motoristphoenix.ui.badges.atomicview.BadgesContainerView;
import com.telnono.motoristphoenix.ui.badges.customviews.BadgesStatusBarView;
import com.cynovia.common.T;
import com.cynovia.common.model.badges.Badge;
import com.cynovia.common.model.badges.BadgeFamily;
import com.cynovia.common.model.badges.BadgeFilter;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;
import app.badges.filter.BadgeSelectionCallback;
import app.ui.util.NetworkMonitor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import error.ServiceError;

/**
 * Badges screen that hosts an atomic and a list fragment in one container, switches between them
 * and applies the current filter to both.
 */
public class BadgesActivity extends BaseActionBarActivity implements View.OnClickListener, BadgeSelectionCallback {

    /**
     * Not read anywhere in this class.
     */
    public static final int DEFAULT_VIEW_INDEX = 0;
    /**
     * Flag who indicates which view we should use to show the badges.
     */
    private enum BadgesViewType {
        ATOMIC_VIEW,
        LIST_VIEW
    }

    /**
     * Creates the view.
     *
     * @param savedInstanceState the saved instance state.
     */
    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        // Title and back button
        this.setScreenTitles(T.badgesHomeScreen.screenTitle, null);

        // Filter button
        final ImageView filterButton = (ImageView) findViewById(R.id.secondaryButton);

        // View selector
        atomicButtonContainer = (ViewGroup) findViewById(R.id.badges_atomic_button_container);
        atomicButton = findViewById(R.id.badges_atomic_button);
        listButtonContainer = (ViewGroup) findViewById(R.id.badges_list_button_container);
        listButton = findViewById(R.id.badges_list_button);
        viewSelector = findViewById(R.id.badges_view_selector);
        //loading view
        badgesLoadingView = (RelativeLayout) findViewById(R.id.loading_view);
        //status bar view
        statusBarView = (BadgesStatusBarView) findViewById(R.id.status_bar);
        // Set the white color to the action bar
        RelativeLayout actionBar = (RelativeLayout) findViewById(R.id.action_bar);
        actionBar.setBackgroundResource(R.color.white);
        // No internet footer
        noInternetFooter = findViewById(R.id.no_internet_footer);

        //show or hide no result view
        noResultsView = findViewById(R.id.badges_no_results_screen);

        filterButton.setImageResource(R.drawable.filter_icon);
        // The filter button stays hidden until badges have been applied, because the filter needs
        // the loaded categories.
        filterButton.setVisibility(View.GONE);
        filterButton.setOnClickListener(this);
        atomicButtonContainer.setOnClickListener(this);
        listButtonContainer.setOnClickListener(this);

        // On a fresh start both fragments are added once with tags, so that after recreation they
        // can be found again by those tags instead of being added twice.
        if (savedInstanceState == null) {
            // Set the atomic view by default.
            atomicFragment = new AtomicBadgesFragment();
            listFragment = new BadgesListFragment();

            // Add the fragments
            final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.badges_main_container, atomicFragment, "AtomicFragment");
            ft.add(R.id.badges_main_container, listFragment, "ListFragment");
            ft.commit();

            //Restore last used view type
            SharedPreferences badgesSharedPrefs = getSharedPreferences("badgesSharedPrefs", Context.MODE_PRIVATE);
            // The saved view type is stored as the enum ordinal, so reordering BadgesViewType
            // changes which view is restored.
            int typeId = badgesSharedPrefs.getInt("lastBadgesViewTypeId", BadgesViewType.ATOMIC_VIEW.ordinal());
            // An ordinal beyond the enum, for example 5 when there are two values, falls back to
            // the atomic view rather than throwing.
            BadgesViewType selectedType = (typeId >= BadgesViewType.values().length) ? BadgesViewType.ATOMIC_VIEW : BadgesViewType.values()[typeId];

            if (selectedType == BadgesViewType.ATOMIC_VIEW) {
                selectAtomicView();
            } else {
                selectListView();
            }
        } else {
            // After recreation the view shown is taken from the atomic fragment's visibility, not
            // from the stored preference.
            atomicFragment = (AtomicBadgesFragment) getSupportFragmentManager().findFragmentByTag("AtomicFragment");
            listFragment = (BadgesListFragment) getSupportFragmentManager().findFragmentByTag("ListFragment");
            if (!atomicFragment.isHidden()) {
                selectAtomicView();
            } else {
                selectListView();
            }
        }
        // Listeners are attached on both paths because restored fragments do not keep references
        // to this activity.
        atomicFragment.setVisibilityListener(visibilityListener);
        listFragment.setListener(listListener);
        atomicFragment.setSelectionCallback(this);
        listFragment.setSelectionListener(this);

        // clear filters
        findViewById(R.id.badges_filters_clear).setOnClickListener(this);

        if (!NetworkMonitor.isConnected()) {
            noInternetFooter.setVisibility(View.VISIBLE);
        }

        BadgeRepository.loadBadges(new Callback() {

            @Override
            public void onResult(Map<BadgeFamily, List<Badge>> result) {
                // Posting defers the UI update to the main looper instead of applying the result
                // directly inside the callback.
                new Handler().post(new BadgesUpdateRunnable(this, result));

            }


            @Override
            public void onFailure(ServiceError error) {
                super.onFailure(error);
                CharSequence badgesServiceErrorMessage = T.generalAlerts.textAlertUnknownError;
                Toast.makeText(BadgesActivity.this, badgesServiceErrorMessage, Toast.LENGTH_LONG).show();
                // On failure the default map is shown only when nothing has been loaded, so data
                // already on screen is kept.
                if (badgesByFamily==null || badgesByFamily.size()==0)
                {
                    showBadgesMap(BadgesActivity.this, BadgeRepository.getDefaultBadgeMap());
                }
            }
        });
    }

    @Override
    protected final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 100 matches the request code used when the filter screen is started in
        // onClick.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            final BadgeFilter newFilter = intent.getParcelableExtra("FiltersResultData");
            // An unchanged filter causes no refresh; an equal one does nothing.
            if (!newFilter.equals(badgeFilter)) {
                badgeFilter = newFilter;
                if (badgesByFamily != null) {
                    // The refresh is delayed by 300 ms after returning, and it only runs once
                    // badges are loaded.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshBadges();
                        }
                    }, 300);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.secondaryButton: {
                GAEvent.MyBadgesViewAccessFilters.send();
                final Intent bi = new Intent(BadgesActivity.this, BadgesFilterActivity.class);
                bi.putExtra("FiltersArg", badgeFilter);
                BadgesActivity.this.startActivityForResult(bi, 100);
                overridePendingTransition(R.anim.slide_in_right, 0);
                break;
            }

            case R.id.badges_atomic_button_container: {
                selectAtomicView();
                break;
            }
            case R.id.badges_list_button_container: {
                selectListView();
                break;
            }
            case R.id.badges_filters_clear: {
                if (badgesByFamily != null) {
                    // Clearing resets to a filter built from every category of the loaded data;
                    // before loading it does nothing.
                    badgeFilter = new BadgeFilter(BadgeRepository.getCategories(badgesByFamily));
                    applyBadges(badgesByFamily);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Select the atomic button view to be shown to the user.
     */
    private void selectAtomicView() {
        // The selected state of the button acts as the guard, so reselecting the current view does
        // not rerun the transaction, the save or the analytics event.
        if (atomicButton.isSelected()) {
            return;
        }
        // Move fragments
        final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // This shows one fragment and hides the other; both stay added to the container.
        ft.show(atomicFragment);
        ft.hide(listFragment);
        ft.commit();
        // Update highlighted buttons
        highlightButtons(atomicButtonContainer, R.drawable.badge_view_selector_atomic_icon_active,
                listButtonContainer, R.drawable.badge_view_selector_list_icon_inactive);

        //save view type so it can be restored later
        BadgesViewType selectedType = BadgesViewType.ATOMIC_VIEW;
        SharedPreferences.Editor badgesSharedPrefsEditor = getSharedPreferences("badgesSharedPrefs", Context.MODE_PRIVATE).edit();
        // Stored so that the next fresh start of this screen opens the same view.
        badgesSharedPrefsEditor.putInt("lastBadgesViewTypeId", selectedType.ordinal());
        badgesSharedPrefsEditor.apply();

        GAEvent.MyBadgesViewAtomicViewShown.send();
    }

    /**
     * Select the list button view to be shown to the user.
     */
    private void selectListView() {
        if (listButton.isSelected()) {
            return;
        }
        // Move fragments
        final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.show(listFragment);
        ft.hide(atomicFragment);
        ft.commit();
        // Update highlighted buttons
        highlightButtons(listButtonContainer, R.drawable.badge_view_selector_list_icon_active,
                atomicButtonContainer, R.drawable.badge_view_selector_atomic_icon_inactive);

        //save view type so it can be restored later
        BadgesViewType selectedType = BadgesViewType.LIST_VIEW;
        SharedPreferences.Editor badgesSharedPrefsEditor = getSharedPreferences("badgesSharedPrefs", Context.MODE_PRIVATE).edit();
        badgesSharedPrefsEditor.putInt("lastBadgesViewTypeId", selectedType.ordinal());
        badgesSharedPrefsEditor.apply();

        GAEvent.MyBadgesViewListViewShown.send();
    }

    /**
     * Highlights the given button and changes its icon.
     *
     * @param selectedButton       the button you want select. This value can not be null.
     * @param selectedButtonIcon   the button image icon. This value can not be null.
     * @param unselectedButton       the button you want unselect. This value can not be null.
     * @param unselectedButtonIcon   the button image icon. This value can not be null.
     */
    private void highlightButtons(final ViewGroup selectedButton, final int selectedButtonIcon, final ViewGroup unselectedButton, final int unselectedButtonIcon) {
        // Highlight the selected button (yellow background)
        selectedButton.setBackgroundColor(ContextCompat.getColor(BadgesActivity.this, R.color.yellow));
        // Other code reads this selected flag to decide which view is active.
        selectedButton.setSelected(true);
        ((ImageView) selectedButton.getChildAt(0)).setImageResource(selectedButtonIcon);

        // Deselect unselected button
        unselectedButton.setBackgroundColor(Color.WHITE);
        unselectedButton.setSelected(false);
        ((ImageView) unselectedButton.getChildAt(0)).setImageResource(unselectedButtonIcon);
    }

    /**
     * Shows the further details of the given badge.
     *
     * @param badge the badge object. This value can not be null.
     */
    public final void openBadgeDetails(final Badge badge) {
        // The family list is copied into an ArrayList for the details screen; this assumes badges
        // have been loaded and the badge's family is present in the map.
        BadgesDetailsActivity.start(this, badge, new ArrayList<Badge>(badgesByFamily.get(BadgeFamily.fromBadge(badge))));
    }

    /** {@inheritDoc} */
    @Override
    public final void onConnected() {
        noInternetFooter.setVisibility(View.GONE);
    }

    /** {@inheritDoc} */
    @Override
    public final void onDisconnected() {
        noInternetFooter.setVisibility(View.VISIBLE);
    }

    /**
     *  Applies the given badges to the UI view snapshot.
     *
     *  @param badgesMap the actual badges information.
     */
    private void applyBadges(final Map<BadgeFamily, List<Badge>> badgesMap) {
        // Results that arrive after the activity has stopped running are dropped.
        if (!isStateRunning()) {
            return;
        }
        badgesByFamily = badgesMap;

        // Generate the first filter ever for this screen.
        if (badgeFilter == null) {
            // The filter is created only once, from the first data loaded, so later reloads keep
            // the user's choices.
            badgeFilter = new BadgeFilter(BadgeRepository.getCategories(badgesByFamily));
        }

        // Set the filter availability
        findViewById(R.id.secondaryButton).setVisibility(View.VISIBLE);
        refreshBadges();
        
        badgesLoadingView.setVisibility(View.GONE);

    }

    /**
     * Refresh the filters if something has changed or after each reset.
     */
    private void refreshBadges() {
        // This assumes both badgesByFamily and badgeFilter are already set.
        final LinkedHashMap<BadgeFamily, List<Badge>> badgesMap = BadgeRepository.filterBadges(badgesByFamily, badgeFilter);
        Pair<Integer, Integer> prog = BadgeRepository.getProgress(badgesMap);
        // Show the no results view when the selected filters leave nothing to show
        if (prog.second == 0 && badgeFilter.hasFiltersSelected()) {
            noResultsView.setVisibility(View.VISIBLE);
        } else {
            noResultsView.setVisibility(View.GONE);

            atomicFragment.setBadges(badgesMap);
            listFragment.showFamilies(badgesMap);
        }

        // Show filters number on button
        final boolean categoryFilterApplied = badgeFilter.getStatus() != BadgeFilter.Status.ALL;
        // The count equals one for a status other than ALL plus one per selected category, for
        // example status LOCKED with 2 categories gives 3.
        int totalFilters = (categoryFilterApplied ? 1 : 0) + badgeFilter.getSelectedCategories().size();
        updateFilterBadge(totalFilters);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_badges;
    }

    /**
     * The listener of this visibility callback on the view.
     */
    private BadgesContainerView.VisibilityListener visibilityListener = new BadgesContainerView.VisibilityListener() {
        @Override
        public void onVisibilityChanged(boolean viewVisible) {
            // If the status bar should be visible make it slides in. if not, make it slides out
            animateFilterPanel(BadgesActivity.this,  viewVisible);
        }
    };

    /**
     * Show/hide the filter panel
     * @param show should it show or should it hide.
     */
    static void animateFilterPanel(final BadgesActivity activity, final boolean show) {
        // When the container view becomes visible, the view selector fades out; otherwise it fades
        // back in, over 200 ms each way.
        if (show) {//show
            activity.viewSelector.animate().alpha(0.0f).setDuration(200L).setListener(new BadgesHideAnimationListener(activity)).start();
        } else {//hide
            activity.viewSelector.animate().alpha(1.0f).setDuration(200L).setListener(new BadgesShowAnimationListener(activity)).start();
        }
    }

    /**
     * The visibility listener for the badges fragments.
     */
    private BadgesListFragment.Listener listListener = new ActivityListener();

    /**
     * The list fragment's listener; it keeps this activity so the fragment can move the filter
     * panel while the list scrolls.
     */
    final class ActivityListener implements BadgesListFragment.Listener {
        final BadgesActivity activity = BadgesActivity.this;
    }

    /**
     * The badges load callback; it keeps this activity for the runnable that shows the result.
     */
    abstract class Callback extends SimpleCallback<Map<BadgeFamily, List<Badge>>> {
        final BadgesActivity activity = BadgesActivity.this;
    }

    /**
     * Only the second value of the progress pair is also used to detect empty results in
     * refreshBadges.
     */
    static void updateStatusBar(BadgesActivity activity, Map<BadgeFamily, List<Badge>> badgesMap) {
        if (!activity.isStateRunning()) {
            return;
        }
        Pair<Integer, Integer> prog = BadgeRepository.getProgress(badgesMap);
        activity.statusBarView.setStatus(prog.first, prog.second);
    }

    /**
     * These static accessors give helper classes in this package access to private state.
     */
    static View getAtomicButton(BadgesActivity activity) {
        return activity.atomicButton;
    }

    static Map getBadgesByFamily(BadgesActivity activity) {
        return activity.badgesByFamily;
    }

    static View getListButton(BadgesActivity activity) {
        return activity.listButton;
    }

    static View getViewSelector(BadgesActivity activity) {
        return activity.viewSelector;
    }

    static void refreshBadgesOf(BadgesActivity activity) {
        activity.refreshBadges();
    }

    static void showBadgesMap(BadgesActivity activity, Map badgesMap) {
        activity.applyBadges(badgesMap);
    }

    /**
     * The view selector.
     */
    private View viewSelector;

    /**
     * Layout container of the atomic button.
     */
    private ViewGroup atomicButtonContainer;

    /**
     * The button of the atomic view.
     */
    private View atomicButton;

    /**
     * Layout container of the list button.
     */
    private ViewGroup listButtonContainer;

    /**
     * The button of the list view.
     */
    private View listButton;

    /**
     * reference to the loading view
     */
    private RelativeLayout badgesLoadingView;

    /**
     * the status bar view.
     */
    private BadgesStatusBarView statusBarView;
    /**
     * The no internet footer view.
     */
    private View noInternetFooter;

    /**
     * The no results view.
     */
    private View noResultsView;

    /**
     * The atomic badge fragment.
     */
    private AtomicBadgesFragment atomicFragment;

    /**
     * The list badge fragment.
     */
    private BadgesListFragment listFragment;

    /**
     *  The data snapshot of the loaded badges, grouped by family.
     */
    private Map<BadgeFamily, List<Badge>> badgesByFamily;

    /**
     * The current applied badge filter.
     */
    private BadgeFilter badgeFilter;
}
