package callbacks;

import app.listener.Response2;

/**
 * Receives the answers of a use case, on the main thread.
 */
public interface ListenerAdapter<T> {

    void onResponse(Response2<T> response);
}
