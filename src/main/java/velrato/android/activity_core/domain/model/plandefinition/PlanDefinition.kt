/*
 * Holds a workout plan as a mutable data class whose equals and hashCode cover all 25 constructor
 * fields, so two plans match only if every field is the same, including modified and dirty.
 * Calling setDayNames or markModified stamps modified with the current time and sets dirty, while
 * plain property writes do neither. The @set:JvmName on dayNames renames the generated setter so
 * it does not clash on the JVM with the hand-written setDayNames.
 */
package velrato.android.activity_core.domain.model.plandefinition

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.goal.Goal

/**
 * equals and hashCode are written out so dayNames takes part, along with every other
 * field.
 */
@SuppressWarnings("TooManyFunctions")
data class PlanDefinition(
    var localId: Long?,
    val remoteId: Long?,
    var name: String,
    var modified: Timestamp,
    val order: Long,
    var thumbnail: String?,
    var description: String,
    var difficulty: Difficulty,
    var duration: Long,
    var goal: Goal,
    var privacy: Privacy,
    var equipment: String?,
    var equipmentKeys: List<String>?,
    @set:JvmName("assignDayNames") var dayNames: List<String>,
    val repeat: Int,
    val proOnly: Boolean,
    var daysPerWeek: Int,
    val isCustom: Boolean,
    val isPublic: Boolean,
    var isMine: Boolean,
    val isCircuitTraining: Boolean,
    val clubId: Long?,
    var deleted: Boolean,
    var dirty: Boolean,
    var daysWithActivities: List<List<Activity>>
) {

    /**
     * Unlike a direct assignment to dayNames, this also stamps the change and marks the plan
     * dirty.
     */
    fun setDayNames(names : List<String>) {
        dayNames = names
        markModified()
    }

    /**
     * Sets modified to now and dirty to true, whatever their previous values.
     */
    fun markModified() {
        modified = Timestamp.Factory.now()
        dirty = true
    }

    /**
     * Compares the fields in declaration order and stops at the first difference. Lists compare
     * element by element, so daysWithActivities compares each inner list using Activity's own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlanDefinition) return false

        if (localId != other.localId) return false
        if (remoteId != other.remoteId) return false
        if (name != other.name) return false
        // A plan re-stamped by markModified differs here from a copy taken earlier, even when
        // nothing else has changed.
        if (modified != other.modified) return false
        if (order != other.order) return false
        if (thumbnail != other.thumbnail) return false
        if (description != other.description) return false
        if (difficulty != other.difficulty) return false
        if (duration != other.duration) return false
        if (goal != other.goal) return false
        if (privacy != other.privacy) return false
        if (equipment != other.equipment) return false
        if (equipmentKeys != other.equipmentKeys) return false
        if (dayNames != other.dayNames) return false
        if (repeat != other.repeat) return false
        if (proOnly != other.proOnly) return false
        if (daysPerWeek != other.daysPerWeek) return false
        if (isCustom != other.isCustom) return false
        if (isPublic != other.isPublic) return false
        if (isMine != other.isMine) return false
        if (isCircuitTraining != other.isCircuitTraining) return false
        if (clubId != other.clubId) return false
        if (deleted != other.deleted) return false
        if (dirty != other.dirty) return false
        if (daysWithActivities != other.daysWithActivities) return false

        return true
    }

    /**
     * Folds the same 25 fields in the same order as equals, using multiplier 31 and starting from
     * localId's hash or 0, so equal plans get equal hashes.
     */
    override fun hashCode(): Int {
        var result = localId?.hashCode() ?: 0
        result = 31 * result + (remoteId?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + modified.hashCode()
        // Long fields fold their high 32 bits into the low ones. For example, order 1 gives 1, and
        // order 4294967296 (2^32) also gives 1.
        result = 31 * result + (order xor (order ushr 32)).toInt()
        result = 31 * result + (thumbnail?.hashCode() ?: 0)
        result = 31 * result + description.hashCode()
        result = 31 * result + difficulty.hashCode()
        result = 31 * result + (duration xor (duration ushr 32)).toInt()
        result = 31 * result + goal.hashCode()
        result = 31 * result + privacy.hashCode()
        result = 31 * result + (equipment?.hashCode() ?: 0)
        result = 31 * result + (equipmentKeys?.hashCode() ?: 0)
        result = 31 * result + dayNames.hashCode()
        result = 31 * result + repeat
        // Each boolean counts as 1 when true and 0 when false.
        result = 31 * result + (if (proOnly) 1 else 0)
        result = 31 * result + daysPerWeek
        result = 31 * result + (if (isCustom) 1 else 0)
        result = 31 * result + (if (isPublic) 1 else 0)
        result = 31 * result + (if (isMine) 1 else 0)
        result = 31 * result + (if (isCircuitTraining) 1 else 0)
        result = 31 * result + (clubId?.hashCode() ?: 0)
        result = 31 * result + (if (deleted) 1 else 0)
        result = 31 * result + (if (dirty) 1 else 0)
        // Most fields are var, so the hash changes whenever the plan is edited. A plan stored as a
        // hash key must not be edited while it is stored.
        result = 31 * result + daysWithActivities.hashCode()
        return result
    }
}
