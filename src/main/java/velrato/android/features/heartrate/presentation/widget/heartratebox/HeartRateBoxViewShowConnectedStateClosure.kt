/*
 * Adapts a no-argument callback to a (View) -> Unit handler; the view passed in is ignored.
 */
package velrato.android.features.heartrate.presentation.widget.heartratebox

import android.view.View

class HeartRateBoxViewShowConnectedStateClosure(
    private val onConnected: () -> Unit
) : (View) -> Unit {

    override fun invoke(view: View) {
        onConnected()
    }
}
