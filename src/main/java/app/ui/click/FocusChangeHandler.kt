/*
 * Sends focus changes on a field to the screen object given at construction, choosing the branch
 * by its runtime type. Every branch acts only when focus is gained, so losing focus does nothing.
 * Each branch ends in Unit, so the when has the Unit type the listener returns. The stored kind
 * number is never read, and the else arm is only needed because target is typed Any.
 */
package app.ui.click

import android.view.View
import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityEditorActivity
import velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.view.CmaCustomRegistrationActivity
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.basicinfo.ClientBasicInfoFragment
import velrato.android.virtuagym.presentation.screen.coach.credit.view.ClubMemberCreditDetailActivity
import velrato.android.virtuagym.presentation.screen.coach.profile.view.CoachProfileEditorActivity

class FocusChangeHandler private constructor(
    val kind: Int,
    val target: Any
): View.OnFocusChangeListener {

    constructor(activity: ActivityEditorActivity) : this(1, activity)

    constructor(activity: CmaCustomRegistrationActivity) : this(2, activity)

    constructor(fragment: ClientBasicInfoFragment) : this(3, fragment)

    constructor(activity: ClubMemberCreditDetailActivity) : this(4, activity)

    constructor(activity: CoachProfileEditorActivity) : this(5, activity)

    override fun onFocusChange(
        v: View?,
        hasFocus: Boolean
    ) = when(target) {
        is CoachProfileEditorActivity -> {
            // Gaining focus opens the presenter's birthday picker, so focusing this field leads
            // straight into a date dialog.
            if (hasFocus) {
                target.presenter.showBirthdayPicker()
            }
            Unit
        }

        is ClientBasicInfoFragment -> {
            if (hasFocus) {
                // Behaves like the coach profile branch, but goes through the fragment's
                // presenter.
                target.presenter.showBirthdayPicker()
            }
            Unit
        }

        is ActivityEditorActivity -> {
            // Focus marks the note as the active input field, then scrolls only when the keyboard
            // is already open.
            if (hasFocus) {
                target.inputFieldType = ActivityEditorPresenter.InputFieldType.NOTE

                if (target.keyboardHelper.isKeyboardVisible) {
                    // The keyboard helper's content height is passed so the scroll can take the
                    // visible area above the keyboard into account.
                    target.scrollToPersonalNote(target.keyboardHelper.contentHeight)
                }
            }
            Unit
        }

        is ClubMemberCreditDetailActivity -> {
            if (hasFocus) {
                // On this screen, focus triggers a date refresh rather than opening a picker.
                target.presenter.refreshDate()
            }
            Unit
        }

        is CmaCustomRegistrationActivity -> {
            if (hasFocus) {
                // Focus opens the registration birth date picker through the presenter.
                target.presenter.openBirthDatePicker()
            }
            Unit
        }

        else -> Unit
    }

}
