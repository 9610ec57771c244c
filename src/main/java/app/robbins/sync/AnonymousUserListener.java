/*
 * On refresh, pushes the held anonymous user to the remote side through
 * RobbinsUserManager.updateRemoteUser with no callback. The refreshed object passed in is ignored.
 */
package app.robbins.sync;

import callback.RefreshCallback;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;

final class AnonymousUserListener extends RefreshCallback {
  final RobbinsAnonymousUser user;
  AnonymousUserListener(RobbinsAnonymousUser user) {
    this.user = user;
  }

  @Override
  public final void onRefresh(Object robbinsAnonymousUser) {
    RobbinsUserManager.updateRemoteUser(user, null);
  }
}
