package news;

import com.telnono.motoristphoenix.database.dao.news.NewsAndPromotionsDao;
import com.telnono.motoristphoenix.model.news.MotoristNews;

import java.sql.SQLException;
import java.util.List;

/**
 * Thin wrapper over NewsAndPromotionsDao; every method passes SQLException from the DAO straight
 * to the caller.
 */
public final class NewsRepository {

    // Dependency
    private NewsAndPromotionsDao newsDao;

    // Constructor
    public NewsRepository() {
        super();
        // Init
        newsDao = new NewsAndPromotionsDao();
    }


    /**
     * @param market The market which news we want to count or NULL if we want to reset all
     * @return Get how many new news we have on our db
     */
    public final Integer countNewNews(final String market) throws SQLException {

        // Depending on the MARKET do something different
        if (market == null) {

            // Reset all
            newsDao.updateAllNewsAsOld();
            // Return
            return 0;

        } else {

            // Change olds - based on market
            newsDao.updateNewsAsOld(market);
            // Get all new news based on market
            return newsDao.getNewNews();
        }
    }


    /**
     * @return Get all news of the current market sorted by date
     */
    public final List<MotoristNews> getAllNews() throws SQLException {
        // Only news of the current market are returned, ordered by date.
        return newsDao.selectAllForCurrentMarketSortByDate();
    }

    /**
     * Mark one news as read
     */
    public final void markNewsRead(final String newsId) throws SQLException {
        // The id is passed to the DAO unchecked, so null or unknown ids go through as they are.
        newsDao.updateReadNews(newsId);
    }

    /**
     * Clean the news and insert the current news on the the list
     */
    public final List<MotoristNews> mergeNews(final List<MotoristNews> news) throws SQLException {
        // Dump all on the DB and return the merged list
         return newsDao.mergeAndCleanInsert(news);
    }
}
