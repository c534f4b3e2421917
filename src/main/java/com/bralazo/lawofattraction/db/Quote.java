/*
 * Holds one quote in memory: an int _id, author and quote strings, and an int fav, each with a
 * getter and setter; the class is Serializable.
 */
package com.bralazo.lawofattraction.db;

import java.io.Serializable;

public class Quote implements Serializable {

    /**
     * Two fixed string constants, not used anywhere in this class.
     */
    public final static String QUOTE_TAB = "QUOTE_TAB";
    public final static String LIST_QUOTE_TAB = "QUOTE_LIST";

    /**
     * The fields are package-private, so code in the same package can read or change them without
     * going through the accessors.
     */
    int _id;
    String author;
    String quote;
    int fav;

    public Quote(int _id, String author, String quote, int fav) {
        this._id = _id;
        this.author = author;
        this.quote = quote;
        this.fav = fav;
    }

    public String getAuthor() {
        return author;
    }

    public int getFav() {
        return fav;
    }

    public String getQuote() {
        return quote;
    }

    public int get_id() {
        return _id;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setFav(int fav) {
        this.fav = fav;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
}
