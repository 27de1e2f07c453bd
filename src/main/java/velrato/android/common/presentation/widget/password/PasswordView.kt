/*
 * Declares a text field with a nullable done-action listener slot whose listener interface
 * declares no methods.
 */
package velrato.android.common.presentation.widget.password

import android.content.Context
import androidx.appcompat.widget.AppCompatEditText

class PasswordView(context : Context) : AppCompatEditText(context) {

    var onActionDoneListener : OnActionDoneListener? = null

    interface OnActionDoneListener
}
