/*
 * Shows a non-cancelable popup whose title, text and image come from the ralveTor popup section of
 * the app config, with a single OK button. onCreateDialog removes the title bar, onCreateView
 * fills the layout through IconPopupViews, and onResume sizes the window. Pressing OK records the
 * IconPopupStation one-time message for the current market's ISO code, closes the dialog and then
 * calls the optional DismissCallback.
 */
package app.ralvetor.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynovia.common.T;
import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.DeviceUtils;
import com.cynovia.mgcommon.ui.customview.MGDialogFragment;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import config.AppConfig;

public class IconPopupDialogFragment extends MGDialogFragment implements View.OnClickListener {
    /**
     * Optional and set through setDismissListener; only the OK handler in onClick calls it, never
     * other dismissals.
     */
    private DismissCallback dismissListener;

    /**
     * Looks up the four popup views once; onCreateView reads them through the static getters.
     */
    public static final class IconPopupViews {
        private PhoenixImageView iconView;
        private MGTextView titleView;
        private MGTextView copyView;
        private MGTextView okButton;

        public IconPopupViews(View view) {
            this.iconView = (PhoenixImageView) view.findViewById(R.id.icon_popup);
            this.titleView = (MGTextView) view.findViewById(R.id.title);
            this.copyView = (MGTextView) view.findViewById(R.id.copy);
            this.okButton = (MGTextView) view.findViewById(R.id.ok_button);
        }

        static MGTextView getCopyView(IconPopupViews views) {
            return views.copyView;
        }

        static PhoenixImageView getIconView(IconPopupViews views) {
            return views.iconView;
        }

        static MGTextView getOkButton(IconPopupViews views) {
            return views.okButton;
        }

        static MGTextView getTitleView(IconPopupViews views) {
            return views.titleView;
        }
    }

    public interface DismissCallback {
        void onDismiss();
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.ok_button) {
            // The record is keyed by the current market's ISO code, so it is kept per market. It
            // is written before dismiss() and before the callback runs.
            OneTimeMessageBusiness.saveMessage(OneTimeMessageBusiness.MessageId.IconPopupStation, AppConfig.currentMarket.getIsoCode());
            dismiss();
            if (this.dismissListener != null) {
                this.dismissListener.onDismiss();
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        // FEATURE_NO_TITLE (1) must be requested before any content is set. setCancelable(false)
        // leaves OK as the only way this class closes the popup.
        onCreateDialog.getWindow().requestFeature(1);
        setCancelable(false);
        return onCreateDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_first_time_icon_station_popup, container, false);
        IconPopupViews iconPopupViews = new IconPopupViews(rootView);
        // Title, copy and image URL all come from the same config popup object, while the OK label
        // comes from the shared alert strings.
        IconPopupViews.getTitleView(iconPopupViews).setText(AppConfig.getConfig().getRalveTorPopUp().getTitle());
        IconPopupViews.getCopyView(iconPopupViews).setText(AppConfig.getConfig().getRalveTorPopUp().getCopy());
        IconPopupViews.getIconView(iconPopupViews).setImageUrl(AppConfig.getConfig().getRalveTorPopUp().getImageUrl());
        IconPopupViews.getOkButton(iconPopupViews).setOnClickListener(this);
        IconPopupViews.getOkButton(iconPopupViews).setText(T.generalAlerts.alertButtonOk);
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The window is 97% of screen width by 80% of height, truncated; for example, 1080 x 1920
        // becomes 1047 x 1536.
        getDialog().getWindow().setLayout((int) (((double) DeviceUtils.getScreenWidth()) * 0.97d), (int) (((double) DeviceUtils.getScreenHeight()) * 0.8d));
    }

    /**
     * The listener must be set before OK is pressed to be notified, and passing null turns the
     * callback off.
     */
    public final void setDismissListener(DismissCallback listener) {
        this.dismissListener = listener;
    }
}
