/*
 * Shows the congratulations screen at the end of first login. The title and body come from
 * localized templates, filled with the signed-in user's name and welcome points. The continue
 * button closes the hosting activity. The user is read from a shared static config, so it must be
 * set before this view is created.
 */
package login.congrats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnono.motoristphoenix.MotoristConfig;
import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import app.ui.fragment.BaseFragment;
import util.StringUtils;

public class CongratulationsFragment extends BaseFragment  implements View.OnClickListener {
	private MGTextView congratulationsTitle;
	private MGTextView congratulationsText;
	private PhoenixTextViewLoading continueButton;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with no parent, so no container supplies layout params for the layout's root
		// view.
		View view = inflater.inflate(R.layout.fragment_first_login_congratulations, null);
		congratulationsTitle = (MGTextView)view.findViewById(R.id.congratulations_title);
		congratulationsText = (MGTextView)view.findViewById(R.id.congratulations_text);
		continueButton = (PhoenixTextViewLoading)view.findViewById(R.id.continue_button);
		continueButton.setOnClickListener(this);
		// First name and family name are joined with no separator between them.
		congratulationsTitle.setText(StringUtils.format(T.solSetupPassword.topTitle,MotoristConfig.solUser.getFirstName()+MotoristConfig.solUser.getFamilyName()));
		congratulationsTitle.setText(StringUtils.format(T.solSetupPassword.topTitle, MotoristConfig.solUser.getFirstName()+MotoristConfig.solUser.getFamilyName()));
		// Welcome points fall back to "0" when null, so the message always gets a value to format.
		congratulationsText.setText(StringUtils.format(T.solSetupPassword.textLoginSucces, MotoristConfig.solUser.getWelcomePoints() != null ? MotoristConfig.solUser.getWelcomePoints() : "0"));
		continueButton.setText(T.solSetupPassword.buttonContinue);
		return view;
	}

	@Override
	public final void onClick(View v) {
		// Only the continue button is registered, and the id check keeps any other view from
		// finishing the screen.
		if(v.getId()==R.id.continue_button){
			// Closes the whole host activity, not just this fragment.
			getActivity().finish();
		}
	}
	
}
