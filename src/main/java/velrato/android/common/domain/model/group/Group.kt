/*
 * Java-serializable group record whose constructor stores a club id of 0 or below as null, so a
 * missing or non-positive club looks the same everywhere. isActiveMember treats a joined group
 * that still has a pending invitation as not active.
 */
package velrato.android.common.domain.model.group

import java.io.Serializable

class Group(val remoteId : Int, val name: String, val description : String?, val language : String?,
            val isJoinable : Boolean, val isAllowedToComment: Boolean, val isAllowedToPost: Boolean, val numberOfMembers : Int,
            val isJoined : Boolean, val isPendingInvitation: Boolean, clubId: Int?, val thumbImageId : String?, val headerImageId: String?) : Serializable {
  var clubId: Int?
    private set

  init {
    if (clubId == null || clubId <= 0) {
      this.clubId = null
    } else {
      this.clubId = clubId
    }
  }

  fun isActiveMember(): Boolean {
    return isJoined && !isPendingInvitation
  }
}
