package com.telnono.motoristphoenix.ui.mobilepayment.tutorial;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.cynovia.common.model.global.config.PaymentsSafetyWalkthrough;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the fuelling safety walkthrough: each page shows its description and, where it has one,
 * the help link text, which calls the help link listener when tapped. The page's video thumbnail and
 * animation are shown by the screen around the pager.
 */
public class SafetyWalkthroughAdapter extends PagerAdapter {

    private final Context context;
    private final View.OnClickListener helpLinkListener;
    private final boolean largeText;
    private final List<PaymentsSafetyWalkthrough> walkthroughs = new ArrayList<>();

    /**
     * @param helpLinkListener told when a page's help link is tapped; may be null
     * @param largeText        bigger text, for screens read from a distance (the car's display)
     */
    public SafetyWalkthroughAdapter(Context context, View.OnClickListener helpLinkListener, boolean largeText) {
        this.context = context;
        this.helpLinkListener = helpLinkListener;
        this.largeText = largeText;
    }

    public void setWalkthroughs(List<PaymentsSafetyWalkthrough> items) {
        walkthroughs.clear();
        if (items != null) {
            walkthroughs.addAll(items);
        }
        notifyDataSetChanged();
    }

    public PaymentsSafetyWalkthrough getWalkthrough(int position) {
        return walkthroughs.get(position);
    }

    @Override
    public int getCount() {
        return walkthroughs.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PaymentsSafetyWalkthrough item = walkthroughs.get(position);
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);

        TextView description = new TextView(context);
        description.setText(item.getDescription());
        description.setTextColor(Color.rgb(0x21, 0x21, 0x21));
        description.setTextSize(largeText ? 22 : 16);
        description.setGravity(Gravity.CENTER);
        page.addView(description);

        if (item.getHelpLinkText() != null) {
            TextView helpLink = new TextView(context);
            helpLink.setText(item.getHelpLinkText());
            helpLink.setTextColor(Color.rgb(0xDD, 0x1D, 0x21));
            helpLink.setTextSize(largeText ? 20 : 14);
            helpLink.setGravity(Gravity.CENTER);
            helpLink.setOnClickListener(helpLinkListener);
            page.addView(helpLink);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
