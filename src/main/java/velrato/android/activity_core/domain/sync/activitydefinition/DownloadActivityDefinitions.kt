/*
 * Downloads the general activity definitions and stores them locally. call sends an
 * ActivityDefinitionApiRequestGet and flatMaps the response into BackendActivityDefinitionsToLocal
 * with the data mapper. It reports success through CommonOnSuccessUpdateSyncTimestamp under the
 * ACTIVITY_DEFINITION key. Any failure in the request or the storing goes to OnSyncError. The code
 * matches the club and user tasks except for the request type, log text and timestamp key.
 */
package velrato.android.activity_core.domain.sync.activitydefinition

import velrato.android.activity_core.domain.api.activitydefinition.request.ActivityDefinitionApiRequestGet
import velrato.android.activity_core.domain.api.activitydefinition.requester.ActivityDefinitionRequester
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionDataMapper
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.common.domain.sync.CommonOnSuccessUpdateSyncTimestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSyncError
import rx.Single
import rx.SingleSubscriber
import javax.inject.Inject

/**
 * Fetches all activity definitions from the backend and stores them locally.
 */
class DownloadActivityDefinitions @Inject constructor() : Single.OnSubscribe<Long> {

    @Inject
    lateinit var requester: ActivityDefinitionRequester

    @Inject
    lateinit var activityDefinitionDataMapper: ActivityDefinitionDataMapper

    override fun call(singleSubscriber: SingleSubscriber<in Long>) {
        // Using ACTIVITY_DEFINITION here, distinct from the MINE and CLUB keys, keeps this
        // download's timestamp separate from the other two definition syncs.
        val onUpdateSuccess = CommonOnSuccessUpdateSyncTimestamp(singleSubscriber, "activity definitions downloaded", CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION)
        val onError = OnSyncError(singleSubscriber)

        requester
                .requestActivityDefinitions(ActivityDefinitionApiRequestGet())
                .flatMap(BackendActivityDefinitionsToLocal(activityDefinitionDataMapper))
                .subscribe(onUpdateSuccess, onError)
    }
}
