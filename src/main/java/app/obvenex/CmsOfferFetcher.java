/*
 * Fetches all CMS offers in one synchronous HTTP call and returns the parsed body, turning any
 * unsuccessful response into an HttpException.
 */
package app.obvenex;

import retrofit2.HttpException;
import com.telnono.motoristphoenix.service.obvenex.CmsOfferMarketFunctionalityWrapper;
import com.telnono.motoristphoenix.service.obvenex.ObveNexManager;
import com.telnono.motoristphoenix.service.obvenex.ObveNexV2Api;
import com.telnono.motoristphoenix.service.obvenex.ObveNexV2Service;
import com.cynovia.mgcommon.cleanframework.network.NetworkApi;

import java.io.IOException;

import retrofit2.Response;

public final class CmsOfferFetcher {

    private NetworkApi network = new NetworkApi();

    public CmsOfferMarketFunctionalityWrapper fetchAllOffers() throws IOException {
        //load from url
        ObveNexManager.getInstance();
        ObveNexV2Service obveNexService = new ObveNexV2Service();

        // The same buildUrl(null) result serves as both the base URL and the request path;
        // execute() runs on the calling thread and throws IOException on network failure.
        Response<CmsOfferMarketFunctionalityWrapper> response =
                network.baseUrl(obveNexService.buildUrl(null)).provideApi(obveNexService.headers(null), ObveNexV2Api.class)
                        .getAllOffers(obveNexService.buildUrl(null), obveNexService.params(null)).execute();


        if (response.isSuccessful()) {
            CmsOfferMarketFunctionalityWrapper responseBody = response.body();
            return responseBody;
        } else {
            // Non-2xx responses land here, and the exception carries the full Response.
            throw new HttpException(response);
        }
    }
}
