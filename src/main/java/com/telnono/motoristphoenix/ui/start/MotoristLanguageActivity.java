/*
 * Country and language picker opened from settings, built on CountryLanguageActivity with
 * MotoristStartupFlow as its presenter. Picking the country already in use just closes the screen.
 * Picking a different country while logged in first asks to confirm logout, clears the SSO account
 * data, and then hands the market to the base class. When logged out, the market is handed over at
 * once.
 */
package com.telnono.motoristphoenix.ui.start;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.cynovia.common.T;
import com.cynovia.common.model.market.Market;
import com.cynovia.common.ui.start.StartupFlow;
import com.cynovia.common.ui.start.CountryLanguageActivity;
import com.cynovia.common.util.CustomFragmentClickListener;
import com.cynovia.common.util.DialogBuilder;
import com.cynovia.sitibv.motorist.R;

import config.AppConfig;
import loyalty.lion2.LoginState;
import util.StringUtils;

import java.io.Serializable;

public class MotoristLanguageActivity extends CountryLanguageActivity {

    /**
     * Uses request code 328 with a slide-in transition when SSO is on, and 731 otherwise, so the
     * caller's onActivityResult can tell the two cases apart.
     */
    public static void launchFromSettings(FragmentActivity activity) {
        Intent intent = new Intent(activity, MotoristLanguageActivity.class);
        // The cast selects the Serializable overload of putExtra; a bare null would be ambiguous
        // between overloads.
        intent.putExtra("AvailableMarkets", (Serializable) null);
        intent.putExtra("isComingFromSettings", true);

        if (SsoBusiness.getInstance().isSsoEnabled()) {
            activity.startActivityForResult(intent, 328);
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        } else {
            activity.startActivityForResult(intent, 731);
        }
    }

    @Override
    protected StartupFlow createPresenter() {
        return new MotoristStartupFlow();
    }

    @Override
    public void onMarketConfirmed(Market market) {
        // Markets are compared by ISO code; a null currentMarket counts as a different country.
        if (AppConfig.currentMarket != null && AppConfig.currentMarket.getIsoCode().equals(market.getIsoCode())) {
            finish(); //Same country, close the screen
        } else {
            if (LoginState.isLoggedIn()) {
                DialogBuilder builder = new DialogBuilder(this);
                builder.setup();
                // currentMarket may be null here when logged in; an empty country name is shown
                // in that case.
                builder.setMessage(StringUtils.format(T.settingsLanguage.logoutDialogMainText, AppConfig.currentMarket != null ? AppConfig.currentMarket.getCountryName() : "", market.getCountryName()));
                builder.setTitle(T.settingsLanguage.logoutdialogTitle);
                builder.setButtons(T.settingsLanguage.logoutDialogCancelButton, T.settingsLanguage.logoutDialogContinueButton);
                builder.setListener(new CustomFragmentClickListener() {
                    @Override
                    public void onFirstButton() {

                    }

                    @Override
                    public void onSecondButton() {
                        // The loading state is shown before the asynchronous clear starts.
                        showLoading();
                        SsoBusiness.getInstance().clearAccountData(new SsoBusiness.SsoCallback() {
                            @Override
                            public void onSuccess(SsoAccount account) {
                                // The qualified super call reaches the base implementation rather
                                // than this override, so the confirm dialog is not shown again.
                                MotoristLanguageActivity.super.onMarketConfirmed(market);
                            }

                            @Override
                            public void onError(String errorMessage) {
                                // A failed clear is treated like a success, so the market change
                                // goes ahead either way.
                                onSuccess(null);
                            }
                        });
                    }
                });
                builder.show();
            } else {
                super.onMarketConfirmed(market);
            }
        }
    }


    @Override
    public void finish() {
        super.finish();
        // Applies to every close, including the same-country case.
        overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_left);
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
    }

}
