package velrato.android.common.domain.sync.task.bodymetricdefinition

import velrato.android.common.domain.api.bodymetricdefinition.requester.BodyMetricDefinitionRequester
import velrato.android.common.domain.db.bodymetricdefinition.BodyMetricDefinitionDataMapper
import velrato.android.common.domain.db.bodymetricdefinition.operation.InsertBodyMetricDefinitions
import velrato.android.common.domain.sync.CommonOnSuccessUpdateSyncTimestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker

import javax.inject.Inject

/**
 * This task downloads the BodyMetric definitions from the API, and stores them locally in the
 * local DB.
 */
// On success should store the latest sync date.
class DownloadBodyMetricDefinitions @Inject constructor(){

    @Inject lateinit var requester: BodyMetricDefinitionRequester
    @Inject lateinit var dataMapper: BodyMetricDefinitionDataMapper

    suspend fun download() {
        // The fetch completes before any insert, so a failed request stores nothing locally.
        val definitions = requester.fetchBodyMetricDefinitions()

        // the data mapper has to be injected before the definitions are stored
        checkNotNull(dataMapper)
        val insertStatements = InsertBodyMetricDefinitions(definitions)
        insertStatements.runStatements()

        // Reached only when both the fetch and the inserts above did not throw.
        val updateSyncTimestamp = CommonOnSuccessUpdateSyncTimestamp(
                "bodyMetric definitions downloaded : sync task finished",
                CommonSyncTimestampTracker.Options.BODYMETRIC_DEFINITION
        )

        updateSyncTimestamp.call()
    }
}
