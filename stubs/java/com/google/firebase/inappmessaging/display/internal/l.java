package com.google.firebase.inappmessaging.display.internal;

import android.net.Uri;
import android.util.Log;

import com.squareup.picasso.Picasso;

/**
 * Stand-in for Firebase In-App Messaging's image loader settings (not served): logs the images
 * that the loader fails to load.
 */
public class l implements Picasso.Listener {

    @Override
    public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
        Log.w("InAppMessagingImages", "Cannot load " + uri, exception);
    }
}
