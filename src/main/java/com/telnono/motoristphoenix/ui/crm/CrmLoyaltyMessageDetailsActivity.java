/*
 * Shows one loyalty message handed over in the launching Intent: its image, its title and its HTML
 * body, with the body's links made tappable. The secondary action-bar button is hidden and
 * disabled, and no share item is offered.
 */
package com.telnono.motoristphoenix.ui.crm;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.telnono.motoristphoenix.ui.crm.model.LoyaltyMessage;
import com.cynovia.common.model.common.ShareItem;
import com.cynovia.common.ui.common.BaseShareActionBarActivity;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public class CrmLoyaltyMessageDetailsActivity extends BaseShareActionBarActivity {

	private LoyaltyMessage loyaltyMessage;

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_crm_offers_details;
	}

	@Override
	protected final void onCreateInternal(Bundle savedInstanceState) {
		super.onCreateInternal(savedInstanceState);
		setScreenTitles(com.cynovia.common.T.myMessagesDetails.myMessage, null);

		secondaryButton.setVisibility(View.INVISIBLE);
		secondaryButton.setClickable(false);

		// The extra must hold a LoyaltyMessage under "loyalty_message_key". If it is absent the
		// cast yields null and the getImage call below throws.
		loyaltyMessage = (LoyaltyMessage) getIntent().getSerializableExtra("loyalty_message_key");

		PhoenixImageView imageViewCard = (PhoenixImageView) findViewById(R.id.crm_offer_details_image_container);
		MGTextView title = (MGTextView) findViewById(R.id.crm_offers_details_title);
		MGTextView content = (MGTextView) findViewById(R.id.crm_offers_details_content);
		imageViewCard.setImageUrl(loyaltyMessage.getImage());
		title.setText(loyaltyMessage.getTitle());
		content.setText(Html.fromHtml(loyaltyMessage.getBody()));
		// LinkMovementMethod lets anchors produced by Html.fromHtml respond to taps. Without it
		// the links render but do nothing.
		content.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	protected final ShareItem getShareItem() {
		// No share item is supplied for this screen.
		return null;
	}
}
