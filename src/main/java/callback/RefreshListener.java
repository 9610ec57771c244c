/*
 * Listener contract for receiving a refreshed value of type T through onRefresh.
 */
package callback;

import com.cynovia.mgcommon.core.listener.Listener;

public interface RefreshListener<T>
    extends Listener
{

    public abstract void onRefresh(T t);
}
