/*
 * setEventAndTip puts the event and tip into a fresh arguments bundle, replacing any earlier
 * arguments. onCreateDialog reads only the tip back, using it for the title and message.
 */
package soldania.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.cynovia.common.model.global.config.SoldaniaTip;
import com.telnono.motoristphoenix.model.soldania.SoldaniaEvent;

/**
 * Shows the drive tip that belongs to a driving event tapped on the replay map.
 */
public class SoldaniaEventDialog extends DialogFragment {

    private static final String ARG_EVENT = "event";
    private static final String ARG_TIP = "tip";

    public void setEventAndTip(SoldaniaEvent event, SoldaniaTip tip) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_EVENT, event);
        args.putSerializable(ARG_TIP, tip);
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no arguments or no tip, the alert has only the OK button and no title or message.
        SoldaniaTip tip = getArguments() != null ? (SoldaniaTip) getArguments().getSerializable(ARG_TIP) : null;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (tip != null) {
            // The localized name wins over the plain name, and body text wins over the subtitle.
            // Each falls back only when the first value is null, not when it is empty.
            builder.setTitle(tip.getLocalizedName() != null ? tip.getLocalizedName() : tip.getName());
            builder.setMessage(tip.getBodyText() != null ? tip.getBodyText() : tip.getSubtitle());
        }
        builder.setPositiveButton(android.R.string.ok, null);
        return builder.create();
    }
}
