/*
 * Callback that selects all text in the password field's inner edit text, so typing replaces it;
 * the field is looked up by id on every call.
 */
package velrato.android.virtuagym.presentation.screen.access.cma.view

import velrato.android.common.presentation.widget.edittext.RoundedCornersInputEditText
import velrato.android.virtuagym.pro.sportgooi.R

class CmaAccessActivityInitEmailFieldClosure(val activity: CmaAccessActivity) : () -> Unit
{
    override fun invoke()
    { activity.findViewById<RoundedCornersInputEditText>(R.id.password).editText.selectAll() }
}
