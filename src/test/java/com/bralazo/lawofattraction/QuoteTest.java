package com.bralazo.lawofattraction;

import static com.bralazo.lawofattraction.Screens.opened;
import static com.bralazo.lawofattraction.Screens.tap;
import static com.bralazo.lawofattraction.Screens.waitUntil;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuoteTest {

    @Test
    public void listsTheQuotesOfLoaDbWithTheirAuthors() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.btnQuote));
        final RecyclerView list = opened(main, ListQuoteActivity.class).findViewById(R.id.recycleView);
        waitUntil(() -> list.getAdapter().getItemCount() == 5 && list.getChildCount() > 0);

        assertEquals("Our life is what our thoughts make it.\n- Marcus Aurelius",
                ((TextView) list.getChildAt(0).findViewById(R.id.txtTitle)).getText().toString());
    }
}
