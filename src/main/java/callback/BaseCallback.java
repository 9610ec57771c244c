/*
 * Abstract base for callbacks that receive both refresh and data events, passing an optional
 * Listener up to TracingListener.
 */
package callback;

import com.cynovia.mgcommon.core.listener.Listener;
import com.cynovia.mgcommon.core.listener.TracingListener;

public abstract class BaseCallback<T> extends TracingListener
    implements FullCallback<T>
{

    public BaseCallback()
    {
        super(null);
    }

    public BaseCallback(Listener listener)
    {
        super(listener);
    }

    /**
     * The int is ignored, so this acts like the no-argument constructor.
     */
    public BaseCallback(int i)
    {
        super(null);
    }
}
