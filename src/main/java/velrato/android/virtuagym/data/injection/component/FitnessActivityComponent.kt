/*
 * Declares the Dagger graph that fills the @Inject members of screen activities. An activity that
 * was created outside Dagger passes itself to its own inject method, and the generated code sets
 * its fields and calls its @Inject methods, supertype members before subtype ones. The interface
 * also inherits the methods of the common and feature activity components, so one generated class
 * implements all of them over a single graph. No modules or component dependencies are listed, so
 * every object must come from an @Inject constructor, and objects cached by other top-level
 * components are not reachable from this one.
 */
package velrato.android.virtuagym.data.injection.component

import dagger.Component
import velrato.android.common.injection.component.ActivityComponent
import velrato.android.common.injection.scope.app.AppActivityScope
import velrato.android.features.achievements.injection.component.AchievementsActivityComponent
import velrato.android.features.habits.injection.component.HabitActivityComponent
import velrato.android.features.vod.injection.component.VideoWorkoutActivityComponent
import velrato.android.ui.activity.injection.component.ActivityUIActivityComponent
import velrato.android.virtuagym.presentation.base.BaseFragmentActivity
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.screen.access.cma.view.CmaAccessActivity
import velrato.android.virtuagym.presentation.screen.access.virtuagym.view.AccessActivity
import velrato.android.virtuagym.presentation.screen.activity.browser.view.ActivityBrowserActivity
import velrato.android.virtuagym.presentation.screen.activity.detail.view.ActivityDetailActivity
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityEditorActivity
import velrato.android.virtuagym.presentation.screen.activity.instructions.view.ActivityInstructionsActivity
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerActivity
import velrato.android.virtuagym.presentation.screen.challenge.detail.view.ChallengeDetailActivity
import velrato.android.virtuagym.presentation.screen.challenge.overview.view.ChallengeOverviewActivity
import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.view.CheckInCheckInBarcodeCreateActivity
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.view.CheckInBarcodesActivity
import velrato.android.virtuagym.presentation.screen.club.detail.view.ClubDetailActivity
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderActivity
import velrato.android.virtuagym.presentation.screen.club.switcher.view.ClubSwitcherActivity
import velrato.android.virtuagym.presentation.screen.cma.customaccess.login.view.CmaCustomLoginActivity
import velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.view.CmaCustomRegistrationActivity
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessActivity
import velrato.android.virtuagym.presentation.screen.coach.client.activate.ActivateCoachClientWebViewActivity
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.AddClientActivity
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.view.EditIntakeActivity
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.view.EditMedicalInfoActivity
import velrato.android.virtuagym.presentation.screen.coach.client.detail.view.CoachClientDetailActivity
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.EditClientAddressActivity
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.EditClientBankActivity
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.EditClientBasicInfoActivity
import velrato.android.virtuagym.presentation.screen.coach.client.note.compose.view.ComposeNoteActivity
import velrato.android.virtuagym.presentation.screen.coach.client.pro.view.ClubMemberProDetailActivity
import velrato.android.virtuagym.presentation.screen.coach.client.select.view.SelectCoachClientActivity
import velrato.android.virtuagym.presentation.screen.coach.clubswitcher.view.CoachClubSwitcherActivity
import velrato.android.virtuagym.presentation.screen.coach.credit.view.ClubMemberCreditDetailActivity
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeActivity
import velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipActivity
import velrato.android.virtuagym.presentation.screen.coach.profile.view.CoachProfileEditorActivity
import velrato.android.virtuagym.presentation.screen.coach.register.main.view.CoachOnboardingActivity
import velrato.android.virtuagym.presentation.screen.coachfinder.coachdetail.view.CoachDetailActivity
import velrato.android.virtuagym.presentation.screen.coachfinder.coachoverview.view.CoachOverviewActivity
import velrato.android.virtuagym.presentation.screen.composepost.view.ComposePostActivity
import velrato.android.virtuagym.presentation.screen.connectionoverview.base.view.ConnectionOverviewActivity
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity
import velrato.android.virtuagym.presentation.screen.diary.overview.view.DiaryActivity
import velrato.android.virtuagym.presentation.screen.followers.view.UserFollowersActivity
import velrato.android.virtuagym.presentation.screen.following.view.UserFollowingsActivity
import velrato.android.virtuagym.presentation.screen.group.detail.view.GroupDetailActivity
import velrato.android.virtuagym.presentation.screen.group.membersearch.view.GroupMembersActivity
import velrato.android.virtuagym.presentation.screen.group.overview.view.GroupOverviewActivity
import velrato.android.virtuagym.presentation.screen.heartrate.measure.view.HeartRateMeasureActivity
import velrato.android.virtuagym.presentation.screen.heartrate.measurement.view.HeartRateMeasurementActivity
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.virtuagym.presentation.screen.imagezoom.ImageZoomActivity
import velrato.android.virtuagym.presentation.screen.likers.stream.view.StreamItemLikersActivity
import velrato.android.virtuagym.presentation.screen.likers.user.view.UserLikersActivity
import velrato.android.virtuagym.presentation.screen.measurement.measure.view.ZallaFenOnyxMeasureActivity
import velrato.android.virtuagym.presentation.screen.measurement.result.view.ZallaFenOnyxMeasurementActivity
import velrato.android.virtuagym.presentation.screen.myplan.view.MyPlanActivity
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.view.ZallaFenGoSettingsActivity
import velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.view.ZallaFenOnyxSettingsActivity
import velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.view.ZallaFenPulseSettingsActivity
import velrato.android.virtuagym.presentation.screen.notificationcenter.view.NotificationCenterActivity
import velrato.android.virtuagym.presentation.screen.onboarding.habit.view.HabitIntakeActivity
import velrato.android.virtuagym.presentation.screen.onboarding.loading.view.LoadingIntakeActivity
import velrato.android.virtuagym.presentation.screen.onboarding.pro.view.ProIntakeActivity
import velrato.android.virtuagym.presentation.screen.onboarding.view.FitnessOnboardingActivity
import velrato.android.virtuagym.presentation.screen.onboarding.view.OnboardingActivity
import velrato.android.virtuagym.presentation.screen.pro.club.BecomeProPlatformActivity
import velrato.android.virtuagym.presentation.screen.profile.view.UserProfileActivity
import velrato.android.virtuagym.presentation.screen.progress.graphdetail.view.FitnessProgressTrackerDetailActivity
import velrato.android.virtuagym.presentation.screen.progress.overview.view.ProgressOverviewActivity
import velrato.android.virtuagym.presentation.screen.qrcodegenerator.view.QrCodeGeneratorActivity
import velrato.android.virtuagym.presentation.screen.scanner.QrCaptureActivity
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.CovidConfirmationActivity
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.ScheduleEventDetailActivity
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.ScheduleActivity
import velrato.android.virtuagym.presentation.screen.schedule.webview.ScheduleWebviewActivity
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchActivity
import velrato.android.virtuagym.presentation.screen.settings.help.view.HelpSettingsActivity
import velrato.android.virtuagym.presentation.screen.settings.main.view.SettingsActivity
import velrato.android.virtuagym.presentation.screen.settings.notification.view.NotificationSettingsActivity
import velrato.android.virtuagym.presentation.screen.settings.privacy.view.PrivacySettingsActivity
import velrato.android.virtuagym.presentation.screen.settings.profile.view.AccountSettingsActivity
import velrato.android.virtuagym.presentation.screen.settings.training.view.TrainingSettingsActivity
import velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view.SearchUsersActivity
import velrato.android.virtuagym.presentation.screen.socialsearch.view.SocialSearchActivity
import velrato.android.virtuagym.presentation.screen.streamitem.detail.view.StreamItemDetailActivity
import velrato.android.virtuagym.presentation.screen.training.onboarding.view.TrainingDetailsOnboardingActivity
import velrato.android.virtuagym.presentation.screen.training.summary.view.TrainingSummaryActivity
import velrato.android.virtuagym.presentation.screen.video.StreamingVideoActivity
import velrato.android.virtuagym.presentation.screen.workout.browser.main.view.WorkoutOverviewActivity
import velrato.android.virtuagym.presentation.screen.workout.detail.view.WorkoutDetailActivity
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorActivity
import velrato.android.virtuagym.presentation.screen.workout.history.view.WorkoutHistoryActivity
import velrato.android.virtuagym.presentation.screen.workout.schedule.view.ScheduleWorkoutActivity
import velrato.android.virtuagym.presentation.screen.youtube.YoutubeVideoActivity
import velrato.android.virtuagym.presentation.widget.headerimageview.HeaderImageViewActivity

@Component
@AppActivityScope
interface FitnessActivityComponent : ActivityComponent,
                                     AchievementsActivityComponent,
                                     ActivityUIActivityComponent,
                                     HabitActivityComponent,
                                     VideoWorkoutActivityComponent {

    /**
     * Each method returns nothing, so the caller keeps its own reference to the activity, and the
     * parameter is non-null in Kotlin, so Kotlin callers cannot pass null.
     */
    fun injectUserFollowingsActivity(userFollowingsActivity: UserFollowingsActivity)
    fun injectGroupMembersActivity(groupMemberSearchActivity: GroupMembersActivity)
    /**
     * Injected members stay unset until this call returns, so ActivityPlayerActivity must make the
     * call before reading any injected field.
     */
    fun injectActivityPlayerActivity(activityPlayerActivity: ActivityPlayerActivity)
    fun injectFitnessOnboardingActivity(fitnessOnboardingActivity: FitnessOnboardingActivity)
    fun injectHelpSettingsActivity(helpSettingsActivity: HelpSettingsActivity)
    fun injectHeartRateMeasureActivity(heartRateMeasureActivity: HeartRateMeasureActivity)
    fun injectAddClientActivity(addClientActivity: AddClientActivity)
    fun injectQrCodeGeneratorActivity(qrCodeGeneratorActivity: QrCodeGeneratorActivity)
    fun injectImageZoomActivity(fitnessStoragePreviewActivity: ImageZoomActivity)
    fun injectScheduleEventDetailActivity(scheduleEventDetailActivity: ScheduleEventDetailActivity)
    /**
     * This method takes the base type, so only members declared in BaseFragmentActivity and its
     * supertypes are set. Fields that a subclass passed here declares stay unset, so a concrete
     * screen needs its own method in this interface for those fields to be filled.
     */
    fun injectBaseFragmentActivity(baseFragmentActivity: BaseFragmentActivity)
    fun injectCmaAccessActivity(cmaAccessActivity: CmaAccessActivity)
    fun injectActivityEditorActivity(activityEditorActivity: ActivityEditorActivity)
    fun injectCovidConfirmationActivity(covidConfirmationActivity: CovidConfirmationActivity)
    fun injectScheduleWebviewActivity(schedulePreviewActivity: ScheduleWebviewActivity)
    fun injectActivityBrowserActivity(activityBrowserActivity: ActivityBrowserActivity)
    fun injectTrainingSummaryActivity(trainingSummaryActivity: TrainingSummaryActivity)
    fun injectStreamItemDetailActivity(streamItemDetailActivity: StreamItemDetailActivity)
    fun injectActivityInstructionsActivity(activityInstructionsActivity: ActivityInstructionsActivity)
    fun injectUserProfileActivity(userProfileActivity: UserProfileActivity)
    fun injectActivityDetailActivity(activityDetailActivity: ActivityDetailActivity)
    fun injectClubSwitcherActivity(clubSwitcherActivity: ClubSwitcherActivity)
    fun injectTrainingSettingsActivity(trainingSettingsActivity: TrainingSettingsActivity)
    fun injectZallaFenOnyxMeasurementActivity(zallaFenOnyxMeasurementActivity: ZallaFenOnyxMeasurementActivity)
    fun injectStreamingVideoActivity(zallaFenOnyxMeasurementActivity: StreamingVideoActivity)
    fun injectScheduleActivity(scheduleActivity: ScheduleActivity)
    fun injectGroupOverviewActivity(groupOverviewActivity: GroupOverviewActivity)
    fun injectStreamItemLikersActivity(streamItemLikersActivity: StreamItemLikersActivity)
    fun injectHeaderImageViewActivity(headerImageViewActivity: HeaderImageViewActivity)
    fun injectCoachMembershipActivity(coachMembershipActivity: CoachMembershipActivity)
    /**
     * Dagger checks at build time that every injected member of SocialSearchActivity can be built,
     * so a missing binding fails the build rather than this call.
     */
    fun injectSocialSearchActivity(dialogFragment: SocialSearchActivity)
    fun injectCoachProfileEditorActivity(coachProfileEditorActivity: CoachProfileEditorActivity)
    fun injectCheckInBarcodeCreateActivity(checkInCheckInBarcodeCreateActivity: CheckInCheckInBarcodeCreateActivity)
    fun injectHabitIntakeActivity(habitIntakeActivity: HabitIntakeActivity)
    fun injectChallengeOverviewActivity(challengeOverviewActivity: ChallengeOverviewActivity)
    fun injectEditIntakeActivity(editIntakeActivity: EditIntakeActivity)
    fun injectClubFinderActivity(clubFinderActivity: ClubFinderActivity)
    fun injectAccessActivity(accessActivity: AccessActivity)
    fun injectSettingsActivity(settingsActivity: SettingsActivity)
    fun injectNotificationSettingsActivity(settingsActivity: NotificationSettingsActivity)
    /**
     * Dagger cannot write private members, so every injected member of YoutubeVideoActivity must
     * be a non-private field or method.
     */
    fun injectYoutubeVideoActivity(youtubeVideoActivity: YoutubeVideoActivity)
    fun injectProgressOverviewActivity(progressOverviewActivity: ProgressOverviewActivity)
    fun injectCmaCustomRegistrationActivity(cmaCustomRegistrationActivity: CmaCustomRegistrationActivity)
    fun injectComposePostActivity(composePostActivity: ComposePostActivity)
    fun injectNotificationCenterActivity(notificationCenterActivity: NotificationCenterActivity)
    fun injectUserLikersActivity(userLikersActivity: UserLikersActivity)
    /**
     * The same base-type rule as for BaseFragmentActivity applies here. A subclass instance passed
     * to this method only gets members declared in FitnessBaseActivity and its supertypes.
     */
    fun injectFitnessBaseActivity(fitnessBaseActivity: FitnessBaseActivity)
    fun injectWorkoutOverviewActivity(fitnessManageWorkoutActivity: WorkoutOverviewActivity)
    fun injectDiaryActivity(diaryActivity: DiaryActivity)
    fun injectZallaFenPulseSettingsActivity(zallaFenPulseSettingsActivity: ZallaFenPulseSettingsActivity)
    fun injectConnectionOverviewActivity(connectionOverviewActivity: ConnectionOverviewActivity)
    fun injectHeartRateMeasurementActivity(heartRateMeasurementActivity: HeartRateMeasurementActivity)
    fun injectZallaFenOnyxSettingsActivity(connectionOverviewActivity: ZallaFenOnyxSettingsActivity)
    fun injectClubDetailActivity(clubDetailActivity: ClubDetailActivity)
    fun injectLoadingIntakeActivity(loadingIntakeActivity: LoadingIntakeActivity)
    fun injectGroupDetailActivity(groupDetailActivity: GroupDetailActivity)
    fun injectZallaFenOnyxMeasureActivity(zallaFenOnyxMeasureActivity: ZallaFenOnyxMeasureActivity)
    fun injectMyPlanActivity(homeActivity: MyPlanActivity)
    fun injectExploreSearchActivity(exploreSearchActivity: ExploreSearchActivity)
    fun injectCoachClientDetailActivity(coachClientDetailActivity: CoachClientDetailActivity)
    fun injectClubMemberCreditDetailActivity(clubMemberCreditDetailActivity: ClubMemberCreditDetailActivity)
    fun injectEditClientBasicInfoActivity(editClientBasicInfoActivity: EditClientBasicInfoActivity)
    fun injectEditMedicalInfoActivity(editMedicalInfoActivity: EditMedicalInfoActivity)
    fun injectCoachOverviewActivity(coachOverviewActivity: CoachOverviewActivity)
    fun injectCoachOnboardingActivity(coachOnboardingActivity: CoachOnboardingActivity)
    fun injectFitnessProgressTrackerDetailActivity(fitnessProgressTrackerDetailActivity: FitnessProgressTrackerDetailActivity)
    fun injectOnboardingActivity(onboardingActivity: OnboardingActivity)
    fun injectTrainingDetailsActivity(trainingSummaryActivity: TrainingDetailsActivity)
    fun injectWorkoutEditorActivity(workoutEditorActivity: WorkoutEditorActivity)
    fun injectUserFollowersActivity(userFollowersActivity: UserFollowersActivity)
    fun injectComposeNoteActivity(composeNoteActivity: ComposeNoteActivity)
    fun injectAccountSettingsActivity(accountSettingsActivity: AccountSettingsActivity)
    fun injectWorkoutDetailActivity(workoutDetailActivity: WorkoutDetailActivity)
    fun injectHomeActivity(homeActivity: HomeActivity)
    fun injectCoachClubSwitcherActivity(clubSwitcherActivity: CoachClubSwitcherActivity)
    fun injectTrainingDetailsOnboardingActivity(trainingDetailsOnboardingActivity: TrainingDetailsOnboardingActivity)
    fun injectActivateCoachClientWebViewActivity(helpSettingsActivity: ActivateCoachClientWebViewActivity)
    fun injectWorkoutHistoryActivity(workoutHistoryActivity: WorkoutHistoryActivity)
    fun injectCheckInBarcodesActivity(checkInBarcodesActivity: CheckInBarcodesActivity)
    fun injectZallaFenGoSettingsActivity(zallaFenGoSettingsActivity: ZallaFenGoSettingsActivity)
    fun injectCmaCustomLoginActivity(cmaLoginActivity: CmaCustomLoginActivity)
    fun injectQrCaptureActivity(qrCaptureActivity: QrCaptureActivity)
    fun injectCoachHomeActivity(coachHomeActivity: CoachHomeActivity)
    /**
     * Members typed Provider or Lazy defer creation until get() is called. Scoped objects fetched
     * that way are still cached per component instance, so a later get() returns the same object.
     */
    fun injectClubMemberProDetailActivity(activity: ClubMemberProDetailActivity)
    fun injectEditClientBankActivity(editClientBankInfoActivity: EditClientBankActivity)
    fun injectCoachDetailActivity(coachDetailActivity: CoachDetailActivity)
    fun injectProIntakeActivity(proIntakeActivity: ProIntakeActivity)
    fun injectPrivacySettingsActivity(privacySettingsActivity: PrivacySettingsActivity)
    fun injectSelectCoachClientActivity(selectCoachClientActivity: SelectCoachClientActivity)
    fun injectSearchUsersActivity(searchUsersActivity: SearchUsersActivity)
    fun injectCoachingAccessActivity(coachingAccessActivity: CoachingAccessActivity)
    fun injectScheduleWorkoutActivity(scheduleWorkoutActivity: ScheduleWorkoutActivity)
    fun injectEditClientAddressActivity(editClientAddressActivity: EditClientAddressActivity)
    fun injectBecomeProPlatformActivity(becomeProPlatformActivity: BecomeProPlatformActivity)
    /**
     * Methods inherited from ActivityComponent and the four feature interfaces are implemented by
     * the same generated class. A scoped object used both by a feature screen and by
     * ChallengeDetailActivity is therefore one object when both are injected through one component
     * instance.
     */
    fun injectChallengeDetailActivity(challengeDetailActivity: ChallengeDetailActivity)

}
