package com.cynovia.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynovia.common.T;
import com.cynovia.sitibv.motorist.R;

public final class NoInternetViews {

    /**
     * Hides the no internet warning
     *
     * @param context the view that holds the no internet views
     */
    public static void hideNoInternet(View context) {
        //Hide the header
        View header = context.findViewById(R.id.no_internet_header);
        if (header != null) {
            header.setVisibility(View.GONE);
        }

        //Hide the warning
        View warning = context.findViewById(R.id.no_internet_warning);
        if (warning != null) {
            warning.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the no internet header with the given behaviour
     *
     * @param context     the view that holds the no internet views
     * @param isClickable determines if the view should be clickable
     */
    private static void showNoInternetPrompt(View context, boolean isClickable) {
        TextView noConnectionHeader = (TextView) context.findViewById(R.id.no_internet_header);
        if (noConnectionHeader != null) {
            noConnectionHeader.setText(T.dashboardCards.promptNoInternet);
            if (isClickable) {
                // A no-op listener makes the header consume taps so they do not reach views behind
                // it.
                noConnectionHeader.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //Empty click
                            }
                        });
            }
            // The non-clickable variant leaves any listener set by an earlier clickable call in
            // place.
            noConnectionHeader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the no internet warning
     *
     * @param context      the view that holds the no internet views
     * @param activity     the activity to hide the keyboard
     * @param errorMessage an optional error message
     */
    public static void showNoInternetWarning(Activity activity, View context, String errorMessage) {

        //Show error alert
        View warning = context.findViewById(R.id.no_internet_warning);
        // Only the warning container is checked; the image, title and text views are expected
        // inside it and would throw if absent.
        if (warning != null) {
            ImageView imageError = (ImageView) context.findViewById(R.id.no_internet_image_view);
            TextView titleError = (TextView) context.findViewById(R.id.no_internet_title);
            TextView textError = (TextView) context.findViewById(R.id.no_internet_text);

            imageError.setImageResource(R.drawable.no_connection_icon);
            titleError.setText(T.generalAlerts.alertNoInternet);
            textError.setText(errorMessage);

            // The empty listener swallows clicks so the warning blocks the content under it.
            warning.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Empty click to cancel
                }
            });
            warning.setVisibility(View.VISIBLE);

            // Hide the keyboard if present
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            if (imm != null && view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Shows the no internet header as a clickable alert
     *
     * @param context the view that holds the no internet views
     */
    public static void showNoInternetClickable(View context) {
        showNoInternetPrompt(context, true);
    }

    /**
     * Shows the no internet header as non clickable
     *
     * @param context the view that holds the no internet views
     */
    public static void showNoInternet(View context) {
        showNoInternetPrompt(context, false);
    }
}
