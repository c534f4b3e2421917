package com.google.firebase.inappmessaging.display.internal.b.b;

import android.app.Application;
import android.util.DisplayMetrics;

import com.google.firebase.inappmessaging.display.internal.j;

/**
 * Stand-in for Firebase In-App Messaging's layout module (not served): the screen's metrics, and
 * for each kind of message the share of the screen it may take.
 */
public class e_2 {

    public DisplayMetrics a(Application application) {
        return application.getResources().getDisplayMetrics();
    }

    /** Image only, portrait. */
    public j a(DisplayMetrics metrics) {
        return share(metrics, 0.9f, 0.8f);
    }

    /** Image only, landscape. */
    public j b(DisplayMetrics metrics) {
        return share(metrics, 0.8f, 0.9f);
    }

    /** Modal, landscape. */
    public j c(DisplayMetrics metrics) {
        return share(metrics, 0.7f, 0.8f);
    }

    /** Modal, portrait. */
    public j d(DisplayMetrics metrics) {
        return share(metrics, 0.8f, 0.7f);
    }

    /** Card, landscape. */
    public j e(DisplayMetrics metrics) {
        return share(metrics, 0.5f, 0.9f);
    }

    /** Card, portrait. */
    public j f(DisplayMetrics metrics) {
        return share(metrics, 0.9f, 0.5f);
    }

    private static j share(DisplayMetrics metrics, float width, float height) {
        return new j(Math.round(metrics.widthPixels * width), Math.round(metrics.heightPixels * height));
    }
}
