/*
 * Receives a string list through onResult and passes it to the adapter's setYears; the year-picker
 * screen feeds it the years it builds.
 */
package com.cynovia.common.ui.vehiclesearch;

import callback.SimpleCallback;
import vehicle.MissingModelYearAdapter;

import java.util.List;

final class YearListObserver extends SimpleCallback
{
    final MissingModelYearAdapter adapter;

    YearListObserver(MissingModelYearAdapter missingModelYearAdapter)
    {
        super(0);
        adapter = missingModelYearAdapter;
    }


    // Exposed methods

    @Override
    public final void onResult(Object data)
    {
        List<String> years = (List<String>)data;
        adapter.setYears(years);
    }

}
