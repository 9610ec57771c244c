/*
 * Posted by LastItemSpacingDecoration; it marks the whole adapter changed so the RecyclerView lays
 * out again.
 */
package app.misc;

import androidx.recyclerview.widget.RecyclerView;

final class RecyclerRelayoutTask implements Runnable {
    final RecyclerView recyclerView;

    RecyclerRelayoutTask(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
