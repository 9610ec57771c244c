/*
 * Wraps a JSON object describing a condition, which can be set directly or parsed from text; text
 * that fails to parse is stored as an empty object. Its weight is not the fixed CONDITION value
 * but the serialized length in 512-character blocks, so a 700-character object weighs 2.
 */
package com.applause.android.model;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class ConditionModel extends BaseModel {

    private JSONObject data;

    public ConditionModel() {}

    public ConditionModel(JSONObject data) {
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }

    public String getDataStr() {
        return data instanceof JSONObject ? JSONObjectInstrumentation.toString(data) : data.toString();
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    /**
     * A parse failure replaces any earlier data with an empty object rather than keeping it.
     */
    public void setData(String data) {
        try {
            this.data = new JSONObject(data);
        } catch (JSONException e) {
            this.data = new JSONObject();
        }
    }

    @Override
    public Type getModelType() {
        return Type.CONDITION;
    }

    @Override
    public long getWeight() {
        int len = (data instanceof JSONObject ? JSONObjectInstrumentation.toString(data) : data.toString()).length();
        return fromLenToUnits(len);
    }
}
