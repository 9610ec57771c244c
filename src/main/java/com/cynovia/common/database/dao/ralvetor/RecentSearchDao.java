/*
 * Reads stored Search rows, keyed by String, through the ORMLite dao held by MGBaseDao, adding one
 * query that ranks them by the frequency column and then by date.
 */
package com.cynovia.common.database.dao.ralvetor;

import com.cynovia.common.model.ralvetor.Search;
import com.cynovia.mgcommon.database.MGBaseDao;

import java.sql.SQLException;
import java.util.List;

public class RecentSearchDao extends MGBaseDao<Search, String> {
	
	/**
	 * Returns every row with the highest frequency first, and rows of equal frequency newest date
	 * first, because both orderBy calls pass false for descending; for example (3, Mon), (5, Sun),
	 * (3, Tue) come out as 5/Sun, 3/Tue, 3/Mon.
	 */
	public List<Search> selectAllByFrequency() throws SQLException {

		return dao.queryBuilder().orderBy("frequency", false).orderBy("date", false).query();
	}
	
}
