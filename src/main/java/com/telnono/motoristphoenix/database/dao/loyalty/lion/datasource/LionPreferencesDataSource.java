package com.telnono.motoristphoenix.database.dao.loyalty.lion.datasource;

import android.content.Context;
import android.content.SharedPreferences;

import com.telnono.motoristphoenix.MotoristApplication;

/**
 * Holds the Lion welcome tutorial flag in the private "lionPrefs" preferences file.
 */
public class LionPreferencesDataSource {

    private final static String SHARED_PREFERENCES_WELCOME_TUTORIAL_SHOWN_KEY = "tutorialShownStatus";
    private final static String SHARED_PREFERENCES_LION_KEY = "lionPrefs";
    /**
     * The stored flag is true while the tutorial still needs showing, despite the key name.
     */
    private final static boolean DEFAULT_WELCOME_TUTORIAL_SHOWN_VALUE = true;

    /**
     * @return True until the tutorial has been marked as shown, false afterwards
     */
    public Boolean getTutorialShownState() {
        SharedPreferences sharedPref = MotoristApplication.getInstance().getSharedPreferences(SHARED_PREFERENCES_LION_KEY, Context.MODE_PRIVATE);
        return sharedPref.getBoolean(SHARED_PREFERENCES_WELCOME_TUTORIAL_SHOWN_KEY, DEFAULT_WELCOME_TUTORIAL_SHOWN_VALUE);
    }

    /**
     * Marks the tutorial as shown by storing FALSE in the flag
     *
     * @return whether the value was committed
     */
    public Boolean setTutorialAsShown() {
        SharedPreferences sharedPref = MotoristApplication.getInstance().getSharedPreferences(SHARED_PREFERENCES_LION_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(SHARED_PREFERENCES_WELCOME_TUTORIAL_SHOWN_KEY, false);
        return editor.commit();
    }
}
