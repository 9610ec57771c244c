package app.news;

import com.telnono.motoristphoenix.model.news.MotoristNews;

import java.util.Comparator;

/**
 * A news comparator to order the news descending order by their articleDate.
 *
 */
final class NewsDateComparator implements Comparator
{
	/**
	 * Arguments are swapped to sort newest first; both dates must be non-null or this throws.
	 */
	@Override
	public int compare(Object obj1, Object obj2)
	{
		MotoristNews n1 = (MotoristNews)obj1;
		MotoristNews n2 = (MotoristNews)obj2;
		return n2.getArticleDate().compareTo(n1.getArticleDate());
	}
}
