package app.automation;

import com.urbanairship.json.b_2;

public final class JsonAppender {

    /**
     * Mutates the caller's builder and returns its whole contents, not just the appended part.
     */
    public static String appendJsonValue(b_2 jsonObj, String value, StringBuilder sb) {
        sb.append(jsonObj.j(value));
        return sb.toString();
    }
}
