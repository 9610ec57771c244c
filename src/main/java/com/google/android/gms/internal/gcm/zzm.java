/*
 * Publishes a shared b_2 as zzl, and the static block creates one zzm.
 */
package com.google.android.gms.internal.gcm;

public final class zzm {
    public static final zzl a = new b_2();

    static {
        new zzm();
    }

    protected zzm() {
    }
}
