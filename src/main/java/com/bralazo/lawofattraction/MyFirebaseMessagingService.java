/*
 * Turns each incoming Firebase message into two outputs, both built from the body of its
 * notification part. The body is posted as a sticky EventBus event, and it is also shown as a
 * system notification whose tap opens MainActivity.
 */
package com.bralazo.lawofattraction;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    String serviceTag = "Service";

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        sendNotification(remoteMessage);
        Timber.d("Test Notification%s", remoteMessage.getNotification().getBody());
    }

    public void sendNotification(RemoteMessage remoteMessage) {
        // postSticky keeps the latest event of this type inside EventBus, so a subscriber that
        // registers after this call still receives the body.
        EventBus.getDefault().postSticky(new ValueHolder(remoteMessage.getNotification().getBody()));
        Intent intent = new Intent(this, MainActivity.class);
        // With SINGLE_TOP and CLEAR_TOP, an existing MainActivity is reused and any activities
        // above it are closed, instead of a new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT keeps a single PendingIntent and updates it in
        // place for each message.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Bitmap largeIcon = BitmapFactory.decodeResource(getApplication().getResources(), R.drawable.ic_stat_name);

        // Auto-cancel is off, so the notification stays in the tray after a tap. The vibration
        // pattern waits 1 s, then goes 1 s on, 1 s off, 1 s on, 1 s off.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setLargeIcon(largeIcon)
                .setColor(getResources().getColor(R.color.blockcolor2))
                .setSmallIcon(R.drawable.ic_stat_name)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(remoteMessage.getNotification().getBody())
                .setAutoCancel(false)
                .setSound(defaultSoundUri)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 123 makes each new message replace the previous notification rather than
        // add another.
        notificationManager.notify(123, notificationBuilder.build());
    }
}
