/*
 * Queries stored Station rows, keyed by String id, on the boolean columns named in the constants
 * below, returning either a single station or a list; creation is passed straight to MGBaseDao.
 */
package com.cynovia.common.database.dao.ralvetor;

import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.mgcommon.database.MGBaseDao;

import java.sql.SQLException;
import java.util.List;

public class StationDao extends MGBaseDao<Station, String> {

	/**
	 * Column names used in the queries below.
	 */
	private static final String CLOSEST = "closest";
	private static final String FAVORITE = "favorite";
	private static final String MANUAL_CHECK_IN = "isManualCheckIn";

	/**
	 * Returns the first station whose closest column is true, or null when none is flagged; if
	 * several are flagged, the query's row order decides which one is returned.
	 */
	public Station getClosestStation() throws SQLException {
		List<Station> list = mgQueryEq(CLOSEST, true);

		return (list.isEmpty()) ? null : list.get(0);
	}


	/**
	 * Only delegates to MGBaseDao.create, so the inherited behaviour applies unchanged.
	 */
	@Override
	public void create(Station station) throws SQLException {
		super.create(station);
	}

	public List<Station> selectByFavorite() throws SQLException {
		return mgQueryEqAnd(FAVORITE, true, MANUAL_CHECK_IN, true);
	}

	/**
	 * A null id returns null without querying; otherwise the result is the first row that is both
	 * favorite and has this id, or whatever the helper yields when none matches.
	 */
	public Station selectByIdAndFavorite(String id) throws SQLException {
		if (id != null) {
			return mgQueryForFirstMultipleEq(FAVORITE, true, "id", id);
		} else {
	    	return null;	    	
	    }
	}
}
