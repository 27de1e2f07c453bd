/*
 * Item animator for the diary day list that shows added rows at once and uses change payloads to
 * tell holders about selection and action-mode changes. recordPreLayoutInformation wraps the first
 * payload of a changed row in an ActivityDiaryDayItemChangeInfo. animateChange later reads that
 * action and calls the matching holder hook before the default change animation runs. For this
 * path to work, the first payload of the change notification must be a ChangeAction.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.widget.recyclerview.selectable.SelectableViewHolder
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.ActivityDiaryDayItemChangeInfo

class ActivityDiaryDayItemAnimator() : DefaultItemAnimator() {
    /**
     * Marking the add finished straight away and returning false makes new rows appear without a
     * fade-in and tells RecyclerView there is nothing pending to run.
     */
    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        dispatchAddFinished(holder)
        return false
    }

    override fun animateChange(oldHolder: RecyclerView.ViewHolder, newHolder: RecyclerView.ViewHolder, preInfo: ItemHolderInfo, postInfo: ItemHolderInfo): Boolean {
        if (preInfo is ActivityDiaryDayItemChangeInfo) {
            when (preInfo.action) {
                ActivityDiaryDayItemChangeInfo.ChangeAction.SELECTION_CHANGED -> {
                    if (newHolder is SelectableViewHolder) {
                        newHolder.onSelectionChanged()
                    }
                }
                ActivityDiaryDayItemChangeInfo.ChangeAction.ENTER_ACTION_MODE_SELECT -> {
                    if (newHolder is ActivityActionModeViewHolder) {
                        newHolder.onActionModeEntered()
                    }
                }
                // Reorder mode and select mode call the same entry hook, so the holder is not told
                // which mode started.
                ActivityDiaryDayItemChangeInfo.ChangeAction.ENTER_ACTION_MODE_REORDER -> {
                    if (newHolder is ActivityActionModeViewHolder) {
                        newHolder.onActionModeEntered()
                    }
                }
                ActivityDiaryDayItemChangeInfo.ChangeAction.EXIT_ACTION_MODE -> {
                    if (newHolder is ActivityActionModeViewHolder) {
                        newHolder.onActionModeExited()
                    }
                }
                null -> {}
            }
        }
        // The default change animation still runs after the holder hook.
        return super.animateChange(oldHolder, newHolder, preInfo, postInfo)
    }

    override fun recordPreLayoutInformation(state: RecyclerView.State, viewHolder: RecyclerView.ViewHolder, changeFlags: Int, payloads: List<Any>): ItemHolderInfo {
        // Only a pure change with at least one payload gets the custom info; extra payloads are
        // ignored, and a first payload that is not a ChangeAction makes the cast throw.
        if (changeFlags == FLAG_CHANGED && payloads.isNotEmpty()) {
            return ActivityDiaryDayItemChangeInfo(payloads[0] as ActivityDiaryDayItemChangeInfo.ChangeAction).apply {
                // Copying the holder's bounds keeps the position data the base animator needs for
                // its own change animation.
                setFrom(viewHolder)
            }
        } else {
            return super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads)
        }
    }
}
