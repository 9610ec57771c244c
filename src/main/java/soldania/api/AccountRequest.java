/*
 * Journey parameter that also carries another user's account id, which SoldaniaUserStatRequest
 * reads and sends as a header.
 */
package soldania.api;

import robbins.service.RobbinsJourneyParam;

public final class AccountRequest extends RobbinsJourneyParam {

    private String accountId;

    public AccountRequest(String journeyId, String accountId) {

        super(journeyId);
        this.accountId = accountId;
    }

    public final String getAccountId() {

        return this.accountId;
    }

}
