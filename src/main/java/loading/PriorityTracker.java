package loading;

import java.util.PriorityQueue;

/**
 * Tracks priorities.
 */
public final class PriorityTracker {

  /**
   * Instance of {@code PriorityTracker} to facilitate global priority tracking.
   */
  public static final PriorityTracker INSTANCE = new PriorityTracker();

  private final Object lock;
  private final PriorityQueue priorities;
  private int minPriority;

  private PriorityTracker() {
    lock = new Object();
    priorities = new PriorityQueue<>();
    minPriority = Integer.MAX_VALUE;
  }

  /**
   * Adds priority 0 to the tracked priorities. Use {@link #removePriority} to stop
   * tracking.
   */
  public final void addPriority() {
    synchronized (lock) {
      // Only priority 0 is ever added, so minPriority is 0 while any entry remains.
      priorities.add(0);
      minPriority = Math.min(minPriority, 0);
    }
  }

  /**
   * Stops tracking priority 0 that was previously added using {@link #addPriority}.
   */
  public final void removePriority() {
    synchronized (lock) {
      // Removes one entry of 0. minPriority returns to Integer.MAX_VALUE when the queue is empty,
      // and notifyAll wakes any thread waiting on lock.
      priorities.remove(0);
      minPriority = priorities.isEmpty() ? Integer.MAX_VALUE : (int) priorities.peek();
      lock.notifyAll();
    }
  }

}
