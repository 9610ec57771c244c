package decorations;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CachedItemViewProvider;
import app.adapter.ItemViewProvider;
import app.soldania.challenges.ChallengeLeaderboardAdapter;
import sticky.LinearLayoutHelper;

/**
 * Sticky section headers for a vertical list: room is made above the first row of each section,
 * the section header is drawn there, and the header of the top section stays pinned to the top
 * until the next section's header pushes it away.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    private final ChallengeLeaderboardAdapter adapter;
    private final ItemViewProvider headers;

    public StickyHeaderDecoration(ChallengeLeaderboardAdapter adapter) {
        this.adapter = adapter;
        this.headers = new CachedItemViewProvider(adapter, new LinearLayoutHelper());
    }

    private boolean startsSection(int position) {
        if (position < 0 || adapter.getHeaderId(position) < 0) {
            return false;
        }
        return position == 0 || adapter.getHeaderId(position - 1) != adapter.getHeaderId(position);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (startsSection(position)) {
            outRect.set(0, headers.getView(position, parent).getHeight(), 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || adapter.getHeaderId(position) < 0) {
                continue;
            }
            boolean first = i == 0;
            if (!first && !startsSection(position)) {
                continue;
            }
            View header = headers.getView(position, parent);
            int top = child.getTop() - header.getHeight();
            if (first) {
                // The pinned header stays at the top, but is pushed up by the next section's
                // header once that reaches it.
                top = Math.max(parent.getPaddingTop(), top);
                for (int j = 1; j < childCount; j++) {
                    View next = parent.getChildAt(j);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    if (nextPosition != RecyclerView.NO_POSITION && startsSection(nextPosition)) {
                        int nextHeaderTop = next.getTop() - headers.getView(nextPosition, parent).getHeight();
                        top = Math.min(top, nextHeaderTop - header.getHeight());
                        break;
                    }
                }
            }
            canvas.save();
            canvas.translate(parent.getPaddingLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }
}
