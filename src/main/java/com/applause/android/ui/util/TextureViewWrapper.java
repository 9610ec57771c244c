/*
 * Shows a TextureView's content through a plain View. setView takes one bitmap snapshot, and draw
 * paints it at the texture view's position in the window, skipping when there is no view or no
 * snapshot.
 */
package com.applause.android.ui.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.TextureView;
import android.view.View;

public class TextureViewWrapper extends View {
    private TextureView view;
    private Bitmap viewBitmap;

    public TextureViewWrapper(Context context) {
        super(context);
    }

    public TextureView getView() {
        return view;
    }

    /**
     * Later content changes are not shown until setView is called again.
     */
    public void setView(TextureView view) {
        this.view = view;
        viewBitmap = view.getBitmap();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void draw(Canvas canvas) {
        if (null != view && null != viewBitmap) {
            int location[] = new int[2];
            view.getLocationInWindow(location);
            int locationOnScreen[] = new int[2];
            view.getLocationOnScreen(locationOnScreen);
            canvas.drawBitmap(viewBitmap, location[0], location[1], null);
        }
    }

    /**
     * After recycle, draw must not run, because the recycled snapshot is still referenced.
     */
    public void recycle() {
        if (viewBitmap != null) {
            viewBitmap.recycle();
        }
    }
}
