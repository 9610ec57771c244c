/*
 * Runs script strings on the map web view held in MySpinMapView, posting each to the UI thread of
 * the activity passed to setActivity. Until an activity is set, scripts are dropped.
 */
package com.bosch.myspin.serversdk.maps;

import android.app.Activity;

/**
 * Used to inject javascript to a webview
 * */
public final class MapJsBridge {

    private static Activity activity;

 
    protected static void runScript(final String script) {
        if (activity != null)
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (MySpinMapView.webView != null)
                        if (script.startsWith("javascript:")) {
                            // A "javascript:" prefix is cut off and the rest is evaluated. Any
                            // other string is loaded as a URL.
                            MySpinMapView.webView.evaluateJavascript(script.split("javascript:")[1], null);
                        } else
                            MySpinMapView.webView.loadUrl(script);
                }
            });
    }


    public static void setActivity(Activity acti) {
        MapJsBridge.activity = acti;
    }


}
