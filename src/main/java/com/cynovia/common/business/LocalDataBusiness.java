/*
 * Holds a process-wide list of SQL actions. runAll runs them in registration order, and the first
 * SQLException stops the rest and propagates.
 */
package com.cynovia.common.business;

import java.sql.SQLException;
import java.util.ArrayList;

public final class LocalDataBusiness
{
    public static interface SqlAction
    {

        public abstract void run()
            throws SQLException;
    }


    private static ArrayList callbacks = new ArrayList();

    public LocalDataBusiness()
    {
    }

    public static void register(SqlAction sqlAction)
    {
        // Nothing is deduplicated, so an action registered twice runs twice.
        callbacks.add(sqlAction);
    }

    public static void runAll()
        throws SQLException
    {
        for (SqlAction sqlAction : (ArrayList<SqlAction>) callbacks)
        {
            sqlAction.run();
        }
    }
}
