/*
 * Holds one Favorite row; image is set at construction and only read after that.
 */
package com.bralazo.lawofattraction.db;

/**
 * A row of the Favorite table: the file name of a photo quote the user kept. The id is given by
 * the database.
 */
public class Favorite {

    private int id;
    private String image;

    public Favorite(String image) {
        this.image = image;
    }

    /**
     * Package-private; FavDao_Impl uses it to rebuild a stored row with its id.
     */
    Favorite(int id, String image) {
        this.id = id;
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
