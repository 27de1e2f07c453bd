/*
 * Click handler for the credit detail screen whose action is fixed by variant at construction: it
 * steps the presenter's credit change up or down by one, or refreshes the date.
 */
package coach.credit

import android.view.View
import velrato.android.virtuagym.presentation.screen.coach.credit.view.ClubMemberCreditDetailActivity

class ClubMemberCreditClickListener(val activity: ClubMemberCreditDetailActivity, val variant: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Variant 0 increases the credit change, variant 1 decreases it; any other variant opens the expiry date.
        when (variant) {
            0 -> {
                val presenter = activity.presenter
                presenter.creditChange++
                presenter.showCreditChange()
            }
            1 -> {
                val presenter = activity.presenter
                // Mirror of variant 0: a click lowers the change by one, e.g. 2 becomes 1, and the
                // value is shown again.
                presenter.creditChange--
                presenter.showCreditChange()
            }
            else -> activity.presenter.refreshDate()
        }
    }
}
