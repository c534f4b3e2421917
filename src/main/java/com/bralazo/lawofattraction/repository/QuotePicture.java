/*
 * Filled by Gson from the photo JSON; quotes is matched by field name.
 */
package com.bralazo.lawofattraction.repository;

/** A photo quote from the content API: quotes is the file name of its image. */
public class QuotePicture {

    private String quotes;

    public String getQuotes() {
        return quotes;
    }
}
