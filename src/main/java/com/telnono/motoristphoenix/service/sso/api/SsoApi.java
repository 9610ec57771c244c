/*
 * Retrofit POST calls for the SSO access code and public token. Each takes the full URL through
 * @Url and sends its parameter object as the body, and getAccessCode also appends a query map.
 * Responses map onto the nested Response types of the matching service classes.
 */
package com.telnono.motoristphoenix.service.sso.api;

import com.telnono.motoristphoenix.service.sso.SsoPostAccessCodeService;
import com.telnono.motoristphoenix.service.sso.SsoPostPublicTokenService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface SsoApi {

    @POST
    Call<SsoPostAccessCodeService.Response> getAccessCode(@Url String url, @QueryMap Map<String, String> parameters, @Body SsoPostAccessCodeService.Parameter parameter);

    @POST
    Call<SsoPostPublicTokenService.Response> getPublicToken(@Url String url, @Body SsoPostPublicTokenService.SsoDigest body);
}
