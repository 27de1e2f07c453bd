/*
 * Handles a button press in a dialog shown by the access view, going through the view's presenter
 * navigator. Mode 0 starts the web page screen for account unlock, and any other mode opens
 * password reset. Both paths then dismiss the dialog.
 */
package app.access

import android.content.DialogInterface
import velrato.android.common.presentation.screen.webpage.view.WebPageActivity
import velrato.android.virtuagym.presentation.screen.access.virtuagym.view.AccessView
import velrato.android.virtuagym.pro.sportgooi.R

// Mode 0 opens the account unlock web page, any other mode opens the password reset.
public class AccessDialogClickListener(@JvmField val `view`: AccessView, @JvmField val mode: Int) :
    DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, which: Int) {
    when(mode){
      0 ->
        {
        val navigator = view.presenter.navigator
        // Builds the web page intent from the unlock URL and title strings with cookies refused,
        // then starts it for a result under request code 19 with a null last argument.
        navigator.startActivityForResultWithTransition(WebPageActivity.createIntent(navigator.activity, navigator.activity.getString(R.string.account_unlock_url), navigator.activity.getString(R.string.unlock_account), acceptCookies = false),19,null)
      dialog.dismiss()
      }
    else ->
      {
      view.presenter.navigator.openPasswordReset()
      dialog.dismiss()
      }
    }
  }
}
