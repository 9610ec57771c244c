/*
 * Drives the loyalty overview fragment. loadData and register each start a fresh LionDataLoader
 * with this presenter as listener. The loader calls onDataLoaded when rewards and transactions are
 * usable, or loadIfMissing when both loads finished without them. onDataLoaded caches the data,
 * pushes it to the fragment and then syncs the account to show partner rewards. Offer taps,
 * activation results and pop-up reward choices arrive through the implemented listener interfaces
 * and end in fragment updates, loyalty business calls, analytics events or new activities.
 */
package lion;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import callback.BaseCallback;
import callback.DataCallback;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.loyalty.lion.DynamoPartner;
import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;
import com.telnono.motoristphoenix.model.loyalty.lion.LionRewardsAndOffers;
import com.telnono.motoristphoenix.model.loyalty.lion.LionTransaction;
import com.telnono.motoristphoenix.model.loyalty.lion.LionTransactions;
import com.telnono.motoristphoenix.ui.loyalty.lion.LionHelpCenterActivity;
import com.telnono.motoristphoenix.ui.loyalty.lion.details.LionFuelRewardInfoActivity;
import com.telnono.motoristphoenix.ui.loyalty.lion.details.LionOfferDetailActivity;
import com.telnono.motoristphoenix.ui.loyalty.lion.loyaltycard.GoPlusCardLoyaltyActivity;
import com.telnono.motoristphoenix.ui.loyalty.lion.loyaltycard.LionOfferActivationManager;
import com.telnono.motoristphoenix.ui.loyalty.lion.offerslist.LionRewardsAndOffersActivity;
import com.telnono.motoristphoenix.ui.loyalty.lion.overview.LionOverviewFragment;
import com.telnono.motoristphoenix.ui.loyalty.lion.transactions.LionTransactionHistoryActivity;
import com.telnono.motoristphoenix.ui.loyalty.lion.utils.LionDialogUtils;
import com.telnono.motoristphoenix.ui.loyalty.lion.utils.LionOfferTracker;
import com.telnono.motoristphoenix.ui.webview.MotoristWebViewActivity;
import com.cynovia.common.T;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.util.DialogBuilder;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsEvent;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.common.util.googleanalitics.GAEvent;
import error.ServiceError;
import loyalty.lion.LionOfferListener;
import loyalty.lion2.LionLoyaltyBusiness;
import app.ui.util.NetworkMonitor;
import base.BasePresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Lion overview presenter.
 */
public final class LionOverviewPresenter extends BasePresenter implements LionOfferListener, LionDialogUtils.RewardDialogListener, LionDataLoader.OverviewListener
{
    /**
     * Fragment that receives all display calls; its activity is the context for each started
     * screen.
     */
    private LionOverviewFragment view;
    /**
     * Null until the first delivery. While it is null, loadData and register show the loading
     * state, and loadIfMissing shows the connection error.
     */
    private LionRewardsAndOffers rewards;
    /**
     * First element of the delivered transaction list, or null when that list is null or empty.
     * loadIfMissing also treats null here as missing data.
     */
    private LionTransaction latestTransaction;

    public LionOverviewPresenter(final LionOverviewFragment fragment) {
        this.view = fragment;
    }

    /**
     * Handles a choice in the surprise reward dialog. A visit-boost reward is removed from the
     * business layer's offers and activated with no callback. The offer then leaves the pop-up
     * list, and the fragment tagged SurpriseRewardDialogTag is removed with
     * commitAllowingStateLoss, which does not throw after the state has been saved. Only
     * non-visit-boost rewards show the remaining pop-ups right away.
     */
    @Override
    public final void onRewardSelected(final LionOffer offer) {
        if (offer.isVisitBoostReward()) {
            LionLoyaltyBusiness.getInstance().removeOffer(offer);
            LionLoyaltyBusiness.getInstance().activateOffer(offer, null);
        }
        this.rewards.removePopUpReward(offer);
        final Fragment fragment = this.view;
        final FragmentTransaction beginTransaction = fragment.getFragmentManager().beginTransaction();
        beginTransaction.remove(fragment.getFragmentManager().findFragmentByTag("SurpriseRewardDialogTag"));
        beginTransaction.commitAllowingStateLoss();
        if (!offer.isVisitBoostReward()) {
            this.view.showPopUpReward(this.rewards);
        }
    }

    /**
     * Chooses one action by offer state, checked in this order: expired is tracked and shows the
     * expired dialog, activated opens the loyalty card screen, and activatable is activated only
     * when online and otherwise reports an error. An offer that matches none of these does
     * nothing.
     */
    @Override
    public final void onOfferActionClicked(final LionOffer offer) {
        if (offer.isExpired()) {
            LionOfferTracker.trackOfferExpired(offer);
            this.view.showOfferExpiredDialog();
        }
        else if (offer.isActivated()) {
            AdobeAnalyticsEvent.ScanCard.send(AdobeAnalyticsHelper.createCustomContextDataMap(AdobeCustomContextKey.ScanType, AdobeCustomContextValue.Rewards));
            final BaseActivity baseActivity = this.view.getBaseActivity();
            baseActivity.startActivity(new Intent(baseActivity, GoPlusCardLoyaltyActivity.class));
        }
        else if (offer.isActivatable()) {
            if (NetworkMonitor.isConnected()) {
                // The analytics event, keyed by the offer id, is sent before the activation
                // request.
                AdobeAnalyticsEvent.OfferActivated.send(new AdobeAnalyticsHelper.ContextDataMap().addContextDataItem(AdobeCustomContextKey.OfferName.actionName(), offer.getId()).addContextDataItem(AdobeCustomContextKey.OffertType, AdobeCustomContextValue.FuelRewards));
                LionLoyaltyBusiness.getInstance().activateOffer(offer, null);
            }
            else if (offer.isActivated()) {
                this.view.showDeactivationError();
            }
            else {
                this.view.showActivationError();
            }
        }
    }

    /**
     * On success, a visit-boost offer triggers a reload of the conditional fuel reward, and the
     * pop-ups are shown again when the reload completes. On failure, the error matches the offer's
     * current state: a deactivation error if it still reads as activated, an activation error
     * otherwise. The rewards adapter is refreshed in every case.
     */
    @Override
    public final void onOfferUpdated(final LionOffer offer, final boolean success) {
        if (success) {
            if (offer.isVisitBoostReward() && this.rewards.getConditionalFuelReward() != null) {
                LionLoyaltyBusiness.getInstance().loadOffer(new LionOffer(this.rewards.getConditionalFuelReward()), new DataCallback() {
                    @Override
                    public final void onData(final Object o) {
                        // Reads the cached rewards when the reload completes and ignores the
                        // loaded result, so it flags whatever conditional fuel reward the
                        // presenter holds at that moment.
                        LionOverviewPresenter.getRewards(LionOverviewPresenter.this).getConditionalFuelReward().setShouldAnimateVisitBoostMedal(true);
                        LionOverviewPresenter.getView(LionOverviewPresenter.this).showPopUpReward(LionOverviewPresenter.getRewards(LionOverviewPresenter.this));
                    }
                });
            }
        }
        else if (offer.isActivated()) {
            this.view.showDeactivationError();
        }
        else {
            this.view.showActivationError();
        }
        this.view.refreshRewardsAdapter();
    }

    public final void openOfferDetails(final LionOffer offer) {
        LionOfferDetailActivity.start(this.view.getActivity(), offer);
    }

    /**
     * Because the cached fields outlive each loader, a failed reload after a successful one keeps
     * the earlier content and shows no error.
     */
    public final void loadIfMissing() {
        if (this.latestTransaction == null || this.rewards == null) {
            this.view.showConnectionError();
        }
    }

    /**
     * Can run several times for one loader, since the loader delivers again on every update that
     * still passes its check. Each call overwrites the cache and redraws everything.
     */
    public final void onDataLoaded(final LionTransactions transactions, final LionRewardsAndOffers rewards) {
        LionTransaction lastTransaction = null;
        // Example: with three transactions, the one at index 0 is stored. A null or empty list
        // stores null and passes null to showLastTransaction.
        if (transactions.getTransactions() != null && !transactions.getTransactions().isEmpty()) {
            lastTransaction = (LionTransaction)transactions.getTransactions().get(0);
        }
        this.rewards = rewards;
        this.latestTransaction = lastTransaction;
        this.view.showRewardsAndOffers(rewards);
        this.view.showPopUpReward(rewards);
        this.view.showLastTransaction(lastTransaction);
        this.view.hideConnectionError();
        // The account sync runs on every delivery. Its stored and refreshed results both replace
        // the partner rewards shown, and a failure is ignored.
        LionLoyaltyBusiness.getInstance().syncLionAccount(new BaseCallback() {
            @Override
            public final void onData(final Object o) {
                final List list = (List)o;
                LionOverviewPresenter.getView(LionOverviewPresenter.this).showPartnerRewards(list);
            }

            @Override
            public final void onRefresh(final Object o) {
                final List list = (List)o;
                LionOverviewPresenter.getView(LionOverviewPresenter.this).showPartnerRewards(list);
            }

            @Override
            public final void onFailure(final ServiceError serviceError) {
            }
        });
    }

    public final void openHelpCenter() {
        final Fragment fragment = this.view;
        // The help-center analytics event is sent before the screen opens.
        AdobeAnalyticsEvent.SDCClick.send(AdobeAnalyticsHelper.createCustomContextDataMap(AdobeCustomContextKey.SDCClick, AdobeCustomContextValue.GoPlusOverview));
        final Activity activity = fragment.getActivity();
        activity.startActivity(new Intent(activity, LionHelpCenterActivity.class));
    }

    public final void openFuelRewardInfo() {
        final Activity activity = this.view.getActivity();
        activity.startActivity(new Intent(activity, LionFuelRewardInfoActivity.class));
    }

    public final void openTransactionHistory() {
        final Fragment fragment = this.view;
        GAEvent.GoPlusLandingGoPlusTransaction.send();
        final Activity activity = fragment.getActivity();
        activity.startActivity(new Intent(activity, LionTransactionHistoryActivity.class));
    }

    /**
     * Sends a landing event plus the same scan-card event as the activated-offer path in
     * onOfferActionClicked, and starts the screen from the base activity.
     */
    public final void openCardLoyalty() {
        GAEvent.GoPlusLandingGoPlusCard.send();
        AdobeAnalyticsEvent.ScanCard.send(AdobeAnalyticsHelper.createCustomContextDataMap(AdobeCustomContextKey.ScanType, AdobeCustomContextValue.Rewards));
        final BaseActivity baseActivity = this.view.getBaseActivity();
        baseActivity.startActivity(new Intent(baseActivity, GoPlusCardLoyaltyActivity.class));
    }

    /**
     * Calls updateNoInternetHeader where register calls showNoInternetHeader, and does not
     * subscribe to activation updates. The spinner appears only while nothing is cached, so a
     * reload keeps the old content visible. Earlier loaders keep this presenter as their listener
     * and can still deliver.
     */
    public final void loadData() {
        this.view.updateNoInternetHeader();
        if (this.rewards == null) {
            this.view.showLoading();
        }
        new LionDataLoader().start(this);
    }

    /**
     * shouldFetch becomes the fetchRewards extra, the same extra LionDeepLinkHandler sets for its
     * reward links.
     */
    public final void openRewards(final boolean shouldFetch) {
        final Activity activity = this.view.getActivity();
        final Intent intent = new Intent(activity, LionRewardsAndOffersActivity.class);
        intent.putExtra("fetchRewards", shouldFetch);
        activity.startActivity(intent);
    }

    /**
     * When online, sends a partner-click event with the signed-in account uid and the partner id,
     * then opens the partner URL in the web view with partners_key set to true. When offline,
     * shows a no-internet alert, which is skipped if the fragment has no activity.
     */
    public final void openPartner(final DynamoPartner partner) {
        if (NetworkMonitor.isConnected()) {
            AdobeAnalyticsEvent.PartnerClick.send(AdobeAnalyticsHelper.createDefaultContextData().addContextDataItem(AdobeCustomContextKey.userId, SsoBusiness.getInstance().getAccount().getUid()).addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.GoPlus).addContextDataItem(AdobeCustomContextKey.partnerId, partner.getId()));
            final Fragment fragment = this.view;
            final String url = partner.getUrl();
            final Activity activity = fragment.getActivity();
            final Intent intent = new Intent(activity, MotoristWebViewActivity.class);
            intent.putExtra("url_key", url);
            // The casts select the String and Serializable overloads of putExtra, which a bare
            // null would leave ambiguous.
            intent.putExtra("post_key", (String)null);
            intent.putExtra("callbacks_key", (Serializable)null);
            intent.putExtra("partners_key", true);
            activity.startActivity(intent);
        }
        else {
            final Fragment fragment = this.view;
            if (fragment.getActivity() != null) {
                final DialogBuilder dialogBuilder = new DialogBuilder(fragment.getActivity());
                dialogBuilder.setTitle(T.generalAlerts.alertNoInternetTitle);
                dialogBuilder.setMessage(T.generalAlerts.alertNoInternet);
                dialogBuilder.setPositiveButton(T.generalAlerts.alertButtonOk);
                dialogBuilder.show();
            }
        }
    }

    /**
     * Adds this presenter as an observer of the offer activation manager, then shows the header
     * and starts a load the same way loadData does.
     */
    public final void register() {
        LionOfferActivationManager.getInstance().addObserver(this);
        this.view.showNoInternetHeader();
        if (this.rewards == null) {
            this.view.showLoading();
        }
        new LionDataLoader().start(this);
    }

    /**
     * Expired offers are tracked and get the expired dialog instead of the detail screen.
     */
    public final void onOfferClicked(final LionOffer offer) {
        if (offer.isExpired()) {
            LionOfferTracker.trackOfferExpired(offer);
            this.view.showOfferExpiredDialog();
        }
        else {
            LionOfferDetailActivity.start(this.view.getActivity(), offer);
        }
    }

    /**
     * Static accessors that the anonymous callbacks use to read the cached rewards and the
     * fragment at the moment they run.
     */
    static LionRewardsAndOffers getRewards(final LionOverviewPresenter presenter) {
        return presenter.rewards;
    }

    static LionOverviewFragment getView(final LionOverviewPresenter presenter) {
        return presenter.view;
    }

    /**
     * The list argument is not used; any loaded offer list only refreshes the adapter.
     */
    @Override
    public final void onOffersLoaded(final ArrayList list) {
        this.view.refreshRewardsAdapter();
    }

    public final void handleConnectionLost() {
        this.view.showNoInternetHeader();
    }
}
