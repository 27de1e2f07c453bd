/*
 * Holds one activity with its local and remote ids, plan links, strength sets, notes and sync
 * flags. The update and mark methods change a field and then call markModified, which stamps
 * modified with the current time and sets dirty. Writing the var properties directly skips both of
 * those steps. The has- flags are derived from the notes, the external origin and the sets.
 */
package velrato.android.activity_core.domain.model.activity

import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activity.set.StrengthSet
import velrato.android.common.data.unit.Distance
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.Velocity
import velrato.android.common.domain.conversion.Duration
import velrato.android.logging.Logger
import java.io.Serializable

data class Activity(
    var localId: Long?,
    val remoteId: Long?,
    val definitionRemoteId: Long,
    val userId: Long?,

    var restPeriodAfterExercise: Int?,
    var steps: Int?,
    var duration: Duration,
    var isDone: Boolean,
    var kcal: Int,
    var speed: Velocity,
    var distance: Distance,

    var planInstanceLocalId: Long?,
    var planInstanceRemoteId: Long?,
    var planDefinitionLocalId: Long?,
    val planDefinitionRemoteId: Long?,
    var planDayIndex: Int?,

    var order: Int,
    var plannedFor: Timestamp?,
    var modified: Timestamp,
    var sets: List<StrengthSet>,
    var setType: SetType,
    var workoutNote: String?,
    var personalNote: String?,
    var externalActivityId: String?,
    var externalOrigin: ExternalOrigin?,

    var linkedToNextInOrder: Boolean,
    val clientId: String?,
    val eventId: String?,
    var originalActivityInstanceId: Long?,
    var dirty: Boolean,
    val deleted: Boolean
) : Serializable {

    /**
     * These flags are computed once when the object is built, so later changes to workoutNote,
     * personalNote, externalOrigin or sets leave them unchanged.
     */
    val hasWorkoutNote = !workoutNote.isNullOrEmpty()
    val hasPersonalNote = !personalNote.isNullOrEmpty()
    val hasNotes = hasWorkoutNote || hasPersonalNote
    val hasExternalOrigin = externalOrigin != null

    /**
     * True when at least one set has a weight above 0, and false for an empty list.
     */
    val hasWeightedSet = sets.any { set -> set.weight.value > 0 }

    fun updateDistance(value: Distance) {
        this.distance = value
        this.markModified()
    }

    fun updateDuration(value: Duration) {
        this.duration = value
        this.markModified()
    }

    /**
     * Warning: Changes the type of all the sets.
     */
    fun updateSetType(value: SetType) {
        this.setType = value

        // The set objects are changed in place, so any other holder of the same StrengthSet
        // instances also sees the new type.
        sets.forEach { it.setType = this.setType }

        this.markModified()
    }

    @Suppress("unused")
    fun updateSets(value: List<StrengthSet>) {
        this.sets = value
        this.markModified()
    }

    fun updateSpeed(velocity: Velocity) {
        this.speed = velocity
        this.markModified()
    }

    fun setSteps(steps: Int) {
        this.steps = steps
        this.markModified()
    }

    /**
     * An index outside the list, such as 3 for three sets or any negative index, is recorded
     * through Logger and yields null rather than throwing.
     */
    fun getSet(setIndex: Int): StrengthSet? {
        return try {
            sets[setIndex]
        } catch (e: IndexOutOfBoundsException) {
            Logger.recordThrowable(e)
            null
        }
    }

    fun markDone() {
        this.isDone = true
        this.markModified()
    }

    fun markNotDone() {
        this.isDone = false
        this.markModified()
    }

    fun markModified() {
        this.modified = Timestamp.Factory.now()
        this.dirty = true
    }

    companion object
}
