/*
 * Adapts a plain Kotlin lambda to the done-action listener interface, running the given callback
 * each time the action fires.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.view

import velrato.android.common.presentation.widget.edittext.InputTypedEditText

class CmaCustomRegistrationActivityInitIdentifierFieldClosure(val callback: () -> Unit) : InputTypedEditText.OnActionDoneListener {

    override fun onActionDone() {
        callback()
    }
}
