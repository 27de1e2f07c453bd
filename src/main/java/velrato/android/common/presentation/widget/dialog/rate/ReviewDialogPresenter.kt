package velrato.android.common.presentation.widget.dialog.rate

import android.content.Context
import kotlinx.coroutines.launch
import velrato.android.common.VelratoAppBase
import java.util.concurrent.TimeUnit

import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.Presenter

import javax.inject.Inject

/**
 * Holds the context, user details and first-launch data; the View only needs to show the rate
 * dialog.
 */
class ReviewDialogPresenter @Inject constructor(): Presenter() {

    @Inject lateinit var context: Context
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var reviewDialogInteractor: ReviewDialogInteractor

    interface View {
        fun showRateDialog()
    }

    /**
     * Asks a logged in user once to rate the app, when the app was first launched at least
     * [DAYS_BEFORE_ASKING] days ago. The dialog opens shortly after the screen has resumed.
     */
    fun onViewResumed(view: View) {
        if (!userDetails.isLoggedIn) return
        val prefs = VelratoAppBase.prefs
        if (prefs.getBoolean(KEY_REVIEW_DIALOG_SHOWN, false)) return

        val firstLaunch = reviewDialogInteractor.getFirstLaunchTimestamp().timeInMillis
        // 0 means the first launch was never stored, so there is nothing to count from.
        if (firstLaunch <= 0L) return
        val daysSinceFirstLaunch = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - firstLaunch)
        if (daysSinceFirstLaunch >= DAYS_BEFORE_ASKING) {
            prefs.putBoolean(KEY_REVIEW_DIALOG_SHOWN, true)
            scope.launch(block = ReviewDialogPresenterOnViewResumedClosure(view))
        }
    }

    companion object {
        const val KEY_REVIEW_DIALOG_SHOWN = "app.review_dialog_shown"
        const val DAYS_BEFORE_ASKING = 7L
    }
}
