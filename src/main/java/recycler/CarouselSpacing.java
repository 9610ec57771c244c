/*
 * Gives a carousel item width for a RecyclerView and a mode, and holds the gap between items.
 */
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public interface CarouselSpacing {
    int getItemWidth(final RecyclerView recyclerView, final int mode);

    void reset();

    int getSpacing();
}
