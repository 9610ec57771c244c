/*
 * Binds the add-vehicle row of the vehicle list: it sets the row text and reports taps to the list
 * callbacks.
 */
package vehicle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.T;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public final class AddVehicleViewHolder extends RecyclerView.ViewHolder
{
	private VehicleListAdapter.VehicleListCallbacks addListener;

	public AddVehicleViewHolder(View itemView, VehicleListAdapter.VehicleListCallbacks listener)
	{
		super(itemView);

		MGTextView textView = (MGTextView) itemView.findViewById(R.id.info_text_view);
		textView.setText(T.melvetoOverview.addAnotherItemText);

		itemView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The field is read at tap time, so it can be assigned after the click listener is
				// set, and a null listener makes taps do nothing.
				if (addListener != null)
				{
					addListener.onClickAddVehicle(itemView);
				}
			}
		});
		this.addListener = listener;
	}
}
