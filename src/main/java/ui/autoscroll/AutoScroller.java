/*
 * Sets up a RecyclerView as a horizontal strip that scrolls on its own. The timer moves it 2 px at
 * a time, and a scroll listener asks the adapter to duplicate its items whenever the end comes
 * into view, so there is always more to scroll into. The timer starts in the constructor and runs
 * until stop is called.
 */
package ui.autoscroll;

import android.os.CountDownTimer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import stationfilter.PrileZaAdapter;

public final class AutoScroller  {

    private CountDownTimer timer;

    private int childCount;
    private int itemCount;
    private int firstVisible;

    public AutoScroller(RecyclerView recyclerView, final PrileZaAdapter adapter) {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                childCount = layoutManager.getChildCount();
                itemCount = layoutManager.getItemCount();
                firstVisible = layoutManager.findFirstVisibleItemPosition();

                // With 4 children on screen starting at position 6 and 10 items, 4 + 6 is at least
                // 10, so the items are duplicated before the strip runs out.
                if ((childCount + firstVisible) >= itemCount) {
                    adapter.duplicateItems();
                }
            }
        });

        // start() returns the timer itself, so the field holds the running instance that stop
        // cancels.
        this.timer = new AutoScrollTimer(recyclerView).start();
    }


    public void stop() {
        timer.cancel();
    }
}
