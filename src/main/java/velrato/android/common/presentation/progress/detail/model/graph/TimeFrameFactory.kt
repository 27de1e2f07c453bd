/*
 * Builds timeframe objects with localized names and computes start timestamps relative to the
 * current time; the 'all' frame begins at epoch zero.
 */
package velrato.android.common.presentation.progress.detail.model.graph

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.pro.sportgooi.R
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Factory for timeframe model objects and their timestamps.
 */
class TimeFrameFactory @Inject constructor() {

    @Inject lateinit var resourceRetriever: ResourceRetriever

    fun createAllTimeFrame(): TimeFrame {
        return TimeFrame(
                resourceRetriever.getString(R.string.all),
                Timestamp(0, TimeUnit.MILLISECONDS),
                resourceRetriever.getString(R.string.since_the_beginning)
        )
    }

    /**
     * Shifts the current time by amount on the given Calendar field; for example (Calendar.MONTH,
     * -1) yields the instant one month ago.
     */
    fun createTimestamp(field: Int, amount: Int): Timestamp {
        val now = Calendar.getInstance()
        now.add(field, amount)
        return Timestamp(now.timeInMillis, TimeUnit.MILLISECONDS)
    }
}
