package newsitems;

import com.telnono.motoristphoenix.model.news.MotoristNews;

/**
 * Told when the user taps a news or product row.
 */
public interface NewsListener {

    void onNewsClicked(MotoristNews news);
}
