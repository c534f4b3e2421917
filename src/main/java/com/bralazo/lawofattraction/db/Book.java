/*
 * Holds one book's id, title, author, cover name and description. They are fixed at construction
 * and exposed only through getters.
 */
package com.bralazo.lawofattraction.db;

import java.io.Serializable;

/**
 * A row of the Book table; Serializable because BookActivity passes it to BookChapterActivity in
 * the intent.
 */
public class Book implements Serializable {

    private int id;
    private String title;
    private String author;
    /** File name of the cover under assets/bookimage. */
    private String image;
    /** May hold HTML. */
    private String description;

    /**
     * Parameter order matches the reads in BookDAO_Impl.getAllBook. Four of the values are
     * Strings, so a swap there would compile and show the wrong text.
     */
    public Book(int id, String title, String author, String image, String description) {
        this.id = id;
        this.title = title;
        this.author = author;
        this.image = image;
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }
}
