/*
 * An OkHttp Authenticator that answers 401 responses with a retried request carrying newer
 * credentials. A 401 from the refresh-credentials endpoint leads to a fresh authenticateLod and a
 * reposted refresh body. Any other 401 is retried with the stored access token, and a refresh runs
 * only if that token was the one rejected. Returning null tells OkHttp to stop retrying.
 */
package com.cynovia.mgcommon.cleanframework.network;

import app.commerce.CommerceRequest;
import app.json.GsonProvider;
import app.loyalty.LionService;
import repository.LionRepository;

import com.google.gson.Gson;
import com.telnono.motoristphoenix.database.dao.loyalty.lion.datasource.LionLocalDataSource;
import com.telnono.motoristphoenix.database.dao.loyalty.lion.datasource.LodCredentialsManager;
import com.telnono.motoristphoenix.model.loyalty.lion.LodCredentials;
import com.telnono.motoristphoenix.service.lion.params.LodRefreshCredentialsParam;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.net.HttpURLConnection;

import okhttp3.Authenticator;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Route;

@Instrumented
public class LodAuthenticator implements Authenticator {

    public static final String LOD_AUTHENTICATION_HEADER = "Authorization-Token";

    private LionLocalDataSource localDataSource = new LionLocalDataSource();
    private LionService remoteDataSource = new LionService();

    @Override
    public Request authenticate(Route route, okhttp3.Response response) {

        if (response.code() != HttpURLConnection.HTTP_UNAUTHORIZED) {
            return null;
        }

        LionRepository lionRepository = new LionRepository(remoteDataSource, localDataSource);

        // When the refresh call itself was rejected, authenticateLod supplies new credentials, and
        // their refresh token is posted as JSON to the same URL.
        if (response.request().url().toString().contains(new CommerceRequest<>().getBaseUrl().concat("auth/refreshCredentials"))) {
            LodCredentials lodCredentials = lionRepository.authenticateLod();

            if (lodCredentials != null) {
                LodRefreshCredentialsParam credentialParms = new LodRefreshCredentialsParam(lodCredentials.getRefreshToken());


                Request.Builder builder = response.request().newBuilder();

                // The rejected request must have had a body, because its content type is reused
                // for the new JSON.
                MediaType type = response.request().body().contentType();
                Gson jsonParser = GsonProvider.getGson();
                String json = !(jsonParser instanceof Gson) ? jsonParser.toJson(credentialParms) : GsonInstrumentation.toJson(jsonParser, credentialParms);
                RequestBody requestBody = RequestBody.create(type, json);
                builder = builder.post(requestBody);

                return !(builder instanceof Request.Builder) ? builder.build() : OkHttp3Instrumentation.build(builder);
            }
        }

        // Also reached when authenticateLod returns null, so that case is handled like an ordinary
        // 401.
        LodCredentials lodCredentials = LodCredentialsManager.getInstance().getLodCredentials();

        // If the token sent differs from the stored one, for example A was sent while the store
        // holds B, the request is simply retried with B without a refresh.
        if (!response.request().header(LOD_AUTHENTICATION_HEADER).equals(lodCredentials.getAccessToken())) {
            Request.Builder builder = response.request().newBuilder().header(LOD_AUTHENTICATION_HEADER, lodCredentials.getAccessToken());
            return !(builder instanceof Request.Builder) ? builder.build() : OkHttp3Instrumentation.build(builder);
        } else {

            // Only a rejected current token is exchanged through the repository; a null result
            // falls through to the final null and ends retries.
            lodCredentials = lionRepository.refreshCredentials(lodCredentials);
            if (lodCredentials != null) {
                Request.Builder builder = response.request().newBuilder().header(LOD_AUTHENTICATION_HEADER, lodCredentials.getAccessToken());
                return !(builder instanceof Request.Builder) ? builder.build() : OkHttp3Instrumentation.build(builder);
            }
        }

        return null;
    }

}
