/*
 * Holds a query string and a count on top of RobbinsBaseParam.
 */
package app.search.params;

import com.cynovia.common.service.robbins.RobbinsBaseParam;

public final class SearchParam extends RobbinsBaseParam {

    private int count;
    private String query;
    private int limit;

    public SearchParam(String search, int count) {
        query = search;
        this.count = count;
        // The limit is 10 for every instance, since only query and count come from the caller and
        // no setter changes it.
        this.limit = 10;
    }

    public final int getCount() {
        return count;
    }

    public final int getLimit() {
        return limit;
    }

    public final String getQuery() {
        return query;
    }
}
