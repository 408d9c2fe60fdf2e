/*
 * Shows each incoming push message as a system notification whose title and text come from the
 * message's notification payload. Tapping it opens ParentActivity through a one-shot pending
 * intent, and the notification then dismisses itself.
 */
package com.draterel.Olevels.MasteringIslamiyat;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.draterel.Olevels.MasteringIslamiyat.New_Activities.ParentActivity;

public class MyMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("FCM Service", "From: " + remoteMessage.getFrom());

        Log.d("FCM Service", "Notification Message Body: " + remoteMessage.getNotification().getBody());

        String title = remoteMessage.getNotification().getTitle();
        String body = remoteMessage.getNotification().getBody();


        // FLAG_ACTIVITY_CLEAR_TOP brings an existing ParentActivity in the task forward and closes
        // the activities above it, instead of stacking a second copy.
        Intent intent = new Intent(this, ParentActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent resultPendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_ONE_SHOT
        );
        // Create the notification builder
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, (String) null);

        builder.setContentTitle(title);
        builder.setContentText(body);
        builder.setAutoCancel(true);

        // Small icon of the notification.
        builder.setSmallIcon(R.drawable.icon);

        // Set the content intent.
        builder.setContentIntent(resultPendingIntent);

        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // A fixed id of 0 means each new message replaces the notification left by the previous
        // one rather than adding another.
        mNotificationManager.notify(0, builder.build());
    }
}
