/*
 * Sets up the app process before any activity runs. It builds the dependency component that other
 * code reaches through MyApp. It then gives Firebase Remote Config local defaults and starts a
 * fetch. The three force-update defaults answer reads until a fetched set is activated. The fetch
 * runs in the background, and onCreate returns without waiting for it.
 */
package com.bralazo.lawofattraction;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.bralazo.lawofattraction.di.AppComponent;
import com.bralazo.lawofattraction.di.AppComponentImpl;
import com.bralazo.lawofattraction.di.AppModule;

import timber.log.Timber;

import java.util.HashMap;
import java.util.Map;

public class MyApp extends Application {
    /**
     * Stays null until onCreate builds it, so any read of this field or of getAppComponent must
     * come after Application.onCreate.
     */
    public AppComponent appComponent;

    private FirebaseRemoteConfig remoteConfig;
    /**
     * Returns versionName with every ASCII letter and hyphen removed, e.g. "1.2.3-beta" loses "-",
     * "b", "e", "t", "a" and becomes "1.2.3". It returns an empty string when the package lookup
     * fails.
     */
    static String getVersionNumber(Context context) {
        String version = "";
        try {
            PackageInfo pInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
            version = version.replaceAll("[a-zA-Z]|-", "");
        } catch (PackageManager.NameNotFoundException e) {
        }
        return version;
    }

    private AppComponent buildAppComponent() {
        return AppComponentImpl.builder().module(new AppModule(this)).build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Built first so the component exists before any activity or view model can ask for it.
        appComponent = buildAppComponent();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings
                .Builder()
                .setDeveloperModeEnabled(false)
                .build();

        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setConfigSettings(configSettings);

        // These answer every read until fetched values are activated: the installed version, this
        // package name and no forced update.
        Map<String, Object> defaultValue = new HashMap<>();
        defaultValue.put("force_update_current_version", getVersionNumber(getApplicationContext()));
        defaultValue.put("force_update_package", getPackageName());
        defaultValue.put("force_update_required", false);
        remoteConfig.setDefaults(defaultValue);

        // A cache expiry of 0 seconds asks the server on each launch instead of reusing cached
        // values. Fetched values count only after activateFetched, so a failed fetch leaves the
        // defaults in force.
        remoteConfig.fetch(0).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    remoteConfig.activateFetched();
                    Timber.d("FirebaseRemoteConfig refresh");
                }
            }
        });
    }
}
