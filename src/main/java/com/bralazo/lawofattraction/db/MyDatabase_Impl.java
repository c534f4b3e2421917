/*
 * Sets up the five-table SQLite schema behind MyDatabase and keeps Room in step with it.
 * createOpenHelper gives a RoomOpenHelper a delegate, at schema version 1, that creates or drops
 * the Book, BookChapter, AudioBook, AudioBookChapter and Quote tables and, after any migration,
 * checks each table's real shape against the expected one. When the file opens, onOpen records it
 * in mDatabase and starts the invalidation tracker over the same five tables, named in
 * createInvalidationTracker. clearAllTables wipes all five in one transaction, and bookDAO lazily
 * creates a single BookDAO_Impl that every caller shares.
 */
package com.bralazo.lawofattraction.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class MyDatabase_Impl extends MyDatabase {
    /**
     * Assigned at most once, under the lock in bookDAO; volatile so the unlocked read there never
     * returns a half-built object.
     */
    private volatile BookDAO _bookDAO;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The version given to Delegate is the schema version the open helper compares with the
        // one stored in the file when it chooses between create, upgrade and downgrade. The first
        // hash string at the end is the identity hash that createAllTables writes, and the second
        // is a legacy hash that is also accepted when the stored hash is checked on open.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration,
                new RoomOpenHelper.Delegate(1) {

                    @Override
                    public void createAllTables(SupportSQLiteDatabase _db) {
                        // IF NOT EXISTS makes a repeat call harmless; every table here keys on a
                        // single INTEGER NOT NULL column.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `Book` (`id` INTEGER NOT NULL, `title` TEXT, `author` TEXT, `image` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
                        // book_id is a plain INTEGER NOT NULL with no foreign key, so SQLite does
                        // not check that the Book it names exists, and deleting a Book leaves its
                        // chapter rows in place.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookChapter` (`id` INTEGER NOT NULL, `title` TEXT, `content` TEXT, `book_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `AudioBook` (`id` INTEGER NOT NULL, `title` TEXT, `author` TEXT, `year` INTEGER NOT NULL, `image` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `AudioBookChapter` (`id` INTEGER NOT NULL, `book_id` INTEGER NOT NULL, `title` TEXT, `audio` TEXT, PRIMARY KEY(`id`))");
                        // Quote keys on _id rather than id, and fav is NOT NULL. Renaming any of
                        // these columns also needs a matching change in validateMigration, or the
                        // comparison after a migration throws.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `Quote` (`_id` INTEGER NOT NULL, `author_name` TEXT, `qte` TEXT, `fav` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // The fixed row id makes INSERT OR REPLACE overwrite one hash row, not add
                        // another, each time creation reruns.
                        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"2e19a3473242aaed799878e93a9d4262\")");
                    }

                    @Override
                    public void dropAllTables(SupportSQLiteDatabase _db) {
                        // Only the five entity tables are dropped; room_master_table stays, and a
                        // later createAllTables replaces its hash row in place.
                        _db.execSQL("DROP TABLE IF EXISTS `Book`");
                        _db.execSQL("DROP TABLE IF EXISTS `BookChapter`");
                        _db.execSQL("DROP TABLE IF EXISTS `AudioBook`");
                        _db.execSQL("DROP TABLE IF EXISTS `AudioBookChapter`");
                        _db.execSQL("DROP TABLE IF EXISTS `Quote`");
                    }

                    @Override
                    protected void onCreate(SupportSQLiteDatabase _db) {
                        // mCallbacks holds the RoomDatabase.Callback objects from the builder and
                        // may be null, hence the check; each one is called in list order.
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
                            }
                        }
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase _db) {
                        // mDatabase is set first, so the invalidation tracker and the callbacks
                        // that follow all see the open database.
                        mDatabase = _db;
                        internalInitInvalidationTracker(_db);
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
                            }
                        }
                    }

                    @Override
                    protected void validateMigration(SupportSQLiteDatabase _db) {
                        // Called after migrations. For each table in turn, it builds the expected
                        // TableInfo and compares it with what TableInfo.read finds in the file.
                        // The first mismatch throws and names that table, so later tables are not
                        // checked.
                        final HashMap<String, TableInfo.Column> _columnsBook = new HashMap<String, TableInfo.Column>(5);
                        // The Column arguments are name, declared type, the NOT NULL flag and
                        // position in the primary key, where 0 means the column is not in the key;
                        // here id is key column 1.
                        _columnsBook.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                        _columnsBook.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                        _columnsBook.put("author", new TableInfo.Column("author", "TEXT", false, 0));
                        _columnsBook.put("image", new TableInfo.Column("image", "TEXT", false, 0));
                        _columnsBook.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysBook = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesBook = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoBook = new TableInfo("Book", _columnsBook, _foreignKeysBook, _indicesBook);
                        // TableInfo.read takes the table's columns, foreign keys and indices from
                        // the open file, so a table the migration never created also fails the
                        // equals check.
                        final TableInfo _existingBook = TableInfo.read(_db, "Book");
                        if (!_infoBook.equals(_existingBook)) {
                            throw new IllegalStateException("Migration didn't properly handle Book(com.bralazo.lawofattraction.db.Book).\n"
                                    + " Expected:\n" + _infoBook + "\n"
                                    + " Found:\n" + _existingBook);
                        }
                        final HashMap<String, TableInfo.Column> _columnsBookChapter = new HashMap<String, TableInfo.Column>(4);
                        _columnsBookChapter.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                        _columnsBookChapter.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                        _columnsBookChapter.put("content", new TableInfo.Column("content", "TEXT", false, 0));
                        // Example: if a migration adds book_id as nullable, it reads back with the
                        // NOT NULL flag false, equals fails, and the exception shows both layouts.
                        _columnsBookChapter.put("book_id", new TableInfo.Column("book_id", "INTEGER", true, 0));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysBookChapter = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesBookChapter = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoBookChapter = new TableInfo("BookChapter", _columnsBookChapter, _foreignKeysBookChapter, _indicesBookChapter);
                        final TableInfo _existingBookChapter = TableInfo.read(_db, "BookChapter");
                        if (!_infoBookChapter.equals(_existingBookChapter)) {
                            throw new IllegalStateException("Migration didn't properly handle BookChapter(com.bralazo.lawofattraction.db.BookChapter).\n"
                                    + " Expected:\n" + _infoBookChapter + "\n"
                                    + " Found:\n" + _existingBookChapter);
                        }
                        final HashMap<String, TableInfo.Column> _columnsAudioBook = new HashMap<String, TableInfo.Column>(6);
                        _columnsAudioBook.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                        _columnsAudioBook.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                        _columnsAudioBook.put("author", new TableInfo.Column("author", "TEXT", false, 0));
                        // year is the only non-key NOT NULL column in AudioBook; the other non-key
                        // columns are nullable TEXT.
                        _columnsAudioBook.put("year", new TableInfo.Column("year", "INTEGER", true, 0));
                        _columnsAudioBook.put("image", new TableInfo.Column("image", "TEXT", false, 0));
                        _columnsAudioBook.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysAudioBook = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesAudioBook = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoAudioBook = new TableInfo("AudioBook", _columnsAudioBook, _foreignKeysAudioBook, _indicesAudioBook);
                        final TableInfo _existingAudioBook = TableInfo.read(_db, "AudioBook");
                        if (!_infoAudioBook.equals(_existingAudioBook)) {
                            throw new IllegalStateException("Migration didn't properly handle AudioBook(com.bralazo.lawofattraction.db.AudioBook).\n"
                                    + " Expected:\n" + _infoAudioBook + "\n"
                                    + " Found:\n" + _existingAudioBook);
                        }
                        final HashMap<String, TableInfo.Column> _columnsAudioBookChapter = new HashMap<String, TableInfo.Column>(4);
                        _columnsAudioBookChapter.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                        _columnsAudioBookChapter.put("book_id", new TableInfo.Column("book_id", "INTEGER", true, 0));
                        _columnsAudioBookChapter.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                        _columnsAudioBookChapter.put("audio", new TableInfo.Column("audio", "TEXT", false, 0));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysAudioBookChapter = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesAudioBookChapter = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoAudioBookChapter = new TableInfo("AudioBookChapter", _columnsAudioBookChapter, _foreignKeysAudioBookChapter, _indicesAudioBookChapter);
                        final TableInfo _existingAudioBookChapter = TableInfo.read(_db, "AudioBookChapter");
                        if (!_infoAudioBookChapter.equals(_existingAudioBookChapter)) {
                            throw new IllegalStateException("Migration didn't properly handle AudioBookChapter(com.bralazo.lawofattraction.db.AudioBookChapter).\n"
                                    + " Expected:\n" + _infoAudioBookChapter + "\n"
                                    + " Found:\n" + _existingAudioBookChapter);
                        }
                        final HashMap<String, TableInfo.Column> _columnsQuote = new HashMap<String, TableInfo.Column>(4);
                        _columnsQuote.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
                        _columnsQuote.put("author_name", new TableInfo.Column("author_name", "TEXT", false, 0));
                        _columnsQuote.put("qte", new TableInfo.Column("qte", "TEXT", false, 0));
                        // fav must read back as INTEGER NOT NULL outside the key, matching the
                        // CREATE statement above.
                        _columnsQuote.put("fav", new TableInfo.Column("fav", "INTEGER", true, 0));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysQuote = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesQuote = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoQuote = new TableInfo("Quote", _columnsQuote, _foreignKeysQuote, _indicesQuote);
                        final TableInfo _existingQuote = TableInfo.read(_db, "Quote");
                        if (!_infoQuote.equals(_existingQuote)) {
                            throw new IllegalStateException("Migration didn't properly handle Quote(com.bralazo.lawofattraction.db.Quote).\n"
                                    + " Expected:\n" + _infoQuote + "\n"
                                    + " Found:\n" + _existingQuote);
                        }
                    }
                }, "2e19a3473242aaed799878e93a9d4262", "93aea1346c77e9c76ea178e6c5273926");
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback)
                .build();
        // The factory from the configuration builds the helper, and the callback above runs when
        // the file is first opened through it.
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Observers can only be registered for table names passed here, so this list matches the
        // tables created above.
        return new InvalidationTracker(this, "Book", "BookChapter", "AudioBook", "AudioBookChapter", "Quote");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Through RoomDatabase, so all five deletes commit together or, if one throws, none of
            // them do.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Book`");
            _db.execSQL("DELETE FROM `BookChapter`");
            _db.execSQL("DELETE FROM `AudioBook`");
            _db.execSQL("DELETE FROM `AudioBookChapter`");
            _db.execSQL("DELETE FROM `Quote`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Forces write-ahead-log pages into the main file before VACUUM; the cursor is closed
            // right away because only the side effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                // SQLite rejects VACUUM inside a transaction, so it stays after endTransaction and
                // behind the check on inTransaction().
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public BookDAO bookDAO() {
        // This path skips the lock once the DAO exists; the second null check inside the lock
        // keeps two racing first calls from building two DAOs.
        if (_bookDAO != null) {
            return _bookDAO;
        } else {
            synchronized (this) {
                if (_bookDAO == null) {
                    _bookDAO = new BookDAO_Impl(this);
                }
                return _bookDAO;
            }
        }
    }
}
