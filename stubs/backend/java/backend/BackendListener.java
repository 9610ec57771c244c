/*
 * Stand-in backend: started once for the whole test run, before Robolectric creates the app, and
 * handed to the app through the setting StandInBackend.URL_PROPERTY. A run that sets the property
 * itself (a backend elsewhere, or none) keeps it.
 */
package backend;

import java.io.IOException;
import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public final class BackendListener extends RunListener {

    private StandInBackend backend;

    @Override
    public void testRunStarted(Description description) throws IOException {
        if (System.getProperty(StandInBackend.URL_PROPERTY) == null) {
            backend = StandInBackend.start();
            System.setProperty(StandInBackend.URL_PROPERTY, backend.url());
        }
    }

    @Override
    public void testRunFinished(org.junit.runner.Result result) {
        if (backend != null) {
            backend.stop();
        }
    }
}
