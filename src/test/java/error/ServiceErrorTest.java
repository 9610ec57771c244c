/*
 * Checks how ServiceError classifies a failure from the Volley error or exception set on it.
 * httpError wraps a status and a UTF-8 body in a NetworkResponse inside a ServerError. The cases
 * are no connection, a 503 with a body, a 404, and a plain exception, each checked for status,
 * failure type and retry or ignore flags.
 */
package error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.cynovia.mgcommon.webservice.error.MGFailureType;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.Test;

/** How a failed call is classified from what Volley reports. */
public class ServiceErrorTest {

    private static ServiceError httpError(int status, String body) {
        // The false and 0 are Volley's notModified flag and network time in milliseconds; the
        // headers list is empty.
        NetworkResponse response = new NetworkResponse(status, body.getBytes(StandardCharsets.UTF_8), false, 0,
                Collections.emptyList());
        ServiceError error = new ServiceError();
        error.setVolleyError(new ServerError(response));
        return error;
    }

    @Test
    public void classifiesNoConnectionServerAndNotFoundAnswers() {
        ServiceError offline = new ServiceError();
        offline.setVolleyError(new NoConnectionError());
        assertTrue(offline.isNetworkError());
        assertTrue(offline.isRetryable());
        // A connection failure carries no response, so no status code is expected.
        assertNull(offline.getStatusCode());

        ServiceError unavailable = httpError(503, "{\"error\":\"down\"}");
        assertEquals(Integer.valueOf(503), unavailable.getStatusCode());
        assertEquals(MGFailureType.HTTP_ERROR, unavailable.getFailureType());
        assertEquals("{\"error\":\"down\"}", unavailable.getRawResponse());
        assertFalse(unavailable.isNetworkError());
        // A 503 counts as an HTTP error rather than a network error, yet it is still retryable.
        assertTrue(unavailable.isRetryable());

        // The empty body still gives a zero-length byte array to the response.
        ServiceError notFound = httpError(404, "");
        assertFalse(notFound.isRetryable());
        assertTrue(notFound.isIgnorable());

        // An exception set in place of a Volley error is classed as OTHER_ERROR, and its message
        // passes through unchanged.
        ServiceError parse = new ServiceError();
        parse.setException(new IllegalStateException("bad json"));
        assertEquals(MGFailureType.OTHER_ERROR, parse.getFailureType());
        assertEquals("bad json", parse.getMessage());
        assertFalse(parse.isRetryable());
    }
}
