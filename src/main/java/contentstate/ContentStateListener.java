package contentstate;

/**
 * A screen part that follows the connection state: it shows its content while online and its
 * no-connection state while offline.
 */
public interface ContentStateListener {

    void showContent();

    void showNoConnection();
}
