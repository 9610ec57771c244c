/*
 * A white, clickable tile that shows a fixed title and subtitle plus a cash-for-points amount.
 * Each constructor inflates the layout into this view and caches the image and amount views.
 * setAmount then shows either the placeholder image or the HTML amount text, and resizes the text
 * once layout has run. Taps on the tile reach the presenter given to setClickListener, which opens
 * the help screen.
 */
package com.telnono.motoristphoenix.ui.loyalty.oneloyalty;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynovia.common.T;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.sitibv.motorist.R;
import util.StringUtils;

public class CashForPointsView extends RelativeLayout implements View.OnClickListener {
    private TextView amount;
    private ImageView image;
    private CashForPointsClickListener clickListener;

    public CashForPointsView(Context context) {
        super(context);
        initView(context);
    }

    public CashForPointsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CashForPointsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.layout_one_loyalty_cash_for_points, this);
        setBackgroundResource(R.color.white);

        TextView title = (TextView)findViewById(R.id.one_loyalty_overview_cash_for_points_title);
        TextView subtitle = (TextView)findViewById(R.id.one_loyalty_overview_cash_for_points_subtitle);
        image = (ImageView)findViewById(R.id.one_loyalty_overview_cash_for_points_image);
        amount = (TextView)findViewById(R.id.one_loyalty_overview_cash_for_points_amount);

        // The tile listens to its own clicks, so onClick receives this view as its source.
        setOnClickListener(this);

        title.setText(T.loyaltyOverview.cashForPointsTitle);
        subtitle.setText(T.loyaltyOverview.cashForPointsSubtitle);
    }

    public final void setAmount(String cashForPoints) {
        // An empty amount shows the image instead. INVISIBLE hides the amount but keeps its space
        // in the layout.
        if (StringUtils.isEmpty(cashForPoints)){
            image.setVisibility(VISIBLE);
            amount.setVisibility(INVISIBLE);
        } else {
            image.setVisibility(GONE);
            amount.setText(Html.fromHtml(cashForPoints));
            // Resizing is deferred until the amount view has been laid out with its new text.
            ViewUtils.runAfterLayout(amount, new CashForPointsTextResizer(this));
        }
    }

    @Override
    public final void onClick(View v) {
        // Clicks are ignored until setClickListener has been called. The stored listener is cast
        // back to the presenter type that the setter accepts.
        if (v.getId() == this.getId() && clickListener != null) {
            ((OneLoyaltyOverviewPresenter)clickListener).openCashForPointsHelp();
        }
    }

    /**
     * Package-level access to the private amount view.
     */
    static TextView getAmountView(CashForPointsView view) {
        return view.amount;
    }

    public final void setClickListener(OneLoyaltyOverviewPresenter clickListener) {
        this.clickListener = clickListener;
    }

    public interface CashForPointsClickListener {
        void onLoyaltyInfoClicked();
    }
}
