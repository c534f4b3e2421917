/*
 * Implements each query by passing RoomQueries.live the database, the table name, the SQL, its
 * bind arguments and a Row that turns the cursor's current row into an object. Columns are read by
 * name through the integer and string helpers, so the names here must match the tables' columns.
 * Every query orders by id, or _id for quotes, which fixes the order and numbering the list
 * screens show.
 */
package com.bralazo.lawofattraction.db;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.RoomDatabase;
import android.database.Cursor;

import java.util.List;

import static com.bralazo.lawofattraction.db.RoomQueries.integer;
import static com.bralazo.lawofattraction.db.RoomQueries.string;

public class BookDAO_Impl implements BookDAO {
  private final RoomDatabase __db;

  public BookDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public LiveData<List<Book>> getAllBook() {
    // null bind arguments because this SQL has no ? placeholder.
    return RoomQueries.live(__db, "Book", "SELECT * FROM Book ORDER BY id", null, new RoomQueries.Row<Book>() {
      @Override
      public Book read(Cursor _cursor) {
        return new Book(integer(_cursor, "id"), string(_cursor, "title"), string(_cursor, "author"),
            string(_cursor, "image"), string(_cursor, "description"));
      }
    });
  }

  @Override
  public LiveData<List<BookChapter>> getBookChapters(int bookId) {
    // bookId fills the single placeholder, so only that book's chapters return, in ascending id
    // order.
    return RoomQueries.live(__db, "BookChapter", "SELECT * FROM BookChapter WHERE book_id = ? ORDER BY id",
        new Object[]{bookId}, new RoomQueries.Row<BookChapter>() {
      @Override
      public BookChapter read(Cursor _cursor) {
        return new BookChapter(integer(_cursor, "id"), string(_cursor, "title"), string(_cursor, "content"),
            integer(_cursor, "book_id"));
      }
    });
  }

  @Override
  public LiveData<List<AudioBook>> getAllAudioBook() {
    return RoomQueries.live(__db, "AudioBook", "SELECT * FROM AudioBook ORDER BY id", null, new RoomQueries.Row<AudioBook>() {
      @Override
      public AudioBook read(Cursor _cursor) {
        return new AudioBook(integer(_cursor, "id"), string(_cursor, "title"), string(_cursor, "author"),
            integer(_cursor, "year"), string(_cursor, "image"), string(_cursor, "description"));
      }
    });
  }

  @Override
  public LiveData<List<AudioBookChapter>> getChater(int bookId) {
    return RoomQueries.live(__db, "AudioBookChapter", "SELECT * FROM AudioBookChapter WHERE book_id = ? ORDER BY id",
        new Object[]{bookId}, new RoomQueries.Row<AudioBookChapter>() {
      @Override
      public AudioBookChapter read(Cursor _cursor) {
        // This constructor takes book_id before title, unlike BookChapter, which takes it last.
        return new AudioBookChapter(integer(_cursor, "id"), integer(_cursor, "book_id"), string(_cursor, "title"),
            string(_cursor, "audio"));
      }
    });
  }

  @Override
  public LiveData<List<Quote>> getAllQuotes() {
    return RoomQueries.live(__db, "Quote", "SELECT * FROM Quote ORDER BY _id", null, new RoomQueries.Row<Quote>() {
      @Override
      public Quote read(Cursor _cursor) {
        // The Quote table's columns are _id, author_name, qte and fav. They are passed by position
        // to the Quote constructor, with fav read as an int.
        return new Quote(integer(_cursor, "_id"), string(_cursor, "author_name"), string(_cursor, "qte"),
            integer(_cursor, "fav"));
      }
    });
  }
}
