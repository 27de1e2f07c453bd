/*
 * Models one body measurement, such as a height or weight entry, with its value, unit and day. The
 * full constructor rebuilds a stored or downloaded measurement with its ids and flags. The short
 * one makes a new local entry that has no ids yet and is not deleted.
 */
package velrato.android.common.domain.model.bodymetric

import velrato.android.common.data.unit.Timestamp

class BodyMetric {

    var localId: Long? = null
    var remoteId: Long? = null
    var userId = 0L
    val type: String
    val value: Float
    var timestamp: Timestamp
    val unit: String
    val modified: Timestamp
    val deleted: Boolean
    val manual: Boolean

    constructor(
        localId: Long?,
        remoteId: Long?,
        userId: Long,
        type: String,
        value: Float,
        timestamp: Timestamp,
        unit: String,
        modified: Timestamp,
        deleted: Boolean,
        manual: Boolean
    ) {
        // Ids of zero or below count as absent, so localId 0 becomes null while 7 stays 7.
        this.localId = if (localId != null && localId > 0) localId else null
        this.remoteId = if (remoteId != null && remoteId > 0) remoteId else null
        this.userId = userId
        this.type = type
        this.value = value
        // Both constructors keep timestamp.noon() rather than the raw time given.
        this.timestamp = timestamp.noon()
        this.unit = unit
        this.modified = modified
        this.deleted = deleted
        this.manual = manual
    }

    constructor(userId: Long, type: String, value: Float, timestamp: Timestamp, unit: String, manual: Boolean) {
        this.userId = userId
        this.type = type
        this.value = value
        this.timestamp = timestamp.noon()
        this.unit = unit
        // Only the measurement time goes through noon(); modified keeps the raw time passed in.
        this.modified = timestamp
        this.deleted = false
        this.manual = manual
    }

    /**
     * A value of 0 or a timestamp at or before the epoch makes the entry invalid.
     */
    fun isValid(): Boolean {
        return value > 0 && timestamp.timeInMillis > 0
    }
}
