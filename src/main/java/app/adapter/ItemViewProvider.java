package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives the measured and laid out sticky header view for a list position.
 */
public interface ItemViewProvider {

    View getView(int position, RecyclerView parent);
}
