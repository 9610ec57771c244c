/*
 * Implements zzl but adds no fields or methods of its own.
 */
package com.google.android.gms.internal.gcm;

final class b_2 implements zzl {
    b_2() {
    }
}
