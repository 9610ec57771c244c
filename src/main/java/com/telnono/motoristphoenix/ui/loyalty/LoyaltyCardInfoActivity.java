/*
 * Shows the loyalty card information screen with translated titles. When the SOL feature is
 * enabled, the loyalty fragment is shown again through LoyaltyFragmentHost on each resume. A
 * no-internet header is shown or hidden as the connection changes.
 */
package com.telnono.motoristphoenix.ui.loyalty;

import android.os.Bundle;

import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.global.translations.PaymentsSettingsLoyaltyLogin;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.util.NoInternetViews;
import com.cynovia.sitibv.motorist.R;

import config.AppConfig;
import app.loyalty2.LoyaltyFragmentHost;

/**
 * Loyalty card information
 */
public class LoyaltyCardInfoActivity extends BaseActionBarActivity {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * The loyalty fragment helper
     */
    private LoyaltyFragmentHost cardInfoHelper;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_loyalty_card_info;
    }

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        //the title
        PaymentsSettingsLoyaltyLogin paymentsSettingsLoyaltyLogin = T.paymentsSettingsLoyaltyLogin;
        setScreenTitles(paymentsSettingsLoyaltyLogin.topTitle, paymentsSettingsLoyaltyLogin.topSubtitle);

        // With the feature off the helper is null, so resumeActivity shows no loyalty fragment.
        cardInfoHelper = AppConfig.isFeatureEnabled(FeatureEnum.SOL) ? new LoyaltyFragmentHost(this) : null;
    }

    @Override
    protected final void resumeActivity() {
        super.resumeActivity();

        // Checked again on every resume, so a connection lost while the screen was in the
        // background is shown right away.
        showNoInternetHeaderIfNoNetwork(findViewById(android.R.id.content));

        if (cardInfoHelper != null) {
            cardInfoHelper.showLoyaltyFragment();
        }
    }

    @Override
    public final void onConnected() {
        NoInternetViews.hideNoInternet(findViewById(android.R.id.content));
    }

    @Override
    public final void onDisconnected() {
        // Uses the clickable variant of the no-internet header, while onConnected hides it again
        // on the same content view.
        NoInternetViews.showNoInternetClickable(findViewById(android.R.id.content));
    }
}
