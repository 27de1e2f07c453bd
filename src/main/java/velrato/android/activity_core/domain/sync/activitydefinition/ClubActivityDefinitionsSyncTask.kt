/*
 * Downloads club activity definitions and stores them locally. call sends an
 * ActivityDefinitionClubApiRequestGet through the requester and flatMaps the response into
 * BackendActivityDefinitionsToLocal, which is given the data mapper for the storing step. Success
 * goes to CommonOnSuccessUpdateSyncTimestamp under the ACTIVITY_DEFINITION_CLUB key, and any
 * request or storage error goes to OnSyncError. It runs only when wrapped in Single.create and
 * subscribed, as ActivityDefinitionSyncTask does.
 */
package velrato.android.activity_core.domain.sync.activitydefinition

import velrato.android.activity_core.domain.api.activitydefinition.request.ActivityDefinitionClubApiRequestGet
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
 * Fetches all club related activity definitions from the backend
 */
class ClubActivityDefinitionsSyncTask @Inject constructor() : Single.OnSubscribe<Long> {

    @Inject
    lateinit var requester: ActivityDefinitionRequester

    @Inject
    lateinit var activityDefinitionDataMapper: ActivityDefinitionDataMapper

    override fun call(singleSubscriber: SingleSubscriber<in Long>) {
        // The Options key selects which sync timestamp this success updates. The three definition
        // tasks pass different keys, so each records its own time.
        val onUpdateSuccess = CommonOnSuccessUpdateSyncTimestamp(singleSubscriber,
                "club activity definitions sync task finished",
                CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION_CLUB)
        val onError = OnSyncError(singleSubscriber)

        requester
                .requestActivityDefinitions(ActivityDefinitionClubApiRequestGet())
                .flatMap(BackendActivityDefinitionsToLocal(activityDefinitionDataMapper))
                .subscribe(onUpdateSuccess, onError)
    }
}
