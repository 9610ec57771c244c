package app.listener;

import com.cynovia.mgcommon.cleanframework.result.Status;

/**
 * The answer of a use case: how it ended (Status) and the data it produced.
 */
public class UseCaseResponse<T> {

    private final Status status;
    private final T data;

    public UseCaseResponse(Status status, T data) {
        this.status = status;
        this.data = data;
    }

    public Status getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
