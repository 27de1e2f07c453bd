/*
 * Refreshes a player page's data-collection view with new editable activity data. Type 0 binds
 * into the strength-set view, and any other type binds into the cardio view. Each bind passes a
 * closure built from the fragment as the change callback.
 */
package activityplayer

import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.ui.activity.presentation.screen.activity.detail.view.CardioDataCollectionView
import velrato.android.ui.activity.presentation.screen.activity.detail.view.StrengthSetCollectionView
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerPageFragment
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerPageFragmentUpdateCardioDataClosure1x1
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerPageFragmentUpdateStrengthDataClosure1x1
import velrato.android.virtuagym.pro.sportgooi.R

class PlayerDataUpdateRunnable(val fragment: ActivityPlayerPageFragment, val editableData: ActivityEditableData, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // If the fragment has no view or the id is not found, the ?. calls skip the bind.
                fragment.view?.findViewById<StrengthSetCollectionView>(R.id.strength_data_collection)?.bindData(editableData, ActivityPlayerPageFragmentUpdateStrengthDataClosure1x1(fragment))
            }
            else -> {
                fragment.view?.findViewById<CardioDataCollectionView>(R.id.cardio_data_collection)?.bindData(editableData, ActivityPlayerPageFragmentUpdateCardioDataClosure1x1(fragment))
            }
        }

    }
}
