package analytics;

import com.newrelic.agent.android.NewRelic;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reports custom events with their parameters to New Relic.
 */
public final class EventReporter {

    /** New Relic keeps at most this many bytes of one attribute value. */
    public static final int MAX_VALUE_BYTES = 4096;

    private static EventReporter instance;

    private EventReporter() {
    }

    public static synchronized EventReporter getInstance() {
        if (instance == null) {
            instance = new EventReporter();
        }
        return instance;
    }

    /** Records one event of the given type with the parameters as attributes. */
    public void addEventParams(String eventName, Map<String, String> params) {
        Map<String, Object> attributes = new HashMap<String, Object>();
        if (params != null) {
            attributes.putAll(params);
        }
        try {
            NewRelic.recordCustomEvent(eventName, attributes);
        } catch (RuntimeException e) {
            // The agent not started: the event is dropped.
        }
    }

    /** Cuts the text to at most MAX_VALUE_BYTES bytes of UTF-8, never inside a character. */
    public static String truncateToBytes(String text) {
        if (text == null) {
            return null;
        }
        try {
            if (text.getBytes("UTF-8").length <= MAX_VALUE_BYTES) {
                return text;
            }
            int bytes = 0;
            int end = 0;
            while (end < text.length()) {
                int codePoint = text.codePointAt(end);
                int size = new String(Character.toChars(codePoint)).getBytes("UTF-8").length;
                if (bytes + size > MAX_VALUE_BYTES) {
                    break;
                }
                bytes += size;
                end += Character.charCount(codePoint);
            }
            return text.substring(0, end);
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
