/*
 * Holds one plan day's parameters and injects its repositories and calculator at construction,
 * then supplies three RxJava function objects whose types fit a chain. MapCursorToLocalIds turns a
 * query cursor into row ids. ZipCreatePlannedActivitiesForDay pairs those ids with a duration
 * factor percentage and builds one Single per id from activity info. MergeActivitiesIntoList zips
 * such singles into one list.
 */
package velrato.android.activity_core.domain.db.activity.operation

import android.database.Cursor

import activityrx.ActivityStepFunc
import activityrx.VarargsCollector

import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoRepository
import velrato.android.activity_core.injection.component.DaggerActivityCoreDatabaseOperationComponent
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.injection.CommonInjector

import javax.inject.Inject

import rx.Single
import rx.functions.Func1
import rx.functions.Func2
import rx.functions.FuncN
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo

class CreatePlannedActivitiesForDay(
        val planDefinitionLocalId: Long,
        val planDayIndex: Int,
        val localPlanInstanceId: Long,
        val forDay: Timestamp,
        val userWeight: UserWeight) {

    @Inject
    lateinit var activityRepository: ActivityRepository
    @Inject
    lateinit var activityInfoRepository: ActivityInfoRepository
    @Inject
    lateinit var activityCalorieCalculator: ActivityCalorieCalculator
    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Injection runs here, so the lateinit fields are set before any inner function reads them;
     * reading one earlier would throw.
     */
    init {
        DaggerActivityCoreDatabaseOperationComponent.builder()
            .applicationComponent(CommonInjector.getApplicationComponent()).build().inject(this)
    }

    inner class MapCursorToLocalIds : Func1<Cursor, List<Long>> {
        override fun call(cursor: Cursor): List<Long> {
            val result = ArrayList<Long>()
            // The loop starts before the first row, so an empty cursor yields an empty list.
            while (cursor.moveToNext()) {
                result.add(CursorHelper.getLong(cursor, "_id"))
            }
            // The cursor is closed here, so callers must not read it after this function returns.
            cursor.close()
            return result
        }
    }

    inner class MergeActivitiesIntoList : Func1<List<Single<out Activity>>, Single<out List<Activity>>> {
        override fun call(singles: List<Single<out Activity>>): Single<out List<Activity>> {
            // Empty input is answered with an empty list directly instead of zipping no sources;
            // otherwise the list keeps the order of the singles.
            return if (singles.isEmpty()) Single.just(ArrayList()) else Single.zip(singles, VarargsCollector.collectActivities as FuncN<List<Activity>>)
        }
    }

    inner class ZipCreatePlannedActivitiesForDay : Func2<List<Long>, Int, List<Single<Activity>>> {
        override fun call(activityLocalIds: List<Long>, durationFactorPercentage: Int): List<Single<Activity>> {
            // Each id becomes a lookup Single whose possibly null ActivityInfo is mapped by
            // ActivityStepFunc, given this outer instance and the percentage.
            return activityLocalIds.map {
                activityInfoRepository.findByActivityLocalId(it).map(ActivityStepFunc(this@CreatePlannedActivitiesForDay, durationFactorPercentage) as Func1<ActivityInfo?, Activity>)
            }
        }
    }
}
