/*
 * Drives app screens under Robolectric for the screen tests. fromHome builds MainActivity, taps
 * one of its buttons, then builds whichever activity that tap started from the intent Robolectric
 * recorded. waitUntil and tap run the paused main looper, so results that background threads post
 * reach the views before a test reads them. listFromHome chains fromHome with a wait for rows, and
 * viewModel asks the same provider and factory the screen uses, so a test gets the instance the
 * screen already holds.
 */
package com.bralazo.lawofattraction;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bralazo.lawofattraction.di.ViewModelFactory;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Helpers of the screen tests: real threads post to the paused main looper. */
final class Screens {

    private Screens() {
    }

    /** Runs the main looper until the condition holds, for ten seconds at the most. */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The deadline uses wall-clock time, not looper time, because the awaited work runs on
        // real threads where only real time passes.
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs everything other threads have posted to the main looper so far; the condition
            // is read only after this, since posted results change the views only when the looper
            // runs them.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                break;
            }
            // The deadline is checked after the condition, so a condition that first holds just at
            // the deadline still passes; otherwise the test fails after about ten seconds.
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("Timed out waiting");
            }
            // Gives the background threads time to post more work before the looper is drained
            // again.
            Thread.sleep(20);
        }
        // One more drain after success, so messages queued in the same pass that made the
        // condition true have also run before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view; ButterKnife takes the next tap only once the main looper has run. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app at its home screen, taps the button and opens the screen it starts. */
    static <T extends Activity> T fromHome(int button, Class<T> screen) {
        // setup() takes the activity through create, start and resume, so its views exist and
        // accept clicks.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(button));
        return opened(main, screen);
    }

    /** Opens the list screen from home and waits until its list shows that many rows. */
    static <T extends Activity> T listFromHome(int button, Class<T> screen, int rows) throws Exception {
        T list = fromHome(button, screen);
        final RecyclerView recycler = list.findViewById(R.id.recycleView);
        // Waits on laid-out rows, not on the adapter count, so the returned screen has row views a
        // test can tap or read.
        waitUntil(() -> recycler.getChildCount() == rows);
        return list;
    }

    /** The screen's view model, as the screen itself gets it. */
    static MyViewModel viewModel(FragmentActivity screen) {
        // ViewModelProviders keeps one MyViewModel per activity, so this returns the instance the
        // screen created rather than a new one.
        return ViewModelProviders.of(screen, new ViewModelFactory((MyApp) screen.getApplication())).get(MyViewModel.class);
    }

    /** A port on which nothing listens. */
    static int freePort() throws IOException {
        // Port 0 lets the system choose an unused port; the socket is closed when the try block
        // ends, so the port is free but nothing listens there until a test starts a server on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Opens the screen that the activity started last, as the system would. */
    static <T extends Activity> T opened(Activity from, Class<T> screen) {
        return open(from, screen).get();
    }

    /** As opened, with the controller that can turn the screen. */
    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> screen) {
        // Robolectric records the intents an activity starts instead of launching them, so the
        // next screen has to be read from that record.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails the test when the tap started some other screen than the one expected.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built with the recorded intent, so it receives the same extras it would on
        // a device.
        return Robolectric.buildActivity(screen, intent).setup();
    }
}
