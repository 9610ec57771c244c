/*
 * Looks up the pump-number screen's views once from the activity. The activity must have set its
 * layout first, or every field is null.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.checkin.viewholder;

import android.app.Activity;
import android.view.View;

import com.telnono.motoristphoenix.ui.mobilepayment.customviews.PumpCodeView;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

/**
 * The views of MpFillUpEnterPumpActivity.
 */
public class MpFillUpEnterPumpViewHolder {

    public final MGTextView confirmButton;
    public final MGTextView enterCodeText;
    public final MGTextView infoText;
    public final MGTextView siteIdText;
    /**
     * The cast fails if the view under mpp_pump_id_layout is not a PumpCodeView.
     */
    public final PumpCodeView pumpIdView;
    public final View underlineView;

    public MpFillUpEnterPumpViewHolder(Activity activity) {
        confirmButton = (MGTextView) activity.findViewById(R.id.mpp_confirm_button);
        enterCodeText = (MGTextView) activity.findViewById(R.id.mpp_enter_code_text);
        infoText = (MGTextView) activity.findViewById(R.id.mpp_info_text);
        siteIdText = (MGTextView) activity.findViewById(R.id.mpp_site_id_text);
        pumpIdView = (PumpCodeView) activity.findViewById(R.id.mpp_pump_id_layout);
        // Kept as a plain View, so any view type under that id works.
        underlineView = activity.findViewById(R.id.line_below_pump_code);
    }
}
