package velrato.android.virtuagym.domain.googlefit

import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import velrato.android.common.data.unit.Timestamp
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.TimeUnit

/**
 * Reads the Google Fit activity segments and step counts of one day, bucketed per activity
 * segment, and stores them as that day's Google Fit activities. A failed read stores nothing.
 */
class GoogleFitActivityInteractorStoreDataForDayClosure1x1(
    val interactor: GoogleFitActivityInteractor,
    val day: Timestamp
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val request = DataReadRequest.Builder()
            .aggregate(DataType.TYPE_ACTIVITY_SEGMENT)
            .aggregate(DataType.TYPE_STEP_COUNT_DELTA)
            .bucketByActivitySegment(1, TimeUnit.MINUTES)
            .setTimeRange(day.startOfDay().timeInMillis, day.endOfDay().timeInMillis, TimeUnit.MILLISECONDS)
            .build()

        val readResult = interactor.googleFitClient.readData(interactor.historyClient, request) ?: return
        interactor.replaceGoogleFitActivitiesForDay(day, readResult)
    }
}
