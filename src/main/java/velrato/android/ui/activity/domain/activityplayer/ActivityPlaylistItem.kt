/*
 * Base playlist entry that wraps one activity's info with a done flag and compares entries by the
 * activity's local id.
 */
package velrato.android.ui.activity.domain.activityplayer

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo

open class ActivityPlaylistItem(
        var activityInfo: ActivityInfo
) {
    open var done: Boolean = false

    fun isSameActivity(item: ActivityPlaylistItem): Boolean {
        return activityInfo.activity!!.localId == item.activityInfo.activity!!.localId
    }
}
