package result;

import com.cynovia.mgcommon.cleanframework.result.Status;

import app.listener.UseCaseResponse;

/**
 * A use case's or repository's answer holding a list, or a value computed over one (a count).
 */
public class ListResult<T> extends UseCaseResponse<T> {

    public ListResult(Status status, T data) {
        super(status, data);
    }
}
