/*
 * Starts a content server on a port the system picks, points the app at it, brings MainActivity up
 * through resume, then walks the decor view and prints the label of every visible button.
 */
package com.bralazo.lawofattraction;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import contentserver.ContentServer;

/**
 * The README's start: Robolectric is the host. It starts the stub content server, launches MyApp
 * and MainActivity, and prints what the home screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Port 0 makes the server take any free port; port() reads back the one it got.
        ContentServer server = new ContentServer(ContentServer.DATA, 0);
        server.useForApp();
        System.out.println("Content server: http://127.0.0.1:" + server.port() + "/");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Screen: " + ((TextView) activity.findViewById(R.id.txtTitle)).getText());
        print(activity.getWindow().getDecorView());
        server.stop();
    }

    /**
     * Walks the view tree depth first. Only the button's own visibility is checked, so a visible
     * button inside a hidden layout is still printed, while hidden buttons and other leaf views
     * print nothing; a Button is not a ViewGroup, so its branch ends the walk there.
     */
    private static void print(View view) {
        if (view instanceof Button && view.getVisibility() == View.VISIBLE) {
            System.out.println("  [" + ((Button) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
