/*
 * Shows a list of year strings in a RecyclerView and passes a tapped year to the registered
 * listener. setYears replaces the contents and redraws the list, and each bound row captures its
 * own year for the click.
 */
package vehicle;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

public final class MissingModelYearAdapter extends RecyclerView.Adapter
{
	private OnYearSelectedListener listener;
	private ArrayList<String> years = new ArrayList<>();
	private LayoutInflater inflater;

	public MissingModelYearAdapter(Activity activity)
	{
		this.inflater = activity.getLayoutInflater();
	}

	@Override
	public void onBindViewHolder(ViewHolder vh, int index)
	{
		ModelYearViewHolder holder = (ModelYearViewHolder) vh;
		final String year = years.get(index);
		holder.yearText.setText(year);
		// A fresh listener on each bind makes a recycled row report the year now at its position;
		// the listener field is read at tap time, so it may be set after binding.
		holder.itemView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (listener != null)
				{
					listener.onYearSelected(year);
				}
			}
		});
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int type)
	{
		View view = inflater.inflate(R.layout.layout_missing_model_year_item, parent, false);
		return new ModelYearViewHolder(view);
	}

	public void setYears(final List<String> years)
	{
		// The years are copied, so later changes to the caller's list are not shown until setYears
		// is called again.
		this.years.clear();
		this.years.addAll(years);
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount()
	{
		return years.size();
	}

	public final class ModelYearViewHolder extends ViewHolder
	{
		MGTextView yearText;

		public ModelYearViewHolder(View itemView)
		{
			super(itemView);
			this.yearText = (MGTextView) itemView.findViewById(R.id.year_text);
		}
	}

	public void setOnYearSelectedListener(OnYearSelectedListener listener)
	{
		this.listener = listener;
	}

	public interface OnYearSelectedListener
	{
		void onYearSelected(String year);
	}
}
