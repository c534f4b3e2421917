package com.google.firebase.inappmessaging.display.internal.b.b;

import android.view.LayoutInflater;

import com.google.firebase.inappmessaging.display.internal.j;
import com.google.firebase.inappmessaging.model.InAppMessage;

/** Stand-in for Firebase In-App Messaging's module of one shown message (not served). */
public class m {
    private final InAppMessage message;
    private final LayoutInflater inflater;
    private final j layoutConfig;

    public m(InAppMessage message, LayoutInflater inflater, j layoutConfig) {
        this.message = message;
        this.inflater = inflater;
        this.layoutConfig = layoutConfig;
    }

    public LayoutInflater a() {
        return inflater;
    }

    public InAppMessage b() {
        return message;
    }

    public j c() {
        return layoutConfig;
    }
}
