/*
 * Base walkthrough screen: onCreateInternal binds the pager, indicator and buttons, routes all
 * clicks to onClick, sets the primary label, then calls prepareContent before setupViewPager. It
 * starts with the single primary button visible and the login and register pair hidden;
 * enableAuthenticationButtons shows or hides that pair with the subclass's titles. Subclasses
 * supply the label, the pages and the primary action, and can open the deck on its last page.
 * Network state is shown through the no-internet header on resume and through the connectivity
 * callbacks.
 */
package com.telnono.motoristphoenix.ui.tutorial;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cynovia.common.T;
import com.cynovia.common.model.global.config.CommonWalkthrough;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.customviews.NonSwipeableViewPager;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.common.util.NoInternetViews;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;
import com.viewpagerindicator.TitlePageIndicator;

import tutorial.WalkthroughPagerAdapter;

import java.util.List;

public abstract class CommonTutorialActivity extends BaseActionBarActivity implements View.OnClickListener {

    protected View layoutContainer;

    protected View pagerContainer;

    protected View bottomLayout;

    /**
     * True keeps the login and register buttons in place on every page; a subclass that clears it
     * slides them in on the last page only.
     */
    protected boolean alwaysShowButtons = true;

    protected PhoenixTextViewLoading oneButton;

    protected PhoenixTextViewLoading leftButton;

    protected PhoenixTextViewLoading rightButton;

    protected LinearLayout buttonsContainer;

    protected NonSwipeableViewPager viewPager;

    protected ImageView tutorialBackButton;

    protected TitlePageIndicator titleIndicator;

    /**
     * Null until setupViewPager runs, so getPagerAdapter() returns null before onCreateInternal
     * has reached that call.
     */
    protected WalkthroughPagerAdapter adapter;

    protected ViewGroup bottomContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_tutorial;
    }

    @Override
    protected void onCreateInternal(final Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        this.layoutContainer = findViewById(R.id.layout_container);
        this.pagerContainer = findViewById(R.id.tutorial_pager_container);
        this.bottomLayout = findViewById(R.id.tutorial_bottom_layout);
        this.oneButton = (PhoenixTextViewLoading) findViewById(R.id.tutorial_one_button);
        this.leftButton = (PhoenixTextViewLoading) findViewById(R.id.tutorial_left_button);
        this.rightButton = (PhoenixTextViewLoading) findViewById(R.id.tutorial_right_button);
        this.buttonsContainer = (LinearLayout) findViewById(R.id.tutorial_buttons_container);
        this.viewPager = (NonSwipeableViewPager) findViewById(R.id.tutorial_view_pager);
        this.tutorialBackButton = (ImageView) findViewById(R.id.tutorial_back_button);
        ((MGTextView) findViewById(R.id.button_separator_text)).setText(T.paymentsWalkthrough.paymentsWalkthroughSeparatorLabel);
        // backButton comes from the base activity and is shown as a close icon here; tutorialBackButton
        // is this layout's own back control.
        this.backButton.setImageResource(R.drawable.close_tapbar);
        this.bottomContainer = (ViewGroup) findViewById(R.id.tutorial_bottom_container);
        this.oneButton.setOnClickListener(this);
        this.leftButton.setOnClickListener(this);
        this.rightButton.setOnClickListener(this);
        this.tutorialBackButton.setOnClickListener(this);
        this.titleIndicator = (TitlePageIndicator) findViewById(R.id.titles);
        // Left and right start blank and stay blank until enableAuthenticationButtons(true) gives
        // them their titles.
        this.leftButton.setText("");
        this.rightButton.setText("");
        this.oneButton.setText(getPrimaryButtonLabel());
        // prepareContent runs first so that anything it sets up is ready when setupViewPager calls
        // getWalkthroughs().
        prepareContent();
        setupViewPager();
        this.viewPager.setSwipeEnabled(true);
        // Start state: only the primary button; the login and register pair is hidden until a
        // subclass turns it on.
        this.buttonsContainer.setVisibility(View.GONE);
        this.oneButton.setVisibility(View.VISIBLE);
        // Jumps to the last index only when the pager has pages: with 4 walkthroughs it opens on
        // item 3, while a null or empty adapter leaves the pager where it is.
        if (shouldSkipWalkthrough() && this.viewPager.getAdapter() != null && this.viewPager.getAdapter().getCount() > 0) {
            this.viewPager.setCurrentItem(this.viewPager.getAdapter().getCount() - 1);
        }
    }

    /** Fills the pager with the walkthrough pages and binds the title indicator to it. */
    protected void setupViewPager() {
        this.adapter = new WalkthroughPagerAdapter(this);
        this.adapter.setWalkthroughs(getWalkthroughs());
        this.viewPager.setAdapter(this.adapter);

        this.titleIndicator = (TitlePageIndicator) findViewById(R.id.titles);
        this.titleIndicator.setViewPager(this.viewPager);
    }

    /**
     * Shows the login and register buttons (left and right, labelled by the subclass) under the
     * primary button, or hides them again.
     */
    protected final void enableAuthenticationButtons(final boolean enabled) {
        // Passing false clears both labels as well as hiding the container; the titles are empty
        // unless a subclass overrides the getters.
        this.leftButton.setText(enabled ? getLoginButtonTitle() : "");
        this.rightButton.setText(enabled ? getRegisterButtonTitle() : "");
        this.buttonsContainer.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    protected String getLoginButtonTitle() {
        return "";
    }

    protected String getRegisterButtonTitle() {
        return "";
    }

    /**
     * Default does nothing; subclasses override it to act on the left button.
     */
    public void onLoginClicked() {
    }

    public void onRegisterClicked() {
    }

    /** True to open the deck on its last page. */
    protected boolean shouldSkipWalkthrough() {
        return false;
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        // Checked again on every resume, so the header matches the network state at that moment as
        // well as reacting to the connectivity callbacks.
        showNoInternetHeaderIfNoNetwork(findViewById(android.R.id.content));
    }

    protected abstract String getPrimaryButtonLabel();

    protected abstract void prepareContent();

    protected abstract List<CommonWalkthrough> getWalkthroughs();

    /**
     * The primary button, the login (left) and register (right) buttons and the tutorial back
     * button act here.
     */
    @Override
    public void onClick(final View v) {
        int id = v.getId();
        if (id == R.id.tutorial_one_button) {
            this.onOneButtonClicked();
        } else if (id == R.id.tutorial_left_button) {
            onLoginClicked();
        } else if (id == R.id.tutorial_right_button) {
            onRegisterClicked();
        } else if (id == R.id.tutorial_back_button) {
            // The in-layout back arrow acts exactly like the system back key.
            onBackPressed();
        }
    }

    /**
     * Called for taps on the single primary button.
     */
    protected abstract void onOneButtonClicked();

    /**
     * Exposes the pager and its adapter to other classes.
     */
    public final WalkthroughPagerAdapter getPagerAdapter() {
        return this.adapter;
    }

    public final NonSwipeableViewPager getViewPager() {
        return this.viewPager;
    }

    @Override
    public final void onConnected() {
        NoInternetViews.hideNoInternet(findViewById(android.R.id.content));
    }

    @Override
    public final void onDisconnected() {
        NoInternetViews.showNoInternetClickable(findViewById(android.R.id.content));
    }
}
