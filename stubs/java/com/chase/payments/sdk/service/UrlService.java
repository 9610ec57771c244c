package com.chase.payments.sdk.service;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

/**
 * Stand-in for the Chase Pay SDK's url service (the SDK is not served by any registry): builds the
 * address of a Chase Pay web page with its query parameters. The stand-in has no Chase
 * environment, so the pages are addressed on a placeholder host that takes no payment.
 */
public final class UrlService {

    private static final String BASE_URL = "https://chasepay.invalid/";

    private UrlService() {
    }

    public static void init(Context context, String environment) {
    }

    public static String buildUrl(String page, String flow, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(BASE_URL + page + "/" + flow).buildUpon();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getValue() != null) {
                    builder.appendQueryParameter(param.getKey(), param.getValue());
                }
            }
        }
        return builder.build().toString();
    }
}
