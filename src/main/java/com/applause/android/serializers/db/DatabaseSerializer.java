/*
 * Contract for mapping one model type between a database Cursor row and ContentValues, plus a
 * factory that picks the serializer by model type. Callers get a serializer from
 * Factory.getSerializer and then use it in both directions.
 */
package com.applause.android.serializers.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.applause.android.model.BaseModel;

/**
 * Turns a model into a database row and back.
 */
public interface DatabaseSerializer<T extends BaseModel> {

    T fromDatabase(Cursor cursor);

    ContentValues toDatabase(T model);

    /**
     * Hands out the serializer for a model type.
     */
    final class Factory {

        private Factory() {
        }

        /**
         * Precondition: T must match the serializer chosen for the given type, because the cast
         * does not check it.
         */
        @SuppressWarnings("unchecked")
        public static <T extends BaseModel> DatabaseSerializer<T> getSerializer(BaseModel.Type type) {
            // Each call builds a new serializer. A null type makes the enum switch throw
            // NullPointerException, and a type without a case throws IllegalArgumentException.
            switch (type) {
                case BUG:
                    return (DatabaseSerializer<T>) new BugDatabaseSerializer();
                case CONDITION:
                    return (DatabaseSerializer<T>) new ConditionDatabaseSerializer();
                case CRASH:
                    return (DatabaseSerializer<T>) new CrashDatabaseSerializer();
                case FEEDBACK:
                    return (DatabaseSerializer<T>) new FeedbackDatabaseSerializer();
                case ATTACHMENT:
                    return (DatabaseSerializer<T>) new ImageAttachmentDatabaseSerializer();
                case LOG:
                    return (DatabaseSerializer<T>) new LogDatabaseSerializer();
                case SESSION:
                    return (DatabaseSerializer<T>) new SessionDatabaseSerializer();
                case PACKET:
                    return (DatabaseSerializer<T>) new PacketDatabaseSerializer();
                default:
                    throw new IllegalArgumentException("No serializer for " + type);
            }
        }
    }
}
