/*
 * Dashboard card that shows news and products in a pager, or a placeholder when there are none.
 * loadData shows the badge count, shows the loading state only when no list is cached, and asks
 * the shared news repository to fetch. The callback stores the result in the news field and calls
 * showNews, which swaps pager and placeholder visibility and refreshes the texts. onResume repeats
 * showNews with the cached list, so createContentView must have created the views and adapter
 * before either path runs.
 */
package app.news3;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnono.motoristphoenix.model.news.MotoristNews;
import com.telnono.motoristphoenix.ui.home.cards.customviews.DashboardCardViewPager;
import com.cynovia.common.T;
import com.cynovia.common.model.home.BadgeIcon;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.List;

import util.StringUtils;
import app.badge.NewsRepository;
import app.dashboard3.DashboardCardFragment;

public class NewsCardView extends DashboardCardFragment
{

	private DashboardCardViewPager viewPager;
	protected NewsCardAdapter cardAdapter;
	private View noNewsView;
	/**
	 * Last list delivered by the repository, null until the first successful load; loadData and
	 * getSubtitle use it to tell loading from empty.
	 */
	private List<MotoristNews> news;

	@Override
	protected final long getRefreshInterval()
	{
		return 300L;
	}

	@Override
	protected final View createContentView(LayoutInflater inflater,
	                                       ViewGroup viewGroup)
	{
		View view = inflater.inflate(R.layout.view_news_and_promotions_dashboard_card_content, viewGroup, false);
		viewPager = (DashboardCardViewPager) view.findViewById(R.id.view_news_and_promotions_dashboard_card_content_pager);
		noNewsView = view.findViewById(R.id.view_news_and_promotions_dashboard_card_content_no_news);
		MGTextView titleView =
				(MGTextView) view
						.findViewById(R.id.view_news_and_promotions_dashboard_card_content_no_news_title);
		MGTextView subtitleView =
				(MGTextView) view.findViewById(R.id.view_news_and_promotions_dashboard_card_content_no_news_subtitle);
		cardAdapter = new NewsCardAdapter(getActivity());
		viewPager.setAdapter(cardAdapter);
		// The placeholder reports clicks to this fragment's onClick, which treats them as a
		// subtitle tap.
		noNewsView.setOnClickListener(this);
		titleView.setText(T.dashboardCards.textCardNewsProductsNoOffers);
		subtitleView.setText(T.dashboardCards.textCardCheckBack);
		return view;
	}

	@Override
	protected final SpannableString getSubtitle(boolean loading)
	{
		String subtitle;
		if (loading)
		{
			subtitle = T.dashboardCards.textCardNewsProductsLoading;
		}
		else
		{
			// A null or empty list yields the no-offers text, while three items format the
			// view-articles text with 3.
			if (news != null && news.size() > 0)
			{
				subtitle = StringUtils.format(T.dashboardCards.textCardNewsProductsViewArticles, news.size());
			}
			else
			{
				subtitle = T.dashboardCards.textCardNewsProductsNoOffers;
			}
		}
		return new SpannableString(subtitle);
	}

	@Override
	protected final SpannableString getTitle()
	{
		return new SpannableString(T.dashboardCards.titleCardNewsProducts);
	}

	@Override
	protected final void onSubtitleClick()
	{
		GAEvent.DashboardNewsAndProductsClickCardSubtitle.send();
		super.onSubtitleClick();
	}

	@Override
	protected final void loadData()
	{
		showBadgeCount(BadgeIcon.NewsAndPromotions.getCount());
		// Only the first load shows the loading state; later refreshes keep the cached content
		// visible until the callback replaces it.
		if (news == null)
			showLoading();
		NewsRepository.getInstance().fetchNewsAndProducts(new NewsLoadCallback(this));
	}

	protected final void showNews(List<MotoristNews> list)
	{
		if (list != null && list.size() > 0)
		{
			cardAdapter.setNews(list);
			viewPager.setVisibility(View.VISIBLE);
			noNewsView.setVisibility(View.GONE);
		}
		else
		{
			viewPager.setVisibility(View.GONE);
			noNewsView.setVisibility(View.VISIBLE);
		}
		syncTexts();
		showBadgeCount(BadgeIcon.NewsAndPromotions.getCount());
	}

	@Override
	public final void onClick(View view)
	{
		super.onClick(view);
		if (view.getId() == R.id.view_news_and_promotions_dashboard_card_content_no_news)
			onSubtitleClick();
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		showNews(news);
	}

	// Access to the cached news for the load callback.
	static List<MotoristNews> getNews(NewsCardView card)
	{
		return card.news;
	}

	/**
	 * Called only by the callback's success path, so a failed load keeps the previous list.
	 */
	static void setNews(NewsCardView card, List<MotoristNews> news)
	{
		card.news = news;
	}
}
