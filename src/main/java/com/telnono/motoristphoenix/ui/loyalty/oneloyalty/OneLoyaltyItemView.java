/*
 * A horizontal list row with a title and either a trailing arrow or an animated count badge.
 * initView inflates the row and caches its views. setTitle sets the text. setBadgeCount pops the
 * badge in over the arrow for a positive count, and animates it out for zero or a negative count.
 */
package com.telnono.motoristphoenix.ui.loyalty.oneloyalty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynovia.sitibv.motorist.R;

public class OneLoyaltyItemView extends LinearLayout {
    private TextView titleView;
    private ImageView arrowView;
    private TextView badgeView;
    /**
     * Starts at 0, so a first call with 0 changes nothing and the row keeps its inflated state.
     */
    private int badgeCount = 0;

    public OneLoyaltyItemView(Context context) {
        super(context);
        initView(context);
    }

    public OneLoyaltyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OneLoyaltyItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.side_margin);
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER_VERTICAL);

        View.inflate(context, R.layout.view_one_loyalty_item, this);

        titleView = (TextView)findViewById(R.id.view_one_layout_item_title);
        arrowView = (ImageView)findViewById(R.id.view_one_layout_item_image_arrow);
        badgeView = (TextView)findViewById(R.id.view_one_layout_item_image_badge);
    }

    public final void setTitle(String title) {
        titleView.setText(title);
    }

    public final void setBadgeCount(int count) {
        // Repeating the current count returns early, so the animation does not restart.
        if (this.badgeCount != count) {
            this.badgeCount = count;
            if (count > 0) {
                badgeView.setText(Integer.toString(count));
                // The badge is reset to zero scale and full opacity first, so it pops in from
                // nothing even if a hide animation left it half shrunk or faded.
                badgeView.setScaleY(0f);
                badgeView.setScaleX(0f);
                badgeView.setAlpha(1f);
                badgeView.setVisibility(View.VISIBLE);
                arrowView.setVisibility(View.GONE);
                // A view's property animator keeps its listener between runs. Clearing it stops
                // the hide adapter's end callback from firing after this show animation.
                badgeView.animate()
                        .setListener(null)
                        .alpha(1f)
                        .scaleY(1f)
                        .scaleX(1f)
                        .setInterpolator(new OvershootInterpolator(2f));
            } else {
                // Zero and negative counts shrink and fade the badge. What happens when the
                // animation ends is left to the adapter.
                badgeView.animate()
                        .scaleX(0f)
                        .scaleY(0f)
                        .alpha(0f)
                        .setListener(new OneLoyaltyItemAnimatorAdapter(this));
            }
        }
    }

    /**
     * Static accessors let other classes in this package reach the private views.
     */
    static ImageView getArrowView(OneLoyaltyItemView view) {
        return view.arrowView;
    }

    static TextView getBadgeView(OneLoyaltyItemView view) {
        return view.badgeView;
    }
}
