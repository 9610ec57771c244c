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
import java.security.acl.Group;
import java.util.ArrayList;
import java.util.List;

/**
 * Accepts a list or a single value and always returns a List.
 */
@Instrumented
public final class GroupListDeserializer implements JsonDeserializer<List<Group>> {

    @Override
    public List<Group> a(JsonElement json, JsonDeserializationContext context) throws JsonParseException {
        List<Group> groups;
        if (json instanceof JsonArray) {
            // A fresh Gson parses the elements, so adapters registered on the outer Gson are not
            // applied to them.
            Gson gson = new Gson();
            Type type = new GroupListType().getType();
            groups = (List<Group>) GsonInstrumentation.fromJson(gson, json, type);
        } else {
            // A single non-array value becomes a one-element list.
            Group group = (Group) context.a(json);
            groups = new ArrayList<Group>();
            groups.add(group);
        }

        return groups;
    }
}
