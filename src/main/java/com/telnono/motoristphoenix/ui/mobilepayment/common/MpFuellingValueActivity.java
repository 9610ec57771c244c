/*
 * Lets the user pick a fuelling amount from a three-column grid, or shows a B2B information view
 * when the session's saved payment method is an unblocked B2B account. The static starters encode
 * the flow in the intent action and extras. onCreateInternal reads them, chooses
 * SetPaymentValuePresenter or FillUpAndGoPresenter, sets up the matching views and then starts the
 * presenter. The MpFuellingValueView methods fill the adapter, record the selected value, unlock
 * the continue button and route to the next screen by intent action. The continue button asks for
 * confirmation first, and only the dialog's positive button hands the selected value to the
 * presenter.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;

import com.telnono.motoristphoenix.ui.mobilepayment.MpSecurityCheckBaseActionBarActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.checkin.view.MpSearchStationActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.MpFillUpSafetyMessageActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.settings.adapter.PaymentValueAdapter;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.common.DialogCallback;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.customviews.PhoenixDoubleStateTextView;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.ConnectivityViews;
import com.cynovia.common.util.DialogHelper;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsState;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.common.util.googleanalitics.GAEvent;
import callback.DataCallback;
import com.cynovia.mgcommon.connectivity.ConnectivityChecker;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

public class MpFuellingValueActivity extends MpSecurityCheckBaseActionBarActivity implements View.OnClickListener, MpFuellingValueView
{

    protected MGTextView helpText;
    protected MGTextView helpTitle;
    protected ImageView closeButton;
    protected PhoenixImageView amountImage;
    protected PhoenixDoubleStateTextView continueButton;
    protected FuellingValuePresenter presenter;
    /**
     * Read from the intent only when ScreenType is SetPaymentValue; otherwise they stay false.
     */
    protected boolean registrationFlow;
    protected boolean overlayFlow;
    protected String parentScreen;
    /**
     * The same list instance is given to amountAdapter, so showPaymentValues fills it in place and
     * the field must not be reassigned.
     */
    protected List<PaymentValue> paymentValues = new ArrayList<>();
    protected PaymentValueAdapter amountAdapter;
    /**
     * Taken from SHOULD_CLOSE_WHEN_SELECTED; finishWithResult then returns the value even for a
     * non-OK result code.
     */
    private boolean shouldCloseWhenSelected;
    /**
     * When true, the amount grid is shown even if the saved payment method is B2B.
     */
    private boolean isNotB2B;
    /**
     * Null until setSelectedPaymentValue runs; the continue dialog and finishWithResult read it.
     */
    private PaymentValue selectedPaymentValue = null;

    /**
     * Starts the activity
     */
    public static void startFromFillUpAndGo(BaseActivity activity, String parentScreen, String b2bContent)
    {
        Intent intent = new Intent(activity, MpFuellingValueActivity.class);
        intent.putExtra("ParentSc", parentScreen);
        intent.putExtra("ScreenType", b2bContent);
        // openNextScreen reads this action and continues to the safety message or the station
        // search.
        intent.setAction("FillUpAndGoMain");
        activity.startActivityForResult(intent, 201);
    }

    public static void startForConfirmation(BaseActivity activity, String parentScreen, String b2bContent, int requestCode, PaymentValue fuellerValue)
    {
        Intent intent = new Intent(activity, MpFuellingValueActivity.class);
        intent.putExtra("ParentSc", parentScreen);
        intent.putExtra("ScreenType", b2bContent);
        // Only the int value is sent; showPaymentValues rebuilds a selected PaymentValue from it.
        intent.putExtra("confirmation_fuelling_value", fuellerValue.getValue());
        activity.startActivityForResult(intent, 1121);
    }

    public static void startPaymentMethodSelection(BaseActivity activity, int requestCode, boolean shouldCloseWhenSelected, String parentScreen, String b2bContent)
    {
        // Uses request code 1029, closing on selection and isNotB2B false.
        startPaymentMethod(activity, 1029, true, parentScreen, b2bContent, false);
    }

    public static void startPaymentMethod(BaseActivity activity, int requestCode, boolean shouldCloseWhenSelected, String parentScreen, String b2bContent, boolean isNotB2B)
    {
        Intent intent = new Intent(activity, MpFuellingValueActivity.class);
        intent.putExtra("ParentSc", parentScreen);
        // With this action, openNextScreen finishes with RESULT_OK and returns the chosen value.
        intent.setAction("paymentMethod");
        intent.putExtra("SHOULD_CLOSE_WHEN_SELECTED", shouldCloseWhenSelected);
        intent.putExtra("IS_NOT_B2B", isNotB2B);
        intent.putExtra("ScreenType", b2bContent);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_fuel_price_amount_selector;
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState)
    {
        super.onCreateInternal(savedInstanceState);

        // Read before b2bDetailView is computed, because that check depends on isNotB2B.
        if (getIntent() != null)
        {
            shouldCloseWhenSelected = getIntent().getBooleanExtra("SHOULD_CLOSE_WHEN_SELECTED", false);
            isNotB2B = getIntent().getBooleanExtra("IS_NOT_B2B", false);
        }

        PaymentMethod savedPaymentMethod = MobilePaymentSession.getInstance().getSelectedPaymentMethod();
        // For example, a saved B2B method whose account is not blocked, started without
        // IS_NOT_B2B, gives the B2B view; a null saved method, a blocked account or IS_NOT_B2B
        // true gives the grid.
        boolean b2bDetailView = savedPaymentMethod != null && savedPaymentMethod.getId() == PaymentMethod.B2B.getId()
                && !MobilePaymentSession.getInstance().getB2BDetails().isBlocked() && !isNotB2B;

        if (b2bDetailView)
        {
            findViewById(R.id.fuelling_values_container).setVisibility(View.GONE);
            findViewById(R.id.fuelling_values_b2b_container).setVisibility(View.VISIBLE);
        }
        else
        {
            findViewById(R.id.fuelling_values_container).setVisibility(View.VISIBLE);
            findViewById(R.id.fuelling_values_b2b_container).setVisibility(View.GONE);
        }

        if (getIntent() != null)
        {
            parentScreen = getIntent().getStringExtra("ParentSc");

            // Calling equalsIgnoreCase on the literal means a missing ScreenType extra (null)
            // falls through to FillUpAndGoPresenter.
            if ("SetPaymentValue".equalsIgnoreCase(getIntent().getStringExtra("ScreenType")))
            {
                presenter = new SetPaymentValuePresenter(this);

                registrationFlow = getIntent().getBooleanExtra("REGISTRATION_FLOW_EXTRA", false);
                overlayFlow = getIntent().getBooleanExtra("OVERLAY_EXTRA", false);
            }
            else
            {
                presenter = new FillUpAndGoPresenter(this, parentScreen);
            }
        }

        // The screen event is sent only when a non-empty parent screen name was passed.
        if (!parentScreen.isEmpty())
        {
            GAEvent.SetAmountFillUpGoSetAmountSc.send(parentScreen);
        }

        closeButton = (ImageView) findViewById(R.id.mp_fuelling_close_screen_image);
        amountImage = (PhoenixImageView) findViewById(R.id.mp_fuelling_amount_image);
        helpTitle = (MGTextView) findViewById(R.id.mp_fuelling_amount_help_title);
        helpText = (MGTextView) findViewById(R.id.mp_fuelling_amount_help);
        continueButton = (PhoenixDoubleStateTextView) findViewById(R.id.continue_button);

        // The adapter shares paymentValues and is given the presenter, so the presenter must be
        // assigned above before this point.
        amountAdapter = new PaymentValueAdapter(this, paymentValues, null);
        amountAdapter.setPresenter(presenter);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view_fuel_filters);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(amountAdapter);

        // Grid layout: the action bar is hidden and the close image is used; the currency icon is
        // shown only when the config provides one.
        if (!b2bDetailView)
        {
            findViewById(R.id.action_bar).setVisibility(View.GONE);

            closeButton.setOnClickListener(this);
            findViewById(R.id.action_bar).setVisibility(View.GONE);

            if (AppConfig.getConfig().getMobilePayments().getCurrencyIcon() != null)
            {
                amountImage.setImageUrl(AppConfig.getConfig().getMobilePayments().getCurrencyIcon());
            }
            else
            {
                amountImage.setVisibility(View.GONE);
            }
            helpTitle.setText(T.paymentsFuellingValue.topTitle);
            helpText.setText(T.paymentsFuellingValue.textDispenseAmountTip);
            helpText.setVisibility(View.VISIBLE);
            continueButton.setText(T.paymentsFuellingValue.buttonContinue);
            continueButton.setOnClickListener(this);
            // Both enabled and clickable are turned off; enableContinueButton turns both back on
            // once a value can be confirmed.
            continueButton.setEnabled(false);
            continueButton.setClickable(false);
        }
        else
        {
            // B2B layout: action bar titles replace the close image, and the underlined link leads
            // to presenter.onB2bInfoLinkClicked through onClick.
            setScreenTitles(T.paymentsFuellingValue.b2bTitle, T.paymentsFuellingValue.b2bSubtitle);
            closeButton.setVisibility(View.GONE);
            findViewById(R.id.action_bar).setVisibility(View.VISIBLE);
            GAEvent.B2BMaxFuelAmountSc.send();

            MGTextView titleText = (MGTextView) findViewById(R.id.b2b_info_title);
            MGTextView messageText = (MGTextView) findViewById(R.id.b2b_info_message);
            MGTextView infoLinkText = (MGTextView) findViewById(R.id.b2b_info_link);

            titleText.setText(T.paymentsFuellingValue.b2bInfoTitle);
            messageText.setText(T.paymentsFuellingValue.b2bInfoMessage);

            String infoLinkTexText = T.paymentsFuellingValue.b2bInfoLink;
            SpannableString infoLinkContent = new SpannableString(infoLinkTexText);
            // Underlines the whole text, from 0 to its length, so it reads as a link.
            infoLinkContent.setSpan(new UnderlineSpan(), 0, infoLinkTexText.length(), 0);
            infoLinkText.setText(infoLinkContent);

            infoLinkText.setOnClickListener(this);
        }

        // Runs last so the adapter and buttons exist before any view callback such as
        // showPaymentValues touches them.
        presenter.start();

        // Shows the offline notice at once if the screen opens without a connection.
        if (!ConnectivityChecker.isConnected())
        {
            ConnectivityViews.showNoConnection(findViewById(android.R.id.content));
        }

        AdobeAnalyticsHelper.ContextDataMap analyticsContextData = AdobeAnalyticsHelper.createContextDataMap();
        analyticsContextData.addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.Payments);
        AdobeAnalyticsState.PaymentsSetFuelingValue.send(analyticsContextData);

    }

    @Override
    public final void showPaymentValues(List<PaymentValue> paymentValues, PaymentValue defaultPaymentValue)
    {
        // The confirmation value comes from the intent and is -1 when the extra is absent. For
        // example, if startForConfirmation passed 50, a selected PaymentValue of 50 is
        // preselected; otherwise defaultPaymentValue is used.
        PaymentValue confirmationPaymentValue = new PaymentValue();
        confirmationPaymentValue.setSelected(true);
        confirmationPaymentValue.setValue(getIntent().getIntExtra("confirmation_fuelling_value", -1));
        // Appends rather than replaces, so entries from an earlier call stay in the list.
        this.paymentValues.addAll(paymentValues);
        amountAdapter.setSelectedPaymentValue(confirmationPaymentValue.getValue() != -1 ? confirmationPaymentValue : defaultPaymentValue);
        amountAdapter.notifyDataSetChanged();
    }

    @Override
    public final void showNoConnection()
    {
        ConnectivityViews.showNoConnection(findViewById(android.R.id.content));
    }

    @Override
    public final void hideNoConnection()
    {
        ConnectivityViews.hideNoConnection(findViewById(android.R.id.content));
    }

    @Override
    public final void setCloseIcon(int resId)
    {
        closeButton.setImageDrawable(getResources().getDrawable(resId));
    }

    @Override
    public final void showContinueButton()
    {
        continueButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void enableContinueButton()
    {
        continueButton.setEnabled(true);
        continueButton.setClickable(true);

    }

    @Override
    public void onDisconnected()
    {
        // Connectivity changes go only to the presenter; the views are updated through
        // showNoConnection and hideNoConnection.
        presenter.onNetworkUnavailable();
    }

    @Override
    public void onConnected()
    {
        presenter.onNetworkAvailable();
    }

    @Override
    public final void setSelectedPaymentValue(PaymentValue selectedPaymentValue)
    {
        this.selectedPaymentValue = selectedPaymentValue;
    }

    @Override
    public final void openNextScreen()
    {
        // Routing depends on which starter opened the screen: "paymentMethod" returns the result,
        // "FillUpAndGoMain" moves on, and any other action does nothing.
        String action = getIntent().getAction();
        if (action.equals("paymentMethod"))
        {
            finishWithResult(Activity.RESULT_OK);
        }
        else if (action.equals("FillUpAndGoMain"))
        {
            // The boolean from the SafetyScreen one-time message decides the next screen: false
            // opens the safety message, true opens the station search.
            OneTimeMessageBusiness.fetchMessage(OneTimeMessageBusiness.MessageId.SafetyScreen, new DataCallback()
            {
                @Override
                public final void onData(Object result)
                {
                    if (!(boolean) result)
                    {
                        MpFillUpSafetyMessageActivity.start(MpFuellingValueActivity.this);
                    }
                    else
                    {
                        MpSearchStationActivity.open(MpFuellingValueActivity.this);
                    }
                }
            });
        }
    }

    @Override
    public final void finishWithResult(int resultCode)
    {
        // For example, finishWithResult(RESULT_CANCELED) with shouldCloseWhenSelected true still
        // returns RESULT_OK with the value; without that flag it finishes with no result set.
        if (resultCode == Activity.RESULT_OK || shouldCloseWhenSelected)
        {
            Intent data = new Intent();
            // Requires setSelectedPaymentValue to have run first, since the value is read from
            // that field.
            data.putExtra("fuelling_value", selectedPaymentValue.getValue());
            setResult(RESULT_OK, data);
        }
        finish();
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.mp_fuelling_close_screen_image)
        {
            // The close image behaves exactly like the back key.
            onBackPressed();
        }
        else if (v.getId() == R.id.continue_button)
        {
            GenericDialogParam dialogParam = new GenericDialogParam();
            dialogParam.setDialogText(T.paymentsFuellingValue.alertMessageFuelAmountSelected);
            dialogParam.setDialogPositiveButtonText(T.paymentsFuellingValue.buttonContinue);
            // The dialog cannot be dismissed by tapping outside it, and only its positive button
            // confirms.
            dialogParam.setCancelable(false);
            DialogHelper.showDialog(MpFuellingValueActivity.this, dialogParam, new DialogCallback()
            {
                @Override
                public final void onPositiveClick()
                {
                    // Reads the field when the button is tapped, so the value sent is the current
                    // selection.
                    presenter.onPaymentValueConfirmed(selectedPaymentValue);
                }
            });
        }
        else if (v.getId() == R.id.b2b_info_link)
        {
            presenter.onB2bInfoLinkClicked();
        }
    }

    @Override
    public final void callB2bCustomerCare()
    {
        String b2bCustomerCareTelephoneNumber = AppConfig.getConfig().getMobilePayments().getB2bCustomerCareTelephoneNumber();
        GAEvent.B2BCallForHelp.send(b2bCustomerCareTelephoneNumber);
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL with a tel: URI opens the dialer with the configured number filled in; it
        // does not place the call.
        intent.setData(Uri.parse("tel:" + b2bCustomerCareTelephoneNumber));
        startActivity(intent);
    }
}
