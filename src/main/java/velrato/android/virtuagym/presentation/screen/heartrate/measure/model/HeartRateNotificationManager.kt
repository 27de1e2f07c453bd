package velrato.android.virtuagym.presentation.screen.heartrate.measure.model

import android.text.format.DateUtils
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.domain.conversion.Duration
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.resource.ResourceRetriever
import javax.inject.Inject

class HeartRateNotificationManager @Inject constructor() {
  @Inject lateinit var context: Context

  /**
   * Stays null until setupBuilder runs.
   */
  var builder: NotificationCompat.Builder? = null

  // Dependencies
  @Inject lateinit var notificationManager: NotificationManager
  @Inject lateinit var userDetails: UserDetails
  @Inject lateinit var resourceRetriever: ResourceRetriever

  /**
   * Posts (or updates) the ongoing notification of a running measurement: the activity's name,
   * the current heart rate and the elapsed time, e.g. "142 bpm · 12:05".
   */
  fun showProgress(heartRate: Int, elapsed: Duration?, activityInfo: ActivityInfo) {
    if (builder == null) {
      HeartRateNotificationManager_MembersInjector.setupBuilder(this)
    }
    val elapsedText = elapsed?.let { " \u00b7 " + DateUtils.formatElapsedTime(it.totalSeconds.toLong()) } ?: ""
    val notification = builder!!
        .setContentTitle(activityInfo.definition.name)
        .setContentText("$heartRate bpm$elapsedText")
        .build()
    notificationManager.notify(NOTIFICATION_ID, notification)
  }

  companion object {
    /** The id the measure screen cancels the notification by once the device disconnects. */
    const val NOTIFICATION_ID = 192674
  }
}
