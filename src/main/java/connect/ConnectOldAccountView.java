package connect;

import com.cynovia.common.ui.common.GenericDialogParam;

/**
 * The connect-old-account screen as its ConnectOldAccountPresenter drives it: progress, field
 * errors and messages while the old service account's credentials are checked.
 */
public interface ConnectOldAccountView {

    void showProgress();

    void hideProgress();

    void clearPassword();

    void showError(String message);

    void showDialogError(GenericDialogParam error);

    void onRetry();

    void showUsernameError(boolean showHint);

    void showPasswordError(boolean showHint);

    void closeKeyboard();
}
