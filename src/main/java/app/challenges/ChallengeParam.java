package app.challenges;

import robbins.service.RobbinsChallengesParam;

/**
 * Authorization and the id of the challenge a details or competitors call is about.
 */
public final class ChallengeParam extends RobbinsChallengesParam {
    private final Long challengeId;

    public ChallengeParam(String authorization, Long challengeId) {
        super(authorization);
        this.challengeId = challengeId;
    }

    public Long getChallengeId() {
        return challengeId;
    }
}
