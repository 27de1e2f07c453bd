/*
 * Holds the activity info shown on the player page and supplies Func1 steps for RxJava chains that
 * work on it. Add1RMCalculatedSet takes a reference activity and rewrites the sets of the info it
 * was built with, matching each set's weight to its rep count. ReturnActivityInfo maps an Int
 * result back to a fixed info. activityInfo must be assigned before retrievePageData is called.
 */
package velrato.android.ui.activity.presentation.screen.activity.player._page.model

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activity.set.StrengthSet
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoRepository
import velrato.android.common.data.unit.Weight
import javax.inject.Inject
import kotlin.math.round
import rx.functions.Func1

/**
 * Model class for the [ActivityPlayerPage].
 */
class ActivityPlayerPageModel @Inject constructor() {

    @Inject lateinit var activityInfoRepository: ActivityInfoRepository
    @Inject lateinit var activityDataMapper: ActivityDataMapper
    @Inject lateinit var activityRepository: ActivityRepository

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var activityInfo: ActivityInfo

    /**
     * The page is built from the stored activity info alone, so that info is the page's data.
     */
    fun retrievePageData(): ActivityInfo = activityInfo

    inner class Apply1RMToActivityInfo {
        /**
         * The activityInfo parameter shadows the model's field, so the info given here, not the
         * stored one, is changed and returned.
         */
        inner class Add1RMCalculatedSet(private val activityInfo: ActivityInfo) : Func1<Activity, ActivityInfo> {
            override fun call(oneRepMaxActivity: Activity?): ActivityInfo {
                // With a null reference activity the info is returned untouched.
                oneRepMaxActivity?.let { oneRepMax ->
                    val activity = activityInfo.activity!!
                    val initialSets = activity.sets
                    val oneRepMaxSets = oneRepMax.sets
                    val newSetList = mutableListOf<StrengthSet>()
                    initialSets.forEachIndexed { index, set ->
                        try {
                            // A set with no reference set at the same index throws here, and the
                            // catch below keeps that set as it was.
                            val oneRepMaxSet = oneRepMaxSets[index]

                            val reps: Int = set.amount
                            val weightUnit = set.weight.unit
                            val oneRepMaxWeight = oneRepMaxSet.weight.value
                            val oneRepMaxReps = oneRepMaxSet.amount

                            /*
                            One-rep max estimate:
                            r = reps (amount)
                            w = weight (per repetition)
                            Max weight for 1 repetition = w × ((r/30) + 1)

                            We need the weight for (r) repetition, so we change the formula:

                            w = ((Max weight for 1 repetition) * 1/((r/30) + 1)
                            w = ((Max weight for 1 repetition) * (30 / (30 + r))
                             */

                            val calculatedWeight = oneRepMaxWeight * (1 + oneRepMaxReps / 30f) / (1 + reps / 30f)
                            // Round to 0.5 precision.
                            val roundedWeight = (round(2f * calculatedWeight) / 2f)

                            // The reference set is first scaled up to a one-rep max and then down
                            // to this set's reps, keeping the original set's unit. For example, a
                            // reference of 80 for 5 reps and a target of 8 reps give 80 × 1.1667 /
                            // 1.2667 ≈ 73.68, which rounds to 73.5.
                            val weight = Weight(roundedWeight, weightUnit)
                            newSetList.add(StrengthSet(reps, weight, SetType.REPS, set.restAfterSet))
                        } catch (e: IndexOutOfBoundsException) {
                            newSetList.add(set)
                        }
                    }
                    // The activity inside the info is changed in place, and the same info object
                    // is then returned.
                    activity.sets = newSetList.toList()
                }
                return activityInfo
            }
        }
    }

    /**
     * Lets a step that emits an Int result continue with a given info; the Int is ignored.
     */
    inner class ReturnActivityInfo(private val activityInfo: ActivityInfo) : Func1<Int, ActivityInfo> {
        override fun call(t: Int?): ActivityInfo = activityInfo
    }
}
