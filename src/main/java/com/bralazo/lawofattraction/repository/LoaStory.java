/*
 * A data holder filled by Gson from the story JSON; it has no setters or constructor, so Gson sets
 * the fields by name, and they must match the JSON keys.
 */
package com.bralazo.lawofattraction.repository;

import java.io.Serializable;

/** A story from the content API; Serializable because it is passed to the details screen. */
public class LoaStory implements Serializable {

    private String title;
    private String author;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }
}
