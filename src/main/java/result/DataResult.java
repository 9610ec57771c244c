package result;

import com.cynovia.mgcommon.cleanframework.result.Status;

import app.listener.Response2;

/**
 * A use case's or repository's answer holding one item.
 */
public class DataResult<T> extends Response2<T> {

    public DataResult(Status status, T data) {
        super(status, data);
    }
}
