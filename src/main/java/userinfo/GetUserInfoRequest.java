/*
 * GET request for user info on the journey service. It keeps the base headers and URL, adds a
 * NoOfRecordsForBestTrip header taken from the UserInfoRequest, and appends the "/GetUserInfo"
 * path.
 */
package userinfo;

import app.annotations.Method;

import com.telnono.motoristphoenix.model.soldania.SoldaniaUserInfo;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.HashMap;

import robbins.service.RobbinsJourneyService;

import urls.UrlBuilder;

@Method (HttpMethod.GET)
public final class GetUserInfoRequest extends RobbinsJourneyService<
        UserInfoRequest, SoldaniaUserInfo> {

    @Override
    public final HashMap headers (UserInfoRequest param) {
        final HashMap hm = super.headers (param);
        hm.put ("NoOfRecordsForBestTrip", String.valueOf (param.getNoOfRecordsForBestTrip ()));
        return hm;
    }

    @Override
    public final String url (final UserInfoRequest param) {
        return UrlBuilder.concat (new StringBuilder (), super.url (param), "/GetUserInfo");
    }

}
