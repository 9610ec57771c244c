/*
 * Applies the filters stored for a market to the app's shared filter lists. loadMarketFilters
 * queries the MarketFilter rows whose marketIsoCode equals the market's code on a background task.
 * Then doPostExecute marks the matching entries of AppConfig's fuel and amenity lists as selected.
 * No listener is passed, so those lists are the only place the result shows up.
 */
package com.cynovia.common.business;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.database.dao.ralvetor.MarketFilterDao;
import com.cynovia.common.model.global.ralvetor.MarketFilter;
import com.cynovia.common.model.market.Market;
import com.cynovia.mgcommon.core.task.DatabaseTask;
import config.AppConfig;
import app.ralvetor.filter.AmenityFilter;
import app.ralvetor.filter.FuelFilter;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

@Instrumented
@SuppressWarnings({"unused", "WeakerAccess"})
public final class MarketFilterBusiness
{
    private static MarketFilterDao marketFilterDao = new MarketFilterDao();

    public static void loadMarketFilters(final Market market)
    {
        DatabaseTask<Void, List<MarketFilter>> task = new DatabaseTask<Void, List<MarketFilter>>(null)
        {
            @Override
            protected List<MarketFilter> dbOperation(Void... params) throws SQLException
            {
                // market is dereferenced inside the task, so a null market fails when the task
                // runs, not at the call.
                return getMarketFilterDao().mgQueryEq("marketIsoCode", market.getIsoCode());
            }

            @Override
            protected void doPostExecute(List<MarketFilter> result)
            {
                // The superclass handling runs first; the selection is applied to AppConfig's
                // lists after it.
                super.doPostExecute(result);
                ArrayList<FuelFilter> fuels = AppConfig.getFuelFilters();
                ArrayList<AmenityFilter> amenities = AppConfig.getAmenityFilters();

                // One probe object per type is reused and only its id changes between rows;
                // indexOf matches it against list entries using the filter classes' equals.
                FuelFilter fuelFilter = new FuelFilter();
                AmenityFilter amenityFilter = new AmenityFilter();
                if (result != null)
                {
                    // Rows with a filter type other than 0 or 1 change nothing.
                    for (int i = 0; i < result.size(); i++)
                    {
                        // filter type 0: fuels
                        if (result.get(i).getFilterType().equals(0))
                        {
                            fuelFilter.setId(result.get(i).getExternalId());
                            int fuelPosition = fuels.indexOf(fuelFilter);
                            // Example: external id 5 matching the third fuel entry gives position
                            // 2, so that entry is selected; an id missing from the list gives -1
                            // and is skipped.
                            if (fuelPosition > -1 && fuelPosition < fuels.size())
                            {
                                // Selection is only ever switched on here; entries already
                                // selected stay selected.
                                fuels.get(fuelPosition).setSelected(true);
                            }
                        }
                        // filter type 1: amenities
                        if (result.get(i).getFilterType().equals(1))
                        {
                            amenityFilter.setId(result.get(i).getExternalId());
                            int amenityPosition = amenities.indexOf(amenityFilter);
                            if (amenityPosition > -1 && amenityPosition < amenities.size())
                            {
                                amenities.get(amenityPosition).setSelected(true);
                            }
                        }
                    }
                }
            }
        };
        AsyncTaskInstrumentation.execute(task, new Void[0]);
    }

    static MarketFilterDao getMarketFilterDao()
    {
        return marketFilterDao;
    }
}
