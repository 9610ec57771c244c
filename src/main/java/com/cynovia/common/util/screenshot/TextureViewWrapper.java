/*
 * A View whose final, empty draw paints nothing, and subclasses cannot override that.
 */
package com.cynovia.common.util.screenshot;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public class TextureViewWrapper extends View {

    public TextureViewWrapper(Context context) {
        super(context);
    }

    @Override
    public final void draw(Canvas canvas) {
    }
}
