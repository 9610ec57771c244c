/*
 * Three Wi-Fi states; one value covers both connecting and connected.
 */
package com.applause.android.util;

public enum WifiState {
    UNKNOWN, DISCONNECTED, CONNECTING_OR_CONNECTED
}
