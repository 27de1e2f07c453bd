/*
 * Holds one member note with local and remote ids for both the note and its member. Each of those
 * four ids passes through sanitizeId when the note is built, and updateRemoteMemberId applies the
 * same rule when the id changes later.
 */
package velrato.android.coaching.domain.model.note

import velrato.android.common.data.unit.Timestamp

class MemberNote(
    localId: Long?,
    remoteId: Long?,
    localMemberId: Long?,
    remoteMemberId: Long?,
    val clubId: Long,
    val timestamp: Timestamp,
    var noteText: String,
    var memberNoteType: String,
    val fromUserAvatar: String?,
    val fromUserName: String,
    val fromUserId: Long?,
    var timestampModified: Timestamp,
    val isDeleted: Boolean,
    var isDirty: Boolean
) {

    /**
     * Property initialisers run sanitizeId on the constructor values, so a localId of 0 or -5 is
     * stored as null while 12 stays 12.
     */
    var localId: Long? = sanitizeId(localId)
    var remoteId: Long? = sanitizeId(remoteId)
    var localMemberId: Long? = sanitizeId(localMemberId)
    var remoteMemberId: Long? = sanitizeId(remoteMemberId)

    // Non-positive ids are treated as absent.
    fun sanitizeId(id: Long?): Long? {
        return if (id == null || id <= 0) null else id
    }

    fun updateRemoteMemberId(memberId: Long?) {
        remoteMemberId = sanitizeId(memberId)
    }
}
