/*
 * Parameters for a journey ranking request. The journey id goes to the parent, and the start,
 * count, ordering, ranking type and vehicle make are set once in the constructor.
 * JourneyLeaderboardService reads them back through the getters and sends them as headers.
 */
package com.telnono.motoristphoenix.service.soldania.leaderboard;

import robbins.service.RobbinsJourneyParam;

public final class JourneyLeaderboardParam extends RobbinsJourneyParam {

    /**
     * Sent unchanged as the init header.
     */
    private int init;

    private int count;

    private LeaderboardOrdering ordering;

    private String rankingType;

    /**
     * JourneyLeaderboardService sends this only when rankingType is exactly Vehicle; for any other
     * type it is stored but never sent.
     */
    private String vehicleMake;

    public JourneyLeaderboardParam(String journeyId, int init, int count, String rankingType, String vehicleMake, LeaderboardOrdering ordering) {
        super(journeyId);
        this.init = init;
        this.count = count;
        this.ordering = ordering;
        this.rankingType = rankingType;
        this.vehicleMake = vehicleMake;
    }

    public int getCount() {
        return count;
    }

    public LeaderboardOrdering getOrdering() {
        return ordering;
    }

    public String getRankingType() {
        return rankingType;
    }

    public int getInit() {
        return init;
    }

    public String getVehicleMake() {
        return vehicleMake;
    }

    /**
     * Sort orders for the ranking. Each constant carries the number sent in the ordering header,
     * so DISTANCE goes out as "4".
     */
    public enum LeaderboardOrdering {

        EFFICIENCY(2),
        DISTANCE(4),
        EXPERIENCE(6);

        private int param;

        LeaderboardOrdering(int param) {
            this.param = param;
        }

        public int getParam() {
            return this.param;
        }
    }
}
