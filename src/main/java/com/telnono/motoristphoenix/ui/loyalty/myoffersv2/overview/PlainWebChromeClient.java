/*
 * A WebChromeClient with default behaviour, set on the web view unchanged.
 */
package com.telnono.motoristphoenix.ui.loyalty.myoffersv2.overview;

import android.webkit.WebChromeClient;

class PlainWebChromeClient extends WebChromeClient {
}
