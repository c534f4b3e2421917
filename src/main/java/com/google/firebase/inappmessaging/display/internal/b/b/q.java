/*
 * Builds a Picasso image loader for the given Application. Its downloads go through a fresh
 * OkHttpClient, and its listener is the passed internal.l object. Each call creates a new client
 * and a new Picasso.
 */
package com.google.firebase.inappmessaging.display.internal.b.b;

import android.app.Application;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Response;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

import java.io.IOException;

public class q {
    Picasso a(Application app, com.google.firebase.inappmessaging.display.internal.l imageLoaderSettings) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // Every image request asks the server for an image type.
        okHttpClient.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                // newBuilder copies the request, so the header is added to the copy that proceeds,
                // while the original request object stays as it was.
                return chain.proceed(chain.request().newBuilder().addHeader("Accept", "image/*").build());
            }
        });
        Picasso.Builder builder = new Picasso.Builder(app);
        builder.listener(imageLoaderSettings).downloader(new OkHttpDownloader(okHttpClient));
        return builder.build();
    }
}
