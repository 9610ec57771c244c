/*
 * Static screen that explains how to join the frn loyalty scheme. It shows an optional header
 * image, a translated title and body text, and two contact buttons. The body is parsed as HTML and
 * then linkified, so phone numbers, e-mail, web and map addresses in it become tappable. On each
 * tap, onClick reads the contact e-mail or phone from configuration and shows a toast when it is
 * missing. Otherwise it hands off to a mail app through a chooser or to the dialer, and shows a
 * toast if no app can take the intent.
 */
package com.telnono.motoristphoenix.ui.loyalty.loyaltytutorial;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cynovia.common.T;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;
import config.AppConfig;

import util.StringUtils;

/**
 * Shows the loyalty tutorial for frn.
 */
public class FrnLoyaltyTutorialActivity extends BaseActionBarActivity implements View.OnClickListener {

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected final void onCreateInternal(final Bundle savedInstanceState) {
		super.onCreateInternal(savedInstanceState);
		// The header image uses the same id as the no-card tutorial layout, and the remaining ids
		// are specific to this layout.
		final PhoenixImageView image = (PhoenixImageView) findViewById(R.id.loyalty_tutorial_image);
		final TextView frnTutorialTitle = (MGTextView) findViewById(R.id.frn_tutorial_title);
		final TextView frnTutorialText = (MGTextView) findViewById(R.id.frn_tutorial_text);
		final PhoenixTextViewLoading frnLoyaltyTutorialEmailButton = (PhoenixTextViewLoading) findViewById(R.id.frn_loyalty_tutorial_email);
		final PhoenixTextViewLoading frnLoyaltyTutorialPhoneButton = (PhoenixTextViewLoading) findViewById(R.id.frn_loyalty_tutorial_phone);

		// Both buttons route to onClick, which switches on the view id.
		frnLoyaltyTutorialEmailButton.setOnClickListener(this);
		frnLoyaltyTutorialPhoneButton.setOnClickListener(this);
		final String url = AppConfig.getConfig().getVideoImageUrl();
		// A null or empty image URL hides the image.
		if (!StringUtils.isNullOrEmpty(url)) {
			image.setImageUrl(url);
		} else {
			image.setVisibility(View.GONE);
		}

		// set texts from translations
		titleView.setText(T.frnHowToJoin.titleHowToJoin);
		// The inherited subtitle view is explicitly made visible after its text is set.
		subTitleView.setText(T.frnHowToJoin.subtitleHowToJoin);
		subTitleView.setVisibility(View.VISIBLE);

		frnTutorialTitle.setText(T.frnHowToJoin.subtitleHowToJoinFrn);
		frnTutorialText.setText(Html.fromHtml(T.frnHowToJoin.textHowToJoin));
		// This must follow setText because it scans the text already in the view. The mask adds
		// links for phone numbers, e-mail addresses, web URLs and map addresses.
		Linkify.addLinks(frnTutorialText, Linkify.PHONE_NUMBERS | Linkify.EMAIL_ADDRESSES | Linkify.WEB_URLS | Linkify.MAP_ADDRESSES);

		frnLoyaltyTutorialEmailButton.setText(T.frnHowToJoin.buttonSignUpEmail);
		frnLoyaltyTutorialPhoneButton.setText(T.frnHowToJoin.buttonSignUpPhone);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onClick(final View v) {
		// Each case assigns only its own variable.
		String email, phone;
		switch (v.getId()) {
			case R.id.frn_loyalty_tutorial_email:
				// The contact is read fresh from configuration on every tap, not cached in
				// onCreateInternal.
				email = AppConfig.getConfig().getFrn().getContactEmail();
				// Null and empty both count as missing, and the user gets a toast instead of an
				// intent.
				if (email == null || "".equals(email)) {
					Toast.makeText(this, T.frnHowToJoin.emailNotAvailableMessage, Toast.LENGTH_SHORT).show();
				} else {
					final Intent email_intent = new Intent(Intent.ACTION_SEND);
					// The "message/rfc822" type limits the candidates to apps that handle e-mail
					// messages.
					email_intent.setType("message/rfc822");
					// EXTRA_EMAIL expects an array of recipients, so the single address is wrapped
					// in one.
					email_intent.putExtra(Intent.EXTRA_EMAIL, new String[] {
						email
					});

					try {
						// The chooser carries a translated title. If no app can take it, the
						// ActivityNotFoundException is caught and an error toast is shown.
						startActivity(Intent.createChooser(email_intent, T.frnHowToJoin.emailChooserTitle));
					} catch (final ActivityNotFoundException ex) {
						Toast.makeText(this, T.frnHowToJoin.emailChooserErrorMessage, Toast.LENGTH_SHORT).show();
					}

				}
				break;
			case R.id.frn_loyalty_tutorial_phone:
				phone = AppConfig.getConfig().getFrn().getContactPhone();
				if (phone == null || "".equals(phone)) {
					Toast.makeText(this, T.frnHowToJoin.phoneNotAvailableMessage, Toast.LENGTH_SHORT).show();
				} else {
					// ACTION_DIAL opens the dialer with the number filled in but does not place
					// the call.
					final Intent phone_intent = new Intent(Intent.ACTION_DIAL);
					// The number is prefixed with the tel scheme; for example "12345" becomes
					// "tel:12345".
					phone_intent.setData(Uri.parse("tel:" + phone));
					try {
						startActivity(phone_intent);
					} catch (final ActivityNotFoundException ex) {
						// A missing dialer reuses the same not-available message as an absent
						// number.
						Toast.makeText(this, T.frnHowToJoin.phoneNotAvailableMessage, Toast.LENGTH_SHORT).show();
					}
				}
				break;
			default:
				break;
		}

	}

	@Override
	protected final int getLayoutId() {
		// This layout must contain every id that onCreateInternal looks up.
		return R.layout.activity_frn_loyalty_tutorial;
	}

}
