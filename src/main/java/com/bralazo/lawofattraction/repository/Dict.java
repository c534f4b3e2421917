/*
 * Holds one Dict row built by DictDao_Impl; its three values are set only in the constructor and
 * exposed read-only.
 */
package com.bralazo.lawofattraction.repository;

/**
 * A row of dict.db's Dict table: a dictionary's name, the address a query is appended to, and pos,
 * which is 1 for the dictionary chosen last.
 */
public class Dict {

    private String name;
    private String url;
    private int pos;

    public Dict(String name, String url, int pos) {
        this.name = name;
        this.url = url;
        this.pos = pos;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        // May be null, since url is the one nullable column of Dict.
        return url;
    }

    public int getPos() {
        return pos;
    }
}
