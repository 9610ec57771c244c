/*
 * Soldania's version of the Eurocard question screen. Continuing reports the chosen answer to
 * analytics before the base class handles the click. proceed opens the Soldania home screen when
 * the app config has a Soldania section and shows an unknown-error toast otherwise, finishing this
 * screen in both cases.
 */
package com.telnono.motoristphoenix.ui.soldania.tutorial;

import android.os.Bundle;
import android.widget.Toast;

import com.telnono.motoristphoenix.ui.soldania.home.SoldaniaActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.SoldaNia;
import com.cynovia.common.ui.usertype.EuroCardActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;

import config.AppConfig;

public class SoldaniaEurocardActivity extends EuroCardActivity {

    @Override
    protected final void onContinueClicked() {
        // A null answer is reported as "false", the same as an explicit FALSE.
        GAEvent.SoldaniaLoginEurocardContinue.send(Boolean.TRUE.equals(selectedAnswer) ? "true" : "false");
        super.onContinueClicked();
    }

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
    }

    @Override
    protected final void proceed() {
        // Go to soldania activity
        SoldaNia config = AppConfig.getConfig().getSoldania();
        if (config == null) {
            Toast.makeText(this, T.generalAlerts.textAlertUnknownError, Toast.LENGTH_LONG).show();
        } else {
            SoldaniaActivity.start(this, null);
        }

        finish();
    }
}
