/*
 * Fetches SSO tokens with blocking Retrofit calls. fetchPublicToken gets a public token by sending
 * a digest built from the configured secret hash. fetchAccessCode exchanges a public token,
 * together with the access token of the current SsoBusiness account, for an access code. Both
 * methods turn a failed status or an empty body into an HttpException.
 */
package sso;

import retrofit2.HttpException;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.service.sso.SsoPostAccessCodeService;
import com.telnono.motoristphoenix.service.sso.SsoPostPublicTokenService;
import com.telnono.motoristphoenix.service.sso.SsoServiceSingleton;
import com.telnono.motoristphoenix.service.sso.api.SsoApi;
import com.cynovia.mgcommon.cleanframework.network.NetworkApi;

import java.io.IOException;

import app.sso.SsoConfig;

/**
 * SSO token client to fetch tokens.
 */
public final class SsoTokenClient {

    // Dependency
    private NetworkApi networkApi;

    // Constructor
    public SsoTokenClient() {
        super();

        // Init
        networkApi = new NetworkApi();
    }

    /**
     * Fetches the access code for the given public token
     */
    public final SsoPostAccessCodeService.Response fetchAccessCode(String publicToken) throws IOException {

        SsoServiceSingleton.getInstance();
        // Prepare input
        SsoPostAccessCodeService ssoPostAccessCodeService = new SsoPostAccessCodeService();
        // Prepare parameter
        String accessToken = SsoBusiness.getInstance().getAccount().getAccessToken();
        // The parameter pairs the public token with the account's access token and feeds both the
        // headers and the request body. The access-code URL then serves as the base URL and again
        // as the endpoint argument.
        SsoPostAccessCodeService.Parameter parameter = new SsoPostAccessCodeService.Parameter(publicToken, accessToken);

        // Add a trailing "/" to the base URL
        retrofit2.Response response = networkApi.baseUrl(SsoPostAccessCodeService.getAccessCodeUrl() + "/")
                .provideApi(ssoPostAccessCodeService.headers(parameter), SsoApi.class)
                .getAccessCode(SsoPostAccessCodeService.getAccessCodeUrl(), ssoPostAccessCodeService.headers(parameter), parameter)
                .execute();

        // HttpException from Retrofit is unchecked, so a non-2xx status and a successful response
        // with no body both propagate without being declared.
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        else if (response.body() == null) {
            throw new HttpException(response);
        } else {
            // The cast is needed because the Response is used as a raw type.
            return (SsoPostAccessCodeService.Response) response.body();
        }
    }

    /**
     * Generates a public token
     */
    public final SsoPostPublicTokenService.Response fetchPublicToken() throws IOException {

        SsoServiceSingleton.getInstance();
        // Init
        SsoPostPublicTokenService ssoPostPublicTokenService = new SsoPostPublicTokenService();

        // Add a trailing "/" to the base URL
        SsoApi ssoApi = networkApi.baseUrl(ssoPostPublicTokenService.getTokenUrl() + "/")
                .provideApi(ssoPostPublicTokenService.headers(null), SsoApi.class);

        // Generate digest
        SsoBusiness.getInstance();
        // The digest is built from the secret hash held by SsoConfig and sent as the body of the
        // public-token request.
        SsoPostPublicTokenService.SsoDigest ssoDigest = new SsoPostPublicTokenService.SsoDigest(
                SsoConfig.getInstance().getSecretHash()
        );

        // execute() runs the call synchronously on the calling thread.
        retrofit2.Response response = ssoApi.getPublicToken(ssoPostPublicTokenService.getTokenUrl(), ssoDigest).execute();

        // The failure handling is the same as in fetchAccessCode: a non-2xx status or a null body
        // throws HttpException.
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        else if (response.body() == null) {
            throw new HttpException(response);
        } else {
            return (SsoPostPublicTokenService.Response) response.body();
        }

    }
}
