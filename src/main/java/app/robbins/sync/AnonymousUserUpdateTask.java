/*
 * Background database task that writes the held anonymous user through RobbinsUserManager's DAO.
 * It takes no listener, ignores its varargs and always returns null as its result.
 */
package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;

final class AnonymousUserUpdateTask extends DatabaseTask<RobbinsAnonymousUser,RobbinsAnonymousUser> {
  final RobbinsAnonymousUser user;

  AnonymousUserUpdateTask(RobbinsAnonymousUser user) {
    super(null);
    this.user = user;
  }

  @Override
  protected final RobbinsAnonymousUser dbOperation (RobbinsAnonymousUser... robbinsAnonymousUsers) throws SQLException {
    RobbinsUserManager.getDao().update(user);
    return null;
  }
}
