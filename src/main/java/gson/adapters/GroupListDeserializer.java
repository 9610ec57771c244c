/*
 * Accepts groups as either a JSON array or a single object and always returns a list. An array is
 * parsed by a new Gson through the New Relic GsonInstrumentation wrapper, with GroupListType
 * keeping the element type. Adapters registered on the calling Gson therefore do not apply to
 * array elements. A single object goes through the context, which does use them, and is wrapped in
 * a one-element list.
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
import com.cynovia.common.model.global.config.SoldaniaGroup;
import java.util.ArrayList;
import java.util.List;

@Instrumented
public final class GroupListDeserializer implements JsonDeserializer<List<SoldaniaGroup>> {

    @Override
    public List<SoldaniaGroup> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        List<SoldaniaGroup> groups;
        if (json instanceof JsonArray) {
            Gson gson = new Gson();
            Type type = new GroupListType().getType();
            groups = (List<SoldaniaGroup>) GsonInstrumentation.fromJson(gson, json, type);
        } else {
            SoldaniaGroup group = (SoldaniaGroup) context.deserialize(json, SoldaniaGroup.class);
            groups = new ArrayList<SoldaniaGroup>();
            groups.add(group);
        }

        return groups;
    }
}
