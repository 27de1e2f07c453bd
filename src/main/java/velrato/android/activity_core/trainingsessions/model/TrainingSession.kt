/*
 * Holds one training session together with its sync bookkeeping. Each state change, whether
 * completing an overdue session or deleting it, goes through markUpdated, which refreshes
 * timestampUpdated and sets dirty so the session is picked up as changed. equals and hashCode
 * cover every field, including dirty and the timestamps, so two copies that differ only in sync
 * state are unequal.
 */
package velrato.android.activity_core.trainingsessions.model

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.movetolibrary.SyncableObject
import java.util.Date

class TrainingSession(
        val guid: String,
        var userId: Int,
        var performDate: Date,
        var dirty: Boolean,
        val timestampCreated: Timestamp,
        var timestampUpdated: Timestamp,
        var timestampDeleted: Timestamp?,
        var timestampCompleted: Timestamp?,
        var trainingSessionActivities: List<TrainingSessionActivity>?,
        var activityInstances: List<Activity>?) : SyncableObject() {

    /**
     * Null timestampCompleted or zero millis both count as not completed.
     */
    fun isCompleted() = (timestampCompleted?.timeInMillis ?: 0L) > 0L

    fun completeIfOverdue(): Boolean {
        // Compares against the end of today, so a session dated anywhere today also qualifies:
        // 10:00 today is before 23:59 today, so it gets completed. Returns true only when the
        // session was changed.
        if (performDate.before(Timestamp.Factory.now().endOfDay().toDate())) {
            timestampCompleted = Timestamp.Factory.now()
            markUpdated()
            return true
        }
        return false
    }

    /**
     * Soft delete: the record stays and gets a deletion timestamp. Both lists are emptied and the
     * session is flagged dirty so the deletion can be synced.
     */
    fun delete() {
        timestampDeleted = Timestamp.Factory.now()
        trainingSessionActivities = ArrayList()
        activityInstances = ArrayList()
        markUpdated()
    }

    /**
     * Called by completeIfOverdue and delete after every change.
     */
    fun markUpdated() {
        timestampUpdated = Timestamp.Factory.now()
        dirty = true
    }

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is TrainingSession -> false
        guid != other.guid -> false
        userId != other.userId -> false
        performDate != other.performDate -> false
        dirty != other.dirty -> false
        timestampCreated != other.timestampCreated -> false
        timestampUpdated != other.timestampUpdated -> false
        timestampDeleted != other.timestampDeleted -> false
        timestampCompleted != other.timestampCompleted -> false
        trainingSessionActivities != other.trainingSessionActivities -> false
        activityInstances != other.activityInstances -> false
        else -> true
    }

    /**
     * Mixes the same fields that equals compares, so equal sessions hash alike; null optional
     * fields contribute 0.
     */
    override fun hashCode(): Int {
        var result = guid.hashCode()
        result = 31 * result + userId
        result = 31 * result + performDate.hashCode()
        result = 31 * result + (if (dirty) 1 else 0)
        result = 31 * result + timestampCreated.hashCode()
        result = 31 * result + timestampUpdated.hashCode()
        result = 31 * result + (timestampDeleted?.hashCode() ?: 0)
        result = 31 * result + (timestampCompleted?.hashCode() ?: 0)
        result = 31 * result + (trainingSessionActivities?.hashCode() ?: 0)
        result = 31 * result + (activityInstances?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "TrainingSession(guid=$guid, userId=$userId, performDate=$performDate, " +
            "dirty=$dirty, timestampCreated=$timestampCreated, timestampUpdated=$timestampUpdated, " +
            "timestampDeleted=$timestampDeleted, timestampCompleted=$timestampCompleted, " +
            "trainingSessionActivities=$trainingSessionActivities, activityInstances=$activityInstances)"

    class Factory
}
