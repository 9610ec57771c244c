/*
 * Sets item offsets for a RecyclerView grid: every item gets spacing below it, and every item
 * after position 0 also gets left and right insets that depend on its column.
 */
package app.ui.grid;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
	private int spanCount;
	private int spacing;

	public GridSpacingItemDecoration(int spanCount, int spacing) {
		this.spanCount = spanCount;
		this.spacing = spacing;
	}

	@Override
	public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int position = parent.getChildAdapterPosition(view); // item position
		int column = (position + 1) % spanCount; // item column

		if (position > 0) {
			// Integer division, so with spanCount 2 and spacing 10, position 1 (column 0) gets
			// left 10 and right 5, and position 2 (column 1) gets left 5 and right 10.
			outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
			outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)
		}

		outRect.bottom = spacing; // item bottom
	}
}
