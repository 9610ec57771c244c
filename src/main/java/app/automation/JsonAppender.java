/*
 * Appends a map lookup to a shared builder and returns all its accumulated text.
 */
package app.automation;

import com.urbanairship.json.JsonMap;

public final class JsonAppender {

    public static String appendJsonValue(JsonMap jsonObj, String value, StringBuilder sb) {
        sb.append(jsonObj.opt(value));
        return sb.toString();
    }
}
