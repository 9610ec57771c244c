package com.telnono.motoristphoenix.ui.mobilepayment.customviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cynovia.common.ui.customviews.LoaderImageView;
import com.cynovia.common.ui.customviews.PhoenixDoubleStateTextView;
import com.cynovia.sitibv.motorist.R;

/**
 * Mp button with a next icon and a loading state.
 */
public class MpButton extends RelativeLayout {

    private PhoenixDoubleStateTextView buttonText;
    private ImageView nextIcon;
    private LoaderImageView loader;
    private CharSequence savedText;
    private int savedVisibility;
    private boolean savedTextEnabled;

    public MpButton(final Context context) {
        super(context);
        initViews();
    }

    public MpButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MpButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        // This attaches the layout to this view. The three lookups below rely on ids from that
        // layout.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_mp_button, this, true);
        buttonText = (PhoenixDoubleStateTextView) findViewById(R.id.mp_button);
        nextIcon = (ImageView) findViewById(R.id.mp_button_next_icon);
        loader = (LoaderImageView) findViewById(R.id.mp_button_loader);

        // Colors used while the button is disabled
        buttonText.getStateManager().setDisabledBackgroundResource(R.color.lighter_grey, R.color.mp_inactive_button_text);
    }

    /**
     * @param text sets the button text.
     */
    public final void setText(final String text) {
        buttonText.setText(text);
        // The arrow shows only when the text is empty. Any label hides it.
        nextIcon.setVisibility(TextUtils.isEmpty(text) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setOnClickListener(final OnClickListener onClickListener) {
        // Clicks go to the inner text view, not this container, so a listener set here ignores
        // taps outside the text.
        buttonText.setOnClickListener(onClickListener);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        buttonText.setEnabled(enabled);
    }

    /**
     * Refresh button text and background colors and its state.
     *
     * @param enabled for button state.
     */
    public final void refreshStyle(final boolean enabled) {
        buttonText.getStateManager().refreshColors(enabled);
        nextIcon.setImageResource(enabled ? R.drawable.button_arrow_active_icon : R.drawable.button_arrow_inactive_icon);
    }

    /**
     * Switches to the loading state.
     */
    public final void showLoading() {
        // The state is captured so hideLoading can restore it. Calling showLoading twice saves the
        // empty loading text and loses the original.
        savedVisibility = nextIcon.getVisibility();
        savedText = buttonText.getText();
        nextIcon.setVisibility(GONE);
        buttonText.setText("");
        loader.setVisibility(VISIBLE);
        // Both the container and buttonText are disabled. buttonText's own state is saved for
        // hideLoading.
        super.setEnabled(false);
        savedTextEnabled = buttonText.isEnabled();
        buttonText.setEnabled(false);
    }

    /**
     * Switches from loading to the normal state.
     */
    public final void hideLoading() {
        nextIcon.setVisibility(savedVisibility);
        buttonText.setText(savedText);
        loader.setVisibility(GONE);
        // This always re-enables the container, even if it was disabled before loading started.
        super.setEnabled(true);
        buttonText.setEnabled(savedTextEnabled);
    }
}
