/*
 * Adds each suppressed throwable to the list d_2 keeps for its exception, and rejects an exception
 * that suppresses itself.
 */
package com.google.android.gms.internal.gcm;

final class f_2 extends c_2 {
    private final d_2 a = new d_2();

    @Override
    public final void a(Throwable exception, Throwable suppressed) {
        if (suppressed == exception) {
            throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
        }
        this.a.a(exception).add(suppressed);
    }
}
