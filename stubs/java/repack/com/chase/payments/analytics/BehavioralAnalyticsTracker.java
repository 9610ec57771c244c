package repack.com.chase.payments.analytics;

/**
 * Stand-in for the behavioural analytics tracker the Chase Pay SDK bundles (not served by any
 * registry); it counts the gateway requests it is told of and sends nothing.
 */
public final class BehavioralAnalyticsTracker {

    private static final BehavioralAnalyticsTracker INSTANCE = new BehavioralAnalyticsTracker();
    private int gwoRequests;

    private BehavioralAnalyticsTracker() {
    }

    public static BehavioralAnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void onGwoRequest() {
        gwoRequests++;
    }
}
