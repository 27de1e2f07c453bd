/*
 * Runs a deferred bind of editable activity data into one of the detail screen's two collection
 * views, with a closure built from the screen as the update callback. The type field picks
 * strength or cardio. Nothing happens until run is called, so the caller decides when the bind
 * takes place.
 */
package app.activitydetail.actions

import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.ui.activity.presentation.screen.activity.detail.view.CardioDataCollectionView
import velrato.android.ui.activity.presentation.screen.activity.detail.view.StrengthSetCollectionView
import velrato.android.virtuagym.presentation.screen.activity.detail.view.ActivityDetailActivity
import velrato.android.virtuagym.presentation.screen.activity.detail.view.ActivityDetailActivityUpdateCardioDataClosure1x1
import velrato.android.virtuagym.presentation.screen.activity.detail.view.ActivityDetailActivityUpdateStrengthDataClosure1x1
import velrato.android.virtuagym.pro.sportgooi.R

class ActivityDataUpdateRunnable(
    val activity: ActivityDetailActivity,
    val data: ActivityEditableData,
    // 0 binds strength data, anything else cardio data
    val type: Int
) : Runnable {

    /**
     * The view is looked up by id on each run, so the screen's current layout must contain the
     * view for the chosen type.
     */
    override fun run() {
        when (type) {
            0 -> {
                activity.findViewById<StrengthSetCollectionView>(R.id.strength_data_collection)
                    .bindData(data, ActivityDetailActivityUpdateStrengthDataClosure1x1(activity))
            }
            else -> {
                // Any type other than 0, for example 1 or -1, lands here and binds the cardio
                // view.
                activity.findViewById<CardioDataCollectionView>(R.id.cardio_data_collection)
                    .bindData(data, ActivityDetailActivityUpdateCardioDataClosure1x1(activity))
            }
        }
    }

}
