/*
 * Shows a configurable message screen in the fill-up flow. It is driven by an
 * MpFillUpEmptyParameter sent under "parameter" and started for a result with request code 201.
 * onCreateInternal copies the parameter's screen titles, texts, image, button text and colour, and
 * skip visibility into the views. It also keeps the parameter's click listener and an
 * MpFillUpErrorHandler built from the parameter's error code. OK delegates to that listener with
 * this activity and skip finishes the screen. Both the hardware back and the toolbar back go
 * through the handler with the inherited backPressEnabled flag.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.telnono.motoristphoenix.ui.mobilepayment.MpSecurityCheckBaseActionBarActivity;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.io.Serializable;

public class MpFillUpEmptyActivity extends MpSecurityCheckBaseActionBarActivity implements View.OnClickListener {

    /**
     * Shared by start and onCreateInternal to write and read the same extra.
     */
    private static String PARAMETER_KEY = "parameter";

    private MpFillUpEmptyParameter parameter;
    private MGTextView emptyTitle;
    private MGTextView emptyText;
    private MGTextView emptyTextSecond;
    private ImageView emptyImage;
    private MGTextView skipButton;
    private MGTextView okButton;
    private MpFillUpEmptyOnClickListener buttonListener;
    private MpFillUpErrorHandler errorHandler;

    public static void start(BaseActivity caller, MpFillUpEmptyParameter parameter) {
        Intent intent = new Intent(caller, MpFillUpEmptyActivity.class);
        intent.putExtra(PARAMETER_KEY, parameter);
        // The caller must match request code 201 in onActivityResult.
        caller.startActivityForResult(intent, 201);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mobile_payment_empty;
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        parameter = (MpFillUpEmptyParameter) getIntent().getExtras().get(PARAMETER_KEY);
        if(parameter != null){
            setScreenTitles(parameter.getActivityTitle(),parameter.getActivitySubtitle());
        }
        emptyTitle = (MGTextView) findViewById(R.id.empty_title);
        emptyText = (MGTextView) findViewById(R.id.empty_text);
        emptyTextSecond = (MGTextView) findViewById(R.id.empty_text_2);
        emptyImage = (ImageView) findViewById(R.id.empty_image_view);
        skipButton = (MGTextView) findViewById(R.id.skip);
        okButton = (MGTextView) findViewById(R.id.ok);

        emptyTitle.setText(parameter.getContentTitle());
        emptyText.setText(parameter.getContentSubtitle());
        // The second line is shown only when it is non-null; otherwise the view keeps its layout
        // visibility.
        if (parameter.getContentSecondSubtitle() != null) {
            emptyTextSecond.setVisibility(View.VISIBLE);
            emptyTextSecond.setText(parameter.getContentSecondSubtitle());
        }

        emptyImage.setImageResource(parameter.getImage());
        okButton.setText(parameter.getButtonText());
        // The colour is an already resolved ARGB int (see the parameter constructor), not a
        // resource id, so it goes straight to setBackgroundColor.
        okButton.setBackgroundColor(parameter.getButtonColor());
        // The parameter defaults to false, so skip stays hidden unless the caller calls
        // setVisible(true).
        skipButton.setVisibility(parameter.isVisible() ? View.VISIBLE : View.GONE);
        // The listener travels inside the intent extra with the parameter, which is why its
        // interface extends Serializable.
        buttonListener = parameter.getButtonOnClickListener();
        okButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);

        // The handler keeps the parameter's error code, which defaults to 0, and decides what both
        // back routes do.
        errorHandler = new MpFillUpErrorHandler(this, parameter.getErrorCode());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok:
                // A caller may clear the listener through the setter; in that case an OK tap does
                // nothing.
                if(buttonListener!=null)
                    buttonListener.onClick(this);
                break;
            case R.id.skip:
                // No setResult call is made, so the caller receives Android's default
                // RESULT_CANCELED for request 201.
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Hardware back and the toolbar back share this call, so both behave the same way.
        errorHandler.handleBackPress(backPressEnabled);
    }

    @Override public void onBackClicked() {
        errorHandler.handleBackPress(backPressEnabled);
    }

    public final void updateBackIconVisibility(boolean status) {
        backButton.setVisibility(ViewUtils.toVisibility(status));
    }

    public final void updateBackIconImage(int drawableRes) {
        backButton.setImageResource(R.drawable.close_tapbar);
    }

    /**
     * Implementations are serialized inside MpFillUpEmptyParameter, so they must not hold
     * non-serializable state.
     */
    public interface MpFillUpEmptyOnClickListener extends Serializable {
        void onClick(BaseActivity activity);
    }
}
