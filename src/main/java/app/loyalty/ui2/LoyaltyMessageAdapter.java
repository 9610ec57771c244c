/*
 * Shows loyalty messages in a RecyclerView with one inflated item layout per message, and hands
 * row clicks to the presenter given at construction through each view holder.
 */
package app.loyalty.ui2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.loyalty.ui.LoyaltyMessageViewHolder;

import com.telnono.motoristphoenix.ui.crm.model.LoyaltyMessage;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

public final class LoyaltyMessageAdapter extends RecyclerView.Adapter {

    private List<LoyaltyMessage> messages = new ArrayList();

    private LayoutInflater inflater;

    private LoyaltyMessageViewHolder.MessageClickListener clickListener;

    /**
     * The given list replaces the initial empty list and is kept by reference, so the caller's
     * later changes reach the adapter once it is notified. The presenter serves as the click
     * listener for every row.
     */
    public LoyaltyMessageAdapter(Activity activity, List list, ValvoTixPresenter valvoTixPresenter) {
        this.inflater = activity.getLayoutInflater();
        this.messages = list;
        this.clickListener = valvoTixPresenter;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((LoyaltyMessageViewHolder) holder).bind(this.messages.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not read.
        return new LoyaltyMessageViewHolder(this.inflater.inflate(R.layout.layout_my_offers_independent_item, parent, false), this.clickListener);
    }

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }
}
