/*
 * Shows a single-choice list of female and male, checks selectedGender in advance, and reports the
 * chosen Gender to a GenderSelectedListener. The items, title and listener are set in init. The
 * check is applied in setupContent after the superclass content is set up.
 */
package velrato.android.common.presentation.widget.dialog.gender

import android.content.Context
import velrato.android.common.data.Gender
import velrato.android.common.presentation.widget.dialog.base.RadioGroupDialog
import velrato.android.virtuagym.pro.sportgooi.R

class GenderDialog(
    context: Context,
    val selectedGender: Gender,
    listener: GenderSelectedListener
) : RadioGroupDialog(context), RadioGroupDialog.Listener {

    val genderSelectedListener = listener

    /**
     * This order drives both the item labels and the position lookup in onItemSelected: position 0
     * is FEMALE and position 1 is MALE.
     */
    val genders = listOf(Gender.FEMALE, Gender.MALE)

    init {
        setListener(this)
        items = genders.map { getContext().getString(it.nameResId) }
        setTitle(R.string.gender)
    }

    override fun setupContent() {
        super.setupContent()
        // If selectedGender is not in genders, indexOf returns -1.
        setCheckedItem(genders.indexOf(selectedGender))
    }

    override fun onItemSelected(position: Int) {
        genderSelectedListener.onGenderSelected(genders[position])
    }

    interface GenderSelectedListener {
        fun onGenderSelected(gender: Gender)
    }
}
