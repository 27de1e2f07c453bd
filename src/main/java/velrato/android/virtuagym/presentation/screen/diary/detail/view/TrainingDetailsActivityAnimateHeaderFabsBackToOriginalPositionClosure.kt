/*
 * Callback that records on the activity that the header FABs are back in their original position.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.view

class TrainingDetailsActivityAnimateHeaderFabsBackToOriginalPositionClosure(private val activity: TrainingDetailsActivity) : () -> Unit {

    override fun invoke() {
        activity.fabsInOriginalPosition = true
    }
}
