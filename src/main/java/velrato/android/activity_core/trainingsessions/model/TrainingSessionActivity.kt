/*
 * Ties an entry, identified by its guid, to an activity instance through optional local and remote
 * ids; either id may be null.
 */
package velrato.android.activity_core.trainingsessions.model

class TrainingSessionActivity(
        var guid: String,
        var activityInstanceLocalId: Long?,
        var activityInstanceRemoteId: Long?) {


    /**
     * Two entries are equal only when the guid and both ids match, with null matching only null.
     */
    override fun equals(other: Any?) : Boolean {
        return when {
            this === other -> true
            other !is TrainingSessionActivity -> false
            guid != other.guid -> false
            activityInstanceLocalId != other.activityInstanceLocalId -> false
            activityInstanceRemoteId != other.activityInstanceRemoteId -> false
            else -> true
        }
    }

    /**
     * Null ids add 0, matching equals.
     */
    override fun hashCode(): Int {
        var result = guid.hashCode()
        result = 31 * result + (activityInstanceLocalId?.hashCode() ?: 0)
        result = 31 * result + (activityInstanceRemoteId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TrainingSessionActivity(guid=$guid, activityInstanceLocalId=$activityInstanceLocalId, activityInstanceRemoteId=$activityInstanceRemoteId)"
    }


}
