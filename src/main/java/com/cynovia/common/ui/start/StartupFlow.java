/*
 * Runs the terms and market steps once a market is picked. acceptTermsAndPolicies sets the
 * required flags to true and drives the continue button's loading state. On success it saves the
 * market change and returns the market. checkFlags only fetches the flags and lets
 * FlagCheckCallback decide, while also turning off offer notifications. onMarketChanged is the
 * shared save step. The busy flag is set only by acceptTermsAndPolicies and is read by
 * handleBackPressed and isBusy.
 */
package com.cynovia.common.ui.start;

import com.telnono.motoristphoenix.database.dao.MotoristDatabaseHelper;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.business.ConfigBusiness;
import com.cynovia.common.business.MarketBusiness;
import com.cynovia.common.business.TimestampBusiness;
import com.cynovia.common.model.global.config.GlobalConfig;
import com.cynovia.common.model.robbins.RobbinsFlagEnum;
import com.cynovia.mgcommon.database.MGDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import callback.RefreshCallback;
import config.AppConfig;
import app.robbins.sync.RobbinsTermsManager;
import error.ServiceError;

/**
 * Terms and market steps that follow selecting a market; busy stays true while acceptance is
 * running.
 */
@Instrumented
public class StartupFlow {

    private boolean busy;

    /**
     * Marker interfaces. Implementations are cast back to concrete classes such as
     * CountryActivityHolder and CountryLanguageActivity, so the runtime types must match.
     */
    public interface ActivityCallback {
    }

    public interface FlowResultCallback {
    }

    public interface LanguageActivityCallback {
    }

    public interface RetrieveMarketsCallback {
    }

    /**
     * Must run after AppConfig.currentMarket and the global config are set. It resets the database
     * for the market change, then stores the market, the config and the config's timestamp.
     */
    static void onMarketChanged(StartupFlow flow) {
        ((MotoristDatabaseHelper) MGDatabaseHelper.getInstance()).resetForMarketChange();
        MarketBusiness.setCurrentMarket(AppConfig.currentMarket);
        ConfigBusiness.saveCurrentConfig();
        AppConfig.getGlobalConfig().getTimestamp();
        TimestampBusiness.saveTimestamp(GlobalConfig.class, AppConfig.getGlobalConfig().getTimestamp());
    }

    protected final void acceptTermsAndPolicies(ActivityCallback activityCallback, final FlowResultCallback resultCallback) {
        // Cleared when the request finishes or fails.
        this.busy = true;
        // GENERAL_OFFERS is added only when general offers are enabled, so either two or three
        // flags are sent.
        boolean robbinsGeneralOffersVisible = AppConfig.isGeneralOffersEnabled();
        ArrayList<RobbinsFlagEnum> termsFlagsToUpdate = new ArrayList<>();
        termsFlagsToUpdate.add(RobbinsFlagEnum.TERMS_AND_CONDITIONS);
        termsFlagsToUpdate.add(RobbinsFlagEnum.PRIVACY_POLICY);
        if (robbinsGeneralOffersVisible) {
            termsFlagsToUpdate.add(RobbinsFlagEnum.GENERAL_OFFERS);
        }
        RobbinsTermsManager.setFlags(termsFlagsToUpdate, Boolean.TRUE, new RefreshCallback() {
            @Override
            public final void onStart() {
                // activityCallback must be a CountryActivityHolder, and resultCallback must be a
                // CountryLanguageActivity.
                CountryLanguageActivity activity = ((CountryActivityHolder) activityCallback).activity;
                CountryLanguageActivity.getContinueButton(activity).setEnabled(false);
                CountryLanguageActivity.getContinueButton(activity).startLoadingAnimation();
            }

            @Override
            public final void onFinish() {
                CountryLanguageActivity activity = ((CountryActivityHolder) activityCallback).activity;
                StartupFlow.this.busy = false;
                CountryLanguageActivity.getContinueButton(activity).stopLoadingAnimation();
                CountryLanguageActivity.getContinueButton(activity).setEnabled(true);
            }

            @Override
            public final void onRefresh(Object result) {
                // Same save-then-return sequence as FlagCheckCallback's accepted path.
                onMarketChanged(StartupFlow.this);
                ((CountryLanguageActivity) resultCallback).returnSelectedMarket();
            }

            @Override
            public final void onFailure(ServiceError serviceError) {
                // busy is cleared before back is pressed, so handleBackPressed already reports
                // false during that press.
                StartupFlow.this.busy = false;
                CountryLanguageActivity activity = ((CountryActivityHolder) activityCallback).activity;
                if (CountryLanguageActivity.isActivityAlive(activity)) {
                    activity.onBackPressed();
                }
            }
        });
    }

    /**
     * Unlike acceptTermsAndPolicies, this method leaves busy unchanged.
     */
    protected void checkFlags(FlowResultCallback resultCallback) {
        boolean robbinsGeneralOffersVisible = AppConfig.isGeneralOffersEnabled();
        ArrayList<RobbinsFlagEnum> termsFlags = new ArrayList<>();
        termsFlags.add(RobbinsFlagEnum.TERMS_AND_CONDITIONS);
        termsFlags.add(RobbinsFlagEnum.PRIVACY_POLICY);
        if (robbinsGeneralOffersVisible) {
            termsFlags.add(RobbinsFlagEnum.GENERAL_OFFERS);
        }
        RobbinsTermsManager.fetchFlags(termsFlags, new FlagCheckCallback(this, resultCallback));
        DisableOfferNotificationsTask task = new DisableOfferNotificationsTask();
        // The background task turning off offer notifications runs on every call, whatever the
        // fetch result.
        AsyncTaskInstrumentation.execute(task, new Void[0]);
    }

    /**
     * Back is taken here while the terms step runs, so the screen stays; otherwise the screen
     * handles it.
     */
    public final boolean handleBackPressed() {
        return this.busy;
    }

    public final boolean isBusy() {
        return this.busy;
    }
}
