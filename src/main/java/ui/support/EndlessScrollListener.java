/*
 * Scroll listener that calls onLoadMore when the visible items of a linear list come near its end.
 * setPaused suppresses these calls, for example while a page is loading.
 */
package ui.support;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener listener;
    private int threshold;
    private boolean paused = false;

    public EndlessScrollListener(OnLoadMoreListener listener, int threshold) {
        this.listener = listener;
        this.threshold = threshold;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast throws if the RecyclerView uses any other kind of layout manager.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = linearLayoutManager.getItemCount();
        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

        // ask for more items once the visible range comes within the threshold of the end
        if (!paused && totalItemCount != 0 && totalItemCount - threshold <= firstVisibleItem + visibleItemCount) {
            if (listener != null) {
                listener.onLoadMore();
            }
        }
    }

    public final void setPaused(boolean value) {
        paused = value;
    }
}
