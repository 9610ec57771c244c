package app.news3;

import androidx.fragment.app.FragmentActivity;

import news.adapter.NewsPagerAdapter;

/**
 * Pager adapter for the news dashboard card; it adds nothing to its parent class.
 */
public final class NewsCardAdapter extends NewsPagerAdapter
{



	/**
	 * Creates an instance.
	 *
	 * @param parentActivity Parent activity.
	 */
	public NewsCardAdapter(FragmentActivity parentActivity)
	{
		super(parentActivity);
	}
}
