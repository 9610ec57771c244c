/*
 * Fetches a fuel price list synchronously through a RalveTorApi client built by NetworkApi.
 * FuelPriceListRequest supplies the URL, headers and query params for the input string. A 2xx
 * reply never yields null; any other status throws HttpException.
 */
package app.nortaren;

import app.api.ApiProvider;
import app.prileza.FuelPriceListRequest;
import retrofit2.HttpException;
import com.telnono.motoristphoenix.service.ralvetor.RalveTorApi;
import com.telnono.motoristphoenix.service.ralvetor.fuel.FuelWrapper;
import com.cynovia.mgcommon.cleanframework.network.NetworkApi;

import java.io.IOException;

import retrofit2.Response;

public final class FuelPriceRepository {
    private NetworkApi networkApi = new NetworkApi();

    public final FuelWrapper fetchPrileZa(String input) throws IOException {
        // Only the getInstance call matters here, because its result is discarded.
        ApiProvider.getInstance().getClass();
        FuelPriceListRequest request = new FuelPriceListRequest();
        Response<FuelWrapper> response = this.networkApi.baseUrl(request.url(input))
                .provideApi(request.headers(input), RalveTorApi.class)
                .getPrileZa(request.url(input), request.params(input))
                .execute();

        if (response.isSuccessful()) {
            final FuelWrapper fuelWrapper = response.body();
            // A 2xx reply with an empty body yields a fresh FuelWrapper, so on success callers
            // never receive null.
            return fuelWrapper == null ? new FuelWrapper() : fuelWrapper;
        } else {
            throw new HttpException(response);
        }
    }

}
