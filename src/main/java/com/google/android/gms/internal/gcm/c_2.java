/*
 * Abstract strategy that takes an exception and a throwable to record as suppressed.
 */
package com.google.android.gms.internal.gcm;

abstract class c_2 {
    c_2() {
    }

    public abstract void a(Throwable exception, Throwable suppressed);
}
