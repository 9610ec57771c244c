/*
 * Creating an instance asks the map web view, through MapJsBridge, to run mySpinPlacesInit.
 */
package com.bosch.myspin.serversdk.maps;

import com.bosch.myspin.serversdk.utils.Logger;

import java.util.ArrayList;

/**
 * Triggers the places initialisation in the map webview
 * */
public final class PlacesInitializer {

    static {
    	Logger.LogComponent component = Logger.LogComponent.SDKMain;
    }

    protected PlacesInitializer() {
    	ArrayList<String> placeAttribution = new ArrayList<String>();

        MapJsBridge.runScript("javascript:mySpinPlacesInit()");
    }

}
