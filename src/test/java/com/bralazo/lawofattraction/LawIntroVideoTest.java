/*
 * Opens the law list, the intro and the video list from the home screen under Robolectric. The law
 * test starts its own ContentServer and fixes the MediaPlayer shadow timings. It then opens the
 * third law and checks that its audio comes from the server, starts after preparation, keeps
 * playing through recreation and pauses on back. The other two tests need no server.
 */
package com.bralazo.lawofattraction;

import static com.bralazo.lawofattraction.Screens.fromHome;
import static com.bralazo.lawofattraction.Screens.open;
import static com.bralazo.lawofattraction.Screens.tap;
import static com.bralazo.lawofattraction.Screens.viewModel;
import static com.bralazo.lawofattraction.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class LawIntroVideoTest {

    /**
     * Reads the text of the TextView with the given id in the activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theLawDetailPlaysTheTrackOfItsNumber() throws Exception {
        ContentServer server = new ContentServer(ContentServer.DATA, 0);
        server.useForApp();
        // The host's part: every audio source prepares in 5 s and lasts 30 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30_000, 5_000));
        LawActivity laws = fromHome(R.id.btnnewLaw, LawActivity.class);
        final RecyclerView list = laws.findViewById(R.id.recycleView);
        // More than three rows must be laid out before row 2 can be tapped.
        waitUntil(() -> list.getChildCount() > 3);
        assertEquals("Nature abhors a vacuum", ((TextView) list.getChildAt(1).findViewById(R.id.txtTitle)).getText().toString());

        // Row index 2 is the third law, and its detail is expected to play track03.mp3 from the
        // server.
        tap(list.getChildAt(2));
        ActivityController<DetailLawActivity> screen = open(laws, DetailLawActivity.class);
        DetailLawActivity detail = screen.get();
        MediaPlayer media = viewModel(detail).audioPlayer.getMediaPlayer();
        assertEquals("The present is always perfect", text(detail, R.id.txtTitle));
        assertTrue(text(detail, R.id.txtContent).startsWith("Whatever today looks like"));
        assertEquals(DataSource.toDataSource("http://127.0.0.1:" + server.port() + "/audio/track03.mp3"),
                shadowOf(media).getDataSource());
        // The shimmer view is visible before the 5 s preparation has passed.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.shimmerTextView).getVisibility());
        // 6 s covers the 5 s preparation, so playback has started by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(media.isPlaying());

        tap(detail.findViewById(R.id.mpv));
        assertFalse(media.isPlaying());
        tap(detail.findViewById(R.id.mpv));
        assertTrue(media.isPlaying());
        // Turning the screen goes on where it was.
        int position = media.getCurrentPosition();
        // recreate rebuilds the activity, while the MediaPlayer from before keeps playing.
        detail = screen.recreate().get();
        assertTrue(media.isPlaying());
        assertTrue(media.getCurrentPosition() >= position);
        // Leaving the detail screen leaves the player PAUSED.
        detail.onBackPressed();
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(media).getState());
        server.stop();
    }

    @Test
    public void theIntroShowsItsText() {
        // The intro text comes from the app itself, with no server.
        LoaBasicActivity intro = fromHome(R.id.btnIntro, LoaBasicActivity.class);

        assertEquals("What is the law of attraction?", text(intro, R.id.txtTitle));
        assertTrue(text(intro, R.id.txtContent).startsWith("The law of attraction is the belief"));
    }

    @Test
    public void aVideoOpensItsAddress() {
        VideoListActivity videos = fromHome(R.id.btnVideo, VideoListActivity.class);
        RecyclerView list = videos.findViewById(R.id.recycleView);
        assertEquals("Morning affirmations", ((TextView) list.getChildAt(2).findViewById(R.id.txtTitle)).getText().toString());

        // A video row opens an ACTION_VIEW intent carrying that row's search address.
        tap(list.getChildAt(2));
        Intent view = shadowOf(videos).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.youtube.com/results?search_query=morning+affirmations", view.getDataString());
    }
}
