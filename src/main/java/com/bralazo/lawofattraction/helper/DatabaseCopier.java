/*
 * copyDatabase checks the target first, then streams the asset into it in 8 KB chunks, and deletes
 * the file again if the copy fails.
 */
package com.bralazo.lawofattraction.helper;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Puts a database shipped in assets/databases where the app's databases live, the first time
 * only, so that what the user changed later is kept.
 */
public class DatabaseCopier {

    public void copyDatabase(Context context, String name) {
        File target = context.getDatabasePath(name);
        if (target.exists()) {
            return;
        }
        // The databases directory may not exist before any database has been opened.
        target.getParentFile().mkdirs();
        try (InputStream input = context.getAssets().open("databases/" + name);
             OutputStream output = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }
        } catch (IOException e) {
            // A half-written file would pass the exists check forever, so it is removed and the
            // next call copies again.
            target.delete();
            throw new IllegalStateException("Cannot copy the shipped database " + name, e);
        }
    }
}
