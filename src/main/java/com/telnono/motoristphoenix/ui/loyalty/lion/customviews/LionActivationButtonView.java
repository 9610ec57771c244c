/*
 * A checkable button that reflects the activation state of a loyalty offer. bindOffer sets checked
 * and enabled from the offer's kind and status, and the overridden setChecked swaps the label
 * between the scan-card and activate strings. All three constructors apply the same background,
 * padding, colour and text size through initView.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;
import com.cynovia.common.T;
import com.cynovia.common.util.DimensionUtils;
import com.cynovia.mgcommon.ui.customview.MGCheckedTextView;
import com.cynovia.sitibv.motorist.R;

public class LionActivationButtonView extends MGCheckedTextView {

    public LionActivationButtonView(Context context) {
        super(context);
        initView(context);
    }

    public LionActivationButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LionActivationButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @SuppressLint("SetTextI18n")
    private void initView(Context context) {
        setBackgroundResource(R.drawable.lion_offer_activation_button_background_selector);
        setGravity(Gravity.CENTER);
        // In the layout editor the raw value 24 is used as pixels. At runtime 24dp is converted
        // through DimensionUtils, so padding scales with screen density.
        int hPadding = isInEditMode() ? 24 : DimensionUtils.dpToPx(context, 24);
        setPadding(hPadding, 0, hPadding, 0);
        setTextColor(ContextCompat.getColorStateList(context, R.color.lion_offer_activation_button_text_color_selector));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // This is preview text only. At runtime the label is set by setChecked, not here.
        if (isInEditMode()) {
            setText("Activate");
        }
    }

	/**
	 * offer must be non-null. For example, a reward that is neither activatable nor achieved, or
	 * any offer that is neither a member benefit nor a reward, lands in the last branch and
	 * becomes unchecked and disabled.
	 */
	public final void bindOffer(LionOffer offer) {
		if (offer.isMemberBenefitOffer()) {
			// Member benefit offers are always checked
			setChecked(true);
			setEnabled(true);
		} else if (offer.isReward() && (offer.isActivatable() || offer.isAchieved())) {
			// Checked state initially determined by the activated state of the reward
			setChecked(offer.isActivated());
			// Always enabled regardless of the state
			setEnabled(true);
		} else {
			setChecked(false);
			setEnabled(false);
		}
	}

	@Override
	public final void setChecked(boolean checked) {
		// Every checked change relabels the button, including the ones made by bindOffer. Checked
		// shows the scan-card text and unchecked shows the activate text. Editor previews skip
		// this step.
		super.setChecked(checked);
		if (!isInEditMode()) {
			setText(checked ? T.loyaltyLionConditionalReward.scanCard : T.loyaltyLionConditionalReward.activate);
		}
	}

}
