/*
 * Local storage for stations and recent searches, through StationDao and RecentSearchDao.
 * Favourites and searches are read back through DAO queries. Saves use createOrUpdate, so saving
 * an entity that is already stored does not need a separate update path.
 */
package app.nortaren;

import com.cynovia.common.database.dao.ralvetor.RecentSearchDao;
import com.cynovia.common.database.dao.ralvetor.StationDao;
import com.cynovia.common.model.ralvetor.Search;
import com.cynovia.common.model.ralvetor.Station;

import java.sql.SQLException;
import java.util.List;

public final class StationStore {
    private StationDao stationDao = new StationDao();
    private RecentSearchDao recentSearchDao = new RecentSearchDao();

    public final void deleteStation(Station station) throws SQLException {
        // Deletion goes through deleteCascade, with its flag fixed to false for every caller of
        // this method.
        stationDao.deleteCascade(station, false);
    }

    public final List<Station> getFavoriteStations() throws SQLException {
        return stationDao.selectByFavorite();
    }

    public final List<Search> getRecentSearches() throws SQLException {
        // Searches come back in whatever order selectAllByFrequency produces, and no further
        // sorting is done here.
        return recentSearchDao.selectAllByFrequency();
    }

    public final void saveStation(Station station) throws SQLException {
        stationDao.createOrUpdate(station);
    }

    public final void saveSearch(Search search) throws SQLException {
        recentSearchDao.createOrUpdate(search);
    }

}
