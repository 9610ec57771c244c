/*
 * Binds car wash codes to rows of the receipt row layout, with the site name as title, the expiry
 * date as subtitle and the code as the value. A tap on a row is handed to an optional listener.
 * The adapter keeps its own copy of the items, which setItems replaces as a whole.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.transactions.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.ui.mobilepayment.transactions.CarwashItemWrapper;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One row a car wash code: the station where it was bought, the code and its expiry; a tap goes
 * to the listener.
 */
public class CarwashItemAdapter extends RecyclerView.Adapter<CarwashItemAdapter.CarwashHolder> {

    /** Told which car wash code was tapped. */
    public interface CarwashItemClickListener {
        void onCarwashItemClicked(CarwashItemWrapper carWashItemWrapper);
    }

    private final Context context;
    private final List<CarwashItemWrapper> items = new ArrayList<>();
    /**
     * May stay null, and taps are then ignored. It is read at tap time, so a listener set after
     * rows are bound still takes effect.
     */
    private CarwashItemClickListener listener;

    public CarwashItemAdapter(Context context) {
        this.context = context;
    }

    public void setListener(CarwashItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the given list, so later changes to the caller's list do not reach the rows until
     * setItems runs again; a null list makes addAll throw.
     */
    public void setItems(List<CarwashItemWrapper> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public CarwashHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CarwashHolder(LayoutInflater.from(context).inflate(R.layout.item_mp_transaction, parent, false));
    }

    @Override
    public void onBindViewHolder(CarwashHolder holder, int position) {
        final CarwashItemWrapper item = items.get(position);
        holder.title.setText(item.siteName);
        holder.subtitle.setText(item.carwashItem.getExpiryDate());
        holder.value.setText(item.carwashItem.getCode());
        // A fresh click listener is set on each bind, because a recycled row view would otherwise
        // report the item it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCarwashItemClicked(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks the three text views up once per inflated row, so binding does not search the view
     * tree again.
     */
    static class CarwashHolder extends RecyclerView.ViewHolder {
        final MGTextView title;
        final MGTextView subtitle;
        final MGTextView value;

        CarwashHolder(View itemView) {
            super(itemView);
            title = (MGTextView) itemView.findViewById(R.id.mp_transaction_title);
            subtitle = (MGTextView) itemView.findViewById(R.id.mp_transaction_subtitle);
            value = (MGTextView) itemView.findViewById(R.id.mp_transaction_value);
        }
    }
}
