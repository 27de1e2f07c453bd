/*
 * Forwards a click in the strength set view to the listener callback chosen by the type given at
 * construction; any type above 1 means add.
 */
package app.activitydetail.views

import android.view.View

import velrato.android.ui.activity.presentation.screen.activity.detail.view.StrengthSetCollectionView

class StrengthSetClickListener(
    val strengthView: StrengthSetCollectionView,
    // Selects which listener callback a click forwards to
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            // The tag is cast to Int, so views wired with type 0 or 1 must carry an integer tag.
            0 -> strengthView.listener?.onRestClick(view.tag as Int)
            1 -> strengthView.listener?.onSetClick(view.tag as Int)
            else -> strengthView.listener?.onAddClick()
        }
    }
}
