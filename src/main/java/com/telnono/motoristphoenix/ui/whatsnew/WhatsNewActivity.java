/*
 * Runs a paged walkthrough or what's-new screen whose pages come from the session that a subclass
 * assigns before calling onCreateInternal, which sizes the pager adapter from it and wires the
 * buttons. Page scroll callbacks crossfade skip and next into done as the last page nears, while
 * panel callbacks from content fragments lock swiping and fade in a dismiss button. A RalveTorPage
 * shown while GPS is off raises a location dialog. Skip, done and ok request fine-location
 * permission with id 1, and grant or denial both end in completeWhatsNew, which records the
 * message and opens the home screen.
 */
package com.telnono.motoristphoenix.ui.whatsnew;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.ui.adapter.CachedFragmentPagerAdapter;
import app.whatsnew.ui.WhatsNewContentFragment;

import callback.SimpleCallback;

import location.CheckinManager;

import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.cynovia.common.T;
import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.model.whatsnew.NewUserWhatsNewItem;
import com.cynovia.common.model.whatsnew.OldUserWhatsNewItem;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.customviews.NonSwipeableViewPager;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.LocationUtils;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;
import com.viewpagerindicator.CirclePageIndicator;

import config.AppConfig;

import ui.support.ActivityCallbacksAdapter;

import error.ServiceError;

import daldenia.CheckinListenerStub;

import permission.PermissionCallback;

import app.robbins.sync.RobbinsUserManager;

import app.whatsnew.WhatsNewSession;

public abstract class WhatsNewActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener,
        WhatsNewContentFragment.PanelListener, PermissionCallback
{

    private NonSwipeableViewPager viewPager;
    /**
     * Must be assigned by the subclass before super.onCreateInternal runs, since pager setup reads
     * its item count and type; completeWhatsNew tolerates null here.
     */
    protected WhatsNewSession session;
    private MGTextView nextButton;
    private MGTextView skipButton;
    private MGTextView okButton;
    private MGTextView doneButton;
    private MGTextView dismissButton;
    private WhatsNewPagerAdapter pagerAdapter;
    /**
     * Starts at -1 so the first onPageScrolled call for page 0 counts as a forward move and sets
     * the button state.
     */
    private int lastPosition = -1;
    private CirclePageIndicator pageIndicator;
    private View paginatorContainer;
    private View panelExpander;
    private View progressContainer;
    private View pinLoaderView;
    /**
     * True when the session holds exactly one item; selects the ok-button layout and makes
     * onPanelSlide fade the ok button instead of the paginator.
     */
    private boolean singlePage;

    /**
     * Tells if the swipe is locked /unlocked
     */
    private boolean swipeLocked;
    /**
     * Last page reported by onPageSelected; onClick and the location dialog use it to find the
     * current fragment and the next page.
     */
    private int currentPosition = 0;

    /**
     * Shows a dialog asking to enable location services
     */
    private void showLocationPermissionDialog()
    {
        final GenericDialogParam genericDialogParam = new GenericDialogParam();
        genericDialogParam.setDialogTitle(T.walkthroughLocationAlert.textLocationAlert);
        genericDialogParam.setDialogText(T.walkthroughLocationAlert.buttonPermissonAlert);
        genericDialogParam.setDialogPositiveButtonText(T.walkthroughLocationAlert.buttonAllow);
        genericDialogParam.setDialogNegativeButtonText(T.walkthroughLocationAlert.buttonDontAllow);
        genericDialogParam.setCancelable(Boolean.FALSE);
        DialogUtils.showDefaultDialog(this, genericDialogParam, new ActivityCallbacksAdapter()
        {
            @Override
            public void onShow()
            {
                // On the last page the dialog ends the flow by asking for fine location with
                // request id 1, the id getRationaleText matches; elsewhere it just advances one
                // page.
                if(currentPosition == pagerAdapter.getCount() - 1)
                {
                    requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, 1, WhatsNewActivity.this);
                }
                else
                {
                    viewPager.setCurrentItem(currentPosition + 1);
                }

            }

            @Override
            public void onHide()
            {
                // This outcome continues exactly like onShow but first opens the system location
                // source settings screen.
                Intent gpsOptionsIntent = new Intent(
                        android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(gpsOptionsIntent);
                if(currentPosition == pagerAdapter.getCount() - 1)
                {
                    requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, 1, WhatsNewActivity.this);
                }
                else
                {
                    viewPager.setCurrentItem(currentPosition + 1);
                }
            }
        });
    }

    @Override
    public final void onPermissionGranted(int requestId, String permission)
    {
        // Check-in is started only for an anonymous user with at least one station; the flow
        // completes regardless.
        if (AppConfig.anonymousUser != null && AppConfig.anonymousUser.getStations().size() > 0)
        {
            CheckinManager.start(new CheckinListenerStub());
        }
        completeWhatsNew();
    }

    @Override
    protected void onCreateInternal(Bundle savedInstance)
    {
        super.onCreateInternal(savedInstance);
        setContentView(R.layout.activity_whats_new_pager);
        viewPager = (NonSwipeableViewPager) findViewById(R.id.mp_whats_new_view_pager);
        pageIndicator = (CirclePageIndicator) findViewById(R.id.page_indicator);
        nextButton = (MGTextView) findViewById(R.id.next_button);
        skipButton = (MGTextView) findViewById(R.id.skip_button);
        okButton = (MGTextView) findViewById(R.id.ok_got_it_button);
        doneButton = (MGTextView) findViewById(R.id.done_button);
        dismissButton = (MGTextView) findViewById(R.id.dismiss_button);
        paginatorContainer = findViewById(R.id.paginator_container);
        panelExpander = findViewById(R.id.panel_expander);
        progressContainer = findViewById(R.id.progress_container);
        pinLoaderView = findViewById(R.id.mp_pin_confirmation_loader_view);
        //set texts to translations.. if available
        if(T.whatsNew != null)
        {
            dismissButton.setText(T.whatsNew.buttonDismiss);
            okButton.setText(T.whatsNew.buttonOnePageContinue);
            skipButton.setText(T.whatsNew.buttonSkip);
            nextButton.setText(T.whatsNew.buttonContinue);
            doneButton.setText(T.whatsNew.buttonDone);
        }
        //set listeners
        nextButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);
        dismissButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        panelExpander.setOnClickListener(this);

        // Swiping starts enabled; the panel callbacks toggle it later while a content panel is
        // open.
        viewPager.setSwipeEnabled(true);
        pagerAdapter = new WhatsNewPagerAdapter(getSupportFragmentManager(), session);
        // Reads the session, so the subclass must have set it; only an item count of exactly 1
        // switches to single-page mode.
        singlePage = session.getItemCount() == 1; //check if the adapter has just one page

        //assign adapter to the pager
        viewPager.setAdapter(pagerAdapter);
        pageIndicator.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(this);

        // The dismiss button starts transparent and removed; onPanelSlide shows it and drives its
        // alpha.
        dismissButton.setAlpha(0);
        dismissButton.setVisibility(View.GONE);

        // With one page only the ok button remains, since there is nothing to page through.
        if(singlePage)
        {
            skipButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
            doneButton.setVisibility(View.GONE);
            pageIndicator.setVisibility(View.GONE);
            okButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected final void resumeActivity()
    {
        super.resumeActivity();
        // Each resume jumps back to the first page without a scroll animation.
        viewPager.setCurrentItem(0, false);

    }

    @Override
    public final void onPanelSlide(float slideOffset)
    {
        // The first slide event after a reset disables swiping and shows dismiss; swipeLocked
        // keeps this from rerunning on every later offset.
        if(!swipeLocked)
        {
            swipeLocked = true;
            viewPager.setSwipeEnabled(false);
            dismissButton.setVisibility(View.VISIBLE);
        }
        // An offset of exactly 1 undoes the lock: swiping returns and dismiss is removed.
        if(slideOffset == 1)
        {
            viewPager.setSwipeEnabled(true);
            swipeLocked = false;
            dismissButton.setVisibility(View.GONE);
        }
        // Maps the offset around 0.5 with slope 4, and the inverse subtracts that from the raw
        // offset: at 0.25 the values are -1 and 1.25, at 0.5 they are 0 and 0.5, at 0.75 they are
        // 1 and -0.25, so dismiss and the paginator or ok button fade in opposite directions.
        double normalizedOffset = (slideOffset - 0.5) * 4.0;
        float inverseNormalizedOffset = (float) (slideOffset - normalizedOffset);
        dismissButton.setAlpha(inverseNormalizedOffset);
        if(singlePage)
        {
            okButton.setAlpha((float) normalizedOffset);
        }
        else
        {
            paginatorContainer.setAlpha((float) normalizedOffset);
        }
    }

    public final void maybeShowLocatorWalkthrough()
    {
        if(AppConfig.getConfig().getWhatsNew() != null && AppConfig.getConfig().getWhatsNew().getWalkThroughPages().size() != 0)
        {
            // Only the first configured walkthrough page is inspected, cast to
            // NewUserWhatsNewItem; the dialog appears when it is the RalveTorPage and GPS is off.
            if((((NewUserWhatsNewItem)AppConfig.getConfig().getWhatsNew().getWalkThroughPages().toArray()[0]).getName().equals("RalveTorPage")) && !LocationUtils.isGpsEnabled())
            {
                showLocationPermissionDialog();
            }
        }
    }

    public final void maybeShowLocatorWhatsNew()
    {
        if(AppConfig.getConfig().getWhatsNew() != null && AppConfig.getConfig().getWhatsNew().getWhatsNewItems().size() != 0)
        {
            // Same test against the first what's-new item, cast to OldUserWhatsNewItem.
            if((((OldUserWhatsNewItem)AppConfig.getConfig().getWhatsNew().getWhatsNewItems().toArray()[0]).getName().equals("RalveTorPage")) && !LocationUtils.isGpsEnabled())
            {
                showLocationPermissionDialog();
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state)
    {
        //stub
    }

    @Override
    public final void onPanelExpanded()
    {
        // Swiping stays off while expanded, but swipeLocked is cleared so the next slide event
        // reruns the lock branch and shows dismiss again.
        viewPager.setSwipeEnabled(false);
        swipeLocked = false;
    }

    @Override
    public final void onPermissionDenied(int permissionId, String permission)
    {
        // Denial still completes the flow; the screen is left whether or not location is granted.
        completeWhatsNew();
    }

    public final void onPermissionsDone()
    {
        completeWhatsNew();
    }

    @Override
    public final void onPanelCollapsed()
    {
        // Collapse restores swiping and clears the lock flag; dismiss visibility is left to
        // onPanelSlide.
        viewPager.setSwipeEnabled(true);
        swipeLocked = false;
    }

    @Override
    public final String getRationaleText(int requestId, String permission)
    {
        // Request id 1 with fine location is what every request in this class uses, so it gets the
        // tutorial-specific rationale.
        if(permission.equals(Manifest.permission.ACCESS_FINE_LOCATION) && requestId == 1)
        {
            return T.permissionsDetails.tutorialLocation;
        }
        return T.permissionsDetails.defaultText;
    }

    @Override
    public final String getNeverAskAgainText(int requestId, String permission)
    {
        return T.permissionsDetails.defaultTextNeverAskAgain;
    }

    /**
     * Marks the whats new as seen and opens the home screen.
     */
    protected final void completeWhatsNew()
    {
        //display the loader
        if(progressContainer != null && pinLoaderView != null)
        {
            // The loader views are null-checked so this works even if called before
            // onCreateInternal looked them up.
            progressContainer.setVisibility(View.VISIBLE);
            pinLoaderView.setVisibility(View.VISIBLE);
        }
        // Message state is recorded only when the config has what's-new data and a session exists;
        // a walkthrough marks Tutorial as checked, an upgrade clears WhatsNew.
        if(AppConfig.getConfig().getWhatsNew() != null)
        {
            if(session != null)
            {
                switch(session.getType())
                {
                    case WALKTHROUGH:
                        OneTimeMessageBusiness.checkMessage(OneTimeMessageBusiness.MessageId.Tutorial, null);
                        break;
                    case WHATS_NEW_TYPE:
                        OneTimeMessageBusiness.clearMessage(OneTimeMessageBusiness.MessageId.WhatsNew);

                        break;

                }
            }
        }
        // Both success and failure open home with the deep link and finish this activity, so the
        // lookup's outcome does not block leaving.
        RobbinsUserManager.withUser(new SimpleCallback<RobbinsAnonymousUser>(0)
        {
            @Override
            public void onResult(RobbinsAnonymousUser user)
            {
                HomeActivity.startWithDeepLink(WhatsNewActivity.this, getDeepLinking());
                WhatsNewActivity.this.finish();
            }

            @Override
            public void onFailure(ServiceError error)
            {
                HomeActivity.startWithDeepLink(WhatsNewActivity.this, getDeepLinking());
                WhatsNewActivity.this.finish();
            }
        });

    }

    @Override
    public void onClick(View view)
    {
        boolean isPanelSlidingEnabled;
        // The fragment for currentPosition is fetched up front, but only the dismiss and
        // panel-expander branches use it.
        final WhatsNewContentFragment fragment = (WhatsNewContentFragment) pagerAdapter.getFragment(currentPosition);
        if(view.getId() == R.id.skip_button)
        {
            // Skip, ok and done all finish through the location permission request, whose
            // callbacks call completeWhatsNew.
            requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, 1, this);
        }
        else if(view.getId() == R.id.dismiss_button)
        {
            // Dismiss collapses the panel, scrolls its content back to the top and turns panel
            // sliding off until the expander enables it again.
            fragment.getViews().slidingPanel.collapsePane();
            fragment.getViews().scrollView.scrollTo(0, 0);
            fragment.getViews().slidingPanel.setSlidingEnabled(false);

        }
        else if(view.getId() == R.id.ok_got_it_button)
        {
            requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, 1, this);
        }
        else if(view.getId() == R.id.done_button)
        {
            requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, 1, this);
        }
        else if(view.getId() == R.id.next_button)
        {
            viewPager.setCurrentItem(currentPosition + 1);
        }
        else if(view.getId() == R.id.panel_expander)
        {
            // The panel expands and becomes slidable only when the fragment reports read-more
            // enabled.
            isPanelSlidingEnabled = fragment.isReadMoreEnabled();
            if(isPanelSlidingEnabled)
            {
                fragment.getViews().slidingPanel.expandPane();
                fragment.getViews().slidingPanel.setSlidingEnabled(true);
            }
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {


        // On the second-to-last page the scroll offset crossfades the buttons: with 5 pages,
        // position 3 at offset 0.3 gives skip and next alpha 0.7 and done alpha 0.3.
        if(position == pagerAdapter.getCount() - 2)
        {
            if(doneButton.getVisibility() == View.GONE)
            {
                doneButton.setAlpha(0);
                doneButton.setVisibility(View.VISIBLE);
            }
            if(skipButton.getVisibility() == View.GONE)
            {
                skipButton.setVisibility(View.VISIBLE);
            }
            if(nextButton.getVisibility() == View.GONE)
            {
                nextButton.setVisibility(View.VISIBLE);
            }
            skipButton.setAlpha(1 - positionOffset);
            nextButton.setAlpha(1 - positionOffset);
            doneButton.setAlpha(positionOffset);
        }

        // Arriving on a higher page than before sets the button state outright: on the last page
        // skip and next go away and done is opaque, elsewhere done is removed.
        if(lastPosition < position)
        {
            if(position == pagerAdapter.getCount() - 1)
            {
                skipButton.setAlpha(0);
                nextButton.setAlpha(0);
                skipButton.setVisibility(View.GONE);
                nextButton.setVisibility(View.GONE);
                doneButton.setAlpha(1);
            }
            else
            {
                skipButton.setAlpha(1);
                nextButton.setAlpha(1);
                doneButton.setAlpha(0);
                doneButton.setVisibility(View.GONE);
            }
            lastPosition = position;
        }
        else if(position == pagerAdapter.getCount() - 1)
        {
            // Reached on the last page when lastPosition is not lower, so the last-page button
            // state is reapplied.
            skipButton.setAlpha(0);
            nextButton.setAlpha(0);
            doneButton.setAlpha(1);
            lastPosition = position;
            skipButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onPageSelected(int position)
    {

        currentPosition = position;
        // A location dialog is raised only when the adapter returns a fragment for the page, its
        // item name is RalveTorPage, and GPS is off.
        if(pagerAdapter.getFragment(position) != null && ((WhatsNewContentFragment) pagerAdapter.getFragment(currentPosition)).getItemName().equals("RalveTorPage") && !LocationUtils.isGpsEnabled())
        {
            showLocationPermissionDialog();

        }
    }

    /**
     * Adapter for the whats new
     */
    public static final class WhatsNewPagerAdapter extends CachedFragmentPagerAdapter
    {
        /**
         * Count and type are copied from the session at construction, so later session changes
         * don't resize the pager.
         */
        private final int pageCount;
        private com.cynovia.common.model.whatsnew.WhatsNew.WhatsNewType type;

        public WhatsNewPagerAdapter(FragmentManager fm, WhatsNewSession session)
        {
            super(fm);
            pageCount = session.getItemCount();
            type = session.getType();
        }

        @Override
        public final CharSequence getPageTitle(int position)
        {
            return "Page " + position;
        }

        @Override
        public final Fragment getItem(int position)
        {
            final int someInt = position;

            Fragment fragment = new WhatsNewContentFragment();
            Bundle args = new Bundle();
            // The position goes into the someInt argument and the type as its enum ordinal, so the
            // fragment must read both back with the same keys and enum order.
            args.putInt("someInt", someInt);
            args.putInt("type", type.ordinal());
            fragment.setArguments(args);

            return fragment;
        }


        @Override
        public final int getCount()
        {
            return pageCount;
        }

    }
}
