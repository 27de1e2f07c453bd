/*
 * Downloads club app settings only when the local DB holds at least one club whose custom home
 * screen feature is enabled. call builds an SQL query joining club with club_feature and queries
 * the clubs, then flatMaps the result into SyncIfAny. SyncIfAny either emits 0 straight away or
 * fetches the settings, parses the response into JSON models, maps them to entities and passes
 * them to replaceClubAppSettings. The outcome reaches the subscriber through
 * CommonOnSuccessUpdateSyncTimestamp on success or OnSyncError on failure.
 */
package velrato.android.common.domain.sync.task.club

import velrato.android.common.data.api.jsonModel.MapJsonModelsToEntities
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.json.ParseApiResponseToJsonModels
import velrato.android.common.domain.api.clubsettings.request.ClubAppSettingsApiRequestGet
import velrato.android.common.domain.api.clubsettings.requester.ClubAppSettingsRequester
import velrato.android.common.domain.db.club.ClubRepository
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.common.domain.sync.CommonOnSuccessUpdateSyncTimestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSyncError

import javax.inject.Inject

import rx.Single
import rx.SingleSubscriber
import rx.functions.Func1
import rx.internal.util.ScalarSynchronousSingle

class ClubAppSettingsSyncTask @Inject constructor() : Single.OnSubscribe<Long> {

    @Inject lateinit var replaceClubAppSettings: ReplaceClubAppSettings
    @Inject lateinit var clubRepository: ClubRepository
    @Inject lateinit var requester: ClubAppSettingsRequester

    override fun call(singleSubscriber: SingleSubscriber<in Long>) {
        val updateSyncTimestamp = CommonOnSuccessUpdateSyncTimestamp(
            singleSubscriber,
            "club app settings downloaded : sync task finished",
            CommonSyncTimestampTracker.Options.CLUB_APP_SETTINGS
        )

        // Produces the join condition club.id = club_feature.club_id, so each club row pairs with
        // its feature rows.
        val tableClubJoinedWithClubFeature = String.format(
            "%s.%s = %s.%s",
            "club", "id",
            "club_feature", "club_id"
        )

        // Only club columns are selected, so the rows describe clubs; a club matches when one of
        // its features is named CUSTOM_HOME_SCREEN and has enabled equal to 1.
        val queryBuilder = SqlQueryBuilder()
            .selectColumns("club" + ".*")
            .from("club")
            .innerJoin("club_feature")
            .on(tableClubJoinedWithClubFeature)
            .where("club_feature.name")
            .equalTo(ClubFeatureOption.CUSTOM_HOME_SCREEN)
            .and("club_feature.enabled")
            .equalTo(1)

        clubRepository.queryClubs(queryBuilder.build())
            .flatMap(SyncIfAny())
            .subscribe(updateSyncTimestamp, OnSyncError(singleSubscriber))
    }

    /**
     * Chooses between skipping and running the API request, depending on the clubs the query
     * returned.
     */
    inner class SyncIfAny : Func1<List<*>, Single<*>> {
        override fun call(clubs: List<*>): Single<*> {
            // With no matching club no request is sent, and the 0 emitted still reaches the
            // success handler, so the sync timestamp is updated as well.
            if (clubs.isEmpty()) {
                return ScalarSynchronousSingle.create(0)
            } else {
                return requester.sendRequest(ClubAppSettingsApiRequestGet())
                    .map(ParseApiResponseToJsonModels(requester.responseParser))
                    .map(MapJsonModelsToEntities(requester.mapper))
                    .flatMap(replaceClubAppSettings as Func1<Any?, Single<*>>)
            }
        }
    }
}
