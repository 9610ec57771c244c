package loading;

import java.io.IOException;

/**
 * Callback for events occurring while a {@link Loader} is running.
 */
public interface LoadCallback {

  /**
   * Called when the current load has completed.
   *
   * @param loadable The loadable whose load has completed.
   * @see Loader#startLoading(Loadable, LoadCallback)
   */
  void onLoadCompleted(Loadable loadable);

  /**
   * Called when the current load has been canceled.
   *
   * @param loadable The loadable whose load has been canceled.
   * @see Loader#startLoading(Loadable, LoadCallback)
   */
  void onLoadCanceled(Loadable loadable);

  /**
   * Called when the current load encounters an error.
   *
   * @param loadable The loadable whose load encountered an error.
   * @param error The error.
   * @see Loader#startLoading(Loadable, LoadCallback)
   */
  void onLoadError(Loadable loadable, IOException error);
}
