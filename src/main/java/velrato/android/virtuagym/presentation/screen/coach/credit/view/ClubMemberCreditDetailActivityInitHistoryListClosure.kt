/*
 * Moves the header above the credit history list along with the list's first visible row as the
 * list scrolls.
 */
package velrato.android.virtuagym.presentation.screen.coach.credit.view

import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import velrato.android.virtuagym.pro.sportgooi.R

class ClubMemberCreditDetailActivityInitHistoryListClosure(
    val activity: ClubMemberCreditDetailActivity
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The header's offset is the first row's y minus the list's top padding: with padding 200
        // and y 150, the header moves up by 50; with no rows, nothing changes.
        val offset = recyclerView.getChildAt(0)?.y ?: return
        activity.findViewById<RelativeLayout>(R.id.top_part).translationY = offset - activity.findViewById<RecyclerView>(R.id.list).paddingTop
    }
}
