/*
 * Immutable id and name of one test cycle, read from a JSON array; toString returns only the name.
 */
package com.applause.android.session;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A test cycle of the build that a tester's session is reported into.
 */
public class TestCycle {

    public final long id;
    public final String name;

    public TestCycle(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public static List<TestCycle> fromJsonArray(JSONArray array) {
        List<TestCycle> cycles = new ArrayList<TestCycle>();
        if (array == null) {
            return cycles;
        }
        // Entries that are not JSON objects are skipped, a missing id reads as 0 and a missing
        // name as empty. For example, [{"id":5}, 7] gives one cycle with id 5 and an empty name. A
        // null array gives an empty list, never null.
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object != null) {
                cycles.add(new TestCycle(object.optLong("id"), object.optString("name", "")));
            }
        }
        return cycles;
    }

    @Override
    public String toString() {
        return name;
    }
}
