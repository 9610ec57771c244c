package com.cynovia.mgcommon.cleanframework.network;

import app.json.GsonProvider;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import trust.CertificateTrustManager;

import java.io.IOException;
import java.lang.reflect.Type;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import okhttp3.Authenticator;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import security.CertificateStore;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import config.EnvironmentHolder;

/**
 * This clean base allows managing network connection.
 */
@SuppressWarnings("unused")
@Instrumented
public class NetworkApi {

    /**
     * Base url to use with the APIs.
     */
    private String baseUrl;
    /**
     * Time out for the network.
     */
    private int timeout = 50;
    /**
     * Parser to transform from a json response to an output.
     */
    private Gson jsonParser = GsonProvider.getGson();


    /**
     * Provide an instance of Ok http client.
     *
     * @param headers the headers to use in each petition.
     * @param params  the params to append to each request.
     * @return an http client.
     */
    private OkHttpClient provideOkHttpClient(Map<String, String> headers, Map<String, String> params) {
        // Defaults to no extra interceptors and no authenticator.
        return provideOkHttpClient(headers, params, new ArrayList<>(),null);
    }

    /**
     * Fetch a json content and return a bound model instance.
     *
     * @param url     the url to call.
     * @param headers the headers to send in the request.
     * @param params  the params to append to the request.
     * @return a response with the method to obtain all the required information.
     * @throws IOException         if there is an issue in the request.
     * @throws JsonSyntaxException if there is an issue parsing the response.
     */
    public <T> Response<T> fetchContent(String url, Map<String, String> headers, Map<String, String> params) throws IOException, JsonSyntaxException {
        //Create the request builder.
        Request.Builder requestBuilder;
        // The headers are set on the request here and also added again by a HeaderInterceptor in
        // the client.
        Request request;
        if (headers != null) {
            requestBuilder = new Request.Builder()
                    .headers(Headers.of(headers))
                    .url(url);
            request = !(requestBuilder instanceof Request.Builder)? requestBuilder.build() : OkHttp3Instrumentation.build(requestBuilder);
        } else {
            requestBuilder = new Request.Builder()
                    .url(url);
            request = !(requestBuilder instanceof Request.Builder)? requestBuilder.build() : OkHttp3Instrumentation.build(requestBuilder);
        }
        //Call the request and return the response.
        // A TypeToken of the type variable T stands for no concrete type (Gson reads it as Object);
        // the Gson in use refuses such a token, so Object is given directly.
        Type type = Object.class;
        // A new client is built for every call, so no connection pool is shared between calls.
        OkHttpClient client = provideOkHttpClient(headers, params);
        // execute() is blocking, so this must not run on the main thread.
        return new Response<>((!(client instanceof OkHttpClient)? client.newCall(request) : OkHttp3Instrumentation.newCall(client,request)).execute(), type, jsonParser);
    }

    /**
     * Enable to retrieve feature clean that contains all the required information.
     *
     * @param clazz   the class to use as return item.
     * @param headers the headers to inject per request.
     * @return an implementation of the given api class.
     */
    public <T> T provideApi(Map<String, String> headers, Class<T> clazz) {
        // Defaults to no extra interceptors and no authenticator.
        return provideApi(headers, clazz, new ArrayList<>());
    }

    /**
     * Provide an instance of Ok http client.
     *
     * @param headers           the headers to use in each petition.
     * @param params            the params to append to each request.
     * @param networkInterceptors interceptors used in the api.
     * @param authenticator     an optional authenticator object.
     * @return an http client.
     */
    private OkHttpClient provideOkHttpClient(Map<String, String> headers, Map<String, String> params, List<Interceptor> networkInterceptors, Authenticator authenticator) {
        // Any failure while building the client is rethrown unchecked, so callers never see a
        // checked exception here.
        try {


            // Prepare okhttp messaging
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // Add interceptors for logging
            if (EnvironmentHolder.environment.isLoggingEnabled()) {
                // Interceptors run in the order added, so the logging ones see the request before
                // the header and param interceptors change it.
                builder.addInterceptor(new CurlLogInterceptor());
                builder.addInterceptor(new ProfileInterceptor());
                builder.addInterceptor(new LogInterceptor());
            }

            builder.addInterceptor(new JsonErrorReportingInterceptor());

            // Add interceptors for calls
            if (headers != null) {
                builder.addInterceptor(new HeaderInterceptor(headers));
            }

            //Add interceptors for params.
            if (params != null) {
                builder.addInterceptor(new ParamsInterceptor(params));
            }

            //Set the network interceptors.
            for (Interceptor networkInterceptor : networkInterceptors) {
                builder.addInterceptor(networkInterceptor);
            }
            // The authenticator is only consulted by OkHttp when a response asks for
            // authentication, such as a 401.
            if (authenticator != null) {
                builder.authenticator(authenticator);
            }
            // Get certificate from authentication store
            if (CertificateStore.getCertificate() != null) {

                // When a certificate is stored, TLS trust is decided by this manager instead of
                // the default trust store.
                CertificateTrustManager manager = new CertificateTrustManager(CertificateStore.getCertificate());

                try {
                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    sslContext.init(null, new TrustManager[]{manager}, new SecureRandom());

                    // If the TLS context cannot be built, the error is swallowed and the client
                    // keeps the default socket factory.
                    builder.sslSocketFactory(sslContext.getSocketFactory(), manager);
                } catch (NoSuchAlgorithmException | KeyManagementException exception) {

                }
            }

            //Assign the time out for all the calls.
            builder.connectTimeout(timeout, TimeUnit.SECONDS);
            // The same timeout in seconds, 50 unless set, applies to connect, read and write, so
            // one call may take up to about 150 seconds in total.
            builder.readTimeout(timeout, TimeUnit.SECONDS);
            builder.writeTimeout(timeout, TimeUnit.SECONDS);

            //Return the builder.
            return builder.build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Enable to retrieve feature clean that contains all the required information.
     *
     * @param clazz               the class to use as return item.
     * @param headers             the headers to inject per request.
     * @param networkInterceptors interceptors required.
     * @return an implementation of the given api class.
     */
    public <T> T provideApi(Map<String, String> headers, Class<T> clazz, List<Interceptor> networkInterceptors) {
        return provideApi(headers, clazz, networkInterceptors, null);
    }

    /**
     * Enable to retrieve feature clean that contains all the required information.
     *
     * @param clazz               the class to use as return item.
     * @param headers             the headers to inject per request.
     * @param networkInterceptors interceptors required.
     * @param authenticator       an optional authenticator object.
     * @return an implementation of the given api class.
     */
    public <T> T provideApi(Map<String, String> headers, Class<T> clazz, List<Interceptor> networkInterceptors, Authenticator authenticator) {
        // baseUrl must be set first; Retrofit rejects a null base URL when building.
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(jsonParser))
                .client(provideOkHttpClient(headers, null, networkInterceptors, authenticator))
                .baseUrl(baseUrl)
                .build().create(clazz);
    }

    /**
     * Set the base url of the api.
     *
     * @param baseUrl the base url to use.
     */
    public NetworkApi baseUrl(String baseUrl) {
        // Only affects APIs created after this call.
        this.baseUrl = baseUrl;
        return this;
    }

    /**
     * Fetch a json content and return a bound model instance. Use headers.
     *
     * @param url     the url to call.
     * @param headers the headers to send in the request.
     * @return a response with the method to obtain all the required information.
     * @throws IOException         if there is an issue in the request.
     * @throws JsonSyntaxException if there is an issue parsing the response.
     */
    public <T> Response<T> fetchContentWithHeader(String url, Map<String, String> headers) throws IOException, JsonSyntaxException {
        // Headers only; no query params are appended.
        return fetchContent(url, headers, null);
    }

    /**
     * Fetch a json content and return a bound model instance. Use query params.
     *
     * @param url    the url to call.
     * @param params the params to send in the request.
     * @return a response with the method to obtain all the required information.
     * @throws IOException         if there is an issue in the request.
     * @throws JsonSyntaxException if there is an issue parsing the response.
     */
    public <T> Response<T> fetchContentWithParams(String url, Map<String, String> params) throws IOException, JsonSyntaxException {
        // Params only; no extra headers are sent.
        return fetchContent(url, null, params);
    }

    /**
     * Set the json parser.
     *
     * @param jsonParser the json parser to use.
     */
    public NetworkApi jsonParser(Gson jsonParser) {
        // Used by both fetchContent responses and Retrofit converters created afterwards.
        this.jsonParser = jsonParser;
        return this;
    }

    /**
     * Set the timeout to use.
     *
     * @param timeout the timeout in seconds.
     */
    public NetworkApi timeout(int timeout) {
        // Applied only to clients built after this call.
        this.timeout = timeout;
        return this;
    }
}
