/*
 * ORMLite access to stored news and promotion items, with every query and update scoped to the
 * market currently set in AppConfig. A refresh goes through mergeAndCleanInsert inside one batch.
 * It carries the read and new flags of stored items over to a freshly fetched list, deletes that
 * market's rows and writes the merged list. The count, select and update methods then read or
 * change those flags: updates mark items as no longer new, or as read, either one at a time or for
 * the whole market.
 */
package com.telnono.motoristphoenix.database.dao.news;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.telnono.motoristphoenix.model.news.MotoristNews;
import com.cynovia.common.model.news.NewsType;
import com.cynovia.mgcommon.database.MGBaseDao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

import config.AppConfig;

public class NewsAndPromotionsDao extends MGBaseDao<MotoristNews, String>
{
    /**
     * Column names used by the query and update builders below; they have to match the
     * MotoristNews table columns or the generated SQL fails.
     */
    public static final String ID_FIELD = "objectId";
    public static final String READ_FIELD = "isRead";
    public static final String NEW_FIELD = "isNew";
    public static final String DATE_FIELD = "articleDate";
    public static final String TYPE_FIELD = "type";
    public static final String MARKET_FIELD = "market";

    public NewsAndPromotionsDao()
    {

    }

    /**
     * Counts the rows of the current market that are still flagged new, narrowing ORMLite's long
     * count to int.
     */
    public int getNewNews() throws SQLException
    {
        return (int) this.dao.queryBuilder().setCountOf(true).where().eq(MARKET_FIELD, AppConfig.currentMarket.getIsoCode()).and().eq(NEW_FIELD, true).countOf();
    }

    /**
     * Returns the list that was written, which is the passed list itself with flags merged in, not
     * a reloaded copy. A SQLException passes through unchanged; any other exception thrown inside
     * the batch is wrapped in a SQLException.
     */
    public List<MotoristNews> mergeAndCleanInsert(List<MotoristNews> newNewsList) throws SQLException
    {
        try
        {
            List<MotoristNews> finalNewsList = dao.callBatchTasks(
                    new Callable<List<MotoristNews>>() {
                        @Override
                        public List<MotoristNews> call() throws Exception {
                            // Loads the stored items whose read and new state is to be carried
                            // into the incoming list.
                            List<MotoristNews> readOldNews = dao.queryBuilder().where().eq(MARKET_FIELD, AppConfig.currentMarket.getIsoCode()).and().eq(READ_FIELD,
                                    true).or().eq(NEW_FIELD,
                                    false).query();
                            // The merge uses rows already read into memory, because the delete
                            // just below removes them from the table.
                            List<MotoristNews> lista = mergeList(readOldNews, newNewsList);

                            QueryBuilder<MotoristNews, String> queryBuilder = dao.queryBuilder();
                            queryBuilder.where().eq(MARKET_FIELD, AppConfig.currentMarket.getIsoCode());
                            // Removes every row of the current market, so items missing from the
                            // new list are dropped; rows of other markets stay.
                            deleteCollectionCascade(queryBuilder.query(), false);

                            create(lista);
                            return lista;
                        }

                        // Nested match by id: for each new item, every old item with a non-null
                        // equal id copies its flags onto it. New items with no match keep the
                        // flags they arrived with. If several old items share one id, they apply
                        // in turn and the last one wins.
                        private List<MotoristNews> mergeList(List<MotoristNews> oldNewsList, List<MotoristNews> newNewsList)
                        {
                            for (MotoristNews newNews : newNewsList)
                            {
                                for (MotoristNews oldNews : oldNewsList)
                                {
                                    if (oldNews.getId() != null && oldNews.getId().equals(newNews.getId()))
                                    {
                                        mergeNews(newNews, oldNews);
                                    }
                                }
                            }

                            return newNewsList;
                        }

                        private void mergeNews(MotoristNews newNews, MotoristNews oldNews)
                        {
                            newNews.setRead(oldNews.isRead());
                            newNews.setNew(oldNews.isNew());
                        }
                    });

            return finalNewsList;
        }
        catch (SQLException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new SQLException(e);
        }
    }

    public List<MotoristNews> selectAllForCurrentMarketSortByDate() throws SQLException
    {
        // All items of the current market, newest articleDate first.
        return this.dao.queryBuilder().orderBy(DATE_FIELD, false).where().eq(MARKET_FIELD, AppConfig.currentMarket.getIsoCode()).query();
    }

    public List<MotoristNews> selectAllNewsForCurrentMarketSortByDate() throws SQLException
    {
        // Same ordering, restricted to the news type; the products variant below differs only in
        // the type value.
        return this.dao.queryBuilder().orderBy(DATE_FIELD, false).where().eq(TYPE_FIELD, NewsType.NEWS_TYPE).and().eq(MARKET_FIELD, AppConfig.currentMarket.getIsoCode()).query();
    }

    public List<MotoristNews> selectAllProductsForCurrentMarketSortByDate() throws SQLException
    {
        return this.dao.queryBuilder().orderBy(DATE_FIELD, false).where().eq(TYPE_FIELD, NewsType.PRODUCTS_TYPE).and().eq(MARKET_FIELD, AppConfig.currentMarket.getIsoCode()).query();
    }

    public void updateAllNewsAsOld() throws SQLException
    {
        UpdateBuilder<MotoristNews, String> updateBuilder = this.dao.updateBuilder();
        // Clears the new flag on every row of the current market in a single UPDATE; rows of other
        // markets are left untouched.
        updateBuilder.updateColumnValue(NEW_FIELD, false).where().eq(MARKET_FIELD, AppConfig.currentMarket.getIsoCode());
        updateBuilder.update();
    }

    public void updateNewsAsOld(String newsObjectId) throws SQLException {
        UpdateBuilder<MotoristNews, String> updateBuilder = this.dao.updateBuilder();
        // Matches on both market and id, so a row with this id stored under another market is not
        // changed.
        updateBuilder.updateColumnValue(NEW_FIELD, false).where().eq(MARKET_FIELD, AppConfig.currentMarket.getIsoCode()).and().eq(ID_FIELD, newsObjectId);
        updateBuilder.update();
    }

    public void updateReadNews(String newsObjectId) throws SQLException
    {
        UpdateBuilder<MotoristNews, String> updateBuilder = this.dao.updateBuilder();
        // Sets the read flag only; the new flag keeps whatever value it had.
        updateBuilder.updateColumnValue(READ_FIELD, true).where().eq(MARKET_FIELD, AppConfig.currentMarket.getIsoCode()).and().eq(ID_FIELD, newsObjectId);
        updateBuilder.update();
    }
}
