package app.challenges;

import robbins.service.RobbinsChallengesParam;

/**
 * Authorization and the id of the challenge to leave.
 */
public final class AbortParam extends RobbinsChallengesParam {
    private final Long challengeId;

    public AbortParam(String authorization, Long challengeId) {
        super(authorization);
        this.challengeId = challengeId;
    }

    public Long getChallengeId() {
        return challengeId;
    }
}
