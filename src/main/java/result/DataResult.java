package result;

import com.cynovia.mgcommon.cleanframework.result.Status;

import app.listener.UseCaseResponse;

/**
 * A use case's or repository's answer holding one item.
 */
public class DataResult<T> extends UseCaseResponse<T> {

    public DataResult(Status status, T data) {
        super(status, data);
    }
}
