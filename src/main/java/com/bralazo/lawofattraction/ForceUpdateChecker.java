/*
 * Compares Firebase Remote Config values with this installation and reports one of two outcomes to
 * a listener. One is a configured package name that differs from this app's; the other is a
 * required update whose configured version differs from MyApp.getVersionNumber. Build it with
 * with(context) and call setListener before check. check reads whatever values Remote Config holds
 * at that moment and does not fetch.
 */
package com.bralazo.lawofattraction;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Reads the force_update_* remote config values that MyApp gives defaults: a package other than
 * this app's means the app moved, and a required update with another version means this one is
 * out of date.
 */
public class ForceUpdateChecker {

    public interface UpdateListener {
        void onUpdateRequired(String packageName);

        void onWrongPackage(String packageName);
    }

    private final Context context;
    private UpdateListener listener;

    private ForceUpdateChecker(Context context) {
        this.context = context;
    }

    public static ForceUpdateChecker with(Context context) {
        return new ForceUpdateChecker(context);
    }

    /**
     * Returns this so the call can be chained between with and check.
     */
    public ForceUpdateChecker setListener(UpdateListener listener) {
        this.listener = listener;
        return this;
    }

    public void check() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        String packageName = remoteConfig.getString("force_update_package");
        // The package test runs first. A mismatched package reports only onWrongPackage, even when
        // an update is also flagged. With a matching package and force_update_required false, no
        // callback fires.
        if (!packageName.equals(context.getPackageName())) {
            listener.onWrongPackage(packageName);
        } else if (remoteConfig.getBoolean("force_update_required")
                && !remoteConfig.getString("force_update_current_version").equals(MyApp.getVersionNumber(context))) {
            listener.onUpdateRequired(packageName);
        }
    }
}
