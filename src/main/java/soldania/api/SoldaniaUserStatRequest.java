/*
 * Fetches another user's stats. It adds the target account id to the journey service headers and
 * appends "/GetUserStat" to the URL, so both overrides read from the same AccountRequest.
 */
package soldania.api;

import app.annotations.Method;
import com.telnono.motoristphoenix.model.soldania.SoldaniaOtherUser;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.HashMap;

import robbins.service.RobbinsJourneyService;
import urls.UrlBuilder;

/**
 * Requests the stats of another user, identified by the account id header.
 */
@Method(HttpMethod.GET)
public final class SoldaniaUserStatRequest extends RobbinsJourneyService<AccountRequest, SoldaniaOtherUser> {

    @Override
    public final HashMap headers(AccountRequest AccountRequest) {
        HashMap headers = super.headers(AccountRequest);
        // Added after the super call, so the journey headers are kept alongside it; a null account
        // id goes into the map as is.
        headers.put("AccountId", AccountRequest.getAccountId());
        return headers;
    }

    @Override
    public final String url(AccountRequest request) {
        return UrlBuilder.join(new StringBuilder(), super.url(request), "/GetUserStat");
    }
}
