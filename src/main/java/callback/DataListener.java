/*
 * Listener contract for receiving one data value of type T through onData.
 */
package callback;

import com.cynovia.mgcommon.core.listener.Listener;

public interface DataListener<T>
    extends Listener
{

    public abstract void onData(T t);
}
