/*
 * Forwards a click to the item view's listener with its product: branch 0 as a card click, any
 * other branch as a close click.
 */
package coachproduct

import android.view.View
import velrato.android.virtuagym.presentation.widget.coachproduct.CoachProductItemView

public class CoachProductClickListener(
    public val itemView: CoachProductItemView,
    public val branch: Int
) : View.OnClickListener {
    override fun onClick(it: View) {
        when (branch) {
            0 -> itemView.listener!!.onCardClicked(itemView.product)
            else -> itemView.listener!!.onCloseClicked(itemView.product)
        }
    }
}
