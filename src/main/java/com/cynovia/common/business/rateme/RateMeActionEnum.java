/*
 * Lists the user actions tracked for the rate-me feature, each paired with a fixed numeric id
 * running from 0 to 6.
 */
package com.cynovia.common.business.rateme;

public enum RateMeActionEnum {

    OfferActivation(0L),
    ViewStationDetails(1L),
    StationFromHistory(2L),
    ActivateSearchFilters(3L),
    SaveSelectedStation(4L),
    ShareContent(5L),
    CompletePayment(6L);

    private long id;

    RateMeActionEnum(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    @Override
    public String toString() {
        // For example, ShareContent prints "RateMeActionEnum [ ShareContent, 5 ]".
        return "RateMeActionEnum [ " + name() + ", " + id + " ]";
    }
}
