package com.google.firebase.inappmessaging.model;

/** Stand-in for Firebase In-App Messaging's message (not served): the type its modules hand on. */
public class InAppMessage {
}
