/*
 * Turns each incoming push message that carries a data or notification payload into a system
 * notification that opens SplashScreenActivity when tapped. onMessageReceived reads the title and
 * body and wraps the launch intent in a PendingIntent. It builds the notification and, on Android
 * O and later, registers its high-importance channel before posting. Every notification is posted
 * under the same id, so a new message replaces the one still shown. onNewToken only logs the
 * refreshed registration token.
 */
package sound.recorder.widget.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import quarivan.basuri.modul.R
import quarivan.basuri.modul.ui.SplashScreenActivity

class FirebaseMessageReceiver : FirebaseMessagingService() {


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d("ResponseNotification",remoteMessage.toString())

        val data = remoteMessage.data
        val notification = remoteMessage.notification

        // A message with neither a data map nor a notification payload produces no notification.
        if (data.isNotEmpty() || notification != null) {

            // For a data-only message the notification is null, and the title and body are empty.
            val title = notification?.title.orEmpty()
            val body = notification?.body.orEmpty()

            // A tap opens the app at its launcher screen.
            val intent = Intent(this, SplashScreenActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // FLAG_IMMUTABLE exists only from API 23, so older versions pass FLAG_UPDATE_CURRENT
            // alone; with request code 0, each message updates the one shared PendingIntent.
            val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.getActivity(
                    this, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            }

            val notificationBuilder = NotificationCompat.Builder(applicationContext, notificationChannelId)
            notificationBuilder.setAutoCancel(true)
            notificationBuilder.setContentText(body)
            notificationBuilder.setSmallIcon(R.drawable.ic_baseline_notifications_active_24)
            notificationBuilder.setContentTitle(title)
            notificationBuilder.setContentIntent(pendingIntent)
            val noti = notificationBuilder.build()
            // The vibration pattern alternates wait and vibrate durations in milliseconds, here
            // five steps of 1000 ms.
            noti.vibrate = longArrayOf(1000L, 1000L, 1000L, 1000L, 1000L)
            // If a notification with this id is still showing, posting an update replaces it
            // without alerting again.
            noti.flags = noti.flags or Notification.FLAG_ONLY_ALERT_ONCE

            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // On O and later the channel must exist before notify; registering an id that already
            // exists does not change its importance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(
                    NotificationChannel(notificationChannelId, "web_app", NotificationManager.IMPORTANCE_HIGH)
                )
            }

            // The fixed id 0 means a newer message overwrites the previous notification.
            manager.notify(0, noti)

        }
    }

    override fun onNewToken(token: String) {
        Log.d("Response", "Refreshed token: $token")
    }

    /**
     * The builder and the created channel both use this id, so they always match.
     */
    val notificationChannelId = "default_notification_channel_id"

}
