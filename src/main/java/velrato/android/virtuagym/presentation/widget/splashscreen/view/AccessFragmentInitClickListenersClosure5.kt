/*
 * Click listener that returns the access fragment to its initial animation state.
 */
package velrato.android.virtuagym.presentation.widget.splashscreen.view

import android.view.View

public class AccessFragmentInitClickListenersClosure5(val fragment: AccessFragment) : (@kotlin.ParameterName(name = "it") View) -> Unit {
    override fun invoke(it: View) {
        // Does nothing when the state is already INITIAL, so repeated clicks do not rerun
        // showInitialState.
        if (fragment.animationState != AccessFragment.AnimationState.INITIAL) {
            fragment.showInitialState()
        }
    }
}
