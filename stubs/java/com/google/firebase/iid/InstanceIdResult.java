package com.google.firebase.iid;

/** Stand-in for Firebase Instance ID's result type (not served); the app reads nothing from it. */
public interface InstanceIdResult {
}
