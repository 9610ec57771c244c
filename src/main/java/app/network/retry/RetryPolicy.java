package app.network.retry;

import com.android.volley.DefaultRetryPolicy;

/**
 * Volley retry settings given as time-out, back-off multiplier and number of retries.
 */
public class RetryPolicy extends DefaultRetryPolicy {

    public RetryPolicy(int timeoutMs, float backoffMultiplier, int maxRetries) {
        super(timeoutMs, maxRetries, backoffMultiplier);
    }
}
