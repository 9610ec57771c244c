/*
 * Binds each PaymentValue to a grid cell showing its number and marks the selected one. The
 * selection is kept in the adapter and can be set from outside before binding. A tap replaces the
 * selection, redraws every cell so the old mark is cleared, and then notifies the optional
 * presenter and listener in that order.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.settings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.ui.mobilepayment.common.FuellingValuePresenter;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentValue;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.List;

/**
 * The fuelling values as a grid of choices; the tapped one is marked and handed to the presenter
 * (and to the listener, when there is one).
 */
public class PaymentValueAdapter extends RecyclerView.Adapter<PaymentValueAdapter.ValueHolder> {

    /** Told which value was tapped. */
    public interface OnPaymentValueSelectedListener {
        void onPaymentValueSelected(PaymentValue value);
    }

    private final Context context;
    /**
     * Read on every bind and for the item count, so changes to this list need a notify call to
     * show.
     */
    private final List<PaymentValue> values;
    /**
     * May be null; taps then reach only the presenter.
     */
    private final OnPaymentValueSelectedListener listener;
    /**
     * Optional; set after construction and checked for null on each tap.
     */
    private FuellingValuePresenter presenter;
    private PaymentValue selectedPaymentValue;

    public PaymentValueAdapter(Context context, List<PaymentValue> values, OnPaymentValueSelectedListener listener) {
        this.context = context;
        this.values = values;
        this.listener = listener;
    }

    public void setPresenter(FuellingValuePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Does not redraw anything by itself, so it must be followed by a notify call or come before
     * binding.
     */
    public void setSelectedPaymentValue(PaymentValue selectedPaymentValue) {
        this.selectedPaymentValue = selectedPaymentValue;
    }

    @Override
    public ValueHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ValueHolder(LayoutInflater.from(context).inflate(R.layout.item_mp_payment_value, parent, false));
    }

    @Override
    public void onBindViewHolder(ValueHolder holder, int position) {
        final PaymentValue value = values.get(position);
        // String.valueOf prints a null value as "null" rather than failing.
        holder.text.setText(String.valueOf(value.getValue()));
        // Matched by equal getValue rather than by the same object, so a value built elsewhere
        // with the same amount, for example 20 and 20, still marks its cell. A selection whose
        // value is null marks no cell.
        boolean selected = selectedPaymentValue != null && selectedPaymentValue.getValue() != null
                && selectedPaymentValue.getValue().equals(value.getValue());
        // The selected state lets state-based drawables in the layout react, alongside the
        // explicit background below.
        holder.itemView.setSelected(selected);
        holder.text.setBackgroundResource(selected ? R.color.mp_payment_value_selected : android.R.color.transparent);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPaymentValue = value;
                // A full redraw is needed because the old selection may be any row, and its mark
                // must be removed.
                notifyDataSetChanged();
                if (presenter != null) {
                    presenter.onPaymentValueSelected(value);
                }
                if (listener != null) {
                    listener.onPaymentValueSelected(value);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    static class ValueHolder extends RecyclerView.ViewHolder {
        final MGTextView text;

        ValueHolder(View itemView) {
            super(itemView);
            // The item layout must contain this id as an MGTextView, otherwise the cast or later
            // setText calls fail.
            text = (MGTextView) itemView.findViewById(R.id.mp_payment_value_text);
        }
    }
}
