/*
 * Exercises the hypnosis list and player against a local ContentServer serving ContentServer.DATA,
 * with MediaPlayer shadows that prepare after 5 s. The list loads its rows from the app's server
 * address, which useForApp or the loa.server property sets. The player streams from the server
 * until a download writes the file under the app's Hypnosis folder and records it in the database;
 * a new player built from the same intent then plays that local file. Every test must assign
 * server, because tearDown stops it.
 */
package com.bralazo.lawofattraction;

import static com.bralazo.lawofattraction.Screens.freePort;
import static com.bralazo.lawofattraction.Screens.fromHome;
import static com.bralazo.lawofattraction.Screens.opened;
import static com.bralazo.lawofattraction.Screens.tap;
import static com.bralazo.lawofattraction.Screens.viewModel;
import static com.bralazo.lawofattraction.Screens.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class HypnosisTest {
    /**
     * Assigned inside each test and stopped by tearDown, so every test has to set it.
     */
    private ContentServer server;

    @Before
    public void setUp() {
        // The host's part: every audio source prepares in 5 s and lasts 60 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 5_000));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static ListHypnosisActivity hypnosisList() {
        return fromHome(R.id.btnHypnosis, ListHypnosisActivity.class);
    }

    /**
     * True once exactly count rows are laid out.
     */
    private static boolean rows(ListHypnosisActivity list, int count) {
        return ((RecyclerView) list.findViewById(R.id.recycleView)).getChildCount() == count;
    }

    @Test
    public void downloadsForOfflineUseOnce() throws Exception {
        server = new ContentServer(ContentServer.DATA, 0);
        server.useForApp();
        final ListHypnosisActivity list = hypnosisList();
        waitUntil(() -> rows(list, 3));
        assertEquals("Open to abundance", ((TextView) ((RecyclerView) list.findViewById(R.id.recycleView))
                .getChildAt(1).findViewById(R.id.txtTitle)).getText().toString());
        tap(((RecyclerView) list.findViewById(R.id.recycleView)).getChildAt(1));
        // The intent is only peeked, so opened can still take it. It is kept to rebuild the player
        // later with the same extras.
        Intent open = shadowOf(list).peekNextStartedActivity();
        HyponosisActivity player = opened(list, HyponosisActivity.class);
        // Before any download, the player streams the row's file from the server.
        assertEquals(DataSource.toDataSource("http://127.0.0.1:" + server.port() + "/audio/hyp-abundance.mp3"),
                shadowOf(viewModel(player).audioPlayer.getMediaPlayer()).getDataSource());

        // The audio base points at a port with nothing listening, so this download fails.
        // checkHypExist(2) staying 0 shows that a failure records nothing.
        System.setProperty("loa.audio", "http://127.0.0.1:" + freePort() + "/audio/");
        tap(player.findViewById(R.id.btnDownload));
        waitUntil(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, viewModel(player).hypdb.getHypDao().checkHypExist(2));
        // Calling useForApp again points the audio address back at the server, so the second tap
        // succeeds.
        server.useForApp();
        tap(player.findViewById(R.id.btnDownload));
        waitUntil(() -> "Download finished".equals(ShadowToast.getTextOfLatestToast()));
        File file = new File(player.getApplicationInfo().dataDir + "/Hypnosis/hyp-abundance.mp3");
        // The saved file must match the served bytes exactly.
        assertArrayEquals(Files.readAllBytes(new File(ContentServer.DATA, "audio/hyp-abundance.mp3").toPath()),
                Files.readAllBytes(file.toPath()));
        assertEquals(1, viewModel(player).hypdb.getHypDao().checkHypExist(2));
        tap(player.findViewById(R.id.btnDownload));
        // A third tap finds the database entry and only shows a toast.
        assertEquals("this audio is already downloaded", ShadowToast.getTextOfLatestToast());

        // A player built again from the same intent finds the entry and plays the local path, with
        // " - OFFLINE" added to the title.
        ActivityController<HyponosisActivity> offline = Robolectric.buildActivity(HyponosisActivity.class, open).setup();
        HyponosisActivity again = offline.get();
        MediaPlayer media = viewModel(again).audioPlayer.getMediaPlayer();
        assertEquals("Open to abundance- OFFLINE", ((TextView) again.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(DataSource.toDataSource(file.getPath()), shadowOf(media).getDataSource());
        // 6 s on the main looper passes the 5 s preparation, after which playback starts by
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(media.isPlaying());
        // The mpv view toggles between pause and play.
        tap(again.findViewById(R.id.mpv));
        assertFalse(media.isPlaying());
        tap(again.findViewById(R.id.mpv));
        assertTrue(media.isPlaying());
        int position = media.getCurrentPosition();
        // btnNext seeks 5000 ms ahead. The looper is not advanced between the read and the tap, so
        // the position is exactly position + 5000.
        tap(again.findViewById(R.id.btnNext));
        assertEquals(position + 5000, media.getCurrentPosition());

        // Turning the screen goes on where it was.
        again = offline.recreate().get();
        // recreate keeps the same MediaPlayer object, which is still playing and has not gone
        // back.
        assertTrue(media.isPlaying());
        assertTrue(media.getCurrentPosition() >= position + 5000);
        assertEquals("Open to abundance- OFFLINE", ((TextView) again.findViewById(R.id.txtTitle)).getText().toString());
    }

    @Test
    public void showsTheErrorLayoutUntilTheServerIsUp() throws Exception {
        // Nothing listens on this port yet, so the first list load fails and shows the error
        // layout.
        int port = freePort();
        System.setProperty("loa.server", "http://127.0.0.1:" + port + "/");
        final ListHypnosisActivity list = hypnosisList();
        final View error = list.findViewById(R.id.errorLayout);
        waitUntil(() -> error.getVisibility() == View.VISIBLE);

        // A server started on the same port lets the retry button load the three rows and hide the
        // error layout.
        server = new ContentServer(ContentServer.DATA, port);
        tap(list.findViewById(R.id.btnError));
        waitUntil(() -> rows(list, 3));
        assertEquals(View.GONE, error.getVisibility());
    }
}
