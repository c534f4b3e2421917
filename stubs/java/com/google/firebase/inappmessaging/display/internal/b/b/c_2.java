package com.google.firebase.inappmessaging.display.internal.b.b;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

/** Stand-in for Firebase In-App Messaging's headless module (not served). */
public class c_2 {
    private final FirebaseInAppMessaging inAppMessaging;

    public c_2(FirebaseInAppMessaging inAppMessaging) {
        this.inAppMessaging = inAppMessaging;
    }

    public FirebaseInAppMessaging a() {
        return inAppMessaging;
    }
}
