/*
 * Runs the home dashboard: a swipeable pager of cards, a side menu revealed by sliding the content
 * sideways, an offers badge and an optional bottom action button. A HomeController, created in
 * onCreateInternal, drives the screen by calling the package-level show and set methods, and it
 * also receives menu callbacks through HomeMenuFragment. The menu's open state is not kept in a
 * flag but read from the content container's horizontal translation. slideAnimator holds the
 * running slide so back presses can wait for it. The static start helpers build intents that reuse
 * a running instance, which then handles deep links in onNewIntent.
 */
package com.telnono.motoristphoenix.ui.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.dashboard2.DashboardPagerAdapter;
import com.telnono.motoristphoenix.model.sso.SsoProfile;
import com.telnono.motoristphoenix.service.reminders.ScheduleAlarmsBroadcastReceiver;
import com.telnono.motoristphoenix.ui.customviews.CustomBurgerView;
import com.telnono.motoristphoenix.ui.home.dashboarditems.base.DashboardItemRegistry;
import com.telnono.motoristphoenix.ui.start.MotoristWelcomeActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.customviews.PhoenixTypefaceUtils;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsState;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.sitibv.motorist.R;
import com.viewpagerindicator.CirclePageIndicator;
import app.dashboard.ActivityDashboardItem;
import app.dashboard.HomeDashboardItem;
import app.dashboard.HomeStatsDashboardItem;
import soldania.SoldaniaRepository;
import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * Created in onCreateInternal once the restart check has passed, then handed to the menu
     * fragment as its callback and to each cards adapter.
     */
    private HomeController presenter;
    private View contentContainer;
    private View menuContainer;
    private View touchDisabler;
    private CustomBurgerView burgerView;
    private TextView titleView;
    private ViewPager cardsViewPager;
    private CirclePageIndicator cardsIndicator;
    private View offersBadge;
    private TextView offersBadgeText;
    private TextView offersBadgeNumber;
    private TextView bottomButton;
    private HomeMenuFragment menuFragment;
    private DashboardPagerAdapter cardsAdapter;
    /**
     * Non-null only while a menu slide is running; the end listener in animateMenu resets it to
     * null through clearSlideAnimator.
     */
    private AnimatorSet slideAnimator;

    @Override
    protected void onCreateInternal(Bundle savedInstanceState)
    {
        super.onCreateInternal(savedInstanceState);
        // The welcome screen is started and this activity finished, and the rest of setup is
        // skipped.
        if(getIntent().hasExtra("RestartArg"))
        {
            // restart from the welcome screen
            Intent welcomeIntent = new Intent(this, MotoristWelcomeActivity.class);
            // NEW_TASK with CLEAR_TASK discards the current task, so the welcome screen starts as
            // the root of a fresh one.
            welcomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(welcomeIntent);
            finish();
            return;
        }
        presenter = new HomeController(this);
        setContentView(R.layout.activity_home);


        contentContainer = findViewById(R.id.activity_home_content_container);
        menuContainer = findViewById(R.id.activity_home_menu_container);
        touchDisabler = findViewById(R.id.activity_home_touch_disabler);
        burgerView = findViewById(R.id.activity_home_burger);
        titleView = findViewById(R.id.activity_home_title);
        cardsViewPager = findViewById(R.id.activity_home_cards_view_pager);
        cardsIndicator = findViewById(R.id.activity_home_cvps_indicator);
        offersBadge = findViewById(R.id.activity_home_offers_badge);
        offersBadgeNumber = findViewById(R.id.activity_home_offers_badge_number);
        offersBadgeText = findViewById(R.id.activity_home_offers_badge_text);
        bottomButton = findViewById(R.id.activity_home_bottom_button);
        // The menu fragment is declared in the layout, so it is looked up from the fragment
        // manager after setContentView instead of being created here.
        menuFragment = (HomeMenuFragment) getSupportFragmentManager().findFragmentById(R.id.activity_home_menu_fragment);

        // The listener consumes every touch delivered to the content container itself, so those
        // touches are not passed on to views behind it.
        contentContainer.setOnTouchListener(new TouchBlockerListener());
        touchDisabler.setOnClickListener(this);
        // The disabler is visible only while the menu is open; a tap toggles the menu through
        // onClick and a swipe toggles it through HomeSwipeListener.
        touchDisabler.setOnTouchListener(new HomeSwipeListener(this, this));
        burgerView.setOnClickListener(this);
        // 300 ms matches the slide duration set in animateMenu, so the burger icon and the content
        // move together.
        burgerView.setAnimationDuration(300);
        ViewUtils.enlargeTouchArea(burgerView, 16f);
        offersBadge.setOnClickListener(this);
        menuFragment.setCallback(presenter);
        // Passes the deep link from getDeepLinking to the presenter on first creation; intents
        // delivered later go through onNewIntent.
        presenter.checkMigrationAndRoute(getDeepLinking());

        // schedule the reminder notifications
        ScheduleAlarmsBroadcastReceiver.scheduleDailyReminders(this);

    }

    @Override
    protected void resumeActivity()
    {
        presenter.onResume();
        AdobeAnalyticsState.MotoristDashboardCards.send(
                AdobeAnalyticsHelper.createDefaultContextData()
                        .addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.Motorist));

        super.resumeActivity();
        // apply the typeface to every text view of the screen when the comic sans option is on
        if(PhoenixTypefaceUtils.comicSansFont)
        {
            // Walks the whole view tree under the content root; TypefaceApplier changes only
            // MGTextView instances.
            ViewUtils.forEachView(findViewById(android.R.id.content), new TypefaceApplier());
        }

        if(getIntent().getBooleanExtra("LoginErrorArg", false))
        {
            // Removing the extra makes the login error dialog appear once per intent instead of on
            // every later resume.
            getIntent().removeExtra("LoginErrorArg");
            DialogUtils.showMessage(this, T.melvetoAlerts.errorLoginAgain);
            SoldaniaRepository.synchronizeRoutes(null);
        }
    }

    @Override
    protected void pause()
    {
        presenter.onPause();
        super.pause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            // Request code 8 is acted on only when the result is OK and the registry still has a
            // pending item, which is then bound to this activity; other codes are ignored here.
            case 8:
            {
                if (resultCode == Activity.RESULT_OK && DashboardItemRegistry.getPendingItem() != null)
                {
                    DashboardItemRegistry.getPendingItem().bindToActivity(this);
                }
                break;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        presenter.processDeepLink(getDeepLinking());
    }

    @Override
    public void onBackPressed()
    {
        // Back closes an open menu only when no slide is running; during a slide, or with the menu
        // closed, it falls through to the default behaviour.
        if(isMenuOpen() && (slideAnimator == null || !slideAnimator.isRunning()))
        {
            toggleMenu();
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        // The burger and the touch disabler both toggle; the bottom button gets this listener only
        // in setBottomButton, when an item is present.
        if(id == R.id.activity_home_burger || id == R.id.activity_home_touch_disabler)
        {
            toggleMenu();
        }
        else if(id == R.id.activity_home_bottom_button)
        {
            presenter.forcePendingAction();
        }
        else if(id == R.id.activity_home_offers_badge)
        {
            presenter.onMyOffersSelected();
        }
    }

    public void showProfile(SsoProfile ssoProfile)
    {
        menuFragment.showProfile(ssoProfile);
        String welcomeMessage = T.dashboard.welcomeBack;
        // The welcome-back text is a format string filled in with the profile's first name.
        welcomeMessage = StringUtils.format(welcomeMessage, ssoProfile.getFirstName());
        titleView.setText(welcomeMessage);
    }

    public void showLoggedOut()
    {
        menuFragment.showLoggedOut();
        titleView.setText(T.dashboard.welcome);
    }

    void showWelcome()
    {
        menuFragment.hideProfile();
        titleView.setText(T.dashboard.welcome);
    }

    void setCards(List<HomeDashboardItem> cards)
    {
        // Fragments of the previous adapter are cleared before a new adapter replaces it.
        if(cardsAdapter != null)
        {
            cardsAdapter.clearFragments();
        }
        cardsAdapter = new DashboardPagerAdapter(getSupportFragmentManager(), cards, presenter);
        cardsViewPager.setAdapter(cardsAdapter);
        cardsIndicator.setViewPager(cardsViewPager);
        // Integer division picks the limit: 5 cards give 5/2 = 2, not above 2, so 1 page; 6 cards
        // give 3, so 3 pages are kept on each side.
        cardsViewPager.setOffscreenPageLimit(cards.size() / 2 > 2 ? 3 : 1);
    }

    void setMenuItems(ArrayList<HomeStatsDashboardItem> menuItems)
    {
        menuFragment.setDrawerItems(menuItems);
    }

    @SuppressLint("SetTextI18n")
    void showOffersBadge(int offersCount)
    {
        offersBadgeText.setText(T.dashboardCards.alertDashboardOffer);
        offersBadgeNumber.setText(Integer.toString(offersCount));
        // The texts are updated on every call, but the slide-in runs only while the badge is not
        // yet visible.
        if(offersBadge.getVisibility() != View.VISIBLE)
        {
            // The animator reads the badge width, so it is queued through runAfterLayout instead
            // of running immediately.
            ViewUtils.runAfterLayout(offersBadge, new OffersBadgeAnimator(this, true));
        }

    }

    void hideOffersBadge()
    {
        if(offersBadge.getVisibility() == View.VISIBLE)
        {
            ViewUtils.runAfterLayout(offersBadge, new OffersBadgeAnimator(this, false));
        }

    }

    void setBottomButton(ActivityDashboardItem dashboardItem)
    {
        View bottomButtonContainer = findViewById(R.id.activity_home_bottom_button_container);
        // A null item hides the container as INVISIBLE, which keeps its space in the layout,
        // unlike GONE.
        if(dashboardItem != null)
        {
            bottomButton.setText(dashboardItem.getTitle());
            bottomButton.setTextColor(getResources().getColor(dashboardItem.getPriority()));
            bottomButton.setBackgroundTintList(
                    ColorStateList.valueOf(getResources().getColor(dashboardItem.getIconRes())));
            bottomButton.setOnClickListener(this);
            bottomButtonContainer.setVisibility(View.VISIBLE);
        }
        else
        {
            bottomButtonContainer.setVisibility(View.INVISIBLE);
        }
    }

    public void setCardPage(int position, boolean smoothScroll)
    {
        cardsViewPager.setCurrentItem(position, smoothScroll);
    }

    public void closeMenu(final MenuCloseCallback callback)
    {
        // With the menu already closed, the callback runs at once and synchronously, and no
        // animation starts.
        if(!isMenuOpen())
        {
            if(callback != null)
            {
                callback.onMenuClosed();
            }
            return;
        }
        animateMenu(false, callback);
        // The disabler is hidden as soon as the close slide starts, not when it ends.
        touchDisabler.setVisibility(View.GONE);
    }

    /**
     * These static package-level accessors let the slide listener and OffersBadgeAnimator reach
     * private fields.
     */
    static void clearSlideAnimator(HomeActivity activity)
    {
        activity.slideAnimator = null;
    }

    static HomeMenuFragment getMenuFragment(HomeActivity activity)
    {
        return activity.menuFragment;
    }

    static View getOffersBadge(HomeActivity activity)
    {
        return activity.offersBadge;
    }

    public void toggleMenu()
    {
        // Menu analytics are sent only on the opening branch; closing sends nothing here.
        if(isMenuOpen())
        {
            closeMenu(null);
        }
        else
        {
            AdobeAnalyticsState.MotoristMenu.send(
                    AdobeAnalyticsHelper.createDefaultContextData()
                     .addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.Motorist)
            );
            openMenu();
        }
    }

    private void openMenu()
    {
        // The guard keeps the open slide from restarting once the content has moved.
        if(!isMenuOpen())
        {
            animateMenu(true, null);
            touchDisabler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The listener clears the field, updates screen tracking and runs the callback when one is
     * given.
     */
    private void animateMenu(boolean open, MenuCloseCallback callback)
    {
        // The field is assigned before a local ObjectAnimator with the same name is declared, so
        // the lines below use this.slideAnimator for the set and the bare name for the single
        // translation. Example with a 280 px menu: opening animates translationX from 0 to 280,
        // and closing from 280 to 0.
        slideAnimator = new AnimatorSet();
        Animator burgerAnimator = burgerView.prepareAnimation(open);
        float from = open ? 0f : menuContainer.getWidth();
        float to = open ? menuContainer.getWidth() : 0;
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(contentContainer, View.TRANSLATION_X, from, to);

        this.slideAnimator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                HomeActivity activity = HomeActivity.this;
                clearSlideAnimator(activity);
                // Screen tracking is turned on when the finished slide opened the menu and off
                // when it closed it.
                getMenuFragment(activity).setTrackScreen(open);
                if(callback != null)
                {
                    callback.onMenuClosed();
                }
            }
        });
        this.slideAnimator.playTogether(burgerAnimator, slideAnimator);
        this.slideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        this.slideAnimator.setDuration(300);
        this.slideAnimator.start();
    }

    private boolean isMenuOpen()
    {
        // Any non-zero offset counts as open, including positions in the middle of a slide, which
        // is why callers also check slideAnimator.
        return contentContainer.getTranslationX() != 0f;
    }

    private static Intent createIntent(Context context)
    {
        Intent intent = new Intent(context, HomeActivity.class);
        // SINGLE_TOP with CLEAR_TOP removes activities above an existing home instance and
        // delivers the intent to it through onNewIntent instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static void start(Activity activity)
    {
        Intent intent = createIntent(activity);
        activity.startActivity(intent);
    }

    public static void startWithDeepLink(Activity activity, DeepLinking deepLinking)
    {
        // A null deep link starts the screen without the DeepLinking extra.
        if (deepLinking == null)
        {
            start(activity);
            return;
        }
        Intent intent = createIntent(activity);
        intent.putExtra("DeepLinking", deepLinking);
        activity.startActivity(intent);
    }

    public static void startWithLoginError(Activity activity)
    {
        Intent intent = createIntent(activity);
        // resumeActivity reads this flag, shows the login error and then removes it.
        intent.putExtra("LoginErrorArg", true);
        activity.startActivity(intent);
    }

    /**
     * closeMenu runs it after the close slide, or at once when the menu is already closed;
     * animateMenu's listener would also call it after opening, but openMenu passes null.
     */
    public interface MenuCloseCallback
    {
        void onMenuClosed();
    }
}
