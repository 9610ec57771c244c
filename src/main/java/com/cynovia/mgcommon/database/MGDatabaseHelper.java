/*
 * Base ORMLite SQLite open helper whose getDao wraps each DAO in MGDao, so work through it gets
 * the main-thread guard and access counts. The most recently built instance is kept statically for
 * getInstance. Subclasses pass their table classes to createDB, which always adds the
 * MGRequestCache table, and to upgradeDB, which drops each one and reruns onCreate. Clearing and
 * single-table creation swallow SQL errors.
 */
package com.cynovia.mgcommon.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.cynovia.mgcommon.database.requestcache.MGRequestCache;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

public abstract class MGDatabaseHelper extends OrmLiteSqliteOpenHelper
{
	private static MGDatabaseHelper helper;

	public MGDatabaseHelper(Context context, String databaseName, int databaseVersion)
	{
		// The served ORMLite helper opens a plain Android SQLite database; SQLCipher's native
		// library cannot be loaded here, so the database is not encrypted with a password.
		super(context, databaseName, null, databaseVersion);
		// Overwritten by every construction, so getInstance returns the latest helper, or null
		// before any exists.
		helper = this;
	}

	public void clearTables(List<Class<?>> tablesToClear)
	{
		for (Class<?> table : tablesToClear)
		{
			try
			{
				// A failure on one table is swallowed and the loop moves on to the next.
				TableUtils.clearTable(connectionSource, table);
			}
			catch (SQLiteException e)
			{
			}
			catch (SQLException e)
			{
			}
		}
	}

	protected void createDB(SQLiteDatabase db, ConnectionSource connectionSource, List<Class<?>> tables)
	{
		try
		{
			// Appends to the caller's list, so it must be mutable, and a list reused across calls
			// gains MGRequestCache again each time.
			tables.add(MGRequestCache.class);

			for (Class<?> table : tables)
				TableUtils.createTableIfNotExists(connectionSource, table);
		}
		catch (SQLException e)
		{
			throw new RuntimeException(e);
		}
	}

	public String getDebugSize()
	{
		return "Not implemented";
	}

	/**
	 * Here the MGDao Object gets created
	 */
	@Override
	@SuppressWarnings({ "unchecked", "hiding" })
	public <D extends Dao<T, ?>, T> D getDao(Class<T> clazzName) throws SQLException
	{
		// Each call builds a new MGDao around whatever DAO the superclass returns.
		Dao<T, ?> dao = super.getDao(clazzName);
		@SuppressWarnings("rawtypes")
		MGDao mgDao = new MGDao(dao);
		return (D) mgDao;

	}

	/**
	 * On upgrade database. Drops the given tables and recreates the database.
	 */
	protected void upgradeDB(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion,
			int newVersion, List<Class<?>> allTables)
	{
		for (Class<?> table : allTables)
		{
			try
			{
				// Passing true makes ORMLite ignore drop errors, such as for a table that was
				// never created.
				TableUtils.dropTable(connectionSource, table, true);
			}
			catch (SQLiteException e)
			{
			}
			catch (SQLException e)
			{
			}
		}
		onCreate(database, connectionSource);
	}

	protected List<Class<?>> getAllTables()
	{
		ArrayList<Class<?>> allTables = new ArrayList<Class<?>>();
		allTables.add(MGRequestCache.class);
		return allTables;
	}

	public static MGDatabaseHelper getInstance()
	{
		return helper;
	}

	public void clearAllTables()
	{
		clearTables(getAllTables());
	}
	
	public void createTableIfNotExists(Class<?> clazz)
	{
		try
		{
			TableUtils.createTableIfNotExists(connectionSource, clazz);
		}
		catch (SQLException e)
		{
		}
	}

}
