package userinfo;

import journey.JourneyParam;

/**
 * Request for user info of one journey, carrying how many records to use for the best trip.
 */
public final class UserInfoRequest extends JourneyParam {
    private int noOfRecordsForBestTrip;

    public UserInfoRequest (final String journeyId, final int noOfRecordsForBestTrip) {
        super (journeyId);
        this.noOfRecordsForBestTrip = noOfRecordsForBestTrip;
    }

    public final int getNoOfRecordsForBestTrip () { return this.noOfRecordsForBestTrip; }

}
