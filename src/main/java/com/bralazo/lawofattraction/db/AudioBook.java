/*
 * Holds one audio book's id, title, author, year, image name and description. The values are set
 * once in the constructor and read back through getters; image has no getter.
 */
package com.bralazo.lawofattraction.db;

import java.io.Serializable;

/**
 * A row of the AudioBook table; Serializable because it travels in intents and bundles under
 * "AUDIO_BOOK_TAG". The cover is assets/loaimages/<id>.jpg.
 */
public class AudioBook implements Serializable {

    private int id;
    private String title;
    private String author;
    private int year;
    private String image;
    /** May hold HTML. */
    private String description;

    /**
     * Parameter order follows the column reads in BookDAO_Impl.getAllAudioBook; title, author,
     * image and description are all Strings, so a swap there would still compile.
     */
    public AudioBook(int id, String title, String author, int year, String image, String description) {
        this.id = id;
        this.title = title;
        this.author = author;
        this.year = year;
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

    public int getYear() {
        return year;
    }

    public String getDescription() {
        return description;
    }
}
