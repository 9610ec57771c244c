/*
 * Static entry point to the response cache that shares one MGRequestCacheDao built in the static
 * initializer. insert and select wrap DAO calls in DatabaseTask instances, which are AsyncTasks
 * started through AsyncTaskInstrumentation; insert passes a null callback, while select hands its
 * result to the given FullCallback. dbCleanCacheByWebService instead runs on the caller's thread,
 * and an SQLException ends it without reaching the caller.
 */
package com.cynovia.mgcommon.database.requestcache;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import callback.FullCallback;

import java.sql.SQLException;

@Instrumented
public class MGRequestCacheUtil {
	private static MGRequestCacheDao requestCacheDao;

	static {
		requestCacheDao = new MGRequestCacheDao();
	}

	public static void insert(final MGRequestCache model) {
		DatabaseTask<MGRequestCache, Void> task = new DatabaseTask<MGRequestCache, Void>(
				null) {

			@Override
			protected Void dbOperation(MGRequestCache... params)
					throws SQLException {
				// params[0] is the model passed to execute below.
				getRequestCacheDao().create(params[0]);
				return null;
			}

		};
		AsyncTaskInstrumentation.execute(task, model);
	}

	public static void select(final String url, final String params,
			final String headers, final String body,
			FullCallback<MGRequestCache> callback) {
		DatabaseTask<Void, MGRequestCache> databaseTask = new DatabaseTask<Void, MGRequestCache>(
				callback) {

			@Override
			protected MGRequestCache dbOperation(Void... voids)
					throws SQLException {
				// A null result means no entry, or one that has expired.
				return getRequestCacheDao().selectByRequest(url, params,
						headers, body);
			}
		};
		AsyncTaskInstrumentation.execute(databaseTask);
	}

	static MGRequestCacheDao getRequestCacheDao() {
		return requestCacheDao;
	}

	public static void dbCleanCacheByWebService(final Class<?>... types) {
		try {
			requestCacheDao.deleteByWebService(types);
		} catch (SQLException e) {
		}
	}
}
