/*
 * Stand-in backend: started once for the whole test run, before Robolectric creates the app, and
 * handed to the app through the setting StandInBackend.URL_PROPERTY. A run that sets the property
 * itself (a backend elsewhere, or none) keeps it.
 */
package backend;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public final class BackendListener extends RunListener {

    private StandInBackend backend;

    @Override
    public void testRunStarted(Description description) throws Exception {
        allowPatch();
        if (System.getProperty(StandInBackend.URL_PROPERTY) == null) {
            backend = StandInBackend.start();
            System.setProperty(StandInBackend.URL_PROPERTY, backend.url());
        }
    }

    /**
     * Android's HttpURLConnection sends PATCH (the sign-in's consents calls), the JDK's that the
     * simulated device uses refuses it: its list of methods gets PATCH, as on a device.
     */
    private static void allowPatch() throws Exception {
        java.lang.reflect.Field field = Class.forName("java.net.HttpURLConnection", true, null).getDeclaredField("methods");
        java.lang.reflect.Field theUnsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) theUnsafe.get(null);
        String[] methods = (String[]) unsafe.getObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field));
        String[] withPatch = java.util.Arrays.copyOf(methods, methods.length + 1);
        withPatch[methods.length] = "PATCH";
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), withPatch);
    }

    @Override
    public void testRunFinished(org.junit.runner.Result result) {
        if (backend != null) {
            backend.stop();
        }
    }
}
