/*
 * Orders reminders by sort order and falls back to name when two sort orders are equal.
 */
package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsReminder;

import java.util.Comparator;

final class ReminderNameComparator implements Comparator {
  @Override
  public final int compare (Object remLeft, Object remRight) {
    RobbinsReminder left = (RobbinsReminder)remLeft;
    RobbinsReminder right = (RobbinsReminder)remRight;

    // Both arguments are cast to RobbinsReminder. Example: sort orders 1 and 2 decide by sort
    // order alone, while 1 and 1 fall through to name order.
    return left.getSortOrder().equals(right.getSortOrder()) ? left.getName().compareTo(right.getName()) : left.getSortOrder().compareTo(right.getSortOrder());
  }
}
