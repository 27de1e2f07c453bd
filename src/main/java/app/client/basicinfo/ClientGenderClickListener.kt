/*
 * Handles taps on the client basic-info screen through the fragment's presenter: the fixed type
 * either records a gender and plays that gender's selection animation, or opens the birthday
 * picker.
 */
package app.client.basicinfo

import android.view.View
import velrato.android.common.data.Gender
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.basicinfo.ClientBasicInfoFragment

/**
 * type 0 selects male, type 1 selects female, any other type moves on to the next step.
 */
class ClientGenderClickListener(
    val fragment: ClientBasicInfoFragment,
    val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // The gender is stored on the presenter before the animation call, so the choice
                // is held as soon as the tap is handled.
                fragment.presenter.gender = Gender.MALE
                fragment.animateMaleSelected(200L)
            }
            1 -> {
                fragment.presenter.gender = Gender.FEMALE
                fragment.animateFemaleSelected(200L)
            }
            else -> fragment.presenter.showBirthdayPicker()
        }
    }
}
