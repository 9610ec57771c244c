/*
 * Runs a login on a background thread and, when the server answers OK, registers the contextual
 * feedback receiver. The credentials are also kept in fields so run can repeat the last login on
 * whatever thread executes it. Subclasses hook into the result through postResult.
 */
package com.applause.android.session;

import com.applause.android.inject.DaggerInjector;
import com.applause.android.log.LibLog;
import com.applause.android.logic.AbstractClient;
import com.applause.android.protocol.login.LoginResponse;

public class LoginHandler implements Runnable {
  private static final String TAG = LoginHandler.class.getSimpleName();

  private AbstractClient client;
  private String password;
  protected String email;

  public LoginHandler(AbstractClient client) {
    this.client = client;
  }

  public void login(String email, String password) {
    LibLog.v(TAG, "Logging in as " + email);
    this.email = email;
    this.password = password;

    // A new low-priority thread is started per call; each thread uses the credentials passed to
    // its own call.
    final String loginEmail = email;
    final String loginPassword = password;
    Thread thread = new Thread(new Runnable() {
      @Override
      public void run() {
        postResult(client.login(loginEmail, loginPassword));
      }
    });
    thread.setName("ApplauseLogin");
    thread.setPriority(Thread.MIN_PRIORITY);
    thread.start();
  }

  /**
   * Runs on the thread that did the login, not the main thread; any status other than OK is
   * ignored here.
   */
  void postResult(LoginResponse response) {
    if (response.status == LoginResponse.Status.OK) {
      DaggerInjector.get().getContextualFeedbackReceiver().register();
    }
  }

  @Override
  public void run() {
    // Uses the fields from the most recent login call, so calling run before any login passes null
    // credentials to the client.
    postResult(client.login(email, password));
  }
}
