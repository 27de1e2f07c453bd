package velrato.android.virtuagym.presentation.widget.splashscreen.view

import android.view.View

/**
 * Click listener of the developer settings button: opens the developer settings.
 */
public class AccessFragmentInitClickListenersClosure7(val fragment: AccessFragment) : (@kotlin.ParameterName(name = "it") View) -> Unit {
    override fun invoke(it: View) {
        fragment.presenter.navigator.openDevSettings()
    }
}
