package loginview;

/**
 * A login screen as its LoginPresenter drives it: the card and e-mail inputs are shown or hidden
 * as the login type needs.
 */
public interface LoginView {

    void showEmailInput(boolean show);

    void showCardInput(boolean show);
}
