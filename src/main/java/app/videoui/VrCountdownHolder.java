/*
 * Looks up each view of the preparation screen once, in the constructor, and keeps it as a final
 * field for the activity. The holder must be built after the content view is set, or every lookup
 * returns null. The views form three groups: the smartphone or cardboard choice with a selected
 * marker for each, the download container with its progress and cancel text, and the countdown
 * container with its text and timer.
 */
package app.videoui;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cynovia.sitibv.motorist.R;

/**
 * Views of the 360 video preparation screen (activity_motorsport_experience_preparation): the
 * smartphone/cardboard choice, the download progress and the countdown before playback.
 */
public final class VrCountdownHolder {

    public final ImageView background;
    public final View closeButton;
    public final TextView title;
    public final View smartphoneOrCardboard;
    public final View smartphoneImage;
    public final TextView smartphoneText;
    public final TextView orText;
    public final View cardboardImage;
    public final TextView cardboardText;
    /**
     * The selected markers are plain Views, so only their visibility, not their look, is set
     * through these fields.
     */
    public final View smartphoneSelected;
    public final View cardboardSelected;
    public final View downloadContainer;
    public final ProgressBar progressBar;
    public final TextView cancelText;
    public final View countdownContainer;
    public final TextView countdownText;
    public final TextView timerText;

    public VrCountdownHolder(Activity activity) {
        // The casts need the layout to declare these ids with these exact view types; a mismatch
        // throws ClassCastException here.
        background = (ImageView) activity.findViewById(R.id.motorsport_preparation_background);
        closeButton = activity.findViewById(R.id.motorsport_preparation_close);
        title = (TextView) activity.findViewById(R.id.motorsport_preparation_title);
        smartphoneOrCardboard = activity.findViewById(R.id.motorsport_preparation_choice);
        smartphoneImage = activity.findViewById(R.id.motorsport_preparation_smartphone_image);
        smartphoneText = (TextView) activity.findViewById(R.id.motorsport_preparation_smartphone_text);
        orText = (TextView) activity.findViewById(R.id.motorsport_preparation_or_text);
        cardboardImage = activity.findViewById(R.id.motorsport_preparation_cardboard_image);
        cardboardText = (TextView) activity.findViewById(R.id.motorsport_preparation_cardboard_text);
        smartphoneSelected = activity.findViewById(R.id.motorsport_preparation_smartphone_selected);
        cardboardSelected = activity.findViewById(R.id.motorsport_preparation_cardboard_selected);
        downloadContainer = activity.findViewById(R.id.motorsport_preparation_download_container);
        // A ProgressBar cast, so any ProgressBar subclass in the layout is also accepted.
        progressBar = (ProgressBar) activity.findViewById(R.id.motorsport_preparation_progress);
        cancelText = (TextView) activity.findViewById(R.id.motorsport_preparation_cancel);
        countdownContainer = activity.findViewById(R.id.motorsport_preparation_countdown_container);
        countdownText = (TextView) activity.findViewById(R.id.motorsport_preparation_countdown_text);
        timerText = (TextView) activity.findViewById(R.id.motorsport_preparation_timer);
    }
}
