/*
 * Abstract base for callbacks that only receive data events; the given listener, or null from the
 * no-argument constructor, goes to TracingListener.
 */
package callback;

import com.cynovia.mgcommon.core.listener.Listener;
import com.cynovia.mgcommon.core.listener.TracingListener;

public abstract class DataCallback<T> extends TracingListener
    implements DataListener<T>
{

    public DataCallback(Listener listener)
    {
        super(listener);
    }

    public DataCallback()
    {
        super(null);
    }
}
