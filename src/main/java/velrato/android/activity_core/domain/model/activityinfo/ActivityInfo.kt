/*
 * Pairs an optional activity with its definition and answers questions needing both: rest after a
 * set, whether heart rate came from an external origin, and whether the activity is counted by
 * repetitions. Equality and hashing use only the activity's local id. getSetDuration and
 * hasExternalHeartRate dereference activity with !!, so they throw when it is null.
 */
package velrato.android.activity_core.domain.model.activityinfo

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.ExternalOrigin
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import java.io.Serializable

class ActivityInfo(activityOrNull: Activity?, val definition: ActivityDefinition) :
    Serializable {

    val activity: Activity? = activityOrNull

    var defaultDuration = 4000

    /** An info is read as (activity, definition), e.g. `val (activity, definition) = info`. */
    operator fun component1(): Activity? = activity

    operator fun component2(): ActivityDefinition = definition

    fun getSetDuration(position: Int?): Int {
        val sets = activity!!.sets
        // A null position throws NullPointerException.
        val index = position!!

        // First attempt to use set duration
        return if (index >= 0 && index < sets.size) {
            sets[index].restAfterSet
        } else {
            // If that fails, use rest period or 30 seconds as constant set duration
            if (definition.hasRestAfterSet(index)) definition.getRestAfterSet(index) else 30
        }
    }

    fun hasExternalHeartRate(): Boolean {
        var hasExternalHeartRate = false
        // Activities without an external origin return false without further checks.
        val activitySupportsHeartRate = activity!!.hasExternalOrigin
        if (activitySupportsHeartRate) {
            val isHeartRateMeasureUnit = ExternalOrigin.NEO_HEALTH_PULSE == activity.externalOrigin ||
                    ExternalOrigin.NEO_HEALTH_GO == activity.externalOrigin

            val isHeartRateActivity = "heart_rate" == activity.externalActivityId

            // True only when the origin is one of the two NEO_HEALTH values and the external
            // activity id equals heart_rate.
            hasExternalHeartRate = isHeartRateMeasureUnit && isHeartRateActivity
        }
        return hasExternalHeartRate
    }

    /**
     * True only for strength definitions with a video whose activity's set type is REPS; a null
     * activity or set type gives false.
     */
    val isRepBased: Boolean
        get() = definition.isStrength() && activity?.setType?.equals(SetType.REPS) == true && definition.hasVideo()

    override fun equals(other: Any?): Boolean {
        return try {
            // Any failure, such as a null or non-ActivityInfo other or a null activity on either
            // side, is caught and gives false; two activities both with a null localId compare
            // equal.
            val otherActivityInfo = other as ActivityInfo?
            otherActivityInfo!!.activity!!.localId == this.activity!!.localId
        } catch (e: Exception) {
            false
        }
    }

    override fun hashCode(): Int {
        // This hash comes from the activity's local id, matching equals.
        return activity?.localId?.hashCode() ?: 0
    }
}
