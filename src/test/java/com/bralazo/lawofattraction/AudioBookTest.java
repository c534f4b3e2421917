/*
 * Robolectric tests of the audio book list and player, fed by a local ContentServer.
 * ShadowMediaPlayer gives every source a fixed prepare delay and length, and prepare() advances
 * the main looper past that delay so that onPrepared fires and playback starts.
 */
package com.bralazo.lawofattraction;

import static com.bralazo.lawofattraction.Screens.listFromHome;
import static com.bralazo.lawofattraction.Screens.open;
import static com.bralazo.lawofattraction.Screens.tap;
import static com.bralazo.lawofattraction.Screens.viewModel;
import static com.bralazo.lawofattraction.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class AudioBookTest {
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        // The port is read back later through server.port() to build the audio addresses.
        server = new ContentServer(ContentServer.DATA, 0);
        server.useForApp();
        // The host's part: every audio source prepares in 5 s and lasts 90.5 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(90_500, 5_000));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String audio(String file) {
        return "http://127.0.0.1:" + server.port() + "/audio/" + file;
    }

    private static void prepare() {
        // Six seconds of looper time covers the 5 s prepare delay set in setUp, so the prepared
        // callback has run when this returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    @Test
    public void listsTheAudioBooksOfLoaDb() throws Exception {
        View row = ((RecyclerView) listFromHome(R.id.btnAudioBook, AudioBookActivity.class, 2).findViewById(R.id.recycleView)).getChildAt(0);

        assertEquals("The Science of Getting Rich", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("Author: Wallace D. Wattles", ((TextView) row.findViewById(R.id.txtAuthor)).getText().toString());
        assertEquals("Year: 1910", ((TextView) row.findViewById(R.id.txtYear)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.txtDes)).getText().toString().startsWith("Description: The 1910 classic"));
    }

    @Test
    public void thePlayerPlaysTheChaptersAndFollowsItsControls() throws Exception {
        AudioBookActivity books = listFromHome(R.id.btnAudioBook, AudioBookActivity.class, 2);
        tap(((RecyclerView) books.findViewById(R.id.recycleView)).getChildAt(0));
        ActivityController<AudioBookPlayerActivity> screen = open(books, AudioBookPlayerActivity.class);
        AudioBookPlayerActivity player = screen.get();
        final RecyclerView chapters = player.findViewById(R.id.recycleView);
        waitUntil(() -> chapters.getChildCount() == 3);
        MediaPlayer media = viewModel(player).audioPlayer.getMediaPlayer();

        // The first chapter is loaded as soon as the player opens, and the shimmer stays visible
        // while loading is true.
        assertEquals(DataSource.toDataSource(audio("sgr-1.mp3")), shadowOf(media).getDataSource());
        assertEquals(View.VISIBLE, player.findViewById(R.id.shimmerTextView).getVisibility());
        prepare();
        assertTrue(media.isPlaying());
        // Once prepared, playback has started and the loading indicator is hidden.
        assertEquals(View.INVISIBLE, player.findViewById(R.id.shimmerTextView).getVisibility());

        tap(chapters.getChildAt(1));
        // Tapping a row swaps the source at once and shows that chapter's title before it has
        // prepared.
        assertEquals(DataSource.toDataSource(audio("sgr-2.mp3")), shadowOf(media).getDataSource());
        assertEquals("Part 2: Gratitude", ((TextView) player.findViewById(R.id.txtTitle)).getText().toString());
        prepare();

        // mpv toggles: the first tap pauses and the second resumes.
        tap(player.findViewById(R.id.mpv));
        assertFalse(media.isPlaying());
        tap(player.findViewById(R.id.mpv));
        assertTrue(media.isPlaying());

        // btnNext moves from p to p + 5000 and btnPre back to max(0, p) = p, so the starting
        // position comes back.
        int position = media.getCurrentPosition();
        tap(player.findViewById(R.id.btnNext));
        assertEquals(position + 5000, media.getCurrentPosition());
        tap(player.findViewById(R.id.btnPre));
        assertEquals(position, media.getCurrentPosition());

        tap(player.findViewById(R.id.fab));
        // The fab opens a dialog whose message is the book's description.
        TextView description = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("The 1910 classic, read aloud in three parts.", description.getText().toString().trim());

        // Turning the screen keeps the chapter that plays.
        final AudioBookPlayerActivity turned = screen.recreate().get();
        // recreate builds a new activity, but the view model and its player carry over, so the
        // same chapter keeps playing.
        waitUntil(() -> ((RecyclerView) turned.findViewById(R.id.recycleView)).getChildCount() == 3);
        assertEquals(DataSource.toDataSource(audio("sgr-2.mp3")), shadowOf(media).getDataSource());
        assertTrue(media.isPlaying());
        assertEquals("Part 2: Gratitude", ((TextView) turned.findViewById(R.id.txtTitle)).getText().toString());

        // Leaving with back stops the player rather than only pausing it.
        turned.onBackPressed();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(media).getState());
    }
}
