package loading;

import java.io.IOException;

/**
 * An object that can be loaded using a {@link Loader}.
 */
public interface Loadable {

  /**
   * Cancels the load.
   */
  void cancelLoad();

  /**
   * Returns whether the load has been canceled.
   *
   * @return Whether the load was canceled.
   */
  boolean isLoadCanceled();

  /**
   * Performs the load, returning on completion or cancellation.
   *
   * @throws IOException If an error occurs loading the data.
   * @throws InterruptedException If the thread is interrupted during the operation.
   */
  void load() throws IOException, InterruptedException;

}
