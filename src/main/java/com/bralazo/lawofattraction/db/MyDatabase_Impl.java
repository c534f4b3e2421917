package com.bralazo.lawofattraction.db;

import android.arch.b.b.f_2;
import android.arch.b.b.h;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class MyDatabase_Impl extends MyDatabase {
    /**
     * Volatile so the unlocked read in bookDAO sees a fully built instance published by another
     * thread.
     */
    private volatile BookDAO _bookDAO;

    @Override
    protected android.arch.b.a.c_2 createOpenHelper(android.arch.b.b.a_2 configuration) {
        h openCallback = new h(configuration,
                new h.a_2(1) {

                    @Override
                    public void createAllTables(android.arch.b.a.b_2 _db) {
                        // Five tables are created here. Each must also appear in dropAllTables,
                        // validateMigration, the tracker list and clearAllTables.
                        _db.c("CREATE TABLE IF NOT EXISTS `Book` (`id` INTEGER NOT NULL, `title` TEXT, `author` TEXT, `image` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
                        // book_id is NOT NULL but has no foreign key, so a row may name a book id
                        // with no matching Book row.
                        _db.c("CREATE TABLE IF NOT EXISTS `BookChapter` (`id` INTEGER NOT NULL, `title` TEXT, `content` TEXT, `book_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                        _db.c("CREATE TABLE IF NOT EXISTS `AudioBook` (`id` INTEGER NOT NULL, `title` TEXT, `author` TEXT, `year` INTEGER NOT NULL, `image` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
                        _db.c("CREATE TABLE IF NOT EXISTS `AudioBookChapter` (`id` INTEGER NOT NULL, `book_id` INTEGER NOT NULL, `title` TEXT, `audio` TEXT, PRIMARY KEY(`id`))");
                        // Quote keys on `_id`, not `id` like the other tables.
                        _db.c("CREATE TABLE IF NOT EXISTS `Quote` (`_id` INTEGER NOT NULL, `author_name` TEXT, `qte` TEXT, `fav` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
                        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // This hash literal equals the first string passed after the callback;
                        // both must change together.
                        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"2e19a3473242aaed799878e93a9d4262\")");
                    }

                    @Override
                    public void dropAllTables(android.arch.b.a.b_2 _db) {
                        // IF EXISTS lets the drops succeed even when some tables were never
                        // created.
                        _db.c("DROP TABLE IF EXISTS `Book`");
                        _db.c("DROP TABLE IF EXISTS `BookChapter`");
                        _db.c("DROP TABLE IF EXISTS `AudioBook`");
                        _db.c("DROP TABLE IF EXISTS `AudioBookChapter`");
                        _db.c("DROP TABLE IF EXISTS `Quote`");
                    }

                    @Override
                    protected void onCreate(android.arch.b.a.b_2 _db) {
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                ((f_2.b_2) mCallbacks.get(_i)).a(_db);
                            }
                        }
                    }

                    @Override
                    public void onOpen(android.arch.b.a.b_2 _db) {
                        // Assigned before the tracker setup and the callbacks run.
                        mDatabase = _db;
                        internalInitInvalidationTracker(_db);
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                ((f_2.b_2) mCallbacks.get(_i)).b(_db);
                            }
                        }
                    }

                    @Override
                    protected void validateMigration(android.arch.b.a.b_2 _db) {
                        // Each expected shape must match its CREATE TABLE above column for column.
                        // The third argument is true exactly for the NOT NULL columns, and the
                        // fourth is 1 only on the key column. Map capacities equal the column
                        // counts (5, 4, 6, 4, 4).
                        final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsBook = new HashMap<String, android.arch.b.b.b.a_2.a_3>(5);
                        _columnsBook.put("id", new android.arch.b.b.b.a_2.a_3("id", "INTEGER", true, 1));
                        _columnsBook.put("title", new android.arch.b.b.b.a_2.a_3("title", "TEXT", false, 0));
                        _columnsBook.put("author", new android.arch.b.b.b.a_2.a_3("author", "TEXT", false, 0));
                        _columnsBook.put("image", new android.arch.b.b.b.a_2.a_3("image", "TEXT", false, 0));
                        _columnsBook.put("description", new android.arch.b.b.b.a_2.a_3("description", "TEXT", false, 0));
                        // No foreign keys or indices are declared, so every expected set is empty.
                        final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysBook = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
                        final HashSet<android.arch.b.b.b.a_2.d_2> _indicesBook = new HashSet<android.arch.b.b.b.a_2.d_2>(0);
                        final android.arch.b.b.b.a_2 _infoBook = new android.arch.b.b.b.a_2("Book", _columnsBook, _foreignKeysBook, _indicesBook);
                        final android.arch.b.b.b.a_2 _existingBook = android.arch.b.b.b.a_2.a(_db, "Book");
                        // Tables are checked in creation order and the first mismatch throws, so
                        // later tables go unchecked after a failure.
                        if (!_infoBook.equals(_existingBook)) {
                            throw new IllegalStateException("Migration didn't properly handle Book(com.bralazo.lawofattraction.db.Book).\n"
                                    + " Expected:\n" + _infoBook + "\n"
                                    + " Found:\n" + _existingBook);
                        }
                        final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsBookChapter = new HashMap<String, android.arch.b.b.b.a_2.a_3>(4);
                        _columnsBookChapter.put("id", new android.arch.b.b.b.a_2.a_3("id", "INTEGER", true, 1));
                        _columnsBookChapter.put("title", new android.arch.b.b.b.a_2.a_3("title", "TEXT", false, 0));
                        _columnsBookChapter.put("content", new android.arch.b.b.b.a_2.a_3("content", "TEXT", false, 0));
                        // Mirrors NOT NULL on book_id; changing that constraint above means
                        // changing true here as well.
                        _columnsBookChapter.put("book_id", new android.arch.b.b.b.a_2.a_3("book_id", "INTEGER", true, 0));
                        final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysBookChapter = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
                        final HashSet<android.arch.b.b.b.a_2.d_2> _indicesBookChapter = new HashSet<android.arch.b.b.b.a_2.d_2>(0);
                        final android.arch.b.b.b.a_2 _infoBookChapter = new android.arch.b.b.b.a_2("BookChapter", _columnsBookChapter, _foreignKeysBookChapter, _indicesBookChapter);
                        final android.arch.b.b.b.a_2 _existingBookChapter = android.arch.b.b.b.a_2.a(_db, "BookChapter");
                        if (!_infoBookChapter.equals(_existingBookChapter)) {
                            throw new IllegalStateException("Migration didn't properly handle BookChapter(com.bralazo.lawofattraction.db.BookChapter).\n"
                                    + " Expected:\n" + _infoBookChapter + "\n"
                                    + " Found:\n" + _existingBookChapter);
                        }
                        final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsAudioBook = new HashMap<String, android.arch.b.b.b.a_2.a_3>(6);
                        _columnsAudioBook.put("id", new android.arch.b.b.b.a_2.a_3("id", "INTEGER", true, 1));
                        _columnsAudioBook.put("title", new android.arch.b.b.b.a_2.a_3("title", "TEXT", false, 0));
                        _columnsAudioBook.put("author", new android.arch.b.b.b.a_2.a_3("author", "TEXT", false, 0));
                        _columnsAudioBook.put("year", new android.arch.b.b.b.a_2.a_3("year", "INTEGER", true, 0));
                        _columnsAudioBook.put("image", new android.arch.b.b.b.a_2.a_3("image", "TEXT", false, 0));
                        _columnsAudioBook.put("description", new android.arch.b.b.b.a_2.a_3("description", "TEXT", false, 0));
                        final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysAudioBook = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
                        final HashSet<android.arch.b.b.b.a_2.d_2> _indicesAudioBook = new HashSet<android.arch.b.b.b.a_2.d_2>(0);
                        final android.arch.b.b.b.a_2 _infoAudioBook = new android.arch.b.b.b.a_2("AudioBook", _columnsAudioBook, _foreignKeysAudioBook, _indicesAudioBook);
                        final android.arch.b.b.b.a_2 _existingAudioBook = android.arch.b.b.b.a_2.a(_db, "AudioBook");
                        if (!_infoAudioBook.equals(_existingAudioBook)) {
                            throw new IllegalStateException("Migration didn't properly handle AudioBook(com.bralazo.lawofattraction.db.AudioBook).\n"
                                    + " Expected:\n" + _infoAudioBook + "\n"
                                    + " Found:\n" + _existingAudioBook);
                        }
                        final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsAudioBookChapter = new HashMap<String, android.arch.b.b.b.a_2.a_3>(4);
                        _columnsAudioBookChapter.put("id", new android.arch.b.b.b.a_2.a_3("id", "INTEGER", true, 1));
                        _columnsAudioBookChapter.put("book_id", new android.arch.b.b.b.a_2.a_3("book_id", "INTEGER", true, 0));
                        _columnsAudioBookChapter.put("title", new android.arch.b.b.b.a_2.a_3("title", "TEXT", false, 0));
                        _columnsAudioBookChapter.put("audio", new android.arch.b.b.b.a_2.a_3("audio", "TEXT", false, 0));
                        final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysAudioBookChapter = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
                        final HashSet<android.arch.b.b.b.a_2.d_2> _indicesAudioBookChapter = new HashSet<android.arch.b.b.b.a_2.d_2>(0);
                        final android.arch.b.b.b.a_2 _infoAudioBookChapter = new android.arch.b.b.b.a_2("AudioBookChapter", _columnsAudioBookChapter, _foreignKeysAudioBookChapter, _indicesAudioBookChapter);
                        final android.arch.b.b.b.a_2 _existingAudioBookChapter = android.arch.b.b.b.a_2.a(_db, "AudioBookChapter");
                        if (!_infoAudioBookChapter.equals(_existingAudioBookChapter)) {
                            throw new IllegalStateException("Migration didn't properly handle AudioBookChapter(com.bralazo.lawofattraction.db.AudioBookChapter).\n"
                                    + " Expected:\n" + _infoAudioBookChapter + "\n"
                                    + " Found:\n" + _existingAudioBookChapter);
                        }
                        final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsQuote = new HashMap<String, android.arch.b.b.b.a_2.a_3>(4);
                        // The key column is `_id`. Renaming it means changing the map key, both
                        // constructor names and the CREATE TABLE.
                        _columnsQuote.put("_id", new android.arch.b.b.b.a_2.a_3("_id", "INTEGER", true, 1));
                        _columnsQuote.put("author_name", new android.arch.b.b.b.a_2.a_3("author_name", "TEXT", false, 0));
                        _columnsQuote.put("qte", new android.arch.b.b.b.a_2.a_3("qte", "TEXT", false, 0));
                        _columnsQuote.put("fav", new android.arch.b.b.b.a_2.a_3("fav", "INTEGER", true, 0));
                        final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysQuote = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
                        final HashSet<android.arch.b.b.b.a_2.d_2> _indicesQuote = new HashSet<android.arch.b.b.b.a_2.d_2>(0);
                        final android.arch.b.b.b.a_2 _infoQuote = new android.arch.b.b.b.a_2("Quote", _columnsQuote, _foreignKeysQuote, _indicesQuote);
                        final android.arch.b.b.b.a_2 _existingQuote = android.arch.b.b.b.a_2.a(_db, "Quote");
                        if (!_infoQuote.equals(_existingQuote)) {
                            throw new IllegalStateException("Migration didn't properly handle Quote(com.bralazo.lawofattraction.db.Quote).\n"
                                    + " Expected:\n" + _infoQuote + "\n"
                                    + " Found:\n" + _existingQuote);
                        }
                    }
                }, "2e19a3473242aaed799878e93a9d4262", "93aea1346c77e9c76ea178e6c5273926");
        android.arch.b.a.c_2.b_2 _sqliteConfig = android.arch.b.a.c_2.b_2.a(configuration.b)
                .a(configuration.c)
                .a(openCallback)
                .a();
        android.arch.b.a.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    protected android.arch.b.b.d_2 createInvalidationTracker() {
        // Must name all five tables; a table added above but left out here is absent from this
        // list.
        return new android.arch.b.b.d_2(this, "Book", "BookChapter", "AudioBook", "AudioBookChapter", "Quote");
    }

    @Override
    public void clearAllTables() {
        // Must not run on the main thread.
        super.assertNotMainThread();
        android.arch.b.a.b_2 _db = super.getOpenHelper().a();
        try {
            // All five deletes share one transaction, and setTransactionSuccessful is reached only
            // when none of them throws.
            super.beginTransaction();
            _db.c("DELETE FROM `Book`");
            _db.c("DELETE FROM `BookChapter`");
            _db.c("DELETE FROM `AudioBook`");
            _db.c("DELETE FROM `AudioBookChapter`");
            _db.c("DELETE FROM `Quote`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Sits in finally, so the checkpoint runs even after a failed delete.
            _db.b("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.d()) {
                // SQLite rejects VACUUM inside a transaction, so it stays after endTransaction and
                // behind the check on d().
                _db.c("VACUUM");
            }
        }
    }

    @Override
    public BookDAO bookDAO() {
        // Double-checked: the second null test under the lock stops two threads each building a
        // BookDAO_Impl.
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
