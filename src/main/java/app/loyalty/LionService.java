package app.loyalty;

import app.commerce.CommerceRequest;
import app.commerce.CustomerRequest;
import app.commerce.TokenStore;
import app.commerce.UserStore;

import com.cynovia.mgcommon.cleanframework.exception.NetworkException;
import com.google.gson.JsonSyntaxException;
import com.telnono.motoristphoenix.model.loyalty.lion.DynamoPartner;
import com.telnono.motoristphoenix.model.loyalty.lion.LionOffers;
import com.telnono.motoristphoenix.model.loyalty.lion.LionTransactions;
import com.telnono.motoristphoenix.model.loyalty.lion.LodCredentials;
import com.telnono.motoristphoenix.model.loyalty.lion.dto.LionTransactionsDto;
import com.telnono.motoristphoenix.model.loyalty.lion.wrapper.LionTransactionsConverter;
import com.telnono.motoristphoenix.service.lion.LionApi;
import com.telnono.motoristphoenix.service.lion.params.LodAuthenticationParam;
import com.telnono.motoristphoenix.service.lion.params.LodRefreshCredentialsParam;
import com.telnono.motoristphoenix.service.loyalty.partnerRewards.CmsPartnersMarketFunctionalityWrapper;
import com.cynovia.mgcommon.cleanframework.network.LodAuthenticator;
import com.cynovia.mgcommon.cleanframework.network.NetworkApi;

import app.branolix.GoPlusUrlBuilder;
import user.id.UserIdHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Service to encapsulate lion api calls.
 */

public final class LionService {

    // ========== private attributes ========== //

    private NetworkApi networkApi = new NetworkApi();

    // ========== public methods ========== //

    /**
     * Asks the authentication service for a valid Lod credentials
     *
     * @param lodAuthenticationParam the parameters with authorization token to be send to the service
     * @return the lod credentials received
     * @throws IOException if network error happens during communication
     */
    public final LodCredentials fetchCredentials(LodAuthenticationParam lodAuthenticationParam) throws IOException {
        // UserStore and CommerceRequest are touched before the static base URL and default
        // parameters are read from CommerceRequest.
        UserStore.getInstance();
        new CommerceRequest<>();
        NetworkApi loginProvider = networkApi.baseUrl(CommerceRequest.getBaseUrl());
        Map<String, String> headerFields = new HashMap<>();
        // The country code header is fixed to GB for every credential call.
        headerFields.put("country-code", "GB");
        LionApi api = loginProvider.provideApi(headerFields, LionApi.class);
        Response<LodCredentials> response = api.getLodCredentials(CommerceRequest.getDefaultParams(), lodAuthenticationParam).execute();
        // A missing body is treated as an error even when the HTTP status is successful.
        if (response.body() == null) {
            throw NetworkException.fromResponse(response);
        } else {
            return response.body();
        }
    }

    /**
     * Asks the authentication service for a valid refresh of Lod credentials
     *
     * @param lodRefreshCredentialsParam the parameters to be send to the service when refreshing
     * @return the refreshed lod credentials
     * @throws IOException if network error happens during communication
     */
    public final LodCredentials refreshCredentials(LodRefreshCredentialsParam lodRefreshCredentialsParam) throws IOException {
        UserStore.getInstance();
        new CommerceRequest<>();
        NetworkApi loginProvider = networkApi.baseUrl(CommerceRequest.getBaseUrl());
        Map<String, String> headerFields = new HashMap<>();
        headerFields.put("country-code", "GB");
        // Unlike fetchCredentials, the refresh call is built with a LodAuthenticator.
        LionApi api = loginProvider.provideApi(headerFields, LionApi.class, new ArrayList<>(), new LodAuthenticator());
        Response<LodCredentials> response = api.refreshLodCredentials(CommerceRequest.getDefaultParams(), lodRefreshCredentialsParam).execute();
        if (response.body() == null) {
            throw NetworkException.fromResponse(response);
        }
        return response.body();
    }

    /**
     * Gets the list of current offers for a loyalty user
     *
     * @param lodCredentials credential from of user
     * @return the list of offers from the account
     * @throws JsonSyntaxException if there was an error parsing the json and parse it
     * @throws IOException         if network error happens during communication
     */
    public final List fetchOffers(LodCredentials lodCredentials) throws JsonSyntaxException, IOException {
        TokenStore.getInstance();
        new CustomerRequest<>();
        // The access token is added to the map returned by getHeaders, which may be shared with
        // later calls.
        Map<String, String> headers = CustomerRequest.getHeaders();
        headers.put("Authorization-Token", lodCredentials.getAccessToken());
        NetworkApi customerProvider = networkApi.baseUrl(CustomerRequest.getCustomerUrl());
        LionApi api = customerProvider.provideApi(headers, LionApi.class, new ArrayList<>(), new LodAuthenticator());
        Response<LionOffers> response = api.getOffers(CustomerRequest.getParams()).execute();
        LionOffers myOffers = response.body();
        // Both a non-2xx status and an empty body are raised as errors.
        if (!response.isSuccessful() || myOffers == null) {
            throw NetworkException.fromResponse(response);
        }
        // The result is an untyped List taken straight from the offers wrapper.
        return myOffers.getOffers();
    }

    /**
     * Gets a list of all partner offers
     *
     * @return the list of all offers from all partners
     * @throws IOException if network error happens during communication
     */
    public final List<DynamoPartner> fetchPartners() throws IOException {
        TokenStore.getInstance();
        GoPlusUrlBuilder urlBuilder = new GoPlusUrlBuilder();
        // The same URL is built three times from a null argument: once as base URL, once as path
        // and once to derive the parameters.
        NetworkApi partnersProvider = networkApi.baseUrl(urlBuilder.buildUrl(null));
        LionApi api = partnersProvider.provideApi(urlBuilder.headers(null), LionApi.class);
        Response<CmsPartnersMarketFunctionalityWrapper> partnersWrapperResponse = api.getPartners(urlBuilder.buildUrl(null), urlBuilder.params(urlBuilder.buildUrl(null))).execute();
        if (!partnersWrapperResponse.isSuccessful()) {
            throw NetworkException.fromResponse(partnersWrapperResponse);
        }

        // Checked separately after the status check, so a successful response without a body still
        // throws.
        if (partnersWrapperResponse.body() == null) {
            throw NetworkException.fromResponse(partnersWrapperResponse);
        }

        return partnersWrapperResponse.body().getDynamoPartners();
    }

    /**
     * Gets the list transactions for a lod account
     *
     * @param lodCredentials credential from of user
     * @return the transactions from the account
     * @throws JsonSyntaxException if there was an error during parsing the json
     * @throws IOException         if network error happens during communication
     */
    public final LionTransactions fetchTransactions(LodCredentials lodCredentials) throws JsonSyntaxException, IOException {
        TokenStore.getInstance();
        new CustomerRequest<>();
        Map<String, String> headers = CustomerRequest.getHeaders();
        headers.put("Authorization-Token", lodCredentials.getAccessToken());
        NetworkApi customerProvider = networkApi.baseUrl(CustomerRequest.getCustomerUrl());
        LionApi api = customerProvider.provideApi(headers, LionApi.class, new ArrayList<>(), new LodAuthenticator());
        Response<LionTransactionsDto> response = api.getTransactions(CustomerRequest.getParams()).execute();
        LionTransactionsDto myTransactions = response.body();
        // Only the HTTP status is checked; a null body is passed to the converter as is.
        if (!response.isSuccessful()) {
            throw NetworkException.fromResponse(response);
        }

        return LionTransactionsConverter.convertToLionTransactions(myTransactions);
    }

    /**
     * Set activation state for an offer
     *
     * @param offerHolder    offerId holder wrapper
     * @param validate       activation state to set
     * @param lodCredentials current credentials to be used
     * @throws IOException if network error happens during communication
     */
    public final void setOfferActivation(UserIdHolder offerHolder, boolean validate, LodCredentials lodCredentials) throws IOException, JsonSyntaxException {
        Response<Void> response;
        TokenStore.getInstance();
        new CustomerRequest<>();
        Map<String, String> headers = CustomerRequest.getHeaders();
        headers.put("Authorization-Token", lodCredentials.getAccessToken());
        NetworkApi customerProvider = networkApi.baseUrl(CustomerRequest.getCustomerUrl());
        LionApi api = customerProvider.provideApi(headers, LionApi.class, new ArrayList<>(), new LodAuthenticator());
        // validate picks activate or deactivate; both send the same empty JSON object "{}" as the
        // body.
        if (validate) {
            response = api.activateOfferById(offerHolder.getUserId(), CustomerRequest.getParams(), "{}").execute();
        } else {
            response = api.deactivateOfferById(offerHolder.getUserId(), CustomerRequest.getParams(), "{}").execute();
        }
        // Nothing is returned; success is shown only by the absence of an exception.
        if (!response.isSuccessful()) {
            throw NetworkException.fromResponse(response);
        }
    }
}
