/*
 * Downloads the club list as the Single source for the club step of a sync. On subscription it
 * fetches clubs through the club requester and passes the result through two chained
 * DownloadClubsFunction stages, built with this task and the indexes 0 and 1. It then reports to
 * the subscriber through CommonOnSuccessUpdateSyncTimestamp for CLUB, or through OnSyncError.
 */
package velrato.android.common.domain.sync.task.club

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.club.requester.IClubRequester
import velrato.android.common.domain.db.club.ClubDataMapper
import velrato.android.common.domain.db.clubfeature.ClubFeatureDataMapper
import velrato.android.common.domain.db.clubsubscribedcontent.ClubSubscribedContentDataMapper
import velrato.android.common.domain.sync.CommonOnSuccessUpdateSyncTimestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSyncError

import velrato.android.common.domain.model.club.Club
import javax.inject.Inject

import rx.Single
import rx.SingleSubscriber
import rx.functions.Func1

import clubsync.DownloadClubsFunction

class DownloadClubs @Inject constructor() : Single.OnSubscribe<Any?> {

    @Inject
    lateinit var clubFeatureDataMapper: ClubFeatureDataMapper

    @Inject
    lateinit var clubSubscribedContentDataMapper: ClubSubscribedContentDataMapper

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubRequester: IClubRequester

    @Inject
    lateinit var clubDataMapper: ClubDataMapper

    override fun call(subscriber: SingleSubscriber<in Any?>) {
        // Unlike the club-goal task, no club id is passed to the timestamp callback here.
        val onSuccess = CommonOnSuccessUpdateSyncTimestamp(
            subscriber,
            "clubs downloaded",
            CommonSyncTimestampTracker.Options.CLUB,
        )
        val onError = OnSyncError(subscriber)

        // Stage 1 starts only after stage 0's Single succeeds. An error at any step skips the
        // remaining stages and reaches onError. Both casts are unchecked at runtime.
        clubRequester.getClubs()
            .flatMap(DownloadClubsFunction(this, 0) as Func1<List<Club>, Single<*>>)
            .flatMap(DownloadClubsFunction(this, 1) as Func1<Any?, Single<*>>)
            .subscribe(onSuccess, onError)
    }
}
