/*
 * For each stored subscription to a club's workout content, downloads that content club's plan
 * definitions, stores them and records a timestamp for that club. The subscriptions are handled
 * one at a time inside runBlocking, and each request runs on Dispatchers.IO. Success is reported
 * through OnSuccessLogTime, not through a global sync timestamp.
 */
package velrato.android.activity_core.domain.sync.plandefinition.download

import velrato.android.activity_core.domain.api.plandefinition.requester.PlanDefinitionRequester
import velrato.android.activity_core.domain.api.plandefinition.requester.PlanDefinitionRequesterGetFromContentClubClosure2
import velrato.android.activity_core.domain.sync.plandefinition.InsertOrDeletePlanDefinitions
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.db.clubsubscribedcontent.ClubSubscribedContentRepository
import velrato.android.common.domain.model.clubsubscribedcontent.SubscribedContentType
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import rx.Single
import rx.SingleSubscriber
import javax.inject.Inject

/**
 * Sync the workouts of all subscribed content clubs from the backend
 */
class DownloadClubSubscribedContentPlanDefinitions @Inject constructor() : Single.OnSubscribe<Long> {

    @Inject
    internal lateinit var insertOrDeletePlanDefinitions: InsertOrDeletePlanDefinitions

    @Inject
    internal lateinit var planDefinitionRequester: PlanDefinitionRequester

    @Inject
    internal lateinit var clubSubscribedContentRepository: ClubSubscribedContentRepository

    override fun call(subscriber: SingleSubscriber<in Long>) {
        runBlocking {
            try {
                // With no workout subscriptions the loop body never runs, and success is still
                // reported.
                val clubContents = clubSubscribedContentRepository.findByContentType(SubscribedContentType.WORKOUTS)
                clubContents.forEach { clubContent ->
                    val planDefinitions = withContext(Dispatchers.IO,
                            PlanDefinitionRequesterGetFromContentClubClosure2(clubContent.contentClubClubId,
                                    planDefinitionRequester, clubContent.clubId))
                    insertOrDeletePlanDefinitions.execute(planDefinitions)
                    // The timestamp is keyed by the content club and is set only after its
                    // definitions are stored. With three subscriptions where the second request
                    // fails, only the first club gets a new timestamp, and the third is never
                    // fetched.
                    CommonSyncTimestampTracker.setClubTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_SUBSCRIBED_CLUB,
                            clubContent.contentClubClubId, Timestamp.Factory.now())
                }
                OnSuccessLogTime<Any?>(subscriber, "subscribed workouts for content clubs finished").call()
            } catch (e: Throwable) {
                // The first failure stops the loop, and the subscriber gets an error instead of
                // the success log.
                OnSyncError(subscriber).call(e)
            }
        }
    }
}
