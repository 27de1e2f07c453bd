/*
 * Loads, fetches and stores heart rate data for one activity and prepares its activity info around
 * a measurement. getGraphEntriesFromApi chooses the coach-client requester or the plain requester
 * by checking userDetails.hasCoachingFeatures(), stores any fetched session locally through
 * InsertActivityHeartRates and maps its values to graph entries. save inserts the activity when it
 * has no local id yet, writes a dirty session and then waits for the calorie update. The two inner
 * Func1 classes are meant for Rx chains: PassOrCreateActivity supplies a new activity info when
 * none was found, and SetActivityMetaData fills in duration, calories, origin and done state.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measurement.model

import velrato.android.common.presentation.progress.detail.model.graph.GraphEntry
import velrato.android.activity_core.domain.api.activityheartratesession.requester.ActivityHeartRateSessionRequester
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activityheartratesession.ActivityHeartRateSessionDataMapper
import velrato.android.activity_core.domain.db.activityheartratesession.ActivityHeartRateSessionRepository
import velrato.android.activity_core.domain.db.activityheartratesession.operation.InsertActivityHeartRates
import velrato.android.activity_core.domain.model.activity.ActivityFactory
import velrato.android.activity_core.domain.model.activity.ExternalOrigin
import velrato.android.activity_core.domain.model.activityheartratesession.ActivityHeartRateSession
import velrato.android.activity_core.domain.model.activityheartratesession.ActivityHeartRateSessionMapper
import velrato.android.activity_core.domain.model.activityheartratesession.HeartRate
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoInteractor
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoRepository
import velrato.android.coaching.domain.api.client.requester.CoachClientActivityHeartRateSessionRequester
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.extensions.awaitSingle
import velrato.android.logging.Logger
import java.util.concurrent.CancellationException
import javax.inject.Inject
import rxfuncs.ApiResultMapper
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.schedulers.Schedulers

/**
 * All collaborators are field-injected lateinit properties, so calling any method before injection
 * throws UninitializedPropertyAccessException.
 */
class HeartRateMeasurementModel @Inject internal constructor() {

    @Inject lateinit var activityInfoRepository: ActivityInfoRepository
    @Inject lateinit var activityHeartRateSessionRepository: ActivityHeartRateSessionRepository
    @Inject lateinit var heartRateMapper: ActivityHeartRateSessionMapper
    @Inject lateinit var heartRateDataMapper: ActivityHeartRateSessionDataMapper
    @Inject lateinit var activityFactory: ActivityFactory
    @Inject lateinit var activityDataMapper: ActivityDataMapper
    @Inject lateinit var activityInfoInteractor: ActivityInfoInteractor
    @Inject lateinit var activityCalorieCalculator: ActivityCalorieCalculator
    @Inject lateinit var heartRateRequester: ActivityHeartRateSessionRequester
    @Inject lateinit var coachClientHeartRateRequester: CoachClientActivityHeartRateSessionRequester
    @Inject lateinit var coachClientRepository: CoachClientRepository
    @Inject lateinit var userDetails: UserDetails

    /**
     * Returns an empty list when no session comes back or the fetch throws. Any throwable other
     * than CancellationException is only recorded through Logger. CancellationException is
     * rethrown so that coroutine cancellation still propagates to the caller.
     */
    internal suspend fun getGraphEntriesFromApi(activityInfo: ActivityInfo): List<GraphEntry> {
        var session: ActivityHeartRateSession? = null
        try {
            session = if (userDetails.hasCoachingFeatures()) {
                getHeartRateSessionForCoachClient(activityInfo)
            } else {
                fetchHeartRateSession(activityInfo)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger.recordThrowable(e)
        }
        if (session == null) {
            return emptyList()
        }

        // Stores the fetched session locally, so a later load through
        // HeartRateMeasurementModelLoadGraphEntriesClosure2 finds it in the database instead of
        // calling the API again.
        InsertActivityHeartRates(listOf(session)).execute()
        return heartRateMapper.toGraphEntries(session.heartRateValues)
    }

    /**
     * The activity and both its local and remote ids must be non-null. If one is null, !! throws
     * NullPointerException, which getGraphEntriesFromApi catches and logs, and the result is an
     * empty list.
     */
    private suspend fun fetchHeartRateSession(activityInfo: ActivityInfo) =
        activityInfo.activity!!.let {
            heartRateRequester.fetchSession(it.localId!!, it.remoteId!!)
        }

    /**
     * Returns null when no coach client is selected. Otherwise the shared requester's coachClient
     * property is overwritten on every call before fetchSession runs. The same !! rules on
     * activity, localId and remoteId apply here.
     */
    private suspend fun getHeartRateSessionForCoachClient(activityInfo: ActivityInfo): ActivityHeartRateSession? {
        val selectedClient = coachClientRepository.findSelectedAsync()
        if (selectedClient != null) {
            coachClientHeartRateRequester.coachClient = selectedClient
            return activityInfo.activity!!.let {
                coachClientHeartRateRequester.fetchSession(it.localId!!, it.remoteId!!)
            }
        }
        return null
    }

    /**
     * A null activityLocalId throws at once through !!, before any Single is built. The lookup
     * runs on the IO scheduler and its result is delivered on the Android main thread.
     */
    fun findActivityInfo(activityLocalId: Long?): Single<ActivityInfo?> {
        return activityInfoRepository.findByActivityLocalId(activityLocalId!!)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The activity is inserted first when its localId is null. After that, localId and remoteId
     * are read again from the same activity object for the new session, which has a null first
     * argument and dirty = true. Calories are updated last, and the method suspends until that
     * Single completes.
     */
    suspend fun save(activityInfo: ActivityInfo, heartRates: List<HeartRate>) {
        if (activityInfo.activity!!.localId == null) {
            activityDataMapper.insertActivityAsync(activityInfo.activity!!)
        }
        InsertActivityHeartRates(
            listOf(
                ActivityHeartRateSession(
                    null,
                    activityLocalId = activityInfo.activity!!.localId,
                    activityRemoteId = activityInfo.activity!!.remoteId,
                    heartRateValues = heartRates,
                    dirty = true
                )
            )
        ).execute()
        awaitSingle(activityInfoInteractor.updateCalories(activityInfo))
    }

    /**
     * Takes a found activity info and fills in its metadata. Both info and duration must be
     * non-null, or !! throws. Duration is assigned before the calorie calculation, so the
     * calculator receives the info with the new duration. The external origin and a fixed external
     * activity id are then set, and the activity is marked done last.
     */
    internal inner class SetActivityMetaData(
        private val duration: Duration?,
        private val externalOrigin: ExternalOrigin
    ) : Func1<ActivityInfo?, ActivityInfo> {
        override fun call(info: ActivityInfo?): ActivityInfo {
            val activityInfo = info!!
            activityInfo.activity!!.duration = duration!!
            activityInfo.activity!!.kcal = (activityCalorieCalculator.calculateCaloriesForActivity(activityInfo))
            activityInfo.activity!!.markModified()
            activityInfo.activity!!.externalOrigin = externalOrigin
            activityInfo.activity!!.markModified()
            activityInfo.activity!!.externalActivityId = "heart_rate"
            activityInfo.activity!!.markModified()
            activityInfo.activity!!.markDone()
            return activityInfo
        }
    }

    /**
     * Passes an existing activity info through unchanged with Single.just. When the info is null,
     * it creates a new activity for the given definition at the current time, maps it with
     * ApiResultMapper.SET_ACTIVITY_DURATION_ALT and switches to the main thread.
     */
    inner class PassOrCreateActivity(
        private val activityDefinitionRemoteId: Long
    ) : Func1<ActivityInfo?, Single<out ActivityInfo?>?> {

        override fun call(activityInfo: ActivityInfo?): Single<out ActivityInfo?> {
            return if (activityInfo == null) {
                activityFactory.observeNewForDay(
                    activityDefinitionRemoteId, Timestamp.factory.now()
                )
                    .map { ApiResultMapper.SET_ACTIVITY_DURATION_ALT.call(it) as ActivityInfo? }
                    .observeOn(AndroidSchedulers.mainThread())
            } else {
                Single.just(activityInfo)
            }
        }
    }
}
