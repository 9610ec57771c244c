/*
 * Turns the settings collected in a SummaryItemBuilder into one horizontal row of two text views,
 * title first and value second. The builder only stores settings, and createView reads its
 * package-private fields when it runs. Anything set after the factory is made but before
 * createView therefore still applies, and each call builds a fresh row.
 */
package app.transaction.views;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cynovia.sitibv.motorist.R;

/**
 * Creates one summary row of a transaction: a title on the left and its value on the right.
 */
public final class SummaryItemFactory {

    private final SummaryItemBuilder builder;

    public SummaryItemFactory(SummaryItemBuilder builder) {
        this.builder = builder;
    }

    public View createView() {
        Context context = builder.inflater.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The row is inset by marginSpacing on the left and right, with no vertical margin.
        rowParams.setMargins(builder.marginSpacing, 0, builder.marginSpacing, 0);
        row.setLayoutParams(rowParams);

        TextView titleView = new TextView(context);
        titleView.setText(builder.title);
        // Zero width with weight 1 gives the title all the width the value does not use, which
        // pushes the value to the right edge.
        row.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        TextView valueView = new TextView(context);
        valueView.setText(builder.value);
        row.addView(valueView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Both texts share one color: the savings green when setLiveTextColor was called, dark
        // grey otherwise.
        int color = ContextCompat.getColor(context, builder.liveTextColor ? R.color.live_green : R.color.dark_grey);
        titleView.setTextColor(color);
        valueView.setTextColor(color);
        if (builder.bold) {
            // Bold is applied on top of the current typeface, so the font family is kept.
            titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
            valueView.setTypeface(valueView.getTypeface(), Typeface.BOLD);
        }
        return row;
    }

    public static final class SummaryItemBuilder {
        final LayoutInflater inflater;
        final ViewGroup parent;
        final int marginSpacing;
        String title;
        String value;
        boolean liveTextColor;
        boolean bold;

        public SummaryItemBuilder(LayoutInflater inflater, ViewGroup parent, int marginSpacing) {
            this.inflater = inflater;
            this.parent = parent;
            this.marginSpacing = marginSpacing;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /** Value and title in the green used for savings. */
        public void setLiveTextColor() {
            this.liveTextColor = true;
        }

        public void setBold() {
            this.bold = true;
        }
    }
}
