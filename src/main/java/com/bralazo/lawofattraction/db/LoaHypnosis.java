/*
 * Holds one LoaHypnosis row in memory: an int id, title and filename strings, and created_at and
 * updated_at strings, each with a getter and setter. It is Serializable, and every field is an int
 * or a String, which Java serialization handles without extra code.
 */
package com.bralazo.lawofattraction.db;

import java.io.Serializable;

public class LoaHypnosis implements Serializable {

    private int id;

    private String title;

    private String filename;

    private String created_at;

    private String updated_at;

    /**
     * Copies each argument as given with no checks, so a null string stays null and any id is
     * accepted.
     */
    public LoaHypnosis(int id, String title, String filename, String created_at, String updated_at) {
        this.id = id;
        this.title = title;
        this.filename = filename;
        this.created_at = created_at;
        this.updated_at = updated_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
