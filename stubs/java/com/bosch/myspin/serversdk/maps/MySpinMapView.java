// Stand-in for the Bosch mySPIN server SDK's map view: a web page map shown in a WebView. The SDK's
// script bridge (MapJsBridge) runs its scripts in the WebView of the view last created.
package com.bosch.myspin.serversdk.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class MySpinMapView extends FrameLayout {

    /** The WebView of the map view last created, or null. */
    static WebView webView;

    public MySpinMapView(Context context) {
        this(context, null);
    }

    public MySpinMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebView view = new WebView(context);
        view.getSettings().setJavaScriptEnabled(true);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        webView = view;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (webView != null && webView.getParent() == this) {
            webView = null;
        }
    }
}
