package com.google.firebase.inappmessaging.display.internal.b.b;

import android.app.Application;

/** Stand-in for Firebase In-App Messaging's application module (not served). */
public class a_2 {
    private final Application application;

    public a_2(Application application) {
        this.application = application;
    }

    public Application a() {
        return application;
    }
}
