/*
 * Wraps another ORMLite Dao and forwards the Dao calls to it, putting a main-thread guard and an
 * access count in front of most calls that read or write data. Those calls go through dbAccess. It
 * throws a RuntimeException on the Android main looper unless the static AllowDatabaseOnMainThread
 * is true. It then counts the call in the shared dbAccessCount or, while a transaction is open on
 * the table's connection, in this instance's dbBatchAccessCount. callBatchTasks resets the batch
 * count, guards, runs the work and then records itself. Builders, caches, observers, commit and
 * metadata calls are forwarded with no guard.
 */
package com.cynovia.mgcommon.database;

import android.os.Looper;

import com.cynovia.common.util.DialogBuilder;

import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.CloseableWrappedIterable;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.dao.ObjectCache;
import com.j256.ormlite.dao.RawRowMapper;
import com.j256.ormlite.dao.RawRowObjectMapper;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.GenericRowMapper;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.PreparedUpdate;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.support.DatabaseConnection;
import com.j256.ormlite.support.DatabaseResults;
import com.j256.ormlite.table.ObjectFactory;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class MGDao <T, ID> implements Dao <T, ID>
{

    public static final String DATABASE_LOGTAG = "Database";

    /**
     * The DAO every override delegates to, set once by the constructor and never replaced.
     */
    private Dao<T, ID> dao;
    /**
     * Per-wrapper count of guarded calls made while auto-commit is off on this table's connection;
     * callBatchTasks sets it to zero and reads it for its label.
     */
    private int dbBatchAccessCount = 0;
    /**
     * Static, so it totals guarded calls made outside a transaction across every MGDao instance
     * and table; it is only ever incremented.
     */
    private static int dbAccessCount = 0;

    /**
     * Public static switch read on each guarded call: true lets every wrapper run database work on
     * the main thread, false makes those calls throw.
     */
    public static boolean AllowDatabaseOnMainThread = false;

    /**
     * MGDatabaseHelper.getDao builds one of these around each DAO it hands out.
     */
    public MGDao(Dao<T, ID> dao)
    {
        this.dao = dao;
    }

    @Override
    public <CT> CT callBatchTasks(Callable<CT> callable) throws Exception
    {
        // Worked example: a callable that creates three rows through this wrapper leaves the count
        // at 3 and gives the label callBatchTasks 3. The closing dbAccess then normally sees
        // auto-commit back on and adds one to dbAccessCount instead. A nested batch also resets
        // the count, so the outer label covers only calls made after the inner batch began.
        dbBatchAccessCount = 0;
        if (Looper.myLooper() == Looper.getMainLooper() && !AllowDatabaseOnMainThread)
        {
            throw new RuntimeException("No Database stuff on the main thread please");
        }
        // A batch inside a batch runs in the open transaction: ORMLite's Android connection does not
        // end a nested save point, which would leave the connection held by this thread.
        CT result = isInsideBatchCall() ? callable.call() : dao.callBatchTasks(callable);
        // Runs after the batch has finished, so the label holds the calls counted inside it. The
        // main-thread check for the batch as a whole is made before the work starts. Calls made
        // inside the callable through this wrapper are still checked one by one.
        dbAccess("callBatchTasks " + dbBatchAccessCount);
        return result;
    }

    @Override
    public CloseableIterator<T> closeableIterator()
    {
        dbAccess();
        return dao.closeableIterator();
    }

    @Override
    public long countOf() throws SQLException
    {
        dbAccess("countOf");
        return dao.countOf();
    }

    @Override
    public int create(T data) throws SQLException
    {
        dbAccess(DialogBuilder.concat("onWebViewCreated ", data));
        return dao.create(data);
    }

    @Override
    public T createIfNotExists(T data) throws SQLException
    {
        dbAccess(DialogBuilder.concat("createIfNotExists ", data));
        return dao.createIfNotExists(data);
    }

    @Override
    public CreateOrUpdateStatus createOrUpdate(T data) throws SQLException
    {
        dbAccess(DialogBuilder.concat("createOrUpdate ", data));
        return dao.createOrUpdate(data);
    }

    /**
     * Guard and counter shared by the guarded overrides. The guard compares the calling thread's
     * looper with the main looper, so a worker thread with no looper passes. Example: a query on
     * the main thread with the switch false throws before the wrapped DAO is touched. On a worker
     * thread outside any transaction it raises dbAccessCount by one; inside one it raises
     * dbBatchAccessCount instead. The action text does not change which count is raised.
     */
    protected void dbAccess(String action)
    {
        if (Looper.myLooper() == Looper.getMainLooper() && !AllowDatabaseOnMainThread)
        {
            throw new RuntimeException("No Database stuff on the main thread please");
        }

        // The connection is asked on every guarded call, so a transaction opened outside this
        // wrapper also moves counts to dbBatchAccessCount.
        if(!isInsideBatchCall())
        {
            dbAccessCount++;
        }
        else
        {
            dbBatchAccessCount++;
        }
    }

    /**
     * Auto-commit being off on the read-write connection for this table is taken to mean a
     * transaction is open. Any exception, such as failing to get the connection, reads as outside
     * a transaction. dbAccess then counts globally and callBatchTasks hands the work to the
     * wrapped DAO.
     */
    private boolean isInsideBatchCall()
    {
        try
        {
            return !this.dao.isAutoCommit(this.dao.getConnectionSource().getReadWriteConnection(this.dao.getTableName()));
        }
        catch (Exception e)
        {
            return false;
        }
    }

    @Override
    public int delete(T data) throws SQLException
    {
        dbAccess(DialogBuilder.concat("delete ", data));
        return dao.delete(data);
    }

    @Override
    public int deleteById(ID id) throws SQLException
    {
        dbAccess();
        return dao.deleteById(id);
    }

    @Override
    public int deleteIds(Collection<ID> ids) throws SQLException
    {
        dbAccess();
        return dao.deleteIds(ids);
    }

    @Override
    public int executeRaw(String statement, String... arguments) throws SQLException
    {
        dbAccess();
        return dao.executeRaw(statement, arguments);
    }

    @Override
    public int executeRawNoArgs(String statement) throws SQLException
    {
        dbAccess();
        return dao.executeRawNoArgs(statement);
    }

    @Override
    public ID extractId(T data) throws SQLException
    {
        dbAccess();
        return dao.extractId(data);
    }

    @Override
    public FieldType findForeignFieldType(Class<?> clazz)
    {
        dbAccess();
        return dao.findForeignFieldType(clazz);
    }

    /**
     * Forwarded without dbAccess, so it neither throws on the main thread nor counts.
     */
    @Override
    public CloseableWrappedIterable<T> getWrappedIterable()
    {
        return dao.getWrappedIterable();
    }

    @Override
    public boolean idExists(ID id) throws SQLException
    {
        dbAccess();
        return dao.idExists(id);
    }

    /**
     * Looks at the same read-write connection as isInsideBatchCall, but lets SQLException
     * propagate instead of treating it as false.
     */
    public boolean isAutoCommit() throws SQLException
    {
        return dao.isAutoCommit(dao.getConnectionSource().getReadWriteConnection(dao.getTableName()));
    }

    @Override
    public CloseableIterator<T> iterator()
    {
        dbAccess();
        return dao.iterator();
    }

    @Override
    public List<T> query(PreparedQuery<T> query) throws SQLException
    {
        dbAccess("query " + query);
        return dao.query(query);
    }

    @Override
    public List<T> queryForAll() throws SQLException
    {
        dbAccess("queryForAll");
        return dao.queryForAll();
    }

    @Override
    public List<T> queryForEq(String fieldName, Object value) throws SQLException
    {
        dbAccess();
        return dao.queryForEq(fieldName, value);
    }

    @Override
    public List<T> queryForFieldValues(Map<String, Object> fieldValues) throws SQLException
    {
        dbAccess();
        return dao.queryForFieldValues(fieldValues);
    }

    @Override
    public List<T> queryForFieldValuesArgs(Map<String, Object> fieldValues) throws SQLException
    {
        dbAccess();
        return dao.queryForFieldValuesArgs(fieldValues);
    }

    @Override
    public T queryForFirst(PreparedQuery<T> query) throws SQLException
    {
        dbAccess("queryForFirst " + query);

        return dao.queryForFirst(query);
    }

    @Override
    public T queryForId(ID id) throws SQLException
    {
        dbAccess(DialogBuilder.concat("queryForId ", id));
        return dao.queryForId(id);
    }

    @Override
    public List<T> queryForMatching(T matchObj) throws SQLException
    {
        dbAccess();
        return dao.queryForMatching(matchObj);
    }

    @Override
    public List<T> queryForMatchingArgs(T matchObj) throws SQLException
    {
        dbAccess();
        return dao.queryForMatchingArgs(matchObj);
    }

    @Override
    public T queryForSameId(T data) throws SQLException
    {
        dbAccess();
        return dao.queryForSameId(data);
    }

    @Override
    public GenericRawResults<String[]> queryRaw(String query, String... arguments) throws SQLException
    {
        dbAccess();
        return dao.queryRaw(query, arguments);
    }

    @Override
    public long queryRawValue(String query, String... arguments) throws SQLException
    {
        dbAccess();
        return dao.queryRawValue(query, arguments);
    }

    @Override
    public int refresh(T data) throws SQLException
    {
        dbAccess();
        return dao.refresh(data);
    }

    @Override
    public void rollBack(DatabaseConnection savePoint) throws SQLException
    {
        dbAccess();
        dao.rollBack(savePoint);
    }

    /**
     * Switching auto-commit off here makes later guarded calls count into dbBatchAccessCount, as
     * long as the connection source hands back the same connection.
     */
    public void setAutoCommit(boolean autoCommit) throws SQLException
    {
        dao.setAutoCommit(dao.getConnectionSource().getReadWriteConnection(dao.getTableName()), autoCommit);
    }

    @Override
    public void setObjectCache(boolean enabled) throws SQLException
    {
        dao.setObjectCache(enabled);
    }

    @Override
    public int update(T data) throws SQLException
    {
        dbAccess(DialogBuilder.concat("update ", data));
        return dao.update(data);
    }

    @Override
    public int updateId(T data, ID newId) throws SQLException
    {
        dbAccess();
        return dao.updateId(data, newId);
    }

    @Override
    public int updateRaw(String statement, String... arguments) throws SQLException
    {
        dbAccess();
        return dao.updateRaw(statement, arguments);
    }

    @Override
    public CloseableWrappedIterable<T> getWrappedIterable(PreparedQuery<T> preparedQuery)
    {
        return dao.getWrappedIterable(preparedQuery);
    }

    /**
     * Works on the connection the caller passes, unlike the overloads above that always pick this
     * table's read-write connection.
     */
    @Override
    public boolean isAutoCommit(DatabaseConnection connection) throws SQLException
    {
        return dao.isAutoCommit(connection);
    }

    @Override
    public void setAutoCommit(DatabaseConnection connection, boolean autoCommit) throws SQLException
    {
        dao.setAutoCommit(connection, autoCommit);
    }

    @Override
    public void setObjectCache(ObjectCache objectCache) throws SQLException
    {
        dao.setObjectCache(objectCache);
    }

    @Override
    public long countOf(PreparedQuery<T> query) throws SQLException
    {
        dbAccess("countOf " + query);
        return dao.countOf(query);
    }

    @Override
    public <UO> GenericRawResults<UO> queryRaw(String query, RawRowMapper<UO> mapper, String... arguments)
            throws SQLException
    {
        dbAccess();
        return dao.queryRaw(query, mapper, arguments);
    }

    /**
     * Unlike the other iterator overloads, this one skips dbAccess, so it runs on the main thread
     * even with the switch off.
     */
    @Override
    public CloseableIterator<T> iterator(int resultFlags)
    {
        return dao.iterator(resultFlags);
    }

    @Override
    public CloseableIterator<T> iterator(PreparedQuery<T> preparedQuery) throws SQLException
    {
        dbAccess();
        return dao.iterator(preparedQuery);
    }

    @Override
    public GenericRawResults<Object[]> queryRaw(String query, DataType[] columnTypes, String... arguments)
            throws SQLException
    {
        dbAccess();
        return dao.queryRaw(query, columnTypes, arguments);
    }

    /**
     * Used where no description is passed; the call is counted under the fixed label unknown.
     */
    private void dbAccess()
    {
        dbAccess("unknown");
    }

    @Override
    public CloseableIterator<T> iterator(PreparedQuery<T> preparedQuery, int resultFlags) throws SQLException
    {
        dbAccess();
        return dao.iterator(preparedQuery, resultFlags);
    }

    @Override
    public <UO> GenericRawResults<UO> queryRaw(String query, DataType[] columnTypes, RawRowObjectMapper<UO> mapper,
            String... arguments) throws SQLException
    {
        dbAccess();
        return dao.queryRaw(query, columnTypes, mapper, arguments);
    }

    @Override
    public int delete(Collection<T> collection) throws SQLException
    {
        // One guarded call and one count, however many entities the collection holds; the label
        // carries the collection's string form.
        dbAccess("delete " + collection);
        return dao.delete(collection);
    }

    @Override
    public int update(PreparedUpdate<T> preparedUpdate) throws SQLException
    {
        dbAccess("update " + preparedUpdate);
        return dao.update(preparedUpdate);
    }

    @Override
    public int delete(PreparedDelete<T> preparedDelete) throws SQLException
    {
        dbAccess("delete " + preparedDelete);
        return dao.delete(preparedDelete);
    }

    /**
     * Forwarded without the guard, like the builder, cache and connection methods that follow.
     */
    @Override
    public void assignEmptyForeignCollection(T parent, String fieldName) throws SQLException
    {
        dao.assignEmptyForeignCollection(parent, fieldName);
    }

    public void cleanAndInsert(Collection<T> collection) throws SQLException
    {
        // intentionally does nothing
    }

    @Override
    public void clearObjectCache()
    {
        dao.clearObjectCache();
    }

    @Override
    public void closeLastIterator() throws java.io.IOException
    {
        dao.closeLastIterator();
    }

    @Override
    public void commit(DatabaseConnection savePoint) throws SQLException
    {
        dao.commit(savePoint);
    }

    @Override
    public DeleteBuilder<T, ID> deleteBuilder()
    {
        return dao.deleteBuilder();
    }

    @Override
    public void endThreadConnection(DatabaseConnection connection) throws SQLException
    {
        dao.endThreadConnection(connection);
    }

    @Override
    public ConnectionSource getConnectionSource()
    {
        return dao.getConnectionSource();
    }

    @Override
    public Class<T> getDataClass()
    {
        return dao.getDataClass();
    }

    @Override
    public <FT> ForeignCollection<FT> getEmptyForeignCollection(String fieldName) throws SQLException
    {
        return dao.getEmptyForeignCollection(fieldName);
    }

    @Override
    public ObjectCache getObjectCache()
    {
        return dao.getObjectCache();
    }

    @Override
    public RawRowMapper<T> getRawRowMapper()
    {
        return dao.getRawRowMapper();
    }

    @Override
    public GenericRowMapper<T> getSelectStarRowMapper() throws SQLException
    {
        return dao.getSelectStarRowMapper();
    }

    @Override
    public boolean isTableExists() throws SQLException
    {
        return dao.isTableExists();
    }

    @Override
    public boolean isUpdatable()
    {
        return dao.isUpdatable();
    }

    @Override
    public T mapSelectStarRow(DatabaseResults results) throws SQLException
    {
        return dao.mapSelectStarRow(results);
    }

    @Override
    public String objectToString(T data)
    {
        return dao.objectToString(data);
    }

    @Override
    public boolean objectsEqual(T data1, T data2) throws SQLException
    {
        return dao.objectsEqual(data1, data2);
    }

    @Override
    public QueryBuilder<T, ID> queryBuilder()
    {
        return dao.queryBuilder();
    }

    @Override
    public void setObjectFactory(ObjectFactory<T> objectFactory)
    {
        dao.setObjectFactory(objectFactory);
    }

    @Override
    public DatabaseConnection startThreadConnection() throws SQLException
    {
        return dao.startThreadConnection();
    }

    @Override
    public UpdateBuilder<T, ID> updateBuilder()
    {
        return dao.updateBuilder();
    }
    @Override
    public void notifyChanges()
    {
        dao.notifyChanges();
    }
    @Override
    public String getTableName()
    {
        return dao.getTableName();
    }
    @Override
    public void registerObserver(DaoObserver observer)
    {
        dao.registerObserver(observer);
    }

    @Override
    public void unregisterObserver(DaoObserver observer)
    {
        dao.unregisterObserver(observer);
    }
    @Override
    public <UO> GenericRawResults<UO> queryRaw(String query, com.j256.ormlite.dao.DatabaseResultsMapper<UO> mapper,
            String... arguments) throws SQLException
    {
        dbAccess();
        return dao.queryRaw(query, mapper, arguments);
    }
    /**
     * Like delete(Collection), this counts once for the whole collection.
     */
    @Override
    public int create(Collection<T> datas) throws SQLException
    {
        dbAccess();
        return dao.create(datas);
    }
}
