/*
 * Holds one audio chapter as the constructor received it. Only the title and the audio name can be
 * read back; id and book_id have no getters.
 */
package com.bralazo.lawofattraction.db;

/**
 * A row of the AudioBookChapter table; audio is the file name under the audio address.
 */
public class AudioBookChapter {

    private int id;
    private int book_id;
    private String title;
    private String audio;

    public AudioBookChapter(int id, int book_id, String title, String audio) {
        this.id = id;
        this.book_id = book_id;
        this.title = title;
        this.audio = audio;
    }

    public String getTitle() {
        return title;
    }

    public String getAudio() {
        return audio;
    }
}
