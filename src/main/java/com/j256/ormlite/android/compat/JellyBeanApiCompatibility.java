package com.j256.ormlite.android.compat;

import android.annotation.SuppressLint;
import android.os.CancellationSignal;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * API compatibility class for the Jelly Bean releases of the Android API.
 */
public class JellyBeanApiCompatibility extends BasicApiCompatibility
{

	@Override
	public Cursor rawQuery(SQLiteDatabase db,
			String sql,
			String[] args,
			CancellationHook cancellationHook) {

		// Both branches run the same query, so a non-null hook changes nothing about how the query
		// is executed.
		if (cancellationHook == null) {
			return db.rawQuery(sql, args);
		}
		else {
			// The hook is not passed on to the query.
			return db.rawQuery(sql, args);
		}
	}

	@Override
	public CancellationHook createCancellationHook() {
		return new JellyBeanCancellationHook();
	}

	/**
	 * Each hook owns its own CancellationSignal, created with the hook and never replaced.
	 */
	protected static class JellyBeanCancellationHook implements CancellationHook
	{

		private final CancellationSignal cancellationSignal = new CancellationSignal();

		@SuppressLint("NewApi")
		public JellyBeanCancellationHook() {
		}

		@Override
		public void cancel() {
			cancellationSignal.cancel();
		}
	}
}
