package app.ui.util;

/**
 * One timing measurement (category and name, started when made); send() hands it to the observer
 * set by the application, which reports it to analytics.
 */
public class TimeObject {

    /** Receives every measurement sent. */
    public interface TimeObjectObserver {
        void onRecord(TimeObject data, String extraLabel);
    }

    private static TimeObjectObserver observer;

    private final String category;
    private final String name;
    private String label;
    private final long startTime;
    private long stopTime;

    public TimeObject(String category, String name) {
        this(category, name, null);
    }

    public TimeObject(String category, String name, String label) {
        this.category = category;
        this.name = name;
        this.label = label;
        this.startTime = System.currentTimeMillis();
    }

    public static void setObserver(TimeObjectObserver timeObjectObserver) {
        observer = timeObjectObserver;
    }

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void stop() {
        stopTime = System.currentTimeMillis();
    }

    /** Milliseconds from the start to stop(), or to now while still running. */
    public long getElapsedTime() {
        long end = stopTime != 0 ? stopTime : System.currentTimeMillis();
        return end - startTime;
    }

    public void send(String extraLabel) {
        if (observer != null) {
            observer.onRecord(this, extraLabel);
        }
    }
}
