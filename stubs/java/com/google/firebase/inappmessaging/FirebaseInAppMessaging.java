package com.google.firebase.inappmessaging;

/** Stand-in for Firebase In-App Messaging (not served): the type its display modules hand on. */
public class FirebaseInAppMessaging {
}
