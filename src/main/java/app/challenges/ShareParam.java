package app.challenges;

import robbins.service.RobbinsChallengesParam;

/**
 * Authorization and the invitation id a shared challenge link carried.
 */
public final class ShareParam extends RobbinsChallengesParam {
    private final Long invitedId;

    public ShareParam(String authorization, Long invitedId) {
        super(authorization);
        this.invitedId = invitedId;
    }

    public Long getInvitedId() {
        return invitedId;
    }
}
