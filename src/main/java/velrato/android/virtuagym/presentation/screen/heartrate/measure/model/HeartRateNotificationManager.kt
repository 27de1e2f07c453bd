package velrato.android.virtuagym.presentation.screen.heartrate.measure.model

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
}
