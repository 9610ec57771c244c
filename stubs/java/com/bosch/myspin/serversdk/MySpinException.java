// Stand-in for the Bosch mySPIN server SDK's MySpinException (in-car screen SDK, not served by any
// registry): thrown when the SDK is used before the application is registered.
package com.bosch.myspin.serversdk;

public class MySpinException extends Exception {
    public MySpinException(String message) {
        super(message);
    }
}
