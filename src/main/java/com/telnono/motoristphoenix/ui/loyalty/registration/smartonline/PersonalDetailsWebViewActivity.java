/*
 * Runs the personal-details web flow and maps each Status the page reports to how the activity
 * ends. start launches it with the Link under "LinkParam" and request code 291. STATUS_OK triggers
 * a loyalty login, and only a successful login returns RESULT_OK. Errors and timeouts return code
 * 4, while aborts and a failed login finish without setting a result.
 */
package com.telnono.motoristphoenix.ui.loyalty.registration.smartonline;

import android.app.Activity;
import android.content.Intent;

import com.telnono.motoristphoenix.model.loyalty.SolUser;
import com.telnono.motoristphoenix.service.loyalty.getcustomerinfo.Link;
import com.cynovia.common.T;

import app.loyalty4.SolLoyaltyService;
import callback.RefreshCallback;
import error.ServiceError;

/**
 * Provide dynamic information depending on status returned by the iFrame
 */
public class PersonalDetailsWebViewActivity extends BaseSolWebViewActivity
{
    public static void start(Activity activity, Link link)
    {
        Intent intent = new Intent(activity, PersonalDetailsWebViewActivity.class);
        intent.putExtra("LinkParam", link);
        activity.startActivityForResult(intent, 291);
    }

    @Override
    public final void onBackClicked()
    {
        // Closes straight away, without walking the web history and without setting a result.
        finish();
    }

    @Override
    protected final String getSubtitle()
    {
        return T.settingsAccountPersonalDetails.subtitlePersonalDetails;
    }

    @Override
    protected final String getScreenTitle()
    {
        return T.settingsAccountPersonalDetails.titleMyAccount;
    }

    @Override
    protected final String getNoInternetMessage()
    {
        return T.settingsAccountPersonalDetails.noInternet;
    }

    @Override
    protected final void onStatusReceived(BaseSolWebViewActivity.Status status, String url)
    {
        // status is never null here because the base class skips null; statuses not listed, such
        // as STATUS_NO_SUCH_CARD, leave the page running.
        switch (status) {
        case STATUS_USER_ABORT:
        case STATUS_USER_ABORT_BUT_COMPLETE:
            finish();
            break;
        case STATUS_OK:
            SolLoyaltyService.loginToLoyalty(new RefreshCallback<SolUser>()
            {
                @Override
                public void onRefresh(SolUser solUser)
                {
                    setResult(Activity.RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(ServiceError cause)
                {
                    finish();
                }
            }, true);
            break;
        case STATUS_TIMED_OUT:
        case STATUS_ERROR:
            // The result code is STATUS_ERROR's code, 4, for both timeouts and errors.
            setResult(Status.STATUS_ERROR.getErrorCode());
            finish();
            break;
        default:
            break;
        }
    }


}
