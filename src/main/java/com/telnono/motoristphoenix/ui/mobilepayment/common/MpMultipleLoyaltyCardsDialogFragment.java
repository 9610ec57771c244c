/*
 * Shows a dialog, which the user cannot cancel, that asks which of two loyalty cards to use: the
 * wallet user's loyalty id from MobilePaymentSession or the display card id of
 * MotoristConfig.solUser. onCreateView fills the labels and both card numbers and makes each card
 * row clickable. onClick maps the tapped row to a LoyaltyAccountType, reports it to the listener
 * and dismisses the dialog.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.cynovia.common.T;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGDialogFragment;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public class MpMultipleLoyaltyCardsDialogFragment extends MGDialogFragment implements View.OnClickListener {

	/**
	 * Optional: if it was never set, a tap still dismisses the dialog but the choice is not
	 * reported.
	 */
	private LoyaltyAccountListener listener;

	public interface LoyaltyAccountListener {
		void onLoyaltyAccountSelected(LoyaltyAccountType selectedType);
	}

	/**
	 * One value per card row in the dialog.
	 */
	public enum LoyaltyAccountType {
		MPP_ACCOUNT,
		MOTORIST_ACCOUNT
	}

	private MGTextView loyaltyTitle;
	private MGTextView loyaltyText;
	private View mppCardLayout;
	private MGTextView mppCardLabel;
	private MGTextView mppCardValue;
	private View motoristCardLayout;
	private MGTextView motoristCardLabel;
	private MGTextView motoristCardValue;

	public final void setListener(LoyaltyAccountListener listener) {
		this.listener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_mp_multiple_loyalty_cards_dialog, container, false);

		loyaltyTitle = (MGTextView) rootView.findViewById(R.id.mp_multiple_title);
		loyaltyText = (MGTextView) rootView.findViewById(R.id.mp_multiple_text);

		mppCardLayout = rootView.findViewById(R.id.mp_multiple_mpp_card_layout);
		mppCardLabel = (MGTextView) rootView.findViewById(R.id.mp_multiple_mpp_card_label);
		mppCardValue = (MGTextView) rootView.findViewById(R.id.mp_multiple_mpp_card_value);

		motoristCardLayout = rootView.findViewById(R.id.mp_multiple_motorist_card_layout);
		motoristCardLabel = (MGTextView) rootView.findViewById(R.id.mp_multiple_motorist_card_label);
		motoristCardValue = (MGTextView) rootView.findViewById(R.id.mp_multiple_motorist_card_value);

		mppCardLayout.setOnClickListener(this);
		motoristCardLayout.setOnClickListener(this);

		loyaltyTitle.setText(T.paymentsMultipleLoyaltyCardOverlay.title);
		// The body is two texts joined by a newline.
		loyaltyText.setText(T.paymentsMultipleLoyaltyCardOverlay.textDifferentCards + "\n" + T.paymentsMultipleLoyaltyCardOverlay.textSelectCard);
		mppCardLabel.setText(T.paymentsMultipleLoyaltyCardOverlay.buttonTitleFillUpGo);
		motoristCardLabel.setText(T.paymentsMultipleLoyaltyCardOverlay.buttonTitleMotorist);

		// Both card ids are read when the view is created, so they show the session state at that
		// moment.
		final String mppCardId = MobilePaymentSession.getInstance().getWalletUser().getLoyaltyId();
		mppCardValue.setText(mppCardId);

		final String motoristCardId = MotoristConfig.solUser.getDisplayCardId();
		motoristCardValue.setText(motoristCardId);

		// Title removed and cancelling by outside touch or back turned off, so the user leaves
		// only by choosing a card.
		if (getDialog() != null) {
			getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
			getDialog().setCanceledOnTouchOutside(false);
			getDialog().setCancelable(false);
		}

		return rootView;
	}

	@Override
	public void onClick(View view) {

		// Stays null for any other view id; the listener is then skipped, but the dialog is still
		// dismissed.
		LoyaltyAccountType selectedType = null;
		switch (view.getId())
		{
			case R.id.mp_multiple_mpp_card_layout:
				// Both rows send the same event and are told apart by the string argument.
				GAEvent.MultipleAccountsFillUpGoClickCardMotoristDriversClub.send("MPPAccount");
				selectedType = LoyaltyAccountType.MPP_ACCOUNT;
				break;
			case R.id.mp_multiple_motorist_card_layout:
				GAEvent.MultipleAccountsFillUpGoClickCardMotoristDriversClub.send("MotoristAccount");
				selectedType = LoyaltyAccountType.MOTORIST_ACCOUNT;
				break;
		}

		if(selectedType != null && listener != null) {
			listener.onLoyaltyAccountSelected(selectedType);
		}
		if (getDialog() != null) {
			getDialog().dismiss();
		}
	}
}
