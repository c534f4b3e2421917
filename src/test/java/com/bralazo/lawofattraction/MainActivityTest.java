/*
 * Builds MainActivity with Robolectric and checks that the application class is MyApp and that the
 * home screen's title and two button labels are right.
 */
package com.bralazo.lawofattraction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsThroughMyAppToTheHomeScreen() {
        // setup runs the whole start lifecycle, so the views hold their texts when read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        assertEquals("Law of Attraction", ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("Book", ((Button) activity.findViewById(R.id.btnBook)).getText().toString());
        assertEquals("Podcast", ((Button) activity.findViewById(R.id.btnPodCast)).getText().toString());
    }
}
