/*
 * Feeds messages straight into FirebaseMessageReceiver.onMessageReceived and reads back what it
 * posted through Robolectric's shadow of the NotificationManager. A message with a notification
 * part, one with only data, and an empty one cover three outcomes: a full notification, a
 * notification with empty text, and nothing posted.
 */
package sound.recorder.widget.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import quarivan.basuri.modul.R;
import quarivan.basuri.modul.ui.SplashScreenActivity;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessageReceiverTest {

    /**
     * JUnit makes a new test object for each test, so every test gets its own freshly created
     * service and a manager with no notifications yet.
     */
    private final FirebaseMessageReceiver service =
            Robolectric.buildService(FirebaseMessageReceiver.class).create().get();
    private final NotificationManager manager =
            (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void notificationMessage_postsNotificationZero() {
        service.onMessageReceived(new RemoteMessage.Builder("app")
                .setNotification("New song", "Basuri sample 7 is online").build());

        // Both posting cases use id 0, so a later message would replace an earlier notification
        // rather than add a second.
        Notification posted = shadowOf(manager).getNotification(0);
        assertEquals("New song", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Basuri sample 7 is online", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.ic_baseline_notifications_active_24, posted.getSmallIcon().getResId());
        assertEquals("default_notification_channel_id", posted.getChannelId());
        // Tapping the notification opens SplashScreenActivity; the intent saved behind the
        // PendingIntent names it.
        assertEquals(SplashScreenActivity.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void dataOnlyMessage_postsNotificationZeroWithEmptyText() {
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("song", "7").build());

        // With no notification part the title and body are empty.
        Notification posted = shadowOf(manager).getNotification(0);
        // The default of "" also passes when the extra is absent, so the check covers both a
        // missing and an empty title.
        assertEquals("", String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TITLE, "")));
        assertEquals("", String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TEXT, "")));
    }

    @Test
    public void emptyMessage_postsNothing() {
        service.onMessageReceived(new RemoteMessage.Builder("app").build());

        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
