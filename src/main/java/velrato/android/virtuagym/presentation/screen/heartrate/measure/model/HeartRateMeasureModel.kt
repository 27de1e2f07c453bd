/*
 * Loads the activity info for the measure screen and reports which heart rate device is paired.
 * loadActivityInfo asks the factory for the new activity of the given id for the current day. It
 * casts the mapped result to ActivityInfo and keeps a reference to it in activityInfo before
 * results move to the main thread. The field stays null until the Single is subscribed and emits.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure.model

import rxfuncs.ApiResultMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.model.activity.ActivityFactory
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoRepository
import velrato.android.common.data.unit.Timestamp
import velrato.android.features.zallafen.domain.model.ZallaFenDevice
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGo
import velrato.android.features.zallafen.domain.model.pulse.ZallaFenPulse
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import javax.inject.Inject

class HeartRateMeasureModel @Inject constructor() {

  @Inject lateinit var activityInfoRepository: ActivityInfoRepository
  @Inject lateinit var activityFactory: ActivityFactory
  @Inject lateinit var activityRepository: ActivityRepository
  @Inject lateinit var zallaFenPulse: ZallaFenPulse
  @Inject lateinit var zallaFenGo: ZallaFenGo

  var activityInfo: ActivityInfo? = null

  fun loadActivityInfo(activityId: Long): Single<ActivityInfo>? {
    return activityFactory.observeNewForDay(activityId, Timestamp.factory.now())
        .map { ApiResultMapper.SET_ACTIVITY_DURATION.call(it) as ActivityInfo }
        .map(SetActivityInfo())
        .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * This map runs before observeOn, so the field is written on the upstream thread, not
   * necessarily the main thread. It returns its input unchanged so the chain goes on.
   */
  inner class SetActivityInfo : Func1<ActivityInfo, ActivityInfo> {
    override fun call(activityInfo: ActivityInfo): ActivityInfo {
      this@HeartRateMeasureModel.activityInfo = activityInfo
      return activityInfo
    }
  }

  /**
   * Pulse is checked first, so if both devices have a serial number, PULSE is returned. Null means
   * neither has one.
   */
  fun detectConnectedModel(): ZallaFenDevice.Model? {
    return when {
      zallaFenPulse.hasSerialNumber() -> ZallaFenDevice.Model.PULSE
      zallaFenGo.hasSerialNumber() -> ZallaFenDevice.Model.GO
      else -> null
    }
  }
}
