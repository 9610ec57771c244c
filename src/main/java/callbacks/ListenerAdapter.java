package callbacks;

import app.listener.UseCaseResponse;

/**
 * Receives the answers of a use case, on the main thread.
 */
public interface ListenerAdapter<T> {

    void onResponse(UseCaseResponse<T> response);
}
