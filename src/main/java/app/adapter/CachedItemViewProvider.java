/*
 * Builds, measures and caches the header view for a list position, so repeated requests for the
 * same item reuse one laid-out view. getView asks the leaderboard adapter for the item id. On a
 * cache miss it creates and binds a header holder, sizes its itemView against the parent
 * RecyclerView's size and padding, lays it out at the origin and stores it by id. Nothing here
 * rebinds or removes a cached view, so a header for an existing id keeps the content it was first
 * bound with.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.soldania.challenges.ChallengeLeaderboardAdapter;

import android.util.LongSparseArray;

import delegate.AdapterDelegate;

import sticky.LinearLayoutHelper;
import sticky.ViewLayoutInfo;

/**
 * The object that keeps in cache the already rendered sticky items for a faster access after made.
 *
 */
public final class CachedItemViewProvider implements ItemViewProvider {

    private final ViewLayoutInfo orientationProvider;
    private final AdapterDelegate adapter;
    /**
     * Keyed by item id rather than position. Positions that share an id get one view, bound for
     * whichever position was requested first.
     */
    private final LongSparseArray<View> viewCache = new LongSparseArray<>();

    public CachedItemViewProvider(ChallengeLeaderboardAdapter adapter, LinearLayoutHelper orientationProvider) {
        this.adapter = adapter;
        this.orientationProvider = orientationProvider;
    }

    @Override
    public View getView(int positionInfo, RecyclerView parent) {
        final ChallengeLeaderboardAdapter leaderboardAdapter = (ChallengeLeaderboardAdapter) adapter;
        final long id = leaderboardAdapter.getItemId(positionInfo);
        View view = viewCache.get(id, null);
        if (view == null) {
            final RecyclerView.ViewHolder viewHolder = leaderboardAdapter.createHeaderViewHolder(parent);
            // Binding runs only on a miss, so later calls for this id return the view unchanged.
            leaderboardAdapter.bindHeaderViewHolder(viewHolder, positionInfo);
            view = viewHolder.itemView;
            if (view.getLayoutParams() == null) {
                // Defaulting to wrap-content lets the measure spec calls below read width and
                // height without a null check.
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            // detect orientation: 1 is vertical (fixed width, free height)
            int orientation = ((LinearLayoutHelper) orientationProvider).getOrientation(parent);
            int widthSpec;
            int heightSpec;
            // A value of 1 pins the width to the parent and leaves the height free. Any other
            // value swaps the two roles.
            if (orientation == 1) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
                heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            } else {
                widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.UNSPECIFIED);
                heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.EXACTLY);
            }

            // measure
            final int horizontalPadding = parent.getPaddingLeft() + parent.getPaddingRight();
            final int verticalPadding = parent.getPaddingTop() + parent.getPaddingBottom();
            // getChildMeasureSpec folds in padding and the view's own size. With a parent 1080
            // wide, 16 padding on each side and a wrap-content width, an EXACTLY spec yields
            // AT_MOST 1048, while a fixed width of 200 yields EXACTLY 200.
            final int matchWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                    horizontalPadding, view.getLayoutParams().width);
            final int matchHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                    verticalPadding, view.getLayoutParams().height);
            view.measure(matchWidth, matchHeight);
            // Laying the view out at the origin gives it bounds equal to its measured size,
            // because it is not added to the parent here.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            viewCache.put(id, view);
        }

        return view;
    }
}
