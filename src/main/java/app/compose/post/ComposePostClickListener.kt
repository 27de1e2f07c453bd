/*
 * Routes a tap on the compose-post screen to one of three hide actions on the presenter's view,
 * chosen once by the type passed in; any type other than 0 or 1 hides the image button.
 */
package app.compose.post

import android.view.View
import velrato.android.virtuagym.presentation.screen.composepost.view.ComposePostActivity

/**
 * View.OnClickListener for [ComposePostActivity]; [type] selects the action on the presenter's view.
 */
class ComposePostClickListener(
    val activity: ComposePostActivity,
    val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> activity.presenter.view.hideKeyboard()
            1 -> activity.presenter.view.hideImage()
            else -> activity.presenter.view.hideImageButton()
        }
    }
}
