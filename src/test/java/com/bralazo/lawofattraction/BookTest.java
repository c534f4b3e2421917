/*
 * Drives the book screens from the home screen under Robolectric and checks the book list, one
 * chapter's text and the dictionary popup. Each test gets a new temporary folder holding one
 * dictionary page, served by a ContentServer that is started before the test and stopped after it.
 * The dictionary test rewrites the url column of the Dict table in the app's dict.db so that
 * lookups reach that server, and later a second HttpServer that holds its answer back. firstBook
 * and dictionary wait on the asynchronous list and popup, so assertions run only once the rows and
 * the dialog exist.
 */
package com.bralazo.lawofattraction;

import static com.bralazo.lawofattraction.Screens.listFromHome;
import static com.bralazo.lawofattraction.Screens.opened;
import static com.bralazo.lawofattraction.Screens.tap;
import static com.bralazo.lawofattraction.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.koushikdutta.ion.Ion;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class BookTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Created in startDictionaryServer and stopped in stopDictionaryServer. Port 0 lets the system
     * pick a port, which is read back through port().
     */
    private ContentServer dictionaryServer;

    @Before
    public void startDictionaryServer() throws Exception {
        // The stored base URL ends in /define/, so a search for "hope" asks for this path. The %
        // and # in the text are checked later in the WebView data, so they must arrive unchanged.
        File page = new File(folder.getRoot(), "define/hope");
        page.getParentFile().mkdirs();
        Files.write(page.toPath(), "<html><body>hope: a feeling of expectation, 100% sure (see #2)</body></html>".getBytes("UTF-8"));
        dictionaryServer = new ContentServer(folder.getRoot(), 0);
    }

    @After
    public void stopDictionaryServer() {
        dictionaryServer.stop();
    }

    /**
     * Opens the book list and taps its first row. Returns the chapter screen only once its adapter
     * reports 3 chapters and more than one row is laid out, so that callers' getChildAt(1) finds a
     * row.
     */
    private static BookChapterActivity firstBook() throws Exception {
        BookActivity books = listFromHome(R.id.btnBook, BookActivity.class, 2);
        ((RecyclerView) books.findViewById(R.id.recycleView)).getChildAt(0).performClick();
        final BookChapterActivity chapters = opened(books, BookChapterActivity.class);
        final RecyclerView list = chapters.findViewById(R.id.recycleView);
        waitUntil(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 1);
        return chapters;
    }

    @Test
    public void listsTheBooksOfLoaDb() throws Exception {
        final View row = ((RecyclerView) listFromHome(R.id.btnBook, BookActivity.class, 2).findViewById(R.id.recycleView)).getChildAt(1);

        assertEquals("As a Man Thinketh", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("Author: James Allen", ((TextView) row.findViewById(R.id.txtAuthor)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.txtDes)).getText().toString().startsWith("Description: An essay from 1903"));
        assertEquals(View.GONE, row.findViewById(R.id.txtYear).getVisibility());
        // The cover image loads asynchronously, so the test waits for a drawable instead of
        // asserting at once.
        waitUntil(() -> ((ImageView) row.findViewById(R.id.imageView)).getDrawable() != null);
    }

    @Test
    public void aChapterOpensForReading() throws Exception {
        BookChapterActivity chapters = firstBook();
        View second = ((RecyclerView) chapters.findViewById(R.id.recycleView)).getChildAt(1);

        // The chapter screen takes the first book's title. Clicking the row numbered "2" fills
        // txtContent with that chapter's text.
        assertEquals("The Science of Getting Rich", chapters.getTitle().toString());
        assertEquals("2", ((TextView) second.findViewById(R.id.txtNum)).getText().toString());
        second.performClick();
        assertTrue(((TextView) chapters.findViewById(R.id.txtContent)).getText().toString()
                .startsWith("A grateful mind stays close"));
    }

    @Test
    public void theDictionarySearchesSpeaksAndRemembersTheChoice() throws Exception {
        BookChapterActivity chapters = firstBook();
        // Every Dict row is pointed at the local server, so any entry the spinner picks searches
        // there.
        SQLiteDatabase dict = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("dict.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        dict.execSQL("UPDATE Dict SET url = ?", new Object[]{"http://127.0.0.1:" + dictionaryServer.port() + "/define/"});
        dict.close();

        chapters.findViewById(R.id.btnDictionary).performClick();
        DictionaryFragment popup = dictionary(chapters);
        final Spinner spinner = popup.getView().findViewById(R.id.spinnerDict);
        assertEquals("Merriam-Webster", spinner.getSelectedItem());
        // Each selection searches at once; the last answer wins, so earlier searches end first.
        final Callable<Boolean> settled = () -> Ion.getDefault(chapters).getPendingRequestCount(chapters) == 0;
        // Index 2 is the third of the four entries. It is the choice the reopened popup must
        // report later.
        spinner.setSelection(2);
        waitUntil(settled);
        ((TextView) popup.getView().findViewById(R.id.editText)).setText(" hope ");
        tap(popup.getView().findViewById(R.id.btnSearch));
        final WebView page = popup.getView().findViewById(R.id.wv);
        // Both conditions are needed: the page could match while a later search is still pending
        // and about to replace it.
        waitUntil(() -> settled.call()
                && shadowOf(page).getLastLoadDataWithBaseURL().data.contains("a feeling of expectation, 100% sure (see #2)"));

        // The sound button speaks the searched word. The TextToSpeech shadow keeps the last
        // instance and what it last spoke.
        tap(popup.getView().findViewById(R.id.btnSound));
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("hope", shadowOf(tts).getLastSpokenText());

        // Closing removes the DICT_DIALOG fragment only once the transaction runs, hence the wait
        // before the next step.
        tap(popup.getView().findViewById(R.id.btnClode));
        waitUntil(() -> chapters.getSupportFragmentManager().findFragmentByTag("DICT_DIALOG") == null);
        // The dictionary answers only after the popup is closed again.
        final CountDownLatch closed = new CountDownLatch(1);
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        slow.createContext("/", exchange -> {
            try {
                closed.await();
            } catch (InterruptedException e) {
                // An interrupt is rethrown as an IOException, the checked exception the handler
                // may throw.
                throw new IOException(e);
            }
            byte[] body = "<html><body>late</body></html>".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        slow.start();
        dict = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("dict.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        dict.execSQL("UPDATE Dict SET url = ?", new Object[]{"http://127.0.0.1:" + slow.getAddress().getPort() + "/"});
        dict.close();

        chapters.findViewById(R.id.btnDictionary).performClick();
        popup = dictionary(chapters);
        // The reopened spinner shows the entry chosen earlier. Showing it starts a search at once,
        // seen as a pending request in the next wait.
        assertEquals("Cambridge", ((Spinner) popup.getView().findViewById(R.id.spinnerDict)).getSelectedItem());
        waitUntil(() -> !settled.call());
        tap(popup.getView().findViewById(R.id.btnClode));
        waitUntil(() -> chapters.getSupportFragmentManager().findFragmentByTag("DICT_DIALOG") == null);
        // Releasing the latch lets the late answer arrive after the fragment is gone. Waiting
        // until settled makes it finish before the server stops.
        closed.countDown();
        waitUntil(settled);
        slow.stop(0);
    }

    /**
     * Polls until the DICT_DIALOG fragment exists, has a view and its spinner holds all 4
     * dictionaries, then looks the fragment up again to return it.
     */
    private static DictionaryFragment dictionary(final BookChapterActivity chapters) throws Exception {
        waitUntil(() -> {
            DictionaryFragment popup = (DictionaryFragment) chapters.getSupportFragmentManager().findFragmentByTag("DICT_DIALOG");
            return popup != null && popup.getView() != null
                    && ((Spinner) popup.getView().findViewById(R.id.spinnerDict)).getCount() == 4;
        });
        DictionaryFragment popup = (DictionaryFragment) chapters.getSupportFragmentManager().findFragmentByTag("DICT_DIALOG");
        assertNotNull(popup);
        return popup;
    }
}
