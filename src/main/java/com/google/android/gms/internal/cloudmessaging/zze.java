/*
 * Keeps a static default instance and a volatile reference initialised to it.
 */
package com.google.android.gms.internal.cloudmessaging;

public final class zze {
    private static final zzb a = new a_2();
    private static volatile zzb b = a;
}
