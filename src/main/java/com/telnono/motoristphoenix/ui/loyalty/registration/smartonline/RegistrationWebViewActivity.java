/*
 * Runs the loyalty registration web flow. On creation it reports a page visit for the anonymous
 * user. When the page signals STATUS_OK, it reads a JSON result from the URL and, given a card id,
 * registers for CRM push and opens AuthenticationActivity with that id. Aborts and OK finish
 * without a result; errors and timeouts set result code 4.
 */
package com.telnono.motoristphoenix.ui.loyalty.registration.smartonline;

import android.content.Intent;
import android.os.Bundle;

import com.telnono.motoristphoenix.business.CrmPushBusiness;
import com.telnono.motoristphoenix.ui.loyalty.authentication.AuthenticationActivity;
import com.cynovia.common.T;

import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;

import app.robbins.RegistrationParam;
import app.robbins.RegistrationPageVisitedService;

import app.robbins.sync.RobbinsUserManager;

import util.StringUtils;
import query.QueryParser;
import query.QueryParam;

/**
 * Provide dynamic information depending on status returned by the iFrame
 */
public class RegistrationWebViewActivity extends BaseSolWebViewActivity
{
    public static final int UNUSED_REGISTRATION_CODE = 0;

    @Override
    protected final void onCreateInternal(Bundle savedInstanceState)
    {
        // The base call has already started loading the page before the visit is reported with the
        // anonymous id and the LOYALTY call type id.
        super.onCreateInternal(savedInstanceState);
        CrmPushBusiness.getInstance();
        CrmPushBusiness.RegistrationCallType type = CrmPushBusiness.RegistrationCallType.LOYALTY;
        RegistrationParam param = new RegistrationParam(RobbinsUserManager.getAnonymousId(), type.getId());
        new RegistrationPageVisitedService().execute(param, null);
    }

    @Override
    protected final String getNoInternetMessage ()
    {
        return T.solRegisterCard.textNoConnectionRegister;
    }

    @Override
    protected final String getSubtitle()
    {
        return T.solRegisterCard.topSubtitle;
    }

    @Override
    protected final String getScreenTitle()
    {
        return T.solRegisterCard.topTitle;
    }

    @Override
    protected final void onStatusReceived(Status status, String url)
    {
        switch (status) {
        case STATUS_USER_ABORT:
        case STATUS_USER_ABORT_BUT_COMPLETE:
            finish();
            break;
        case STATUS_OK:
            // url arrives as the original URL and is lowercased again here, so the result JSON
            // keys and the card id reach this code in lowercase; that is why the key looked up is
            // cardid.
            URI uriIntercepted = URI.create(url.toLowerCase());
            String resultString = null;
            for (QueryParam param : QueryParser.parse(uriIntercepted)) {
                if (param.getName().equalsIgnoreCase("result")) {
                    resultString = param.getValue();
                    break;
                }
            }
            if (resultString != null) {
                try {
                    // Example: result={"cardid":"123"} yields cardId 123, which passes the check
                    // and starts authentication; a missing key or malformed JSON throws
                    // JSONException, which is ignored.
                    JSONObject resultJson = new JSONObject(resultString);
                    String cardId = resultJson.getString("cardid");
                    // A JSON null card id comes back from getString as the text null, so that
                    // literal is rejected along with an empty id.
                    if (!StringUtils.isEmpty(cardId) && !cardId.equalsIgnoreCase("null")) {
                        CrmPushBusiness.getInstance().register(CrmPushBusiness.RegistrationCallType.LOYALTY);
                        Intent intent = new Intent(this, AuthenticationActivity.class);
                        intent.putExtra("cardid", cardId);
                        startActivity(intent);
                    }
                } catch (JSONException ignored) {

                }
            }
            // The activity finishes for every OK outcome, whether or not authentication was
            // started, and sets no result.
            finish();
            break;
        case STATUS_TIMED_OUT:
        case STATUS_ERROR:
            setResult(Status.STATUS_ERROR.getErrorCode());
            finish();
            break;
        default:
            break;
        }
    }
}
