/*
 * Callback that receives the final response body after a request succeeds.
 */
package request;

public interface SuccessListener<T> extends com.cynovia.mgcommon.core.listener.Listener {
    public void onSuccessUi(T responseBody);
}
