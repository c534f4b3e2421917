/*
 * Tests the stories screen against a local content server. One test loads the three stories,
 * checks the second row and taps it into the details screen; the other opens the screen while
 * nothing listens on the app's port, waits for the error layout, then starts the server on that
 * port and retries through the error button. Each test sets the server field, which stopServer
 * stops after the test.
 */
package com.bralazo.lawofattraction;

import static com.bralazo.lawofattraction.Screens.freePort;
import static com.bralazo.lawofattraction.Screens.fromHome;
import static com.bralazo.lawofattraction.Screens.opened;
import static com.bralazo.lawofattraction.Screens.tap;
import static com.bralazo.lawofattraction.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class StoryTest {
    private ContentServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    private static LoaStoriesActivity stories() {
        return fromHome(R.id.btnStory, LoaStoriesActivity.class);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheServersStoriesAndShowsOne() throws Exception {
        server = new ContentServer(ContentServer.DATA, 0);
        server.useForApp();
        LoaStoriesActivity stories = stories();
        final RecyclerView list = stories.findViewById(R.id.recycleView);
        // Three laid-out rows mean the stories have been loaded and bound to the list.
        waitUntil(() -> list.getChildCount() == 3);
        // The progress bar ends as INVISIBLE, not GONE, once loading is over.
        assertEquals(View.INVISIBLE, stories.findViewById(R.id.progressBar).getVisibility());
        // Row numbers count from 1, so the second row shows 2.
        assertEquals("2", text(list.getChildAt(1), R.id.txtNum));
        assertEquals("A picture on the fridge", text(list.getChildAt(1), R.id.txtTitle));

        tap(list.getChildAt(1));
        // opened also asserts that the tap started the details screen and not some other one.
        LoaStoriesDetailsActivity details = opened(stories, LoaStoriesDetailsActivity.class);
        // The details title puts the author in brackets on a line of its own under the story
        // title.
        assertEquals("A picture on the fridge\n(Author: Daniel)", text(details.getWindow().getDecorView(), R.id.txtTitle));
        String content = text(details.getWindow().getDecorView(), R.id.txtContent);
        assertTrue(content.startsWith("I cut out a photo of a small house by the sea"));
        assertTrue(content.contains("If you have any stories about Law of attraction"));
    }

    @Test
    public void showsTheErrorLayoutUntilTheServerIsUp() throws Exception {
        int port = freePort();
        // Set before the screen opens, so its first load goes to a port where nothing listens yet;
        // the server created below listens on this same port.
        System.setProperty("loa.server", "http://127.0.0.1:" + port + "/");
        LoaStoriesActivity stories = stories();
        final View error = stories.findViewById(R.id.errorLayout);
        // The error layout turns visible only once the failed request's result has run on the main
        // looper.
        waitUntil(() -> error.getVisibility() == View.VISIBLE);

        // From here something listens on the port, so the retry reaches this server without
        // useForApp.
        server = new ContentServer(ContentServer.DATA, port);
        // The error button retries the load, and tap drains the looper so the click is handled at
        // once.
        tap(stories.findViewById(R.id.btnError));
        final RecyclerView list = stories.findViewById(R.id.recycleView);
        waitUntil(() -> list.getChildCount() == 3);
        // After the retry succeeds, the error layout is GONE, taken out of the layout entirely,
        // rather than only hidden.
        assertEquals(View.GONE, error.getVisibility());
    }
}
