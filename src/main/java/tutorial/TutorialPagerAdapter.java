/*
 * Supplies one inflated page per TutorialItem to a ViewPager: each page shows the item's HTML
 * description and either its thumbnail image or, when a GIF resource is set, the GIF in its place.
 * Pages are added to and removed from the pager container directly, and the page view itself
 * serves as the key object.
 */
package tutorial;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.telnono.motoristphoenix.ui.tutorial.TutorialItem;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * View Pager Component for tutorial pages.
 *
 */
public final class TutorialPagerAdapter extends PagerAdapter {

	private List<TutorialItem> items;
	private Context context;
	/**
	 * Overwritten on every instantiateItem call, so these two fields refer only to the most
	 * recently built page's views.
	 */
	private GifImageView gifImage;
	private ImageView placeholderImage;

	public TutorialPagerAdapter(Context context, ArrayList tutorialItems)
	{
		super();
		this.context = context;
		this.items = tutorialItems;
	}

	@Override
	public void startUpdate(ViewGroup container)
	{

	}

	@Override
	public final Object instantiateItem(ViewGroup collection, int position)
	{
		final TutorialItem item = items.get(position);
		ViewGroup page = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_tutorial_component, collection, false);

		TextView description = page.findViewById(R.id.tutorial_text);
		gifImage = page.findViewById(R.id.tutorial_gif);
		placeholderImage = page.findViewById(R.id.tutorial_placeholder);

		placeholderImage.setImageResource(item.getThumbnailResId());

		// A GIF id of 0 means none; the thumbnail set above then stays as the visible image.
		if (item.getGifId() != 0) {
			gifImage.setImageResource(item.getGifId());
			placeholderImage.setVisibility(View.INVISIBLE);
			gifImage.setVisibility(View.VISIBLE);
		}

		description.setText(Html.fromHtml(item.getDescription()));


		collection.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		container.removeView((View) object);
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		return view == object;
	}
}
