/*
 * Fills the payments main screen through MpMainView and keeps MobilePaymentSession in step with
 * the wallet. onResume refreshes the fuelling value row, the B2B alerts and the receipts row.
 * loadPaymentMethods fetches the linked methods once per session unless a refresh is asked, then
 * keeps or resets the selected method and falls back to the session default. Permission results
 * either start a fill-up (location) or put the loyalty card on the wallet user (sync). startFillUp
 * needs a selected payment method.
 */
package com.telnono.motoristphoenix.ui.mobilepayment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;

import com.telnono.motoristphoenix.MotoristApplication;
import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.mpp.MppBusiness;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.model.mpp.GetSavedPaymentTypesWrapper;
import com.telnono.motoristphoenix.model.mpp.MppB2BPaymentCard;
import com.telnono.motoristphoenix.model.mpp.MppUserTransaction;
import com.telnono.motoristphoenix.model.mpp.MppWalletUser;
import com.telnono.motoristphoenix.ui.mobilepayment.common.LoyaltyAccountPresenter;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethod;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentValue;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.cynovia.common.T;
import com.cynovia.common.util.permission.PermissionListener;
import com.cynovia.mgcommon.core.callback.ResponseCallback;

import java.util.List;

import error.ServiceError;
import util.StringUtils;

/**
 * For MpMainActivity (payments V1): the fill-up entry with its fuelling value, the receipts and
 * settings rows, the payment method the next fill-up uses (as the wallet lists them, the default
 * first), the location permission that starts a fill-up, and the loyalty card of the payments
 * account.
 */
public class MpMainPresenter implements PermissionListener, LoyaltyAccountPresenter.LoyaltyAccountView {

    /** Request code of the location permission that starts a fill-up. */
    static final int LOCATION_PERMISSION_CODE = 1;
    /** Request code of a permission asked through requestPermission (loyalty card sync). */
    static final int SYNC_PERMISSION_CODE = 2;
    /**
     * Only whether any transactions come back matters, since that picks the receipts row text.
     */
    private static final int TRANSACTIONS_WANTED = 50;
    /**
     * Shared preferences file holding whether the B2B first-time alert was shown. The flag
     * persists across launches.
     */
    private static final String PREFERENCES = "payments";
    private static final String KEY_B2B_ALERT_SHOWN = "b2bAlertShown";

    protected final MpMainView view;

    public MpMainPresenter(MpMainView view) {
        this.view = view;
    }

    public void init() {
        view.initViews();
        // Protected, so a subclass can replace the layout shown.
        showLayout();
        // Shows the no-receipts text until handleTransaction finds some.
        view.setReceiptsSubtitle(T.paymentsMainMenu.buttonSubtitleNoReceipts);
    }

    protected void showLayout() {
        view.showFillUpGoLayout();
    }

    public void onResume() {
        view.trackLandingPage();
        PaymentValue value = MppBusiness.getSelectedPaymentValue();
        // With no selected value or no amount the prompt text shows. Otherwise the amount is
        // formatted in the configured currency.
        view.setFuelingValueSubtitle(value == null || value.getValue() == null
                ? T.paymentsMainMenu.buttonSubtitleFuelingValue
                : MppBusiness.formatPrice(String.valueOf(value.getValue()), config.AppConfig.getConfig().getCurrencyCode()));
        showB2bState();
        // Every resume fetches the transactions again.
        handleTransaction();
    }

    /** Refreshes the receipts row from the user's latest transactions. */
    public void handleTransaction() {
        MppWalletManager.getWalletService().getUserTransactions(TRANSACTIONS_WANTED, new ResponseCallback<MppUserTransaction[]>() {
            @Override
            public void onSuccess(MppUserTransaction[] transactions) {
                // The result is kept on the session even when it is null or empty.
                MobilePaymentSession.getInstance().setAllTransactions(transactions);
                view.setReceiptsSubtitle(transactions == null || transactions.length == 0
                        ? T.paymentsMainMenu.buttonSubtitleNoReceipts : T.paymentsMainMenu.buttonSubtitleReceipts);
            }

            @Override
            public void onFailure(ServiceError error) {
                // the row keeps its text
            }
        });
    }

    /**
     * Loads the payment methods linked to the account; the first the wallet lists is its default.
     * The method chosen for the next payment stays chosen while it is still linked.
     */
    public void loadPaymentMethods(boolean refresh) {
        final MobilePaymentSession session = MobilePaymentSession.getInstance();
        // Cached methods are reused unless a refresh is asked.
        if (!refresh && session.isPaymentMethodsLoaded()) {
            showSelectedPaymentMethod(session);
            return;
        }
        view.showPaymentOptionsLoading();
        MppWalletManager.getInstance().getSavedPaymentTypes(new ResponseCallback<GetSavedPaymentTypesWrapper>() {
            @Override
            public void onSuccess(GetSavedPaymentTypesWrapper wrapper) {
                view.hidePaymentOptionsLoading();
                // A null wrapper or a null id array counts as no linked methods.
                int[] ids = wrapper == null || wrapper.getSavedMethods() == null ? new int[0] : wrapper.getSavedMethods();
                List<PaymentMethod> methods = PaymentMethod.parseArray(ids);
                com.telnono.motoristphoenix.business.mpp.MppPaymentBusiness.applyRequirements(wrapper);
                // parseArray walks the ids from the end; the wallet's first (default) comes last
                java.util.Collections.reverse(methods);
                session.setPaymentMethods(methods, null);
                // the methods the market offers, so the lists can offer those not linked yet
                session.setAvailablePaymentMethods(com.telnono.motoristphoenix.business.mpp.MppPaymentBusiness.toPaymentMethods(
                        config.AppConfig.getConfig().getMobilePayments().getPaymentsInstrumentsCompliance()));
                // After the reverse, index 0 is the wallet's first-listed method. If wallet ids 7
                // then 3 parse to [3, 7], the reverse gives [7, 3] and 7 becomes preferred.
                session.setPreferredPaymentMethod(methods.isEmpty() ? null : methods.get(0));
                if (wrapper != null && wrapper.getPaymentCards() != null && wrapper.getPaymentCards().length > 0) {
                    // Only the first payment card becomes the B2B details. With no cards, any
                    // earlier B2B details on the session stay.
                    session.setB2BDetails(wrapper.getPaymentCards()[0]);
                }
                // A selected method that is no longer linked is dropped. The check depends on
                // PaymentMethod equality.
                if (session.getSelectedPaymentMethod() != null && !methods.contains(session.getSelectedPaymentMethod())) {
                    session.setSelectedPaymentMethod(null);
                }
                if (session.getSelectedPaymentMethod() == null) {
                    // Falls back to the session default, which may itself be null.
                    session.setSelectedPaymentMethod(session.getDefaultPaymentMethod());
                }
                showSelectedPaymentMethod(session);
                // Checked again because B2B details may have just been set.
                showB2bState();
            }

            @Override
            public void onFailure(ServiceError error) {
                view.hidePaymentOptionsLoading();
                // On failure the last known selection is still shown.
                showSelectedPaymentMethod(session);
            }
        });
    }

    private void showSelectedPaymentMethod(MobilePaymentSession session) {
        PaymentMethod method = session.getSelectedPaymentMethod();
        view.showPaymentMethod(method);
        // A null method shows the placeholder icon with the change-payment label.
        if (method != null) {
            view.updatePaymentMethod(method);
        } else {
            view.setPaymentMethodIcon(com.cynovia.sitibv.motorist.R.drawable.payment_icon_placeholder, T.paymentsMainMenu.changePaymentButton);
        }
    }

    private void showB2bState() {
        MobilePaymentSession session = MobilePaymentSession.getInstance();
        MppB2BPaymentCard card = session.getB2BDetails();
        // With no B2B card, no B2B alert is shown.
        if (card == null) {
            return;
        }
        // The order sets priority and only one alert shows. An inactive card of a B2B-only
        // customer opens the error screen; otherwise a blocked card shows the temporary block
        // alert; otherwise the first-time alert shows until markB2bAlertShown has run.
        if (session.isB2bOnlyCustomer() && !session.isB2bCardActive()) {
            view.openB2bOnlyError();
        } else if (card.isBlocked()) {
            view.showTemporaryBlockedCardAlert();
        } else if (!preferences().getBoolean(KEY_B2B_ALERT_SHOWN, false)) {
            view.showB2bFirstTimeAlert();
        }
    }

    public void markB2bAlertShown() {
        // apply writes the flag in the background without blocking.
        preferences().edit().putBoolean(KEY_B2B_ALERT_SHOWN, true).apply();
    }

    private static SharedPreferences preferences() {
        return MotoristApplication.getInstance().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** The location was chosen (V2 location selection): the fill-up goes on. */
    public void onLocationSelected() {
        startFillUp();
    }

    /** The market is being moved to the new sign-in: the change-over screen explains it. */
    public void onMigrationPending() {
        view.openSsoChangeOver();
    }

    /** Puts the app's loyalty card on the payments account. */
    public void syncLoyaltyId() {
        MppWalletUser user = MobilePaymentSession.getInstance().getWalletUser();
        // Needs both the session's wallet user and a card id from the signed-in user; otherwise
        // nothing is synced.
        String cardId = MotoristConfig.solUser == null ? null : MotoristConfig.solUser.getAvailableCardId();
        if (user == null || StringUtils.isEmpty(cardId)) {
            return;
        }
        // The session's wallet user object is changed in place.
        user.setLoyaltyId(cardId);
        updateWalletUser(user, true);
    }

    @Override
    public void updateWalletUser(MppWalletUser walletUser, final boolean isLoyaltyReceived) {
        view.showLoader(true);
        MppWalletManager.getInstance().updateUser(new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                view.showLoader(false);
                // Only a loyalty sync shows the loyalty card view afterwards.
                if (isLoyaltyReceived) {
                    view.showLoyaltyCardView();
                }
            }

            @Override
            public void onFailure(ServiceError error) {
                view.showLoader(false);
                view.showDialog(com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpErrorMapper.getGenericErrorDialog());
            }
        });
    }

    @Override
    public void onLoadComplete() {
        view.handleFuelDeepLink();
    }

    @Override
    public void onPermissionGranted(String permission, int requestCode) {
        // The request code is checked first, so the sync code syncs whatever permission was
        // granted.
        if (requestCode == SYNC_PERMISSION_CODE) {
            syncLoyaltyId();
        } else if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
            // Granting the permission is not enough, because location services must also be on.
            if (!isLocationServiceOn()) {
                view.showLocationServicesPrompt();
            } else {
                startFillUp();
            }
        }
    }

    @Override
    public void onPermissionDenied(String permission, int requestCode) {
        // Denials of other permissions are ignored.
        if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
            view.showLocationDisabledAlert();
        }
    }

    /** A fill-up needs a payment method: without one the user first adds one. */
    protected void startFillUp() {
        MobilePaymentSession session = MobilePaymentSession.getInstance();
        if (session.getSelectedPaymentMethod() == null) {
            // Tells the screen whether linked methods already exist. Methods loaded but none
            // selected gives true, and methods not loaded gives false.
            view.openPaymentMethods(session.isPaymentMethodsLoaded() && !session.getPaymentMethods().isEmpty());
        } else {
            view.startPaymentFlow();
        }
    }

    private boolean isLocationServiceOn() {
        // The view must be an Activity for this cast.
        Activity activity = (Activity) view;
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as on, and either the GPS or the network provider being
        // enabled is enough.
        return manager == null || manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
