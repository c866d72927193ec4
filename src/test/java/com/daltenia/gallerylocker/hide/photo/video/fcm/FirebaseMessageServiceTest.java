/*
 * Checks that FirebaseMessageService posts a notification only for a message that has a
 * notification part, counting posted notifications through the shadow of the system
 * NotificationManager.
 */
package com.daltenia.gallerylocker.hide.photo.video.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessageServiceTest {

    /** A data-only message posts nothing; one with a notification part posts its body. */
    @Test
    public void dataOnlyMessageIsIgnored() {
        FirebaseMessageService service = Robolectric.setupService(FirebaseMessageService.class);
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The manager's count is not reset between the two calls, so 0 then 1 means the
        // null-bodied message posted nothing and the "hello" message posted one.
        service.onMessageReceived(new RemoteMessage(null));
        assertEquals(0, shadowOf(manager).size());
        service.onMessageReceived(new RemoteMessage("hello"));
        assertEquals(1, shadowOf(manager).size());
    }
}
