/*
 * Checks the quote list screen: it opens the screen from home, waits until five quotes are loaded,
 * and reads the first row's title, which joins the quote and its author with a newline and a dash.
 */
package com.bralazo.lawofattraction;

import static com.bralazo.lawofattraction.Screens.fromHome;
import static com.bralazo.lawofattraction.Screens.waitUntil;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuoteTest {

    @Test
    public void listsTheQuotesOfLoaDbWithTheirAuthors() throws Exception {
        final RecyclerView list = fromHome(R.id.btnQuote, ListQuoteActivity.class).findViewById(R.id.recycleView);
        // Both checks are needed, because the adapter can report five items before any row is laid
        // out, and getChildAt(0) would then be null.
        waitUntil(() -> list.getAdapter().getItemCount() == 5 && list.getChildCount() > 0);

        assertEquals("Our life is what our thoughts make it.\n- Marcus Aurelius",
                ((TextView) list.getChildAt(0).findViewById(R.id.txtTitle)).getText().toString());
    }
}
