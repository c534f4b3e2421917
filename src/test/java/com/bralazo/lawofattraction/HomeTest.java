/*
 * Tests the home screen buttons, the back dialog, the Firebase Remote Config update check and the
 * Firebase messaging services under Robolectric. Each test builds a new MainActivity with home()
 * and reads the newest AlertDialog through ShadowDialog. Remote Config values are set as defaults
 * before the activity is built, so its startup check sees them. forgetPushMessages removes all
 * sticky EventBus events after each test, so a message kept from one test cannot appear in the
 * next.
 */
package com.bralazo.lawofattraction;

import static com.bralazo.lawofattraction.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @After
    public void forgetPushMessages() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static MainActivity home() {
        // setup runs create, start, resume and visible, so any startup dialog is already shown
        // when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static AlertDialog dialog() {
        // Returns the most recently shown dialog, or null if none was shown.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Wraps one key and value into a map and installs it as the Remote Config defaults.
     */
    private static void remoteConfig(String key, Object value) {
        Map<String, Object> values = new HashMap<>();
        values.put(key, value);
        FirebaseRemoteConfig.getInstance().setDefaults(values);
    }

    @Test
    public void otherAppsOpenWhenInstalledElseTheirStorePage() {
        MainActivity home = home();
        tap(home.findViewById(R.id.btnAffirmation));
        // With no launcher known for those packages, the buttons open the store page of each
        // package instead.
        assertEquals("market://details?id=com.bralazo.loaaffirmation", shadowOf(home).getNextStartedActivity().getDataString());
        tap(home.findViewById(R.id.btnPodCast));
        assertEquals("market://details?id=com.bralazo.loapodcast", shadowOf(home).getNextStartedActivity().getDataString());

        // Registering a launcher activity for the vision board package makes its button start that
        // component instead of the store page.
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.bralazo.visionboard";
        launcher.activityInfo.name = "com.bralazo.visionboard.Home";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.bralazo.visionboard"), launcher);
        tap(home.findViewById(R.id.btnVisionBoard));
        assertEquals("com.bralazo.visionboard.Home", shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksToRateShareOrExit() {
        MainActivity home = home();
        // Each back press shows a new dialog. Positive opens this app's store page, neutral shares
        // it and keeps the activity running, negative finishes it.
        home.onBackPressed();
        tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("market://details?id=com.bralazo.lawofattraction", shadowOf(home).getNextStartedActivity().getDataString());

        home.onBackPressed();
        tap(dialog().getButton(DialogInterface.BUTTON_NEUTRAL));
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.bralazo.lawofattraction"));
        assertFalse(home.isFinishing());

        home.onBackPressed();
        tap(dialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(home.isFinishing());
    }

    @Test
    public void theUpdateCheckIsQuietWithTheDefaults() {
        // With no config values set, startup shows no dialog at all.
        home();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aRequiredUpdateOpensTheStorePage() {
        // Both keys are installed before home() builds the activity, so its startup check reads
        // them.
        remoteConfig("force_update_required", true);
        remoteConfig("force_update_current_version", "2.0");
        MainActivity home = home();

        assertEquals("New version available", ((TextView) dialog().findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("market://details?id=com.bralazo.lawofattraction", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void aMovedAppOffersTheNewPackageOrCloses() {
        // A package value alone gives a different dialog title, and its negative button finishes
        // the activity.
        remoteConfig("force_update_package", "com.example.moved");
        MainActivity home = home();

        assertEquals("New App version available", ((TextView) dialog().findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        tap(dialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(home.isFinishing());
    }

    @Test
    public void aPushMessageGivesANotificationAndTheDialog() {
        // Building the service runs its onCreate; the message is then delivered by a direct call.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage("Believe it before you see it"));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is expected under id 123, with a content intent aimed at MainActivity.
        Notification notification = shadowOf(manager).getNotification(123);
        assertEquals("Believe it before you see it", shadowOf(notification).getContentText().toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // A home screen built after the message shows it in a dialog. A message that arrives while
        // home is open shows at once.
        home();
        assertEquals("Believe it before you see it", message(dialog()));
        dialog().dismiss();
        service.onMessageReceived(new RemoteMessage("Now while it is open"));
        assertEquals("Now while it is open", message(dialog()));

        // A message shows once: the home screen, started again, shows it no more.
        int shown = ShadowDialog.getShownDialogs().size();
        home();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aNewTokenIsLoggedAndHandedOn() {
        ShadowLog.clear();
        // ShadowLog.clear makes the first entry for the MyFirebaseIIDService tag the one this call
        // writes.
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();

        assertEquals("Refreshed token", ShadowLog.getLogsForTag("MyFirebaseIIDService").get(0).msg);
    }
}
