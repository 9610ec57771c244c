/*
 * Fragment showing badges grouped by family in a vertical list backed by a
 * BadgesFamiliesListAdapter, rebuilt on each showFamilies call. Scrolling past the first item
 * calls animateFilterPanel with true once per gesture, and returning to idle calls it with false.
 * Badge taps come back here through the adapter and, when a selection callback is set, are logged
 * as an analytics event and forwarded to the activity to open details.
 */
package com.telnono.motoristphoenix.ui.badges;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.model.badges.Badge;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;
import app.badges.filter.BadgeSelectionCallback;
import app.ui.fragment.BaseFragment;

import java.util.LinkedHashMap;

public class BadgesListFragment extends BaseFragment implements BadgesAdapter.OnBadgeClickListener {

    private Listener listener;
    private RecyclerView recyclerView;
    private BadgeSelectionCallback selectionListener;

    public final void showFamilies(LinkedHashMap badges) {
        // Skipped when the fragment is detached from an activity; showFamilies also needs
        // onCreateView to have run, since recyclerView is assigned there.
        if (getActivity() != null) {
            BadgesFamiliesListAdapter adapter = new BadgesFamiliesListAdapter(getActivity());
            adapter.setFamilies(badges);
            adapter.setListener(this);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_badges_list, container, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Keeps animateFilterPanel(true) from being called on every scroll tick; it is reset
            // when scrolling stops.
            boolean hasScrolled = false;

            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The listener must be a BadgesActivity.ActivityListener, otherwise this cast
                    // throws ClassCastException.
                    BadgesActivity.animateFilterPanel(((BadgesActivity.ActivityListener) listener).activity, false);
                    hasScrolled = false;
                }
            }

            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires only after the first item has left the top, e.g. a small scroll that
                // leaves item 0 partly visible does nothing.
                if (layoutManager.findFirstVisibleItemPosition() != 0 && !hasScrolled) {
                    BadgesActivity.animateFilterPanel(((BadgesActivity.ActivityListener) listener).activity, true);
                    hasScrolled = true;
                }
            }
        });
        return recyclerView;
    }

    public final void onBadgeSelected(Badge badge) {
        // Skipped when no selection callback is set; the callback must be a BadgesActivity, since
        // it is cast in order to open details.
        if (selectionListener != null) {
            GAEvent.MyBadgesViewSelectBadge.send("ListView", badge.getId(), badge.getName());
            ((BadgesActivity) selectionListener).openBadgeDetails(badge);
        }
    }

    public final void setSelectionListener(BadgeSelectionCallback callback) {
        selectionListener = callback;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }


    /**
     * Empty marker type; the scroll handler casts implementations to
     * BadgesActivity.ActivityListener.
     */
    public interface Listener {

    }

}
