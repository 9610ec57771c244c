package com.telnono.motoristphoenix.database.dao.loyalty.lion.datasource;

import android.content.Context;
import android.content.SharedPreferences;

import com.telnono.motoristphoenix.MotoristApplication;
import com.telnono.motoristphoenix.model.loyalty.lion.adobe.AdobeCampaignResult;

/**
 * Stores the user's Adobe campaign sign-up choice in the private "adobeKey" preferences file.
 */
public class AdobePreferencesDataSource {


    private final static String SHARED_PREFERENCES_ADOBE_KEY = "adobeKey";
    private final static String SHARED_PREFERENCES_ADOBE_SIGNUP_KEY = "adobeSignUp";
    /**
     * Used when no choice was ever stored, so a user who never configured the campaign reads as
     * signed up.
     */
    private final static boolean DEFAULT_ADOBE_CAMPAIGN_SETTINGS_VALUE = true;


    /**
     * If field is null remind the user to configure it again. True only if the user configured it the first time and chose to be signed
     *
     * @return True if the field is null or True/False if the campaign was configured before
     */
    public Boolean retrieveAdobeCampaignStatus() {
        SharedPreferences sharedPref = MotoristApplication.getInstance().getSharedPreferences(SHARED_PREFERENCES_ADOBE_KEY, Context.MODE_PRIVATE);
        return sharedPref.getBoolean(SHARED_PREFERENCES_ADOBE_SIGNUP_KEY, DEFAULT_ADOBE_CAMPAIGN_SETTINGS_VALUE);
    }

    /**
     * Overwrites any earlier choice and returns whether the synchronous commit reached disk.
     */
    public Boolean updateAdobeCampaign(AdobeCampaignResult campaignResult) {
        SharedPreferences sharedPref = MotoristApplication.getInstance().getSharedPreferences(SHARED_PREFERENCES_ADOBE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(SHARED_PREFERENCES_ADOBE_SIGNUP_KEY, campaignResult.getSignup());
        return editor.commit();
    }

}
