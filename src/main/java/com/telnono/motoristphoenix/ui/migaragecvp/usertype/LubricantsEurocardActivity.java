/*
 * Ends the Eurocard question step of a lubricants flow: a Continue tap logs the chosen answer to
 * analytics before the base class handles it, and proceed then picks the next screen from
 * forProfileCompletion and closes this one.
 */
package com.telnono.motoristphoenix.ui.migaragecvp.usertype;

import android.os.Bundle;

import com.telnono.motoristphoenix.ui.migaragecvp.melveto.LubricantsMelveToVehicleListActivity;
import com.cynovia.common.business.WelcomeContinueHelper;
import com.cynovia.common.ui.usertype.EuroCardActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;

public class LubricantsEurocardActivity extends EuroCardActivity
{
    @Override
    protected final void onContinueClicked() {
        // Boolean.TRUE.equals yields "false" for both a false and a null selectedAnswer, so an
        // unanswered question is logged as "false".
        GAEvent.SoldaniaLoginEurocardContinue.send(Boolean.TRUE.equals(selectedAnswer) ? "true" : "false");
        super.onContinueClicked();
    }

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
    }

    @Override
    protected final void proceed() {
        if (forProfileCompletion)
        {        	
            LubricantsMelveToVehicleListActivity.launch(this, Boolean.TRUE, Boolean.FALSE);
        }
        else
        {
            WelcomeContinueHelper.continueToHome(this);
        }
        finish();
    }
}
