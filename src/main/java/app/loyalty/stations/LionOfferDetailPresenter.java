/*
 * Drives the offer detail screen. It binds the offer, looks up the nearest station, and handles
 * activation, card scanning, terms, FAQ and the station map, with analytics for each. onResume
 * registers the presenter with the activation manager and reloads the offer details, replacing the
 * held offer and rebinding it. onOfferUpdated later swaps in updated offers from activation. The
 * offer and the selected station are shared with OfferNearestStationCallback through static
 * accessors. Whether the offer counts as a fuel reward chooses the analytics labels throughout.
 */
package app.loyalty.stations;

import android.content.Intent;
import android.location.Location;

import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;
import com.telnono.motoristphoenix.ui.loyalty.lion.LionFAQActivity;
import com.telnono.motoristphoenix.ui.loyalty.lion.customviews.LionClosestStationView;
import com.telnono.motoristphoenix.ui.loyalty.lion.details.LionOfferDetailActivity;
import com.telnono.motoristphoenix.ui.loyalty.lion.details.LionTermsAndConditionsActivity;
import com.telnono.motoristphoenix.ui.loyalty.lion.loyaltycard.GoPlusCardLoyaltyActivity;
import com.telnono.motoristphoenix.ui.loyalty.lion.loyaltycard.LionOfferActivationManager;
import com.telnono.motoristphoenix.ui.loyalty.lion.utils.LionDialogUtils;
import com.telnono.motoristphoenix.ui.loyalty.lion.utils.LionOfferTracker;
import com.telnono.motoristphoenix.ui.loyalty.lion.utils.OkAlertDialog;
import com.cynovia.common.T;
import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.ui.shellmap.RalveTorActivity;
import com.cynovia.common.util.AlertDialogBuilder;
import com.cynovia.common.util.IntentUtils;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsEvent;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.common.util.googleanalitics.GAEvent;

import java.util.ArrayList;

import callback.DataCallback;
import config.AppConfig;
import loyalty.lion2.LionLoyaltyBusiness;
import loyalty.lion.LionOfferListener;
import app.location.LocationProvider;
import app.ui.util.NetworkMonitor;

/**
 * Acts both as the closest-station click listener and as an offer listener, so station taps and
 * offer updates arrive in the same object.
 */
public final class LionOfferDetailPresenter  implements LionClosestStationView.StationClickListener, LionOfferListener {

    private LionOfferDetailActivity activity;
    /**
     * Replaced by the loaded details in onResume and by every activation update, so later taps act
     * on the latest copy.
     */
    private LionOffer offer;
    /**
     * Null until the nearby-station callback stores a result. It is read by directions, by the map
     * analytics and by the callback itself.
     */
    private Station selectedStation;



    public LionOfferDetailPresenter(LionOfferDetailActivity activity, LionOffer offer) {
        this.activity = activity;
        this.offer = offer;
    }

    public void loadNearestStation() {
        // The offer is bound before any location check, so the screen shows it even when no
        // station search runs.
        activity.bindOffer(offer);
        Location currentLocation = LocationProvider.getInstance().getLastLocation();
        if (currentLocation == null) {
            activity.resetClosestStation();
            return;
        }
        if (LionLoyaltyBusiness.getInstance().findMatchingFilter(AppConfig.getAmenityFilters()) != null) {
            LionLoyaltyBusiness.getInstance()
                    .findNearbyStations(currentLocation, new OfferNearestStationCallback(this));
        } else {
            activity.resetClosestStation();
        }
    }

    /**
     * Only an activated offer leads to the card scan screen; for any other offer the tap is
     * ignored.
     */
    public void scanCard() {
        if (offer.isActivated()) {
            AdobeAnalyticsEvent.ScanCard.send(AdobeAnalyticsHelper.createCustomContextDataMap(AdobeCustomContextKey.ScanType,
                    AdobeCustomContextValue.Offer));
            activity.startActivity(new Intent(activity, GoPlusCardLoyaltyActivity.class));
        }
    }

    public void openFaq() {
        LionFAQActivity.start(activity);
    }

    public void onResume() {
        activity.showNoInternetHeader();
        // Registering with the activation manager is what lets the observer methods below reach
        // this presenter.
        LionOfferActivationManager.getInstance().addObserver(this);
        // Details load asynchronously. When data arrives, the returned object replaces the held
        // offer and the activity is rebound with it.
        LionLoyaltyBusiness
                    .getInstance()
                    .loadOfferDetails(offer, new DataCallback() {
                        @Override
                        public void onData(Object data) {
                            offer = (LionOffer) data;
                            activity.bindOffer(offer);
                        }
                    });
    }


    /**
     * A fuel reward here means neither a member benefit nor a partner offer; a null offer counts
     * as not a fuel reward. For example, a partner offer returns false and is therefore labelled
     * MemberBenefits wherever this check picks the label.
     */
    private boolean hasFuelRewardOffer() {
        return offer != null && !offer.isMemberBenefitOffer() && !offer.isPartnerOffer();
    }

    @Override
    public void onDetailsClick() {
        // Copies the field to a local for a single null check. With no station stored the tap does
        // nothing.
        Station lionstation = selectedStation;
        if (lionstation != null) {
            IntentUtils.openDirections(activity, LocationProvider.getInstance().getLastLocation(), lionstation.getLocation());
        }
    }

    @Override
    public void onViewAllClick() {
        AdobeCustomContextValue value;

        // Partner offers also take the member benefits branch, because hasFuelRewardOffer is false
        // for them.
        if (hasFuelRewardOffer()) {
            GAEvent.GoPlusRewardDetailScreenStations.send();
            value = AdobeCustomContextValue.FuelRewards;
        } else {
            GAEvent.GoPlusBenefitsDetailScreenStations.send();
            value = AdobeCustomContextValue.MemberBenefits;
        }

        // The Adobe event is sent only when a station is known, since it needs the station name.
        // The map opens either way, in LION mode.
        if (selectedStation != null) {
            AdobeAnalyticsEvent
                    .Station
                    .send(new AdobeAnalyticsHelper.ContextDataMap()
                            .addContextDataItem(AdobeCustomContextKey.OfferName.actionName(), offer.getId())
                            .addContextDataItem(AdobeCustomContextKey.OffertType, value)
                            .addContextDataItem(AdobeCustomContextKey.StationName.actionName(), selectedStation.getName()));
        }
        Intent intent = new Intent(activity.getBaseContext(), RalveTorActivity.class);
        intent.putExtra("ModeArg", RalveTorActivity.Mode.LION);
        activity.startActivity(intent);
    }

    public void openTerms() {
        // Uses the same fuel reward versus member benefit split as onViewAllClick for both
        // analytics events before opening the terms screen.
        if (hasFuelRewardOffer()) {
            GAEvent.GoPlusRewardDetailScreenTC.send();
            AdobeAnalyticsEvent.CondictionsClick.send(new AdobeAnalyticsHelper.ContextDataMap()
                        .addContextDataItem(AdobeCustomContextKey.OfferName.actionName(), offer.getId())
                        .addContextDataItem(AdobeCustomContextKey.OffertType, AdobeCustomContextValue.FuelRewards));
        } else {
            GAEvent.GoPlusBenefitsDetailScreenTC.send();
            AdobeAnalyticsEvent.CondictionsClick.send(new AdobeAnalyticsHelper.ContextDataMap()
                        .addContextDataItem(AdobeCustomContextKey.OfferName.actionName(), offer.getId())
                        .addContextDataItem(AdobeCustomContextKey.OffertType, AdobeCustomContextValue.MemberBenefits));
        }
        activity.startActivity(new Intent(activity, LionTermsAndConditionsActivity.class));
    }

    /**
     * The checks run in order. Expiry comes first, so an expired offer shows only the dialog even
     * if it is activated. Next, activated or member benefit offers open card scanning. Last,
     * activatable offers are activated when a connection exists. An offer that matches none of
     * these makes the tap do nothing.
     */
    public void onActivateClick() {
        if (offer.isExpired()) {
            LionOfferTracker.trackOfferExpired(offer);
            AlertDialogBuilder dialog = new OkAlertDialog(activity);
            dialog.setTitle(T.loyaltyLionConditionalReward.offerExpiredTitle);
            dialog.setMessage(T.loyaltyLionConditionalReward.offerExpiredSubtitle);
            dialog.show();
        } else if (offer.isActivated() || offer.isMemberBenefitOffer()) {
            if (offer.isMemberBenefitOffer()) {
                GAEvent.GoPlusBenefitsDetailScreenScan.send();
            }
            AdobeAnalyticsEvent.ScanCard.send(AdobeAnalyticsHelper.createCustomContextDataMap(AdobeCustomContextKey.ScanType,
                    AdobeCustomContextValue.Offer));
            activity.startActivity(new Intent(activity, GoPlusCardLoyaltyActivity.class));
        } else if (offer.isActivatable()) {
            // Without a connection no activation request is sent and an error dialog is shown
            // instead.
            if (NetworkMonitor.isConnected()) {
                AdobeAnalyticsEvent
                        .OfferActivated
                        .send(new AdobeAnalyticsHelper.ContextDataMap()
                                .addContextDataItem(AdobeCustomContextKey.OfferName.actionName(), offer.getId())
                                .addContextDataItem(AdobeCustomContextKey.OffertType, AdobeCustomContextValue.FuelRewards));
                GAEvent.GoPlusRewardDetailScreenActivate.send(offer.getGAType());
                // activateOffer receives null as its callback, so nothing in this method reacts to
                // the result. The loading state is shown right after the request is sent.
                LionLoyaltyBusiness
                        .getInstance()
                        .activateOffer(offer, null);
                activity.showActivationLoading();
            } else if (offer.isActivated()) {
                LionDialogUtils.showDeactivationError(activity);
            } else {
                LionDialogUtils.showActivationError(activity);
            }
        }
    }

    @Override
    public void onOfferUpdated(LionOffer offer, boolean success) {
        this.offer = offer;
        if (success) {
            if (offer.isActivated()) {
                activity.onActivated();
            } else {
                activity.onDeactivated();
            }
        } else {
            if (offer.isActivated()) {
                LionDialogUtils.showDeactivationError(activity);
            } else {
                LionDialogUtils.showActivationError(activity);
            }
            if (this.offer.isActivated()) {
                activity.onActivated();
            } else {
                activity.onDeactivated();
            }
        }
    }

    @Override
    public void onOffersLoaded(ArrayList offers) {
        // Loading is set from whether the activation manager reports the held offer as activated.
        // With no offer held it is set to false.
        activity.setLoading(offer != null && LionOfferActivationManager.getInstance().isActivated(offer));
    }


    public void showFetchError() {
        activity.hideNoInternetHeader();
    }


    public void hideFetchProgress() {
        activity.showNoInternetHeader();
    }

    /**
     * These package-level static accessors let OfferNearestStationCallback read and write this
     * presenter's private fields.
     */
    static Station selectedStationOf(LionOfferDetailPresenter presenter) {
        return presenter.selectedStation;
    }

    static LionOffer offerOf(LionOfferDetailPresenter presenter) {
        return presenter.offer;
    }

    static LionOfferDetailActivity activityOf(LionOfferDetailPresenter presenter) {
        return presenter.activity;
    }

    static void setSelectedStation(LionOfferDetailPresenter presenter, Station station) {
        presenter.selectedStation = station;
    }

    static void setOffer(LionOfferDetailPresenter presenter, LionOffer offer) {
        presenter.offer = offer;
    }

    /**
     * Exposes the private fuel reward check so the callback picks the same analytics offer type as
     * this presenter.
     */
    static boolean isFuelRewardOffer(LionOfferDetailPresenter presenter) {
        return presenter.hasFuelRewardOffer();
    }
}
