package com.google.firebase.messaging;

/** Stand-in for Firebase Cloud Messaging's message (not served): a notification with a body. */
public class RemoteMessage {
    private final Notification notification;

    /**
     * Built from a body string here; the library's constructor takes a Bundle.
     */
    public RemoteMessage(String body) {
        notification = new Notification(body);
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
