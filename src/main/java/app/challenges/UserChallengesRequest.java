/*
 * Builds the GET address for one page of the user's challenges; the parent service supplies the
 * challenges root and the reply type.
 */
package app.challenges;

import app.annotations.Method;
import com.cynovia.mgcommon.webservice.HttpMethod;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengeListPagination;
import robbins.service.RobbinsChallengesService;

/**
 * Fetches one page of the challenges offered to the user.
 */
@Method(HttpMethod.GET)
public final class UserChallengesRequest extends RobbinsChallengesService<UserChallengeParam, SoldaniaChallengeListPagination> {

    @Override
    public String url(UserChallengeParam param) {
        // Page and size are appended as query values, so page 2 with size 20 gives the root
        // followed by "?page=2&pageSize=20".
        return getChallengesUrl() + "?page=" + param.getPage() + "&pageSize=" + param.getPageSize();
    }
}
