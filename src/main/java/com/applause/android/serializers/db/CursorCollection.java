package com.applause.android.serializers.db;

import android.database.Cursor;

import com.applause.android.model.BaseModel;

import java.util.Iterator;

/**
 * Provides an Iterator over a SQLite Cursor that automatically creates an
 * object using the DatabaseSerializer for the given model type
 *
 * @param <T> the type of BaseModel to be serialized
 */

public class CursorCollection<T extends BaseModel> implements Iterable<T> {
    /**
     * Iteration moves this shared cursor, so only one iterator can be used at a time.
     */
    Cursor cursor;
    DatabaseSerializer<T> databaseSerializer;

    public CursorCollection(Cursor cursor, BaseModel.Type modelType) {
        this.cursor = cursor;
        this.databaseSerializer = DatabaseSerializer.Factory.getSerializer(modelType);
    }

    /**
     * The caller owns the cursor and must close it after iterating.
     */
    public void close() {
        cursor.close();
    }

    @Override
    public Iterator<T> iterator() {
        return new CursorIterator();
    }

    class CursorIterator implements Iterator<T> {
        CursorIterator() {
            // Each new iterator rewinds to the first row. On an empty cursor isAfterLast is true,
            // so hasNext returns false at once.
            cursor.moveToFirst();
        }

        @Override
        public T next() {
            // The row is read before the cursor moves, so next must not be called once hasNext is
            // false.
            T model = databaseSerializer.fromDatabase(cursor);
            cursor.moveToNext();

            return model;
        }

        @Override
        public boolean hasNext() {
            return !cursor.isAfterLast();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Can't remove from cursor");
        }
    }

}
