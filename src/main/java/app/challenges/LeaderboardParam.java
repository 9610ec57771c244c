package app.challenges;

import robbins.service.RobbinsChallengesParam;

/**
 * A page of a challenge ranking: first position, page size, challenge id and authorization.
 */
public final class LeaderboardParam extends RobbinsChallengesParam {
    private final int start;
    private final int pageSize;
    private final Long challengeId;

    public LeaderboardParam(int start, int pageSize, Long challengeId, String authorization) {
        super(authorization);
        this.start = start;
        this.pageSize = pageSize;
        this.challengeId = challengeId;
    }

    public int getStart() {
        return start;
    }

    public int getPageSize() {
        return pageSize;
    }

    public Long getChallengeId() {
        return challengeId;
    }
}
