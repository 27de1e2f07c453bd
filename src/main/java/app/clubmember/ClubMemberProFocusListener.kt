/*
 * Opens the presenter's start or end date picker when a date field gains focus; losing focus does
 * nothing.
 */
package app.clubmember

import android.view.View
import velrato.android.virtuagym.presentation.screen.coach.client.pro.view.ClubMemberProDetailActivity

// The index selects which field's focus this listener reacts to.
class ClubMemberProFocusListener(val activity: ClubMemberProDetailActivity, val index: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Index 0 means the start date field, and every other index falls back to the end date.
        when (index) {
            0 -> {
                if (hasFocus) {
                    activity.presenter.showStartDatePicker()
                }
            }
            else -> {
                if (hasFocus) {
                    activity.presenter.showEndDatePicker()
                }
            }
        }
    }
}
