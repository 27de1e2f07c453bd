/*
 * A click handler that takes a View and returns Unit, with a protected constructor.
 */
package velrato.android.common.presentation.widget.settingscard.view

import android.view.View

class SettingsCardEnableInputFieldOnClickClosure protected constructor() : Function1<View, Unit> {

    override fun invoke(view: View) {
        throw NullPointerException()
    }
}
