/*
 * Shows a list of PaymentValue objects as grid cells and highlights the one whose selected flag is
 * true. A tap rewrites the selected flag of every value in the list it was given, asks the grid to
 * rebind, and then tells the optional listener either which value is selected or that nothing is.
 * The selection lives on those list objects themselves, so whoever owns the list sees the flags
 * change.
 */
package com.telnono.motoristphoenix.ui.connectedcar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentValue;

import java.util.List;

/**
 * Grid of the fuelling values the user can pay for in the car. Tapping a value selects it (only one
 * at a time) and tells the listener; tapping the selected value again clears the selection.
 */
public class FuellingValueAdapter extends BaseAdapter {

    /**
     * Each of the two callbacks runs after the flags have been rewritten and the grid has been
     * asked to rebind.
     */
    public interface OnValueSelectedListener {
        void onValueSelected(PaymentValue selectedAmount);

        void onSelectionCleared();
    }

    private final Context context;
    private final List<PaymentValue> values;
    private OnValueSelectedListener listener;

    public FuellingValueAdapter(Context context, List<PaymentValue> values) {
        this.context = context;
        this.values = values;
    }

    public void setListener(OnValueSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return values.size();
    }

    @Override
    public PaymentValue getItem(int position) {
        return values.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView valueView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        final PaymentValue value = values.get(position);
        // The flag is a Boolean, and null counts as not selected.
        final boolean selected = Boolean.TRUE.equals(value.getSelected());
        valueView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        valueView.setGravity(Gravity.CENTER);
        valueView.setPadding(0, 24, 0, 24);
        valueView.setTextSize(22);
        valueView.setText(String.valueOf(value.getValue()));
        // A selected cell gets white text on red, and any other cell gets dark text on light grey.
        valueView.setTextColor(selected ? Color.WHITE : Color.rgb(0x21, 0x21, 0x21));
        valueView.setBackgroundColor(selected ? Color.rgb(0xDD, 0x1D, 0x21) : Color.rgb(0xEE, 0xEE, 0xEE));
        valueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap toggles: the selected cell clears the selection, and any other cell
                // becomes the only selected one. The captured selected value is current because
                // every change rebinds all cells.
                select(value, !selected);
            }
        });
        return valueView;
    }

    private void select(PaymentValue value, boolean select) {
        for (PaymentValue item : values) {
            // Compared by reference: when select is true only the tapped object ends up true, and
            // when it is false every item is cleared. Two equal but distinct objects are never
            // both selected.
            item.setSelected(select && item == value);
        }
        // The cells are rebound before the listener runs, so every cell picks up its new flag.
        notifyDataSetChanged();
        if (listener != null) {
            if (select) {
                listener.onValueSelected(value);
            } else {
                listener.onSelectionCleared();
            }
        }
    }
}
