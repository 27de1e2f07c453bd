/*
 * Declares a Dagger component whose generated implementation fills the @Inject members of objects
 * that Dagger does not construct itself. Each method is a members-injection method: the caller
 * builds the object, passes it in, and Dagger assigns its annotated fields and calls its annotated
 * methods. The interface also extends six parent interfaces, so any methods they declare are
 * implemented by the same generated class and share its @AppViewScope instances. The @Component
 * annotation names no modules or dependencies, so every type these targets ask for must be
 * constructible through an @Inject constructor, or compilation fails.
 */
package velrato.android.virtuagym.data.injection.component

import dagger.Component

import velrato.android.coaching.injection.component.CoachingViewComponent
import velrato.android.common.injection.component.ViewComponent
import velrato.android.common.injection.scope.app.AppViewScope
import velrato.android.features.achievements.injection.component.AchievementsViewComponent
import velrato.android.features.habits.injection.component.HabitViewComponent
import velrato.android.features.vod.injection.component.VideoWorkoutViewComponent
import velrato.android.ui.activity.injection.component.ActivityUIViewComponent
import velrato.android.virtuagym.presentation.adapter.clientlist.view.CoachClientListAdapter
import velrato.android.virtuagym.presentation.adapter.workoutcompact.CreateWorkoutDelegateAdapter
import velrato.android.virtuagym.presentation.adapter.workoutcompact.WorkoutPreviewViewHolder
import velrato.android.virtuagym.presentation.screen.activity.editor.view.CardioEditorView
import velrato.android.virtuagym.presentation.screen.activity.editor.view.StrengthEditorView
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view.ChallengeLeaderboardHeaderItemViewHolder
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view.ChallengeLeaderboardUserItemViewHolder
import velrato.android.virtuagym.presentation.screen.challenge.overview.grid.ChallengeViewHolder
import velrato.android.virtuagym.presentation.screen.club.detail.view.contact.ClubContactCard
import velrato.android.virtuagym.presentation.screen.club.detail.view.contact.ClubNameHeader
import velrato.android.virtuagym.presentation.screen.club.detail.view.location.ClubLocationCard
import velrato.android.virtuagym.presentation.screen.club.detail.view.openinghours.ClubOpeninghoursCard
import velrato.android.virtuagym.presentation.screen.club.detail.view.services.ClubDetailServiceItemViewHolder
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.ClubFinderListItemViewHolder
import velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog.ClubFinderSearchServiceItemViewHolder
import velrato.android.virtuagym.presentation.screen.coach.client.account.view.ClientInfoCard
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.address.CoachClientAddressForm
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.bank.CoachClientBankForm
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.view.IntakeCard
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.view.MedicalCard
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view.NoteOverviewAdapter
import velrato.android.virtuagym.presentation.screen.coach.client.select.view.selectedclientlist.SelectedCoachClientAdapter
import velrato.android.virtuagym.presentation.screen.coachfinder.coachoverview.view.CoachOverviewAdapter
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayEventDelegateAdapter
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayExternalActivitiesDelegateAdapter
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayHeaderDelegateAdapter
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDaySingleActivitiesDelegateAdapter
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayStepsDelegateAdapter
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayVideoWorkoutDelegateAdapter
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayWorkoutsDelegateAdapter
import velrato.android.virtuagym.presentation.screen.group.detail.view.GroupDetailHeaderItemDelegateAdapter
import velrato.android.virtuagym.presentation.screen.group.overview.view.GroupOverviewItemViewHolder
import velrato.android.virtuagym.presentation.screen.heartrate.info.HeartRateZoneInfoView
import velrato.android.virtuagym.presentation.screen.heartrate.measure.view.HeartRateGraphView
import velrato.android.virtuagym.presentation.screen.heartrate.measure.view.HeartRateZoneBar
import velrato.android.virtuagym.presentation.screen.heartrate.measurement.view.HeartRateResultCircle
import velrato.android.virtuagym.presentation.screen.home.community.view.compose.view.CommunityComposeItemDelegateAdapter
import velrato.android.virtuagym.presentation.screen.home.community.view.groups.view.CommunityGroupsItemDelegateAdapter
import velrato.android.virtuagym.presentation.screen.home.community.view.groups.view.GroupCardGroupItemDelegateAdapter
import velrato.android.virtuagym.presentation.screen.home.community.view.groups.view.GroupCardMoreItemDelegateAdapter
import velrato.android.virtuagym.presentation.screen.home.custom.view.CustomHomeScreenItemBannerDelegateAdapter
import velrato.android.virtuagym.presentation.screen.home.custom.view.CustomHomeScreenItemHeaderDelegateAdapter
import velrato.android.virtuagym.presentation.screen.home.custom.view.CustomHomeScreenItemTileDelegateAdapter
import velrato.android.virtuagym.presentation.screen.home.me.view.club.AccountClubView
import velrato.android.virtuagym.presentation.screen.home.me.view.devices.DevicesConnectionsView
import velrato.android.virtuagym.presentation.screen.home.me.view.pro.ProPromotionCard
import velrato.android.virtuagym.presentation.screen.zallafen.JStyleSyncingDialog
import velrato.android.virtuagym.presentation.screen.notificationcenter.view.listitem.view.NotificationItemViewHolder
import velrato.android.virtuagym.presentation.screen.onboarding.level.view.StepSlider
import velrato.android.virtuagym.presentation.screen.onboarding.pro.view.ProSubscriptionCard
import velrato.android.virtuagym.presentation.screen.profile.view.header.view.HomeMeHeaderView
import velrato.android.virtuagym.presentation.screen.profile.view.header.view.UserProfileHeaderItemViewHolder
import velrato.android.virtuagym.presentation.screen.profile.view.header.view.UserProfileHeaderView
import velrato.android.virtuagym.presentation.screen.progress.graphdetail.view.ZallaFenOnyxUnitPickerDialog
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.ScheduleEventItemViewHolder
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchHeaderItemViewHolder
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchResultItemViewHolder
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.view.SearchGroupsItemAdapter
import velrato.android.virtuagym.presentation.screen.streamitem.detail.view.StreamItemDetailCommentItemDelegateAdapter
import velrato.android.virtuagym.presentation.screen.userlist.view.UserListItemViewHolder
import velrato.android.virtuagym.presentation.screen.workout.detail.view.activity.WorkoutDetailDayHeaderItemDelegateAdapter
import velrato.android.virtuagym.presentation.screen.workout.detail.view.header.WorkoutDetailHeaderItemDelegateAdapter
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorAddDayItemViewHolder
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorDayItemViewHolder
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorImagesAdapter
import velrato.android.virtuagym.presentation.screen.workout.history.view.WorkoutHistoryItemViewHolder
import velrato.android.virtuagym.presentation.widget.NavigationItemView
import velrato.android.virtuagym.presentation.widget.activity.explore.view.ActivitiesExploreCard
import velrato.android.virtuagym.presentation.widget.activitystatisticstotal.ActivityStatisticsTotalView
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget
import velrato.android.virtuagym.presentation.widget.card.accountnavigation.view.AccountNavigationCard
import velrato.android.virtuagym.presentation.widget.card.achievement.view.AchievementCard
import velrato.android.virtuagym.presentation.widget.card.achievement.view.AchievementCardItemView
import velrato.android.virtuagym.presentation.widget.card.bodycomposition.view.BodyCompositionCard
import velrato.android.virtuagym.presentation.widget.card.challenge.view.ChallengeCard
import velrato.android.virtuagym.presentation.widget.card.challenge.view.ChallengeItemView
import velrato.android.virtuagym.presentation.widget.card.coach.accountheaderuserprofile.view.CoachUserProfileCard
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.ActivateCoachClientCard
import velrato.android.virtuagym.presentation.widget.card.coach.activitylibrary.view.ActivityLibraryCard
import velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.view.WorkoutsLibraryCard
import velrato.android.virtuagym.presentation.widget.card.coach.contactinfo.view.CoachContactInfoCard
import velrato.android.virtuagym.presentation.widget.card.coach.disconnectclient.view.DisconnectClientCard
import velrato.android.virtuagym.presentation.widget.card.coach.product.ClubMemberProductCard
import velrato.android.virtuagym.presentation.widget.card.coach.profileheader.view.CoachProfileHeaderCard
import velrato.android.virtuagym.presentation.widget.card.coach.tabtip.TipCard
import velrato.android.virtuagym.presentation.widget.card.coachfinder.connecttocoach.view.ConnectDisconnectWithCoachCard
import velrato.android.virtuagym.presentation.widget.card.coachfinder.products.view.CoachProductsCard
import velrato.android.virtuagym.presentation.widget.card.coachfinder.skills.view.CoachSkillsCard
import velrato.android.virtuagym.presentation.widget.card.currentworkoutplan.view.CurrentWorkoutPlanCard
import velrato.android.virtuagym.presentation.widget.card.explore.challenge.view.ChallengeExploreCard
import velrato.android.virtuagym.presentation.widget.card.explore.event.view.EventExploreCard
import velrato.android.virtuagym.presentation.widget.card.explore.mindvibe.MindvibeCard
import velrato.android.virtuagym.presentation.widget.card.fitnessapp.view.FitnessAppCard
import velrato.android.virtuagym.presentation.widget.card.group.JoinedGroupsCard
import velrato.android.virtuagym.presentation.widget.card.history.view.HistoryCard
import velrato.android.virtuagym.presentation.widget.card.history.view.HistoryCardItemView
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.view.NutritionHistoryCard
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.view.NutritionHistoryItemView
import velrato.android.virtuagym.presentation.widget.card.nutrition.plan.view.NutritionPlanCard
import velrato.android.virtuagym.presentation.widget.card.productscard.view.HomeMeProductsCard
import velrato.android.virtuagym.presentation.widget.card.statistics.view.StatisticsCard
import velrato.android.virtuagym.presentation.widget.chip.BrandAwareOutlinedChip
import velrato.android.virtuagym.presentation.widget.coachproduct.CoachProductItemView
import velrato.android.virtuagym.presentation.widget.coachselection.MyCoachSelectorView
import velrato.android.virtuagym.presentation.widget.dialog.EditMaxHeartRateDialog
import velrato.android.virtuagym.presentation.widget.dialog.bleScanner.BLEDeviceScannerDialog
import velrato.android.virtuagym.presentation.widget.dialog.bleScanner.OnyxSeDeviceScannerDialog
import velrato.android.virtuagym.presentation.widget.workoutscard.view.WorkoutsCard
import velrato.android.virtuagym.presentation.widget.explore.vod.view.VideoWorkoutExploreWidget
import velrato.android.virtuagym.presentation.widget.navigationfab.BrandAwareNavigationFab
import velrato.android.virtuagym.presentation.widget.navigationfab.NavigationFabItemHolder
import velrato.android.virtuagym.presentation.widget.progressindicator.BrandAwareStepsProgressIndicator
import velrato.android.virtuagym.presentation.widget.settings.SettingsNavigationView
import velrato.android.virtuagym.presentation.widget.stream.view.adapter.StreamItemDefaultDelegateAdapter
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.view.StreamItemBaseViewHolder
import velrato.android.virtuagym.presentation.widget.weekpager.WeekPagerDayView
import velrato.android.virtuagym.presentation.widget.weekschedule.view.WeekScheduleWidget

@AppViewScope
@Component
interface FitnessViewComponent : ViewComponent,
    AchievementsViewComponent,
    ActivityUIViewComponent,
    HabitViewComponent,
    VideoWorkoutViewComponent,
    CoachingViewComponent {

    /**
     * The parameter is the ViewHolder nested in the delegate adapter, not the adapter. Dagger
     * matches the declared parameter type exactly, so passing the enclosing
     * DiaryDaySingleActivitiesDelegateAdapter would not compile. That is why each nested holder
     * below has its own method.
     */
    fun injectDiaryDaySingleActivitiesViewHolder(target: DiaryDaySingleActivitiesDelegateAdapter.ViewHolder)
    /**
     * Every method here returns nothing and only injects. Members inherited from superclasses are
     * filled before the target's own. Within each class, Dagger assigns fields first and then
     * calls injected methods. Code in the target that reads these members must run after the call,
     * because until then they hold nothing Dagger put there.
     */
    fun injectCoachProductsCard(target: CoachProductsCard)
    fun injectChallengeExploreCard(target: ChallengeExploreCard)
    fun injectMyCoachSelectorView(target: MyCoachSelectorView)
    fun injectAccountNavigationCard(target: AccountNavigationCard)
    fun injectClubLocationCard(target: ClubLocationCard)
    fun injectStatisticsCard(target: StatisticsCard)
    fun injectChallengeLeaderboardHeaderItemViewHolder(target: ChallengeLeaderboardHeaderItemViewHolder)
    /**
     * Dialog targets work the same way as views. The caller constructs the dialog and passes it
     * here, and only its annotated members are filled. Showing, dismissing and recreating it
     * happen outside Dagger. A newly constructed dialog instance starts with its injected members
     * unset and needs its own call.
     */
    fun injectBLEDeviceScannerDialog(target: BLEDeviceScannerDialog)
    fun injectCoachClientAddressForm(target: CoachClientAddressForm)
    fun injectBrandAwareNavigationFab(target: BrandAwareNavigationFab)
    fun injectHistoryCard(target: HistoryCard)
    fun injectBrandAwareStepsProgressIndicator(target: BrandAwareStepsProgressIndicator)
    /**
     * Here the target is named through its enclosing adapter. Renaming or moving the nested
     * GroupsJoinedViewHolder class means changing this signature, and the adapter import above, to
     * match. Otherwise the interface no longer compiles.
     */
    fun injectCommunityGroupsJoinedViewHolder(target: CommunityGroupsItemDelegateAdapter.GroupsJoinedViewHolder)
    fun injectDiaryDayWorkoutsViewHolder(target: DiaryDayWorkoutsDelegateAdapter.ViewHolder)
    fun injectJoinedGroupsCard(target: JoinedGroupsCard)
    fun injectTipCard(target: TipCard)
    fun injectCoachProfileHeaderCard(target: CoachProfileHeaderCard)
    /**
     * This method is independent of injectStreamItemBaseViewHolder further down. Dagger generates
     * a separate injector for each declared parameter type. Which fields get filled depends on
     * which of the two methods is called, under the declared-type rule described there.
     */
    fun injectStreamItemDefaultViewHolder(target: StreamItemDefaultDelegateAdapter.StreamItemDefaultViewHolder)
    fun injectSearchGroupsItemViewHolder(target: SearchGroupsItemAdapter.ViewHolder)
    fun injectCoachUserProfileCard(target: CoachUserProfileCard)
    fun injectGroupCardMoreItemViewHolder(target: GroupCardMoreItemDelegateAdapter.GroupCardMoreItemViewHolder)
    fun injectProSubscriptionCard(target: ProSubscriptionCard)
    fun injectWorkoutEditorAddDayItemViewHolder(target: WorkoutEditorAddDayItemViewHolder)
    fun injectFitnessAppCard(target: FitnessAppCard)
    fun injectDiaryDayEventViewHolder(target: DiaryDayEventDelegateAdapter.ViewHolder)
    fun injectCoachSkillsCard(target: CoachSkillsCard)
    fun injectNutritionHistoryItemView(target: NutritionHistoryItemView)
    fun injectClubDetailServiceItemViewHolder(target: ClubDetailServiceItemViewHolder)
    fun injectEventExploreCard(target: EventExploreCard)
    fun injectUserListItemViewHolder(target: UserListItemViewHolder)
    fun injectNavigationItemView(target: NavigationItemView)
    fun injectIntakeCard(target: IntakeCard)
    fun injectDiaryDayHeaderViewHolder(target: DiaryDayHeaderDelegateAdapter.ViewHolder)
    /**
     * Unlike the diary entries around it, this target is the delegate adapter itself rather than a
     * nested ViewHolder. Its injected members are filled once for the adapter object, not once per
     * holder it creates. The same applies to DiaryDayStepsDelegateAdapter below.
     */
    fun injectDiaryDayVideoWorkoutDelegateAdapter(target: DiaryDayVideoWorkoutDelegateAdapter)
    fun injectDiaryDayStepsDelegateAdapter(target: DiaryDayStepsDelegateAdapter)
    fun injectAchievementCard(target: AchievementCard)
    fun injectHeartRateGraphView(target: HeartRateGraphView)
    fun injectAccountClubView(target: AccountClubView)
    fun injectDisconnectClientCard(target: DisconnectClientCard)
    fun injectChallengeLeaderboardUserItemViewHolder(target: ChallengeLeaderboardUserItemViewHolder)
    fun injectHomeMeProductsCard(target: HomeMeProductsCard)
    fun injectProPromotionCard(target: ProPromotionCard)
    fun injectClubContactCard(target: ClubContactCard)
    fun injectWorkoutEditorDayItemViewHolder(target: WorkoutEditorDayItemViewHolder)
    fun injectDevicesConnectionsView(target: DevicesConnectionsView)
    fun injectOnyxSeDeviceScannerDialog(target: OnyxSeDeviceScannerDialog)
    fun injectChallengeViewHolder(target: ChallengeViewHolder)
    fun injectHeartRateZoneInfoView(target: HeartRateZoneInfoView)
    fun injectGroupOverviewItemViewHolder(target: GroupOverviewItemViewHolder)
    fun injectWorkoutHistoryItemViewHolder(target: WorkoutHistoryItemViewHolder)
    fun injectJStyleSyncingDialog(target: JStyleSyncingDialog)
    fun injectSettingsNavigationView(target: SettingsNavigationView)
    fun injectClubOpeninghoursCard(target: ClubOpeninghoursCard)
    fun injectWorkoutDetailHeaderItemViewHolder(target: WorkoutDetailHeaderItemDelegateAdapter.ViewHolder)
    fun injectActivityStatisticsTotalView(target: ActivityStatisticsTotalView)
    fun injectScheduleEventItemViewHolder(target: ScheduleEventItemViewHolder)
    fun injectNavigationFabItemHolder(target: NavigationFabItemHolder)
    fun injectWorkoutsLibraryCard(target: WorkoutsLibraryCard)
    fun injectCoachProductItemView(target: CoachProductItemView)
    /**
     * Several nested classes share the simple name ViewHolder, for example those in
     * NoteOverviewAdapter, CoachClientListAdapter and SelectedCoachClientAdapter. Only the
     * enclosing class in the parameter type tells them apart. The method name is the readable
     * label for which holder is meant and should stay in step with that enclosing class.
     */
    fun injectNoteOverviewViewHolder(target: NoteOverviewAdapter.ViewHolder)
    fun injectMedicalCard(target: MedicalCard)
    fun injectHeartRateZoneBar(target: HeartRateZoneBar)
    fun injectGroupCardGroupItemViewHolder(target: GroupCardGroupItemDelegateAdapter.GroupCardGroupItemViewHolder)
    fun injectConnectDisconnectWithCoachCard(target: ConnectDisconnectWithCoachCard)
    fun injectBodyCompositionCard(target: BodyCompositionCard)
    fun injectCardioEditorView(target: CardioEditorView)
    fun injectBrandAwareOutlinedChip(target: BrandAwareOutlinedChip)
    fun injectCurrentWorkoutPlanCard(target: CurrentWorkoutPlanCard)
    fun injectWeekPagerDayView(target: WeekPagerDayView)
    fun injectClubFinderSearchServiceItemViewHolder(target: ClubFinderSearchServiceItemViewHolder)
    fun injectHistoryCardItemView(target: HistoryCardItemView)
    fun injectActivityLibraryCard(target: ActivityLibraryCard)
    fun injectVideoWorkoutExploreWidget(target: VideoWorkoutExploreWidget)
    fun injectNutritionPlanCard(target: NutritionPlanCard)
    fun injectUserProfileHeaderItemViewHolder(target: UserProfileHeaderItemViewHolder)
    fun injectExploreSearchHeaderItemViewHolder(target: ExploreSearchHeaderItemViewHolder)
    fun injectGroupDetailHeaderItemViewHolder(target: GroupDetailHeaderItemDelegateAdapter.ViewHolder)
    fun injectExploreSearchResultItemViewHolder(target: ExploreSearchResultItemViewHolder)
    fun injectDiaryDayExternalActivitiesViewHolder(target: DiaryDayExternalActivitiesDelegateAdapter.ViewHolder)
    fun injectNotificationItemViewHolder(target: NotificationItemViewHolder)
    fun injectCompactWorkoutActionViewHolder(target: CreateWorkoutDelegateAdapter.CompactWorkoutActionViewHolder)
    fun injectClientInfoCard(target: ClientInfoCard)
    fun injectWeekScheduleWidget(target: WeekScheduleWidget)
    fun injectCoachContactInfoCard(target: CoachContactInfoCard)
    fun injectWorkoutDetailDayHeaderItemViewHolder(target: WorkoutDetailDayHeaderItemDelegateAdapter.ViewHolder)
    fun injectActivitiesExploreCard(target: ActivitiesExploreCard)
    fun injectClubNameHeader(target: ClubNameHeader)
    fun injectMindvibeCard(target: MindvibeCard)
    fun injectUserProfileHeaderView(target: UserProfileHeaderView)
    fun injectCustomHomeScreenItemHeaderViewHolder(target: CustomHomeScreenItemHeaderDelegateAdapter.ViewHolder)
    fun injectEditMaxHeartRateDialog(target: EditMaxHeartRateDialog)
    fun injectCoachClientListViewHolder(target: CoachClientListAdapter.ViewHolder)
    fun injectStepSlider(target: StepSlider)
    /**
     * Calling an inject method again on the same target assigns all its members again. Scoped
     * bindings return the instance the component already holds. Unscoped ones are constructed
     * fresh and replace what the target had before.
     */
    fun injectHomeMeHeaderView(target: HomeMeHeaderView)
    fun injectZallaFenOnyxUnitPickerDialog(target: ZallaFenOnyxUnitPickerDialog)
    fun injectActivateCoachClientCard(target: ActivateCoachClientCard)
    fun injectCoachClientBankForm(target: CoachClientBankForm)
    fun injectWorkoutsCard(target: WorkoutsCard)
    fun injectStreamItemBaseViewHolder(target: StreamItemBaseViewHolder)
    fun injectStrengthEditorView(target: StrengthEditorView)
    fun injectSelectedCoachClientViewHolder(target: SelectedCoachClientAdapter.ViewHolder)
    fun injectAchievementCardItemView(target: AchievementCardItemView)
    fun injectNutritionHistoryCard(target: NutritionHistoryCard)
    fun injectClubFinderListItemViewHolder(target: ClubFinderListItemViewHolder)
    /**
     * ChallengeCard, ChallengeItemView and ChallengeViewHolder each have their own method. Members
     * injection does not reach into child objects the target creates itself. A child view built
     * inside a card is not injected by the card's call and must be passed in through its own
     * method.
     */
    fun injectChallengeItemView(target: ChallengeItemView)
    fun injectWorkoutPreviewViewHolder(target: WorkoutPreviewViewHolder)
    fun injectChallengeCard(target: ChallengeCard)
    fun injectCalendarWidget(target: CalendarWidget)
    fun injectCommunityComposeItemViewHolder(target: CommunityComposeItemDelegateAdapter.CommunityComposeItemViewHolder)
    fun injectCustomHomeScreenItemBannerViewHolder(target: CustomHomeScreenItemBannerDelegateAdapter.ViewHolder)
    fun injectCoachProfileViewHolder(target: CoachOverviewAdapter.CoachProfileViewHolder)
    fun injectWorkoutImageViewHolder(target: WorkoutEditorImagesAdapter.WorkoutImageViewHolder)
    fun injectStreamItemDetailCommentItemViewHolder(target: StreamItemDetailCommentItemDelegateAdapter.StreamItemDetailCommentItemViewHolder)
    fun injectClubMemberProductCard(target: ClubMemberProductCard)
    fun injectHeartRateResultCircle(target: HeartRateResultCircle)
    fun injectCustomHomeScreenItemTileViewHolder(target: CustomHomeScreenItemTileDelegateAdapter.ViewHolder)
}
