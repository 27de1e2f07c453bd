package velrato.android.common.presentation.widget.dialog.rate

import android.content.Context

import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.Presenter

import javax.inject.Inject

/**
 * Holds the context, user details and first-launch data; the View only needs to show the rate
 * dialog.
 */
class ReviewDialogPresenter @Inject constructor(): Presenter<ReviewDialogPresenter.View>() {

    @Inject lateinit var context: Context
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var reviewDialogInteractor: ReviewDialogInteractor

    interface View {
        fun showRateDialog()
    }
}
