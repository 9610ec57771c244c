/*
 * A plain View subclass that declares draw final, so subclasses cannot replace how it draws.
 */
package com.cynovia.common.util.screenshot;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public class CustomViewWrapper extends View {

    public CustomViewWrapper(Context context) {
        super(context);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Always fails with a NullPointerException
        throw null;
    }
}
