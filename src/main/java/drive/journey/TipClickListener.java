/*
 * Opens the details screen for a clicked tip. It reads the tip from the view's tag, sends an
 * analytics event with the tip's name, and then starts the details activity from the owner's
 * activity with the tip under the drivetip extra.
 */
package drive.journey;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telnono.motoristphoenix.ui.soldania.tips.DriveTipDetailsActivity;
import com.cynovia.common.model.global.config.SoldaniaTip;
import com.cynovia.common.util.googleanalitics.GAEvent;

final class TipClickListener implements View.OnClickListener
{
	final JourneyDetailsView owner;

	TipClickListener(JourneyDetailsView outer$)
	{
		owner = outer$;
	}

	@Override
	public final void onClick(View v)
	{
		// The clicked view's tag must hold the SoldaniaTip, or the cast fails.
		SoldaniaTip tip = (SoldaniaTip) v.getTag();
		GAEvent.SoldaniaPerformanceJourneyDetailsClickDriveTip.send(tip.getName());
		Context context = JourneyDetailsView.getActivity(owner);
		int initialValue = DriveTipDetailsActivity.INITIAL_VALUE;
		Intent intent = new Intent(context, DriveTipDetailsActivity.class);
		intent.putExtra("drivetip", tip);
		context.startActivity(intent);
	}
}
