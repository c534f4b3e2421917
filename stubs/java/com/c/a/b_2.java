package com.c.a;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

/**
 * Stand-in for the licence checker that MainActivity creates, which cannot be had here. It holds
 * no key and grants nothing.
 */
public class b_2 {

    private b_2() {
    }

    public static b_2 a(String packageName) throws InvalidKeySpecException, NoSuchAlgorithmException,
            InvalidKeyException, UnsupportedEncodingException {
        return new b_2();
    }
}
