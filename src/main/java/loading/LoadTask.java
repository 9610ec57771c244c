/*
 * Runs one Loadable on a worker thread and reports the outcome on the Looper given to this
 * Handler. run turns each way load can end into a message: what 0 for finished or interrupted
 * after cancel, 1 for an IOException or any other Exception wrapped in UnexpectedLoadException,
 * and 2 for an Error. handleMessage then clears the owning Loader's loading flag and current task,
 * and calls the callback, with cancellation taking precedence over the outcome in the message.
 */
package loading;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.media.player.core.PlayerUtil;
import com.media.player.core.source.UnexpectedLoadException;

import java.io.IOException;

final class LoadTask extends Handler implements Runnable {

  private final LoadCallback callback;
  private Loader loader;
  private final Loadable loadable;
    private volatile Thread runningThread;

    public LoadTask(final Loader loader, final Looper looper, final Loadable loadable, final LoadCallback callback) {
        super(looper);
        this.loader = loader;
        this.loadable = loadable;
        this.callback = callback;
    }

  public final void cancel() {
      this.loadable.cancelLoad();
      // Interrupting lets a load that is blocked in an interruptible call end; run then expects
      // the loadable to report itself canceled.
      if (this.runningThread != null) {
          this.runningThread.interrupt();
      }
  }

  @Override
  public final void handleMessage(final Message message) {
      // An Error from the worker is rethrown here so that it also surfaces on the callback's
      // thread; the Loader's state is left as it was.
      if (message.what == 2) {
          throw (Error)message.obj;
      }
      this.loader.loading = false;
      this.loader.currentTask = null;
      final Loadable loadable = this.loadable;
      // A canceled load reports onLoadCanceled even when the message says completed or failed.
      if (loadable.isLoadCanceled()) {
          this.callback.onLoadCanceled(loadable);
          return;
      }
      switch (message.what) {
          case 1: {
              this.callback.onLoadError(loadable, (IOException)message.obj);
              break;
          }
          case 0: {
              this.callback.onLoadCompleted(loadable);
              break;
          }
          default: {}
      }
  }

  @Override
  public final void run() {
      try {
          this.runningThread = Thread.currentThread();
          if (!this.loadable.isLoadCanceled()) {
              PlayerUtil.beginSection(this.loadable.getClass().getSimpleName().concat(".load()"));
              this.loadable.load();
              PlayerUtil.endSection();
          }
          // Sent also when load was skipped because of an earlier cancel, so handleMessage still
          // runs and reports the cancel.
          this.sendEmptyMessage(0);
        }
        catch (IOException ex) {
            this.obtainMessage(1, ex).sendToTarget();
        }
        catch (InterruptedException ex) {
            // An interrupt is only expected after cancel; checkState fails otherwise.
            PlayerUtil.checkState(this.loadable.isLoadCanceled());
            this.sendEmptyMessage(0);
        }
        catch (Exception ex) {
            this.obtainMessage(1, new UnexpectedLoadException(ex)).sendToTarget();
        }
        catch (Error error) {
            this.obtainMessage(2, error).sendToTarget();
            throw error;
        }
  }
}
