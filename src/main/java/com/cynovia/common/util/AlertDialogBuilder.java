package com.cynovia.common.util;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Builds and shows the app's alert dialog (a CommonDialogFragment) over an activity: title,
 * message, one or two buttons and the listeners for them. Subclasses preset the texts of
 * recurring alerts.
 */
public class AlertDialogBuilder {

    private static final String TAG = "AlertDialogBuilder";

    private final Activity activity;
    private final CommonDialogFragment fragment = new CommonDialogFragment();
    private boolean cancelable = true;

    public AlertDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public AlertDialogBuilder setTitle(CharSequence title) {
        fragment.title = title;
        return this;
    }

    public AlertDialogBuilder setTitleText(CharSequence title) {
        return setTitle(title);
    }

    public AlertDialogBuilder setMessage(CharSequence message) {
        fragment.message = message;
        return this;
    }

    public AlertDialogBuilder setMessageText(CharSequence message) {
        return setMessage(message);
    }

    public AlertDialogBuilder setText(CharSequence message) {
        return setMessage(message);
    }

    public AlertDialogBuilder setSubtitle(CharSequence subtitle) {
        return setMessage(subtitle);
    }

    public AlertDialogBuilder setSubtitleText(CharSequence subtitle) {
        return setMessage(subtitle);
    }

    /** One button only, with this text. */
    public AlertDialogBuilder setSingleButton(String text) {
        fragment.firstButton = text;
        fragment.secondButton = null;
        return this;
    }

    public AlertDialogBuilder setPositiveButton(String text) {
        return setSingleButton(text);
    }

    public AlertDialogBuilder setButtonText(String text) {
        return setSingleButton(text);
    }

    public AlertDialogBuilder setButton(String text) {
        return setSingleButton(text);
    }

    public AlertDialogBuilder setAcceptButtonText(String text) {
        return setSingleButton(text);
    }

    public AlertDialogBuilder setDismissText(String text) {
        return setSingleButton(text);
    }

    public AlertDialogBuilder setFirstButtonText(String text) {
        fragment.firstButton = text;
        return this;
    }

    public AlertDialogBuilder setOkButtonText(String text) {
        return setSingleButton(text);
    }

    /** Two buttons: the first is the negative one (cancel), the second the positive one. */
    public AlertDialogBuilder setButtons(String firstText, String secondText) {
        fragment.firstButton = firstText;
        fragment.secondButton = secondText;
        return this;
    }

    public AlertDialogBuilder setButtonTexts(String firstText, String secondText) {
        return setButtons(firstText, secondText);
    }

    /** Keeps only the first button. */
    public AlertDialogBuilder useSingleButton() {
        fragment.secondButton = null;
        return this;
    }

    public boolean hasTwoButtons() {
        return fragment.hasTwoButtons();
    }

    public AlertDialogBuilder setClickListener(CustomFragmentClickListener listener) {
        fragment.clickListener = listener;
        return this;
    }

    public AlertDialogBuilder setListener(CustomFragmentClickListener listener) {
        return setClickListener(listener);
    }

    public AlertDialogBuilder setOnClickListener(AlertDialogListener listener) {
        fragment.alertDialogListener = listener;
        return this;
    }

    /** Runs when the positive (or only) button is pressed. */
    public AlertDialogBuilder setPositiveListener(View.OnClickListener listener) {
        fragment.positiveListener = listener;
        return this;
    }

    public AlertDialogBuilder setDismissListener(CustomFragmentDismissListener listener) {
        fragment.dismissListener = listener;
        return this;
    }

    /** Shows the message as HTML with links that can be followed. */
    public AlertDialogBuilder enableLinks() {
        fragment.linksEnabled = true;
        return this;
    }

    public AlertDialogBuilder setLinkClickListener(CustomFragmentLinkClickListener listener) {
        fragment.linkClickListener = listener;
        return this;
    }

    public AlertDialogBuilder setImage(int drawableRes) {
        fragment.headerImage = drawableRes;
        return this;
    }

    public AlertDialogBuilder setHeaderImage(int drawableRes) {
        return setImage(drawableRes);
    }

    /** Shows the app's icon as the header image. */
    public AlertDialogBuilder setImageHeader() {
        if (activity != null) {
            fragment.headerImage = activity.getApplicationInfo().icon;
        }
        return this;
    }

    /**
     * The reward the dialog is about (a lion ConditionalFuelReward); it is kept with the dialog,
     * whose body shows the texts set on the builder.
     */
    public AlertDialogBuilder setReward(Object reward) {
        fragment.reward = reward;
        return this;
    }

    /** The dialog can be closed with back or a touch outside it (the default). */
    public AlertDialogBuilder setCloseable() {
        cancelable = true;
        return this;
    }

    public AlertDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public AlertDialogBuilder setDismissible(boolean dismissible) {
        return setCancelable(dismissible);
    }

    /** Only a button closes the dialog. */
    public AlertDialogBuilder setNotCancelable() {
        cancelable = false;
        return this;
    }

    /** The card look of the app's popups; this dialog always uses the platform alert look. */
    public AlertDialogBuilder useCardStyle() {
        return this;
    }

    /**
     * Shows the dialog and returns it; null when the activity is gone or can't host it.
     */
    public CommonDialogFragment show() {
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            Log.w(TAG, "No activity to show the dialog on: " + activity);
            return null;
        }
        fragment.setCancelable(cancelable);
        fragment.host = (FragmentActivity) activity;
        fragment.show();
        return fragment;
    }

    public CommonDialogFragment showDialog() {
        return show();
    }

    public CommonDialogFragment build() {
        return show();
    }

    public CommonDialogFragment create() {
        return show();
    }
}
