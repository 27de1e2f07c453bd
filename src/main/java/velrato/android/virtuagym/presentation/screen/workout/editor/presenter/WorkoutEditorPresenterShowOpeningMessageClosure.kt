/*
 * Coroutine block that reads the view's image count and returns at once if it is zero or less;
 * otherwise it waits 500 ms and then shows a warning with that count.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.presenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class WorkoutEditorPresenterShowOpeningMessageClosure(
    private val presenter: WorkoutEditorPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val imageCount = presenter.view.getImageCount()
        if (imageCount <= 0) return

        delay(500L)

        presenter.view.showWarning(imageCount)
    }
}
