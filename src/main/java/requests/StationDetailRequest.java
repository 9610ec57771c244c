/*
 * Fetches the price list for the station in params by its id, then walks the station's own fuels
 * and matches each to a listed price by fuel id, so the station object passed in is itself changed
 * and returned. A failure anywhere in the try, such as a null wrapper, gives a remote-error status
 * while the station is still returned.
 */
package requests;

import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.common.ui.shellmap.FuelPrice;
import com.cynovia.common.ui.shellmap.FuelPriceList;
import com.cynovia.mgcommon.cleanframework.result.Status;
import com.telnono.motoristphoenix.service.ralvetor.fuel.FuelWrapper;

import app.nortaren.FuelPriceRepository;
import app.ralvetor.filter.FuelFilter;
import result.DataResult;
import usecase.UseCase;

import java.util.ArrayList;
import java.util.List;

/**
 * Completes a station with the prices of its fuel price list: each fuel of the station gets the
 * listed price, the currency as price text and the volume unit. Fuels without a listed price are
 * cleared.
 */
public final class StationDetailRequest extends UseCase<Station, Station> {

    private final FuelPriceRepository repository;

    public StationDetailRequest(FuelPriceRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        Status.StatusBuilder status = new Status.StatusBuilder();
        Station station = params;
        try {
            FuelWrapper wrapper = repository.fetchPrileZa(station.getId());
            FuelPriceList priceList = wrapper.getData();
            List<FuelFilter> fuels = new ArrayList<>();
            for (FuelFilter fuel : station.getFuels()) {
                // Cleared first so that a fuel with no match ends up without an old price, as does
                // every fuel when the list or its fuels are null.
                fuel.clearPrice();
                if (priceList != null && priceList.getFuels() != null) {
                    for (FuelPrice price : priceList.getFuels()) {
                        // Only the first price with the same fuel id is used, and a fuel whose id
                        // is null never matches. For example, fuel "A" with a listed "A" at 1.5
                        // gets price 1.5, the list's currency as price text and its volume unit.
                        if (price.getFuelId() != null && price.getFuelId().equals(fuel.getId())) {
                            fuel.setPrice(price.getPrice());
                            fuel.setPriceText(priceList.getCurrency());
                            fuel.setPriceUnit(priceList.getVolumeUnit());
                            break;
                        }
                    }
                }
                fuels.add(fuel);
            }
            station.setFuels(fuels);
            // With no list, the station's earlier price date is left as it was.
            if (priceList != null) {
                station.setFuelPriceDate(priceList.getDate());
            }
            status.setRemoteOk();
        } catch (Exception e) {
            status.setRemoteError(e);
        }
        notifyResult(new DataResult<>(status.build(), station));
    }
}
