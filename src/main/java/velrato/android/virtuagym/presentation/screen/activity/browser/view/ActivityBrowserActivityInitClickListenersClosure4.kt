/*
 * Handles the equipment filter tap by launching
 * ActivityBrowserPresenterOnEquipmentFilterClickedClosure as a coroutine in the presenter's scope,
 * so the click handler returns at once while that work runs there.
 */
package velrato.android.virtuagym.presentation.screen.activity.browser.view

import android.view.View
import velrato.android.ui.activity.presentation.screen.activity.browser.presenter.ActivityBrowserPresenterOnEquipmentFilterClickedClosure
import kotlinx.coroutines.launch

class ActivityBrowserActivityInitClickListenersClosure4(val activity: ActivityBrowserActivity) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        val presenter = activity.presenter
        presenter.scope.launch(
            block = ActivityBrowserPresenterOnEquipmentFilterClickedClosure(presenter)
        )
    }
}
