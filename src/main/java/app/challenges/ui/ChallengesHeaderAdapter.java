package app.challenges.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.cynovia.sitibv.motorist.R;

/**
 * Challenge header pager adapter with fake pages
 */
public final class ChallengesHeaderAdapter
        extends
        PagerAdapter implements View.OnClickListener {

    /**
     * maxCount is the upper bound for count; advance never lets count go above it.
     */
    private int maxCount;

    private int count;

    private LayoutInflater inflater;

    private ChallengeHeaderListener listener;

    /**
     * Create a new adapter with fake pages for paging
     *
     * @param context the context
     * @param initialPageNumber the first page to show
     * @param count the total count of items in the pager
     */
    public ChallengesHeaderAdapter(Context context, int initialPageNumber, int count, boolean canMoveNextAtBeginning) {
        inflater = LayoutInflater.from(context);
        maxCount = count;
        // When the start page already equals the total there is nothing left to unlock. Otherwise
        // one extra page is exposed only if moving forward is allowed at the start. For example,
        // initialPageNumber 3, count 10 and canMoveNextAtBeginning true gives 4 pages.
        if (count == initialPageNumber) {
            //Already max value, don't update internal count
            this.count = count;
        } else {
            //Check if we can show more pages
            this.count = canMoveNextAtBeginning ? (initialPageNumber + 1) : initialPageNumber;
        }
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return count;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Every page uses the same layout. Pages differ only by position; no per-page data is
        // bound.
        View view = inflater.inflate(R.layout.layout_challenges_header_page, container, false);
        PageViews holder = new PageViews(view);
        //Setup listener for clicks
        holder.leftSide.setOnClickListener(this);
        holder.rightSide.setOnClickListener(this);
        container.addView(view);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public final void setListener(ChallengeHeaderListener listener) {
        this.listener = listener;
    }


    @Override
    public final void onClick(View view) {
        if (this.listener == null) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.left_side) {
            this.listener.onPrevious();
        } else if (viewId == R.id.right_side) {
            this.listener.onNext();
        }
    }

    /**
     * Advance the pages if there are more pages to show
     *
     * @param elements number of elements to advance
     */
    public final void advance(int elements) {
        count += elements;
        // Clamps to maxCount. For example, count 8, advance(5) and maxCount 10 gives 10, not 13.
        if (count > maxCount) {
            count = maxCount;
        }
        // Tells the pager the data changed so that it picks up the new count.
        notifyDataSetChanged();
    }

    /**
     * Lowering maxCount does not shrink count until the next advance call.
     */
    public final void setMaxCount(int count) {
        maxCount = count;
    }

    protected static final class PageViews {
        private View leftSide;

        private View rightSide;

        PageViews(View view) {
            leftSide = view.findViewById(R.id.left_side);
            rightSide = view.findViewById(R.id.right_side);
        }
    }

    @Override
    public final int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager recreate every page on each data change instead
        // of reusing pages.
        return POSITION_NONE;
    }
}
