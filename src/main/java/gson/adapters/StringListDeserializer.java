/*
 * Accepts a JSON array of strings or a single value and always returns a list of strings. An array
 * is parsed by a new Gson through the New Relic GsonInstrumentation wrapper, with StringListType
 * carrying List<String>. A single value is read with getAsString, so "a" gives a one-element list
 * holding "a".
 */
package gson.adapters;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@Instrumented
public final class StringListDeserializer implements JsonDeserializer<List<String>> {

    @Override
    public List<String> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        List<String> groups;
        if (json instanceof JsonArray) {
            Gson gson = new Gson();
            Type type = new StringListType().getType();
            groups = (List<String>) GsonInstrumentation.fromJson(gson, json, type);
        } else {
            groups = new ArrayList<String>();
            groups.add(json.getAsString());
        }

        return groups;
    }
}
