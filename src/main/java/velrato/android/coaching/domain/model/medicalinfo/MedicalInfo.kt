/*
 * Models one medical information entry for a member, with a dirty flag that marks changes not yet
 * synced. The constructor normalizes its inputs: non-positive ids and zero-millisecond timestamps
 * become null, so 0 and null are treated alike.
 */
package velrato.android.coaching.domain.model.medicalinfo

import velrato.android.common.data.unit.Timestamp

class MedicalInfo(localId: Long?, guid: String?, localMemberId: Long?, remoteMemberId: Long?,
        clubId: Long, type: String, value: String, timestampCreated: Timestamp?,
        timestampEdit: Timestamp?, timestampEndDate: Timestamp?, isDeleted: Boolean, dirty: Boolean) {

    val localId: Long?
    val guid: String?
    val localMemberId: Long?
    var remoteMemberId: Long?
    val clubId: Long
    val type: String
    val deleted: Boolean
    val timestampCreated: Timestamp?
    var timestampEdit: Timestamp?
    val timestampEndDate: Timestamp?
    var value: String = ""
        private set

    /** True if this MedicalInfo has changes that were not yet synced with the network. */
    var dirty: Boolean = false

    init {
        this.localId = validId(localId)
        this.guid = guid
        this.localMemberId = validId(localMemberId)
        this.remoteMemberId = validId(remoteMemberId)
        this.clubId = clubId
        this.type = type
        // setValue stamps a new edit time and sets dirty, but the assignments below overwrite both
        // with the constructor arguments. This call must therefore stay before them, or every
        // constructed entry would look freshly edited.
        setValue(value)
        this.timestampCreated = validTimestamp(timestampCreated)
        this.timestampEdit = validTimestamp(timestampEdit)
        this.timestampEndDate = validTimestamp(timestampEndDate)
        this.deleted = isDeleted
        this.dirty = dirty
    }

    fun validId(id: Long?): Long? {
        return if (id == null || id <= 0) null else id
    }

    fun validTimestamp(timestamp: Timestamp?): Timestamp? {
        return if (timestamp == null || timestamp.timeInMillis == 0L) null else timestamp
    }

    /**
     * After construction this is the only path that changes value, and each call records an edit
     * by setting timestampEdit to now and flagging the entry as dirty.
     */
    fun setValue(value: String) {
        this.value = value
        // Set the edit timestamp and mark as dirty.
        timestampEdit = Timestamp.Factory.now()
        dirty = true
    }
}
