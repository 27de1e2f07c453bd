package coach.credit

import android.view.View
import velrato.android.virtuagym.presentation.screen.coach.credit.view.ClubMemberCreditDetailActivity

class ClubMemberCreditClickListener(val activity: ClubMemberCreditDetailActivity, val variant: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Variant 0 increases the credit amount, variant 1 decreases it.
        when (variant) {
            // Each click changes the amount by exactly one, with no bound checked here, then
            // notifies the presenter.
            0 -> {
                val presenter = activity.presenter
                presenter.creditAmount++
                presenter.onCreditAmountChanged()
            }
            1 -> {
                val presenter = activity.presenter
                presenter.creditAmount--
                presenter.onCreditAmountChanged()
            }
            else -> activity.presenter.showRemoveCreditDialog()
        }
    }
}
