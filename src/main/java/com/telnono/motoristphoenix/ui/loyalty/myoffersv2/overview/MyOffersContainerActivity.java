/*
 * Hosts the My Offers screen: a view pager of offer fragments with up to three tab buttons (shop
 * offers, loyalty, HTML), a no-connection header and a loader. It creates an
 * OffersOverviewPresenter, binds the views and sets the tab labels, then passes the intent extras
 * and any deep link to that presenter. The presenter calls back into the protected and public
 * methods here to select tabs, show or hide the tab buttons, and toggle the loader. The tab
 * buttons show selection by being disabled.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffersv2.overview;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.cynovia.common.T;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.customviews.NonSwipeableViewPager;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public class MyOffersContainerActivity extends BaseActionBarActivity implements View.OnClickListener {
    public static final int DEFAULT_TAB = 0;

    private NonSwipeableViewPager viewPager;
    private MGTextView            obveNexButton;
    public  OffersOverviewPresenter presenter;
    private MGTextView            driversClubButton;
    private MGTextView noConnectionHeader;
    private OffersPagerAdapter    pagerAdapter;
    private View                  loaderView;
    private MGTextView            htmlButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_offers_v2;
    }

    @Override
    protected void onCreateInternal(Bundle state) {
        super.onCreateInternal(state);
        presenter = new OffersOverviewPresenter(this);

        topBar.setBackgroundColor(Color.WHITE);

        viewPager = (NonSwipeableViewPager) findViewById(R.id.offers_view_pager);
        noConnectionHeader = (MGTextView) findViewById(R.id.offers_no_connection_header);
        obveNexButton = (MGTextView) findViewById(R.id.shop_offers_button);
        driversClubButton = (MGTextView) findViewById(R.id.drivers_club_button);
        htmlButton = (MGTextView) findViewById(R.id.html_button);
        loaderView = findViewById(R.id.loader_view);
        htmlButton.setText(T.myOffersList.html5TabTitle);
        obveNexButton.setText(T.myOffersList.tabObveNex);
        driversClubButton.setText(T.myOffersList.tabLoyalty);
        setScreenTitles(T.myOffersList.titleMyOffers, null);

        pagerAdapter = new OffersPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        obveNexButton.setOnClickListener(this);
        htmlButton.setOnClickListener(this);
        driversClubButton.setOnClickListener(this);

        // Starts with the shop offers button marked as selected; this changes the buttons only,
        // not the pager page.
        updateTabs(TabType.ObveNex);
        showNoInternetHeaderIfNoNetwork(noConnectionHeader);

        Bundle extra = getIntent().getExtras();
        presenter.handleInitialLoad(extra);
    }

    /**
     * Hides the whole tab strip and gives the top bar a bottom line instead of its plain white
     * background.
     */
    protected void hideObveNexButtons() {
        findViewById(R.id.shop_offers_buttons_container).setVisibility(View.GONE);
        topBar.setBackgroundResource(R.drawable.background_white_bottom_line);
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
    }

    @Override
    protected void handleDeepLink(DeepLinking deepLinking) {
        this.presenter.handleDeepLink(deepLinking);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.shop_offers_button) {
            presenter.refreshObveNex();
        } else if (id == R.id.drivers_club_button) {
            presenter.onShown();
        } else if (id == R.id.html_button) {
            presenter.showLoadingDone();
        }
    }

    /**
     * Each select method keeps three things in step: button states, pager page and the adapter's
     * selected tab.
     */
    protected void selectObveNexTab() {
        updateTabs(TabType.ObveNex);
        viewPager.setCurrentItem(0);
        pagerAdapter.selectTab(TabType.ObveNex);
    }

    protected void selectLoyaltyTab() {
        updateTabs(TabType.Loyalty);
        viewPager.setCurrentItem(1);
        pagerAdapter.selectTab(TabType.Loyalty);
    }

    protected void selectHtmlTab() {
        updateTabs(TabType.HtmlContainer);
        viewPager.setCurrentItem(pagerAdapter.getCount());
        pagerAdapter.selectTab(TabType.HtmlContainer);
    }

    /**
     * The selected tab's button is disabled and the other two are enabled, so the current tab
     * cannot be tapped again.
     */
    protected void updateTabs(TabType tabType) {
        obveNexButton.setEnabled(!TabType.ObveNex.equals(tabType));
        driversClubButton.setEnabled(!TabType.Loyalty.equals(tabType));
        htmlButton.setEnabled(!TabType.HtmlContainer.equals(tabType));
    }

    public void hideLoader() {
        loaderView.setVisibility(View.GONE);
    }

    public void showHtmlButton() {
        htmlButton.setVisibility(View.VISIBLE);
    }

    public void showLoader() {
        loaderView.setVisibility(View.VISIBLE);
    }

    public void showLoyaltyButton() {
        driversClubButton.setVisibility(View.VISIBLE);
    }

    protected enum TabType {
        ObveNex,
        Loyalty,
        HtmlContainer
    }
}
