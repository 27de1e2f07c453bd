/*
 * Rx callback for the home "me" screen whose branch is chosen by variant: a result or an error
 * refreshes the profile header, and any other variant refreshes the cards instead.
 */
package home.me

import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.screen.home.me.presenter.HomeMePresenter
import rx.functions.Action1

class HomeMeAccountAction(
        val presenter: HomeMePresenter,
        val variant: Int
) : Action1<Any?> {
    override fun call(value: Any?) {
        // Variant 0 handles a result, variant 1 an error.
        when (variant) {
            0 -> {
                // The cast expects variant 0 to receive only Boolean values; a false result still
                // refreshes the header before the upload error is shown.
                val success = value as Boolean
                presenter.view.refreshProfileHeader()
                if (!success) {
                    presenter.view.showUploadImageError()
                }
            }
            1 -> {
                val throwable = value as Throwable
                Logger.recordThrowable(throwable)
                presenter.view.refreshProfileHeader()
                presenter.view.showUploadImageError()
            }
            else -> presenter.view.refreshCards()
        }
    }
}
