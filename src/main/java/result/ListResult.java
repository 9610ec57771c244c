package result;

import com.cynovia.mgcommon.cleanframework.result.Status;

import app.listener.Response2;

/**
 * A use case's or repository's answer holding a list, or a value computed over one (a count).
 */
public class ListResult<T> extends Response2<T> {

    public ListResult(Status status, T data) {
        super(status, data);
    }
}
