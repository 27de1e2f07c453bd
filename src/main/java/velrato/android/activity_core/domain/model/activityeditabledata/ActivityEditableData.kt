package velrato.android.activity_core.domain.model.activityeditabledata

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activity.set.StrengthSet
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.activitydefinition.Type
import velrato.android.common.data.unit.Distance
import velrato.android.common.data.unit.Energy
import velrato.android.common.data.unit.EnergyUnit
import velrato.android.common.data.unit.Velocity
import velrato.android.common.domain.conversion.Duration
import java.io.Serializable

/**
 * The values of an activity that the user edits in the activity flow (detail, editor, player and
 * training details). It starts as a copy of the stored [activity]; the edits are written back to
 * the activity only when they are saved, so the screens can drop them.
 */
data class ActivityEditableData(
    val flowConfig: ActivityFlowConfig,
    val activity: Activity,
    val definition: DefinitionInfo,
    val sets: MutableList<StrengthSet>,
    var setType: SetType,
    var duration: Duration,
    var distance: Distance,
    var speed: Velocity,
    var kcal: Energy?,
    var restPeriodAfterExercise: Int?,
    var personalNote: String?,
    var workoutNote: String?,
    var isDone: Boolean
) : Serializable {

    /** Weights can be entered when the definition uses weights and the flow allows them. */
    val isWeightEditable: Boolean
        get() = definition.usesWeights && flowConfig.allowsWeights

    /** The weight column of the set rows is shown for weighted activities. */
    val showWeightInput: Boolean
        get() = isWeightEditable

    /** The sets as a whole, for the questions asked about all of them. */
    val setInfo: SetInfo
        get() = SetInfo(sets)

    /** Sets are measured in seconds instead of repetitions. */
    fun isTimeBased(): Boolean = setType == SetType.SECONDS

    fun isStrength(): Boolean = definition.type == Type.STRENGTH

    fun isCardio(): Boolean = definition.type == Type.CARDIO

    /** True when there is at least one set and every set carries a weight above zero. */
    fun allSetsWeighted(): Boolean = setInfo.allSetsWeighted()

    class SetInfo(val sets: List<StrengthSet>) : Serializable {
        fun allSetsWeighted(): Boolean = sets.isNotEmpty() && sets.all { it.weight.value > 0 }
    }

    /**
     * What the activity flow needs to know of the activity's definition.
     */
    data class DefinitionInfo(
        val remoteId: Long,
        val name: String,
        val type: Type,
        val setType: SetType,
        val usesWeights: Boolean,
        val hasDistance: Boolean,
        val readOnly: Boolean,
        val clubId: Long?,
        val restPeriodAfterExercise: Int,
        /** The metabolic equivalent of the activity, for the calories. */
        val universalMet: Float
    ) : Serializable {

        /** Definitions are stored under their remote id, so that is the id used locally as well. */
        val id: Long get() = remoteId
        val localId: Long get() = remoteId

        /** Definitions made by a club (custom activities) carry its id; platform ones have none. */
        val userId: Long get() = clubId ?: 0L

        val isDurationBased: Boolean get() = type == Type.CARDIO
        val hasWeights: Boolean get() = type == Type.STRENGTH && usesWeights
        val hasDistanceAndSpeed: Boolean get() = type == Type.CARDIO && hasDistance

        fun isTypeCardio(): Boolean = type == Type.CARDIO
        fun isTypeStrength(): Boolean = type == Type.STRENGTH
        fun isTimeBased(): Boolean = setType == SetType.SECONDS

        /**
         * Whether the values of the activity may be edited in detail: activities of read only
         * definitions (their values come from outside the app) are only shown.
         */
        fun hasExternalHeartRate(): Boolean = !readOnly

        companion object {
            @JvmStatic
            fun fromDefinition(definition: ActivityDefinition): DefinitionInfo = DefinitionInfo(
                remoteId = definition.remoteId,
                name = definition.name,
                type = definition.type,
                setType = definition.setType,
                usesWeights = definition.usesWeights,
                hasDistance = definition.hasDistance,
                readOnly = definition.readOnly,
                clubId = definition.clubId,
                restPeriodAfterExercise = definition.restPeriodAfterExercise,
                universalMet = definition.met
            )
        }
    }

    companion object {
        /**
         * Copies the editable values of [activity]; the sets are copied one by one so editing them
         * leaves the activity untouched.
         */
        @JvmStatic
        fun create(flowConfig: ActivityFlowConfig, activity: Activity, definition: DefinitionInfo): ActivityEditableData =
            ActivityEditableData(
                flowConfig = flowConfig,
                activity = activity,
                definition = definition,
                sets = activity.sets.map { it.copy() }.toMutableList(),
                setType = activity.setType,
                duration = Duration(activity.duration.totalSeconds.toLong(), java.util.concurrent.TimeUnit.SECONDS),
                distance = activity.distance,
                speed = activity.speed,
                kcal = Energy(activity.kcal, EnergyUnit.KCAL),
                restPeriodAfterExercise = activity.restPeriodAfterExercise ?: definition.restPeriodAfterExercise,
                personalNote = activity.personalNote,
                workoutNote = activity.workoutNote,
                isDone = activity.isDone
            )
    }
}
