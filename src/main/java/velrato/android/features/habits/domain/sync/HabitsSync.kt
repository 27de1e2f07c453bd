/*
 * Keeps habits in step with the server as a SyncTask: fetchPage downloads habits changed since the
 * repository's last sync timestamp and replaces them locally, while sendUnsyncedItem posts new
 * habits and sendUpdatedItem puts changes to existing ones. Dependencies are injected by the
 * Dagger component in init, so they are ready as soon as the object is constructed. A successful
 * post stores the server guid as remoteId, which later puts need. A 4XX answer deletes the local
 * habit, and exceptions are logged and swallowed, leaving the item as it was.
 */
package velrato.android.features.habits.domain.sync

import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.habit.requestbody.HabitPutRequestBody
import velrato.android.common.domain.api.habit.requestbody.HabitRequestBody
import velrato.android.common.domain.api.habit.response.HabitPostResponse
import velrato.android.common.domain.sync.movetolibrary.SyncTask
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectRepository
import velrato.android.common.injection.CommonInjector
import velrato.android.features.habits.domain.db.habit.HabitDataMapper
import velrato.android.features.habits.domain.db.habit.HabitMapper
import velrato.android.features.habits.domain.db.habit.HabitRepository
import velrato.android.features.habits.domain.db.habit.operation.DeleteHabit
import velrato.android.features.habits.domain.db.habit.operation.ReplaceHabits
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.injection.component.DaggerHabitDatabaseOperationComponent
import velrato.android.logging.Logger
import velrato.android.networking.api.extension.has4XXError
import retrofit2.Response
import javax.inject.Inject

class HabitsSync : SyncTask<Habit>() {

    @Inject
    lateinit var habitRepository: HabitRepository

    @Inject
    lateinit var habitDataMapper: HabitDataMapper

    @Inject
    lateinit var apiClient: RetrofitApiClient

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Field injection happens here because the constructor takes no dependencies; reading a
     * lateinit field before this runs would throw UninitializedPropertyAccessException.
     */
    init {
        DaggerHabitDatabaseOperationComponent.builder()
            .applicationComponent(CommonInjector.getApplicationComponent())
            .build()
            .inject(this)
    }

    /**
     * A non-successful response is neither stored nor passed to syncPage, and no habit is deleted
     * here.
     */
    override suspend fun fetchPage(page: Int) {
        try {
            val response = apiClient.habitsApi.getHabitsAsync(
                userId,
                userDetails.userId,
                habitRepository.getLastSyncTimestamp(),
                page,
                MAX_ITEMS_PER_PAGE
            )

            if (response.isSuccessful) {
                // An empty body on a successful response makes !! throw, which the catch below
                // logs.
                val body = response.body()!!

                val habits = HabitMapper.fromJsonModels(body.data)
                ReplaceHabits(habits).execute()

                syncPage(body.meta, body.timestamp)
            }
        } catch (ex: Exception) {
            Logger.recordThrowable(ex)
        }
    }

    override fun getRepository(): SyncableObjectRepository<Habit> = habitRepository

    // Falls back to 1 when no club is set.
    val userId: Long
        get() = userDetails.clubId.let { if (it == 0L) 1 else it }

    override fun isSyncEnabled(): Boolean = true

    override suspend fun sendUnsyncedItem(item: Habit) {
        try {
            val response = apiClient.habitsApi.postHabitAsync(
                HabitRequestBody(
                    item.typeTechnicalValue,
                    item.getPreferredDaysTechnicalString(),
                    item.dailyGoal,
                    if (item.enabled) 1 else 0,
                    1,
                    item.created.timeInMillis,
                ),
                userId,
                userDetails.userId
            )

            if (response.isSuccessful) {
                // Clearing dirty and saving the guid marks the habit as uploaded; sendUpdatedItem
                // later needs this remoteId.
                item.let {
                    it.dirty = false
                    it.remoteId = response.body()!!.data.guid
                }

                habitDataMapper.updateHabits(listOf(item))
            } else {
                handleErrorResponse(response, item)
            }
        } catch (ex: Exception) {
            Logger.recordThrowable(ex)
        }
    }

    /**
     * Only the enabled flag and modified time are sent; a null remoteId makes !! throw, and the
     * catch logs it without changing the item.
     */
    override suspend fun sendUpdatedItem(item: Habit) {
        try {
            val response = apiClient.habitsApi.putHabitAsync(
                HabitPutRequestBody(
                    if (item.enabled) 1 else 0,
                    1,
                    item.modified.timeInMillis,
                ),
                userId,
                userDetails.userId,
                item.remoteId!!
            )

            if (response.isSuccessful) {
                item.dirty = false
                habitDataMapper.updateHabits(listOf(item))
            } else {
                handleErrorResponse(response, item)
            }
        } catch (ex: Exception) {
            Logger.recordThrowable(ex)
        }
    }

    /**
     * Only 4XX responses remove the local habit; other failed statuses leave it unchanged.
     */
    suspend fun handleErrorResponse(response: Response<*>, item: Habit) {
        if (response.has4XXError()) {
            DeleteHabit(item).execute()
        }
    }

    companion object {

        /**
         * Page size passed to getHabitsAsync on each fetchPage call.
         */
        private const val MAX_ITEMS_PER_PAGE = 200
    }
}
