/*
 * Coroutine step that enlarges the list container once it has been laid out. It waits, reads the
 * container's current height and sets its layout height to that height plus 48 dp in pixels.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.view

import androidx.constraintlayout.widget.ConstraintLayout

import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.virtuagym.pro.sportgooi.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class TrainingDetailsActivityFixListContentSizeClosure(private val activity: TrainingDetailsActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Wait for the list to be laid out before reading its height
        delay(200)

        val layoutParams = activity.findViewById<ConstraintLayout>(R.id.list_content).layoutParams
        val height = activity.findViewById<ConstraintLayout>(R.id.list_content).height
        val bottomMargin = UIExtensionsUtils.dpToPx(48, activity)
        // For example, a height of 1000 px and 96 px for the 48 dp gives 1096 px; the sum builds
        // on the current height, so each run grows the container again.
        layoutParams.height = height + bottomMargin
        activity.findViewById<ConstraintLayout>(R.id.list_content).layoutParams = layoutParams
    }
}
