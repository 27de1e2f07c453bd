/*
 * Produces graph entries for one activity's heart rate as a suspend function that takes a
 * CoroutineScope. It reads the sessions stored for the activity's local id on Dispatchers.IO and
 * keeps only the first one. The model's getGraphEntriesFromApi runs only when no session is found,
 * and that call also stores the fetched session for later loads.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measurement.model

import velrato.android.common.presentation.progress.detail.model.graph.GraphEntry
import velrato.android.activity_core.domain.db.activityheartratesession.ActivityHeartRateSessionRepositoryFindByActivityClosure2
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Uses the locally stored heart rate session if present, otherwise fetches it from the API.
internal class HeartRateMeasurementModelLoadGraphEntriesClosure2(
    private val model: HeartRateMeasurementModel,
    private val activityInfo: ActivityInfo
) : suspend (CoroutineScope) -> List<GraphEntry> {
    override suspend fun invoke(scope: CoroutineScope): List<GraphEntry> {
        val repository = model.activityHeartRateSessionRepository
        // Throws NullPointerException before any database work if the activity or its local id is
        // null.
        val localId = activityInfo.activity!!.localId!!
        val session = withContext(
            Dispatchers.IO,
            ActivityHeartRateSessionRepositoryFindByActivityClosure2(repository, localId)
        ).firstOrNull()
        return if (session != null) {
            Logger.logWithDefaultTag("Got heart rate session from db")
            model.heartRateMapper.toGraphEntries(session.heartRateValues)
        } else {
            Logger.logWithDefaultTag("Got heart rate session from api")
            model.getGraphEntriesFromApi(activityInfo)
        }
    }
}
