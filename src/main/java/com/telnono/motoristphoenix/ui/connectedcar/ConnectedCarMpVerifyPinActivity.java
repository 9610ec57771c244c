/*
 * Connected-car PIN entry screen. Key presses from a numeric grid fill a BoxLayout, and once the
 * PIN is complete it is sent to ConnectedCarPinPresenter for online verification. The presenter
 * reports back through the view callbacks: success opens the main screen or returns the
 * verification code to the caller, a blocked account opens a message screen, and other failures
 * show an alert and clear the boxes. The keyboard listener is detached during verification and
 * reattached through refreshKeyboard.
 */
package com.telnono.motoristphoenix.ui.connectedcar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telnono.motoristphoenix.model.mpp.MppRetryInfo;
import com.telnono.motoristphoenix.ui.connectedcar.adapter.ConnectedCarPinKeyboardAdapter;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.adapters.KeyboardEnum;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.adapters.KeyboardInputListener;
import com.telnono.motoristphoenix.ui.mobilepayment.customviews.BoxLayout;
import com.telnono.motoristphoenix.utils.connectedcar.AccountLockedErrorHelper;
import com.telnono.motoristphoenix.utils.connectedcar.ConnectedCarUtils;
import com.cynovia.common.T;
import com.cynovia.common.ui.common.ActivitySubscription;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.util.DialogHelper;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.connectivity.NetworkUtils;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public class ConnectedCarMpVerifyPinActivity extends BaseConnectedCarActionBarActivity implements ConnectedCarPinVerifyView, KeyboardInputListener.OnKeyPressedListener
{
    /**
     * Created only after the grid has been laid out, so it is null before that layout pass runs.
     */
    ConnectedCarPinKeyboardAdapter keyboardAdapter;
    ConnectedCarPinPresenter pinPresenter;
    BoxLayout boxLayout;

    private LinearLayout confirmationLayout;
    private MGTextView pinSecurityText;
    /**
     * Read from the launch extra; when true the verification code is returned as a result instead
     * of opening the main screen.
     */
    private boolean isVerifyingPaymentMethod;

    public static void start(Activity context)
    {
        startWithMode(context, false);
    }

    /**
     * Launched for result with request code 1704; the extra key must match the one read in
     * onCreateInternal.
     */
    public static void startWithMode(Activity context, boolean isVerifyingPaymentMethod)
    {
        Intent intent = new Intent(context, ConnectedCarMpVerifyPinActivity.class);
        intent.putExtra("isVerifyinPaymentMethod", isVerifyingPaymentMethod);
        context.startActivityForResult(intent, 1704);
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState)
    {
        // Set before super.onCreateInternal so the flag is already in place when the base class's
        // creation code runs.
        useSecondaryButton = true;

        super.onCreateInternal(savedInstanceState);

        // Missing extras mean the normal login mode (false).
        isVerifyingPaymentMethod = getIntent().getExtras() != null && getIntent().getExtras().getBoolean("isVerifyinPaymentMethod", false);
        pinPresenter = new ConnectedCarPinPresenter(this, isVerifyingPaymentMethod);
        final GridView keyboardGrid = ((GridView) findViewById(R.id.keyboard_gridview));
        MGTextView pinLabel = ((MGTextView) findViewById(R.id.mpp_pin_label));
        MGTextView pinTitle = ((MGTextView) findViewById(R.id.mpp_pin_title));
        pinLabel.setText(T.paymentsPinVerification.textEnterPin);
        pinTitle.setText(T.paymentsPinVerification.topSubtitle);
        boxLayout = ((BoxLayout) findViewById(R.id.mpp_pin_layout));
        confirmationLayout = (LinearLayout) findViewById(R.id.mp_pin_confirmation_layout);
        pinSecurityText = (MGTextView) findViewById(R.id.mpp_pin_security_text);
        secondaryButton = (ImageView) findViewById(R.id.secondaryButton);

        boxLayout.setOnPinCompleteListener(new BoxLayout.OnPinCompleteListener()
        {
            @Override
            public void onPinComplete()
            {
                // Detaching the listener blocks further digits while the PIN is checked;
                // refreshKeyboard attaches it again.
                keyboardAdapter.setOnKeyPressedListener(null);

                if (NetworkUtils.isNetworkAvailable())
                {
                    pinPresenter.verifyPin(boxLayout.getEnteredText());
                }
                else
                {
                    // No check runs offline, so the keyboard is attached again right away.
                    keyboardAdapter.setOnKeyPressedListener(ConnectedCarMpVerifyPinActivity.this);
                    showPopup(ConnectedCarGenericPopupFragment.ConnectedCarPopupType.NO_INTERNET);
                }
            }
        });

        ViewUtils.runAfterLayout(keyboardGrid, new Runnable()
        {
            @Override
            public void run()
            {
                keyboardAdapter = new ConnectedCarPinKeyboardAdapter(ConnectedCarMpVerifyPinActivity.this);
                keyboardGrid.setAdapter(keyboardAdapter);
                keyboardAdapter.setOnKeyPressedListener(ConnectedCarMpVerifyPinActivity.this);
            }
        });

        ViewUtils.runAfterLayout(boxLayout, new Runnable()
        {
            @Override
            public void run()
            {
                // Each box gets an equal share of the measured width, e.g. 400 px across 4 boxes
                // gives 100 px boxes; this needs the real width, so it waits for layout.
                boxLayout.setBoxSize(boxLayout.getWidth() / boxLayout.getBoxCount());
            }
        });

        confirmationLayout.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                //Empty on touch listener to disable touch events on confirmation layout
                return true;
            }
        });

        GAEvent.CCShowAuthenticationLoginPin.send(ConnectedCarUtils.getVehicleMake());
    }

    @Override
    protected final int getLayoutResId()
    {
        return R.layout.activity_connectedcar_mp_verify_pin;
    }

    @Override
    public void onPinVerified(String verificationCode)
    {
        // Hiding the confirmation also re-enables back presses before the screen finishes.
        setConfirmationVisible(false);

        if (!isVerifyingPaymentMethod)
        {
            ConnectedCarMpMainActivity.start(this);
        }
        else
        {
            // Activity returns pin code
            Intent i = new Intent();
            i.putExtra("verification_code", verificationCode);
            setResult(Activity.RESULT_OK, i);
        }

        finish();
    }

    @Override
    public void addSubscription(ActivitySubscription subscriber)
    {
        // This activity does not support cancellation
    }

    @Override
    public final void refreshKeyboard(boolean isAlphanumeric)
    {
        //Ignore keyboard type as only numeric keyboard is supported.
        keyboardAdapter.setOnKeyPressedListener(this);
    }

    @Override
    public final void setConfirmationVisible(boolean visible)
    {
        confirmationLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Back is disabled exactly while the confirmation overlay is visible.
        backPressEnabled = !visible;
    }

    @Override
    protected final void onPopupAction(String typeOfPopUp)
    {
        super.onPopupAction(typeOfPopUp);
        // Any partly entered PIN is cleared after a popup is handled, so entry restarts from an
        // empty box row.
        boxLayout.clear();
    }

    @Override
    public final void onKeyPressed(KeyboardEnum key)
    {
        // KEY_CLEAR removes the last digit, KEY_EMPTY is ignored, and any other key is appended.
        if (KeyboardEnum.KEY_CLEAR.equals(key))
        {
            boxLayout.deleteLast();
        }
        else if (!KeyboardEnum.KEY_EMPTY.equals(key))
        {
            boxLayout.addKey(key);
        }
    }

    @Override
    public final void onAccountBlocked(MppRetryInfo retryInfo, int walletError)
    {
        // With retry info, the message screen gets a helper built from the maximum retry count and
        // the wallet error; without it, a plain blocked-account message is shown. This screen
        // closes in both cases.
        if (retryInfo != null)
        {

            AccountLockedErrorHelper helper = new AccountLockedErrorHelper(retryInfo.getMaximumRetryCount(), walletError);
            ConnectedCarMessageActivity.startWithAccountLockedHelper(this, ConnectedCarMessageActivity.ConnectedCarErrorType.BLOCKED_ACCOUNT, helper);
        }
        else
        {
            ConnectedCarMessageActivity.start(this, ConnectedCarMessageActivity.ConnectedCarErrorType.BLOCKED_ACCOUNT);
        }

        finish();
    }

    @Override
    public final void showAlert(String errorMessage)
    {
        // The error stays visible, and the boxes are emptied so the PIN can be re-entered.
        pinSecurityText.setText(errorMessage);
        pinSecurityText.setVisibility(View.VISIBLE);
        boxLayout.clear();
    }

    @Override
    public final void clearPin()
    {
        boxLayout.clear();
    }

    @Override
    public final void showDialog(GenericDialogParam param)
    {
        DialogHelper.showDialog(ConnectedCarMpVerifyPinActivity.this, param, null);
    }

    @Override
    public void onDisconnected()
    {
        super.onDisconnected();
        // The secondary button tracks connectivity: shown while offline and hidden in onConnected.
        secondaryButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConnected()
    {
        super.onConnected();
        secondaryButton.setVisibility(View.GONE);
    }

    @Override
    protected void resumeActivity()
    {
        super.resumeActivity();

        // Resume only shows the button when offline; hiding it is left to onConnected.
        if (!NetworkUtils.isNetworkAvailable())
        {
            secondaryButton.setVisibility(View.VISIBLE);
        }
    }
}
