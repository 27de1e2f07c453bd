/*
 * Holds the card's collaborators and the small actions the card needs: opening the workout
 * overview from the promotion and turning plan dates into lowercase relative-day text. Loading
 * itself lives in the loadWorkoutPlan extension, which reads these fields.
 */
package velrato.android.virtuagym.presentation.widget.card.currentworkoutplan.presenter

import android.text.format.DateUtils
import androidx.appcompat.app.AppCompatActivity
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.widget.card.currentworkoutplan.model.CurrentWorkoutPlanModel
import velrato.android.virtuagym.presentation.widget.card.currentworkoutplan.view.CurrentWorkoutPlanCard
import java.util.Locale
import javax.inject.Inject

class CurrentWorkoutPlanPresenter @Inject constructor() {
    /**
     * Not injected; the card must assign itself here before loadWorkoutPlan runs, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: CurrentWorkoutPlanCard

    @Inject
    lateinit var currentWorkoutPlanModel: CurrentWorkoutPlanModel

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var activity: AppCompatActivity

    /**
     * The promotion shown without a current plan opens the workout overview from today.
     */
    fun onPromotionClicked() {
        navigator.openWorkoutOverview(Timestamp.now(), null)
    }

    fun formatRelativeDate(timestamp: Timestamp): String {
        // Both ends are cut to the start of their day so the span is whole days: a plan starting
        // yesterday at 18:00 gives "Yesterday", lowercased to "yesterday" to sit inside a
        // sentence.
        val timeInMillis = timestamp.startOfDay().timeInMillis
        val now = Timestamp.now().startOfDay()
        val date = DateUtils.getRelativeTimeSpanString(timeInMillis, now.timeInMillis, DateUtils.DAY_IN_MILLIS)

        return date.toString().toLowerCase(Locale.getDefault())
    }
}
