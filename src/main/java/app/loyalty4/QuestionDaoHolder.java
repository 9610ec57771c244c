/*
 * Constructs a QuestionDao once, when the class is first initialised, and discards the instance.
 */
package app.loyalty4;

import com.telnono.motoristphoenix.database.dao.QuestionDao;

final class QuestionDaoHolder {
	public static final int NO_ERROR = 0;

	static {
		new QuestionDao();
	}
}
