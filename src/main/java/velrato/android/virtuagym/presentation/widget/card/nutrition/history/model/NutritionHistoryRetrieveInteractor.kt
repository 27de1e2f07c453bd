/*
 * Requests the nutrition history for the window from six days ago up to now and passes the
 * resulting Single through ioToMainSingle. Coaching users send their user id and club id, and all
 * other users send 0 for both ids.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.history.model

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.virtuagym.domain.api.nutrition.history.requester.NutritionHistoryRequester
import java.util.Calendar
import javax.inject.Inject

class NutritionHistoryRetrieveInteractor @Inject constructor() {
    @Inject
    lateinit var requester: NutritionHistoryRequester
    @Inject
    lateinit var userDetails: UserDetails

    // Returns the timestamp that's 6 days before the current timestamp
    fun getStartTimestamp(): Timestamp {
        val calendar = Calendar.getInstance()
        // Adding a negative DAY_OF_YEAR rolls back across month and year boundaries, and the
        // current time of day is kept.
        calendar.add(Calendar.DAY_OF_YEAR, -6)

        return Timestamp.Factory.fromMillis(calendar.timeInMillis)
    }

    /**
     * clubId is narrowed with toInt, and a value beyond the Int range would wrap. Both branches
     * compute the end timestamp from a new Calendar, so the end is read slightly after the start.
     */
    fun getItems() =
            if (userDetails.hasCoachingFeatures()) {
                requester
                    .fetchNutritionHistory(
                            getStartTimestamp(),
                            Timestamp.Factory.fromMillis(Calendar.getInstance().timeInMillis),
                            userDetails.userId,
                            userDetails.clubId.toInt()
                    )
                    .ioToMainSingle()
            } else {
                requester
                    .fetchNutritionHistory(getStartTimestamp(), Timestamp.Factory.fromMillis(Calendar.getInstance().timeInMillis), 0, 0)
                    .ioToMainSingle()
            }
}
