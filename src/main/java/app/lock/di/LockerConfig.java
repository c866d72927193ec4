/*
 * Builds and posts the ongoing, low-importance notification saying that the app lock is protecting
 * apps; tapping it opens the main lock activity. createNotification first makes sure the channel
 * exists on Android 8 and later, since a notification posted to a missing channel is not shown
 * there, and then builds the notification on that channel. showNotification posts it under a fixed
 * id, so each new post replaces the previous one instead of adding another.
 */
package app.lock.di;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.example.newapp.lock.demo.activity.AppLockerMainActivity;

/** The notification that the lock service shows while it protects the locked apps. */
public final class LockerConfig {
    public static final int NOTIFICATION_ID = 1;
    public static final String CHANNEL_ID = "app_lock_service";
    public final Context context;

    public LockerConfig(Context context) {
        this.context = context;
    }

    public Notification createNotification() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Calling this on every build does no harm: an existing channel with this id is kept, and
        // at most its name is updated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.applock), NotificationManager.IMPORTANCE_LOW));
        }
        // Android 12 and later require a mutability flag on pending intents, and FLAG_IMMUTABLE
        // stops the sender from altering this intent.
        PendingIntent open = PendingIntent.getActivity(context, 0,
                new Intent(context, AppLockerMainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_app_lock_enable)
                .setContentTitle(context.getString(R.string.notification_protecting_title))
                .setContentText(context.getString(R.string.notification_protecting_description))
                .setContentIntent(open)
                .setOngoing(true)
                .build();
    }

    public void showNotification() {
        Notification notification = createNotification();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(NOTIFICATION_ID, notification);
    }
}
