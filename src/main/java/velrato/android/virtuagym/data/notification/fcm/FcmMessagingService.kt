/*
 * Turns incoming push messages into system notifications and keeps the push registration token up
 * to date. A message is read from the data payload, shortened to 200 characters, and shown only
 * when the notifications preference is on. It opens the home screen with the deep link as intent
 * data and carries an analytics event, which is also tracked. The thumbnail image is downloaded
 * and clipped to a circle for the large icon. On Android N and later, each push gets its own
 * notification in a group with a shared summary; older versions reuse a single notification slot.
 * onCreate must inject the fields before any message is handled.
 */
package velrato.android.virtuagym.data.notification.fcm

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.analytics.NotificationAnalyticsEvent
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.logging.Logger
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.virtuagym.pro.sportgooi.R
import java.net.URL
import javax.inject.Inject

class FcmMessagingService : FirebaseMessagingService() {

    @Inject
    internal lateinit var imageLoader: ImageLoader
    @Inject
    internal lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * message
     * subject
     * deeplink
     * image
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // A payload with no "message" key is ignored, so the whole push is dropped.
        var message = remoteMessage.data["message"] ?: return
        // Trim messages of 200 chars or more
        if (message.length >= 200) {
            // Example: a 250-character message keeps its first 197 characters plus "...", giving
            // exactly 200. A 199-character message stays unchanged.
            message = message.substring(0, MAX_LONG_TEXT_LENGTH - 3) + "..."
        }
        val subject = remoteMessage.data["subject"]
        val deepLink = remoteMessage.data["deeplink"]
        val imagePath = remoteMessage.data["image"]

        // A missing preference counts as enabled. When it is false, the push is dropped with no
        // notification and no analytics event.
        val isNotificationsEnabled = VelratoAppBase.prefs.getBoolean("notifications_enabled", true)

        if (isNotificationsEnabled) {
            // A null deep link is recorded as an empty string. The same event object is attached
            // to the intent and sent to analytics below.
            val event = NotificationAnalyticsEvent(message, deepLink ?: "", "remote")

            val intent = HomeActivity.createNotificationIntent(this, true)
            // Without a deep link, the intent carries no data and only opens the home screen.
            if (deepLink != null) {
                intent.data = Uri.parse(deepLink)
            }
            intent.action = Intent.ACTION_VIEW
            intent.putExtra("extra_notifications_analytics_data", event)

            // FLAG_IMMUTABLE exists from API 23; older versions add no extra flag.
            val immutableFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
            // The request code is always 0, so pushes whose intents match (same action, data and
            // component) share one PendingIntent. FLAG_UPDATE_CURRENT makes the newest extras
            // apply to it, and FLAG_ONE_SHOT lets it fire only once.
            val pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or immutableFlag)

            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val style = NotificationCompat.BigTextStyle()
            style.bigText(message)

            var notificationBuilder = NotificationCompat.Builder(this, "virtuagym_push_notifications")
                .setSmallIcon(R.drawable.exercise_icon_white)
                .setContentTitle(subject)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setStyle(style)
                .setCategory(Notification.CATEGORY_SOCIAL)
                .setColor(PrimaryColor.getPrimaryColor(applicationContext))
                .setContentIntent(pendingIntent)

            // Plain substring test: "schedule" anywhere in the link raises the priority.
            if (deepLink != null && deepLink.contains("schedule")) {
                notificationBuilder.priority = Notification.PRIORITY_MAX
            }

            // Any exception from the URL, the connection, decoding or rounding is caught below. In
            // that case the notification is still posted, just without a large icon.
            val imageUrl = imageLoader.getThumbUrl(imagePath, ImageQualityPath.NOTIFICATION_THUMB_140_140)

            try {
                val url = URL(imageUrl)
                val connection = url.openConnection()
                val bitmap = connection.inputStream.use { BitmapFactory.decodeStream(it) }
                // The decoded bitmap is recycled inside toCircleBitmap; only the rounded copy is
                // used afterwards.
                val roundBitmap = toCircleBitmap(bitmap)
                notificationBuilder.setLargeIcon(roundBitmap)
            } catch (e: Exception) {
                Logger.recordThrowable(e)
            }

            // Defaults to vibrating when the preference has never been set.
            if (VelratoAppBase.prefs.getBoolean("profile.vibrate_on_push", true)) {
                notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE)
            } else {
                // Force vibrate off
                notificationBuilder.setVibrate(LongArray(0))
            }

            // Track that we created a notification
            analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_APP_CREATE_NOTIFICATION, event.toParameterBuilder())

            // Notification groups are used only from API 24; older devices take the else branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // If several notifications were received - put them into a grouped notification
                notificationBuilder.setGroup("virtuagym_push_notifications_group")
                // Make sure there's a unique ID so we don't overwrite the notifications
                val notificationId = System.currentTimeMillis().toString()
                NotificationManagerCompat.from(this).notify(notificationId, 0 /* ID of notification */, notificationBuilder.build())

                // Create the grouped summary
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The summary uses a fixed ID, so each push replaces it and the group has one
                    // summary no matter how many children it holds.
                    val summaryNotification =
                        NotificationCompat.Builder(this, "virtuagym_push_notifications")
                            .setSmallIcon(R.drawable.exercise_icon_white)
                            .setAutoCancel(true)
                            .setCategory(Notification.CATEGORY_SOCIAL)
                            .setColor(PrimaryColor.getPrimaryColor(applicationContext))
                            .setPriority(Notification.PRIORITY_MAX)
                            .setGroup("virtuagym_push_notifications_group")
                            .setGroupSummary(true)
                            .build()
                    NotificationManagerCompat.from(this).notify(7300, summaryNotification)
                }
            } else {
                // One fixed ID with no tag, so each new push replaces the one shown before.
                NotificationManagerCompat.from(this).notify(7299, notificationBuilder.build())
            }
        }
    }

    /**
     * Stores the refreshed token in the device registration.
     */
    override fun onNewToken(refreshedToken: String) {
        // While notifications are disabled, a refreshed token is not saved and is lost.
        val isNotificationsEnabled = VelratoAppBase.prefs.getBoolean("notifications_enabled", true)
        if (isNotificationsEnabled) {
            val deviceRegistrationMapper = DeviceRegistrationDataMapper()
            // Read-modify-write: only the token field is changed before the registration is saved
            // again.
            val registration = deviceRegistrationMapper.getRegistration()
            registration.registrationToken = refreshedToken
            deviceRegistrationMapper.saveRegistration(registration)
            Logger.logWithTag("FcmMessagingService Token refreshed", null)
        }
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size, with the image clipped to the oval
     * inscribed in its bounds. A non-square input gives an ellipse. The input bitmap is recycled,
     * so callers must not use it afterwards.
     */
    fun toCircleBitmap(bitmap: Bitmap): Bitmap {
        val output =
            Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        // The color only matters through its opacity. SRC_IN keeps the bitmap's own pixels
        // wherever the opaque oval was drawn.
        val color = Color.RED
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)

        paint.isAntiAlias = true
        // Starts from a fully transparent canvas, so everything outside the oval stays clear.
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = color
        canvas.drawOval(rectF, paint)

        // SRC_IN draws source pixels only where the destination (the oval) already has alpha,
        // which clips the image to the circle.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)

        bitmap.recycle()
        return output
    }

    override fun onCreate() {
        super.onCreate()

        // Fills the lateinit fields. The service's onCreate runs before any message callback, and
        // handling a message without this would fail on the first field access.
        Injector.getApplicationComponent().injectFcmMessagingService(this)
    }

    companion object {

        /**
         * The length truncated messages are cut to, including the three-character ellipsis.
         */
        private val MAX_LONG_TEXT_LENGTH = 200
    }
}
