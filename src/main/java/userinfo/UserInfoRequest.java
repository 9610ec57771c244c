/*
 * Parameter for GetUserInfoRequest: the journey id goes to the base class, and the record count is
 * sent as a header.
 */
package userinfo;

import robbins.service.RobbinsJourneyParam;

public final class UserInfoRequest extends RobbinsJourneyParam {
    private int noOfRecordsForBestTrip;

    public UserInfoRequest (final String journeyId, final int noOfRecordsForBestTrip) {
        super (journeyId);
        this.noOfRecordsForBestTrip = noOfRecordsForBestTrip;
    }

    public final int getNoOfRecordsForBestTrip () { return this.noOfRecordsForBestTrip; }

}
