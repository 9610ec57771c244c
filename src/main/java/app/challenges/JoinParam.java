package app.challenges;

import robbins.service.RobbinsChallengesParam;

/**
 * Authorization and the id of the challenge to join.
 */
public final class JoinParam extends RobbinsChallengesParam {
    private final Long challengeId;

    public JoinParam(String authorization, Long challengeId) {
        super(authorization);
        this.challengeId = challengeId;
    }

    public Long getChallengeId() {
        return challengeId;
    }
}
