/*
 * Values are set once in the constructor. Only title and content can be read back, and
 * BookChapterActivity hands content to Html.fromHtml.
 */
package com.bralazo.lawofattraction.db;

/**
 * A row of the BookChapter table: one chapter of the book with id book_id. content may hold HTML.
 */
public class BookChapter {

    private int id;
    private String title;
    private String content;
    private int book_id;

    public BookChapter(int id, String title, String content, int book_id) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.book_id = book_id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
