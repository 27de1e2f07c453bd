/*
 * Click listener that builds a message dialog from the facebook_forgot_password_message string
 * resource through the fragment's dialog factory and shows it.
 */
package velrato.android.virtuagym.presentation.widget.splashscreen.view

import android.view.View
import velrato.android.virtuagym.pro.sportgooi.R

public class AccessFragmentInitClickListenersClosure8(val fragment: AccessFragment) : (@kotlin.ParameterName(name = "it") View) -> Unit {
    override fun invoke(it: View) {
        fragment.dialogFactory.getMessageDialogFromResource(R.string.facebook_forgot_password_message).show()
    }
}
