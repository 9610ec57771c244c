/*
 * Sizes carousel items from the RecyclerView's measured width less its start and end padding, with
 * a fixed spacing; reset has nothing to clear.
 */
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemSpacing implements CarouselSpacing {
    private int spacing;

    public ItemSpacing(final int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final int getItemWidth(final RecyclerView recyclerView, final int mode) {
        final int measuredWidth;
        final int availableWidth = (measuredWidth = recyclerView.getMeasuredWidth()) - recyclerView.getPaddingStart() - recyclerView.getPaddingEnd();
        // Mode 1 fills the width, mode 2 fits two items with one gap, and any other mode also
        // takes half a gap off each; for example, 720 available and spacing 20 give 720, 350 and
        // 340.
        switch (mode) {
            case 1: {
                return availableWidth;
            }
            case 2: {
                return (availableWidth - this.spacing) / 2;
            }
            default: {
                return (availableWidth - this.spacing) / 2 - this.spacing / 2;
            }
        }
    }

    @Override
    public final void reset() {
    }

    @Override
    public final int getSpacing() {
        return this.spacing;
    }
}
