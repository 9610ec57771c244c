/*
 * Displays an error popup whose title, text and visible buttons depend on the
 * ConnectedCarPopupType given to newInstance. The type's string value travels in the arguments
 * bundle and is read back in onCreate. When a button is tapped, the value is handed unchanged to
 * the host activity through PopupActionListener. The host must implement that interface, otherwise
 * onCreate throws, and onDetach drops the reference.
 */
package com.telnono.motoristphoenix.ui.connectedcar;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynovia.common.T;
import app.ui.fragment.BaseFragment;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.sitibv.motorist.R;

import java.io.Serializable;

public class ConnectedCarGenericPopupFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Holds the type's value string, not the enum, so onCreateView matches it with equals against
     * each constant's value.
     */
    private String errorKey;

    private ConnectedCarGenericPopupFragment.PopupActionListener listener;

    public static ConnectedCarGenericPopupFragment newInstance(ConnectedCarGenericPopupFragment.ConnectedCarPopupType errorKey) {
        ConnectedCarGenericPopupFragment fragment = new ConnectedCarGenericPopupFragment();
        Bundle args = new Bundle();
        // Stores the enum's string value; a null type would throw here when value is read.
        args.putString("error_key", errorKey.value);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView calls equals on errorKey, so the fragment must be created through
        // newInstance for the key to be non-null.
        if (getArguments() != null) {
            errorKey = getArguments().getString("error_key");
        }

        Activity activity = getActivity();
        // Precondition: the host activity must implement PopupActionListener, or a
        // RuntimeException is thrown during creation.
        if (!(activity instanceof ConnectedCarGenericPopupFragment.PopupActionListener)) {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }

        listener = (ConnectedCarGenericPopupFragment.PopupActionListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // the container.
        View v = inflater.inflate(R.layout.layout_connectedcar_generic_popup, null);
        PhoenixTextViewLoading dismissButton = (PhoenixTextViewLoading) v.findViewById(R.id.dismiss_button);
        PhoenixTextViewLoading yesButton = (PhoenixTextViewLoading) v.findViewById(R.id.yes_button);
        PhoenixTextViewLoading noButton = (PhoenixTextViewLoading) v.findViewById(R.id.no_button);
        TextView errorTitle = (TextView) v.findViewById(R.id.error_title);
        TextView errorContent = (TextView) v.findViewById(R.id.error_content);

        // Default labels are set for all three buttons. Some branches below replace the dismiss
        // label with the retry text.
        yesButton.setText(T.paymentsPageAlerts.locationTimeoutRetry);
        noButton.setText(T.paymentsPageAlerts.locationTimeoutCancel);
        dismissButton.setText(T.generalAlerts.buttonDismiss);

        // Each branch sets the title and content. All but NO_STATION_NEAR also make the dismiss
        // button visible, and NO_STATION_NEAR leaves its visibility as inflated. NO_STATION_FOUND,
        // NO_INTERNET_ON_SPLASH and REQUEST_FAILED relabel dismiss with the retry text, yet it
        // still calls onDismiss. A key matching no type keeps only the default labels.
        if (errorKey.equals(ConnectedCarGenericPopupFragment.ConnectedCarPopupType.NO_STATION_FOUND.value)) {
            dismissButton.setVisibility(View.VISIBLE);
            errorTitle.setText(T.connectedCar.noStationFoundTitle);
            errorContent.setText(T.connectedCar.noStationFoundSubtitle);
            dismissButton.setText(T.paymentsPageAlerts.locationTimeoutRetry);
        } else if (errorKey.equals(ConnectedCarGenericPopupFragment.ConnectedCarPopupType.NO_INTERNET.value)) {
            dismissButton.setVisibility(View.VISIBLE);
            errorTitle.setText(T.connectedCar.noInternetConnectionTitle);
            errorContent.setText(T.connectedCar.noInternetConnectionSubtitle);
        } else if (errorKey.equals(ConnectedCarGenericPopupFragment.ConnectedCarPopupType.NO_INTERNET_ON_SPLASH.value)) {
            dismissButton.setVisibility(View.VISIBLE);
            errorTitle.setText(T.connectedCar.noInternetConnectionTitle);
            errorContent.setText(T.connectedCar.noInternetConnectionSubtitle);
            dismissButton.setText(T.paymentsPageAlerts.locationTimeoutRetry);
        } else if (errorKey.equals(ConnectedCarGenericPopupFragment.ConnectedCarPopupType.NO_STATION_NEAR.value)) {
            errorTitle.setText(T.connectedCar.didntRetrieveStationsTitle);
            errorContent.setText(T.connectedCar.didntRetrieveStationsSubtitle);
        } else if (errorKey.equals(ConnectedCarGenericPopupFragment.ConnectedCarPopupType.REQUEST_FAILED.value)) {
            dismissButton.setVisibility(View.VISIBLE);
            errorTitle.setText(T.connectedCar.requestFailedTitle);
            errorContent.setText(T.connectedCar.requestFailedSubtitle);
            dismissButton.setText(T.paymentsPageAlerts.locationTimeoutRetry);
        }
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
        dismissButton.setOnClickListener(this);
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference set in onCreate.
        listener = null;
    }

    @Override
    public void onClick(View v) {
        // Both the no and dismiss buttons report onDismiss, and only the yes button reports
        // onRetry; each passes the stored key string.
        switch (v.getId()) {
            case R.id.no_button:
                listener.onDismiss(errorKey);
                break;
            case R.id.yes_button:
                listener.onRetry(errorKey);
                break;
            case R.id.dismiss_button:
                listener.onDismiss(errorKey);
                break;
        }
    }

    /**
     * Each constant carries the string that newInstance stores in the arguments and that the
     * listener receives back.
     */
    public enum ConnectedCarPopupType implements Serializable {
        NO_STATION_FOUND("no_station_found"),
        NO_INTERNET("no_internet"),
        NO_INTERNET_ON_SPLASH("no_internet_on_splash"),
        REQUEST_FAILED("request_failed"),
        NO_STATION_NEAR("no_station_near");

        public final String value;

        ConnectedCarPopupType(String value) {
            this.value = value;
        }
    }

    /**
     * This interface must be implemented by clients using the {@link ConnectedCarGenericPopupFragment}
     */
    public interface PopupActionListener {
        /**
         * Receives the stored key string, one of the ConnectedCarPopupType values, when the yes
         * button is tapped.
         */
        void onRetry(String errorKey);

        /**
         * Called for both the no and dismiss buttons with the same key string.
         */
        void onDismiss(String errorkey);
    }
}
