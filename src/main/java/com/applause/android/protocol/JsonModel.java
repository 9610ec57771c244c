package com.applause.android.protocol;

import org.json.JSONObject;

/**
 * A model the kit sends to its server as JSON.
 */
public interface JsonModel {

    JSONObject toJson();
}
