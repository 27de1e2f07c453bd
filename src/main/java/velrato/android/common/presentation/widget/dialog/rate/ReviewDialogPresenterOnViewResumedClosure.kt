package velrato.android.common.presentation.widget.dialog.rate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Shows the rate dialog after a short delay. */
class ReviewDialogPresenterOnViewResumedClosure(
    private val view: ReviewDialogPresenter.View
) : suspend (CoroutineScope) -> Unit {

    /**
     * The 400 ms delay lets the resumed screen settle before the dialog opens.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(400)
        view.showRateDialog()
    }
}
