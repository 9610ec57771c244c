/*
 * Inflates a layout into this RelativeLayout, fills its action bar and body texts from T strings,
 * and forwards taps on the back and continue buttons to a ReattachListener. The listener is the
 * hosting Context, cast when the view is attached to a window, and it is swapped back to a
 * do-nothing listener on detach, so clicks outside that span go nowhere. The hosting Context must
 * implement ReattachListener, or attaching throws a ClassCastException.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.transactions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cynovia.common.T;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

/**
 * View shown to reattach the Chase Pay account
 */
public class ChaseReattachViewGroup  extends RelativeLayout implements View.OnClickListener{

    /**
     * Starts as the shared no-op listener, so a click before attachment never reaches a null
     * reference.
     */
    private ReattachListener listener = noOpListener;
    /**
     * Static and stateless, so one instance serves every view of this class.
     */
    private static ReattachListener noOpListener = new ReattachListener() {
        @Override
        public void onContinueClicked() {}
        @Override
        public void onReattachBackClicked() {}
    };

    /**
     * Click listener for the reattach chase pay
     */
    public interface ReattachListener {
        void onContinueClicked();
        void onReattachBackClicked();
    }

    public ChaseReattachViewGroup(Context context) {
        // Both shorter constructors chain to the three-argument one, so inflation runs once
        // whichever constructor code or XML uses.
        this(context, null);
    }

    public ChaseReattachViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChaseReattachViewGroup(final Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        // Inflating with this as root adds the layout's children to this view, so the returned
        // view is this and the lookups below search the inflated tree.
        final View view = LayoutInflater.from(context).inflate(R.layout.mp_sampus_reattach_chase_viewgroup, this);
        final RelativeLayout actionbarLayout = (RelativeLayout) view.findViewById(R.id.chase_pay_reattach_view_action_bar);
        final ImageView backBtn = (ImageView) actionbarLayout.findViewById(R.id.backButton);
        backBtn.setImageResource(R.drawable.close_tapbar);
        final MGTextView actionbarTitle = (MGTextView) actionbarLayout.findViewById(R.id.screen_title);
        final MGTextView actionbarSubtitle = (MGTextView) actionbarLayout.findViewById(R.id.screen_sub_title);
        actionbarTitle.setText(T.paymentsChasePayReattach.header);
        actionbarSubtitle.setVisibility(View.VISIBLE);
        actionbarSubtitle.setText(T.paymentsChasePayReattach.topSubtitle);
        final MGTextView screenTitle = (MGTextView) view.findViewById(R.id.chase_pay_reattach_screen_title);
        final MGTextView screenMsg = (MGTextView) view.findViewById(R.id.chase_pay_reattach_screen_description);
        final MGTextView continueBtn = (MGTextView) view.findViewById(R.id.chase_pay_reattach_continue_button);
        screenTitle.setText(T.paymentsChasePayReattach.title);
        screenMsg.setText(T.paymentsChasePayReattach.text);
        continueBtn.setText(T.paymentsChasePayReattach.buttonLogin);
        // Both buttons share this class's onClick, which tells them apart by view id.
        continueBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binds clicks to the host only while attached; a Context that does not implement
        // ReattachListener fails here.
        listener = (ReattachListener) getContext();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the reference to the host, so the view no longer calls it after detach.
        listener = noOpListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                listener.onReattachBackClicked();
                break;

            case R.id.chase_pay_reattach_continue_button:
                listener.onContinueClicked();
                break;

            default:
                break;
        }

    }
}
