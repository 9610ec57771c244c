/*
 * Makes single text cells for the GridLayout that lists purchased items. A PurchasedItemBuilder is
 * configured through its setters, and build then turns those settings into a TextView with grid
 * layout parameters. Because build reads the settings only when it is called, every setter must
 * come before it. The outer class cannot be instantiated and only holds the builder.
 */
package app.transaction.views;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Builds the cells of a transaction's purchased-items grid: quantity, product and price columns.
 */
public final class PurchasedItemFactory {

    private PurchasedItemFactory() {
    }

    public static final class PurchasedItemBuilder {
        private final LayoutInflater inflater;
        private final ViewGroup parent;
        private final int marginSpacing;
        private String title;
        private int textColorRes;
        private boolean visible = true;
        private boolean expandColumn;
        private boolean alignRight;

        public PurchasedItemBuilder(LayoutInflater inflater, ViewGroup parent, int marginSpacing) {
            this.inflater = inflater;
            this.parent = parent;
            this.marginSpacing = marginSpacing;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTextColor(int colorRes) {
            this.textColorRes = colorRes;
        }

        /** An invisible cell still takes its place in the grid. */
        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        /** The cell takes the free width of its row. */
        public void expandColumn() {
            this.expandColumn = true;
        }

        public void alignRight() {
            this.alignRight = true;
        }

        /**
         * When both expandColumn and alignRight are set, expanding wins: the cell fills its column
         * and right alignment is ignored.
         */
        public View build() {
            Context context = inflater.getContext();
            TextView textView = new TextView(context);
            textView.setText(title != null ? title : "");
            // A color of 0 means none was set, so the TextView keeps its default text color.
            if (textColorRes != 0) {
                textView.setTextColor(ContextCompat.getColor(context, textColorRes));
            }
            textView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            if (expandColumn) {
                // Weight 1 with zero width makes the column share the grid's leftover width
                // instead of sizing to its text.
                params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
                params.width = 0;
            }
            // Each cell gets marginSpacing on its right side only, which spaces it from the next
            // column.
            params.setMargins(0, 0, marginSpacing, 0);
            // A cell stretches to its weighted column only when it fills it.
            params.setGravity(expandColumn ? Gravity.FILL_HORIZONTAL : alignRight ? Gravity.END : Gravity.START);
            textView.setLayoutParams(params);
            return textView;
        }
    }
}
