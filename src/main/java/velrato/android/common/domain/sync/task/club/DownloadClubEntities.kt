/*
 * Maps a club id to one Single covering the club's extra downloads. Banners and app settings are
 * included only when the user lacks coaching features. Club goals are included only when the
 * custom goals flag is on. Each chosen task is wrapped with Single.create, and the list is handed
 * to ZipSinglesAction.
 */
package velrato.android.common.domain.sync.task.club

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.ZipSinglesAction
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures

import javax.inject.Inject

import rx.Single
import rx.functions.Func1

class DownloadClubEntities @Inject constructor () : Func1<Any?, Any?> {

    @Inject
    lateinit var clubGoalSyncTask: ClubGoalSyncTask

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubBannerSyncTask: ClubBannerSyncTask

    @Inject
    lateinit var clubAppSettingsSyncTask: ClubAppSettingsSyncTask

    override fun call(t: Any?): Any? {
        // The cast throws if the upstream value is null or is not a Long.
        val clubId = t as Long

        val downloadEntitiesTasks = mutableListOf<Single<*>>()

        if (!userDetails.hasCoachingFeatures()) {
            downloadEntitiesTasks.add(Single.create(clubBannerSyncTask))
            downloadEntitiesTasks.add(Single.create(clubAppSettingsSyncTask))
        }

        // The flag defaults to false, so goals are skipped unless the preference has been set.
        if (VelratoAppBase.prefs.getBoolean("feature.enable_custom_goals", false)) {
            downloadEntitiesTasks.add(Single.create(clubGoalSyncTask))
        }

        // If neither condition holds, ZipSinglesAction receives an empty list.
        return Single.create(ZipSinglesAction(downloadEntitiesTasks as List<Single<Number>>))
    }
}
