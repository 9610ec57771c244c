/*
 * Draws one item view onto a canvas at a given offset. When the RecyclerView's layout manager
 * clips to padding, the canvas is first clipped to the parent's padded area. That area is pulled
 * in on the right or the bottom by the view's offsets, depending on the first completely visible
 * position. A save and restore pair brackets the clip and the translation.
 */
package app.ui.overlay;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import offset.OffsetHelper;

import sticky.LinearLayoutHelper;

import sticky.ViewLayoutInfo;

public final class ItemOverlayDrawer {

	private final OffsetHelper offsetHelper;
	/**
	 * The field is typed as ViewLayoutInfo, but the constructor only accepts a LinearLayoutHelper,
	 * so the cast in drawItem always succeeds.
	 */
	private final ViewLayoutInfo directionProvider;

	private final Rect bounds;

	public ItemOverlayDrawer(LinearLayoutHelper directionProvider) {
		OffsetHelper offsetHelper = new OffsetHelper();
		this.bounds = new Rect();
		this.directionProvider = directionProvider;
		this.offsetHelper = offsetHelper;
	}

	public final void drawItem(final RecyclerView parent, final Canvas canvas, final View view, final Rect offsets) {
		canvas.save();

		if (parent.getLayoutManager().getClipToPadding()) {
			Rect bounds = this.bounds;
			OffsetHelper.calculateOffsets(bounds, view);
			// When the first completely visible position is 1, bounds.right is taken off the right
			// edge; otherwise bounds.bottom is taken off the bottom edge.
			if (((LinearLayoutHelper) directionProvider).getFirstCompletelyVisiblePosition(parent) == 1) {
				bounds.set(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight() - bounds.right, parent.getHeight() - parent.getPaddingBottom());
			} else {
				bounds.set(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight(), parent.getHeight() - parent.getPaddingBottom() - bounds.bottom);
			}

			canvas.clipRect(bounds);
		}

		canvas.translate(offsets.left, offsets.top);

		view.draw(canvas);
		// Undoes the clip and the translation so later drawing on the same canvas is unaffected;
		// it must stay paired with the save at the start.
		canvas.restore();
	}

}
