/*
 * Shared helpers for the DAO classes. list runs a query and maps every cursor row through a Row.
 * live wraps list in a LiveData that runs again when the table changes. execute runs a write
 * inside a Room transaction, and string and integer read a column by name.
 */
package com.bralazo.lawofattraction.db;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SimpleSQLiteQuery;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.database.Cursor;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * What Room's generated DAO code does for each query and write, written once for the
 * hand-written DAO *_Impl classes of this package.
 */
final class RoomQueries {

    /**
     * Maps the cursor's current row to one value; it should not move the cursor, because list does
     * the stepping.
     */
    interface Row<T> {
        T read(Cursor cursor);
    }

    private RoomQueries() {
    }

    static <T> List<T> list(RoomDatabase db, String sql, Object[] args, Row<T> row) {
        final Cursor cursor = db.query(new SimpleSQLiteQuery(sql, args));
        try {
            // Sized from the row count up front; an empty result gives an empty list, never null.
            final List<T> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(row.read(cursor));
            }
            return result;
        } finally {
            // Closed in finally, so a Row that throws still releases the cursor.
            cursor.close();
        }
    }

    /**
     * Runs the query on Room's background executor when observed, and again each time the table
     * changes.
     */
    static <T> LiveData<List<T>> live(final RoomDatabase db, final String table, final String sql,
                                      final Object[] args, final Row<T> row) {
        return new ComputableLiveData<List<T>>() {
            private InvalidationTracker.Observer observer;

            @Override
            protected List<T> compute() {
                // Registered on the first compute only, so later runs add no further observers.
                if (observer == null) {
                    observer = new InvalidationTracker.Observer(table) {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            // Marks the data stale, and ComputableLiveData then runs compute again
                            // for its active observers.
                            invalidate();
                        }
                    };
                    // The tracker holds the observer weakly; the field above keeps it alive for as
                    // long as this LiveData exists.
                    db.getInvalidationTracker().addWeakObserver(observer);
                }
                return list(db, sql, args, row);
            }
        }.getLiveData();
    }

    /** Runs one statement in a transaction, so that observers of the table are told. */
    static void execute(RoomDatabase db, String sql, Object... args) {
        db.beginTransaction();
        try {
            // Writes through the writable connection; ending the transaction is what lets the
            // tracker see the change.
            db.getOpenHelper().getWritableDatabase().execSQL(sql, args);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    static String string(Cursor cursor, String column) {
        // A column name missing from the result throws IllegalArgumentException instead of reading
        // the wrong column.
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    static int integer(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }
}
