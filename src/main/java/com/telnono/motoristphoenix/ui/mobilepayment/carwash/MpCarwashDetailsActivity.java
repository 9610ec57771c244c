/*
 * Shows a carwash code with its expiry date and the site's name and address. `start` packs these
 * four strings into intent extras and launches the screen for a result with request code 201.
 * `onCreateInternal` reads the extras back under the same keys, sets the translated labels and
 * title, and fills the four value fields.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.carwash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.telnono.motoristphoenix.ui.mobilepayment.MpSecurityCheckBaseActionBarActivity;
import com.cynovia.common.T;
import com.cynovia.sitibv.motorist.R;

public class MpCarwashDetailsActivity extends MpSecurityCheckBaseActionBarActivity {

    private TextView carwashCodeText;
    private TextView nameText;
    private TextView addressText;
    private TextView dateText;

    private String carwashCode;
    private String expirationDate;
    private String siteName;
    private String siteAddress;

    /**
     * The extra keys used here must match the ones read in `onCreateInternal`. The caller gets a
     * result back under request code 201.
     */
    public static void start(Activity currentActivity, String carwashCode, String expirationDate, String siteName, String siteAddress) {
        Intent intent = new Intent(currentActivity, MpCarwashDetailsActivity.class);
        intent.putExtra("carwash_code", carwashCode);
        intent.putExtra("expiration_date", expirationDate);
        intent.putExtra("site_name", siteName);
        intent.putExtra("site_address", siteAddress);

        currentActivity.startActivityForResult(intent, 201);
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        // Any extra the caller left out comes back as null, and that null is passed straight to
        // the matching `TextView`.
        carwashCode = getIntent().getStringExtra("carwash_code");
        expirationDate = getIntent().getStringExtra("expiration_date");
        siteName = getIntent().getStringExtra("site_name");
        siteAddress = getIntent().getStringExtra("site_address");

        TextView carwashCodeTitle = (TextView) findViewById(R.id.textview_carwash_code_title);
        TextView expiresAt = (TextView) findViewById(R.id.textview_expires_at);

        // These two headings and the screen title come from translations. Only the four value
        // fields depend on the intent.
        carwashCodeTitle.setText(T.paymentsCarwashDetails.codTitle);
        expiresAt.setText(T.paymentsCarwashDetails.expiresAt);

        carwashCodeText = (TextView) findViewById(R.id.textview_carwash_code);
        nameText = (TextView) findViewById(R.id.textview_name);
        addressText = (TextView) findViewById(R.id.textview_address);
        dateText = (TextView) findViewById(R.id.textview_date);

        setScreenTitles(T.paymentsCarwashDetails.topTitle, null);

        carwashCodeText.setText(carwashCode);
        dateText.setText(expirationDate);
        nameText.setText(siteName);
        addressText.setText(siteAddress);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mp_carwash_details;
    }

}
