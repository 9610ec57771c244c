/*
 * Exposes a static volatile zzf, initially an a_2, through a().
 */
package com.google.android.gms.internal.gcm;

public final class zzg {
    private static volatile zzf a = new a_2();

    public static zzf a() {
        return a;
    }
}
