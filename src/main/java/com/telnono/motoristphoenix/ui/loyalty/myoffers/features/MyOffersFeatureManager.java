/*
 * Shared base for the offers screen managers. It binds the tab buttons and pager from the
 * activity's layout, routes tab clicks to overridable hooks and installs page sections. After each
 * showOffers it checks for a pending deep link. A shop link opens the matching shop item. A
 * loyalty link opens the matching loyalty item or, if none is listed, requests the card's active
 * promotions; DeepLinkOffersCallback then calls handleLink, which merges them and, through
 * OfferRefreshCallback and the link-handled flag, triggers at most one refreshOffers.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffers.features;

import android.view.View;
import android.widget.Button;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.model.loyalty.LoyaltyOffer;
import com.telnono.motoristphoenix.model.loyalty.SolUser;
import com.telnono.motoristphoenix.model.obvenex.ShopOffer;
import com.telnono.motoristphoenix.service.loyalty.listactivepromotions.LoyaltyListActivePromotionsParam;
import com.telnono.motoristphoenix.ui.loyalty.myoffers.MyOffersActivity;
import com.telnono.motoristphoenix.ui.loyalty.myoffers.adapters.AbstractOfferViewItem;
import com.cynovia.common.T;
import com.cynovia.common.model.urbanairship.DeepLinkType;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.customviews.NonSwipeableViewPager;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import config.AppConfig;
import app.loyalty4.OfferUtils;
import app.loyalty4.SolLoyaltyService;
import app.offers.pager.OfferSection;
import app.offers.pager.OffersPagerAdapter;
import request2.StringHolder;

public abstract class MyOffersFeatureManager implements View.OnClickListener {

    protected MyOffersActivity activity;
    protected View buttonsContainer;
    protected View loaderView;
    protected Button allButton;
    protected Button shopButton;
    protected Button loyaltyButton;
    protected NonSwipeableViewPager offersPager;
    private OffersPagerAdapter offersAdapter;

    /**
     * Set once by OfferRefreshCallback and never reset, so the deep-link merge refreshes at most
     * once per manager.
     */
    private boolean linkHandled = false;

    /**
     * initViews runs inside the constructor. Subclass overrides therefore see the base fields set
     * but their own fields still at default values.
     */
    public MyOffersFeatureManager(final MyOffersActivity activity) {
        this.activity = activity;
        initViews();
    }

    /**
     * Must run before any other method, because showLoader, showOffers and setOffersType all use
     * the views and adapter set here. No findViewById result is null-checked, so the layout must
     * contain all six ids.
     */
    protected void initViews() {
        this.buttonsContainer = activity.findViewById(R.id.my_offers_buttons_container);
        this.allButton = (Button) activity.findViewById(R.id.my_offers_all_button);
        this.shopButton = (Button) activity.findViewById(R.id.my_offers_shop_button);
        this.loyaltyButton = (Button) activity.findViewById(R.id.my_offers_loyalty_button);
        this.offersPager = (NonSwipeableViewPager) activity.findViewById(R.id.offers_view_pager);
        this.loaderView = activity.findViewById(R.id.loader_view);

        offersAdapter = new OffersPagerAdapter(activity);
        offersPager.setAdapter(offersAdapter);

        allButton.setText(T.myOffersList.tabAllOffers);
        shopButton.setText(T.myOffersList.tabObveNex);
        loyaltyButton.setText(T.myOffersList.tabLoyalty);
        allButton.setOnClickListener(this);
        shopButton.setOnClickListener(this);
        loyaltyButton.setOnClickListener(this);
    }

    public abstract void loadOffers();

    public abstract void refreshOffers();

    public abstract void checkSignInAndLoad();

    /**
     * The loader and pager are never visible together. true shows the loader and removes the pager
     * from layout, and false does the reverse.
     */
    public void showLoader(final boolean visible) {
        loaderView.setVisibility(visible ? View.VISIBLE : View.GONE);
        offersPager.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * pageItems may be null; the loyalty manager passes null when it has nothing to show, and it
     * goes to the adapter unchanged.
     */
    protected void showOffers(final List<OfferSection> pageItems) {
        offersAdapter.setSections(pageItems);

        // The deep link is checked on every call, so it stays pending until a match clears it. An
        // unmatched shop link is tried again on the next showOffers.
        DeepLinking linking = activity.getDeepLinking();
        if (linking != null) {
            if (linking.getType() == DeepLinkType.ShopOfferDetails) {
                // The labelled break leaves both loops at the first match, so only one item opens
                // even if several share the uid.
                sections:
                for (OfferSection section : offersAdapter.getSections()) {
                    for (AbstractOfferViewItem item : section.getItems()) {
                        if (item.getListItemType() != AbstractOfferViewItem.ListItemType.SHOP_OFFER_LIST_ITEM) {
                            continue;
                        }

                        ShopOffer shopOffer = (ShopOffer) item.getOffer();
                        String parameter = linking.getParameter();
                        // The uid is compared as text with the link parameter. For example, uid 42
                        // matches "42" but not "042".
                        if (String.valueOf(shopOffer.getUid()).equals(parameter)) {
                            item.openFromDeepLink(activity);
                            activity.clearDeepLink();
                            break sections;
                        }
                    }
                }
            }
            if (linking.getType() == DeepLinkType.LoyaltyOfferDetails) {
                for (OfferSection section : offersAdapter.getSections()) {
                    for (AbstractOfferViewItem item : section.getItems()) {
                        if (item.getListItemType() != AbstractOfferViewItem.ListItemType.LOYALTY_OFFER_LIST_ITEM) {
                            continue;
                        }
                        LoyaltyOffer shopOffer = (LoyaltyOffer) item.getOffer();
                        String parameter = linking.getParameter();
                        if (String.valueOf(shopOffer.getPromotionId()).equals(parameter)) {
                            item.openFromDeepLink(activity);
                            activity.clearDeepLink();
                            // Returning skips the promotions request below once the offer has
                            // opened from the current list.
                            return;
                        }
                    }
                }
                // When the loyalty offer is not in the shown list, the service is asked for the
                // card's active promotions and DeepLinkOffersCallback decides. With no loyalty
                // user, nothing is requested and the link stays pending.
                SolUser solUser = MotoristConfig.solUser;
                if (solUser != null) {
                    StringHolder holder = new StringHolder();
                    holder.setValue(solUser.getCardIdLong());
                    String password = MotoristConfig.solUser.getPassword();
                    String uId = MotoristConfig.solUser.getUaUserId();
                    String brand = AppConfig.currentMarket.getCountryCode();
                    LoyaltyListActivePromotionsParam param = new LoyaltyListActivePromotionsParam();
                    param.setCardId(holder.getValue());
                    SolLoyaltyService.listActivePromotions(param, new DeepLinkOffersCallback(this, linking));
                }
            }
        }
    }

    /**
     * Merges and refreshes only if some offer that carries a promotion has an id equal to the link
     * parameter; otherwise it shows the error dialog. A null parameter makes par.equals throw, and
     * the catch turns that into the same dialog. The merge receives a copy of the list.
     */
    void handleLink(final DeepLinking linking, final List<LoyaltyOffer> loyaltyList) {
        try {
            String par = linking.getParameter();
            boolean hasOffer = false;
            for (LoyaltyOffer offer : loyaltyList) {
                if (offer.getSmartOnlinePromotion() != null && par.equals(offer.getPromotionId())) {
                    hasOffer = true;
                    break;
                }
            }
            if (hasOffer) {
                OfferUtils.mergeAndUpdateOffers(new OfferRefreshCallback(this), new ArrayList<>(loyaltyList));
            } else {
                showUnknownError();
            }
        } catch (Exception exception) {
            showUnknownError();
        }
    }

    /**
     * Final, so every manager shows the same cancelable error dialog with OK on the negative
     * button and no positive button text.
     */
    public final void showUnknownError() {
        GenericDialogParam genericDialogParam = new GenericDialogParam();
        genericDialogParam.setDialogTitle(T.generalAlerts.titleAlertUnknownError);
        genericDialogParam.setDialogText(T.generalAlerts.textAlertUnknownError);
        genericDialogParam.setDialogNegativeButtonText(T.generalAlerts.alertButtonOk);
        genericDialogParam.setDialogPositiveButtonText(null);
        genericDialogParam.setCancelable(Boolean.TRUE);
        Objects.toString(activity);
        new Exception();
        DialogUtils.showDefaultDialog(activity, genericDialogParam, null);
    }

    @Override
    public void onClick(final View v) {
        // Clicks are dispatched by view id, and any other view's click is ignored.
        int id = v.getId();
        if (id == R.id.my_offers_all_button) {
            showAllOffers();
        } else if (id == R.id.my_offers_loyalty_button) {
            showLoyaltyOffers();
        } else if (id == R.id.my_offers_shop_button) {
            showObveNex();
        }
    }

    /**
     * The default tab hooks do nothing, so a manager that hides the tabs does not need to override
     * them.
     */
    protected void showObveNex() {
        // do nothing
    }

    protected void showLoyaltyOffers() {
        // do nothing
    }

    protected void showAllOffers() {
        // do nothing
    }

    /**
     * Only OfferRefreshCallback uses this pair, to refresh at most once per manager.
     */
    boolean isLinkHandled() {
        return linkHandled;
    }

    void markLinkHandled() {
        linkHandled = true;
    }
}
