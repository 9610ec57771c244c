// Stand-in for the mySPIN SDK's key set container: a view holding keys and an optional fly-in key set.
package com.bosch.myspin.serversdk;

public interface KeySetContainer {

    void closeFlyin();
}
