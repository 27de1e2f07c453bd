package app.clubmember

import android.view.View
import velrato.android.common.presentation.widget.switchcompat.BrandAwareSwitch
import velrato.android.virtuagym.presentation.screen.coach.client.pro.view.ClubMemberProDetailActivity
import velrato.android.virtuagym.pro.sportgooi.R

// The index selects which click action this listener performs.
class ClubMemberProClickListener(val activity: ClubMemberProDetailActivity, val index: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            // Index 0 opens the start field, 3 or higher opens the end field.
            0 -> activity.presenter.showStartDatePicker()
            // Clicking the row flips the switch, reading its current state and writing the
            // opposite.
            1 -> activity.findViewById<BrandAwareSwitch>(R.id.pro_switch).isChecked = !activity.findViewById<BrandAwareSwitch>(R.id.pro_switch).isChecked
            // The clear button passes null, which removes the chosen end date.
            2 -> activity.presenter.setProEnd(null)
            else -> activity.presenter.showEndDatePicker()
        }
    }
}
