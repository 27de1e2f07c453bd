/*
 * setupBuilder builds the notification template that HeartRateNotificationManager.showProgress
 * needs on its first call. It stores the template on the manager, so later calls only set the
 * title and text before notifying.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure.model

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import dagger.MembersInjector
import dagger.internal.DaggerGenerated
import velrato.android.virtuagym.presentation.screen.heartrate.measure.view.HeartRateMeasureActivity
import velrato.android.virtuagym.pro.sportgooi.R

@DaggerGenerated
class HeartRateNotificationManager_MembersInjector : MembersInjector<HeartRateNotificationManager> {
  override fun injectMembers(instance: HeartRateNotificationManager) {
    throw NullPointerException()
  }

  companion object {
    @JvmStatic
    fun setupBuilder(heartRateNotificationManager: HeartRateNotificationManager) {
      val builder = NotificationCompat.Builder(heartRateNotificationManager.context)
          .setSmallIcon(R.drawable.ic_heart_rate)
          .setOngoing(true)
          .setWhen(0)
          .setOnlyAlertOnce(true)
          .setContentIntent(PendingIntent.getActivity(heartRateNotificationManager.context, 0, Intent(heartRateNotificationManager.context, HeartRateMeasureActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT))
          .setPriority(NotificationCompat.PRIORITY_MAX)
          .setCategory(NotificationCompat.CATEGORY_STATUS)

      heartRateNotificationManager.builder = builder
    }
  }
}
