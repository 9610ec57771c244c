package com.telnono.motoristphoenix.ui.mobilepayment.settings;

import com.cynovia.common.T;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.PinVerifyView;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.VerifyPinPresenter;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.adapters.PinPagerAdapter;

import error.ServiceError;

/**
 * The PIN change of MpChangePinActivity over its three pages: the old PIN is verified with the
 * wallet (a wrong one counts and locks as on the PIN screen), the new PIN is kept, and when the
 * confirmation matches it is set at the wallet and handed to the listener to store.
 */
public class PinPresenter extends VerifyPinPresenter {

    private static final int PAGE_OLD_PIN = 0;
    private static final int PAGE_NEW_PIN = 1;
    private static final int PAGE_CONFIRM_PIN = 2;

    private final PinListener listener;
    private final PinPagerAdapter pagerAdapter;
    private String newPin;

    public PinPresenter(PinVerifyView view, PinListener listener, PinPagerAdapter pagerAdapter) {
        super(view);
        this.listener = listener;
        this.pagerAdapter = pagerAdapter;
    }

    public void onPinEntered(int page, final String pin) {
        switch (page) {
            case PAGE_OLD_PIN:
                verifyPin(page, pin);
                break;
            case PAGE_NEW_PIN:
                newPin = pin;
                listener.finishWithResult();
                break;
            case PAGE_CONFIRM_PIN:
                if (!pin.equals(newPin)) {
                    pagerAdapter.resetPage(PAGE_NEW_PIN);
                    pagerAdapter.resetPage(PAGE_CONFIRM_PIN);
                    listener.onPinMismatch();
                    return;
                }
                view.setLoadingVisible(true);
                MppWalletManager.getWalletService().setPin(pin, new ResponseCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        listener.storePin(pin);
                    }

                    @Override
                    public void onError(ServiceError error) {
                        view.setLoadingVisible(false);
                        view.refreshCurrentPage();
                        view.showPageAlert(T.generalAlerts.textAlertUnknownError);
                    }
                });
                break;
            default:
                break;
        }
    }
}
