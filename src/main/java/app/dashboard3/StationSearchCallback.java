/*
 * Receives the station search result for RalveTorCard and updates its state. Both outcomes mark
 * the lookup as returned, so a later reconnect can retry. Success stores the station and redraws
 * the card; failure flags the location as unavailable and refreshes the texts.
 */
package app.dashboard3;

import com.cynovia.common.model.ralvetor.Station;
import callback.RefreshCallback;
import error.ServiceError;

final class StationSearchCallback extends RefreshCallback {
    final RalveTorCard owner;

    @Override
    public final void onRefresh(Object data) {
        // The result may be null, in which case showClosestStation shows the idle state and the
        // subtitle falls through to the loaded-flag texts.
        Station station = (Station) data;
        RalveTorCard card = owner;
        RalveTorCard.markLookupDone(card);
        RalveTorCard.setLocationUnavailable(card, false);
        RalveTorCard.setStation(card, station);
        RalveTorCard.showStation(card, station);
    }

    @Override
    public final void onFailure(ServiceError serviceError) {
        RalveTorCard card = owner;
        RalveTorCard.markLookupDone(card);
        // On failure no station is set, so the card keeps the null value set at lookup start, and
        // the subtitle switches to the no-location alert.
        RalveTorCard.setLocationUnavailable(card, true);
        card.syncTexts();
    }

    StationSearchCallback(RalveTorCard owner) {
        this.owner = owner;
    }
}
