/*
 * Downloads the activity definitions specific to the user and stores them locally. call sends an
 * ActivityDefinitionMineApiRequestGet and passes the response to BackendActivityDefinitionsToLocal
 * with the data mapper. It reports success through CommonOnSuccessUpdateSyncTimestamp under the
 * ACTIVITY_DEFINITION_MINE key and errors through OnSyncError. Nothing runs until the object is
 * wrapped in Single.create and that Single is subscribed.
 */
package velrato.android.activity_core.domain.sync.activitydefinition

import velrato.android.activity_core.domain.api.activitydefinition.request.ActivityDefinitionMineApiRequestGet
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
 * Downloads the user specific activity definitions from the backend.
 */
class DownloadActivityDefinitionsMine @Inject constructor() : Single.OnSubscribe<Long> {

    @Inject
    lateinit var requester: ActivityDefinitionRequester

    @Inject
    lateinit var activityDefinitionDataMapper: ActivityDefinitionDataMapper

    override fun call(singleSubscriber: SingleSubscriber<in Long>) {
        // The ACTIVITY_DEFINITION_MINE key keeps this task's sync timestamp separate from the
        // general and club definition downloads.
        val onUpdateSuccess = CommonOnSuccessUpdateSyncTimestamp(singleSubscriber, "user activity definitions downloaded", CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION_MINE)
        val onError = OnSyncError(singleSubscriber)

        requester
                .requestActivityDefinitions(ActivityDefinitionMineApiRequestGet())
                .flatMap(BackendActivityDefinitionsToLocal(activityDefinitionDataMapper))
                .subscribe(onUpdateSuccess, onError)
    }
}
