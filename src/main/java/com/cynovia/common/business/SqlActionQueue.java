package com.cynovia.common.business;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Database work registered at application start (MotoristApplication) and run in registration
 * order on a database task's thread (SyncLocalDataTask), once the local data is synced.
 */
public final class SqlActionQueue {

    /** One piece of database work. */
    public interface SqlAction {
        void run() throws SQLException;
    }

    private static final List<SqlAction> ACTIONS = new ArrayList<>();

    private SqlActionQueue() {
    }

    public static synchronized void register(SqlAction action) {
        ACTIONS.add(action);
    }

    /** Runs every registered action in order; the first failure stops the run. */
    public static void runAll() throws SQLException {
        List<SqlAction> actions;
        synchronized (SqlActionQueue.class) {
            actions = new ArrayList<>(ACTIONS);
        }
        for (SqlAction action : actions) {
            action.run();
        }
    }
}
