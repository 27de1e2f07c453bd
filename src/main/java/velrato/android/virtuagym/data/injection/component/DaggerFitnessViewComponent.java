/*
 * Wires the views, cards, dialogs and view holders of the fitness screens with their colors,
 * presenters, interactors, repositories and navigators, implementing FitnessViewComponent with the
 * Dagger library. Each inject method creates what its target needs and writes it into the target's
 * public fields, mostly through the public provide, create and get helpers. Those helpers call one
 * another and the parent ApplicationComponent. The only shared state is the four final fields
 * fixed at construction. No helper keeps its result, so every call builds a new object tree, and a
 * null from a parent getter aborts that injection with a NullPointerException. Instances come from
 * the nested Builder.
 */
package velrato.android.virtuagym.data.injection.component;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper;
import velrato.android.activity_core.domain.db.activity.ActivityRepository;
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository;
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionRepository;
import velrato.android.activity_core.domain.db.plandefinition.UnusedPlanDefinitionRepository;
import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator;
import velrato.android.activity_core.domain.model.activity.ActivityFactory;
import velrato.android.activity_core.domain.model.activity.ActivityMapper;
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinitionMapper;
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator;
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinitionMapper;
import velrato.android.coaching.domain.api.CoachApiClient;
import velrato.android.coaching.domain.api.clubmember.coaches.requester.ClubMemberCoachesRequester;
import velrato.android.coaching.domain.api.coachprofile.requester.CoachProfileRequester;
import velrato.android.coaching.domain.api.credit.requester.ClubMemberCreditApiRequester;
import velrato.android.coaching.domain.db.client.CoachClientDataMapper;
import velrato.android.coaching.domain.db.client.CoachClientRepository;
import velrato.android.coaching.domain.db.medical.MedicalInfoDataMapper;
import velrato.android.coaching.domain.db.medical.MedicalInfoFactory;
import velrato.android.coaching.domain.db.medical.MedicalInfoRepository;
import velrato.android.coaching.domain.db.permission.MemberPermissionsRepository;
import velrato.android.coaching.domain.model.client.CoachClientMapper;
import velrato.android.coaching.domain.model.coachprofile.CoachProfileMapper;
import velrato.android.coaching.domain.model.credit.ClubMemberCreditHistoryItemMapper;
import velrato.android.coaching.domain.model.credit.ClubMemberCreditMapper;
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoMapper;
import velrato.android.coaching.presentation.widget.bottombar.CoachSelectedClientBottomBar;
import velrato.android.coaching.presentation.widget.bottombar.CoachSelectedClientBottomBarPresenter;
import velrato.android.coaching.presentation.widget.bottombar.CoachSelectedClientImage;
import velrato.android.coaching.presentation.widget.fab.CoachSelectedClientImagePresenter;
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor;
import velrato.android.common.data.api.ActAsOtherAccountProvider;
import velrato.android.common.data.api.ApiClient;
import velrato.android.common.data.api.AppInformationProvider;
import velrato.android.common.data.api.CertificateTransparencyProvider;
import velrato.android.common.data.api.MicroservicesRetrofitFactory;
import velrato.android.common.data.api.MonolithRetrofitFactory;
import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.data.api.RunBeforeEachApiRequest;
import velrato.android.common.data.api.UserCredentialsProvider;
import velrato.android.common.data.api.errorhandling.ApiErrorHandler;
import velrato.android.common.data.network.NetworkDetector;
import velrato.android.common.data.remoteconfig.FirebaseRemoteConfigInteractor;
import velrato.android.common.data.unit.DistanceUnit;
import velrato.android.common.data.unit.VelocityUnit;
import velrato.android.common.data.unit.WeightUnit;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.api.groupmember.requester.GroupMembersRequester;
import velrato.android.common.domain.api.message.requester.MessageRequester;
import velrato.android.common.domain.api.socialupdate.requester.SocialUpdateRequester;
import velrato.android.common.domain.api.socialupdate.response.SocialUpdateApiResponseParser;
import velrato.android.common.domain.api.socialupdate.response.SocialUpdateDetailApiResponseParser;
import velrato.android.common.domain.api.usercompact.response.UserCompactApiResponseParser;
import velrato.android.common.domain.api.userprofile.requester.UserProfileRequester;
import velrato.android.common.domain.api.userprofile.response.UserProfileApiResponseParser;
import velrato.android.common.domain.asset.VideoClient;
import velrato.android.common.domain.asset.requester.VideoRequester;
import velrato.android.common.domain.branding.AccentColor;
import velrato.android.common.domain.branding.PrimaryColor;
import velrato.android.common.domain.branding.PrimaryDarkColor;
import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.common.domain.conversion.DimensionConverter;
import velrato.android.common.domain.conversion.DistanceConverter;
import velrato.android.common.domain.conversion.DurationFormatter;
import velrato.android.common.domain.conversion.WeightConverter;
import velrato.android.common.domain.db.bodymetric.BodyMetricDataMapper;
import velrato.android.common.domain.db.bodymetric.BodyMetricRepository;
import velrato.android.common.domain.db.club.ClubRepository;
import velrato.android.common.domain.db.clubgoal.ClubGoalRepository;
import velrato.android.common.domain.db.clubmember.ClubMemberRepository;
import velrato.android.common.domain.db.clubsubscribedcontent.ClubSubscribedContentRepository;
import velrato.android.common.domain.db.foodplan.FoodPlanRepository;
import velrato.android.common.domain.ibanvalidation.IbanValidationRequester;
import velrato.android.common.domain.model.bodymetric.BodyMetricFactory;
import velrato.android.common.domain.model.bodymetric.BodyMetricMapper;
import velrato.android.common.domain.model.bodymetric.BodyMetricUnitSystemConverter;
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper;
import velrato.android.common.domain.model.club.ClubMapper;
import velrato.android.common.domain.model.club.ClubFeatures;
import velrato.android.common.domain.model.club.feature.ClubFeatureMapper;
import velrato.android.common.domain.model.club.member.ClubMemberMapper;
import velrato.android.common.domain.model.clubgoal.ClubGoalMapper;
import velrato.android.common.domain.model.clubsubscribedcontent.ClubSubscribedContentMapper;
import velrato.android.common.domain.model.foodplan.FoodPlanMapper;
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor;
import velrato.android.common.domain.model.message.MessageMapper;
import velrato.android.common.domain.model.socialupdate.SocialUpdateMapper;
import velrato.android.common.domain.model.usercompact.UserCompactMapper;
import velrato.android.common.domain.model.userprofile.UserProfileMapper;
import velrato.android.common.domain.prefs.UserSettingsPrefsDataMapper;
import velrato.android.common.domain.sync.SyncBus;
import velrato.android.common.domain.unitsystem.WeightUnitSystem;
import velrato.android.common.domain.url.AutologinUrlGenerator;
import velrato.android.common.domain.url.PlatformUrl;
import velrato.android.common.domain.vimeothumbnail.VimeoMetaDetailRequester;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.common.injection.module.ViewModule;
import velrato.android.common.injection.module.ViewModule_ProvidesActivityFactory;
import velrato.android.common.injection.module.ViewModule_ProvidesAppCompatActivityFactory;
import velrato.android.common.injection.module.ViewModule_ProvidesContextFactory;
import velrato.android.common.injection.module.ViewModule_ProvidesLifecycleFactory;
import velrato.android.common.presentation.color.ColorFilterFactory;
import velrato.android.common.presentation.dialog.UserHeightDialogFragment;
import velrato.android.common.presentation.dialog.UserWeightDialogFragment;
import velrato.android.common.presentation.image.loader.ImageLoader;
import velrato.android.common.presentation.keyboard.SoftKeyboardController;
import velrato.android.common.presentation.navigation.ExternalActionHandler;
import velrato.android.common.presentation.progress.detail.model.BodyMetricDefinitionRepository;
import velrato.android.common.presentation.progress.detail.model.BodyMetricValueUnitFormatter;
import velrato.android.common.presentation.progress.detail.model.ProgressTrackerDetailInteractor;
import velrato.android.common.presentation.progress.detail.model.graph.ChartYAxisDurationFormatter;
import velrato.android.common.presentation.progress.detail.model.graph.DeltaValueFormatter;
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrameFactory;
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrameSelector;
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrameSelector_MembersInjector;
import velrato.android.common.presentation.progress.detail.view.list.ProgressDetailGraphItemDelegateAdapter;
import velrato.android.common.presentation.progress.detail.view.list.ProgressDetailListItemDelegateAdapter;
import velrato.android.common.presentation.progress.overview.ProgressOverviewBus;
import velrato.android.common.presentation.resource.ResourceRetriever;
import velrato.android.common.presentation.screen.devsettings.model.DevSettingsModel;
import velrato.android.common.presentation.screen.equipmentfilter.view.FilterEquipmentAdapter;
import velrato.android.common.presentation.widget.button.BrandAwareFlatButton;
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton;
import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton;
import velrato.android.common.presentation.widget.card.base.ActionCard;
import velrato.android.common.presentation.widget.card.base.BaseCardView;
import velrato.android.common.presentation.widget.card.base.DoubleButtonActionCard;
import velrato.android.common.presentation.widget.card.progress.model.ProgressCardModel;
import velrato.android.common.presentation.widget.card.progress.presenter.BodyMetricDialogPresenter;
import velrato.android.common.presentation.widget.card.progress.presenter.ProgressCardPresenter;
import velrato.android.common.presentation.widget.card.progress.view.ProgressCard;
import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox;
import velrato.android.common.presentation.widget.chip.BrandAwareChip;
import velrato.android.common.presentation.widget.circle.BrandAwareCircle;
import velrato.android.common.presentation.widget.circle.BrandAwareCircledCharacter;
import velrato.android.common.presentation.widget.contentwidget.ContentBaseWidget;
import velrato.android.common.presentation.widget.dayselector.DaySelectorWidget;
import velrato.android.common.presentation.widget.dialog.DialogFactory;
import velrato.android.common.presentation.widget.dialog.base.BrandAwareBaseDialog;
import velrato.android.common.presentation.widget.dialog.base.RadioGroupDialog;
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController;
import velrato.android.common.presentation.widget.dialog.feedback.FeedbackOptionsPresenter;
import velrato.android.common.presentation.widget.dialog.feedback.FeedbackOptionsPresenter_MembersInjector;
import velrato.android.common.presentation.widget.edittext.BrandAwareEditText;
import velrato.android.common.presentation.widget.edittext.RoundedCornersInputEditText;
import velrato.android.common.presentation.widget.fab.BrandAwareFab;
import velrato.android.common.presentation.widget.fab.BrandAwareFabMenu;
import velrato.android.common.presentation.widget.filterbutton.BrandAwareFilterButton;
import velrato.android.common.presentation.widget.image.BrandAwareImageView;
import velrato.android.common.presentation.widget.loader.BrandAwareLoader;
import velrato.android.common.presentation.widget.nocontent.NoContentView;
import velrato.android.common.presentation.widget.picker.base.BrandAwareNumberPicker;
import velrato.android.common.presentation.widget.radio.BrandAwareRadioButtonView;
import velrato.android.common.presentation.widget.search.SearchBar;
import velrato.android.common.presentation.widget.secondscounter.view.SecondsCounter;
import velrato.android.common.presentation.widget.subheader.BrandAwareSubHeaderView;
import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout;
import velrato.android.common.presentation.widget.switchcompat.BrandAwareSwitch;
import velrato.android.common.presentation.widget.tab.BrandAwareTabLayout;
import velrato.android.common.presentation.widget.text.BrandAwareTextView;
import velrato.android.common.presentation.widget.toggle.BrandAwareToggleOption;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.features.achievements.domain.db.AchievementDataMapper;
import velrato.android.features.achievements.domain.db.AchievementRepository;
import velrato.android.features.achievements.domain.model.achievement.AchievementMapper;
import velrato.android.features.achievements.domain.model.achievementdefinition.AchievementDefinitionMapper;
import velrato.android.features.achievements.domain.model.achievementinstance.AchievementInstanceMapper;
import velrato.android.features.achievements.presentation.AchievementBus;
import velrato.android.features.achievements.presentation.view.AchievementViewHolder;
import velrato.android.features.achievements.presentation.widget.AchievementBadge;
import velrato.android.features.achievements.presentation.widget.AchievementDialog;
import velrato.android.features.habits.domain.HabitFactory;
import velrato.android.features.habits.domain.HabitInteractor;
import velrato.android.features.habits.domain.HabitWeekInteractor;
import velrato.android.features.habits.domain.db.habit.HabitDataMapper;
import velrato.android.features.habits.domain.db.habit.HabitRepository;
import velrato.android.features.habits.domain.model.habitactivity.HabitActivityMapper;
import velrato.android.features.habits.domain.model.habitactivity.HabitActivityRepository;
import velrato.android.features.habits.presentation.dialog.HabitCompletedDialog;
import velrato.android.features.habits.presentation.dialog.HabitIntroductionDialog;
import velrato.android.features.habits.presentation.navigation.NavigatorHabits;
import velrato.android.features.habits.presentation.widget.habitplanoverview.presenter.HabitPlanOverviewWidgetPresenter;
import velrato.android.features.habits.presentation.widget.habitplanoverview.view.HabitPlanOverviewWidget;
import velrato.android.features.habits.presentation.widget.habitsweekoverview.presenter.HabitsWeekOverviewWidgetPresenter;
import velrato.android.features.habits.presentation.widget.habitsweekoverview.view.HabitsWeekOverviewWidget;
import velrato.android.features.habits.presentation.widget.habitweek.view.HabitWeekWidgetView;
import velrato.android.features.vod.domain.model.VideoWorkoutClubItemMapper;
import velrato.android.features.vod.domain.model.VideoWorkoutVodItemMapper;
import velrato.android.features.vod.domain.navigation.NavigatorVideoWorkout;
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutViewHolder;
import velrato.android.features.vod.presentation.widget.videocollection.presenter.VideoWorkoutCollectionPresenter;
import velrato.android.features.vod.presentation.widget.videocollection.view.VideoWorkoutCollectionWidget;
import velrato.android.features.zallafen.domain.model.ZallaFenBondInteractor;
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGo;
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGoCommandFactory;
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGoController;
import velrato.android.features.zallafen.domain.model.onyx.ZallaFenOnyxController;
import velrato.android.features.zallafen.domain.model.onyx.ZallaFenOnyxSeController;
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyx;
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyxMeasurementBus;
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyxSe;
import velrato.android.features.zallafen.domain.model.onyx.request.write.UserProfilePacketFactory;
import velrato.android.features.zallafen.domain.model.pulse.ZallaFenPulse;
import velrato.android.features.zallafen.domain.model.pulse.ZallaFenPulseController;
import velrato.android.ui.activity.domain.activityplayer.ActivityPlayerBus;
import velrato.android.ui.activity.presentation.navigation.NavigatorActivityUI;
import velrato.android.ui.activity.presentation.screen.activity.browser.model.ActivityBrowserItemMapper;
import velrato.android.ui.activity.presentation.screen.activity.detail.presenter.ActivityDetailHistoryPresenter;
import velrato.android.ui.activity.presentation.screen.activity.detail.view.ActivityDetailHistoryView;
import velrato.android.ui.activity.presentation.screen.activity.detail.view.CardioDataCollectionView;
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolder;
import velrato.android.ui.activity.presentation.screen.activity.editor.view.StrengthSetRowView;
import velrato.android.ui.activity.presentation.screen.activity.editor_strength.view.AdjustResizeKeyboardScrollViewHelper;
import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryBus;
import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphItemViewHolder;
import velrato.android.ui.activity.presentation.screen.activity.history.view.list.ActivityHistoryListItemViewHolder;
import velrato.android.ui.activity.presentation.screen.activity.notes.presenter.ActivityNoteCardPresenter;
import velrato.android.ui.activity.presentation.screen.activity.notes.view.ActivityNoteCard;
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.ActivityAudioPlayer;
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.AudioPreferences;
import velrato.android.ui.activity.presentation.screen.activity.player.view.ActivityPlayerTimelineItemImage;
import velrato.android.ui.activity.presentation.screen.settings.training.model.TrainingSettingsDisplayDensityInteractor;
import velrato.android.ui.activity.presentation.screen.training.onboarding.view.ActivityListDisplayDensitySelectorView;
import velrato.android.ui.activity.presentation.screen.training.summary.model.TrainingSummaryOptionsInteractor;
import velrato.android.ui.activity.presentation.screen.workout.detail.view.header.WorkoutDetailHeaderItemViewHolder;
import velrato.android.ui.activity.presentation.screen.workout.overview.view.WorkoutItemViewHolder;
import velrato.android.ui.activity.presentation.widget.activity.cardio.ActivityCardioDataBus;
import velrato.android.ui.activity.presentation.widget.activity.cardio.ActivityCardioDataPresenter;
import velrato.android.ui.activity.presentation.widget.activity.cardio.ActivityCardioDataView;
import velrato.android.ui.activity.presentation.widget.activity.history.ActivityHistoryInteractor;
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolder;
import velrato.android.ui.activity.presentation.widget.activity.listitem.button.TrainingDetailsButtonDelegateAdapter;
import velrato.android.ui.activity.presentation.widget.activity.player.ActivityPlayerCountdown;
import velrato.android.ui.activity.presentation.widget.activity.strength.ActivityStrengthDataBus;
import velrato.android.ui.activity.presentation.widget.activity.strength.ActivityStrengthDataPresenter;
import velrato.android.ui.activity.presentation.widget.activity.strength.ActivityStrengthDataView;
import velrato.android.ui.activity.presentation.widget.activity.strength.setcontainer.StrengthSetContainerView;
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.model.MuscleGroupsUsedInteractor;
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.presenter.MuscleGroupsUsedPresenter;
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view.MuscleGroupsView;
import velrato.android.ui.activity.presentation.widget.dialog.ActivityUIDialogFactory;
import velrato.android.ui.activity.presentation.widget.dialog.activity.ActivityInstructionsDialog;
import velrato.android.ui.activity.presentation.widget.heartrategraph.HeartRateLineGraph;
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.ActivityCalendarPageBus;
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.view.ActivityCalendarDayViewHolder;
import velrato.android.ui.activity.presentation.widget.musclegroup.presenter.SelectMuscleGroupPresenter;
import velrato.android.ui.activity.presentation.widget.musclegroup.view.RotatingSelectMuscleGroupView;
import velrato.android.ui.activity.presentation.widget.video.activity.model.LocalUriRetrieveInteractor;
import velrato.android.ui.activity.presentation.widget.video.activity.model.LocalVideoDownloadInteractor;
import velrato.android.ui.activity.presentation.widget.video.activity.presenter.ActivityPlayerViewBus;
import velrato.android.ui.activity.presentation.widget.video.activity.presenter.ActivityVideoViewPresenter;
import velrato.android.ui.activity.presentation.widget.video.activity.view.ActivityVideoView;
import velrato.android.ui.activity.presentation.widget.video.youtube.view.YoutubeVideoView;
import velrato.android.ui.activity.presentation.widget.workoutcomplete.WorkoutCompletedView;
import velrato.android.virtuagym.data.injection.module.FitnessLibraryNavigationModule;
import velrato.android.virtuagym.data.injection.module.FitnessLibraryNavigationModule_ProvideProNavigatorFactory;
import velrato.android.virtuagym.data.injection.module.FitnessProgressModule;
import velrato.android.virtuagym.data.injection.module.FitnessProgressModule_ProvidesBodyMetricDialogFactoryFactory;
import velrato.android.virtuagym.domain.api.challenge.ChallengeRequester;
import velrato.android.virtuagym.domain.api.challenge.response.ChallengeApiResponseParser;
import velrato.android.virtuagym.domain.api.challenge.response.ChallengesApiResponseParser;
import velrato.android.virtuagym.domain.api.nutrition.history.requester.NutritionHistoryRequester;
import velrato.android.virtuagym.domain.api.nutrition.history.response.NutritionHistoryItemApiResponseParser;
import velrato.android.virtuagym.domain.api.schedule.requester.ScheduleRequester;
import velrato.android.virtuagym.domain.api.schedule.response.ScheduleApiResponseParser;
import velrato.android.virtuagym.domain.api.schedule.response.ScheduleEventApiResponseParser;
import velrato.android.virtuagym.domain.api.schedule.response.ScheduleEventDetailApiResponseParser;
import velrato.android.virtuagym.domain.db.notification.NotificationDataMapper;
import velrato.android.virtuagym.domain.db.notification.NotificationRepository;
import velrato.android.virtuagym.domain.model.challenge.ChallengeMapper;
import velrato.android.virtuagym.domain.model.connection.googlefit.GoogleFit;
import velrato.android.virtuagym.domain.model.notification.NotificationMapper;
import velrato.android.virtuagym.domain.model.schedule.ScheduleEventMapper;
import velrato.android.virtuagym.domain.reporting.BlockUserInteractor;
import velrato.android.virtuagym.domain.reporting.ReportPresenter;
import velrato.android.virtuagym.presentation.adapter.clientlist.view.CoachClientListAdapter;
import velrato.android.virtuagym.presentation.adapter.workoutcompact.CreateWorkoutDelegateAdapter;
import velrato.android.virtuagym.presentation.adapter.workoutcompact.WorkoutPreviewViewHolder;
import velrato.android.virtuagym.presentation.navigation.DeeplinkBus;
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler;
import velrato.android.virtuagym.presentation.navigation.FoodAppNavigator;
import velrato.android.virtuagym.presentation.navigation.Navigator;
import velrato.android.virtuagym.presentation.screen.activity.editor.view.CardioEditorView;
import velrato.android.virtuagym.presentation.screen.activity.editor.view.StrengthEditorView;
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view.ChallengeLeaderboardHeaderItemViewHolder;
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view.ChallengeLeaderboardUserItemViewHolder;
import velrato.android.virtuagym.presentation.screen.challenge.overview.grid.ChallengeViewHolder;
import velrato.android.virtuagym.presentation.screen.club.detail.view.contact.ClubContactCard;
import velrato.android.virtuagym.presentation.screen.club.detail.view.contact.ClubContactItemPresenter;
import velrato.android.virtuagym.presentation.screen.club.detail.view.contact.ClubNameHeader;
import velrato.android.virtuagym.presentation.screen.club.detail.view.location.ClubLocationCard;
import velrato.android.virtuagym.presentation.screen.club.detail.view.location.ClubLocationItemPresenter;
import velrato.android.virtuagym.presentation.screen.club.detail.view.openinghours.ClubOpeninghoursCard;
import velrato.android.virtuagym.presentation.screen.club.detail.view.services.ClubDetailServiceItemViewHolder;
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderBus;
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.ClubFinderListItemViewHolder;
import velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog.ClubFinderSearchServiceItemViewHolder;
import velrato.android.virtuagym.presentation.screen.coach.client.account.model.CoachClientDisconnectInteractor;
import velrato.android.virtuagym.presentation.screen.coach.client.account.presenter.ClientInfoCardPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.account.view.ClientInfoCard;
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo.ClientAddressPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo.ClientBankInfoPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.address.CoachClientAddressForm;
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.bank.CoachClientBankForm;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.model.IntakeModel;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.presenter.IntakePresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.view.IntakeCard;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.model.MedicalInfoModel;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.presenter.MedicalInfoPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.view.MedicalCard;
import velrato.android.virtuagym.presentation.screen.coach.client.goal.CoachClientGoalInteractor;
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view.NoteOverviewAdapter;
import velrato.android.virtuagym.presentation.screen.coach.client.select.view.selectedclientlist.SelectedCoachClientAdapter;
import velrato.android.virtuagym.presentation.screen.coach.membership.model.CoachMembershipInteractor;
import velrato.android.virtuagym.presentation.screen.connectionoverview.base.model.ConnectionOverviewModel;
import velrato.android.virtuagym.presentation.screen.connectionoverview.googlefit.model.GoogleFitConnectionOverviewModel;
import velrato.android.virtuagym.presentation.screen.connectionoverview.zallafen.model.ZallaFenConnectionOverviewModel;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryActivityItemRepository;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryDayInfoMapper;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItemInteractor;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItemMapper;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryItemClickInteractor;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryVideoWorkoutItemInteractor;
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayEventDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayExternalActivitiesDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayHeaderDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayStepsDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayVideoWorkoutDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.group.detail.GroupDetailBus;
import velrato.android.virtuagym.presentation.screen.group.detail.view.GroupDetailHeaderItemDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.group.overview.GroupOverviewBus;
import velrato.android.virtuagym.presentation.screen.group.overview.view.GroupOverviewItemViewHolder;
import velrato.android.virtuagym.presentation.screen.heartrate.info.HeartRateZoneInfoView;
import velrato.android.virtuagym.presentation.screen.heartrate.measure.view.HeartRateGraphView;
import velrato.android.virtuagym.presentation.screen.heartrate.measure.view.HeartRateZoneBar;
import velrato.android.virtuagym.presentation.screen.heartrate.measurement.view.HeartRateResultCircle;
import velrato.android.virtuagym.presentation.screen.home.community.HomeCommunityBus;
import velrato.android.virtuagym.presentation.screen.home.community.view.compose.presenter.CommunityComposeItemPresenter;
import velrato.android.virtuagym.presentation.screen.home.community.view.compose.view.CommunityComposeItemDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.home.community.view.groups.view.CommunityGroupsItemDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.home.community.view.groups.view.GroupCardGroupItemDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.home.community.view.groups.view.GroupCardMoreItemDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.home.custom.view.CustomHomeScreenItemBannerDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.home.custom.view.CustomHomeScreenItemHeaderDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.home.custom.view.CustomHomeScreenItemTileDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.home.me.view.club.AccountClubView;
import velrato.android.virtuagym.presentation.screen.home.me.view.club.AccountClubViewPresenter;
import velrato.android.virtuagym.presentation.screen.home.me.view.devices.DevicesConnectionsView;
import velrato.android.virtuagym.presentation.screen.home.me.view.devices.DevicesConnectionsViewPresenter;
import velrato.android.virtuagym.presentation.screen.home.me.view.pro.ProPromotionCard;
import velrato.android.virtuagym.presentation.screen.home.me.view.profile.ProfilePickerBus;
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.SearchGroupsBus;
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.view.SearchGroupsItemAdapter;
import velrato.android.virtuagym.presentation.screen.notificationcenter.view.listitem.presenter.NotificationItemPresenter;
import velrato.android.virtuagym.presentation.screen.notificationcenter.view.listitem.view.NotificationItemViewHolder;
import velrato.android.virtuagym.presentation.screen.onboarding.level.view.StepSlider;
import velrato.android.virtuagym.presentation.screen.onboarding.pro.view.ProSubscriptionCard;
import velrato.android.virtuagym.presentation.screen.profile.UserProfileBus;
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileFollowInteractor;
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileLikeInteractor;
import velrato.android.virtuagym.presentation.screen.profile.view.header.presenter.HomeMeHeaderPresenter;
import velrato.android.virtuagym.presentation.screen.profile.view.header.presenter.UserProfileHeaderItemPresenter;
import velrato.android.virtuagym.presentation.screen.profile.view.header.view.HomeMeHeaderView;
import velrato.android.virtuagym.presentation.screen.profile.view.header.view.UserProfileHeaderItemViewHolder;
import velrato.android.virtuagym.presentation.screen.profile.view.header.view.UserProfileHeaderView;
import velrato.android.virtuagym.presentation.screen.progress.FitnessBodyMetricDialogFactory;
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.model.BodyCompositionListItemFactory;
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.model.BodyCompositionListItemMapper;
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.presenter.PieChartItemMapper;
import velrato.android.virtuagym.presentation.screen.progress.graphdetail.view.ZallaFenBodyMetricDialogFactory;
import velrato.android.virtuagym.presentation.screen.progress.graphdetail.view.ZallaFenOnyxUnitPickerDialog;
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleRetrieveInteractor;
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.ScheduleEventItemViewHolder;
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchHeaderItemViewHolder;
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchResultItemViewHolder;
import velrato.android.virtuagym.presentation.screen.coachfinder.coachdetail.presenter.CoachDetailsBus;
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDaySingleActivitiesDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayWorkoutsDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.coachfinder.coachoverview.view.CoachOverviewAdapter;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.StreamItemDetailBus;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.view.StreamItemDetailCommentItemDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.userlist.UserListBus;
import velrato.android.virtuagym.presentation.screen.userlist.view.UserListItemViewHolder;
import velrato.android.virtuagym.presentation.screen.workout.browser.main.model.WorkoutBus;
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutPreviewListItemMapper;
import velrato.android.virtuagym.presentation.screen.workout.detail.view.activity.WorkoutDetailDayHeaderItemDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.workout.detail.view.header.WorkoutDetailHeaderItemDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.workout.editor.WorkoutEditorBus;
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorAddDayItemViewHolder;
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorDayItemViewHolder;
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorImagesAdapter;
import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryItemRepository;
import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryModel;
import velrato.android.virtuagym.presentation.screen.workout.history.view.WorkoutHistoryItemViewHolder;
import velrato.android.virtuagym.presentation.screen.zallafen.JStyleSyncingDialog;
import velrato.android.virtuagym.presentation.widget.NavigationItemView;
import velrato.android.virtuagym.presentation.widget.activity.explore.model.ActivitiesExploreItemInteractor;
import velrato.android.virtuagym.presentation.widget.activity.explore.presenter.ActivitiesExploreCardPresenter;
import velrato.android.virtuagym.presentation.widget.activity.explore.view.ActivitiesExploreCard;
import velrato.android.virtuagym.presentation.widget.activitystatisticstotal.ActivityStatisticsTotalPresenter;
import velrato.android.virtuagym.presentation.widget.activitystatisticstotal.ActivityStatisticsTotalView;
import velrato.android.virtuagym.presentation.widget.calendar.model.CalendarWidgetInteractor;
import velrato.android.virtuagym.presentation.widget.calendar.presenter.CalendarWidgetPresenter;
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget;
import velrato.android.virtuagym.presentation.widget.card.accountnavigation.presenter.AccountNavigationCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.accountnavigation.view.AccountNavigationCard;
import velrato.android.virtuagym.presentation.widget.card.achievement.AchievementCardBus;
import velrato.android.virtuagym.presentation.widget.card.achievement.presenter.AchievementCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.achievement.view.AchievementCard;
import velrato.android.virtuagym.presentation.widget.card.achievement.view.AchievementCardItemView;
import velrato.android.virtuagym.presentation.widget.card.bodycomposition.model.BodyCompositionInteractor;
import velrato.android.virtuagym.presentation.widget.card.bodycomposition.presenter.BodyCompositionCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.bodycomposition.view.BodyCompositionCard;
import velrato.android.virtuagym.presentation.widget.card.challenge.model.ChallengeCardModel;
import velrato.android.virtuagym.presentation.widget.card.challenge.presenter.ChallengeCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.challenge.view.ChallengeCard;
import velrato.android.virtuagym.presentation.widget.card.challenge.view.ChallengeItemView;
import velrato.android.virtuagym.presentation.widget.card.coach.accountheaderuserprofile.presenter.CoachUserProfilePresenter;
import velrato.android.virtuagym.presentation.widget.card.coach.accountheaderuserprofile.view.CoachUserProfileCard;
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.ActivateClientBus;
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.ActivateCoachClientCard;
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.ActivateCoachClientCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.coach.activitylibrary.presenter.ActivityLibraryCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.coach.activitylibrary.view.ActivityLibraryCard;
import velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.model.WorkoutsCardRetrieveInteractor;
import velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.presenter.WorkoutsLibraryCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.view.WorkoutsLibraryCard;
import velrato.android.virtuagym.presentation.widget.card.coach.contactinfo.presenter.CoachContactInfoPresenter;
import velrato.android.virtuagym.presentation.widget.card.coach.contactinfo.view.CoachContactInfoCard;
import velrato.android.virtuagym.presentation.widget.card.coach.disconnectclient.presenter.DisconnectClientCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.coach.disconnectclient.view.DisconnectClientCard;
import velrato.android.virtuagym.presentation.widget.card.coach.product.ClubMemberProductCard;
import velrato.android.virtuagym.presentation.widget.card.coach.product.ClubMemberProductCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.coach.profileheader.presenter.CoachProfileHeaderCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.coach.profileheader.view.CoachProfileHeaderCard;
import velrato.android.virtuagym.presentation.widget.card.coach.tabtip.TipCard;
import velrato.android.virtuagym.presentation.widget.card.currentworkoutplan.model.CurrentWorkoutPlanMapper;
import velrato.android.virtuagym.presentation.widget.card.currentworkoutplan.model.CurrentWorkoutPlanModel;
import velrato.android.virtuagym.presentation.widget.card.currentworkoutplan.presenter.CurrentWorkoutPlanPresenter;
import velrato.android.virtuagym.presentation.widget.card.currentworkoutplan.view.CurrentWorkoutPlanCard;
import velrato.android.virtuagym.presentation.widget.card.explore.event.model.EventExploreItemInteractor;
import velrato.android.virtuagym.presentation.widget.card.explore.event.presenter.EventExploreCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.explore.event.view.EventExploreCard;
import velrato.android.virtuagym.presentation.widget.card.explore.event.view.EventExploreCardAdapter;
import velrato.android.virtuagym.presentation.widget.card.explore.mindvibe.MindvibeCard;
import velrato.android.virtuagym.presentation.widget.card.fitnessapp.presenter.FitnessAppCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.fitnessapp.view.FitnessAppCard;
import velrato.android.virtuagym.presentation.widget.card.history.view.HistoryCardItemView;
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.model.NutritionHistoryRetrieveInteractor;
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.presenter.NutritionHistoryCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.view.NutritionHistoryCard;
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.view.NutritionHistoryItemView;
import velrato.android.virtuagym.presentation.widget.card.nutrition.plan.presenter.NutritionPlanCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.nutrition.plan.view.NutritionPlanCard;
import velrato.android.virtuagym.presentation.widget.card.productscard.presenter.HomeMeProductsCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.productscard.view.HomeMeProductsCard;
import velrato.android.virtuagym.presentation.widget.card.progress.FitnessProgressCardBottomBarPresenter;
import velrato.android.virtuagym.presentation.widget.card.coachfinder.connecttocoach.presenter.ConnectDisconnectWithCoachCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.coachfinder.connecttocoach.view.ConnectDisconnectWithCoachCard;
import velrato.android.virtuagym.presentation.widget.card.coachfinder.products.presenter.CoachProductsCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.coachfinder.products.view.CoachProductsCard;
import velrato.android.virtuagym.presentation.widget.card.explore.challenge.ChallengeExploreItemInteractor;
import velrato.android.virtuagym.presentation.widget.card.explore.challenge.presenter.ChallengeExploreCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.explore.challenge.view.ChallengeExploreCard;
import velrato.android.virtuagym.presentation.widget.card.group.JoinedGroupsCard;
import velrato.android.virtuagym.presentation.widget.card.history.HistoryCardBus;
import velrato.android.virtuagym.presentation.widget.card.history.model.HistoryCardMapper;
import velrato.android.virtuagym.presentation.widget.card.history.model.HistoryCardModel;
import velrato.android.virtuagym.presentation.widget.card.history.model.HistoryCardRepository;
import velrato.android.virtuagym.presentation.widget.card.history.presenter.HistoryCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.history.view.HistoryCard;
import velrato.android.virtuagym.presentation.widget.card.coachfinder.skills.presenter.CoachSkillsCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.coachfinder.skills.view.CoachSkillsCard;
import velrato.android.virtuagym.presentation.widget.card.statistics.model.StatisticsCardRetrieveInteractor;
import velrato.android.virtuagym.presentation.widget.card.statistics.presenter.StatisticsCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.statistics.view.StatisticsCard;
import velrato.android.virtuagym.presentation.widget.chip.BrandAwareOutlinedChip;
import velrato.android.virtuagym.presentation.widget.coachselection.MyCoachSelectorView;
import velrato.android.virtuagym.presentation.widget.coachproduct.CoachProductItemView;
import velrato.android.virtuagym.presentation.widget.dialog.EditMaxHeartRateDialog;
import velrato.android.virtuagym.presentation.widget.dialog.bleScanner.BLEDeviceScannerDialog;
import velrato.android.virtuagym.presentation.widget.dialog.bleScanner.OnyxSeDeviceScannerDialog;
import velrato.android.virtuagym.presentation.widget.explore.vod.model.VideoWorkoutExploreInteractor;
import velrato.android.virtuagym.presentation.widget.explore.vod.presenter.VideoWorkoutExplorePresenter;
import velrato.android.virtuagym.presentation.widget.explore.vod.view.VideoWorkoutExploreWidget;
import velrato.android.virtuagym.presentation.widget.workoutscard.model.WorkoutsCardInteractor;
import velrato.android.virtuagym.presentation.widget.workoutscard.presenter.WorkoutsCardPresenter;
import velrato.android.virtuagym.presentation.widget.workoutscard.view.WorkoutsCard;
import velrato.android.virtuagym.presentation.widget.navigationfab.BrandAwareNavigationFab;
import velrato.android.virtuagym.presentation.widget.navigationfab.NavigationFabItemHolder;
import velrato.android.virtuagym.presentation.widget.progressindicator.BrandAwareStepsProgressIndicator;
import velrato.android.virtuagym.presentation.widget.settings.SettingsNavigationView;
import velrato.android.virtuagym.presentation.widget.stream.view.adapter.StreamItemDefaultDelegateAdapter;
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.model.StreamItemLikeInteractor;
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.model.StreamItemLikersInteractor;
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.presenter.StreamItemBasePresenter;
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.view.StreamItemBaseViewHolder;
import velrato.android.virtuagym.presentation.widget.weekpager.WeekPagerDayView;
import velrato.android.virtuagym.presentation.widget.weekschedule.model.WeekScheduleBus;
import velrato.android.virtuagym.presentation.widget.weekschedule.model.WeekScheduleInteractor;
import velrato.android.virtuagym.presentation.widget.weekschedule.presenter.WeekScheduleWidgetPresenter;
import velrato.android.virtuagym.presentation.widget.weekschedule.view.WeekScheduleWidget;

import java.util.Objects;

/**
 * Targets receive their dependencies by direct field assignment rather than by constructor, so a
 * target already exists when its inject method runs and holds nothing from this component before
 * then. Each helper is public final, so code holding the component can also call one to get a
 * freshly wired object outside any inject call.
 */
@DaggerGenerated
public final class DaggerFitnessViewComponent implements FitnessViewComponent {

    /**
     * Parent component for app-wide values: brand colors, both context getters, resource
     * retriever, units, converters, package and asset managers, database, platform URL and
     * keyboard controller. Its getters are called again at each use and the result is checked
     * there. A getter that returns null therefore breaks only the injections that ask for that
     * value, and only when they run.
     */
    public final ApplicationComponent applicationComponent;

    /**
     * Holds the screen-level dependencies. Every Activity, AppCompatActivity, Context and
     * Lifecycle injected by this component comes from a ViewModule_Provides static factory called
     * with this module at the moment of use, so all presenters, navigators and dialog factories
     * built by one component refer back to the same host module.
     */
    public final ViewModule viewModule;

    /**
     * Read only to confirm it is non-null before a Navigator from createNavigator is stored as a
     * coach, progress, pro or devices navigator, and passed with such a navigator to
     * provideProNavigator in createVideoWorkoutCollectionPresenter. When the Builder is given
     * none, it supplies a default instance.
     */
    public final FitnessLibraryNavigationModule fitnessLibraryNavigationModule;
    /**
     * Passed with the fitness dialog factory to providesBodyMetricDialogFactory in
     * provideBodyMetricDialogPresenter and null-checked in injectProgressCard. When the Builder is
     * given none, it supplies a default instance.
     */
    public final FitnessProgressModule progressModule;

    /**
     * Takes the modules in the order view, progress, navigation, application, which differs from
     * the Builder's setter order, so a direct caller must match these positions. The constructor
     * checks nothing and fills no defaults; the null checks and default modules come from
     * Builder.build().
     */
    public DaggerFitnessViewComponent(
            ViewModule viewModuleParam,
            FitnessProgressModule progressModuleParam,
            FitnessLibraryNavigationModule fitnessLibraryNavigationModuleParam,
            ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
        this.viewModule = viewModuleParam;
        this.fitnessLibraryNavigationModule = fitnessLibraryNavigationModuleParam;
        this.progressModule = progressModuleParam;
    }

    /**
     * Gives the holder the brand primary color and a new ImageLoader. The color is checked before
     * either field is written, so a null color from the parent leaves the holder with no field set
     * by this call.
     */
    @Override
    public void injectDiaryDaySingleActivitiesViewHolder(
            DiaryDaySingleActivitiesDelegateAdapter.ViewHolder viewholder) {

        PrimaryColor primaryColor = applicationComponent.primaryColor();
        Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
        viewholder.primaryColor = primaryColor;
        viewholder.imageLoader = provideImageLoader();
    }

    /**
     * Sets the accent color, then a CoachProductsCardPresenter bound to the view lifecycle with a
     * resource retriever and its own new CoachDetailsBus. The color is written before the
     * retriever is checked, so a null retriever leaves the card colored but without a presenter.
     */
    @Override
    public void injectCoachProductsCard(CoachProductsCard instance) {

        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;

        // The presenter reaches the card only after its lifecycle, retriever and bus are all set,
        // so the card never holds a partly filled presenter from this method.
        CoachProductsCardPresenter coachProductsCardPresenter = new CoachProductsCardPresenter();
        coachProductsCardPresenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
        ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        coachProductsCardPresenter.resourceRetriever = resourceRetriever;
        coachProductsCardPresenter.coachDetailsBus = new CoachDetailsBus();
        instance.presenter = coachProductsCardPresenter;
    }

    /**
     * Builds a SelectMuscleGroupPresenter with the view lifecycle and resource retriever and
     * assigns it only after both are set; on a null retriever the view gets nothing from this
     * call.
     */
    @Override
    public void injectRotatingSelectMuscleGroupView(RotatingSelectMuscleGroupView instance) {

        SelectMuscleGroupPresenter selectMuscleGroupPresenter = new SelectMuscleGroupPresenter();
        selectMuscleGroupPresenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
        ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        selectMuscleGroupPresenter.resourceRetriever = resourceRetriever;
        instance.presenter = selectMuscleGroupPresenter;
    }

    /**
     * Stores the host activity, then a MuscleGroupsUsedPresenter whose interactor reads activity
     * definitions, and finally the primary color. The color check comes last, so a null color
     * throws with the activity and presenter already in place.
     */
    @Override
    public void injectMuscleGroupsView(MuscleGroupsView instance) {

        instance.activity = ViewModule_ProvidesActivityFactory.providesActivity(viewModule);
        MuscleGroupsUsedPresenter muscleGroupsUsedPresenter = new MuscleGroupsUsedPresenter();
        muscleGroupsUsedPresenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);

        // provideActivityDefinitionRepository returns a new repository whose mapper holds its own
        // UserDetails, so this interactor shares no repository with any other target; it is filled
        // before the presenter receives it.
        MuscleGroupsUsedInteractor muscleGroupsUsedInteractor = new MuscleGroupsUsedInteractor();
        muscleGroupsUsedInteractor.activityDefinitionRepository = provideActivityDefinitionRepository();
        muscleGroupsUsedPresenter.interactor = muscleGroupsUsedInteractor;

        ViewModule_ProvidesActivityFactory.providesActivity(viewModule);
        instance.presenter = muscleGroupsUsedPresenter;
        PrimaryColor primaryColor = applicationComponent.primaryColor();
        Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
        instance.primaryColor = primaryColor;
    }

    /**
     * Builds a controller around a new ZallaFenOnyxSe device object, a new measurement bus, user
     * details and a weight converter, bound to the parent's applicationContext().
     * injectDevicesConnectionsView and injectOnyxSeDeviceScannerDialog each call this, so they
     * hold different controllers and different device objects, and state kept on one is not
     * visible through the other. Counting UserDetails: 2 inside the device (one in its club
     * features), 1 for the controller, 3 per call.
     */
    public final ZallaFenOnyxSeController createZallaFenOnyxSeController() {

        ZallaFenOnyxSeController instance = new ZallaFenOnyxSeController();
        Context applicationContext = applicationComponent.applicationContext();
        Objects.requireNonNull(applicationContext, "Cannot return null from a non-@Nullable component method");
        instance.context = applicationContext;
        // createZallaFenOnyxSe builds a new device on each call, so this device is a different
        // object from the one a model or presenter receives elsewhere in the same inject method.
        instance.zallaFenOnyxSe = createZallaFenOnyxSe();
        instance.measurementBus = new ZallaFenOnyxMeasurementBus();
        instance.userDetails = getUserDetails();
        instance.weightConverter = new WeightConverter();
        return instance;
    }

    /**
     * Sets the accent color, then a ChallengeExploreCardPresenter whose interactor fetches
     * challenges through a new ChallengeRequester on the plain ApiClient, plus a Navigator and an
     * analytics interactor. One call builds 20 UserDetails: 1 for the interactor, 12 inside
     * createNavigator, 5 inside the analytics interactor, then 1 for the card and 1 inside its
     * ClubFeatures.
     */
    @Override
    public void injectChallengeExploreCard(ChallengeExploreCard instance) {

        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;
        ChallengeExploreCardPresenter challengeExploreCardPresenter = new ChallengeExploreCardPresenter();
        challengeExploreCardPresenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);

        ChallengeExploreItemInteractor challengeExploreItemInteractor =
                new ChallengeExploreItemInteractor();
        challengeExploreItemInteractor.challengeRequester = provideChallengeRequester();
        challengeExploreItemInteractor.userDetails = getUserDetails();
        challengeExploreCardPresenter.interactor = challengeExploreItemInteractor;

        challengeExploreCardPresenter.navigator = createNavigator();
        challengeExploreCardPresenter.analyticsInteractor = provideFirebaseAnalyticsInteractor();
        instance.presenter = challengeExploreCardPresenter;
        instance.userDetails = getUserDetails();
        instance.clubFeatures = provideClubFeatures();
    }

    /**
     * Gives the selector user details and a new UserSettingsPrefsDataMapper; the only parent
     * checks are the context and resource retriever checks inside getUserDetails.
     */
    @Override
    public void injectMyCoachSelectorView(MyCoachSelectorView instance) {

        instance.userDetails = getUserDetails();
        instance.userSettingsPrefsDataMapper = new UserSettingsPrefsDataMapper();
    }

    /**
     * Fills the account navigation card with the accent color, a presenter, a dialog factory and a
     * separate feedback dialog presenter. The main presenter is complete before it is assigned,
     * and the feedback presenter is built after it. A parent getter that fails during the feedback
     * part therefore leaves the card with a presenter and dialog factory but no
     * feedbackDialogPresenter.
     */
    @Override
    public void injectAccountNavigationCard(AccountNavigationCard instance) {

        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;

        AccountNavigationCardPresenter accountNavigationCardPresenter =
                new AccountNavigationCardPresenter();
        accountNavigationCardPresenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
        accountNavigationCardPresenter.userDetails = getUserDetails();
        accountNavigationCardPresenter.clubFeatures = provideClubFeatures();

        accountNavigationCardPresenter.navigator = createNavigator();

        // The NetworkDetector reads the parent's context(), not applicationContext(); the two
        // getters are separate and are checked separately.
        NetworkDetector networkDetector = new NetworkDetector();
        Context context = applicationComponent.context();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        networkDetector.context = context;
        accountNavigationCardPresenter.networkDetector = networkDetector;

        accountNavigationCardPresenter.coachMembershipInteractor = new CoachMembershipInteractor();

        // The coach profile requester talks through a CoachApiClient wrapping a new
        // MonolithRetrofitFactory, which costs 7 UserDetails, and maps results with its own
        // CoachProfileMapper.
        CoachProfileRequester coachProfileRequester = new CoachProfileRequester();
        coachProfileRequester.apiClient = createCoachApiClient();

        CoachProfileMapper coachProfileMapper = new CoachProfileMapper();
        coachProfileMapper.userDetails = getUserDetails();

        coachProfileRequester.mapper = coachProfileMapper;
        accountNavigationCardPresenter.coachProfileRequester = coachProfileRequester;

        // A second, separate CoachProfileMapper goes on the presenter itself. The two mappers
        // carry distinct UserDetails objects and share no state through this method.
        CoachProfileMapper coachProfileMapper2 = new CoachProfileMapper();
        coachProfileMapper2.userDetails = getUserDetails();
        accountNavigationCardPresenter.coachProfileMapper = coachProfileMapper2;
        instance.presenter = accountNavigationCardPresenter;

        instance.dialogFactory = createDialogFactory();

        // The feedback presenter takes its own ExternalActionHandler and DialogFactory, distinct
        // from the dialogFactory the card received just above.
        FeedbackOptionsPresenter feedbackOptionsPresenter = new FeedbackOptionsPresenter();
        feedbackOptionsPresenter.lifecycle =
                ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
        feedbackOptionsPresenter.activity =
                ViewModule_ProvidesActivityFactory.providesActivity(viewModule);
        feedbackOptionsPresenter.externalActionHandler = createExternalActionHandler();
        feedbackOptionsPresenter.dialogFactory = createDialogFactory();
        feedbackOptionsPresenter.userDetails = getUserDetails();
        feedbackOptionsPresenter.clubRepository = createClubRepository();
        // Runs the presenter's injected club method only after all of its fields, including
        // clubRepository and userDetails, are set, in line with Dagger running injected methods
        // after field injection.
        FeedbackOptionsPresenter_MembersInjector.injectClub(feedbackOptionsPresenter);
        instance.feedbackDialogPresenter = feedbackOptionsPresenter;
    }

    /**
     * Sets the accent color, then a ClubLocationItemPresenter that needs nothing else; only the
     * color check can make this injection fail.
     */
    @Override
    public void injectClubLocationCard(ClubLocationCard instance) {

        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;
        instance.presenter = new ClubLocationItemPresenter();
    }

    /**
     * Builds a new ZallaFenPulse on every call with club features, the package manager, user
     * details and the resource retriever. injectDevicesConnectionsView and
     * injectActivityCardioDataView call it separately, so their pulse objects are distinct. The
     * package manager check runs after club features are built, so a null package manager throws
     * after one ClubFeatures and its UserDetails already exist.
     */
    public final ZallaFenPulse createZallaFenPulse() {
        ZallaFenPulse zallaFenPulse = new ZallaFenPulse();
        zallaFenPulse.clubFeatures = provideClubFeatures();

        PackageManager packageManager = applicationComponent.packageManager();
        Objects.requireNonNull(packageManager, "Cannot return null from a non-@Nullable component method");
        zallaFenPulse.packageManager = packageManager;

        ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        zallaFenPulse.resourceRetriever = resourceRetriever;
        zallaFenPulse.userDetails = getUserDetails();
        return zallaFenPulse;
    }

    /**
     * Gives the view holder a new AchievementBus and nothing else; every holder injected receives
     * a different bus object from this method.
     */
    @Override
    public void injectAchievementViewHolder(AchievementViewHolder instance) {

        instance.bus = new AchievementBus();
    }

    /**
     * Sets the accent color and a StatisticsCardPresenter with distance unit, distance converter,
     * club features, user details, resource retriever and a retrieve interactor on a
     * UserProfileRequester. Card and presenter each get their own ClubFeatures and UserDetails
     * objects; nothing here links the two pairs.
     */
    @Override
    public void injectStatisticsCard(StatisticsCard instance) {

        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;

        StatisticsCardPresenter statisticsCardPresenter = new StatisticsCardPresenter();
        statisticsCardPresenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
        // The distance unit is checked before the converter is created; createDistanceConverter
        // holds its own UserDetails, so unit and converter are resolved independently of each
        // other.
        DistanceUnit distanceUnit = applicationComponent.distanceUnit();
        Objects.requireNonNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
        statisticsCardPresenter.distanceUnit = distanceUnit;
        statisticsCardPresenter.distanceConverter = createDistanceConverter();
        statisticsCardPresenter.clubFeatures = provideClubFeatures();
        statisticsCardPresenter.userDetails = getUserDetails();
        ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        statisticsCardPresenter.resourceRetriever = resourceRetriever;

        // getUserProfileRequester makes two UserDetails, one for its mapper and one for itself, so
        // this interactor adds 2 to the card's total.
        StatisticsCardRetrieveInteractor statisticsCardRetrieveInteractor =
                new StatisticsCardRetrieveInteractor();
        statisticsCardRetrieveInteractor.userProfileRequester = getUserProfileRequester();
        statisticsCardPresenter.statisticsCardRetrieveInteractor = statisticsCardRetrieveInteractor;
        instance.presenter = statisticsCardPresenter;
        instance.userDetails = getUserDetails();
        instance.clubFeatures = provideClubFeatures();
    }

    /**
     * Accent color first, then a new ImageLoader; a null color stops the method before the loader
     * is built.
     */
    @Override
    public void injectChallengeLeaderboardHeaderItemViewHolder(
            ChallengeLeaderboardHeaderItemViewHolder instance) {

        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;

        instance.imageLoader = provideImageLoader();
    }

    /**
     * Sets the scanner dialog's accent color and dimension converter in that order, each fetched
     * from the parent and checked just before its assignment.
     */
    @Override
    public void injectBLEDeviceScannerDialog(BLEDeviceScannerDialog instance) {

        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;

        DimensionConverter dimensionConverter = applicationComponent.dimensionConverter();
        Objects.requireNonNull(dimensionConverter, "Cannot return null from a non-@Nullable component method");
        instance.dimensionConverter = dimensionConverter;
    }

    /**
     * Builds a mapper holding an ActivityMapper with the three unit settings and a resource
     * retriever. provideActivityMapper checks the velocity, distance and weight units first, so
     * any null unit fails before the retriever is read. Used for the plan definition repositories
     * of injectWorkoutsLibraryCard and injectWorkoutsCard.
     */
    public final PlanDefinitionMapper createPlanDefinitionMapper() {
        PlanDefinitionMapper planDefinitionMapper = new PlanDefinitionMapper();
        planDefinitionMapper.activityMapper = provideActivityMapper();

        ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        planDefinitionMapper.resourceRetriever = resourceRetriever;
        return planDefinitionMapper;
    }

    /**
     * Wires the address form with a ClientAddressPresenter holding only a resource retriever; this
     * presenter gets no lifecycle from the view module.
     */
    @Override
    public void injectCoachClientAddressForm(CoachClientAddressForm instance) {
        ClientAddressPresenter clientAddressPresenter = new ClientAddressPresenter();
        ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        clientAddressPresenter.resourceRetriever = resourceRetriever;
        instance.presenter = clientAddressPresenter;
    }

    /**
     * Only the primary color is injected; a null color throws before the field is touched.
     */
    @Override
    public void injectNoContentView(NoContentView instance) {
        PrimaryColor primaryColor = applicationComponent.primaryColor();
        Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
        instance.primaryColor = primaryColor;
    }

    /**
     * The view's only dependency is a new DurationFormatter holding the parent's resource
     * retriever.
     */
    @Override
    public void injectCardioDataCollectionView(CardioDataCollectionView instance) {
        instance.durationFormatter = createDurationFormatter();
    }

    /**
     * Needs only the accent color, which is checked before the assignment.
     */
    @Override
    public void injectBrandAwareNavigationFab(BrandAwareNavigationFab instance) {
        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;
    }

    /**
     * Builds a ReportPresenter bound to the view lifecycle and the ViewModule context, with a
     * dialog factory and a RetrofitApiClient. The API client alone creates 15 UserDetails through
     * its two retrofit factories. The default and base stream item holders and the comment holder
     * each call this and each get their own presenter.
     */
    public final ReportPresenter createReportPresenter() {
        ReportPresenter reportPresenter = new ReportPresenter();
        reportPresenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
        reportPresenter.context = ViewModule_ProvidesContextFactory.providesContext(viewModule);
        reportPresenter.dialogFactory = createDialogFactory();
        reportPresenter.apiClient = createRetrofitApiClient();
        return reportPresenter;
    }

    /**
     * Wires a HistoryCardPresenter whose model reads through a HistoryCardRepository with a new
     * mapper and user details, plus a new HistoryCardBus and a Navigator. The repository is
     * complete before it goes into the model, and the model before it goes into the presenter, so
     * each object is whole when its owner receives it.
     */
    @Override
    public void injectHistoryCard(HistoryCard instance) {

        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;

        HistoryCardPresenter historyCardPresenter = new HistoryCardPresenter();
        historyCardPresenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);

        HistoryCardModel historyCardModel = new HistoryCardModel();

        HistoryCardRepository historyCardRepository = new HistoryCardRepository();
        historyCardRepository.mapper = new HistoryCardMapper();
        historyCardRepository.userDetails = getUserDetails();
        historyCardModel.repository = historyCardRepository;

        historyCardPresenter.model = historyCardModel;
        historyCardPresenter.bus = new HistoryCardBus();
        historyCardPresenter.navigator = createNavigator();
        instance.presenter = historyCardPresenter;

        instance.userDetails = getUserDetails();
        instance.clubFeatures = provideClubFeatures();
    }

    /**
     * Only the primary color is set on the progress indicator.
     */
    @Override
    public void injectBrandAwareStepsProgressIndicator(BrandAwareStepsProgressIndicator instance) {

        PrimaryColor primaryColor = applicationComponent.primaryColor();
        Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
        instance.primaryColor = primaryColor;
    }

    /**
     * Builds the coach client image presenter with the view lifecycle, resource retriever, a coach
     * navigator and user details, then gives the view its own ImageLoader. The dimension converter
     * must be non-null; a null one throws before the presenter receives its retriever.
     */
    @Override
    public void injectImage(CoachSelectedClientImage instance) {
        CoachSelectedClientImagePresenter profileImagePresenter =
                new CoachSelectedClientImagePresenter();
        profileImagePresenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);

        Objects.requireNonNull(applicationComponent.dimensionConverter(),
                "Cannot return null from a non-@Nullable component method");

        ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        profileImagePresenter.resourceRetriever = resourceRetriever;

        provideImageLoader();
        // The navigation module is checked only after createNavigator has run, so a missing module
        // throws after a Navigator with 12 UserDetails was already built; when present, that
        // navigator itself becomes coachNavigator.
        FitnessLibraryNavigationModule navigationModule = this.fitnessLibraryNavigationModule;
        Navigator navigator = createNavigator();
        Objects.requireNonNull(navigationModule);
        profileImagePresenter.coachNavigator = navigator;
        profileImagePresenter.userDetails = getUserDetails();
        instance.presenter = profileImagePresenter;

        instance.imageLoader = provideImageLoader();
    }

    /**
     * Builds an API client with two retrofit factories, a microservices factory wired here and a
     * monolith factory from createMonolithRetrofitFactory. Each factory gets its own
     * UserCredentialsProvider and RunBeforeEachApiRequest; only the monolith one gets the platform
     * URL and an ActAsOtherAccountProvider. UserDetails per call: 1 for the microservices factory,
     * 1 in its credentials provider, 5 in its analytics interactor, 1 on its request hook, and 7
     * inside the monolith factory, 15 in all.
     */
    public final RetrofitApiClient createRetrofitApiClient() {
        RetrofitApiClient retrofitApiClient = new RetrofitApiClient();
        MicroservicesRetrofitFactory microservicesRetrofitFactory = new MicroservicesRetrofitFactory();
        microservicesRetrofitFactory.userDetails = getUserDetails();
        Context context = applicationComponent.context();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        microservicesRetrofitFactory.context = context;
        microservicesRetrofitFactory.userCredentialsProvider = getUserCredentialsProvider();
        microservicesRetrofitFactory.certificateTransparencyProvider =
                new CertificateTransparencyProvider();
        microservicesRetrofitFactory.appInformationProvider = new AppInformationProvider();

        // The request hook receives its analytics interactor and user details before it is
        // attached, so the factory never holds a hook missing either.
        RunBeforeEachApiRequest runBeforeEachApiRequest = new RunBeforeEachApiRequest();
        runBeforeEachApiRequest.analyticsInteractor = provideFirebaseAnalyticsInteractor();
        runBeforeEachApiRequest.userDetails = getUserDetails();
        microservicesRetrofitFactory.runBeforeEachApiRequest = runBeforeEachApiRequest;
        retrofitApiClient.microServicesRetrofitFactory = microservicesRetrofitFactory;
        retrofitApiClient.monolithRetrofitFactory = createMonolithRetrofitFactory();
        return retrofitApiClient;
    }

    /**
     * Gives the workouts holder only a new ImageLoader, built from the application context and
     * platform URL.
     */
    @Override
    public void injectDiaryDayWorkoutsViewHolder(DiaryDayWorkoutsDelegateAdapter.ViewHolder instance) {

        instance.imageLoader = provideImageLoader();
    }

    /**
     * Accent color and a new Navigator; the navigator alone builds 12 UserDetails objects.
     */
    @Override
    public void injectJoinedGroupsCard(JoinedGroupsCard instance) {

        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;
        instance.navigator = createNavigator();
    }

    /**
     * Only the primary color is set on the tip card.
     */
    @Override
    public void injectTipCard(TipCard instance) {

        PrimaryColor primaryColor = applicationComponent.primaryColor();
        Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
        instance.primaryColor = primaryColor;
    }

    /**
     * Sets the accent color, then a CoachProfileHeaderCardPresenter with the view lifecycle, its
     * own CoachDetailsBus and club features, and finally an ImageLoader on the card.
     */
    @Override
    public void injectCoachProfileHeaderCard(CoachProfileHeaderCard instance) {

        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;
        CoachProfileHeaderCardPresenter coachProfileHeaderCardPresenter = new CoachProfileHeaderCardPresenter();
        coachProfileHeaderCardPresenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
        coachProfileHeaderCardPresenter.coachDetailsBus = new CoachDetailsBus();
        coachProfileHeaderCardPresenter.clubFeatures = provideClubFeatures();
        instance.presenter = coachProfileHeaderCardPresenter;
        instance.imageLoader = provideImageLoader();
    }

    /**
     * Builds a requester over the plain ApiClient with new parsers and mappers for social updates,
     * their detail responses and compact user records. It holds no UserDetails, so it costs far
     * less than the MessageRequester built next to it in createStreamItemBasePresenter.
     */
    public final SocialUpdateRequester createSocialUpdateRequester() {
        SocialUpdateRequester socialUpdateRequester = new SocialUpdateRequester();
        socialUpdateRequester.apiClient = provideApiClient();
        socialUpdateRequester.apiResponseParser = new SocialUpdateApiResponseParser();
        socialUpdateRequester.detailApiResponseParser = new SocialUpdateDetailApiResponseParser();
        socialUpdateRequester.socialUpdateMapper = new SocialUpdateMapper();
        socialUpdateRequester.userCompactApiResponseParser = new UserCompactApiResponseParser();
        socialUpdateRequester.userCompactMapper = new UserCompactMapper();
        return socialUpdateRequester;
    }

  /**
   * Fills the default stream item holder with a deeplink handler, image loader, user details, club
   * features, base presenter, accent color, report presenter, navigator and a Vimeo thumbnail
   * requester. Adding the helpers' counts, 39 for the deeplink handler, 45 for the presenter, 15
   * for the report presenter, 12 for the navigator and 2 more for the holder's own user details
   * and club features, one injection builds over 110 UserDetails objects.
   */
  @Override
  public void injectStreamItemDefaultViewHolder(
      StreamItemDefaultDelegateAdapter.StreamItemDefaultViewHolder holder) {
    holder.deeplinkHandler = createDeeplinkHandler();
    holder.imageLoader = provideImageLoader();
    holder.userDetails = getUserDetails();
    holder.clubFeatures = provideClubFeatures();
    holder.presenter = createStreamItemBasePresenter();
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    holder.accentColor = color;
    holder.reportPresenter = createReportPresenter();
    holder.navigator = createNavigator();
    VimeoMetaDetailRequester requester = new VimeoMetaDetailRequester();
    // Client is an inner class of VimeoMetaDetailRequester, so it must be created through an
    // existing requester instance; the new Client is bound to this very requester before the
    // requester is handed to the holder.
    requester.client = requester.new Client();
    holder.vimeoThumbnailRequester = requester;
    createExternalActionHandler();
  }

  /**
   * Image loader and a new SearchGroupsBus; the only parent checks are the application context and
   * platform URL inside provideImageLoader.
   */
  @Override
  public void injectSearchGroupsItemViewHolder(SearchGroupsItemAdapter.ViewHolder holder) {
    holder.imageLoader = provideImageLoader();
    holder.groupsBus = new SearchGroupsBus();
  }

  /**
   * Accent color first, then a CoachUserProfilePresenter with the view lifecycle, a new
   * ProfilePickerBus and user details, and an ImageLoader on the card.
   */
  @Override
  public void injectCoachUserProfileCard(CoachUserProfileCard card) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    card.accentColor = color;
    CoachUserProfilePresenter presenter = new CoachUserProfilePresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
    presenter.profilePickerBus = new ProfilePickerBus();
    presenter.userDetails = getUserDetails();
    card.presenter = presenter;
    card.imageLoader = provideImageLoader();
  }

  /**
   * Primary color and a new ActivityHistoryBus; the graph item holder receives its own separate
   * bus object.
   */
  @Override
  public void injectActivityHistoryListItemViewHolder(ActivityHistoryListItemViewHolder holder) {
    PrimaryColor color = applicationComponent.primaryColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    holder.primaryColor = color;
    holder.activityHistoryBus = new ActivityHistoryBus();
  }

  /**
   * Builds the stream item presenter from a Navigator, a like interactor and a likers interactor.
   * Both interactors get their own SocialUpdateRequester and MessageRequester, and each
   * MessageRequester makes a RetrofitApiClient. One call therefore builds 45 UserDetails: 12 for
   * the navigator, 16 per message requester and 1 for the likers interactor.
   */
  public final StreamItemBasePresenter createStreamItemBasePresenter() {
    StreamItemBasePresenter presenter = new StreamItemBasePresenter();
    presenter.navigator = createNavigator();
    StreamItemLikeInteractor likeInteractor = new StreamItemLikeInteractor();
    likeInteractor.messageRequester = provideMessageRequester();
    likeInteractor.socialUpdateRequester = createSocialUpdateRequester();
    presenter.likeInteractor = likeInteractor;
    StreamItemLikersInteractor likersInteractor = new StreamItemLikersInteractor();
    likersInteractor.userDetails = getUserDetails();
    // The resource retriever is checked only after the like interactor and its requesters are
    // built, so a null retriever throws after most of the work in this method is done.
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    likersInteractor.resourceRetriever = retriever;
    likersInteractor.socialUpdateRequester = createSocialUpdateRequester();
    likersInteractor.messageRequester = provideMessageRequester();
    presenter.likersInteractor = likersInteractor;
    return presenter;
  }

  /**
   * Gives the holder the accent color and a new Navigator.
   */
  @Override
  public void injectGroupCardMoreItemViewHolder(
      GroupCardMoreItemDelegateAdapter.GroupCardMoreItemViewHolder holder) {
    Object bus = WorkoutBus.workoutPreviewSubject;
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    holder.accentColor = color;
    holder.navigator = createNavigator();
  }

  /**
   * Only the accent color is injected into the subscription card.
   */
  @Override
  public void injectProSubscriptionCard(ProSubscriptionCard card) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    card.accentColor = color;
  }

  /**
   * Only the primary color is injected into the circled character.
   */
  @Override
  public void injectBrandAwareCircledCharacter(BrandAwareCircledCharacter character) {
    PrimaryColor color = applicationComponent.primaryColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    character.primaryColor = color;
  }

  /**
   * Sets the accent color and an ActivityNoteCardPresenter whose only dependency is the view
   * lifecycle.
   */
  @Override
  public void injectActivityNoteCard(ActivityNoteCard card) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    card.accentColor = color;
    ActivityNoteCardPresenter presenter = new ActivityNoteCardPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
    card.presenter = presenter;
  }

  /**
   * Builds the display density interactor around a full ActivityFactory with definition and
   * activity repositories, velocity, distance and weight units, user details, calorie and duration
   * calculators. The units are checked in the order velocity, distance, weight, so the first null
   * decides the error. Each call creates 4 UserDetails, and createNavigator calls this for every
   * Navigator, so these 4 are part of each navigator's 12.
   */
  public final TrainingSettingsDisplayDensityInteractor getTrainingSettingsDisplayDensityInteractor() {
    TrainingSettingsDisplayDensityInteractor interactor = new TrainingSettingsDisplayDensityInteractor();
    ActivityFactory factory = new ActivityFactory();
    factory.definitionRepository = provideActivityDefinitionRepository();
    factory.activityRepository = provideActivityRepository();
    VelocityUnit velocityUnit = applicationComponent.velocityUnit();
    Objects.requireNonNull(velocityUnit, "Cannot return null from a non-@Nullable component method");
    factory.velocityUnit = velocityUnit;
    DistanceUnit distanceUnit = applicationComponent.distanceUnit();
    Objects.requireNonNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
    factory.distanceUnit = distanceUnit;
    WeightUnit weightUnit = applicationComponent.weightUnit();
    Objects.requireNonNull(weightUnit, "Cannot return null from a non-@Nullable component method");
    factory.weightUnit = weightUnit;
    factory.userDetails = getUserDetails();
    factory.activityCalorieCalculator = provideActivityCalorieCalculator();
    factory.activityDurationCalculator = new ActivityDurationCalculator();
    // The factory is attached only after all eight of its fields are set; the retriever check that
    // follows can still throw, in which case the caller gets no interactor at all.
    interactor.activityFactory = factory;
    interactor.userDetails = getUserDetails();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    interactor.resourceRetriever = retriever;
    return interactor;
  }

  /**
   * A new WorkoutEditorBus is set before the accent color is checked, so a null color leaves the
   * holder with a bus but no color.
   */
  @Override
  public void injectWorkoutEditorAddDayItemViewHolder(WorkoutEditorAddDayItemViewHolder holder) {
    holder.eventBus = new WorkoutEditorBus();
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    holder.accentColor = color;
  }

  /**
   * Gives the list holder a new DateFormatter and a BodyMetricValueUnitFormatter, whose unit
   * converter carries 2 UserDetails.
   */
  @Override
  public void injectProgressDetailListItemViewHolder(
      ProgressDetailListItemDelegateAdapter.ViewHolder holder) {
    holder.dateFormatter = new DateFormatter();
    holder.bodyMetricValueUnitFormatter = provideBodyMetricValueUnitFormatter();
  }

  /**
   * Wires the workout completion view with an audio player, formatter, duration calculator,
   * primary color, an activity UI navigator, user details and a training summary interactor. View
   * and interactor each get their own ActivityDurationCalculator and DurationFormatter, so no
   * calculator or formatter object is shared between them.
   */
  @Override
  public void injectWorkoutCompletedView(WorkoutCompletedView view) {
    // provideActivityAudioPlayer reads the resource retriever twice and the asset manager once, so
    // three parent checks can fail here before any field of the view is written.
    view.audioPlayer = provideActivityAudioPlayer();
    view.durationFormatter = createDurationFormatter();
    view.activityDurationCalculator = new ActivityDurationCalculator();
    PrimaryColor color = applicationComponent.primaryColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    view.primaryColor = color;
    // This view gets a NavigatorActivityUI, which stores only the host activity, rather than the
    // general Navigator.
    view.navigator = createNavigatorActivityUI();
    view.userDetails = getUserDetails();
    TrainingSummaryOptionsInteractor interactor = new TrainingSummaryOptionsInteractor();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    interactor.resourceRetriever = retriever;
    interactor.activityDurationCalculator = new ActivityDurationCalculator();
    interactor.durationFormatter = createDurationFormatter();
    interactor.userDetails = getUserDetails();
    view.trainingSummaryOptionsInteractor = interactor;
  }

  /**
   * Accent color on the card, then a FitnessAppCardPresenter with a Navigator, a ClubRepository
   * and the primary color, then club features and an ImageLoader on the card. The primary color is
   * checked after the navigator and repository are built, so a null primary color throws with the
   * card colored but without a presenter.
   */
  @Override
  public void injectFitnessAppCard(FitnessAppCard card) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    card.accentColor = color;
    FitnessAppCardPresenter presenter = new FitnessAppCardPresenter();
    presenter.navigator = createNavigator();
    presenter.clubRepository = createClubRepository();
    PrimaryColor primaryColor = applicationComponent.primaryColor();
    Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
    presenter.primaryColor = primaryColor;
    card.presenter = presenter;
    card.clubFeatures = provideClubFeatures();
    card.imageLoader = provideImageLoader();
  }

  /**
   * Builds a credentials provider from new user details and the parent's context(). Both retrofit
   * factories call this, so one RetrofitApiClient holds two separate providers, one per factory.
   */
  public final UserCredentialsProvider getUserCredentialsProvider() {
    UserCredentialsProvider provider = new UserCredentialsProvider();
    provider.userDetails = getUserDetails();
    Context context = applicationComponent.context();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    provider.context = context;
    return provider;
  }

  /**
   * Only the image loader is stored on the diary event holder.
   */
  @Override
  public void injectDiaryDayEventViewHolder(DiaryDayEventDelegateAdapter.ViewHolder holder) {
    holder.imageLoader = provideImageLoader();
    getUserDetails();
  }

  /**
   * Primary color and a new ActivityHistoryBus, separate from the bus of the list item holder.
   */
  @Override
  public void injectActivityHistoryGraphItemViewHolder(ActivityHistoryGraphItemViewHolder holder) {
    PrimaryColor color = applicationComponent.primaryColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    holder.primaryColor = color;
    getUserDetails();
    holder.activityHistoryBus = new ActivityHistoryBus();
  }

  /**
   * Accent color on the card, a CoachSkillsCardPresenter with the view lifecycle and its own
   * CoachDetailsBus, then the primary color. The primary color is read last, so a null one leaves
   * the card with a presenter but without that color.
   */
  @Override
  public void injectCoachSkillsCard(CoachSkillsCard card) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    card.accentColor = color;
    CoachSkillsCardPresenter presenter = new CoachSkillsCardPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
    presenter.coachDetailsBus = new CoachDetailsBus();
    card.presenter = presenter;
    PrimaryColor primaryColor = applicationComponent.primaryColor();
    Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
    card.primaryColor = primaryColor;
  }

  /**
   * Only the primary color is injected into the sub header.
   */
  @Override
  public void injectBrandAwareSubHeaderView(BrandAwareSubHeaderView view) {
    PrimaryColor color = applicationComponent.primaryColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    view.primaryColor = color;
  }

  /**
   * Builds a new UserDetails on every call from the parent's context(), resource retriever and a
   * new WeightConverter; nothing is cached, so two calls never return the same object. Almost
   * every helper calls this, often several times, for example 12 times per createNavigator, so
   * code must not rely on object identity between UserDetails held by different targets.
   */
  public final UserDetails getUserDetails() {
    UserDetails details = new UserDetails();
    Context context = applicationComponent.context();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    details.context = context;
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    details.resourceRetriever = retriever;
    details.weightConverter = new WeightConverter();
    return details;
  }

  /**
   * Stores only the parent's dimension converter, checked for null first.
   */
  @Override
  public void injectNutritionHistoryItemView(NutritionHistoryItemView view) {
    DimensionConverter converter = applicationComponent.dimensionConverter();
    Objects.requireNonNull(converter, "Cannot return null from a non-@Nullable component method");
    view.dimensionConverter = converter;
  }

  /**
   * ImageLoader first, then the accent color, so a null color leaves the holder with a loader but
   * no color.
   */
  @Override
  public void injectClubDetailServiceItemViewHolder(ClubDetailServiceItemViewHolder holder) {
    holder.imageLoader = provideImageLoader();
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    holder.accentColor = color;
  }

  /**
   * Wires the event explore card with a presenter whose EventExploreItemInteractor fetches
   * schedules through a ScheduleRetrieveInteractor and maps events with a ScheduleEventMapper
   * backed by an activity definition repository. The interactor also gets user details and club
   * features; the presenter gets a navigator and analytics; the card gets club features and an
   * adapter with its own ImageLoader.
   */
  @Override
  public void injectEventExploreCard(EventExploreCard card) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    card.accentColor = color;
    EventExploreCardPresenter presenter = new EventExploreCardPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
    // The explore interactor is built from the bottom up: requester, then retrieve interactor,
    // then event mapper, and each piece is filled before its owner receives it.
    EventExploreItemInteractor interactor = new EventExploreItemInteractor();
    ScheduleRetrieveInteractor scheduleRetrieveInteractor = new ScheduleRetrieveInteractor();
    // The schedule requester talks to both the plain ApiClient and a RetrofitApiClient, so one
    // requester costs 15 UserDetails from the retrofit client; its detail parser and DateFormatter
    // are new on each call.
    ScheduleRequester requester = new ScheduleRequester();
    requester.apiClient = provideApiClient();
    new ScheduleApiResponseParser();
    new ScheduleEventApiResponseParser();
    requester.eventDetailParser = new ScheduleEventDetailApiResponseParser();
    requester.dateFormatter = new DateFormatter();
    requester.retrofitApiClient = createRetrofitApiClient();
    // The requester is finished before the retrieve interactor receives it, and that interactor
    // before the explore interactor does, so each layer is whole when it is attached.
    scheduleRetrieveInteractor.scheduleRequester = requester;
    interactor.retrieveInteractor = scheduleRetrieveInteractor;
    ScheduleEventMapper mapper = new ScheduleEventMapper();
    mapper.activityDefinitionRepository = provideActivityDefinitionRepository();
    interactor.eventMapper = mapper;
    interactor.userDetails = getUserDetails();
    interactor.clubFeatures = provideClubFeatures();
    presenter.interactor = interactor;
    presenter.navigator = createNavigator();
    presenter.analyticsInteractor = provideFirebaseAnalyticsInteractor();
    card.presenter = presenter;
    card.clubFeatures = provideClubFeatures();
    // The card's adapter gets its own ImageLoader, separate from any other loader built for this
    // card.
    EventExploreCardAdapter adapter = new EventExploreCardAdapter();
    adapter.imageLoader = provideImageLoader();
    card.adapter = adapter;
  }

  /**
   * Image loader and a new UserListBus for the user list row.
   */
  @Override
  public void injectUserListItemViewHolder(UserListItemViewHolder holder) {
    holder.imageLoader = provideImageLoader();
    holder.userListBus = new UserListBus();
  }

  /**
   * Builds a UserProfileRequester on the plain ApiClient with profile and compact-user parsers and
   * mappers. The profile mapper and the requester each get their own UserDetails, 2 per call. The
   * statistics card interactor and the follow and like interactors of injectUserProfileHeaderView
   * each receive their own requester.
   */
  public final UserProfileRequester getUserProfileRequester() {
    UserProfileRequester requester = new UserProfileRequester();
    requester.apiClient = provideApiClient();
    requester.apiResponseParser = new UserProfileApiResponseParser();
    UserProfileMapper mapper = new UserProfileMapper();
    mapper.userDetails = getUserDetails();
    requester.mapper = mapper;
    requester.userCompactApiResponseParser = new UserCompactApiResponseParser();
    requester.userCompactMapper = new UserCompactMapper();
    requester.userDetails = getUserDetails();
    return requester;
  }

  /**
   * Accent color and a FirebaseAnalyticsInteractor, which alone builds 5 UserDetails through its
   * club features and goal retrieve interactor.
   */
  @Override
  public void injectNavigationItemView(NavigationItemView view) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    view.accentColor = color;
    view.analyticsInteractor = provideFirebaseAnalyticsInteractor();
  }

  /**
   * Only a new ImageLoader is injected into the video workout holder.
   */
  @Override
  public void injectViewHolder(VideoWorkoutViewHolder holder) {
    holder.imageLoader = provideImageLoader();
  }

  /**
   * Wires the intake card's presenter with a resource retriever, an IntakeModel over a medical
   * info repository and data mapper, a Navigator, a MedicalInfoFactory, club features, a goal
   * retrieve interactor, a client goal interactor and analytics. Every part that needs a
   * CoachClientRepository gets a new one: one in each of the two MedicalInfoRepositories, one in
   * the data mapper and one in the factory, four in all.
   */
  @Override
  public void injectIntakeCard(IntakeCard card) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    card.accentColor = color;
    IntakePresenter presenter = new IntakePresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    presenter.resourceRetriever = retriever;
    IntakeModel model = new IntakeModel();
    model.medicalInfoRepository = provideMedicalInfoRepository();
    MedicalInfoDataMapper mapper = new MedicalInfoDataMapper();
    mapper.coachClientRepository = createCoachClientRepository();
    mapper.mapper = new MedicalInfoMapper();
    model.dataMapper = mapper;
    getUserDetails();
    presenter.model = model;
    presenter.navigator = createNavigator();
    MedicalInfoFactory factory = new MedicalInfoFactory();
    factory.coachClientRepository = createCoachClientRepository();
    presenter.factory = factory;
    presenter.clubFeatures = provideClubFeatures();
    // The presenter's goalInteractor and the client goal interactor's goalRetrieveInteractor are
    // two separate GoalRetrieveInteractor objects, each carrying 3 UserDetails.
    presenter.goalInteractor = provideGoalRetrieveInteractor();
    CoachClientGoalInteractor interactor = new CoachClientGoalInteractor();
    interactor.medicalInfoRepository = provideMedicalInfoRepository();
    interactor.goalRetrieveInteractor = provideGoalRetrieveInteractor();
    presenter.clientGoalInteractor = interactor;
    presenter.analyticsInteractor = provideFirebaseAnalyticsInteractor();
    card.presenter = presenter;
  }

  /**
   * Only the accent color is injected into the diary day header.
   */
  @Override
  public void injectDiaryDayHeaderViewHolder(DiaryDayHeaderDelegateAdapter.ViewHolder holder) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    holder.accentColor = color;
  }

  /**
   * Builds a VideoWorkoutCollectionPresenter with the view lifecycle, user details, a pro
   * navigator and a BecomeProController. presenter.proNavigator receives the Navigator from
   * createNavigator itself. The explore widget and the collection widget each call this and each
   * get their own presenter.
   */
  public final VideoWorkoutCollectionPresenter createVideoWorkoutCollectionPresenter() {
    VideoWorkoutCollectionPresenter presenter = new VideoWorkoutCollectionPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
    presenter.userDetails = getUserDetails();
    FitnessLibraryNavigationModule module = this.fitnessLibraryNavigationModule;
    Navigator navigator = createNavigator();
    FitnessLibraryNavigationModule_ProvideProNavigatorFactory.provideProNavigator(module, navigator);
    presenter.proNavigator = navigator;
    presenter.becomeProController = provideBecomeProController();
    return presenter;
  }

  /**
   * Stores the image loader on the adapter; the primary color must be non-null, or the method
   * throws before the loader is built.
   */
  @Override
  public void injectDiaryDayVideoWorkoutDelegateAdapter(DiaryDayVideoWorkoutDelegateAdapter adapter) {
    Objects.requireNonNull(applicationComponent.primaryColor(), "Cannot return null from a non-@Nullable component method");
    adapter.imageLoader = provideImageLoader();
    provideActivityDefinitionRepository();
  }

    /**
     * Explicit null test with the same effect as Objects.requireNonNull: a null primary color
     * throws a NullPointerException and the adapter's field stays untouched.
     */
    @Override
    public void injectDiaryDayStepsDelegateAdapter(DiaryDayStepsDelegateAdapter diaryDayStepsDelegateAdapter) {
        PrimaryColor primaryColor = this.applicationComponent.primaryColor();
        if (primaryColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        } else {
            diaryDayStepsDelegateAdapter.primaryColor = primaryColor;
        }
    }

    /**
     * Only the accent color; the else branch runs only when the parent returned a color.
     */
    @Override
    public void injectBrandAwareRoundedButton(BrandAwareRoundedButton brandAwareRoundedButton) {
        AccentColor accentColor = this.applicationComponent.accentColor();
        if (accentColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        } else {
            brandAwareRoundedButton.accentColor = accentColor;
        }
    }

    /**
     * Builds an audio player with AudioPreferences, the asset manager, the resource retriever, the
     * host activity and a DurationFormatter. The retriever is fetched and checked twice, once for
     * the preferences and once for the player, and the two results are stored separately. The
     * workout completed view and the player countdown each call this and each get their own
     * player.
     */
    public final ActivityAudioPlayer provideActivityAudioPlayer() {
        ActivityAudioPlayer activityAudioPlayer = new ActivityAudioPlayer();
        AudioPreferences audioPreferences = new AudioPreferences();
        ResourceRetriever resourceRetriever = this.applicationComponent.resourceRetriever();
        if (resourceRetriever == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        } else {
            audioPreferences.resourceRetriever = resourceRetriever;
            activityAudioPlayer.audioPreferences = audioPreferences;
            AssetManager assetManager = this.applicationComponent.assetManager();
            if (assetManager == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            } else {
                activityAudioPlayer.assetManager = assetManager;
                resourceRetriever = this.applicationComponent.resourceRetriever();
                if (resourceRetriever == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                } else {
                    activityAudioPlayer.resourceRetriever = resourceRetriever;
                    activityAudioPlayer.activity = ViewModule_ProvidesActivityFactory.providesActivity(this.viewModule);
                    activityAudioPlayer.durationFormatter = createDurationFormatter();
                    return activityAudioPlayer;
                }
            }
        }
    }

    /**
     * Builds a repository whose mapper is a CurrentWorkoutPlanMapper holding the resource
     * retriever; it carries no UserDetails. The current workout plan card builds one, and
     * injectWorkoutsCard builds two.
     */
    public final WorkoutHistoryItemRepository provideWorkoutHistoryItemRepository() {
        WorkoutHistoryItemRepository workoutHistoryItemRepository = new WorkoutHistoryItemRepository();
        CurrentWorkoutPlanMapper currentWorkoutPlanMapper = new CurrentWorkoutPlanMapper();
        ResourceRetriever resourceRetriever = this.applicationComponent.resourceRetriever();
        if (resourceRetriever == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        } else {
            currentWorkoutPlanMapper.resourceRetriever = resourceRetriever;
            workoutHistoryItemRepository.mapper = currentWorkoutPlanMapper;
            return workoutHistoryItemRepository;
        }
    }

    /**
     * Wires the achievement card: accent color, then a presenter with lifecycle, an
     * AchievementRepository, a data mapper, resource retriever, a new card bus, a new SyncBus, a
     * Navigator and club features. The presenter reaches the card only at the end, so a null
     * resource retriever leaves the card with only its accent color.
     */
    @Override
    public void injectAchievementCard(AchievementCard achievementCard) {
        AchievementCardPresenter achievementCardPresenter;
        AchievementRepository achievementRepository;
        AchievementMapper achievementMapper;
        ResourceRetriever resourceRetriever;
        AccentColor accentColor = this.applicationComponent.accentColor();
        if (accentColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        } else {
            achievementCard.accentColor = accentColor;
            achievementCardPresenter = new AchievementCardPresenter();
            achievementCardPresenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(this.viewModule);
            achievementRepository = new AchievementRepository();
            achievementMapper = new AchievementMapper();
            // Both sub-mappers are set before the mapper goes into the repository, and the
            // repository is complete before the presenter receives it.
            achievementMapper.achievementInstanceMapper = new AchievementInstanceMapper();
            achievementMapper.achievementDefinitionMapper = new AchievementDefinitionMapper();
            achievementRepository.mapper = achievementMapper;
            achievementCardPresenter.achievementRepository = achievementRepository;
            achievementCardPresenter.dataMapper = new AchievementDataMapper();
            resourceRetriever = this.applicationComponent.resourceRetriever();
            if (resourceRetriever == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            } else {
                achievementCardPresenter.resourceRetriever = resourceRetriever;
                achievementCardPresenter.achievementCardBus = new AchievementCardBus();
                achievementCardPresenter.syncBus = new SyncBus();
                achievementCardPresenter.navigator = createNavigator();
                achievementCardPresenter.clubFeatures = provideClubFeatures();
                achievementCard.presenter = achievementCardPresenter;
                return;
            }
        }
    }

    /**
     * Gives the measurement graph view user details. This overload takes the HeartRateGraphView of
     * the heart rate measure package; another overload with the same name serves the activity UI
     * class of that name.
     */
    @Override
    public void injectHeartRateGraphView(HeartRateGraphView heartRateGraphView) {
        heartRateGraphView.userDetails = getUserDetails();
    }

    /**
     * Gives the countdown its own ActivityAudioPlayer, separate from the player in the workout
     * completed view.
     */
    @Override
    public void injectActivityPlayerCountdown(ActivityPlayerCountdown activityPlayerCountdown) {
        activityPlayerCountdown.audioPlayer = provideActivityAudioPlayer();
    }

    /**
     * Builds a calorie calculator with its own user details, WeightConverter and
     * ActivityDurationCalculator, 1 UserDetails per call. The ActivityFactory, the cardio data
     * presenter and the club video item mapper each receive their own calculator.
     */
    public final ActivityCalorieCalculator provideActivityCalorieCalculator() {
        ActivityCalorieCalculator activityCalorieCalculator = new ActivityCalorieCalculator();
        activityCalorieCalculator.userDetails = getUserDetails();
        activityCalorieCalculator.weightConverter = new WeightConverter();
        activityCalorieCalculator.durationCalculator = new ActivityDurationCalculator();
        return activityCalorieCalculator;
    }

    /**
     * Builds the bottom bar presenter with lifecycle, resource retriever, a navigator and user
     * details. The dimension converter must be non-null and is checked before the retriever. The
     * navigation module is checked after createNavigator runs; a null module throws a
     * NullPointerException before the navigator is stored.
     */
    @Override
    public void injectBottomBar(CoachSelectedClientBottomBar coachSelectedClientBottomBar) {
        CoachSelectedClientBottomBarPresenter coachSelectedClientBottomBarPresenter = new CoachSelectedClientBottomBarPresenter();
        coachSelectedClientBottomBarPresenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(this.viewModule);
        if (this.applicationComponent.dimensionConverter() == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        ResourceRetriever resourceRetriever = this.applicationComponent.resourceRetriever();
        if (resourceRetriever == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        } else {
            coachSelectedClientBottomBarPresenter.resourceRetriever = resourceRetriever;
            provideImageLoader();
            FitnessLibraryNavigationModule fitnessLibraryNavigationModule = this.fitnessLibraryNavigationModule;
            Navigator createNavigator = createNavigator();
            if (fitnessLibraryNavigationModule == null) {
                throw null;
            } else {
                coachSelectedClientBottomBarPresenter.navigator = createNavigator;
                coachSelectedClientBottomBarPresenter.userDetails = getUserDetails();
                coachSelectedClientBottomBar.presenter = coachSelectedClientBottomBarPresenter;
                return;
            }
        }
    }

    /**
     * Accent color on the view, then an AccountClubViewPresenter with navigator, user details,
     * club repository, primary color and club features, then an ImageLoader and user details on
     * the view. The primary color is checked midway, after the navigator and repository have been
     * built, so a null one leaves the view with only its accent color.
     */
    @Override
    public void injectAccountClubView(AccountClubView accountClubView) {
        AccentColor accentColor = this.applicationComponent.accentColor();
        if (accentColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        accountClubView.accentColor = accentColor;
        AccountClubViewPresenter accountClubViewPresenter = new AccountClubViewPresenter();
        accountClubViewPresenter.navigator = createNavigator();
        accountClubViewPresenter.userDetails = getUserDetails();
        accountClubViewPresenter.clubRepository = createClubRepository();
        PrimaryColor primaryColor = this.applicationComponent.primaryColor();
        if (primaryColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        accountClubViewPresenter.primaryColor = primaryColor;
        accountClubViewPresenter.clubFeatures = provideClubFeatures();
        accountClubView.presenter = accountClubViewPresenter;
        accountClubView.imageLoader = provideImageLoader();
        accountClubView.userDetails = getUserDetails();
    }

    /**
     * Wires the disconnect card: accent color, club features, then a presenter with lifecycle,
     * retriever, user details, a NetworkDetector on the parent's context(), a
     * CoachClientDisconnectInteractor and a CoachClientRepository, then an ImageLoader and dialog
     * factory on the card. Interactor and presenter get separate CoachClientRepositories, so the
     * presenter's repository is not the object the interactor uses.
     */
    @Override
    public void injectDisconnectClientCard(DisconnectClientCard disconnectClientCard) {
        AccentColor accentColor = this.applicationComponent.accentColor();
        if (accentColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        disconnectClientCard.accentColor = accentColor;
        disconnectClientCard.clubFeatures = provideClubFeatures();
        DisconnectClientCardPresenter disconnectClientCardPresenter = new DisconnectClientCardPresenter();
        disconnectClientCardPresenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(this.viewModule);
        ResourceRetriever resourceRetriever = this.applicationComponent.resourceRetriever();
        if (resourceRetriever == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        disconnectClientCardPresenter.resourceRetriever = resourceRetriever;
        disconnectClientCardPresenter.userDetails = getUserDetails();
        NetworkDetector networkDetector = new NetworkDetector();
        Context context = this.applicationComponent.context();
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        networkDetector.context = context;
        disconnectClientCardPresenter.networkDetector = networkDetector;
        CoachClientDisconnectInteractor coachClientDisconnectInteractor = new CoachClientDisconnectInteractor();
        coachClientDisconnectInteractor.coachClientRepository = createCoachClientRepository();
        // The coaches requester goes through a CoachApiClient built on a new
        // MonolithRetrofitFactory, costing 7 UserDetails.
        ClubMemberCoachesRequester clubMemberCoachesRequester = new ClubMemberCoachesRequester();
        clubMemberCoachesRequester.apiClient = createCoachApiClient();
        coachClientDisconnectInteractor.clubMemberCoachesRequester = clubMemberCoachesRequester;
        CoachClientDataMapper coachClientDataMapper = new CoachClientDataMapper();
        coachClientDataMapper.mapper = new CoachClientMapper();
        coachClientDisconnectInteractor.coachClientDataMapper = coachClientDataMapper;
        disconnectClientCardPresenter.coachClientDisconnectInteractor = coachClientDisconnectInteractor;
        disconnectClientCardPresenter.coachClientRepository = createCoachClientRepository();
        disconnectClientCard.presenter = disconnectClientCardPresenter;
        disconnectClientCard.imageLoader = provideImageLoader();
        disconnectClientCard.dialogFactory = createDialogFactory();
    }

    /**
     * Builds a repository whose ActivityDefinitionMapper holds its own user details, 1 UserDetails
     * per call; nothing else is read from the parent.
     */
    public final ActivityDefinitionRepository provideActivityDefinitionRepository() {
        ActivityDefinitionRepository activityDefinitionRepository = new ActivityDefinitionRepository();
        ActivityDefinitionMapper activityDefinitionMapper = new ActivityDefinitionMapper();
        activityDefinitionMapper.userDetails = getUserDetails();
        activityDefinitionRepository.mapper = activityDefinitionMapper;
        return activityDefinitionRepository;
    }

    /**
     * Image loader, navigator and user details; the navigator carries 12 UserDetails of its own,
     * separate from the holder's.
     */
    @Override
    public void injectChallengeLeaderboardUserItemViewHolder(ChallengeLeaderboardUserItemViewHolder challengeLeaderboardUserItemViewHolder) {
        challengeLeaderboardUserItemViewHolder.imageLoader = provideImageLoader();
        challengeLeaderboardUserItemViewHolder.navigator = createNavigator();
        challengeLeaderboardUserItemViewHolder.userDetails = getUserDetails();
    }

    /**
     * Only the primary color is injected into the toggle option.
     */
    @Override
    public void injectBrandAwareToggleOption(BrandAwareToggleOption brandAwareToggleOption) {
        PrimaryColor primaryColor = this.applicationComponent.primaryColor();
        if (primaryColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        } else {
            brandAwareToggleOption.primaryColor = primaryColor;
        }
    }

    @Override
    public void injectHabitIntroductionDialog(HabitIntroductionDialog habitIntroductionDialog) {
        if (this.applicationComponent.accentColor() == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Builds an ActivityMapper with the velocity, distance and weight units. The units are fetched
     * and checked in that order, so when several are null the error comes from velocity. This
     * mapper underlies activity repositories, plan definition mappers, the habit activity mapper
     * and activity data mappers, so those all inherit these three checks.
     */
    public final ActivityMapper provideActivityMapper() {
        ActivityMapper activityMapper = new ActivityMapper();
        VelocityUnit velocityUnit = this.applicationComponent.velocityUnit();
        if (velocityUnit == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        activityMapper.velocityUnit = velocityUnit;
        DistanceUnit distanceUnit = this.applicationComponent.distanceUnit();
        if (distanceUnit == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        activityMapper.distanceUnit = distanceUnit;
        WeightUnit weightUnit = this.applicationComponent.weightUnit();
        if (weightUnit == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        activityMapper.weightUnit = weightUnit;
        return activityMapper;
    }

    /**
     * Wires the activity detail history view: a presenter with lifecycle, an
     * ActivityHistoryInteractor over a new ActivityRepository, and an activity UI navigator; then
     * user details, a DurationFormatter and the primary color on the view. The primary color check
     * is last, so a null color leaves the view with presenter, user details and formatter already
     * set.
     */
    @Override
    public void injectActivityDetailHistoryView(ActivityDetailHistoryView activityDetailHistoryView) {
        ActivityDetailHistoryPresenter activityDetailHistoryPresenter = new ActivityDetailHistoryPresenter();
        activityDetailHistoryPresenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(this.viewModule);
        ActivityHistoryInteractor activityHistoryInteractor = new ActivityHistoryInteractor();
        activityHistoryInteractor.activityRepository = provideActivityRepository();
        activityHistoryInteractor.userDetails = getUserDetails();
        activityDetailHistoryPresenter.historyInteractor = activityHistoryInteractor;
        activityDetailHistoryPresenter.navigator = createNavigatorActivityUI();
        activityDetailHistoryView.presenter = activityDetailHistoryPresenter;
        activityDetailHistoryView.userDetails = getUserDetails();
        activityDetailHistoryView.durationFormatter = createDurationFormatter();
        PrimaryColor primaryColor = this.applicationComponent.primaryColor();
        if (primaryColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        } else {
            activityDetailHistoryView.primaryColor = primaryColor;
        }
    }

    /**
     * Accent color, then dimension converter; each check happens just before its own assignment.
     */
    @Override
    public void injectBrandAwareBaseDialog(BrandAwareBaseDialog brandAwareBaseDialog) {
        AccentColor accentColor = this.applicationComponent.accentColor();
        if (accentColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        brandAwareBaseDialog.accentColor = accentColor;
        DimensionConverter dimensionConverter = this.applicationComponent.dimensionConverter();
        if (dimensionConverter == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        brandAwareBaseDialog.dimensionConverter = dimensionConverter;
    }

    /**
     * Accent color, soft keyboard controller and the view lifecycle, in that order; the first two
     * come from the parent and are checked before assignment.
     */
    @Override
    public void injectStrengthSetRowView(StrengthSetRowView strengthSetRowView) {
        AccentColor accentColor = this.applicationComponent.accentColor();
        if (accentColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        strengthSetRowView.accentColor = accentColor;
        SoftKeyboardController softKeyboardController = this.applicationComponent.softKeyboardController();
        if (softKeyboardController == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        strengthSetRowView.softKeyboardController = softKeyboardController;
        strengthSetRowView.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(this.viewModule);
    }

    /**
     * Builds an ActivityRepository over a new ActivityMapper; it inherits the three unit checks of
     * provideActivityMapper and carries no UserDetails.
     */
    public final ActivityRepository provideActivityRepository() {
        ActivityRepository activityRepository = new ActivityRepository();
        activityRepository.activityMapper = provideActivityMapper();
        return activityRepository;
    }

    /**
     * Primary color, then resource retriever; a null retriever leaves the tab layout colored but
     * without a retriever.
     */
    @Override
    public void injectBrandAwareTabLayout(BrandAwareTabLayout brandAwareTabLayout) {
        PrimaryColor primaryColor = this.applicationComponent.primaryColor();
        if (primaryColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        } else {
            brandAwareTabLayout.primaryColor = primaryColor;
            ResourceRetriever resourceRetriever = this.applicationComponent.resourceRetriever();
            if (resourceRetriever == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            } else {
                brandAwareTabLayout.resourceRetriever = resourceRetriever;
                return;
            }
        }
    }

    /**
     * Accent color, user details and a new WeightConverter for the weight dialog; this converter
     * is a separate object from the one inside the user details.
     */
    @Override
    public void injectUserWeightDialogFragment(UserWeightDialogFragment userWeightDialogFragment) {
        AccentColor accentColor = this.applicationComponent.accentColor();
        if (accentColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        userWeightDialogFragment.accentColor = accentColor;
        userWeightDialogFragment.userDetails = getUserDetails();
        userWeightDialogFragment.weightConverter = new WeightConverter();
    }

    /**
     * Accent color on the card, then a HomeMeProductsCardPresenter with lifecycle, a credit API
     * requester, user details, a deeplink handler and a credit mapper, then user details and club
     * features on the card. The deeplink handler alone builds 39 UserDetails through its
     * navigators and action handlers.
     */
    @Override
    public void injectHomeMeProductsCard(HomeMeProductsCard homeMeProductsCard) {
        AccentColor accentColor = this.applicationComponent.accentColor();
        if (accentColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        } else {
            homeMeProductsCard.accentColor = accentColor;
            HomeMeProductsCardPresenter homeMeProductsCardPresenter = new HomeMeProductsCardPresenter();
            homeMeProductsCardPresenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(this.viewModule);
            homeMeProductsCardPresenter.apiRequester = createClubMemberCreditApiRequester();
            homeMeProductsCardPresenter.userDetails = getUserDetails();
            createCoachClientRepository();
            provideClubFeatures();
            homeMeProductsCardPresenter.deeplinkHandler = createDeeplinkHandler();
            homeMeProductsCardPresenter.mapper = new ClubMemberCreditMapper();
            homeMeProductsCard.presenter = homeMeProductsCardPresenter;
            homeMeProductsCard.userDetails = getUserDetails();
            homeMeProductsCard.clubFeatures = provideClubFeatures();
            return;
        }
    }

    /**
     * Builds the plain ApiClient with the resource retriever and a new ApiErrorHandler. Unlike
     * RetrofitApiClient it holds no UserDetails, so requesters built only on it stay cheap.
     */
    public final ApiClient provideApiClient() {
        ApiClient apiClient = new ApiClient();
        ResourceRetriever resourceRetriever = this.applicationComponent.resourceRetriever();
        if (resourceRetriever == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        } else {
            apiClient.resourceRetriever = resourceRetriever;
            apiClient.apiErrorHandler = new ApiErrorHandler();
            return apiClient;
        }
    }

    /**
     * Injects accent, primary and primary dark colors along with a navigator, user details and
     * club features. The colors are checked in order accent, primary, primary dark, and the
     * navigator and other fields are set between the first and second check.
     */
    @Override
    public void injectProPromotionCard(ProPromotionCard proPromotionCard) {
        AccentColor accentColor = this.applicationComponent.accentColor();
        if (accentColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        proPromotionCard.accentColor = accentColor;
        proPromotionCard.navigator = createNavigator();
        proPromotionCard.userDetails = getUserDetails();
        proPromotionCard.clubFeatures = provideClubFeatures();
        PrimaryColor primaryColor = this.applicationComponent.primaryColor();
        if (primaryColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        proPromotionCard.primaryColor = primaryColor;
        PrimaryDarkColor primaryDarkColor = this.applicationComponent.primaryDarkColor();
        if (primaryDarkColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        proPromotionCard.primaryDarkColor = primaryDarkColor;
    }

    /**
     * Sets a new ActivityCalendarPageBus and club features, then the parent's context() and the
     * accent color. The context and color checks come after the bus and club features are
     * assigned, so a null context leaves the holder with those two fields only.
     */
    @Override
    public void injectActivityCalendarDayViewHolder(ActivityCalendarDayViewHolder activityCalendarDayViewHolder) {
        activityCalendarDayViewHolder.pageBus = new ActivityCalendarPageBus();
        activityCalendarDayViewHolder.clubFeatures = provideClubFeatures();
        getUserDetails();
        Context context = this.applicationComponent.context();
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        } else {
            activityCalendarDayViewHolder.context = context;
            AccentColor accentColor = this.applicationComponent.accentColor();
            if (accentColor == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            } else {
                activityCalendarDayViewHolder.accentColor = accentColor;
                return;
            }
        }
    }

    /**
     * Only the accent color is injected into the edit text.
     */
    @Override
    public void injectBrandAwareEditText(BrandAwareEditText brandAwareEditText) {
        AccentColor accentColor = this.applicationComponent.accentColor();
        if (accentColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        } else {
            brandAwareEditText.accentColor = accentColor;
        }
    }

    /**
     * Builds a BecomeProController with the resource retriever, a dialog factory and user details,
     * 1 UserDetails per call. Video workout presenters, food app navigators, the video view and
     * several cards each receive their own controller.
     */
    public final BecomeProController provideBecomeProController() {
        BecomeProController becomeProController = new BecomeProController();
        // The provided activity is resolved but not injected.
        ViewModule_ProvidesActivityFactory.providesActivity(this.viewModule);
        ResourceRetriever resourceRetriever = this.applicationComponent.resourceRetriever();
        if (resourceRetriever == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        } else {
            becomeProController.resourceRetriever = resourceRetriever;
            becomeProController.dialogFactory = createDialogFactory();
            becomeProController.userDetails = getUserDetails();
            return becomeProController;
        }
    }

    /**
     * Only the accent color is injected into the fab menu.
     */
    @Override
    public void injectBrandAwareFabMenu(BrandAwareFabMenu brandAwareFabMenu) {
        AccentColor accentColor = this.applicationComponent.accentColor();
        if (accentColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        } else {
            brandAwareFabMenu.accentColor = accentColor;
        }
    }

    /**
     * Accent color, then a ClubContactItemPresenter with navigator, user details, an
     * ExternalActionHandler and club features, then an ImageLoader and dialog factory on the card.
     */
    @Override
    public void injectClubContactCard(ClubContactCard clubContactCard) {
        AccentColor accentColor = this.applicationComponent.accentColor();
        if (accentColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        clubContactCard.accentColor = accentColor;
        ClubContactItemPresenter clubContactItemPresenter = new ClubContactItemPresenter();
        clubContactItemPresenter.navigator = createNavigator();
        clubContactItemPresenter.userDetails = getUserDetails();
        clubContactItemPresenter.externalActionHandler = createExternalActionHandler();
        clubContactItemPresenter.clubFeatures = provideClubFeatures();
        clubContactCard.presenter = clubContactItemPresenter;
        clubContactCard.imageLoader = provideImageLoader();
        clubContactCard.dialogFactory = createDialogFactory();
    }

    /**
     * Sets a new WorkoutEditorBus and the accent color; the dimension converter must also be
     * non-null and is checked last.
     */
    @Override
    public void injectWorkoutEditorDayItemViewHolder(WorkoutEditorDayItemViewHolder workoutEditorDayItemViewHolder) {
        workoutEditorDayItemViewHolder.eventBus = new WorkoutEditorBus();
        AccentColor accentColor = this.applicationComponent.accentColor();
        if (accentColor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        workoutEditorDayItemViewHolder.accentColor = accentColor;
        if (this.applicationComponent.dimensionConverter() == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The parent's database must be non-null and is checked first, so a null database throws
     * before anything else is built.
     */
    public final BodyMetricDataMapper provideBodyMetricDataMapper() {
        BodyMetricDataMapper bodyMetricDataMapper = new BodyMetricDataMapper();
        if (this.applicationComponent.sqliteDatabase() == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        // Dependencies are resolved but not injected into the mapper.
        provideBodyMetricMapper();
        getUserDetails();
        return bodyMetricDataMapper;
    }

    @Override
    public void injectDevicesConnectionsView(DevicesConnectionsView instance) {
        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;
        // The presenter and its whole model tree are new for each view. Devices reached through
        // different paths, such as zallaFenOnyx on the model, the controller and the presenter,
        // are separate results of createZallaFenOnyx() unless that method returns a shared one.
        DevicesConnectionsViewPresenter presenter = new DevicesConnectionsViewPresenter();
        presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
        presenter.navigator = createNavigator();
        // The overview model is a container whose ZallaFen part and Google Fit part are both built
        // below before it reaches the presenter.
        ConnectionOverviewModel connectionOverviewModel = new ConnectionOverviewModel();
        ZallaFenConnectionOverviewModel zallaFenConnectionOverviewModel = new ZallaFenConnectionOverviewModel();
        zallaFenConnectionOverviewModel.userDetails = getUserDetails();
        zallaFenConnectionOverviewModel.zallaFenOnyx = createZallaFenOnyx();
        zallaFenConnectionOverviewModel.zallaFenOnyxSe = createZallaFenOnyxSe();
        zallaFenConnectionOverviewModel.zallaFenGo = createZallaFenGo();
        zallaFenConnectionOverviewModel.zallaFenPulse = createZallaFenPulse();
        zallaFenConnectionOverviewModel.clubFeatures = provideClubFeatures();
        // The bond interactor gathers one controller per device type: Onyx, Onyx SE, Go and Pulse.
        // Only the Onyx and Go controllers are built inline; the Onyx SE controller comes from
        // createZallaFenOnyxSeController with its own device and measurement bus.
        ZallaFenBondInteractor zallaFenBondInteractor = new ZallaFenBondInteractor();
        ZallaFenOnyxController zallaFenOnyxController = new ZallaFenOnyxController();
        // The Onyx controller uses the parent's applicationContext(), while the Go command factory
        // below uses context().
        Context applicationContext = applicationComponent.applicationContext();
        Objects.requireNonNull(applicationContext, "Cannot return null from a non-@Nullable component method");
        zallaFenOnyxController.context = applicationContext;
        zallaFenOnyxController.zallaFenOnyx = createZallaFenOnyx();
        // The packet factory gets the parent's weight unit system and yet another Onyx device
        // object, the third one created in this method at this point.
        UserProfilePacketFactory userProfilePacketFactory = new UserProfilePacketFactory();
        WeightUnitSystem weightUnitSystem = applicationComponent.weightUnitSystem();
        Objects.requireNonNull(weightUnitSystem, "Cannot return null from a non-@Nullable component method");
        userProfilePacketFactory.weightUnitSystem = weightUnitSystem;
        userProfilePacketFactory.zallaFenOnyx = createZallaFenOnyx();
        zallaFenOnyxController.userProfilePacketFactory = userProfilePacketFactory;
        // This controller gets its own ZallaFenOnyxMeasurementBus, separate from the bus inside
        // the Onyx SE controller.
        zallaFenOnyxController.zallaFenOnyxMeasurementBus = new ZallaFenOnyxMeasurementBus();
        zallaFenBondInteractor.zallaFenOnyxController = zallaFenOnyxController;
        zallaFenBondInteractor.zallaFenOnyxSeController = createZallaFenOnyxSeController();
        ZallaFenGoController zallaFenGoController = new ZallaFenGoController();
        ZallaFenGoCommandFactory commandFactory = new ZallaFenGoCommandFactory();
        Context context = applicationComponent.context();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        commandFactory.context = context;
        zallaFenGoController.commandFactory = commandFactory;
        zallaFenBondInteractor.zallaFenGoController = zallaFenGoController;
        // The Pulse controller is created with no dependencies of its own.
        zallaFenBondInteractor.zallaFenPulseController = new ZallaFenPulseController();
        zallaFenConnectionOverviewModel.zallaFenBondInteractor = zallaFenBondInteractor;
        connectionOverviewModel.zallaFenConnectionOverviewModel = zallaFenConnectionOverviewModel;
        // Google Fit gets its own club features and user details and shares no objects with the
        // ZallaFen part of the model.
        GoogleFitConnectionOverviewModel googleFitConnectionOverviewModel = new GoogleFitConnectionOverviewModel();
        GoogleFit googleFit = new GoogleFit();
        googleFit.clubFeatures = provideClubFeatures();
        googleFit.userDetails = getUserDetails();
        googleFitConnectionOverviewModel.googleFit = googleFit;
        connectionOverviewModel.googleFitConnectionOverviewModel = googleFitConnectionOverviewModel;
        // The model is attached only after both its ZallaFen and Google Fit parts are filled in.
        presenter.model = connectionOverviewModel;
        presenter.userDetails = getUserDetails();
        // These are a fourth Onyx object and a third Onyx SE object for this one view.
        presenter.zallaFenOnyx = createZallaFenOnyx();
        presenter.zallaFenOnyxSe = createZallaFenOnyxSe();
        instance.presenter = presenter;
    }

    /**
     * Accent color, dimension converter and a new ZallaFenOnyxSeController; the scanner's
     * controller is not the one held by the devices connections view.
     */
    @Override
    public void injectOnyxSeDeviceScannerDialog(OnyxSeDeviceScannerDialog instance) {
        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;
        DimensionConverter dimensionConverter = applicationComponent.dimensionConverter();
        Objects.requireNonNull(dimensionConverter, "Cannot return null from a non-@Nullable component method");
        instance.dimensionConverter = dimensionConverter;
        instance.zallaFenOnyxSeController = createZallaFenOnyxSeController();
    }

    /**
     * Image loader, then the accent color must be non-null, then a DurationFormatter; a null color
     * throws with only the loader set.
     */
    @Override
    public void injectChallengeViewHolder(ChallengeViewHolder instance) {
        instance.imageLoader = provideImageLoader();
        Objects.requireNonNull(applicationComponent.accentColor(), "Cannot return null from a non-@Nullable component method");
        instance.durationFormatter = createDurationFormatter();
    }

    /**
     * Builds a BodyMetricDefinitionRepository with a new BodyMetricDefinitionMapper; it reads
     * nothing from the parent component and every caller gets its own.
     */
    public final BodyMetricDefinitionRepository provideBodyMetricDefinitionRepository() {
        BodyMetricDefinitionRepository repository = new BodyMetricDefinitionRepository();
        repository.mapper = new BodyMetricDefinitionMapper();
        return repository;
    }

    /**
     * Only user details are injected into the zone info view.
     */
    @Override
    public void injectHeartRateZoneInfoView(HeartRateZoneInfoView instance) {
        instance.userDetails = getUserDetails();
    }

    @Override
    public void injectHabitCompletedDialog(HabitCompletedDialog instance) {
        Objects.requireNonNull(applicationComponent.accentColor(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Accent color, then user details for the height dialog.
     */
    @Override
    public void injectUserHeightDialogFragment(UserHeightDialogFragment instance) {
        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;
        instance.userDetails = getUserDetails();
    }

    /**
     * Builds the body metric dialog presenter: lifecycle, user details, a dialog factory chain, a
     * data mapper, a unit system converter, a BodyMetricFactory, analytics, a new
     * ProgressOverviewBus and a ProgressTrackerDetailInteractor. Every body metric helper builds a
     * new object, so the presenter, factory and interactor hold separate converters, mappers and
     * repositories.
     */
    public final BodyMetricDialogPresenter provideBodyMetricDialogPresenter() {
        BodyMetricDialogPresenter instance = new BodyMetricDialogPresenter();
        instance.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
        instance.userDetails = getUserDetails();
        FitnessProgressModule progressModule = this.progressModule;
        // The fitness factory uses the ViewModule context; the accent color must be non-null
        // before its converter is set, and the same check repeats for the ZallaFen factory.
        FitnessBodyMetricDialogFactory fitnessBodyMetricDialogFactory = new FitnessBodyMetricDialogFactory();
        fitnessBodyMetricDialogFactory.context = ViewModule_ProvidesContextFactory.providesContext(viewModule);
        Objects.requireNonNull(applicationComponent.accentColor(), "Cannot return null from a non-@Nullable component method");
        provideBodyMetricDataMapper();
        fitnessBodyMetricDialogFactory.bodyMetricUnitSystemConverter = provideBodyMetricUnitSystemConverter();
        ZallaFenBodyMetricDialogFactory zallaFenBodyMetricDialogFactory = new ZallaFenBodyMetricDialogFactory();
        zallaFenBodyMetricDialogFactory.context = ViewModule_ProvidesContextFactory.providesContext(viewModule);
        Objects.requireNonNull(applicationComponent.accentColor(), "Cannot return null from a non-@Nullable component method");
        provideBodyMetricDataMapper();
        zallaFenBodyMetricDialogFactory.bodyMetricUnitSystemConverter = provideBodyMetricUnitSystemConverter();
        // Only the ZallaFen dialog factory needs the activity. The fitness factory works from a
        // context alone.
        zallaFenBodyMetricDialogFactory.activity = ViewModule_ProvidesActivityFactory.providesActivity(viewModule);
        // The ZallaFen factory is wired in as a delegate of the fitness factory, so it must be
        // complete before this assignment.
        fitnessBodyMetricDialogFactory.zallaFenBodyMetricDialogFactory = zallaFenBodyMetricDialogFactory;
        fitnessBodyMetricDialogFactory.zallaFenOnyx = createZallaFenOnyx();
        fitnessBodyMetricDialogFactory.zallaFenOnyxSe = createZallaFenOnyxSe();
        fitnessBodyMetricDialogFactory.userDetails = getUserDetails();
        fitnessBodyMetricDialogFactory.clubFeatures = provideClubFeatures();
        // The module's result is not used; the factory built above is injected directly.
        FitnessProgressModule_ProvidesBodyMetricDialogFactoryFactory.providesBodyMetricDialogFactory(progressModule, fitnessBodyMetricDialogFactory);
        instance.bodyMetricDialogFactory = fitnessBodyMetricDialogFactory;
        instance.bodyMetricDataMapper = provideBodyMetricDataMapper();
        instance.bodyMetricUnitSystemConverter = provideBodyMetricUnitSystemConverter();
        // The metric factory receives its own converter, user details and definition repository,
        // none shared with the presenter.
        BodyMetricFactory bodyMetricFactory = new BodyMetricFactory();
        bodyMetricFactory.bodyMetricUnitSystemConverter = provideBodyMetricUnitSystemConverter();
        bodyMetricFactory.userDetails = getUserDetails();
        bodyMetricFactory.repository = provideBodyMetricDefinitionRepository();
        instance.bodyMetricFactory = bodyMetricFactory;
        instance.analyticsInteractor = provideFirebaseAnalyticsInteractor();
        instance.progressTrackerBus = new ProgressOverviewBus();
        // The detail interactor receives a definition repository, metric repository, data mapper,
        // metric mapper and user details, all separate from the objects held directly by the
        // presenter.
        ProgressTrackerDetailInteractor detailInteractor = new ProgressTrackerDetailInteractor();
        detailInteractor.bodyMetricDefinitionRepository = provideBodyMetricDefinitionRepository();
        detailInteractor.bodyMetricRepository = provideBodyMetricRepository();
        detailInteractor.bodyMetricDataMapper = provideBodyMetricDataMapper();
        detailInteractor.bodyMetricMapper = provideBodyMetricMapper();
        detailInteractor.userDetails = getUserDetails();
        instance.detailInteractor = detailInteractor;
        return instance;
    }

    /**
     * Only club features are injected into the training details button holder.
     */
    @Override
    public void injectTrainingDetailsButtonViewHolder(TrainingDetailsButtonDelegateAdapter.ViewHolder instance) {
        instance.clubFeatures = provideClubFeatures();
    }

    /**
     * Image loader and a new GroupOverviewBus for the group row.
     */
    @Override
    public void injectGroupOverviewItemViewHolder(GroupOverviewItemViewHolder instance) {
        instance.imageLoader = provideImageLoader();
        instance.bus = new GroupOverviewBus();
    }

    /**
     * Only the accent color is injected into the content widget.
     */
    @Override
    public void injectContentBaseWidget(ContentBaseWidget instance) {
        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;
    }

    /**
     * Builds a BodyMetricMapper around a new unit system converter; its 2 UserDetails per call
     * come from that converter.
     */
    public final BodyMetricMapper provideBodyMetricMapper() {
        BodyMetricMapper mapper = new BodyMetricMapper();
        mapper.bodyMetricUnitSystemConverter = provideBodyMetricUnitSystemConverter();
        return mapper;
    }

    /**
     * Only the accent color is injected into the raised button.
     */
    @Override
    public void injectBrandAwareRaisedButton(BrandAwareRaisedButton instance) {
        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;
    }

    /**
     * Image loader and the AppCompatActivity from the ViewModule; the activity comes from the
     * AppCompatActivity factory, not the plain Activity one.
     */
    @Override
    public void injectYoutubeVideoView(YoutubeVideoView instance) {
        instance.imageLoader = provideImageLoader();
        instance.activity = ViewModule_ProvidesAppCompatActivityFactory.providesAppCompatActivity(viewModule);
    }

    /**
     * Image loader, resource retriever, a new ColorFilterFactory and a Navigator for the workout
     * history row.
     */
    @Override
    public void injectWorkoutHistoryItemViewHolder(WorkoutHistoryItemViewHolder instance) {
        instance.imageLoader = provideImageLoader();
        ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        instance.resourceRetriever = resourceRetriever;
        instance.colorFilterFactory = new ColorFilterFactory();
        instance.navigator = createNavigator();
    }

    /**
     * Builds a BodyMetricRepository over a new BodyMetricMapper; like the mapper, it costs 2
     * UserDetails per call.
     */
    public final BodyMetricRepository provideBodyMetricRepository() {
        BodyMetricRepository repository = new BodyMetricRepository();
        repository.mapper = provideBodyMetricMapper();
        return repository;
    }

    /**
     * Only an image loader for the timeline item image.
     */
    @Override
    public void injectActivityPlayerTimelineItemImage(ActivityPlayerTimelineItemImage instance) {
        instance.imageLoader = provideImageLoader();
    }

    /**
     * Only user details for the heart rate line graph.
     */
    @Override
    public void injectHeartRateLineGraph(HeartRateLineGraph instance) {
        instance.userDetails = getUserDetails();
    }

    /**
     * Only the accent color for the syncing dialog.
     */
    @Override
    public void injectJStyleSyncingDialog(JStyleSyncingDialog instance) {
        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;
    }

    /**
     * Builds the unit system converter from a new WeightConverter, a DistanceConverter with its
     * own user details, a BodyMetricDefinitionRepository and user details, 2 UserDetails per call.
     * Most body metric helpers call this, so provideBodyMetricValueUnitFormatter,
     * provideBodyMetricMapper and provideBodyMetricRepository each hold a converter of their own.
     */
    public final BodyMetricUnitSystemConverter provideBodyMetricUnitSystemConverter() {
        BodyMetricUnitSystemConverter converter = new BodyMetricUnitSystemConverter();
        converter.weightConverter = new WeightConverter();
        converter.distanceConverter = createDistanceConverter();
        converter.repository = provideBodyMetricDefinitionRepository();
        converter.userDetails = getUserDetails();
        return converter;
    }

    /**
     * Only the primary color for the settings navigation view.
     */
    @Override
    public void injectSettingsNavigationView(SettingsNavigationView instance) {
        PrimaryColor primaryColor = applicationComponent.primaryColor();
        Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
        instance.primaryColor = primaryColor;
    }

    /**
     * Wires the activity video view: a presenter with context, user details, four new buses, a
     * local URI interactor and a download interactor; then a dialog factory, image loader,
     * BecomeProController, lifecycle and AppCompatActivity on the view. The view's dialogFactory
     * is an ActivityUIDialogFactory holding a resource retriever, not the general DialogFactory.
     */
    @Override
    public void injectActivityVideoView(ActivityVideoView instance) {
        ActivityVideoViewPresenter presenter = new ActivityVideoViewPresenter();
        Context presenterContext = applicationComponent.context();
        Objects.requireNonNull(presenterContext, "Cannot return null from a non-@Nullable component method");
        presenter.context = presenterContext;
        presenter.userDetails = getUserDetails();
        presenter.bus = new ActivityPlayerViewBus();
        presenter.playerBus = new ActivityPlayerBus();
        presenter.cardioDataBus = new ActivityCardioDataBus();
        presenter.strengthDataBus = new ActivityStrengthDataBus();
        // The URI interactor reads context() separately from the presenter's read just above and
        // stores its own result.
        LocalUriRetrieveInteractor localUriRetrieveInteractor = new LocalUriRetrieveInteractor();
        Context interactorContext = applicationComponent.context();
        Objects.requireNonNull(interactorContext, "Cannot return null from a non-@Nullable component method");
        localUriRetrieveInteractor.context = interactorContext;
        presenter.localUriRetrieveInteractor = localUriRetrieveInteractor;
        // The download chain is built inside out: a VideoClient with a resource retriever, then a
        // VideoRequester with that client and the application context, then the interactor.
        LocalVideoDownloadInteractor localVideoDownloadInteractor = new LocalVideoDownloadInteractor();
        VideoRequester videoRequester = new VideoRequester();
        VideoClient videoClient = new VideoClient();
        ResourceRetriever clientResourceRetriever = applicationComponent.resourceRetriever();
        Objects.requireNonNull(clientResourceRetriever, "Cannot return null from a non-@Nullable component method");
        videoClient.resourceRetriever = clientResourceRetriever;
        videoRequester.videoClient = videoClient;
        Context applicationContext = applicationComponent.applicationContext();
        Objects.requireNonNull(applicationContext, "Cannot return null from a non-@Nullable component method");
        videoRequester.context = applicationContext;
        localVideoDownloadInteractor.videoRequester = videoRequester;
        presenter.localVideoDownloadInteractor = localVideoDownloadInteractor;
        // The presenter is assigned before the dialog, loader and controller parts, so a null
        // retriever for the dialog factory leaves the view with a presenter only.
        instance.presenter = presenter;
        ActivityUIDialogFactory activityUIDialogFactory = new ActivityUIDialogFactory();
        ViewModule_ProvidesContextFactory.providesContext(viewModule);
        ResourceRetriever dialogResourceRetriever = applicationComponent.resourceRetriever();
        Objects.requireNonNull(dialogResourceRetriever, "Cannot return null from a non-@Nullable component method");
        activityUIDialogFactory.resourceRetriever = dialogResourceRetriever;
        createDialogFactory();
        instance.dialogFactory = activityUIDialogFactory;
        instance.imageLoader = provideImageLoader();
        instance.becomeProController = provideBecomeProController();
        instance.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
        instance.activity = ViewModule_ProvidesAppCompatActivityFactory.providesAppCompatActivity(viewModule);
    }

    /**
     * Accent color, then dimension converter for the radio group dialog.
     */
    @Override
    public void injectRadioGroupDialog(RadioGroupDialog instance) {
        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;
        DimensionConverter dimensionConverter = applicationComponent.dimensionConverter();
        Objects.requireNonNull(dimensionConverter, "Cannot return null from a non-@Nullable component method");
        instance.dimensionConverter = dimensionConverter;
    }

    /**
     * Builds a formatter with a DurationFormatter and a unit system converter; its 2 UserDetails
     * per call come from the converter.
     */
    public final BodyMetricValueUnitFormatter provideBodyMetricValueUnitFormatter() {
        BodyMetricValueUnitFormatter formatter = new BodyMetricValueUnitFormatter();
        formatter.durationFormatter = createDurationFormatter();
        formatter.bodyMetricUnitSystemConverter = provideBodyMetricUnitSystemConverter();
        return formatter;
    }

    /**
     * Only the accent color for the opening hours card.
     */
    @Override
    public void injectClubOpeninghoursCard(ClubOpeninghoursCard instance) {
        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;
    }

    /**
     * Accent color, then soft keyboard controller for the number picker, each checked before its
     * assignment.
     */
    @Override
    public void injectBrandAwareNumberPicker(BrandAwareNumberPicker instance) {
        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;
        SoftKeyboardController softKeyboardController = applicationComponent.softKeyboardController();
        Objects.requireNonNull(softKeyboardController, "Cannot return null from a non-@Nullable component method");
        instance.softKeyboardController = softKeyboardController;
    }

    /**
     * Only the accent color for the swipe refresh layout.
     */
    @Override
    public void injectBrandAwareSwipeRefreshLayout(BrandAwareSwipeRefreshLayout instance) {
        AccentColor accentColor = applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        instance.accentColor = accentColor;
    }

    /**
     * AppCompatActivity first, then the primary color; a null color leaves the holder with only
     * the activity. This overload takes the delegate adapter's ViewHolder.
     */
    @Override
    public void injectWorkoutDetailHeaderItemViewHolder(WorkoutDetailHeaderItemDelegateAdapter.ViewHolder instance) {
        instance.activity = ViewModule_ProvidesAppCompatActivityFactory.providesAppCompatActivity(viewModule);
        PrimaryColor primaryColor = applicationComponent.primaryColor();
        Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
        instance.primaryColor = primaryColor;
    }

    /**
     * Builds a ChallengeRequester on the plain ApiClient with a challenge mapper and parsers for
     * single and list responses; it holds no UserDetails.
     */
    public final ChallengeRequester provideChallengeRequester() {
        ChallengeRequester requester = new ChallengeRequester();
        requester.apiClient = provideApiClient();
        requester.challengeMapper = new ChallengeMapper();
        requester.challengeApiResponseParser = new ChallengeApiResponseParser();
        requester.challengesApiResponseParser = new ChallengesApiResponseParser();
        return requester;
    }

    /**
     * Builds an ActivityStatisticsTotalPresenter with lifecycle, distance unit and a
     * DistanceConverter holding its own user details.
     */
    @Override
    public void injectActivityStatisticsTotalView(ActivityStatisticsTotalView instance) {
        ActivityStatisticsTotalPresenter presenter = new ActivityStatisticsTotalPresenter();
        presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
        DistanceUnit distanceUnit = applicationComponent.distanceUnit();
        Objects.requireNonNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
        presenter.distanceUnit = distanceUnit;
        presenter.distanceConverter = createDistanceConverter();
        instance.presenter = presenter;
    }

    /**
     * Stores the image loader on the schedule event holder.
     */
    @Override
    public void injectScheduleEventItemViewHolder(ScheduleEventItemViewHolder instance) {
        instance.imageLoader = provideImageLoader();
        getUserDetails();
    }

    /**
     * Stores user details on the navigation fab item holder.
     */
    @Override
    public void injectNavigationFabItemHolder(NavigationFabItemHolder instance) {
        instance.userDetails = getUserDetails();
    }

    /**
     * Club features are rebuilt on every call with the application context and new user details.
     * Callers such as the Google Fit wrapper and the ZallaFen model each get their own object.
     */
    public final ClubFeatures provideClubFeatures() {
        ClubFeatures features = new ClubFeatures();
        // Uses applicationContext(), while the user details built next use context(), so this
        // object holds values from two different parent getters.
        Context context = applicationComponent.applicationContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        features.context = context;
        features.userDetails = getUserDetails();
        return features;
    }

  /**
   * Wires the workouts library card: accent color, then a presenter with lifecycle, navigator, a
   * retrieve interactor over a PlanDefinitionRepository and a preview item mapper, and a new
   * WorkoutBus. The plan repository holds a plan definition mapper, an activity repository, club
   * features and a ClubSubscribedContentRepository.
   */
  @Override
  public void injectWorkoutsLibraryCard(WorkoutsLibraryCard workoutsLibraryCard) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    workoutsLibraryCard.accentColor = color;
    WorkoutsLibraryCardPresenter presenter = new WorkoutsLibraryCardPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
    presenter.navigator = createNavigator();
    WorkoutsCardRetrieveInteractor interactor = new WorkoutsCardRetrieveInteractor();
    PlanDefinitionRepository repository = new PlanDefinitionRepository();
    // createPlanDefinitionMapper and provideActivityRepository each build their own
    // ActivityMapper, so the plan repository holds two unit-checked mappers.
    repository.planDefinitionMapper = createPlanDefinitionMapper();
    repository.activityRepository = provideActivityRepository();
    repository.clubFeatures = provideClubFeatures();
    // The subscribed content repository gets a new mapper and user details before it is attached
    // to the plan repository.
    ClubSubscribedContentRepository contentRepository = new ClubSubscribedContentRepository();
    ClubSubscribedContentMapper mapper = new ClubSubscribedContentMapper();
    getUserDetails();
    contentRepository.mapper = mapper;
    contentRepository.userDetails = getUserDetails();
    repository.subscribedContentRepository = contentRepository;
    interactor.planDefinitionRepository = repository;
    WorkoutPreviewListItemMapper previewMapper = new WorkoutPreviewListItemMapper();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    previewMapper.resourceRetriever = retriever;
    interactor.workoutPreviewListItemMapper = previewMapper;
    presenter.retrieveInteractor = interactor;
    presenter.workoutBus = new WorkoutBus();
    workoutsLibraryCard.presenter = presenter;
  }

  /**
   * Only the accent color for the day selector.
   */
  @Override
  public void injectDaySelectorWidget(DaySelectorWidget daySelectorWidget) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    daySelectorWidget.accentColor = color;
  }

  /**
   * Builds the strength data presenter with a new ActivityStrengthDataBus, resource retriever,
   * dialog factory, a new ActivityPlayerViewBus and an activity UI navigator, then sets the accent
   * color and a second, separate NavigatorActivityUI on the view.
   */
  @Override
  public void injectActivityStrengthDataView(
      ActivityStrengthDataView activityStrengthDataView) {
    ActivityStrengthDataPresenter presenter = new ActivityStrengthDataPresenter();
    presenter.dataBus = new ActivityStrengthDataBus();
    ResourceRetriever retriever = this.applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    presenter.resourceRetriever = retriever;
    presenter.dialogFactory = createDialogFactory();
    provideActivityCalorieCalculator();
    presenter.playerViewBus = new ActivityPlayerViewBus();
    Object activityPlayerBus = ActivityPlayerBus.INSTANCE;
    presenter.navigator = createNavigatorActivityUI();
    getUserDetails();
    activityStrengthDataView.presenter = presenter;
    AccentColor color = this.applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    activityStrengthDataView.accentColor = color;
    activityStrengthDataView.navigator = createNavigatorActivityUI();
  }

  /**
   * Builds a credit requester with new credit and history item mappers over a CoachApiClient, 7
   * UserDetails through the monolith factory. The home products card and the club member product
   * card each build their own.
   */
  public final ClubMemberCreditApiRequester createClubMemberCreditApiRequester() {
    ClubMemberCreditApiRequester clubMemberCreditApiRequester = new ClubMemberCreditApiRequester();
    clubMemberCreditApiRequester.mapper = new ClubMemberCreditMapper();
    clubMemberCreditApiRequester.historyItemMapper = new ClubMemberCreditHistoryItemMapper();
    clubMemberCreditApiRequester.apiClient = createCoachApiClient();
    return clubMemberCreditApiRequester;
  }

  /**
   * Only the primary color for the filter button.
   */
  @Override
  public void injectBrandAwareFilterButton(BrandAwareFilterButton brandAwareFilterButton) {
    PrimaryColor color = applicationComponent.primaryColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    brandAwareFilterButton.primaryColor = color;
  }

  /**
   * Image loader and a DurationFormatter for the workout row.
   */
  @Override
  public void injectWorkoutItemViewHolder(WorkoutItemViewHolder workoutItemViewHolder) {
    workoutItemViewHolder.imageLoader = provideImageLoader();
    workoutItemViewHolder.durationFormatter = createDurationFormatter();
  }

  /**
   * Image loader, user details and a new DateFormatter for the note row.
   */
  @Override
  public void injectNoteOverviewViewHolder(NoteOverviewAdapter.ViewHolder viewHolder) {
    viewHolder.imageLoader = provideImageLoader();
    viewHolder.userDetails = getUserDetails();
    viewHolder.dateFormatter = new DateFormatter();
  }

  /**
   * Resource retriever, AppCompatActivity and accent color, in that order. This overload takes the
   * activity UI WorkoutDetailHeaderItemViewHolder, while another method of the same name takes the
   * delegate adapter's ViewHolder.
   */
  @Override
  public void injectWorkoutDetailHeaderItemViewHolder(
      WorkoutDetailHeaderItemViewHolder workoutDetailHeaderItemViewHolder) {
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    workoutDetailHeaderItemViewHolder.resourceRetriever = retriever;
    workoutDetailHeaderItemViewHolder.activity = ViewModule_ProvidesAppCompatActivityFactory.providesAppCompatActivity(viewModule);
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    workoutDetailHeaderItemViewHolder.accentColor = color;
  }

  /**
   * Builds a ClubRepository whose ClubMapper holds a new feature mapper and a new subscribed
   * content mapper.
   */
  public final ClubRepository createClubRepository() {
    ClubRepository clubRepository = new ClubRepository();
    ClubMapper clubMapper = new ClubMapper();
    clubMapper.clubFeatureMapper = new ClubFeatureMapper();
    ClubSubscribedContentMapper clubSubscribedContentMapper = new ClubSubscribedContentMapper();
    getUserDetails();
    clubMapper.clubSubscribedContentMapper = clubSubscribedContentMapper;
    clubRepository.clubMapper = clubMapper;
    return clubRepository;
  }

  /**
   * Wires the medical card presenter with lifecycle, a MedicalInfoModel, resource retriever,
   * navigator, a MedicalInfoFactory, an ExternalActionHandler and analytics. The repository, data
   * mapper and factory each get their own CoachClientRepository, three in all.
   */
  @Override
  public void injectMedicalCard(MedicalCard medicalCard) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    medicalCard.accentColor = color;
    MedicalInfoPresenter presenter = new MedicalInfoPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
    MedicalInfoModel model = new MedicalInfoModel();
    model.medicalInfoRepository = provideMedicalInfoRepository();
    MedicalInfoDataMapper dataMapper = new MedicalInfoDataMapper();
    dataMapper.coachClientRepository = createCoachClientRepository();
    dataMapper.mapper = new MedicalInfoMapper();
    model.dataMapper = dataMapper;
    getUserDetails();
    presenter.model = model;
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    presenter.resourceRetriever = retriever;
    presenter.navigator = createNavigator();
    MedicalInfoFactory factory = new MedicalInfoFactory();
    factory.coachClientRepository = createCoachClientRepository();
    presenter.factory = factory;
    presenter.externalActionHandler = createExternalActionHandler();
    presenter.analyticsInteractor = provideFirebaseAnalyticsInteractor();
    medicalCard.presenter = presenter;
  }

  /**
   * Gives the activity UI heart rate graph user details, then the primary color.
   */
  @Override
  public void injectHeartRateGraphView(
      velrato.android.ui.activity.presentation.widget.heartrategraph.HeartRateGraphView heartRateGraphView) {
    heartRateGraphView.userDetails = getUserDetails();
    PrimaryColor color = applicationComponent.primaryColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    heartRateGraphView.primaryColor = color;
  }

  /**
   * Only the accent color for the switch.
   */
  @Override
  public void injectBrandAwareSwitch(BrandAwareSwitch brandAwareSwitch) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    brandAwareSwitch.accentColor = color;
  }

  /**
   * Only the dimension converter for the zone bar.
   */
  @Override
  public void injectHeartRateZoneBar(HeartRateZoneBar heartRateZoneBar) {
    DimensionConverter converter = applicationComponent.dimensionConverter();
    Objects.requireNonNull(converter, "Cannot return null from a non-@Nullable component method");
    heartRateZoneBar.dimensionConverter = converter;
  }

  /**
   * Builds a CoachApiClient on a new MonolithRetrofitFactory, 7 UserDetails per call. Coach
   * profile, coaches and credit requesters each call this, so none of them shares a retrofit
   * factory with another.
   */
  public final CoachApiClient createCoachApiClient() {
    CoachApiClient coachApiClient = new CoachApiClient();
    coachApiClient.monolithRetrofitFactory = createMonolithRetrofitFactory();
    return coachApiClient;
  }

  /**
   * Image loader and a Navigator for the group card row.
   */
  @Override
  public void injectGroupCardGroupItemViewHolder(
      GroupCardGroupItemDelegateAdapter.GroupCardGroupItemViewHolder groupCardGroupItemViewHolder) {
    groupCardGroupItemViewHolder.imageLoader = provideImageLoader();
    groupCardGroupItemViewHolder.navigator = createNavigator();
  }

  /**
   * Image loader, primary color and platform URL; the URL is fetched separately from the one
   * inside the loader.
   */
  @Override
  public void injectAchievementBadge(AchievementBadge achievementBadge) {
    achievementBadge.imageLoader = provideImageLoader();
    PrimaryColor color = applicationComponent.primaryColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    achievementBadge.primaryColor = color;
    PlatformUrl url = applicationComponent.platformUrl();
    Objects.requireNonNull(url, "Cannot return null from a non-@Nullable component method");
    achievementBadge.platformUrl = url;
  }

  /**
   * Wires the progress card: accent color, then a presenter with a ProgressCardModel, two
   * formatters, two navigators, the accent color again, a body metric dialog presenter and a
   * bottom bar presenter, then a BecomeProController, user details and club features on the card.
   * createNavigator runs three times here, 36 UserDetails from navigators alone.
   */
  @Override
  public void injectProgressCard(ProgressCard progressCard) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    progressCard.accentColor = color;
    ProgressCardPresenter presenter = new ProgressCardPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
    // The card model gets its own mapper, definition repository, metric repository and converter;
    // the mapper, metric repository and converter carry 2 UserDetails each, and the model 1 more.
    ProgressCardModel model = new ProgressCardModel();
    model.bodyMetricMapper = provideBodyMetricMapper();
    model.definitionRepository = provideBodyMetricDefinitionRepository();
    model.bodyMetricRepository = provideBodyMetricRepository();
    model.bodyMetricUnitSystemConverter = provideBodyMetricUnitSystemConverter();
    model.userDetails = getUserDetails();
    TimeFrameSelector selector = new TimeFrameSelector();
    TimeFrameFactory factory = new TimeFrameFactory();
    ViewModule_ProvidesContextFactory.providesContext(viewModule);
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    factory.resourceRetriever = retriever;
    selector.timeframeFactory = factory;
    provideBodyMetricDataMapper();
    selector.bodyMetricRepository = provideBodyMetricRepository();
    selector.userDetails = getUserDetails();
    // Runs the selector's injected method only after its TimeFrameFactory, metric repository and
    // user details are set, since Dagger runs injected methods after field injection.
    TimeFrameSelector_MembersInjector.addDefaultTimeFrames(selector);
    model.timeFrameSelector = selector;
    ResourceRetriever modelRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(modelRetriever, "Cannot return null from a non-@Nullable component method");
    model.resourceRetriever = modelRetriever;
    presenter.model = model;
    // The value formatter and the delta formatter each hold their own DurationFormatter and unit
    // system converter.
    presenter.valueUnitFormatter = provideBodyMetricValueUnitFormatter();
    DeltaValueFormatter formatter = new DeltaValueFormatter();
    formatter.durationFormatter = createDurationFormatter();
    formatter.bodyMetricUnitSystemConverter = provideBodyMetricUnitSystemConverter();
    presenter.deltaValueFormatter = formatter;
    // progressNavigator and proNavigator are two separate Navigator objects, and the navigation
    // module is checked after each one is built.
    FitnessLibraryNavigationModule navigationModule = this.fitnessLibraryNavigationModule;
    Navigator navigator = createNavigator();
    Objects.requireNonNull(navigationModule);
    presenter.progressNavigator = navigator;
    FitnessLibraryNavigationModule proNavigationModule = this.fitnessLibraryNavigationModule;
    Navigator proNavigator = createNavigator();
    Objects.requireNonNull(proNavigationModule);
    presenter.proNavigator = proNavigator;
    AccentColor presenterColor = applicationComponent.accentColor();
    Objects.requireNonNull(presenterColor, "Cannot return null from a non-@Nullable component method");
    presenter.accentColor = presenterColor;
    getUserDetails();
    provideClubFeatures();
    // provideBodyMetricDialogPresenter builds a whole separate object tree, including its own Onyx
    // and Onyx SE device objects.
    presenter.bodyMetricDialogPresenter = provideBodyMetricDialogPresenter();
    FitnessProgressModule progressModule = this.progressModule;
    // The bottom bar presenter gets its own Onyx and Onyx SE objects, navigator, retriever and
    // activity; the progress module is checked only after all of these exist.
    FitnessProgressCardBottomBarPresenter bottomBarPresenter = new FitnessProgressCardBottomBarPresenter();
    bottomBarPresenter.zallaFenOnyx = createZallaFenOnyx();
    bottomBarPresenter.zallaFenOnyxSe = createZallaFenOnyxSe();
    bottomBarPresenter.navigator = createNavigator();
    ResourceRetriever bottomBarRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(bottomBarRetriever, "Cannot return null from a non-@Nullable component method");
    bottomBarPresenter.resourceRetriever = bottomBarRetriever;
    bottomBarPresenter.activity = ViewModule_ProvidesActivityFactory.providesActivity(viewModule);
    Objects.requireNonNull(progressModule);
    presenter.bottomBarPresenter = bottomBarPresenter;
    progressCard.presenter = presenter;
    progressCard.becomeProController = provideBecomeProController();
    progressCard.userDetails = getUserDetails();
    progressCard.clubFeatures = provideClubFeatures();
  }

  /**
   * Primary color, image loader and dimension converter for the equipment filter row.
   */
  @Override
  public void injectFilterEquipmentViewHolder(FilterEquipmentAdapter.ViewHolder viewHolder) {
    PrimaryColor color = applicationComponent.primaryColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    viewHolder.primaryColor = color;
    viewHolder.imageLoader = provideImageLoader();
    DimensionConverter converter = applicationComponent.dimensionConverter();
    Objects.requireNonNull(converter, "Cannot return null from a non-@Nullable component method");
    viewHolder.dimensionConverter = converter;
  }

  /**
   * Builds a CoachClientRepository with a new CoachClientMapper; it reads nothing from the parent,
   * and every caller gets a separate one.
   */
  public final CoachClientRepository createCoachClientRepository() {
    CoachClientRepository coachClientRepository = new CoachClientRepository();
    coachClientRepository.mapper = new CoachClientMapper();
    return coachClientRepository;
  }

  /**
   * Wires the connect or disconnect coach card: accent color, user details and image loader, then
   * a presenter with lifecycle, user details, a ClubMemberCoachesRequester on a CoachApiClient, a
   * ClubMemberRepository and a CoachDetailsBus, then dimension converter, dialog factory and club
   * features on the card.
   */
  @Override
  public void injectConnectDisconnectWithCoachCard(
      ConnectDisconnectWithCoachCard connectDisconnectWithCoachCard) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    connectDisconnectWithCoachCard.accentColor = color;
    connectDisconnectWithCoachCard.userDetails = getUserDetails();
    connectDisconnectWithCoachCard.imageLoader = provideImageLoader();
    ConnectDisconnectWithCoachCardPresenter presenter = new ConnectDisconnectWithCoachCardPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
    presenter.userDetails = getUserDetails();
    ClubMemberCoachesRequester requester = new ClubMemberCoachesRequester();
    requester.apiClient = createCoachApiClient();
    presenter.clubMemberCoachesRequester = requester;
    // The club member repository gets its own user details and a new ClubMemberMapper.
    ClubMemberRepository repository = new ClubMemberRepository();
    repository.userDetails = getUserDetails();
    repository.mapper = new ClubMemberMapper();
    presenter.clubMeRepository = repository;
    provideClubFeatures();
    presenter.coachDetailsBus = new CoachDetailsBus();
    connectDisconnectWithCoachCard.presenter = presenter;
    DimensionConverter converter = applicationComponent.dimensionConverter();
    Objects.requireNonNull(converter, "Cannot return null from a non-@Nullable component method");
    connectDisconnectWithCoachCard.dimensionConverter = converter;
    connectDisconnectWithCoachCard.dialogFactory = createDialogFactory();
    connectDisconnectWithCoachCard.clubFeatures = provideClubFeatures();
  }

  /**
   * Wires the body composition card: a presenter with lifecycle, a new SyncBus, an Onyx device, an
   * interactor, user details and a navigator; then club features and user details on the card. The
   * interactor gathers two item mappers, a list item factory, a value formatter, a metric
   * repository, a definition repository and a converter, each a separate new object.
   */
  @Override
  public void injectBodyCompositionCard(BodyCompositionCard bodyCompositionCard) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    bodyCompositionCard.accentColor = color;
    BodyCompositionCardPresenter presenter = new BodyCompositionCardPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
    presenter.syncBus = new SyncBus();
    presenter.zallaFenOnyx = createZallaFenOnyx();
    BodyCompositionInteractor interactor = new BodyCompositionInteractor();
    // The pie chart mapper and the list item mapper use the ViewModule context, not either of the
    // parent's context getters.
    PieChartItemMapper pieChartItemMapper = new PieChartItemMapper();
    pieChartItemMapper.context = ViewModule_ProvidesContextFactory.providesContext(viewModule);
    pieChartItemMapper.bodyMetricUnitSystemConverter = provideBodyMetricUnitSystemConverter();
    pieChartItemMapper.repository = provideBodyMetricDefinitionRepository();
    interactor.pieChartItemMapper = pieChartItemMapper;
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    interactor.resourceRetriever = retriever;
    BodyCompositionListItemMapper listItemMapper = new BodyCompositionListItemMapper();
    listItemMapper.context = ViewModule_ProvidesContextFactory.providesContext(viewModule);
    listItemMapper.repository = provideBodyMetricDefinitionRepository();
    listItemMapper.bodyMetricValueUnitFormatter = provideBodyMetricValueUnitFormatter();
    provideBodyMetricUnitSystemConverter();
    interactor.bodyCompositionListItemMapper = listItemMapper;
    interactor.listItemFactory = new BodyCompositionListItemFactory();
    interactor.bodyMetricValueUnitFormatter = provideBodyMetricValueUnitFormatter();
    interactor.userDetails = getUserDetails();
    interactor.bodyMetricRepository = provideBodyMetricRepository();
    interactor.definitionRepository = provideBodyMetricDefinitionRepository();
    interactor.bodyMetricUnitSystemConverter = provideBodyMetricUnitSystemConverter();
    presenter.bodyCompositionInteractor = interactor;
    presenter.userDetails = getUserDetails();
    presenter.navigator = createNavigator();
    bodyCompositionCard.presenter = presenter;
    bodyCompositionCard.clubFeatures = provideClubFeatures();
    bodyCompositionCard.userDetails = getUserDetails();
  }

  /**
   * Accent color, then dimension converter for the fab.
   */
  @Override
  public void injectBrandAwareFab(BrandAwareFab brandAwareFab) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    brandAwareFab.accentColor = color;
    DimensionConverter converter = applicationComponent.dimensionConverter();
    Objects.requireNonNull(converter, "Cannot return null from a non-@Nullable component method");
    brandAwareFab.dimensionConverter = converter;
  }

  /**
   * Only the accent color for the action card.
   */
  @Override
  public void injectActionCard(ActionCard actionCard) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    actionCard.accentColor = color;
  }

  /**
   * Builds a DeeplinkHandler with a Navigator, a FoodAppNavigator, an ExternalActionHandler, the
   * parent's context(), a new DeeplinkBus, club features, user details and a ClubRepository.
   * UserDetails per call: 12 for the navigator, 19 for the food app navigator, 5 for the action
   * handler, then 1 each for club features, the handler and the club repository, 39 in all.
   */
  public final DeeplinkHandler createDeeplinkHandler() {
    DeeplinkHandler deeplinkHandler = new DeeplinkHandler();
    deeplinkHandler.navigator = createNavigator();
    deeplinkHandler.foodAppNavigator = provideFoodAppNavigator();
    deeplinkHandler.externalActionHandler = createExternalActionHandler();
    Context context = applicationComponent.context();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    deeplinkHandler.context = context;
    deeplinkHandler.deeplinkBus = new DeeplinkBus();
    deeplinkHandler.clubFeatures = provideClubFeatures();
    deeplinkHandler.userDetails = getUserDetails();
    deeplinkHandler.clubRepository = createClubRepository();
    return deeplinkHandler;
  }

  /**
   * Lifecycle and a display density interactor with its own ActivityFactory, 4 UserDetails.
   */
  @Override
  public void injectActivityListDisplayDensitySelectorView(
      ActivityListDisplayDensitySelectorView activityListDisplayDensitySelectorView) {
    activityListDisplayDensitySelectorView.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
    activityListDisplayDensitySelectorView.displayDensityInteractor = getTrainingSettingsDisplayDensityInteractor();
  }

  /**
   * Soft keyboard controller, a new AdjustResizeKeyboardScrollViewHelper and the view lifecycle;
   * the keyboard controller is checked before anything is assigned.
   */
  @Override
  public void injectCardioEditorView(CardioEditorView cardioEditorView) {
    SoftKeyboardController softKeyboardController = applicationComponent.softKeyboardController();
    Objects.requireNonNull(softKeyboardController, "Cannot return null from a non-@Nullable component method");
    cardioEditorView.softKeyboardController = softKeyboardController;
    cardioEditorView.keyboardHelper = new AdjustResizeKeyboardScrollViewHelper();
    cardioEditorView.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
  }

  /**
   * Accent color, then primary color for the outlined chip.
   */
  @Override
  public void injectBrandAwareOutlinedChip(BrandAwareOutlinedChip brandAwareOutlinedChip) {
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    brandAwareOutlinedChip.accentColor = accentColor;
    PrimaryColor primaryColor = applicationComponent.primaryColor();
    Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
    brandAwareOutlinedChip.primaryColor = primaryColor;
  }

  /**
   * Wires the current workout plan card: accent color and image loader, then a presenter with a
   * CurrentWorkoutPlanModel, retriever, navigator, user details and AppCompatActivity, then club
   * features and user details on the card.
   */
  @Override
  public void injectCurrentWorkoutPlanCard(CurrentWorkoutPlanCard currentWorkoutPlanCard) {
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    currentWorkoutPlanCard.accentColor = accentColor;
    currentWorkoutPlanCard.imageLoader = provideImageLoader();
    CurrentWorkoutPlanPresenter presenter = new CurrentWorkoutPlanPresenter();
    CurrentWorkoutPlanModel model = new CurrentWorkoutPlanModel();
    // The model gets its own user details instance. Each getUserDetails() call in this method
    // yields a separate object for the model, the presenter and the card.
    model.repository = provideWorkoutHistoryItemRepository();
    model.userDetails = getUserDetails();
    presenter.currentWorkoutPlanModel = model;
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    presenter.resourceRetriever = resourceRetriever;
    presenter.navigator = createNavigator();
    presenter.userDetails = getUserDetails();
    presenter.activity = ViewModule_ProvidesAppCompatActivityFactory.providesAppCompatActivity(viewModule);
    currentWorkoutPlanCard.presenter = presenter;
    currentWorkoutPlanCard.clubFeatures = provideClubFeatures();
    currentWorkoutPlanCard.userDetails = getUserDetails();
  }

  /**
   * Builds a DialogFactory from the host activity, accent color, resource retriever, velocity unit
   * and distance unit, checked in that order. It holds no UserDetails, so it is cheap, and every
   * caller gets its own instance tied to the ViewModule's activity.
   */
  public final DialogFactory createDialogFactory() {
    DialogFactory instance = new DialogFactory();
    instance.activity = ViewModule_ProvidesActivityFactory.providesActivity(viewModule);
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    instance.accentColor = accentColor;
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    instance.resourceRetriever = resourceRetriever;
    VelocityUnit velocityUnit = applicationComponent.velocityUnit();
    Objects.requireNonNull(velocityUnit, "Cannot return null from a non-@Nullable component method");
    instance.velocityUnit = velocityUnit;
    DistanceUnit distanceUnit = applicationComponent.distanceUnit();
    Objects.requireNonNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
    instance.distanceUnit = distanceUnit;
    return instance;
  }

  /**
   * Primary color and a new DateFormatter for a day of the week pager.
   */
  @Override
  public void injectWeekPagerDayView(WeekPagerDayView weekPagerDayView) {
    PrimaryColor primaryColor = applicationComponent.primaryColor();
    Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
    weekPagerDayView.primaryColor = primaryColor;
    weekPagerDayView.dateFormatter = new DateFormatter();
  }

  /**
   * Only the accent color for the flat button.
   */
  @Override
  public void injectBrandAwareFlatButton(BrandAwareFlatButton brandAwareFlatButton) {
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    brandAwareFlatButton.accentColor = accentColor;
  }

  /**
   * Image loader and a new ClubFinderBus for the service filter row.
   */
  @Override
  public void injectClubFinderSearchServiceItemViewHolder(
      ClubFinderSearchServiceItemViewHolder clubFinderSearchServiceItemViewHolder) {
    clubFinderSearchServiceItemViewHolder.imageLoader = provideImageLoader();
    clubFinderSearchServiceItemViewHolder.bus = new ClubFinderBus();
  }

  /**
   * Only the accent color for the base card.
   */
  @Override
  public void injectBaseCardView(BaseCardView baseCardView) {
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    baseCardView.accentColor = accentColor;
  }

  /**
   * Builds the diary activity item repository with a DiaryDayInfoMapper holding the retriever and
   * user details; mapper and repository hold separate UserDetails, 2 per call.
   */
  public final DiaryActivityItemRepository createDiaryActivityItemRepository() {
    DiaryActivityItemRepository instance = new DiaryActivityItemRepository();
    DiaryDayInfoMapper dayInfoMapper = new DiaryDayInfoMapper();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    dayInfoMapper.resourceRetriever = resourceRetriever;
    dayInfoMapper.userDetails = getUserDetails();
    instance.mapper = dayInfoMapper;
    instance.userDetails = getUserDetails();
    return instance;
  }

  /**
   * A new HistoryCardBus for each item view, separate from the bus the card presenter receives in
   * injectHistoryCard.
   */
  @Override
  public void injectHistoryCardItemView(HistoryCardItemView historyCardItemView) {
    historyCardItemView.bus = new HistoryCardBus();
  }

  /**
   * Only the accent color for the check box.
   */
  @Override
  public void injectBrandAwareCheckBox(BrandAwareCheckBox brandAwareCheckBox) {
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    brandAwareCheckBox.accentColor = accentColor;
  }

  /**
   * Accent color, then an ActivityLibraryCardPresenter with lifecycle and a Navigator.
   */
  @Override
  public void injectActivityLibraryCard(ActivityLibraryCard activityLibraryCard) {
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    activityLibraryCard.accentColor = accentColor;
    ActivityLibraryCardPresenter presenter = new ActivityLibraryCardPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
    presenter.navigator = createNavigator();
    activityLibraryCard.presenter = presenter;
  }

  /**
   * Accent color, then primary color, each checked before its own assignment.
   */
  @Override
  public void injectBrandAwareCircle(BrandAwareCircle brandAwareCircle) {
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    brandAwareCircle.accentColor = accentColor;
    PrimaryColor primaryColor = applicationComponent.primaryColor();
    Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
    brandAwareCircle.primaryColor = primaryColor;
  }

  /**
   * Builds a DiaryEventItemInteractor with a new DiaryEventItemMapper, user details and an
   * ActivityDataMapper over a new ActivityMapper, so the three unit checks apply here.
   */
  public final DiaryEventItemInteractor createDiaryEventItemInteractor() {
    DiaryEventItemInteractor instance = new DiaryEventItemInteractor();
    instance.mapper = new DiaryEventItemMapper();
    instance.userDetails = getUserDetails();
    provideActivityRepository();
    ActivityDataMapper activityDataMapper = new ActivityDataMapper();
    activityDataMapper.activityMapper = provideActivityMapper();
    instance.activityDataMapper = activityDataMapper;
    return instance;
  }

  /**
   * Injects two presenters: a VideoWorkoutCollectionPresenter as presenter and a
   * VideoWorkoutExplorePresenter as explorePresenter. The explore interactor uses a VOD item
   * mapper and a club item mapper; the club mapper also carries a formatter, image loader and
   * calorie calculator.
   */
  @Override
  public void injectVideoWorkoutExploreWidget(VideoWorkoutExploreWidget videoWorkoutExploreWidget) {
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    videoWorkoutExploreWidget.accentColor = accentColor;
    videoWorkoutExploreWidget.presenter = createVideoWorkoutCollectionPresenter();
    videoWorkoutExploreWidget.userDetails = getUserDetails();
    videoWorkoutExploreWidget.clubFeatures = provideClubFeatures();
    VideoWorkoutExplorePresenter presenter = new VideoWorkoutExplorePresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
    VideoWorkoutExploreInteractor interactor = new VideoWorkoutExploreInteractor();
    // The VOD mapper and the club mapper each read the resource retriever separately and hold
    // separate user details.
    VideoWorkoutVodItemMapper vodItemMapper = new VideoWorkoutVodItemMapper();
    vodItemMapper.clubFeatures = provideClubFeatures();
    vodItemMapper.userDetails = getUserDetails();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    vodItemMapper.resourceRetriever = resourceRetriever;
    interactor.videoOnDemandVideoMapper = vodItemMapper;
    VideoWorkoutClubItemMapper clubItemMapper = new VideoWorkoutClubItemMapper();
    ResourceRetriever clubItemResourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(clubItemResourceRetriever, "Cannot return null from a non-@Nullable component method");
    clubItemMapper.resourceRetriever = clubItemResourceRetriever;
    clubItemMapper.userDetails = getUserDetails();
    clubItemMapper.durationFormatter = createDurationFormatter();
    clubItemMapper.imageLoader = provideImageLoader();
    clubItemMapper.calorieCalculator = provideActivityCalorieCalculator();
    interactor.clubVideoMapper = clubItemMapper;
    presenter.interactor = interactor;
    presenter.analyticsInteractor = provideFirebaseAnalyticsInteractor();
    presenter.navigator = createNavigator();
    presenter.userDetails = getUserDetails();
    videoWorkoutExploreWidget.explorePresenter = presenter;
  }

  /**
   * Accent color, then a NutritionPlanCardPresenter with lifecycle, a FoodPlanRepository with a
   * new mapper, a FoodAppNavigator, user details and retriever, then user details, club features
   * and a Navigator on the card.
   */
  @Override
  public void injectNutritionPlanCard(NutritionPlanCard nutritionPlanCard) {
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    nutritionPlanCard.accentColor = accentColor;
    NutritionPlanCardPresenter presenter = new NutritionPlanCardPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
    FoodPlanRepository foodPlanRepository = new FoodPlanRepository();
    foodPlanRepository.mapper = new FoodPlanMapper();
    presenter.foodPlanRepository = foodPlanRepository;
    presenter.foodAppNavigator = provideFoodAppNavigator();
    presenter.userDetails = getUserDetails();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    presenter.resourceRetriever = resourceRetriever;
    nutritionPlanCard.presenter = presenter;
    nutritionPlanCard.userDetails = getUserDetails();
    nutritionPlanCard.clubFeatures = provideClubFeatures();
    nutritionPlanCard.navigator = createNavigator();
  }

  /**
   * Accent color, then a presenter with lifecycle, a NavigatorHabits on the host activity and a
   * HabitInteractor, then club features on the widget.
   */
  @Override
  public void injectHabitPlanOverviewWidget(HabitPlanOverviewWidget habitPlanOverviewWidget) {
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    habitPlanOverviewWidget.accentColor = accentColor;
    HabitPlanOverviewWidgetPresenter presenter = new HabitPlanOverviewWidgetPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
    NavigatorHabits navigatorHabits = new NavigatorHabits();
    navigatorHabits.activity = ViewModule_ProvidesActivityFactory.providesActivity(viewModule);
    presenter.navigator = navigatorHabits;
    presenter.habitInteractor = provideHabitInteractor();
    habitPlanOverviewWidget.presenter = presenter;
    habitPlanOverviewWidget.clubFeatures = provideClubFeatures();
  }

  @Override
  public void injectUserProfileHeaderItemViewHolder(
      UserProfileHeaderItemViewHolder userProfileHeaderItemViewHolder) {
    provideImageLoader();
  }

  /**
   * Builds a DistanceConverter with its own user details, 1 UserDetails per call.
   */
  public final DistanceConverter createDistanceConverter() {
    DistanceConverter instance = new DistanceConverter();
    instance.userDetails = getUserDetails();
    return instance;
  }

  @Override
  public void injectExploreSearchHeaderItemViewHolder(
      ExploreSearchHeaderItemViewHolder exploreSearchHeaderItemViewHolder) {
    provideImageLoader();
  }

  /**
   * Image loader, a new GroupDetailBus and club features are stored on the group header holder.
   */
  @Override
  public void injectGroupDetailHeaderItemViewHolder(
      GroupDetailHeaderItemDelegateAdapter.ViewHolder groupDetailHeaderItemViewHolder) {
    groupDetailHeaderItemViewHolder.imageLoader = provideImageLoader();
    groupDetailHeaderItemViewHolder.bus = new GroupDetailBus();
    GroupMembersRequester requester = new GroupMembersRequester();
    requester.apiClient = provideApiClient();
    requester.userCompactApiResponseParser = new UserCompactApiResponseParser();
    requester.userCompactMapper = new UserCompactMapper();
    requester.userDetails = getUserDetails();
    groupDetailHeaderItemViewHolder.clubFeatures = provideClubFeatures();
  }

  /**
   * Accent color, a VideoWorkoutCollectionPresenter, user details and club features; this widget
   * gets only the collection presenter, not an explore presenter.
   */
  @Override
  public void injectCollectionWidget(VideoWorkoutCollectionWidget videoWorkoutCollectionWidget) {
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    videoWorkoutCollectionWidget.accentColor = accentColor;
    videoWorkoutCollectionWidget.presenter = createVideoWorkoutCollectionPresenter();
    videoWorkoutCollectionWidget.userDetails = getUserDetails();
    videoWorkoutCollectionWidget.clubFeatures = provideClubFeatures();
  }

  /**
   * Only an image loader for the search result row.
   */
  @Override
  public void injectExploreSearchResultItemViewHolder(
      ExploreSearchResultItemViewHolder exploreSearchResultItemViewHolder) {
    exploreSearchResultItemViewHolder.imageLoader = provideImageLoader();
  }

  /**
   * Builds a DurationFormatter holding only the resource retriever; it is cheap and every caller
   * gets its own.
   */
  public final DurationFormatter createDurationFormatter() {
    DurationFormatter instance = new DurationFormatter();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    instance.resourceRetriever = resourceRetriever;
    return instance;
  }

  /**
   * The primary color must be non-null, then only an image loader is stored.
   */
  @Override
  public void injectDiaryDayExternalActivitiesViewHolder(
      DiaryDayExternalActivitiesDelegateAdapter.ViewHolder diaryDayExternalActivitiesViewHolder) {
    Objects.requireNonNull(applicationComponent.primaryColor(), "Cannot return null from a non-@Nullable component method");
    diaryDayExternalActivitiesViewHolder.imageLoader = provideImageLoader();
  }

  /**
   * Image loader, then a NotificationItemPresenter with a deeplink handler, 39 UserDetails, and a
   * new NotificationDataMapper.
   */
  @Override
  public void injectNotificationItemViewHolder(NotificationItemViewHolder notificationItemViewHolder) {
    notificationItemViewHolder.imageLoader = provideImageLoader();
    NotificationItemPresenter presenter = new NotificationItemPresenter();
    presenter.deeplinkHandler = createDeeplinkHandler();
    presenter.notificationDataMapper = new NotificationDataMapper();
    notificationItemViewHolder.presenter = presenter;
  }

  /**
   * A new WorkoutBus, then the accent color must be non-null; a null color throws with the bus
   * already set.
   */
  @Override
  public void injectCompactWorkoutActionViewHolder(
      CreateWorkoutDelegateAdapter.CompactWorkoutActionViewHolder compactWorkoutActionViewHolder) {
    compactWorkoutActionViewHolder.workoutBus = new WorkoutBus();
    Objects.requireNonNull(applicationComponent.accentColor(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Accent color, then a ClientInfoCardPresenter with lifecycle, retriever, navigator and a
   * CoachClientRepository, and a new MemberPermissionsRepository on the card.
   */
  @Override
  public void injectClientInfoCard(ClientInfoCard clientInfoCard) {
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    clientInfoCard.accentColor = accentColor;
    ClientInfoCardPresenter presenter = new ClientInfoCardPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
    getUserDetails();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    presenter.resourceRetriever = resourceRetriever;
    presenter.navigator = createNavigator();
    presenter.coachClientRepository = createCoachClientRepository();
    clientInfoCard.presenter = presenter;
    clientInfoCard.memberPermissionsRepository = new MemberPermissionsRepository();
  }

  /**
   * Builds an ExternalActionHandler with the parent's context() and a FirebaseAnalyticsInteractor;
   * the primary color must be non-null. Each call costs 5 UserDetails through the analytics
   * interactor, and every Navigator, deeplink handler and food app navigator builds one of these.
   */
  public final ExternalActionHandler createExternalActionHandler() {
    ExternalActionHandler instance = new ExternalActionHandler();
    Context context = applicationComponent.context();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    instance.context = context;
    Objects.requireNonNull(applicationComponent.primaryColor(), "Cannot return null from a non-@Nullable component method");
    instance.firebaseAnalyticsInteractor = provideFirebaseAnalyticsInteractor();
    return instance;
  }

  /**
   * Wires the week schedule widget: a presenter with lifecycle, a WeekScheduleInteractor over
   * video workout, activity and event diary sources plus club features, a
   * DiaryItemClickInteractor, a Navigator and a WeekScheduleBus; then user details and club
   * features on the widget.
   */
  @Override
  public void injectWeekScheduleWidget(WeekScheduleWidget weekScheduleWidget) {
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    weekScheduleWidget.accentColor = accentColor;
    WeekScheduleWidgetPresenter presenter = new WeekScheduleWidgetPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
    WeekScheduleInteractor weekScheduleInteractor = new WeekScheduleInteractor();
    getUserDetails();
    DiaryVideoWorkoutItemInteractor videoWorkoutItemInteractor = new DiaryVideoWorkoutItemInteractor();
    videoWorkoutItemInteractor.userDetails = getUserDetails();
    videoWorkoutItemInteractor.imageLoader = provideImageLoader();
    weekScheduleInteractor.diaryVideoWorkoutItemInteractor = videoWorkoutItemInteractor;
    weekScheduleInteractor.diaryActivityItemRepository = createDiaryActivityItemRepository();
    weekScheduleInteractor.diaryEventItemInteractor = createDiaryEventItemInteractor();
    weekScheduleInteractor.clubFeatures = provideClubFeatures();
    presenter.weekScheduleInteractor = weekScheduleInteractor;
    // The click interactor gets its own navigator, activity repository, user details and dialog
    // factory, separate from the presenter's navigator set after it.
    DiaryItemClickInteractor itemClickInteractor = new DiaryItemClickInteractor();
    itemClickInteractor.navigator = createNavigator();
    itemClickInteractor.activityRepository = provideActivityRepository();
    itemClickInteractor.userDetails = getUserDetails();
    itemClickInteractor.dialogFactory = createDialogFactory();
    presenter.diaryItemClickInteractor = itemClickInteractor;
    presenter.navigator = createNavigator();
    presenter.weekScheduleBus = new WeekScheduleBus();
    weekScheduleWidget.presenter = presenter;
    weekScheduleWidget.userDetails = getUserDetails();
    weekScheduleWidget.clubFeatures = provideClubFeatures();
  }

  /**
   * Accent color, then a CoachContactInfoPresenter with lifecycle, retriever, an
   * ExternalActionHandler and a CoachDetailsBus, then a dialog factory on the card.
   */
  @Override
  public void injectCoachContactInfoCard(CoachContactInfoCard coachContactInfoCard) {
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    coachContactInfoCard.accentColor = accentColor;
    CoachContactInfoPresenter presenter = new CoachContactInfoPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    presenter.resourceRetriever = resourceRetriever;
    presenter.externalActionHandler = createExternalActionHandler();
    presenter.coachDetailsBus = new CoachDetailsBus();
    coachContactInfoCard.presenter = presenter;
    coachContactInfoCard.dialogFactory = createDialogFactory();
  }

  /**
   * Primary color, then dimension converter for the search bar.
   */
  @Override
  public void injectSearchBar(SearchBar searchBar) {
    PrimaryColor primaryColor = applicationComponent.primaryColor();
    Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
    searchBar.primaryColor = primaryColor;
    DimensionConverter dimensionConverter = applicationComponent.dimensionConverter();
    Objects.requireNonNull(dimensionConverter, "Cannot return null from a non-@Nullable component method");
    searchBar.dimensionConverter = dimensionConverter;
  }

  /**
   * Builds an analytics interactor whose constructor takes the application context, then adds user
   * details, club features and a goal retrieve interactor: 1 + 1 + 3 = 5 UserDetails per call. The
   * context check comes before construction, so a null context throws before any interactor
   * exists.
   */
  public final FirebaseAnalyticsInteractor provideFirebaseAnalyticsInteractor() {
    Context context = applicationComponent.applicationContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    FirebaseAnalyticsInteractor interactor = new FirebaseAnalyticsInteractor(context);
    interactor.userDetails = getUserDetails();
    interactor.clubFeatures = provideClubFeatures();
    interactor.goalRetrieveInteractor = provideGoalRetrieveInteractor();
    return interactor;
  }

  /**
   * Builds a FoodAppNavigator with an ExternalActionHandler, resource retriever, a Navigator, the
   * host activity, a BecomeProController and user details: 5 + 12 + 1 + 1 = 19 UserDetails per
   * call.
   */
  public final FoodAppNavigator provideFoodAppNavigator() {
    FoodAppNavigator navigator = new FoodAppNavigator();
    navigator.externalActionHandler = createExternalActionHandler();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    navigator.resourceRetriever = retriever;
    createDialogFactory();
    navigator.navigator = createNavigator();
    navigator.activity = ViewModule_ProvidesActivityFactory.providesActivity(viewModule);
    navigator.becomeProController = provideBecomeProController();
    navigator.userDetails = getUserDetails();
    return navigator;
  }

  /**
   * Accent color, then an ActivitiesExploreCardPresenter with lifecycle, navigator, an explore
   * item interactor over an ActivityBrowserItemMapper, and analytics; club features go on the
   * card.
   */
  @Override  public void injectActivitiesExploreCard(
      ActivitiesExploreCard activitiesExploreCardView) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    activitiesExploreCardView.accentColor = color;
    ActivitiesExploreCardPresenter presenter = new ActivitiesExploreCardPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
    presenter.navigator = createNavigator();
    ActivitiesExploreItemInteractor interactor = new ActivitiesExploreItemInteractor();
    ActivityBrowserItemMapper mapper = new ActivityBrowserItemMapper();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    mapper.resourceRetriever = retriever;
    mapper.userDetails = getUserDetails();
    mapper.durationFormatter = createDurationFormatter();
    interactor.mapper = mapper;
    presenter.activitiesExploreItemInteractor = interactor;
    presenter.analyticsInteractor = provideFirebaseAnalyticsInteractor();
    activitiesExploreCardView.cardPresenter = presenter;
    activitiesExploreCardView.clubFeatures = provideClubFeatures();
  }

  /**
   * Builds the cardio data presenter with a dialog factory, velocity and distance units, calorie
   * calculator, retriever, a new cardio bus, a new player view bus, a Go device and a Pulse
   * device; then the accent color and a NavigatorActivityUI on the view. Its Go and Pulse objects
   * are separate from those of the devices connections view.
   */
  @Override  public void injectActivityCardioDataView(
      ActivityCardioDataView activityCardioDataView) {
    ActivityCardioDataPresenter presenter = new ActivityCardioDataPresenter();
    presenter.dialogFactory = createDialogFactory();
    VelocityUnit velocityUnit = applicationComponent.velocityUnit();
    Objects.requireNonNull(velocityUnit, "Cannot return null from a non-@Nullable component method");
    presenter.velocityUnit = velocityUnit;
    DistanceUnit distanceUnit = applicationComponent.distanceUnit();
    Objects.requireNonNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
    presenter.distanceUnit = distanceUnit;
    presenter.activityCalorieCalculator = provideActivityCalorieCalculator();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    presenter.resourceRetriever = retriever;
    presenter.bus = new ActivityCardioDataBus();
    Object activityPlayerBus = ActivityPlayerBus.INSTANCE;
    presenter.playerViewBus = new ActivityPlayerViewBus();
    presenter.zallaFenGo = createZallaFenGo();
    presenter.zallaFenPulse = createZallaFenPulse();
    getUserDetails();
    activityCardioDataView.presenter = presenter;
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    activityCardioDataView.accentColor = color;
    activityCardioDataView.navigator = createNavigatorActivityUI();
  }

  /**
   * Accent color, dimension converter and primary color, checked and assigned in that order.
   */
  @Override  public void injectActivityInstructionsDialog(
      ActivityInstructionsDialog activityInstructionsDialog) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    activityInstructionsDialog.accentColor = color;
    DimensionConverter converter = applicationComponent.dimensionConverter();
    Objects.requireNonNull(converter, "Cannot return null from a non-@Nullable component method");
    activityInstructionsDialog.dimensionConverter = converter;
    PrimaryColor primaryColor = applicationComponent.primaryColor();
    Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
    activityInstructionsDialog.primaryColor = primaryColor;
  }

  /**
   * Wires the workouts card presenter with lifecycle, a WorkoutsCardInteractor over an
   * UnusedPlanDefinitionRepository and preview mapper, a navigator, user details, a
   * WorkoutHistoryModel and analytics; then user details, club features, a BecomeProController and
   * a new FirebaseRemoteConfigInteractor on the view.
   */
  @Override  public void injectWorkoutsCard(WorkoutsCard workoutsCardView) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    workoutsCardView.accentColor = color;
    WorkoutsCardPresenter presenter = new WorkoutsCardPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
    WorkoutsCardInteractor interactor = new WorkoutsCardInteractor();
    UnusedPlanDefinitionRepository repository = new UnusedPlanDefinitionRepository();
    repository.planDefinitionMapper = createPlanDefinitionMapper();
    interactor.unusedPlanDefinitionRepository = repository;
    WorkoutPreviewListItemMapper mapper = new WorkoutPreviewListItemMapper();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    mapper.resourceRetriever = retriever;
    interactor.workoutPreviewListItemMapper = mapper;
    interactor.userDetails = getUserDetails();
    interactor.clubFeatures = provideClubFeatures();
    presenter.interactor = interactor;
    CurrentWorkoutPlanModel currentWorkoutPlanModel = new CurrentWorkoutPlanModel();
    currentWorkoutPlanModel.repository = provideWorkoutHistoryItemRepository();
    currentWorkoutPlanModel.userDetails = getUserDetails();
    presenter.navigator = createNavigator();
    presenter.userDetails = getUserDetails();
    // The history model gets its own WorkoutHistoryItemRepository and user details.
    WorkoutHistoryModel workoutHistoryModel = new WorkoutHistoryModel();
    workoutHistoryModel.workoutHistoryItemRepository = provideWorkoutHistoryItemRepository();
    new ActivityDataMapper().activityMapper = provideActivityMapper();
    workoutHistoryModel.userDetails = getUserDetails();
    presenter.workoutHistoryModel = workoutHistoryModel;
    ViewModule_ProvidesAppCompatActivityFactory.providesAppCompatActivity(viewModule);
    presenter.firebaseAnalyticsInteractor = provideFirebaseAnalyticsInteractor();
    workoutsCardView.cardPresenter = presenter;
    workoutsCardView.userDetails = getUserDetails();
    workoutsCardView.clubFeatures = provideClubFeatures();
    workoutsCardView.becomeProController = provideBecomeProController();
    workoutsCardView.firebeRemoteConfigInteractor = new FirebaseRemoteConfigInteractor();
  }

  /**
   * Image loader, then primary color for the custom home header.
   */
  @Override  public void injectCustomHomeScreenItemHeaderViewHolder(
      CustomHomeScreenItemHeaderDelegateAdapter.ViewHolder customHomeScreenItemHeaderViewHolder) {
    customHomeScreenItemHeaderViewHolder.imageLoader = provideImageLoader();
    PrimaryColor color = applicationComponent.primaryColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    customHomeScreenItemHeaderViewHolder.primaryColor = color;
  }

  /**
   * Accent color, navigator, user details, club features, deeplink handler, analytics and a
   * BecomeProController on the card; the deeplink handler and navigator alone account for 51
   * UserDetails.
   */
  @Override  public void injectMindvibeCard(MindvibeCard mindvibeCardView) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    mindvibeCardView.accentColor = color;
    mindvibeCardView.navigator = createNavigator();
    mindvibeCardView.userDetails = getUserDetails();
    mindvibeCardView.clubFeatures = provideClubFeatures();
    mindvibeCardView.deeplinkHandler = createDeeplinkHandler();
    mindvibeCardView.analyticsInteractor = provideFirebaseAnalyticsInteractor();
    mindvibeCardView.becomeProController = provideBecomeProController();
  }

  /**
   * Builds the graph item holder's formatters: a ChartYAxisDurationFormatter and a
   * DeltaValueFormatter, each with its own DurationFormatter, plus a value unit formatter and a
   * DateFormatter; then the accent color and a unit system converter.
   */
  @Override  public void injectProgressDetailGraphItemViewHolder(
      ProgressDetailGraphItemDelegateAdapter.ViewHolder progressDetailGraphItemViewHolder) {
    ChartYAxisDurationFormatter yAxisFormatter = new ChartYAxisDurationFormatter();
    yAxisFormatter.durationFormatter = createDurationFormatter();
    progressDetailGraphItemViewHolder.chartYAxisDurationFormatter = yAxisFormatter;
    progressDetailGraphItemViewHolder.valueUnitFormatter = provideBodyMetricValueUnitFormatter();
    DeltaValueFormatter deltaValueFormatter = new DeltaValueFormatter();
    deltaValueFormatter.durationFormatter = createDurationFormatter();
    deltaValueFormatter.bodyMetricUnitSystemConverter = provideBodyMetricUnitSystemConverter();
    progressDetailGraphItemViewHolder.deltaValueFormatter = deltaValueFormatter;
    progressDetailGraphItemViewHolder.dateFormatter = new DateFormatter();
    getUserDetails();
    provideFirebaseAnalyticsInteractor();
    provideBodyMetricDialogPresenter();
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    progressDetailGraphItemViewHolder.accentColor = color;
    progressDetailGraphItemViewHolder.bodyMetricUnitSystemConverter = provideBodyMetricUnitSystemConverter();
  }

  /**
   * Only an image loader for the club name header.
   */
  @Override  public void injectClubNameHeader(ClubNameHeader clubNameHeader) {
    clubNameHeader.imageLoader = provideImageLoader();
  }

  /**
   * Only the accent color for the double button card.
   */
  @Override  public void injectDoubleButtonActionCard(
      DoubleButtonActionCard doubleButtonActionCard) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    doubleButtonActionCard.accentColor = color;
  }

  /**
   * Builds a UserProfileHeaderItemPresenter with a new UserProfileBus, retriever, user details,
   * follow and like interactors, a navigator and club features; then an image loader and accent
   * color on the view. The follow and like interactors each get their own UserProfileRequester.
   */
  @Override  public void injectUserProfileHeaderView(UserProfileHeaderView userProfileHeaderView) {
    UserProfileHeaderItemPresenter presenter = new UserProfileHeaderItemPresenter();
    presenter.userProfileBus = new UserProfileBus();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    presenter.resourceRetriever = retriever;
    presenter.userDetails = getUserDetails();
    UserProfileFollowInteractor followInteractor = new UserProfileFollowInteractor();
    followInteractor.userProfileRequester = getUserProfileRequester();
    presenter.followInteractor = followInteractor;
    UserProfileLikeInteractor likeInteractor = new UserProfileLikeInteractor();
    likeInteractor.userProfileRequester = getUserProfileRequester();
    presenter.likeInteractor = likeInteractor;
    presenter.navigator = createNavigator();
    presenter.clubFeatures = provideClubFeatures();
    userProfileHeaderView.presenter = presenter;
    userProfileHeaderView.imageLoader = provideImageLoader();
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    userProfileHeaderView.accentColor = color;
  }

  /**
   * Builds a GoalRetrieveInteractor with the retriever, a ClubGoalRepository whose mapper and
   * repository each hold user details, and club features: 3 UserDetails per call.
   */
  public final GoalRetrieveInteractor provideGoalRetrieveInteractor() {
    GoalRetrieveInteractor interactor = new GoalRetrieveInteractor();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    interactor.resourceRetriever = retriever;
    ClubGoalRepository repository = new ClubGoalRepository();
    ClubGoalMapper mapper = new ClubGoalMapper();
    mapper.userDetails = getUserDetails();
    repository.clubGoalMapper = mapper;
    repository.userDetails = getUserDetails();
    interactor.clubGoalRepository = repository;
    interactor.clubFeatures = provideClubFeatures();
    return interactor;
  }

  /**
   * Accent color, dimension converter and user details for the max heart rate dialog.
   */
  @Override  public void injectEditMaxHeartRateDialog(
      EditMaxHeartRateDialog editMaxHeartRateDialog) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    editMaxHeartRateDialog.accentColor = color;
    DimensionConverter converter = applicationComponent.dimensionConverter();
    Objects.requireNonNull(converter, "Cannot return null from a non-@Nullable component method");
    editMaxHeartRateDialog.dimensionConverter = converter;
    editMaxHeartRateDialog.userDetails = getUserDetails();
  }

  /**
   * Only an image loader for the client list row.
   */
  @Override  public void injectCoachClientListViewHolder(
      CoachClientListAdapter.ViewHolder coachClientListViewHolder) {
    coachClientListViewHolder.imageLoader = provideImageLoader();
  }

  /**
   * Only the primary color for the step slider.
   */
  @Override  public void injectStepSlider(StepSlider stepSliderView) {
    PrimaryColor color = applicationComponent.primaryColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    stepSliderView.primaryColor = color;
  }

  /**
   * Accent color, then primary color for the text view.
   */
  @Override  public void injectBrandAwareTextView(BrandAwareTextView brandAwareTextView) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    brandAwareTextView.accentColor = color;
    PrimaryColor primaryColor = applicationComponent.primaryColor();
    Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
    brandAwareTextView.primaryColor = primaryColor;
  }

  /**
   * Image loader, then the energy unit must be non-null, then a DurationFormatter, then the
   * dimension converter must be non-null.
   */
  @Override  public void injectTrainingDetailsActivityItemViewHolder(
      TrainingDetailsActivityItemViewHolder trainingDetailsActivityItemViewHolder) {
    trainingDetailsActivityItemViewHolder.imageLoader = provideImageLoader();
    Objects.requireNonNull(applicationComponent.energyUnit(), "Cannot return null from a non-@Nullable component method");
    trainingDetailsActivityItemViewHolder.durationFormatter = createDurationFormatter();
    Objects.requireNonNull(applicationComponent.dimensionConverter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Builds a HabitInteractor with a new HabitDataMapper, a HabitRepository and a HabitFactory; the
   * last two hold their own user details, 2 UserDetails per call.
   */
  public final HabitInteractor provideHabitInteractor() {
    HabitInteractor interactor = new HabitInteractor();
    interactor.habitDataMapper = new HabitDataMapper();
    HabitRepository repository = new HabitRepository();
    repository.userDetails = getUserDetails();
    interactor.habitRepository = repository;
    HabitFactory factory = new HabitFactory();
    factory.userDetails = getUserDetails();
    interactor.habitFactory = factory;
    return interactor;
  }

  /**
   * Only an image loader for the activity list row.
   */
  @Override  public void injectActivityListItemViewHolder(
      ActivityListItemViewHolder activityListItemViewHolder) {
    activityListItemViewHolder.imageLoader = provideImageLoader();
  }

  /**
   * Accent color and dimension converter for the achievement dialog.
   */
  @Override  public void injectAchievementDialog(AchievementDialog achievementDialog) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    achievementDialog.accentColor = color;
    DimensionConverter converter = applicationComponent.dimensionConverter();
    Objects.requireNonNull(converter, "Cannot return null from a non-@Nullable component method");
    achievementDialog.dimensionConverter = converter;
    provideImageLoader();
  }

  /**
   * Builds an ImageLoader from the application context and the platform URL. The context is
   * checked before construction and the URL after, so a null URL throws after a loader was built.
   * Each call gives a new loader; no loader is shared between targets.
   */
  public final ImageLoader provideImageLoader() {
    Context context = applicationComponent.applicationContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    ImageLoader loader = new ImageLoader(context);
    PlatformUrl url = applicationComponent.platformUrl();
    Objects.requireNonNull(url, "Cannot return null from a non-@Nullable component method");
    loader.platformUrl = url;
    return loader;
  }

  /**
   * Accent color, then primary color for the image view.
   */
  @Override  public void injectBrandAwareImageView(BrandAwareImageView brandAwareImageView) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    brandAwareImageView.accentColor = color;
    PrimaryColor primaryColor = applicationComponent.primaryColor();
    Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
    brandAwareImageView.primaryColor = primaryColor;
  }

  /**
   * Accent color, then a HomeMeHeaderPresenter with a ProfilePickerBus, user details, navigator,
   * club features and a NotificationRepository with a new mapper, then an image loader on the
   * view.
   */
  @Override  public void injectHomeMeHeaderView(HomeMeHeaderView homeMeHeaderView) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    homeMeHeaderView.accentColor = color;
    HomeMeHeaderPresenter presenter = new HomeMeHeaderPresenter();
    presenter.profilePickerBus = new ProfilePickerBus();
    presenter.userDetails = getUserDetails();
    presenter.navigator = createNavigator();
    presenter.clubFeatures = provideClubFeatures();
    NotificationRepository repository = new NotificationRepository();
    repository.notificationMapper = new NotificationMapper();
    presenter.notificationRepository = repository;
    homeMeHeaderView.presenter = presenter;
    homeMeHeaderView.imageLoader = provideImageLoader();
  }

  /**
   * Accent color, dimension converter and a Navigator for the unit picker.
   */
  @Override  public void injectZallaFenOnyxUnitPickerDialog(
      ZallaFenOnyxUnitPickerDialog zallaFenOnyxUnitPickerDialog) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    zallaFenOnyxUnitPickerDialog.accentColor = color;
    DimensionConverter converter = applicationComponent.dimensionConverter();
    Objects.requireNonNull(converter, "Cannot return null from a non-@Nullable component method");
    zallaFenOnyxUnitPickerDialog.dimensionConverter = converter;
    zallaFenOnyxUnitPickerDialog.navigator = createNavigator();
  }

  /**
   * Accent color, then a presenter with lifecycle, user details, a CoachClientRepository and a new
   * ActivateClientBus.
   */
  @Override  public void injectActivateCoachClientCard(
      ActivateCoachClientCard activateCoachClientCard) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    activateCoachClientCard.accentColor = color;
    ActivateCoachClientCardPresenter presenter = new ActivateCoachClientCardPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
    presenter.userDetails = getUserDetails();
    presenter.coachClientRepository = createCoachClientRepository();
    presenter.activateClientBus = new ActivateClientBus();
    activateCoachClientCard.presenter = presenter;
  }

  /**
   * Builds a MedicalInfoRepository with a new MedicalInfoMapper and its own CoachClientRepository.
   */
  public final MedicalInfoRepository provideMedicalInfoRepository() {
    MedicalInfoRepository repository = new MedicalInfoRepository();
    repository.mapper = new MedicalInfoMapper();
    repository.coachClientRepository = createCoachClientRepository();
    return repository;
  }

  /**
   * Builds the bank form presenter with lifecycle and a new IbanValidationRequester; nothing is
   * read from the parent component.
   */
  @Override  public void injectCoachClientBankForm(CoachClientBankForm coachClientBankForm) {
    ClientBankInfoPresenter presenter = new ClientBankInfoPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
    presenter.ibanValidationRequester = new IbanValidationRequester();
    coachClientBankForm.presenter = presenter;
  }

  /**
   * Only a DialogFactory, which needs the host activity, accent color, retriever and two units.
   */
  @Override  public void injectRoundedCornersInputEditText(
      RoundedCornersInputEditText roundedCornersInputEditText) {
    roundedCornersInputEditText.dialogFactory = createDialogFactory();
  }

  /**
   * Primary color, then accent color for the toolbar.
   */
  @Override  public void injectBrandAwareToolbar(BrandAwareToolbar brandAwareToolbar) {
    PrimaryColor color = applicationComponent.primaryColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    brandAwareToolbar.primaryColor = color;
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    brandAwareToolbar.accentColor = accentColor;
  }

  /**
   * Builds a MessageRequester with both the plain ApiClient and a RetrofitApiClient, a message
   * mapper, compact user parser and mapper, and user details: 1 + 15 = 16 UserDetails per call.
   */
  public final MessageRequester provideMessageRequester() {
    MessageRequester requester = new MessageRequester();
    requester.apiClient = provideApiClient();
    requester.messageMapper = new MessageMapper();
    requester.userCompactApiResponseParser = new UserCompactApiResponseParser();
    requester.userCompactMapper = new UserCompactMapper();
    requester.userDetails = getUserDetails();
    requester.retrofitApiClient = createRetrofitApiClient();
    return requester;
  }

  /**
   * Same set as the default stream item holder minus the navigator and Vimeo requester. The accent
   * color goes through Dagger's checkNotNullFromComponent, which throws a NullPointerException for
   * null just like the Objects.requireNonNull checks elsewhere.
   */
  @Override
  public void injectStreamItemBaseViewHolder(StreamItemBaseViewHolder streamItemBaseViewHolder) {
    streamItemBaseViewHolder.deeplinkHandler = createDeeplinkHandler();
    streamItemBaseViewHolder.imageLoader = provideImageLoader();
    streamItemBaseViewHolder.userDetails = getUserDetails();
    streamItemBaseViewHolder.clubFeatures = provideClubFeatures();
    streamItemBaseViewHolder.presenter = createStreamItemBasePresenter();
    streamItemBaseViewHolder.accentColor = Preconditions.checkNotNullFromComponent(applicationComponent.accentColor());
    streamItemBaseViewHolder.reportPresenter = createReportPresenter();
  }

  /**
   * Keyboard controller, a new keyboard scroll helper and the accent color;
   * checkNotNullFromComponent throws on null before each parent value is assigned.
   */
  @Override
  public void injectStrengthEditorView(StrengthEditorView strengthEditorView) {
    strengthEditorView.softKeyboardController = Preconditions.checkNotNullFromComponent(applicationComponent.softKeyboardController());
    strengthEditorView.keyboardHelper = new AdjustResizeKeyboardScrollViewHelper();
    strengthEditorView.accentColor = Preconditions.checkNotNullFromComponent(applicationComponent.accentColor());
  }

  /**
   * Only an image loader for the selected client row.
   */
  @Override
  public void injectSelectedCoachClientViewHolder(
      SelectedCoachClientAdapter.ViewHolder viewHolder) {
    viewHolder.imageLoader = provideImageLoader();
  }

  /**
   * A new AchievementCardBus per item view, separate from the card presenter's bus.
   */
  @Override
  public void injectAchievementCardItemView(AchievementCardItemView achievementCardItemView) {
    achievementCardItemView.bus = new AchievementCardBus();
  }

  /**
   * Builds the monolith retrofit factory: platform URL, a credentials provider, an
   * ActAsOtherAccountProvider with retriever and a new DevSettingsModel, certificate transparency
   * and app information providers, a request hook and the parent's context(). UserDetails per
   * call: 1 in the credentials provider, 5 in the hook's analytics interactor and 1 on the hook, 7
   * in all.
   */
  public final MonolithRetrofitFactory createMonolithRetrofitFactory() {
    MonolithRetrofitFactory factory = new MonolithRetrofitFactory();
    factory.platformUrl = Preconditions.checkNotNullFromComponent(applicationComponent.platformUrl());
    factory.userCredentialsProvider = getUserCredentialsProvider();
    ActAsOtherAccountProvider actAsOtherAccountProvider = new ActAsOtherAccountProvider();
    actAsOtherAccountProvider.resourceRetriever = Preconditions.checkNotNullFromComponent(applicationComponent.resourceRetriever());
    actAsOtherAccountProvider.devSettingsModel = new DevSettingsModel();
    factory.actAsOtherAccountProvider = actAsOtherAccountProvider;
    factory.certificateTransparencyProvider = new CertificateTransparencyProvider();
    factory.appInformationProvider = new AppInformationProvider();
    // This request hook is separate from the one in the microservices factory of
    // createRetrofitApiClient.
    RunBeforeEachApiRequest runBeforeEachApiRequest = new RunBeforeEachApiRequest();
    runBeforeEachApiRequest.analyticsInteractor = provideFirebaseAnalyticsInteractor();
    runBeforeEachApiRequest.userDetails = getUserDetails();
    factory.runBeforeEachApiRequest = runBeforeEachApiRequest;
    factory.context = Preconditions.checkNotNullFromComponent(applicationComponent.context());
    return factory;
  }

  /**
   * Accent color, then a NutritionHistoryCardPresenter with lifecycle, a retrieve interactor on a
   * NutritionHistoryRequester, a DateFormatter, a FoodAppNavigator and user details; then user
   * details and club features on the card.
   */
  @Override
  public void injectNutritionHistoryCard(NutritionHistoryCard nutritionHistoryCard) {
    nutritionHistoryCard.accentColor = Preconditions.checkNotNullFromComponent(applicationComponent.accentColor());
    NutritionHistoryCardPresenter presenter = new NutritionHistoryCardPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
    NutritionHistoryRetrieveInteractor retrieveInteractor = new NutritionHistoryRetrieveInteractor();
    NutritionHistoryRequester requester = new NutritionHistoryRequester();
    requester.apiClient = provideApiClient();
    requester.apiResponseParser = new NutritionHistoryItemApiResponseParser();
    retrieveInteractor.requester = requester;
    retrieveInteractor.userDetails = getUserDetails();
    presenter.retrieveInteractor = retrieveInteractor;
    presenter.dateFormatter = new DateFormatter();
    presenter.foodAppNavigator = provideFoodAppNavigator();
    presenter.userDetails = getUserDetails();
    nutritionHistoryCard.presenter = presenter;
    nutritionHistoryCard.userDetails = getUserDetails();
    nutritionHistoryCard.clubFeatures = provideClubFeatures();
  }

  /**
   * Image loader and a new ClubFinderBus for the finder list row.
   */
  @Override
  public void injectClubFinderListItemViewHolder(ClubFinderListItemViewHolder clubFinderListItemViewHolder) {
    clubFinderListItemViewHolder.imageLoader = provideImageLoader();
    clubFinderListItemViewHolder.clubFinderBus = new ClubFinderBus();
  }

  /**
   * Only an image loader for the challenge item.
   */
  @Override
  public void injectChallengeItemView(ChallengeItemView challengeItemView) {
    challengeItemView.imageLoader = provideImageLoader();
  }

  /**
   * Image loader and a new WorkoutBus for the workout preview row.
   */
  @Override
  public void injectWorkoutPreviewViewHolder(WorkoutPreviewViewHolder workoutPreviewViewHolder) {
    workoutPreviewViewHolder.imageLoader = provideImageLoader();
    workoutPreviewViewHolder.workoutBus = new WorkoutBus();
  }

  /**
   * Builds the main Navigator: host activity, user details, an ExternalActionHandler, a display
   * density interactor, a NavigatorVideoWorkout on the same activity, club features and an
   * AutologinUrlGenerator. The primary color must be non-null. UserDetails per call: 1 + 5 + 4 + 1
   * + 1 = 12, and many inject methods call this several times, for example three times in
   * injectProgressCard.
   */
  public final Navigator createNavigator() {
    Navigator navigator = new Navigator();
    navigator.activity = ViewModule_ProvidesActivityFactory.providesActivity(viewModule);
    navigator.userDetails = getUserDetails();
    navigator.externalActionHandler = createExternalActionHandler();
    Preconditions.checkNotNullFromComponent(applicationComponent.primaryColor());
    navigator.displayDensityInteractor = getTrainingSettingsDisplayDensityInteractor();
    NavigatorVideoWorkout navigatorVideoWorkout = new NavigatorVideoWorkout();
    navigatorVideoWorkout.activity = ViewModule_ProvidesActivityFactory.providesActivity(viewModule);
    navigator.videoWorkoutNavigator = navigatorVideoWorkout;
    new FirebaseRemoteConfigInteractor();
    navigator.clubFeatures = provideClubFeatures();
    // The URL generator uses the parent's context() and its own user details.
    AutologinUrlGenerator autologinUrlGenerator = new AutologinUrlGenerator();
    autologinUrlGenerator.context = Preconditions.checkNotNullFromComponent(applicationComponent.context());
    autologinUrlGenerator.userDetails = getUserDetails();
    navigator.autologinUrlGenerator = autologinUrlGenerator;
    return navigator;
  }

  /**
   * Accent color, then a ChallengeCardPresenter with lifecycle, a ChallengeCardModel with user
   * details and a challenge requester, a navigator, retriever, user details and club features;
   * then user details and club features on the card.
   */
  @Override
  public void injectChallengeCard(ChallengeCard challengeCard) {
    challengeCard.accentColor = Preconditions.checkNotNullFromComponent(applicationComponent.accentColor());
    ChallengeCardPresenter presenter = new ChallengeCardPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
    ChallengeCardModel model = new ChallengeCardModel();
    model.userDetails = getUserDetails();
    model.challengeRequester = provideChallengeRequester();
    presenter.challengeCardModel = model;
    presenter.navigator = createNavigator();
    presenter.resourceRetriever = Preconditions.checkNotNullFromComponent(applicationComponent.resourceRetriever());
    presenter.userDetails = getUserDetails();
    presenter.clubFeatures = provideClubFeatures();
    challengeCard.presenter = presenter;
    challengeCard.userDetails = getUserDetails();
    challengeCard.clubFeatures = provideClubFeatures();
  }

  @Override
  public void injectHabitWeekWidgetView(HabitWeekWidgetView habitWeekWidgetView) {
    // The navigation module hands out the navigator as is, so only the module itself is checked.
    FitnessLibraryNavigationModule navigationModule = fitnessLibraryNavigationModule;
    Navigator navigator = createNavigator();
    Objects.requireNonNull(navigationModule);
    habitWeekWidgetView.devicesNavigator = navigator;
  }

  /**
   * Wires the calendar widget: accent color, then a presenter with lifecycle, a
   * CalendarWidgetInteractor over video workout, activity and event diary sources, a
   * DateFormatter, navigator and retriever; then user details and AppCompatActivity on the widget.
   */
  @Override
  public void injectCalendarWidget(CalendarWidget calendarWidget) {
    calendarWidget.accentColor = Preconditions.checkNotNullFromComponent(applicationComponent.accentColor());
    CalendarWidgetPresenter presenter = new CalendarWidgetPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
    CalendarWidgetInteractor interactor = new CalendarWidgetInteractor();
    getUserDetails();
    DiaryVideoWorkoutItemInteractor videoWorkoutItemInteractor = new DiaryVideoWorkoutItemInteractor();
    videoWorkoutItemInteractor.userDetails = getUserDetails();
    videoWorkoutItemInteractor.imageLoader = provideImageLoader();
    interactor.diaryVideoWorkoutItemInteractor = videoWorkoutItemInteractor;
    interactor.diaryActivityItemRepository = createDiaryActivityItemRepository();
    interactor.diaryEventItemInteractor = createDiaryEventItemInteractor();
    interactor.clubFeatures = provideClubFeatures();
    presenter.calendarWidgetInteractor = interactor;
    presenter.dateFormatter = new DateFormatter();
    presenter.navigator = createNavigator();
    presenter.resourceRetriever = Preconditions.checkNotNullFromComponent(applicationComponent.resourceRetriever());
    calendarWidget.presenter = presenter;
    calendarWidget.userDetails = getUserDetails();
    calendarWidget.activity = ViewModule_ProvidesAppCompatActivityFactory.providesAppCompatActivity(viewModule);
  }

  /**
   * Accent color, then primary color, each checked by checkNotNullFromComponent.
   */
  @Override
  public void injectBrandAwareRadioButtonView(BrandAwareRadioButtonView brandAwareRadioButtonView) {
    brandAwareRadioButtonView.accentColor = Preconditions.checkNotNullFromComponent(applicationComponent.accentColor());
    brandAwareRadioButtonView.primaryColor = Preconditions.checkNotNullFromComponent(applicationComponent.primaryColor());
  }

  /**
   * Builds a NavigatorActivityUI that stores only the host activity.
   */
  public final NavigatorActivityUI createNavigatorActivityUI() {
    NavigatorActivityUI navigatorActivityUI = new NavigatorActivityUI();
    navigatorActivityUI.activity = ViewModule_ProvidesActivityFactory.providesActivity(viewModule);
    provideClubFeatures();
    createExternalActionHandler();
    return navigatorActivityUI;
  }

  /**
   * Builds a CommunityComposeItemPresenter with user details, navigator and a new
   * HomeCommunityBus, then an image loader and the accent color on the holder.
   */
  @Override
  public void injectCommunityComposeItemViewHolder(CommunityComposeItemDelegateAdapter.CommunityComposeItemViewHolder communityComposeItemViewHolder) {
    CommunityComposeItemPresenter presenter = new CommunityComposeItemPresenter();
    presenter.userDetails = getUserDetails();
    presenter.navigator = createNavigator();
    presenter.bus = new HomeCommunityBus();
    communityComposeItemViewHolder.presenter = presenter;
    communityComposeItemViewHolder.imageLoader = provideImageLoader();
    communityComposeItemViewHolder.accentColor = Preconditions.checkNotNullFromComponent(applicationComponent.accentColor());
  }

  /**
   * Only the AppCompatActivity for the banner holder.
   */
  @Override
  public void injectCustomHomeScreenItemBannerViewHolder(CustomHomeScreenItemBannerDelegateAdapter.ViewHolder viewHolder) {
    viewHolder.activity = ViewModule_ProvidesAppCompatActivityFactory.providesAppCompatActivity(viewModule);
  }

  /**
   * Only an image loader for the coach profile row.
   */
  @Override
  public void injectCoachProfileViewHolder(CoachOverviewAdapter.CoachProfileViewHolder coachProfileViewHolder) {
    coachProfileViewHolder.imageLoader = provideImageLoader();
  }

  /**
   * Builds the habits week overview presenter with lifecycle, club features, a HabitWeekInteractor
   * over a HabitInteractor and a HabitActivityRepository, and a NavigatorHabits on the host
   * activity.
   */
  @Override
  public void injectHabitsWeekOverviewWidget(
      HabitsWeekOverviewWidget habitsWeekOverviewWidget) {
    HabitsWeekOverviewWidgetPresenter presenter = new HabitsWeekOverviewWidgetPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
    presenter.clubFeatures = provideClubFeatures();
    HabitWeekInteractor habitWeekInteractor = new HabitWeekInteractor();
    habitWeekInteractor.habitInteractor = provideHabitInteractor();
    // The habit activity repository maps through a HabitActivityMapper over a new ActivityMapper,
    // so the three unit checks apply here.
    HabitActivityRepository habitActivityRepository = new HabitActivityRepository();
    habitActivityRepository.userDetails = getUserDetails();
    HabitActivityMapper habitActivityMapper = new HabitActivityMapper();
    habitActivityMapper.activityMapper = provideActivityMapper();
    habitActivityRepository.mapper = habitActivityMapper;
    habitWeekInteractor.habitActivityRepository = habitActivityRepository;
    presenter.habitWeekInteractor = habitWeekInteractor;
    NavigatorHabits navigatorHabits = new NavigatorHabits();
    navigatorHabits.activity = ViewModule_ProvidesActivityFactory.providesActivity(viewModule);
    presenter.navigatorHabits = navigatorHabits;
    habitsWeekOverviewWidget.presenter = presenter;
  }

  /**
   * The three ZallaFen device factories are identical in wiring: club features, package manager,
   * user details and resource retriever. A change to one device's dependencies should be checked
   * against the other two.
   */
  public final ZallaFenGo createZallaFenGo() {
    // The devices connections model and the cardio data presenter each call this and each get a
    // new Go object.
    ZallaFenGo zallaFenGo = new ZallaFenGo();
    zallaFenGo.clubFeatures = provideClubFeatures();
    zallaFenGo.packageManager = Preconditions.checkNotNullFromComponent(applicationComponent.packageManager());
    zallaFenGo.userDetails = getUserDetails();
    zallaFenGo.resourceRetriever = Preconditions.checkNotNullFromComponent(applicationComponent.resourceRetriever());
    return zallaFenGo;
  }

  /**
   * Only the primary color for the chip.
   */
  @Override
  public void injectMaterialChip(BrandAwareChip brandAwareChip) {
    brandAwareChip.primaryColor = Preconditions.checkNotNullFromComponent(applicationComponent.primaryColor());
  }

  /**
   * Only the accent color for the loader.
   */
  @Override
  public void injectBrandAwareLoader(BrandAwareLoader brandAwareLoader) {
    brandAwareLoader.accentColor = Preconditions.checkNotNullFromComponent(applicationComponent.accentColor());
  }

  /**
   * Image loader and accent color for the workout image row.
   */
  @Override
  public void injectWorkoutImageViewHolder(
      WorkoutEditorImagesAdapter.WorkoutImageViewHolder workoutImageViewHolder) {
    workoutImageViewHolder.imageLoader = provideImageLoader();
    workoutImageViewHolder.accentColor = Preconditions.checkNotNullFromComponent(applicationComponent.accentColor());
  }

  /**
   * A new StreamItemDetailBus, image loader, user details, club features, accent color and a
   * ReportPresenter for the comment row.
   */
  @Override
  public void injectStreamItemDetailCommentItemViewHolder(
      StreamItemDetailCommentItemDelegateAdapter.StreamItemDetailCommentItemViewHolder viewHolder) {
    viewHolder.bus = new StreamItemDetailBus();
    viewHolder.imageLoader = provideImageLoader();
    viewHolder.userDetails = getUserDetails();
    viewHolder.clubFeatures = provideClubFeatures();
    viewHolder.accentColor = Preconditions.checkNotNullFromComponent(applicationComponent.accentColor());
    new BlockUserInteractor();
    viewHolder.reportPresenter = createReportPresenter();
  }

  /**
   * Builds a new ZallaFenOnyx per call with club features, package manager, user details and
   * retriever. injectDevicesConnectionsView alone calls this four times, so its model, controller,
   * packet factory and presenter hold four different Onyx objects.
   */
  public final ZallaFenOnyx createZallaFenOnyx() {
    ZallaFenOnyx zallaFenOnyx = new ZallaFenOnyx();
    zallaFenOnyx.clubFeatures = provideClubFeatures();
    zallaFenOnyx.packageManager = Preconditions.checkNotNullFromComponent(applicationComponent.packageManager());
    zallaFenOnyx.userDetails = getUserDetails();
    zallaFenOnyx.resourceRetriever = Preconditions.checkNotNullFromComponent(applicationComponent.resourceRetriever());
    return zallaFenOnyx;
  }

  /**
   * Accent color, then a ClubMemberProductCardPresenter with lifecycle, a credit requester, user
   * details, a new MemberPermissionsRepository, a CoachClientRepository and a credit mapper, then
   * user details on the card.
   */
  @Override
  public void injectClubMemberProductCard(ClubMemberProductCard clubMemberProductCard) {
    clubMemberProductCard.accentColor = Preconditions.checkNotNullFromComponent(applicationComponent.accentColor());
    ClubMemberProductCardPresenter presenter = new ClubMemberProductCardPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
    presenter.apiRequester = createClubMemberCreditApiRequester();
    presenter.userDetails = getUserDetails();
    presenter.memberPermissionsRepository = new MemberPermissionsRepository();
    presenter.coachClientRepository = createCoachClientRepository();
    provideClubFeatures();
    presenter.mapper = new ClubMemberCreditMapper();
    clubMemberProductCard.presenter = presenter;
    clubMemberProductCard.userDetails = getUserDetails();
  }

  /**
   * User details, dimension converter and retriever for the result circle.
   */
  @Override
  public void injectHeartRateResultCircle(HeartRateResultCircle heartRateResultCircle) {
    heartRateResultCircle.userDetails = getUserDetails();
    heartRateResultCircle.dimensionConverter = Preconditions.checkNotNullFromComponent(applicationComponent.dimensionConverter());
    heartRateResultCircle.resourceRetriever = Preconditions.checkNotNullFromComponent(applicationComponent.resourceRetriever());
  }

  /**
   * Only the weight unit for the set container.
   */
  @Override
  public void injectStrengthSetContainerView(StrengthSetContainerView strengthSetContainerView) {
    strengthSetContainerView.weightUnit = Preconditions.checkNotNullFromComponent(applicationComponent.weightUnit());
  }

  /**
   * Only an image loader for the tile holder.
   */
  @Override
  public void injectCustomHomeScreenItemTileViewHolder(
      CustomHomeScreenItemTileDelegateAdapter.ViewHolder viewHolder) {
    viewHolder.imageLoader = provideImageLoader();
  }

  /**
   * Builds a new ZallaFenOnyxSe per call with the same four dependencies as the other device
   * builders; the devices connections view ends up with three separate Onyx SE objects.
   */
  public final ZallaFenOnyxSe createZallaFenOnyxSe() {
    ZallaFenOnyxSe zallaFenOnyxSe = new ZallaFenOnyxSe();
    zallaFenOnyxSe.clubFeatures = provideClubFeatures();
    zallaFenOnyxSe.packageManager = Preconditions.checkNotNullFromComponent(applicationComponent.packageManager());
    zallaFenOnyxSe.userDetails = getUserDetails();
    zallaFenOnyxSe.resourceRetriever = Preconditions.checkNotNullFromComponent(applicationComponent.resourceRetriever());
    return zallaFenOnyxSe;
  }

  @Override
  public void injectCommunityGroupsJoinedViewHolder(
      CommunityGroupsItemDelegateAdapter.GroupsJoinedViewHolder groupsJoinedViewHolder) {
  }

  @Override
  public void injectSecondsCounter(SecondsCounter secondsCounter) {
  }

  @Override
  public void injectCoachProductItemView(CoachProductItemView coachProductItemView) {
  }

  @Override
  public void injectWorkoutDetailDayHeaderItemViewHolder(
      WorkoutDetailDayHeaderItemDelegateAdapter.ViewHolder viewHolder) {
  }

  /**
   * Returns a new Builder on each call; builders share no state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the four inputs of the component. Setters reject null at once; build() checks the two
   * required inputs and fills defaults for the two optional modules.
   */
  public static final class Builder {
    /**
     * Required; build() throws if it is still null.
     */
    public ViewModule viewModule;

    /**
     * Optional; build() creates a default FitnessLibraryNavigationModule when it is unset.
     */
    public FitnessLibraryNavigationModule fitnessLibraryNavigationModule;

    /**
     * Optional; build() creates a default FitnessProgressModule when it is unset.
     */
    public FitnessProgressModule fitnessProgressModule;

    /**
     * Required; build() throws if it is still null.
     */
    public ApplicationComponent applicationComponent;

    public Builder() {
    }

    /**
     * Stores the view module after Dagger's checkNotNull, which throws a NullPointerException for
     * null, and returns this builder for chaining.
     */
    public Builder viewModule(ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    /**
     * Same null rule as the other setters; setting this replaces the default that build() would
     * otherwise create.
     */
    public Builder fitnessLibraryNavigationModule(
        FitnessLibraryNavigationModule fitnessLibraryNavigationModule) {
      this.fitnessLibraryNavigationModule = Preconditions.checkNotNull(fitnessLibraryNavigationModule);
      return this;
    }

    /**
     * Same null rule; a module set here is used as given, and build() creates none.
     */
    public Builder fitnessProgressModule(FitnessProgressModule fitnessProgressModule) {
      this.fitnessProgressModule = Preconditions.checkNotNull(fitnessProgressModule);
      return this;
    }

    /**
     * Same null rule; this parent is the source of every color, context and unit the component
     * hands out.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Checks and assembles the component. The view module is checked first, then defaults are
     * filled in, then the application component is checked, so with neither required input set the
     * IllegalStateException names ViewModule.
     */
    public FitnessViewComponent build() {
      Preconditions.checkBuilderRequirement(viewModule, ViewModule.class);
      // The default is written back into the builder field, so a second build() on the same
      // builder reuses this module object instead of making a new one.
      if (fitnessLibraryNavigationModule == null) {
        this.fitnessLibraryNavigationModule = new FitnessLibraryNavigationModule();
      }
      if (fitnessProgressModule == null) {
        this.fitnessProgressModule = new FitnessProgressModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Arguments follow the constructor's order, with the progress module before the navigation
      // module.
      return new DaggerFitnessViewComponent(viewModule, fitnessProgressModule,
          fitnessLibraryNavigationModule, applicationComponent);
    }
  }
}
