/*
 * Forwards a click on one cardio field to the matching callback of the view's listener, chosen by
 * the field index given at construction.
 */
package app.activitydetail.views

import android.view.View

import velrato.android.ui.activity.presentation.screen.activity.detail.view.CardioDataCollectionView

class CardioDataClickListener constructor(
    val cardioView: CardioDataCollectionView,
    // Selects which listener callback a click forwards to
    val field: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // With no listener set, the click does nothing; any index above 2 maps to rest.
        when (field) {
            0 -> cardioView.listener?.onDurationClick()
            1 -> cardioView.listener?.onSpeedClick()
            2 -> cardioView.listener?.onDistanceClick()
            else -> cardioView.listener?.onRestClick()
        }
    }
}
