/*
 * Holds only two sizes here; the library's layout config also carries weights, gravity and window
 * flags.
 */
package com.google.firebase.inappmessaging.display.internal;

/**
 * Stand-in for Firebase In-App Messaging's layout config (not served): the largest size, in
 * pixels, that a message of one kind may take on the screen.
 */
public class j {
    public final int maxWidthPx;
    public final int maxHeightPx;

    public j(int maxWidthPx, int maxHeightPx) {
        this.maxWidthPx = maxWidthPx;
        this.maxHeightPx = maxHeightPx;
    }
}
