/*
 * Keeps the stored market list in step with the server and tracks which market is current.
 * refreshMarkets fetches the list, carries the current flag over to the entry with the same ISO
 * code and replaces the stored rows. loadMarkets reads the rows back on a background task.
 * setCurrentMarket writes the flag, and restoreCurrentMarket copies the stored current market into
 * AppConfig.currentMarket and the default locale, all through the shared static marketDao.
 */
package com.cynovia.common.business;

import callback.DataListener;
import callback.RefreshCallback;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.database.dao.market.MarketDao;
import com.cynovia.common.model.market.Market;
import com.cynovia.mgcommon.core.task.DatabaseTask;
import config.AppConfig;
import request.AsyncRequestListener;
import app.ui.util.ListenerTracker;
import market.api.GlobalMarketsRequest;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;

@Instrumented
@SuppressWarnings({"unused", "WeakerAccess"})
public final class MarketBusiness
{
    public static final int NONE = 0;

    private static MarketDao marketDao = new MarketDao();

    /*
     * Get / refresh list of markets, update database according to response, keep the current market flag
     */
    public static void refreshMarkets(final RefreshCallback<List<Market>> callback)
    {
        final GlobalMarketsRequest request = new GlobalMarketsRequest();
        request.execute(null, new AsyncRequestListener<List<Market>>(callback)
        {
            @Override
            public List<Market> onSuccessBackground(List<Market> data, Boolean isCached) throws SQLException
            {
                // The current market is read before cleanAndInsert replaces the rows; swapping the
                // two would lose the flag. Example: the stored current is "DE" and the response
                // holds DE, so the DE entry gets the flag; if the response lacks DE, no stored
                // market is current afterwards.
                final Market current = getMarketDao().retrieveCurrent();
                if (current != null)
                {
                    /*
                     * try to keep current selection
                     */
                    for (Market market : data)
                    {
                        // Every response entry is expected to have an ISO code, since getIsoCode()
                        // is dereferenced for each one until a match.
                        if (market.getIsoCode().equals(current.getIsoCode()))
                        {
                            market.setCurrent(current.getCurrent());
                            break;
                        }
                    }
                }
                getMarketDao().cleanAndInsert(data);
                return data;
            }

            @Override
            public void onSuccessUi(List<Market> data)
            {
                ListenerTracker.deliverData(callback, data);
            }
        });
    }

    public static void loadMarkets(final DataListener<List<Market>> listener)
    {
        DatabaseTask<Void, List<Market>> task = new DatabaseTask<Void, List<Market>>(listener)
        {
            @Override
            protected List<Market> dbOperation(Void... params) throws SQLException
            {
                return getMarketDao().selectAll();
            }
        };
        AsyncTaskInstrumentation.execute(task, new Void[0]);
    }

    // be careful - does NOT update AppConfig
    // use ONLY in places where it makes sense
    public static void setCurrentMarket(final Market market)
    {
        // A null market is ignored and nothing is written.
        if (market != null)
        {
            // The flag is set on the caller's object before the task runs, so that object reads as
            // current even if the write later fails.
            market.setCurrent(true);
            DatabaseTask<Void, Void> task = new DatabaseTask<Void, Void>(null)
            {
                @Override
                protected Void dbOperation(Void... params) throws SQLException
                {
                    /*
                     * clear the previous current market before storing the new one
                     */
                    getMarketDao().clearCurrent();
                    // The upsert follows clearCurrent so that clearing does not also reset the
                    // flag just set on this market.
                    getMarketDao().createOrUpdate(market);
                    return null;
                }
            };
            AsyncTaskInstrumentation.execute(task, new Void[0]);
        }
    }

    public static void restoreCurrentMarket() throws SQLException
    {
        final Market market = getMarketDao().retrieveCurrent();
        // The comparison is by reference (!=), not equals, so a newly read object replaces
        // AppConfig's even when both describe the same market.
        if (AppConfig.currentMarket != market)
        {
            // When no stored row is current, market is null, AppConfig.currentMarket becomes null
            // and the default locale is left as it was.
            AppConfig.currentMarket = market;
            /*
             * change the locale to the loaded market country
             */
            if (market != null)
            {
                Locale.setDefault(market.getLocale());
            }
        }
    }

    static MarketDao getMarketDao()
    {
        return marketDao;
    }
}
