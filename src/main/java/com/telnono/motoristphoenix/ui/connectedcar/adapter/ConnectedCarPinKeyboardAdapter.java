/*
 * Supplies the twelve cells of a numeric keypad grid, one TextView for each entry of a fixed key
 * table laid out as 1-9, a blank cell, 0 and clear. Each tap hands its key to a
 * KeyboardInputListener the adapter creates itself, which passes it on to whatever
 * OnKeyPressedListener was set. The blank cell is disabled and gets no click handler.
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

import com.telnono.motoristphoenix.ui.mobilepayment.authentication.adapters.KeyboardEnum;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.adapters.KeyboardInputListener;

/**
 * Numeric keypad of the connected-car PIN and pump screens, shown in a three-column grid: 1-9, an
 * empty cell, 0 and clear. Each pressed key goes to the listener through the payment keypad.
 */
public class ConnectedCarPinKeyboardAdapter extends BaseAdapter {

    /**
     * Order matters because the array index is the grid cell: with three columns, index 9
     * (KEY_EMPTY) sits bottom-left and index 11 (KEY_CLEAR) sits bottom-right.
     */
    private static final KeyboardEnum[] KEYS = {
            KeyboardEnum.KEY_1, KeyboardEnum.KEY_2, KeyboardEnum.KEY_3,
            KeyboardEnum.KEY_4, KeyboardEnum.KEY_5, KeyboardEnum.KEY_6,
            KeyboardEnum.KEY_7, KeyboardEnum.KEY_8, KeyboardEnum.KEY_9,
            KeyboardEnum.KEY_EMPTY, KeyboardEnum.KEY_0, KeyboardEnum.KEY_CLEAR
    };

    private final Context context;
    /**
     * Every cell's tap goes through this one instance, so the listener set on it hears every key
     * of the grid.
     */
    private final KeyboardInputListener keypad;

    public ConnectedCarPinKeyboardAdapter(Context context) {
        this.context = context;
        this.keypad = new KeyboardInputListener(context);
    }

    /** Sets who is told of the pressed keys; null stops them being reported. */
    public void setOnKeyPressedListener(KeyboardInputListener.OnKeyPressedListener listener) {
        keypad.setOnKeyPressedListener(listener);
    }

    @Override
    public int getCount() {
        return KEYS.length;
    }

    @Override
    public KeyboardEnum getItem(int position) {
        return KEYS[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // The blank cell counts as disabled, so the grid does not treat it as a selectable item.
        return KEYS[position] != KeyboardEnum.KEY_EMPTY;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused only when it is a TextView; any other view is replaced with a
        // new one.
        TextView keyView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        final KeyboardEnum key = KEYS[position];
        // Each key gets a quarter of the parent's height, which makes four rows, so a 400-pixel
        // grid gets 100-pixel keys. Before layout the height is 0, and the key then wraps its text
        // instead.
        keyView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                parent.getHeight() > 0 ? parent.getHeight() / 4 : ViewGroup.LayoutParams.WRAP_CONTENT));
        keyView.setGravity(Gravity.CENTER);
        keyView.setTextSize(24);
        keyView.setTextColor(Color.rgb(0x21, 0x21, 0x21));
        keyView.setText(key == KeyboardEnum.KEY_CLEAR ? "Clear" : key.getKeyNumber());
        if (key == KeyboardEnum.KEY_EMPTY) {
            // A recycled cell may still hold an earlier key's handler, so it is removed. Setting a
            // click listener makes a view clickable, so clickable is turned off separately.
            keyView.setOnClickListener(null);
            keyView.setClickable(false);
        } else {
            keyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The captured key is this cell's own key, so each handler reports the key it
                    // was built for.
                    keypad.pressKey(key);
                }
            });
        }
        return keyView;
    }
}
