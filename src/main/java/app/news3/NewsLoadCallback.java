/*
 * Routes the repository's fetch result back to a news card: success caches the list on the card
 * and displays it, and failure redisplays whatever list the card already held, which may be null.
 */
package app.news3;

import com.telnono.motoristphoenix.model.news.MotoristNews;

import java.util.List;

import callback.SimpleCallback;

import error.ServiceError;

final class NewsLoadCallback extends SimpleCallback<List<MotoristNews>>
{

	final NewsCardView card;

	/**
	 * Called if the operation is successful.
	 *
	 * @param model Success model.
	 */
	@Override
	public final void onResult(List<MotoristNews> model)
	{
		NewsCardView.setNews(card, model);
		card.showNews(model);
	}

	@Override
	public final void onFailure(ServiceError error)
	{
		card.showNews(NewsCardView.getNews(card));
	}

	NewsLoadCallback(NewsCardView newscardview)
	{
		super();
		card = newscardview;
	}
}
