/*
 * Wraps an ORMLite Dao for one entity class and adds cascading save and delete that walk the
 * entity graph by reflection. A cascading save writes foreignAutoCreate references first, creates
 * the entity's table if needed, writes the row, then points each foreign-collection child back at
 * its owner and saves it, passing the current object down as the one not to revisit. Cascading
 * deletes mirror this: deleteRecursive removes collection children and auto-created references
 * depth-first, and the caller then removes the entity row or the whole table. Public cascade
 * methods run inside runInSingleTransaction, while the NonTransactional variants expect a
 * transaction already open. Query helpers bind values through SelectArg placeholders.
 */
package com.cynovia.mgcommon.database;

import android.database.sqlite.SQLiteException;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.support.DatabaseConnection;
import com.j256.ormlite.table.DatabaseTable;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

public class MGBaseDao<T, K> {

    /**
     * Static so the anonymous runnables can reach the private non-transactional delete; any
     * throwable, SQLException included, leaves unchanged, which run's SQLException clause already
     * covers.
     */
    static void deleteCascadeOn(final MGBaseDao dao, final Object entity, final boolean allRows) {
        try {
            dao.deleteCascadeNonTransactional(entity, allRows);
        } catch (Throwable all) {
            // The throw only satisfies the compiler; rethrowUnchecked never returns normally.
            throw rethrowUnchecked(all);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws E {
        // E is inferred as RuntimeException at the call site and the cast is erased at runtime, so
        // the original throwable, checked or not, propagates as is.
        throw (E) thrown;
    }

    /**
     * Receives recursion depth and message from the cascade walks; with empty bodies these three
     * calls do nothing beyond the string building done by their callers.
     */
    private static void log(final int level, final String message) {
    }

    private static void log1(final int level, final String message) {
    }

    private static void log2(final int level, final String message) {
    }

    /**
     * Delegate for every operation; besides its own table, its connection source is reused to
     * build Daos for the other classes met during cascades.
     */
    protected Dao<T, K> dao;

    protected static final String ID = "id";

    /**
     * Use when the entity class is known at runtime; the no-argument form derives it from the
     * subclass's type arguments instead.
     */
    public MGBaseDao(final Class<T> clazz) {
        try {
            // A failure here is rethrown unchecked with the entity class named.
            this.dao = DaoManager.createDao(MGDatabaseHelper.getInstance().getConnectionSource(), clazz);
        } catch (SQLException e) {
            throw new RuntimeException("class " + clazz, e);
        }

    }

    /**
     * getDaoClass reads the first type argument of the subclass's generic superclass, so this form
     * suits a subclass such as UserDao extends MGBaseDao<User, Long>.
     */
    public MGBaseDao() {
        try {
            this.dao = MGDatabaseHelper.getInstance().getDao(getDaoClass());
        } catch(NullPointerException npe){

        }catch (Exception e) {
            throw new RuntimeException("class " + getDaoClass(), e);
        }
    }

    /**
     * Runs after the owner row is written so children can reference its id. Classes without
     * DatabaseTable return at once; otherwise each ForeignCollectionField is read, and every
     * element is pointed back at the owner and saved recursively with the owner as the object not
     * to revisit.
     */
    private void createOrUpdateRecursiveCollections(final Object newObjectClone, final Object parentToAvoidDeadlock, final int recursionLevel) {
        String message = new StringBuilder("createOrUpdateRecursiveCollections ").append(newObjectClone).append(", ").append(parentToAvoidDeadlock).toString();
        DatabaseTable table = newObjectClone.getClass().getAnnotation(DatabaseTable.class);

        log(recursionLevel, message);

        if (table == null) {
            return;
        }

        // Includes fields inherited from DatabaseTable superclasses, so collections declared on a
        // parent entity class cascade too.
        List<Field> fields = getDatabaseClassFields(newObjectClone.getClass());

        for (final Field field : fields) {

            ForeignCollectionField collectionAnnotation = field.getAnnotation(ForeignCollectionField.class);

            if (collectionAnnotation != null) {
                log(recursionLevel, "- foreignCollectionField " + field.getName());
                try {
                    field.setAccessible(true);
                    Object targetCollection = field.get(newObjectClone);
                    field.setAccessible(false);
                    // A null collection field is skipped; access and SQL errors in this block are
                    // rethrown unchecked, as in the foreign-object pass.
                    if (targetCollection != null) {
                        Collection<?> targetCollectionTp = (Collection<?>) targetCollection;
                        log(recursionLevel, "-- collection=" + targetCollectionTp.size());
                        for (Object o : targetCollectionTp) {
                            // Set before the save so the child's foreign column holds the owner
                            // when it is written.
                            setParentReference(o, newObjectClone, recursionLevel);
                            // Compared by identity with the object this call was reached from;
                            // only that immediate caller is checked, not the whole path.
                            if (parentToAvoidDeadlock == o) {
                                log(recursionLevel, "--- createOrUpdateRecursive not deadlocking");
                            } else {
                                // The child may belong to another entity class than T, so a Dao is
                                // built for its runtime class; the cast to T below is erased and
                                // does not check the type.
                                Dao dao = DaoManager.createDao(this.dao.getConnectionSource(), o.getClass());
                                createOrUpdate((T) o, newObjectClone, dao, recursionLevel + 1);
                            }
                        }
                    }
                } catch (IllegalAccessException iae) {
                    throw new RuntimeException(iae);
                } catch (IllegalArgumentException iae) {
                    throw new RuntimeException(iae);
                } catch (SQLException sqle) {
                    throw new RuntimeException(sqle);
                }
            }
        }
    }

    /**
     * Saves foreign objects marked foreignAutoCreate before the owner, so their ids exist when the
     * owner is written.
     */
    private void createOrUpdateRecursiveObjects(final Object newObjectClone, final Object parentToAvoidDeadlock, final int recursionLevel) {

        // Classes without DatabaseTable are left alone; for the rest, each qualifying non-null
        // reference is saved through a Dao for its own class, one recursion level deeper.
        log(recursionLevel, "createOrUpdateRecursiveObjects " + newObjectClone);
        DatabaseTable table = newObjectClone.getClass().getAnnotation(DatabaseTable.class);

        if (table == null) {
            return;
        }

        List<Field> fields = getDatabaseClassFields(newObjectClone.getClass());

        for (final Field field : fields) {

            DatabaseField databaseField = field.getAnnotation(DatabaseField.class);

            // Only foreign fields with foreignAutoCreate cascade; other foreign references are
            // left unsaved.
            if (databaseField != null && databaseField.foreign() && databaseField.foreignAutoCreate()) {
                log(recursionLevel, "- databaseField " + field.getName());
                try {
                    field.setAccessible(true);
                    Object target = field.get(newObjectClone);
                    field.setAccessible(false);
                    if (target != null) {
                        // Example: saving a Customer cascades into an Order from its collection;
                        // the Order's foreign customer field is that same Customer, so it is
                        // skipped here instead of being saved again.
                        if (target == parentToAvoidDeadlock) {
                            log(recursionLevel, "-- " + target + ", " + parentToAvoidDeadlock);
                        } else {
                            Dao dao = DaoManager.createDao(this.dao.getConnectionSource(), target.getClass());
                            createOrUpdate((T) target, newObjectClone, dao, recursionLevel + 1);
                        }
                    }
                } catch (IllegalAccessException iae) {
                    throw new RuntimeException(iae);
                } catch (IllegalArgumentException iae) {
                    throw new RuntimeException(iae);
                } catch (SQLException sqle) {
                    throw new RuntimeException(sqle);
                }
            }
        }
    }

    /**
     * Empties the table, then inserts each element, all inside one callBatchTasks call; an empty
     * list just clears the table. Any failure is reported as SQLException.
     */
    public void cleanAndInsert(final List<T> elements) throws SQLException {
        try {
            this.dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    // A delete builder with no where clause removes every row of the table.
                    MGBaseDao.this.dao.deleteBuilder().delete();
                    for (T elem : elements) {
                        MGBaseDao.this.dao.create(elem);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            throw new SQLException();
        }
    }

    /**
     * Same as the list form for a single element, with the failure kept as the cause of the
     * SQLException.
     */
    public void cleanAndInsert(final T element) throws SQLException {
        try {
            this.dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    dao.deleteBuilder().delete();
                    dao.create(element);
                    return null;
                }
            });
        } catch (Exception e) {
            throw new SQLException(e);
        }
    }

    /**
     * When called with auto-commit on, the deletion and the save each commit in their own
     * transaction, so a failed save leaves the deletion in place.
     */
    public void cleanAndInsertCascade(final T entity, final boolean attemptDeleteAllRows) throws SQLException {
        this.deleteCascade(entity, attemptDeleteAllRows);
        this.createOrUpdate(entity);
    }

    /**
     * Both steps share one transaction, so a failure while saving also rolls back the deletion;
     * the NonTransactional calls avoid opening their own wrappers.
     */
    public void cleanAndInsertCascadeInSingleTransaction(final T object, final boolean attemptDeleteAllRows) throws SQLException {
        this.runInSingleTransaction(new SingleTransactionRunnable() {
            public void run() throws SQLException {
                deleteCascadeOn(MGBaseDao.this, object, attemptDeleteAllRows);
                MGBaseDao.this.createOrUpdateNonTransactional(object);
            }
        });
    }


    /**
     * Loads every row and cascades each with all-rows mode; the first call already empties this
     * table and the child tables it reaches, and later calls walk the remaining in-memory objects.
     * An empty table deletes nothing.
     */
    public void clearCascade() throws SQLException {
        this.runInSingleTransaction(new SingleTransactionRunnable() {
            public void run() throws SQLException {
                List<T> objects = MGBaseDao.this.selectAll();
                for (T o : objects) {
                    deleteCascadeOn(MGBaseDao.this, o, true);
                }
            }
        });
    }

    /**
     * Returns -1 when the count query fails, so a failure can be told apart from an empty table,
     * which gives 0.
     */
    public long countOf() {
        long count = -1;

        try {
            count = this.dao.countOf();
        } catch (SQLException sqle) {
            count = -1;
        }
        return count;
    }

    /**
     * Writes only this row; foreign references and collections are not cascaded.
     */
    public void create(final T data) throws SQLException {
        this.dao.create(data);
    }

    /**
     * Failures are rethrown unchecked, so callers learn when an element was not inserted.
     */
    public final void create(final List<T> elements) {
        try {
            this.dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (T elem : elements) {
                        MGBaseDao.this.dao.create(elem);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public T createIfNotExists(final T data) throws SQLException {
        return this.dao.createIfNotExists(data);
    }

    /**
     * Entry point for a cascading save: starts the recursion at level 0 with no object to avoid,
     * inside one transaction.
     */
    public void createOrUpdate(final T data) throws SQLException {
        this.runInSingleTransaction(new SingleTransactionRunnable() {
            public void run() throws SQLException {
                MGBaseDao.this.createOrUpdate(data, (Object) null, MGBaseDao.this.dao, 0);
            }
        });
    }

    /**
     * dao is the Dao for the object's own class, which differs from this.dao once recursion
     * reaches other entities. A null object returns a status with created and updated false and 0
     * lines and touches nothing; a non-null object returns null after the save.
     */
    public Dao.CreateOrUpdateStatus createOrUpdate(final T newObjectClone, final Object parentToAvoidDeadlock, final Dao<T, K> dao, final int recursionLevel) throws SQLException {

        if (newObjectClone == null) {
            return new Dao.CreateOrUpdateStatus(false, false, 0);
        } else {
            this.createOrUpdateRecursiveObjects(newObjectClone, parentToAvoidDeadlock, recursionLevel);

            // Tables are created on demand, so entity classes reached only through cascades need
            // no table beforehand.
            MGDatabaseHelper.getInstance().createTableIfNotExists(newObjectClone.getClass());

            // Comes after the foreign-object pass so the ids of auto-created references exist when
            // this row is written.
            dao.createOrUpdate(newObjectClone);

            this.createOrUpdateRecursiveCollections(newObjectClone, parentToAvoidDeadlock, recursionLevel);

            return null;
        }
    }

    /**
     * Each element opens its own single-transaction wrapper inside the batch; errors are
     * rethrown unchecked.
     */
    public void createOrUpdate(final List<T> elements) {
        try {
            this.dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (T elem : elements) {
                        MGBaseDao.this.createOrUpdate(elem);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The same cascading save without a transaction wrapper, for callers that already hold one.
     */
    public void createOrUpdateNonTransactional(final T data) throws SQLException {
        this.createOrUpdate(data, (Object) null, this.dao, 0);
    }

    /**
     * Writes only this row; references and collections are left untouched.
     */
    public void createOrUpdateNonRecursive(final T data) throws SQLException {
        this.dao.createOrUpdate(data);
    }

    /**
     * Batches non-recursive saves of every element; any error is rethrown unchecked.
     */
    public void createOrUpdateNonRecursive(final List<T> datas) {
        try {
            this.dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (T elem : datas) {
                        MGBaseDao.this.createOrUpdateNonRecursive(elem);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Removes only this row; dependants stay.
     */
    public final void delete(final T data) throws SQLException {
        this.dao.delete(data);
    }

    /**
     * Errors inside the batch are rethrown as the declared SQLException.
     */
    public void delete(final List<T> dataList) throws SQLException {
        try {
            this.dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (T data : dataList) {
                        MGBaseDao.this.dao.delete(data);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            throw new SQLException(e);
        }
    }

    /**
     * Removes only dependants through deleteRecursive; the entity's own row is left for the
     * caller.
     */
    private void deleteCascade(final Object entity, final Object parentToAvoidDeadlock, final boolean attemptDeleteAllRows, final int recursionLevel) {
        this.deleteRecursive(entity, parentToAvoidDeadlock, attemptDeleteAllRows, recursionLevel);
    }

    /**
     * Cascading delete of one entity in its own transaction; with attemptDeleteAllRows true it
     * clears whole tables instead of single rows.
     */
    public void deleteCascade(final Object object, final boolean attemptDeleteAllRows) throws SQLException {
        this.runInSingleTransaction(new SingleTransactionRunnable() {
            public void run() throws SQLException {
                deleteCascadeOn(MGBaseDao.this, object, attemptDeleteAllRows);
            }
        });
    }

    /**
     * Dependants go first, then the owner. In all-rows mode the whole table of T is emptied, so
     * the entity serves only to find which dependant tables to clear.
     */
    private void deleteCascadeNonTransactional(final Object entity, final boolean attemptDeleteAllRows) throws SQLException {
        this.deleteCascade(entity, (Object) null, attemptDeleteAllRows, 0);

        if (attemptDeleteAllRows) {
            this.dao.deleteBuilder().delete();
        } else {
            this.dao.delete((T) entity);
        }
    }

    /**
     * Empties the table of T without any cascade.
     */
    public void deleteAll() throws SQLException {
        this.dao.deleteBuilder().delete();
    }

    /**
     * In all-rows mode the first element suffices, because each level clears whole tables; an
     * empty collection deletes nothing. The inner deleteCascade calls open their own wrapper,
     * which joins this transaction since auto-commit is already off.
     */
    public void deleteCollectionCascade(final List<?> collection, final boolean attemptDeleteAllRows) throws SQLException {
        this.runInSingleTransaction(new SingleTransactionRunnable() {
            public void run() throws SQLException {
                if (attemptDeleteAllRows) {
                    if (collection.size() > 0) {
                        deleteCascade(collection.iterator().next(), attemptDeleteAllRows);
                    }
                } else {
                    for (Object object : collection) {
                        deleteCascade(object, attemptDeleteAllRows);
                    }
                }

            }
        });
    }

    /**
     * Walks collection fields and foreignAutoCreate fields of a DatabaseTable class, deleting each
     * dependant after first deleting that dependant's own dependants. In all-rows mode it clears
     * each dependant class's whole table instead of single rows. Classes without DatabaseTable end
     * the walk.
     */
    private void deleteRecursive(final Object entity, final Object parentToAvoidDeadlock, final boolean attemptDeleteAllRows, final int recursionLevel) {
        log1(recursionLevel, "deleteRecursive " + entity);

        DatabaseTable table = entity.getClass().getAnnotation(DatabaseTable.class);

        if (table == null) {
            // Not a table class.
            entity.getClass().toString();
            return;
        }

        List<Field> fields = getDatabaseClassFields(entity.getClass());

        for (final Field field : fields) {
            final DatabaseField databaseField = field.getAnnotation(DatabaseField.class);
            ForeignCollectionField collectionAnnotation = field.getAnnotation(ForeignCollectionField.class);
            if (collectionAnnotation != null) {
                field.setAccessible(true);
                try {
                    Object targetCollection = field.get(entity);
                    field.setAccessible(false);
                    if (targetCollection != null) {
                        Collection<?> targetCollectionTp = (Collection<?>) targetCollection;
                        for (Object o : targetCollectionTp) {
                            // The object this call was reached from is skipped by identity, so a
                            // child's back-reference does not recurse into the parent.
                            if (parentToAvoidDeadlock == o) {
                                log2(recursionLevel, "--- recursiveDelete not deadlocking");
                            } else {
                                Dao dao = DaoManager.createDao(this.dao.getConnectionSource(), o.getClass());
                                // Recurses before the delete so grandchildren are removed ahead of
                                // the child that holds them.
                                this.deleteRecursive(o, entity, attemptDeleteAllRows, recursionLevel + 1);
                                log2(recursionLevel, "- deleting " + o.getClass().getName() + " from " + entity.getClass().getName() + "." + field.getName() + " (collection)");
                                try {
                                    // Example: an order with three lines in all-rows mode recurses
                                    // into the first line only, clears the whole line table once
                                    // and leaves the loop through break.
                                    if (attemptDeleteAllRows) {
                                        dao.deleteBuilder().delete();
                                        break;
                                    } else {
                                        dao.delete(o);
                                    }
                                } catch (SQLException dse) {
                                    throw new RuntimeException(dse);
                                }
                            }
                        }
                    } else {
                        // A null collection field deletes nothing for that field.
                        log2(recursionLevel, "- " + entity.getClass().getName() + "." + field.getName() + " is null!");
                    }
                } catch (IllegalAccessException iae) {
                    throw new RuntimeException(iae);
                } catch (SQLiteException sqle) {
                    throw new RuntimeException(sqle);
                } catch (SQLException sqle) {
                    throw new RuntimeException(sqle);
                } catch (IllegalArgumentException iae) {
                    throw new RuntimeException(iae);
                }
            }

            // Checked separately from the collection branch above, so a field is handled by
            // whichever of the two annotations it carries.
            if (databaseField != null && databaseField.foreign() && databaseField.foreignAutoCreate()) {
                log1(recursionLevel, "- databaseField " + field.getName());
                try {
                    field.setAccessible(true);
                    Object target = field.get(entity);
                    field.setAccessible(false);
                    if (target != null) {
                        if (target == parentToAvoidDeadlock) {
                            log1(recursionLevel, "-- " + target + ", " + parentToAvoidDeadlock);
                        } else {
                            Dao dao = DaoManager.createDao(this.dao.getConnectionSource(), target.getClass());
                            // The reference's own dependants are deleted before the reference
                            // itself.
                            this.deleteRecursive(target, entity, attemptDeleteAllRows, recursionLevel + 1);
                            try {
                                // All-rows mode clears the referenced class's entire table, not
                                // only this target.
                                if (attemptDeleteAllRows) {
                                    dao.deleteBuilder().delete();
                                } else {
                                    dao.delete(target);
                                }
                            } catch (SQLException dse) {
                                // Ignored: a referenced table may not exist in the stored database
                                // (SsoPartners has none), and the save must still go on.
                            }
                        }
                    }
                } catch (IllegalAccessException iae) {
                    throw new RuntimeException(iae);
                } catch (SQLiteException sqle) {
                    throw new RuntimeException(sqle);
                } catch (SQLException sqle) {
                    throw new RuntimeException(sqle);
                } catch (IllegalArgumentException iae) {
                    throw new RuntimeException(iae);
                }
            }
        }
    }

    /**
     * Gives direct ORMLite access; calls made through it bypass the cascades here.
     */
    public Dao<T, K> getDao() {
        return this.dao;
    }

    /**
     * Returns the class's declared fields, static and unannotated ones included, then those of its
     * DatabaseTable superclasses; callers filter by annotation. For B extends A, where A carries
     * DatabaseTable, the list holds B's fields and then A's.
     */
    public static List<Field> getDatabaseClassFields(final Class<?> objClass) {
        ArrayList fields = new ArrayList();
        Field[] declaredFields = objClass.getDeclaredFields();
        fields.addAll(Arrays.asList(declaredFields));
        Class superClass = objClass.getSuperclass();
        // Superclass fields are collected when the superclass itself carries DatabaseTable.
        if (null != superClass && superClass.getAnnotation(DatabaseTable.class) != null) {
            List superFields = getDatabaseClassFields(superClass);
            fields.addAll(superFields);
        }

        return fields;
    }

    /**
     * Throws ClassCastException when the subclass's superclass is not parameterized, as with a raw
     * MGBaseDao.
     */
    private Class<T> getDaoClass() {
        ParameterizedType genericSuperclass = (ParameterizedType) this.getClass().getGenericSuperclass();
        return (Class) genericSuperclass.getActualTypeArguments()[0];
    }

    public boolean isTableExists() throws SQLException {
        return this.dao.isTableExists();
    }

    /**
     * Deletes rows whose column key equals value and returns how many were removed; the value is
     * passed as a statement argument rather than written into the SQL.
     */
    public int mgDeleteQueryEq(final String key, Object value) throws SQLException {
        DeleteBuilder<T, K> statementBuilder = this.dao.deleteBuilder();
        SelectArg selectArg = new SelectArg();
        statementBuilder.where().eq(key, selectArg);
        PreparedDelete<T> pp = statementBuilder.prepare();
        // Setting the value after prepare works because the prepared statement keeps the SelectArg
        // itself and reads its value when it runs.
        selectArg.setValue(value);

        return this.dao.delete(pp);
    }

    /**
     * Returns every row whose column key equals value, or an empty list when none match.
     */
    public List<T> mgQueryEq(final String key, Object value) throws SQLException {
        QueryBuilder<T, K> statementBuilder = this.dao.queryBuilder();
        SelectArg selectArg = new SelectArg();
        statementBuilder.where().eq(key, selectArg);
        PreparedQuery<T> pp = statementBuilder.prepare();
        selectArg.setValue(value);

        return this.dao.query(pp);
    }

    /**
     * Both equalities must hold; each value is bound through its own placeholder.
     */
    public List<T> mgQueryEqAnd(final String key1, Object value1, final String key2, Object value2) throws SQLException {
        QueryBuilder<T, K> statementBuilder = this.dao.queryBuilder();
        SelectArg selectArg1 = new SelectArg();
        SelectArg selectArg2 = new SelectArg();
        statementBuilder.where().eq(key1, selectArg1).and().eq(key2, selectArg2);
        PreparedQuery<T> pp = statementBuilder.prepare();
        selectArg1.setValue(value1);
        selectArg2.setValue(value2);

        return this.dao.query(pp);
    }

    /**
     * Returns the first row whose column key equals value, or null when none match.
     */
    public T mgQueryForFirstEq(final String key, Object value) throws SQLException {
        QueryBuilder<T, K> statementBuilder = this.dao.queryBuilder();
        SelectArg selectArg = new SelectArg();
        statementBuilder.where().eq(key, selectArg);
        PreparedQuery<T> pp = statementBuilder.prepare();
        selectArg.setValue(value);

        return this.dao.queryForFirst(pp);
    }

    /**
     * Returns the first row matching both equalities, or null when none match.
     */
    public T mgQueryForFirstMultipleEq(final String key1, Object value1, final String key2, Object value2) throws SQLException {
        QueryBuilder<T, K> statementBuilder = this.dao.queryBuilder();
        SelectArg selectArg1 = new SelectArg();
        SelectArg selectArg2 = new SelectArg();
        statementBuilder.where().eq(key1, selectArg1).and().eq(key2, selectArg2);
        PreparedQuery<T> pp = statementBuilder.prepare();
        selectArg1.setValue(value1);
        selectArg2.setValue(value2);

        return this.dao.queryForFirst(pp);
    }

    /**
     * Each element of an iterable value gets its own SelectArg; any other value is bound through
     * a single SelectArg.
     */
    public List<T> mgQueryIn(final String key, Object value) throws SQLException {
        QueryBuilder<T, K> statementBuilder = this.dao.queryBuilder();
        if (value instanceof Iterable) {
            List<SelectArg> selectArgs = new ArrayList<SelectArg>();
            for (Object item : (Iterable<?>) value) {
                selectArgs.add(new SelectArg(item));
            }
            statementBuilder.where().in(key, selectArgs);
            return this.dao.query(statementBuilder.prepare());
        }
        SelectArg selectArg = new SelectArg();
        // A non-iterable value gives an IN with one placeholder, which matches the same rows as an
        // equality; for mgQueryIn("id", 5) only id 5 matches, while a three-element list builds
        // three placeholders.
        statementBuilder.where().in(key, selectArg);
        PreparedQuery<T> pp = statementBuilder.prepare();
        selectArg.setValue(value);

        return this.dao.query(pp);
    }

    /**
     * Reloads the object's fields from its stored row and returns the count ORMLite reports.
     */
    public int refresh(final T data) throws SQLException {
        return this.dao.refresh(data);
    }

    /**
     * Returns a list with all the data elements for this type of element.
     */
    public List<T> selectAll() throws SQLException {
        return this.dao.queryForAll();
    }

    /**
     * Retrieves the data from a given row Id.
     */
    public T selectById(K id) throws SQLException {
        return this.dao.queryForId(id);
    }

    /**
     * No ORDER BY is given, so which row comes first is up to the database; an empty table gives
     * null.
     */
    public T selectFirst() throws SQLException {
        return this.dao.queryBuilder().queryForFirst();
    }

    public T selectFirst(String fieldName, Boolean ascending) throws SQLException {
        // The flag reaches orderBy as is; its second argument means ascending.
        return this.dao.queryBuilder().orderBy(fieldName, ascending).queryForFirst();
    }

    /**
     * Sets the first field whose declared type name equals the parent's runtime class name, then
     * stops; a field declared as a supertype or interface of the parent does not match, and with
     * no match the object is left unchanged. Example: parent Customer, child Order with a field of
     * type Customer gets that field set.
     */
    private void setParentReference(Object newObjectClone, Object parentToAvoidDeadlock, int recursionLevel) throws IllegalAccessException {
        List<Field> fields = getDatabaseClassFields(newObjectClone.getClass());
        for (final Field field : fields) {
            Class<?> type = field.getType();
            String typeName = type.getName();
            if (typeName.equals(parentToAvoidDeadlock.getClass().getName())) {
                field.setAccessible(true);
                field.set(newObjectClone, parentToAvoidDeadlock);
                field.setAccessible(false);
                log(recursionLevel, "--- setParentReference: " + newObjectClone + " ---> " + parentToAvoidDeadlock);
                break;
            }
        }
    }

    /**
     * Updates this row only, without cascading.
     */
    public void update(final T data) throws SQLException {
        this.dao.update(data);
    }

    /**
     * Unit of work whose SQLException propagates out of runInSingleTransaction after rollback.
     */
    private interface SingleTransactionRunnable {
        void run() throws SQLException;
    }

    /**
     * Opens a transaction on the table's read-write connection only when auto-commit is on, runs
     * the work, then switches auto-commit back on, which closes the transaction. If auto-commit is
     * already off, as in a nested call, the work joins the open transaction and this method
     * neither commits nor rolls back.
     */
    private void runInSingleTransaction(final MGBaseDao.SingleTransactionRunnable singleTransactionRunnable) throws SQLException {
        boolean autoCommit = true;
        boolean rollBack = false;
        try {
            autoCommit = this.dao.getConnectionSource().getReadWriteConnection(this.dao.getTableName()).isAutoCommit();
            if (autoCommit) {
                this.dao.getConnectionSource().getReadWriteConnection(this.dao.getTableName()).setAutoCommit(false);
                // Marks the window in which a failure must be rolled back.
                rollBack = true;
            }

            singleTransactionRunnable.run();

            if (autoCommit) {
                // Cleared before auto-commit is restored so the finally block does nothing after
                // success.
                rollBack = false;
                this.dao.getConnectionSource().getReadWriteConnection(this.dao.getTableName()).setAutoCommit(true);
            }
        } finally {
            if (rollBack) {
                DatabaseConnection connection = this.dao.getConnectionSource().getReadWriteConnection(this.dao.getTableName());
                // A null savepoint rolls back the whole transaction; auto-commit is then restored
                // so the connection is left as it was found.
                connection.rollback(null);
                if (!connection.isAutoCommit()) {
                    connection.setAutoCommit(true);
                }
            }
        }
    }

}
