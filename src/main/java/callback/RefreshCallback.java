/*
 * Abstract base for callbacks that only receive refresh events, passing the given listener, or
 * null, up to TracingListener.
 */
package callback;

import com.cynovia.mgcommon.core.listener.Listener;
import com.cynovia.mgcommon.core.listener.TracingListener;

public abstract class RefreshCallback<T> extends TracingListener
    implements RefreshListener<T>
{

    public RefreshCallback(Listener listener)
    {
        super(listener);
    }

    public RefreshCallback()
    {
        super(null);
    }
}
