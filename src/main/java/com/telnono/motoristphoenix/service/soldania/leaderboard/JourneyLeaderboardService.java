/*
 * GET request for a journey's ranking. It appends /GetRanking to the parent's journey URL and
 * sends every ranking option as a header built from JourneyLeaderboardParam.
 */
package com.telnono.motoristphoenix.service.soldania.leaderboard;

import app.annotations.Method;

import com.telnono.motoristphoenix.model.soldania.SoldaniaLeaderboardParticipantListWrapper;
import com.cynovia.mgcommon.webservice.HttpMethod;

import java.util.HashMap;

import robbins.service.RobbinsJourneyService;

@Method(HttpMethod.GET)
public final class JourneyLeaderboardService extends RobbinsJourneyService<JourneyLeaderboardParam, SoldaniaLeaderboardParticipantListWrapper> {

    @Override
    public String url(JourneyLeaderboardParam param) {
        return super.url(param) + "/GetRanking";
    }

    @Override
    public HashMap headers(JourneyLeaderboardParam param) {
        // Builds on the parent's headers, so their entries are kept. The ranking values are added
        // on top and replace any entries with the same name.
        HashMap headers = super.headers(param);
        headers.put("init", String.valueOf(param.getInit()));
        headers.put("count", String.valueOf(param.getCount()));
        // getOrdering must not return null, because its number is read here; for example,
        // EXPERIENCE is sent as "6".
        headers.put("ordering", String.valueOf(param.getOrdering().getParam()));
        headers.put("rankingType", param.getRankingType());
        // Only the Vehicle ranking type gets a vehicleMake header. Calling equals on the constant
        // also handles a null ranking type without throwing.
        if ("Vehicle".equals(param.getRankingType())) {
            headers.put("vehicleMake", param.getVehicleMake());
        }
        return headers;
    }

}
