/*
 * Builds a Picasso instance through r.a with the shown modules, then loads an image from a local
 * content server and checks both the decoded width and the Accept header the server received.
 */
package com.google.firebase.inappmessaging.display.internal.b.b;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;

import com.google.firebase.inappmessaging.display.internal.l;
import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    @Test
    public void theImageLoaderAsksForImages() throws Exception {
        ContentServer server = new ContentServer(ContentServer.DATA, 0);
        Application app = RuntimeEnvironment.getApplication();
        // a_2 wraps the test application, and the last argument creates an l, the listener that
        // logs failed loads; get() then yields the Picasso.
        final Picasso picasso = r.a(new q(), b_2.a(new a_2(app)), () -> new l()).get();

        // Picasso's get() loads synchronously and throws when called on the main thread, so the
        // load runs on an executor thread while this thread blocks on the future.
        Bitmap image = Executors.newSingleThreadExecutor().submit(() -> picasso
                .load("http://127.0.0.1:" + server.port() + "/images/photo/ocean.jpg").get()).get();
        server.stop();

        assertEquals(120, image.getWidth());
        assertEquals("image/*", server.requests.get(0).getFirst("Accept"));
    }
}
