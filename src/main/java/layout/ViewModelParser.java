package layout;

import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonMap;

import model.LayoutViewModel;

/**
 * Reads the view part of a layout payload; a view without a type is rejected.
 */
public final class ViewModelParser {

    private ViewModelParser() {
    }

    public static LayoutViewModel parse(JsonMap json) throws JsonException {
        String type = json.opt("type").optString();
        if (type.isEmpty()) {
            throw new JsonException("Failed to parse view! Field 'type' is required.");
        }
        return new LayoutViewModel(type, json);
    }
}
