package app.challenges;

import robbins.service.RobbinsChallengesParam;

/**
 * Authorization and the page of the user's challenge list to fetch.
 */
public final class UserChallengeParam extends RobbinsChallengesParam {
    private final int page;
    private final int pageSize;

    public UserChallengeParam(String authorization, int page, int pageSize) {
        super(authorization);
        this.page = page;
        this.pageSize = pageSize;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }
}
