/*
 * Declares an application-level Dagger graph. Objects of the listed classes, which this graph
 * never constructs, pass themselves to their inject method, which sets their @Inject members in
 * place. With no modules or dependencies, every object comes from an @Inject constructor.
 * @AppApplicationScope objects cached here are separate from any cached by the activity or
 * database operation components, since each is an independent top-level graph.
 */
package velrato.android.virtuagym.data.injection.component

import dagger.Component
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionRepository
import velrato.android.common.injection.component.ApplicationComponent
import velrato.android.common.injection.scope.app.AppApplicationScope
import velrato.android.features.achievements.injection.component.AchievementsApplicationComponent
import velrato.android.features.zallafen.injection.component.ZallaFenApplicationComponent
import velrato.android.virtuagym.Virtuagym
import velrato.android.virtuagym.data.notification.fcm.FcmMessagingService
import velrato.android.virtuagym.data.notification.reminder.ReminderBootReceiver
import velrato.android.virtuagym.domain.access.FitnessSessionHandler
import velrato.android.virtuagym.domain.api.access.requester.FitnessAccessRequester
import velrato.android.virtuagym.domain.api.club.requester.FitnessClubRequester
import velrato.android.virtuagym.domain.api.user.requester.FitnessUserRequester
import velrato.android.virtuagym.domain.cleaner.FitnessCleaner
import velrato.android.virtuagym.domain.prefs.FitnessClubPrefsDataMapper
import velrato.android.virtuagym.domain.reminder.AlarmReceiver
import velrato.android.virtuagym.domain.sync.worker.ClubSyncWorker
import velrato.android.virtuagym.domain.sync.worker.CoachClientsSyncWorker
import velrato.android.virtuagym.domain.sync.worker.CoachSelectedClientSyncWorker
import velrato.android.virtuagym.domain.sync.worker.FitnessActivityDirtySyncWorker
import velrato.android.virtuagym.domain.sync.worker.FitnessActivitySyncWorker
import velrato.android.virtuagym.domain.sync.worker.FitnessChallengeUpdateSyncWorker
import velrato.android.virtuagym.domain.sync.worker.FitnessFromBackgroundSyncWorker
import velrato.android.virtuagym.domain.sync.worker.FitnessFullSyncWorker
import velrato.android.virtuagym.domain.sync.worker.FitnessJoinedGroupsSyncWorker
import velrato.android.virtuagym.domain.sync.worker.FitnessLoginSyncWorker
import velrato.android.virtuagym.domain.sync.worker.FitnessNotificationSyncWorker
import velrato.android.virtuagym.domain.sync.worker.FitnessToBackgroundSyncWorker
import velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog.ClubFinderSearchServiceItem
import velrato.android.virtuagym.presentation.widget.stream.view.adapter.StreamItemActivitiesListItemAdapter

/**
 * Inherits the application-wide methods of the common, ZallaFen and achievements components, so
 * one instance serves all of them under the application scope.
 */
@Component
@AppApplicationScope
interface FitnessApplicationComponent : ApplicationComponent,
                                        ZallaFenApplicationComponent,
                                        AchievementsApplicationComponent {
    /**
     * Scoped objects live as long as this component instance. A worker and Virtuagym share them
     * only when both are injected through the same instance.
     */
    fun injectFitnessFullSyncWorker(fitnessFullSyncWorker: FitnessFullSyncWorker)
    fun injectCoachSelectedClientSyncWorker(coachSelectedClientSyncWorker: CoachSelectedClientSyncWorker)
    fun injectFitnessActivitySyncWorker(fitnessActivitySyncWorker: FitnessActivitySyncWorker)
    fun injectFcmMessagingService(fcmMessagingService: FcmMessagingService)
    fun injectFitnessCleaner(fitnessCleaner: FitnessCleaner)
    fun injectFitnessToBackgroundSyncWorker(fitnessToBackgroundSyncWorker: FitnessToBackgroundSyncWorker)
    fun injectFitnessNotificationSyncWorker(fitnessNotificationSyncWorker: FitnessNotificationSyncWorker)
    fun injectClubFinderSearchServiceItem(clubFinderSearchServiceItem: ClubFinderSearchServiceItem)
    fun injectFitnessActivityDirtySyncWorker(fitnessActivityDirtySyncWorker: FitnessActivityDirtySyncWorker)
    /**
     * PlanDefinitionRepository is filled here by members injection, so its injected members are
     * unset until this call returns.
     */
    fun injectPlanDefinitionRepository(userRequester: PlanDefinitionRepository)
    fun injectCoachClientsSyncWorker(coachClientsSyncWorker: CoachClientsSyncWorker)
    fun injectFitnessAccessRequester(accessRequester: FitnessAccessRequester)
    fun injectFitnessFromBackgroundSyncWorker(fitnessFromBackgroundSyncWorker: FitnessFromBackgroundSyncWorker)
    fun injectFitnessLoginSyncWorker(fitnessFromBackgroundSyncWorker: FitnessLoginSyncWorker)
    fun injectFitnessJoinedGroupsSyncWorker(fitnessJoinedGroupsSyncWorker: FitnessJoinedGroupsSyncWorker)
    fun injectAlarmReceiver(fitnessAlarmReceiver: AlarmReceiver)
    fun injectFitnessUserRequester(fitnessUserRequester: FitnessUserRequester)
    fun injectFitnessClubRequester(fitnessClubRequester: FitnessClubRequester)
    fun injectReminderBootReceiver(reminderBootReceiver: ReminderBootReceiver)
    /**
     * Virtuagym's injected members are unset until this call returns, so any code on it that reads
     * them must run after the call.
     */
    fun injectVirtuagym(virtuagym: Virtuagym)
    fun injectFitnessSessionHandler(fitnessSessionHandler: FitnessSessionHandler)
    fun injectFitnessClubPrefsDataMapper(fitnessClubPrefsDataMapper: FitnessClubPrefsDataMapper)
    /**
     * Each adapter instance must make this call before using its injected members, and unscoped
     * members are created anew for every adapter passed in.
     */
    fun injectStreamItemActivitiesListItemAdapter(adapter: StreamItemActivitiesListItemAdapter)
    fun injectFitnessChallengeUpdateSyncWorker(fitnessChallengeUpdateSyncWorker: FitnessChallengeUpdateSyncWorker)
    /**
     * This is the last method. Calling it again on the same ClubSyncWorker refreshes unscoped
     * members with new objects and leaves scoped ones the same as before.
     */
    fun injectClubSyncWorker(clubSyncWorker: ClubSyncWorker)

}
