/*
 * Shows the details of the user's B2B payment card: the payment method with the card's last PAN
 * digits, an optional purchase category, and a customer-care link that opens the dialer. A boolean
 * launch extra marks an opening from settings. That flag picks the titles, hides the extra-info
 * block and the link, and skips the first-time-discovery analytics event. The presenter's
 * loadDetails runs only after every view field is bound, because the purchase-category methods use
 * those fields. Connectivity callbacks show and hide an offline banner over the content view.
 */
package com.telnono.motoristphoenix.ui.mobilepayment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.util.ConnectivityViews;
import util.StringUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.mgcommon.connectivity.ConnectivityChecker;
import com.cynovia.sitibv.motorist.R;

public class B2BPaymentCardInfoActivity extends MpSecurityCheckBaseActionBarActivity implements View.OnClickListener {

    private B2BPaymentCardInfoPresenter presenter;

    private MGTextView purchaseCategoryTitle;
    private MGTextView purchaseCategoryValue;

    /**
     * launch writes this extra and onCreateInternal reads it back with the same key.
     */
    private static String SETTINGS_KEY = "settings_key";

    /**
     * Stays false when the intent carries no extras or no value under the key.
     */
    private boolean isComingFromSettings;

    private View purchaseCategoryLayout;

    public static void launch(Context context, boolean isComingFromSettings) {
        Intent intent = new Intent(context, B2BPaymentCardInfoActivity.class);
        intent.putExtra(SETTINGS_KEY, isComingFromSettings);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_b2_binfo_screen;
    }

    @Override
    protected void onCreateInternal(final Bundle b) {
        super.onCreateInternal(b);
        // The presenter is built before the views are looked up, but it is not asked for details
        // until the purchase-category fields are set.
        presenter = new B2BPaymentCardInfoPresenter(this);

        GAEvent.B2BPaymentDetailScreen.send();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isComingFromSettings = bundle.getBoolean(SETTINGS_KEY, false);
        }

        setScreenTitles(T.paymentsB2BInfo.screenTitle, null);

        View extraInfoLayout = findViewById(R.id.extra_info_layout);
        final MGTextView linkView = (MGTextView) findViewById(R.id.b2b_info_link);
        MGTextView titleView = (MGTextView) findViewById(R.id.b2b_info_title);
        MGTextView messageView = (MGTextView) findViewById(R.id.b2b_info_message);
        MGTextView cardDetailsTitleView = (MGTextView) findViewById(R.id.b2b_info_card_details_title);
        MGTextView paymentMethodTitleView = (MGTextView) findViewById(R.id.b2b_info_payment_method_title);
        MGTextView paymentMethodValueView = (MGTextView) findViewById(R.id.b2b_info_payment_method_value);
        purchaseCategoryTitle = (MGTextView) findViewById(R.id.b2b_info_purchase_category_title);
        purchaseCategoryValue = (MGTextView) findViewById(R.id.b2b_info_purchase_category_value);
        purchaseCategoryLayout = findViewById(R.id.b2b_info_purchase_category_layout);

        // From settings, the extra-info block and help link are hidden and the settings wording
        // replaces the discovery wording. Otherwise both are shown with the discovery texts.
        if (isComingFromSettings) {
            extraInfoLayout.setVisibility(View.GONE);
            linkView.setVisibility(View.GONE);
            titleView.setText(T.paymentsSelectPayment.topTitleB2b);
            paymentMethodTitleView.setText(T.paymentsSelectPayment.cardTypeTitle);
        } else {
            titleView.setText(T.paymentsB2BInfo.title);
            paymentMethodTitleView.setText(T.paymentsB2BInfo.paymentMethodTitle);
        }

        messageView.setText(T.paymentsB2BInfo.message);
        cardDetailsTitleView.setText(T.paymentsB2BInfo.cardDetailsTitle);
        String infoLink = T.paymentsB2BInfo.infoLink;
        // The underline spans the whole link text: for a 10-character link it covers indices 0 to
        // 10.
        SpannableString s = new SpannableString(infoLink);
        s.setSpan(new UnderlineSpan(), 0, infoLink.length(), 0);
        linkView.setText(s);
        linkView.setOnClickListener(this);
        // The value is the card label, a space, and the last-digits template filled from the
        // session's B2B details, so those details must be present before this screen opens.
        paymentMethodValueView.setText(T.paymentsSelectPayment.euroShell + " " +
                StringUtils.format(T.paymentsMainMenu.b2bPanLastDigits, MobilePaymentSession.getInstance().getB2BDetails().getPanLastDigits()));

        presenter.loadDetails();

        if (!isComingFromSettings) {
            GAEvent.B2BFirsttimeDiscoveryInfoSc.send();
        }
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        // The banner is shown when the device is already offline as the screen resumes, not only
        // when connectivity changes later.
        if (!ConnectivityChecker.isConnected()) {
            onDisconnected();
        }
    }

    /**
     * Hide the purchase category.
     */
    public final void hidePurchaseCategory() {
        purchaseCategoryLayout.setVisibility(View.GONE);
    }

    /**
     * Show purchase category.
     *
     * @param purchaseCategoryText The purchase category value
     */
    public final void showPurchaseCategory(String purchaseCategoryText) {
        // The layout is made visible again in case hidePurchaseCategory hid it, and the title
        // wording follows the same settings flag as the other titles.
        purchaseCategoryLayout.setVisibility(View.VISIBLE);
        if (isComingFromSettings) {
            purchaseCategoryTitle.setText(T.paymentsSelectPayment.purchaseCategoryTitle);
        } else {
            purchaseCategoryTitle.setText(T.paymentsB2BInfo.purchaseCategoryTitle);
        }
        purchaseCategoryValue.setText(purchaseCategoryText);
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
        ConnectivityViews.showOfflineBanner(findViewById(android.R.id.content));
    }

    @Override
    public void onConnected() {
        super.onConnected();
        ConnectivityViews.hideOfflineBanner(findViewById(android.R.id.content));
    }

    @Override
    public void onClick(View v) {
        // The help link is the only view this method handles here.
        if (v.getId() == R.id.b2b_info_link) {
            String phoneNo = AppConfig.getConfig().getMobilePayments().getB2bCustomerCareTelephoneNumber();
            GAEvent.B2BCallForHelp.send(phoneNo);
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL with a tel: URI opens the dialer with the number filled in but does not
            // place the call.
            intent.setData(Uri.parse("tel:" + phoneNo));
            startActivity(intent);
        }
    }
}
