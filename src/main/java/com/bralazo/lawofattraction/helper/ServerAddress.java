/*
 * Reads the content server and audio locations from system properties and falls back to built-in
 * values.
 */
package com.bralazo.lawofattraction.helper;

/**
 * Where the content comes from: the addresses that the code names, unless the system properties
 * loa.server (API and images) and loa.audio (audio files) point elsewhere, such as at the stub
 * content server for runs and tests.
 */
public final class ServerAddress {

    private ServerAddress() {
    }

    public static String server() {
        return System.getProperty("loa.server", "http://203.0.113.10/");
    }

    public static String audio(String named) {
        // The caller passes its own audio address, which is returned unchanged when loa.audio is
        // unset.
        return System.getProperty("loa.audio", named);
    }
}
