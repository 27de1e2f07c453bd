/*
 * Wraps the Google Fit step-history fetch as an injectable sync task whose Single passes the
 * fetched history through a TaskDispatchFunc bound to this task.
 */
package velrato.android.virtuagym.domain.sync.task.googlefit

import app.rx.dispatch.TaskDispatchFunc
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.virtuagym.domain.googlefit.GoogleFitActivityInteractor
import rx.Single
import javax.inject.Inject

class GoogleFitSyncTask @Inject constructor() : SyncTask() {

    @Inject
    lateinit var googleFitActivityInteractor: GoogleFitActivityInteractor

    @Inject
    lateinit var syncBus: SyncBus

    fun executeSync(): Single<Number> {
        // The compiler cannot see the mapped result type, so the cast to Number is unchecked and
        // nothing verifies it at this point.
        @Suppress("UNCHECKED_CAST")
        return googleFitActivityInteractor.fetchStepHistory()
                .map(TaskDispatchFunc(this)) as Single<Number>
    }

}
