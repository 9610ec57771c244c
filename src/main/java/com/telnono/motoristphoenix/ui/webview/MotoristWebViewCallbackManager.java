package com.telnono.motoristphoenix.ui.webview;

import app.webview.WebViewFragment;

import java.io.Serializable;
import java.util.Map;

/**
 * Handle custom callbacks for the webview.
 */

public final class MotoristWebViewCallbackManager
{
    /**
     * Default identifier for callbacks that do not give their own.
     */
    public static final int DEFAULT_ID = 0;

    /**
     * Middle point callback between webView Fragment and the app.
     */
    public interface IMotoristWebViewCallback extends Serializable
    {
        /**
         * Handles a url callback.
         *
         * @param caller  webView fragment instance.
         * @param cookies map with the cookies.
         * @param headers map with the headers.
         * @param params  parameters in the url.
         */
        boolean handle(WebViewFragment caller, Map<String, String> cookies, Map<String, String> headers, String params);
    }
}
