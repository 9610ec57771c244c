/*
 * Pages through CommonWalkthrough entries, building each page with a title, an optional HTML
 * description, an optional remote image and a hidden back button that forwards to the activity's
 * back handling. setWalkthroughs replaces the adapter's own copy of the list, and the two color
 * setters switch titles and descriptions to fixed color resources for pages built afterwards.
 */
package tutorial;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.cynovia.common.model.global.config.CommonWalkthrough;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.TextViewColors;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Walkthrough PagerAdapter
 */
public final class WalkthroughPagerAdapter extends PagerAdapter
{

	private ArrayList walkthroughs;
	protected Activity activity;
	/**
	 * Color resource ids; 0 means unset, so the layout's own text colors are kept.
	 */
	private int titleColor;
	private int descriptionColor;
	protected LayoutInflater layoutInflater;

    public WalkthroughPagerAdapter(Activity activity)
	{
		this.activity = activity;
		this.layoutInflater = activity.getLayoutInflater();
		this.walkthroughs = new ArrayList();
	}

	@Override
    public Object instantiateItem(ViewGroup container, int position)
	{
		// Inflated without a parent, so the page is attached only by the addView call below.
		View view = layoutInflater.inflate(R.layout.layout_mp_tutorial_item, null);
		final ImageView backButton = (ImageView) view.findViewById(R.id.mp_tutorial_backButton);
		TextView title = (MGTextView) view.findViewById(R.id.mp_tutorial_screen_title);
		TextView description = (MGTextView) view.findViewById(R.id.mp_tutorial_screen_description);
		PhoenixImageView imageView = (PhoenixImageView) view.findViewById(R.id.mp_tutorial_image_view);

		final CommonWalkthrough item = (CommonWalkthrough) walkthroughs.get(position);

		// The button is hidden but still wired, so making it visible is enough to let it trigger
		// onBackPressed.
		backButton.setVisibility(View.GONE);
		backButton.setImageResource(R.drawable.back_icon_white);
		backButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
            public final void onClick(View view)
			{
				activity.onBackPressed();
			}
		});

		title.setText(item.getTitle());
		// A null description or image URL leaves that view as inflated rather than clearing it.
		if(item.getDescription() != null)
			description.setText(Html.fromHtml(item.getDescription()));
		if(item.getImageUrl() != null)
			imageView.setImageUrl(item.getImageUrl());

		if(titleColor != 0)
			TextViewColors.setTextColorRes(title, titleColor);

		if(descriptionColor != 0)
			TextViewColors.setTextColorRes(description, descriptionColor);

		container.addView(view);

		return view;
	}

	public void setTitleColor() {
		this.titleColor = R.color.red;
	}

	public void setDescriptionColor() {
		this.descriptionColor = R.color.dark_grey;
	}

	/**
	 * Copies the entries into the existing list without notifying; callers must call
	 * notifyDataSetChanged for the pager to pick up the new count.
	 */
	public void setWalkthroughs(List<CommonWalkthrough> walkthroughs) {
		this.walkthroughs.clear();
		this.walkthroughs.addAll(walkthroughs);
	}

	@Override
    public void destroyItem(ViewGroup container, int position, Object object)
	{
		container.removeView((View) object);
	}

	@Override
    public int getCount()
	{
		return walkthroughs.size();
	}

	@Override
    public boolean isViewFromObject(View view, Object object)
	{
		return view == (View) object;
	}

}
