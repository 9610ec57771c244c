/*
 * Adds a permission check to the login result. After the base handling, the response is posted to
 * the main-thread handler. There, a permission other than NONE goes to the listener, while NONE
 * shows a toast and kills the process.
 */
package com.applause.android.session;

import android.content.Context;
import android.os.Handler;
import android.os.Process;
import android.widget.Toast;

import com.cynovia.sitibv.motorist.R;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.logic.AbstractClient;
import com.applause.android.protocol.login.LoginResponse;
import com.applause.android.protocol.model.Permission;

import javax.inject.Inject;

public class QaLoginHandler extends LoginHandler {
  @Inject Handler uiHandler;
  @Inject Context context;

  /**
   * Starts as a do-nothing listener so dispatch never needs a null check.
   */
  OnLoginFinishedListener finishedListener = OnLoginFinishedListener.NULL;

  @Inject
  public QaLoginHandler(AbstractClient client) {
    super(client);
    DaggerInjector.get().inject(this);
  }

  private void killSwitch() {
    Toast.makeText(context, R.string.applause_toast_application_blocked, Toast.LENGTH_LONG).show();
    Process.killProcess(Process.myPid());
  }

  void handleLoginResult(LoginResponse loginResponse) {
    if (loginResponse.bootstrap.permission != Permission.NONE) {
      dispatchLoginFinished(loginResponse);
    } else {
      killSwitch();
    }
  }

  @Override
  void postResult(final LoginResponse loginResponse) {
    super.postResult(loginResponse);
    // Posting moves the permission check and the listener callback from the login thread onto the
    // handler's thread, where the toast can be shown.
    uiHandler.post(new Runnable() {
      @Override public void run() {
        handleLoginResult(loginResponse);
      }
    });
  }

  void dispatchLoginFinished(LoginResponse loginResponse) {
    finishedListener.onLoginFinished(loginResponse);
  }

  public void setOnLoginFinishedListener(OnLoginFinishedListener listener) {
    // A null listener is ignored and the previous one stays in place.
    if (null != listener) {
      finishedListener = listener;
    }
  }

  public static interface OnLoginFinishedListener {
    public static OnLoginFinishedListener NULL = new OnLoginFinishedListener() {
      @Override public void onLoginFinished(LoginResponse loginResponse) {
      }
    };

    void onLoginFinished(LoginResponse loginResponse);
  }

}
