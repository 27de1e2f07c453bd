/*
 * Done-action listener that submits the registration through the activity presenter's register(),
 * instead of moving focus to another field.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.view

import velrato.android.common.presentation.widget.edittext.InputTypedEditText

class CmaCustomRegistrationActivityInitEditFieldsClosure3(val activity: CmaCustomRegistrationActivity) : InputTypedEditText.OnActionDoneListener {

    override fun onActionDone() {
        activity.presenter.register()
    }
}
