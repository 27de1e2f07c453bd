/*
 * Performs one of five UI tasks on the training details activity, chosen by the integer given at
 * construction: 0 restores the default state, 1 shows a Bluetooth out-of-range confirmation, 2
 * collapses the app bar and scrolls to the list's end, 3 renotifies every adapter item of a
 * selection change, and any other value shows the back arrow and hides the heart-rate views.
 * Because it touches views and the adapter, it has to run on the main thread.
 */
package app.diary.trainingdetails

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.features.heartrate.presentation.widget.heartratebox.HeartRateBoxView
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.ActivityDiaryDayItemChangeInfo
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity
import velrato.android.virtuagym.presentation.widget.appbar.AppBarRatioLayout
import velrato.android.virtuagym.pro.sportgooi.R

class TrainingDetailsRunnable(private val activity: TrainingDetailsActivity, private val action: Int) : Runnable {

    override fun run() {
        when (this.action) {
            0 -> {
                activity.restoreDefaultState()
            }
            1 -> {
                val errorMessage = activity.getString(R.string.bluetooth_device_not_in_range)
                activity.showConfirmation(errorMessage)
            }
            2 -> {
                val layoutManager = activity.findViewById<RecyclerView>(R.id.list).layoutManager as LinearLayoutManager
                // This gives -1 when no row is fully visible, which is below any valid last index
                // and so still triggers the scroll.
                val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                // With an empty adapter this is -1, and -1 < -1 is false, so nothing scrolls; with
                // 10 items and row 6 the last fully visible, 6 < 9 scrolls.
                val lastItemPosition = activity.adapter.itemCount - 1

                // Only scroll when the end of the list is not yet fully visible
                if (lastVisibleItemPosition < lastItemPosition) {
                    activity.findViewById<AppBarRatioLayout>(R.id.appbar).setExpanded(false, true)

                    val recyclerView = activity.findViewById<RecyclerView>(R.id.list)
                    UIExtensionsUtils.smoothScrollToBottomOfList(recyclerView, 4.0f)
                }
            }
            3 -> {
                activity.adapter.items.forEach {
                    // The SELECTION_CHANGED payload reaches onBindViewHolder, so a row can update
                    // just its selection look instead of being fully rebound.
                    activity.adapter.notifyItemChanged(activity.adapter.items.indexOf(it), ActivityDiaryDayItemChangeInfo.ChangeAction.SELECTION_CHANGED)
                }
            }
            else -> {
                activity.displayBackArrow(activity.findViewById<Toolbar>(R.id.toolbar))
                UIExtensionsUtils.hide(activity.findViewById(R.id.list_header_heart_rate_button_bottom_spacer) as View)
                UIExtensionsUtils.hide(activity.findViewById(R.id.heart_rate_box) as HeartRateBoxView)
            }
        }
    }
}
