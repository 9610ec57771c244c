/*
 * Loads the motorist news list from a remote service or from local storage, wrapping each outcome
 * in a result with a status. Network loads fetch news and promotions separately, drop entries
 * without an id or main text, sort each group newest first and tag it with its type and the
 * current market. The merge, count and mark-read operations go only to the local source. Each
 * method throws UnsupportedOperationException for a policy it does not handle.
 */
package app.news;

import config.AppConfig;
import news.NewsService;
import result.DataResult;
import result.ListResult;
import com.telnono.motoristphoenix.model.news.MotoristNews;
import com.cynovia.common.model.news.NewsType;
import com.cynovia.mgcommon.cleanframework.result.DataPolicy;
import com.cynovia.mgcommon.cleanframework.result.Status;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The repository for news list.
 */
public final class NewsRepository {
    /**
     * Set only by the two-argument constructor; the NETWORK_ONLY branch of loadNews is its only
     * reader.
     */
    private NewsService remoteSource;

    /**
     * A different type from this class despite the shared simple name, so it is written with its
     * full package.
     */
    private news.NewsRepository localSource;

    /**
     * For storage-only use: remoteSource stays null here.
     */
    public NewsRepository(news.NewsRepository localSource) {
        this.localSource = localSource;
    }

    public NewsRepository(NewsService remoteSource, news.NewsRepository localSource) {
        this.remoteSource = remoteSource;
        this.localSource = localSource;
    }

    /**
     * Sets the correct values to the {type} and {market} fields of the list,
     * according to the type passed by param.
     *
     * @param newsList The list of news to be configured.
     * @param type The type to be set to.
     */
    private static void setTypeAndMarket(ArrayList newsList, NewsType type) {
        // Mutates the elements in place; the market is read from AppConfig.currentMarket at the
        // time of the call.
        for (Object obj : newsList) {
            MotoristNews news = (MotoristNews) obj;
            news.setType(type);
            news.setMarket(AppConfig.currentMarket.getIsoCode());
        }
    }

    /**
     * Sorts the given news by date.
     *
     * @param newsList The list of news to be sorted.
     */
    private static void sortByDate(ArrayList newsList) {
        // Some of the news of the server might have null values on their "article date" field
        // So we need to fix this before sorting it
        for (Object obj : newsList) {
            MotoristNews news = (MotoristNews) obj;
            // The comparator calls compareTo on the dates, which would throw on null; an undated
            // item gets the current time and so usually sorts ahead of every older dated item.
            if (news.getArticleDate() == null) {
                news.setArticleDate(new Date());
            }
        }
        // The comparator compares the second argument to the first, so the list ends up newest
        // first.
        Collections.sort(newsList, new NewsDateComparator());
    }

    /**
     * Filters out news without an id or a main text.
     *
     * @param list The list to be checked.
     */
    private static ArrayList filterValid(List list) {
        // Builds a new list in the input's order and leaves the input unchanged.
        ArrayList<MotoristNews> newsList = new ArrayList<MotoristNews>();
        for (Object obj : list) {
            MotoristNews news = (MotoristNews) obj;
            if (news.getId() != null && news.getMainText() != null) {
                newsList.add(news);
            }
        }
        return newsList;
    }

    public ListResult<List<MotoristNews>> loadNews(DataPolicy policy) {
        List<MotoristNews> newsList = null;
        Status.StatusBuilder status = new Status.StatusBuilder();

        // Only NETWORK_ONLY and STORAGE_ONLY are handled; any other policy throws.
        switch (policy) {
            case NETWORK_ONLY:
                newsList = new ArrayList<MotoristNews>();
                List<MotoristNews> newsFromServer = new ArrayList<MotoristNews>();
                List<MotoristNews> productsFromServer = new ArrayList<MotoristNews>();
                try {
                    // If fetchNewsList throws, fetchPromotions is skipped and both lists stay
                    // empty. If only fetchPromotions throws, the fetched news is still processed
                    // and returned alongside the remote error status.
                    newsFromServer = remoteSource.fetchNewsList();
                    productsFromServer = remoteSource.fetchPromotions();
                    status.setRemoteOk();
                } catch (IOException e) {
                    status.setRemoteError(e);
                }

                // News and products are sorted as separate blocks, with all news ahead of all
                // products, so the combined list is not sorted by date as a whole.
                ArrayList fixedNews = filterValid(newsFromServer);
                sortByDate(fixedNews);
                setTypeAndMarket(fixedNews, NewsType.NEWS_TYPE);
                newsList.addAll(fixedNews);

                ArrayList products = filterValid(productsFromServer);
                sortByDate(products);
                setTypeAndMarket(products, NewsType.PRODUCTS_TYPE);
                newsList.addAll(products);

                break;
            case STORAGE_ONLY:
                newsList = new ArrayList<MotoristNews>();
                try {
                    // On an SQLException the empty list from the line above is returned with a
                    // local error status.
                    newsList = localSource.getAllNews();
                    status.setLocalOk();
                } catch (SQLException e) {
                    status.setLocalError(e);
                }
                break;
            default:
                throw new UnsupportedOperationException("The operation provided is not supported.");
        }

        return new ListResult<>(status.build(), newsList);
    }

    /**
     * Passes the data already held in result to the local source's mergeNews and returns whatever
     * list that produces. Only storage policies are accepted.
     */
    public ListResult<List<MotoristNews>> reloadStoredNews(DataPolicy policy, ListResult<List<MotoristNews>> result) {
        List<MotoristNews> newsList;
        if (policy.isFromStorage()) {
            Status.StatusBuilder status = new Status.StatusBuilder();
            newsList = new ArrayList<MotoristNews>();
            // result must be non-null because getData is called on it directly.
            List<MotoristNews> oldNews = result.getData();
            try {
                newsList = localSource.mergeNews(oldNews);
                status.setRemoteOk();
            } catch (SQLException e) {
                // On failure the returned list is the empty one created above, not the old data.
                status.setRemoteError(e);
            }
            return new ListResult<>(status.build(), newsList);
        }
        throw new UnsupportedOperationException("The operation provided is not supported.");
    }

    /**
     * Counts new news for the given market in local storage; only storage policies are accepted.
     */
    public ListResult<Integer> countNews(DataPolicy policy, String market) {
        // Stays 0 when the count query fails, so callers get 0 with a local error status.
        Integer newNews = 0;
        if (policy.isFromStorage()) {
            Status.StatusBuilder status = new Status.StatusBuilder();
            try {
                newNews = localSource.countNewNews(market);
                status.setLocalOk();
            } catch (SQLException e) {
                status.setLocalError(e);
            }
            return new ListResult<>(status.build(), newNews);
        }

        throw new UnsupportedOperationException("The operation provided is not supported.");
    }

    /**
     * Carries out the delete by calling markNewsRead on the local source with the id. The result's
     * data is always null.
     */
    public DataResult<Void> deleteNews(DataPolicy policy, String id) {
        if (policy.isFromStorage()) {
            Status.StatusBuilder status = new Status.StatusBuilder();
            try {
                localSource.markNewsRead(id);
                status.setLocalOk();
            } catch (SQLException e) {
                status.setLocalError(e);
            }
            return new DataResult<Void>(status.build(), null);
        }

        throw new UnsupportedOperationException("The operation provided is not supported.");
    }
}
