/*
 * Assembles dependency graphs for a large set of fitness-app fragments, dialogs and bottom sheets,
 * and writes them straight into their fields to implement FitnessFragmentComponent. A nested
 * Builder collects an AppFragmentModule, an optional FitnessLibraryNavigationModule and an
 * ApplicationComponent. build() rejects an unset module or application component, and the
 * constructor then wraps the module's lifecycle and context factories in cached providers. Each
 * injectX method creates a presenter or helpers, mostly through the public createX factories,
 * which call one another and fetch shared objects such as the context, resource retriever, colors,
 * units and database from the application component, null-checking each one. Apart from the two
 * cached providers, a createX call always builds new objects, so collaborators wired from separate
 * calls never share a UserDetails, Navigator or repository instance made here.
 */
package velrato.android.virtuagym.data.injection.component;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.Lifecycle;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper;
import velrato.android.activity_core.domain.db.activity.ActivityRepository;
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository;
import velrato.android.activity_core.domain.db.activityinstruction.ActivityInstructionRepository;
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionRepository;
import velrato.android.activity_core.domain.db.planinstance.DeletePlanInstanceInteractor;
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDataMapper;
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDurationInteractor;
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceRepository;
import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator;
import velrato.android.activity_core.domain.model.activity.ActivityFactory;
import velrato.android.activity_core.domain.model.activity.ActivityMapper;
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinitionMapper;
import velrato.android.activity_core.domain.model.activitydefinition.ActivityEquipmentMapper;
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator;
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoRepository;
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinitionMapper;
import velrato.android.activity_core.domain.model.planinstance.PlanInstanceMapper;
import velrato.android.coaching.domain.db.client.CoachClientDataMapper;
import velrato.android.coaching.domain.db.client.CoachClientRepository;
import velrato.android.coaching.domain.db.note.MemberNoteDataMapper;
import velrato.android.coaching.domain.db.note.MemberNoteRepository;
import velrato.android.coaching.domain.db.permission.MemberPermissionsRepository;
import velrato.android.coaching.domain.model.client.CoachClientMapper;
import velrato.android.coaching.domain.model.note.MemberNoteMapper;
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
import velrato.android.common.data.contact.ContactRetriever;
import velrato.android.common.data.image.BitmapResizer;
import velrato.android.common.data.network.NetworkDetector;
import velrato.android.common.data.qr.QrCodeGenerator;
import velrato.android.common.data.remoteconfig.FirebaseRemoteConfigInteractor;
import velrato.android.common.data.unit.DistanceUnit;
import velrato.android.common.data.unit.VelocityUnit;
import velrato.android.common.data.unit.WeightUnit;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.api.clubmember.requester.ClubMemberRequester;
import velrato.android.common.domain.api.group.requester.GroupRequester;
import velrato.android.common.domain.api.group.response.GroupApiResponseParser;
import velrato.android.common.domain.api.group.response.GroupDetailApiResponseParser;
import velrato.android.common.domain.api.image.ImageUploadRequester;
import velrato.android.common.domain.api.socialupdate.requester.SocialUpdateRequester;
import velrato.android.common.domain.api.socialupdate.response.SocialUpdateApiResponseParser;
import velrato.android.common.domain.api.socialupdate.response.SocialUpdateDetailApiResponseParser;
import velrato.android.common.domain.api.usercompact.response.UserCompactApiResponseParser;
import velrato.android.common.domain.api.userfollowings.requester.UserFollowingsRequester;
import velrato.android.common.domain.api.userprofile.requester.UserProfileRequester;
import velrato.android.common.domain.api.userprofile.response.UserProfileApiResponseParser;
import velrato.android.common.domain.api.usersearch.requester.UserSearchRequester;
import velrato.android.common.domain.branding.AccentColor;
import velrato.android.common.domain.branding.PrimaryColor;
import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.common.domain.conversion.DimensionConverter;
import velrato.android.common.domain.conversion.DistanceConverter;
import velrato.android.common.domain.conversion.DurationFormatter;
import velrato.android.common.domain.conversion.WeightConverter;
import velrato.android.common.domain.db.bodymetric.BodyMetricDataMapper;
import velrato.android.common.domain.db.bodymetric.BodyMetricRepository;
import velrato.android.common.domain.db.club.ClubRepository;
import velrato.android.common.domain.db.clubgoal.ClubGoalRepository;
import velrato.android.common.domain.db.clubsubscribedcontent.ClubSubscribedContentRepository;
import velrato.android.common.domain.db.user.UserDataMapper;
import velrato.android.common.domain.db.user.UserRepository;
import velrato.android.common.domain.model.bodymetric.BodyMetricFactory;
import velrato.android.common.domain.model.bodymetric.BodyMetricMapper;
import velrato.android.common.domain.model.bodymetric.BodyMetricUnitSystemConverter;
import velrato.android.common.domain.model.bodymetric.BodyMetricWeightInteractor;
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper;
import velrato.android.common.domain.model.club.ClubFeatures;
import velrato.android.common.domain.model.club.ClubMapper;
import velrato.android.common.domain.model.club.feature.ClubFeatureMapper;
import velrato.android.common.domain.model.clubgoal.ClubGoalMapper;
import velrato.android.common.domain.model.clubsubscribedcontent.ClubSubscribedContentMapper;
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor;
import velrato.android.common.domain.model.group.GroupMapper;
import velrato.android.common.domain.model.socialupdate.SocialUpdateMapper;
import velrato.android.common.domain.model.user.UserMapper;
import velrato.android.common.domain.model.usercompact.UserCompactMapper;
import velrato.android.common.domain.model.userprofile.UserProfileMapper;
import velrato.android.common.domain.sync.SyncBus;
import velrato.android.common.domain.sync.worker.SyncWorkerManager;
import velrato.android.common.domain.unitsystem.LengthUnitSystem;
import velrato.android.common.domain.unitsystem.WeightUnitSystem;
import velrato.android.common.domain.url.AutologinUrlGenerator;
import velrato.android.common.domain.url.PlatformUrl;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.common.injection.module.app.AppFragmentModule;
import velrato.android.common.injection.module.app.AppFragmentModule_ProvidesActivityFactory;
import velrato.android.common.injection.module.app.AppFragmentModule_ProvidesContextFactory;
import velrato.android.common.injection.module.app.AppFragmentModule_ProvidesFragmentActivityFactory;
import velrato.android.common.injection.module.app.AppFragmentModule_ProvidesLifecycleFactory;
import velrato.android.common.presentation.image.loader.ImageLoader;
import velrato.android.common.presentation.image.uploader.ImageUploaderInteractor;
import velrato.android.common.presentation.keyboard.SoftKeyboardController;
import velrato.android.common.presentation.navigation.ExternalActionHandler;
import velrato.android.common.presentation.permission.PermissionChecker;
import velrato.android.common.presentation.permission.PermissionRequester;
import velrato.android.common.presentation.progress.detail.model.BodyMetricDefinitionRepository;
import velrato.android.common.presentation.progress.detail.model.BodyMetricValueUnitFormatter;
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrameFactory;
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrameSelector;
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrameSelector_MembersInjector;
import velrato.android.common.presentation.progress.overview.ProgressOverviewBus;
import velrato.android.common.presentation.progress.overview.metrics.presenter.ProgressMetricsPresenter;
import velrato.android.common.presentation.progress.overview.metrics.view.ProgressMetricsFragment;
import velrato.android.common.presentation.resource.ResourceRetriever;
import velrato.android.common.presentation.screen.devsettings.model.DevSettingsModel;
import velrato.android.common.presentation.screen.equipmentfilter.view.FilterEquipmentBottomSheetFragment;
import velrato.android.common.presentation.widget.confirmation.model.ConfirmationTextFactory;
import velrato.android.common.presentation.widget.dialog.DialogFactory;
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController;
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionAdapter;
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionFragment;
import velrato.android.features.habits.domain.HabitCompletedDialogInteractor;
import velrato.android.features.habits.domain.HabitFactory;
import velrato.android.features.habits.domain.HabitInteractor;
import velrato.android.features.habits.domain.HabitWeekInteractor;
import velrato.android.features.habits.domain.db.habit.HabitDataMapper;
import velrato.android.features.habits.domain.db.habit.HabitRepository;
import velrato.android.features.habits.domain.model.habitactivity.HabitActivityMapper;
import velrato.android.features.habits.domain.model.habitactivity.HabitActivityRepository;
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
import velrato.android.features.zallafen.presentation.deviceconnection.DeviceConnectionBottomSheetFragment;
import velrato.android.features.vod.domain.model.VideoWorkoutClubItemMapper;
import velrato.android.features.vod.domain.model.VideoWorkoutVodItemMapper;
import velrato.android.features.vod.domain.navigation.NavigatorVideoWorkout;
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutRetrieveInteractor;
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutVodFilterInteractor;
import velrato.android.ui.activity.domain.activityplayer.ActivityPlayerBus;
import velrato.android.ui.activity.domain.model.activity.ActivityEditableDataSaveInteractor;
import velrato.android.ui.activity.domain.model.activity.ActivityMultipleSaveInteractor;
import velrato.android.ui.activity.domain.model.activity.CopyActivitiesInteractor;
import velrato.android.ui.activity.domain.model.activity.MoveActivitiesInteractor;
import velrato.android.ui.activity.presentation.screen.activity.browser.ActivityBrowserResultSimpleHelper;
import velrato.android.ui.activity.presentation.screen.activity.browser.filter.muscle.presenter.FilterMuscleGroupPresenter;
import velrato.android.ui.activity.presentation.screen.activity.browser.filter.muscle.view.FilterMuscleGroupBottomSheetFragment;
import velrato.android.ui.activity.presentation.screen.activity.browser.model.ActivityBrowserItemMapper;
import velrato.android.ui.activity.presentation.screen.activity.browser.model.ActivityBrowserItemRepository;
import velrato.android.ui.activity.presentation.screen.activity.detail.model.ActivityDetailInteractor;
import velrato.android.ui.activity.presentation.screen.activity.detail.view.ActivityDetailEquipmentAdapter;
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.ActivityAudioPlayer;
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.AudioPreferences;
import velrato.android.ui.activity.presentation.screen.musclegroups.ActivityMuscleGroupsFragment;
import velrato.android.ui.activity.presentation.screen.settings.training.model.TrainingSettingsDisplayDensityInteractor;
import velrato.android.ui.activity.presentation.screen.workout.detail.view.header.WorkoutDetailHeaderDetailFragment;
import velrato.android.ui.activity.presentation.widget.activity.history.ActivityHistoryInteractor;
import velrato.android.ui.activity.presentation.widget.dialog.activity.WorkoutCompleted;
import velrato.android.ui.activity.presentation.widget.dialog.activity.WorkoutPauseDialog;
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetFragment;
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.ActivityCalendarPageBus;
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.model.ActivityCalendarDayItemRepository;
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.presenter.ActivityCalendarPagePresenter;
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.view.ActivityCalendarPageFragment;
import velrato.android.virtuagym.data.barcode.BarcodeImageGenerator;
import velrato.android.virtuagym.data.injection.module.FitnessLibraryNavigationModule;
import velrato.android.virtuagym.domain.api.challenge.ChallengeRequester;
import velrato.android.virtuagym.domain.api.challenge.response.ChallengeApiResponseParser;
import velrato.android.virtuagym.domain.api.challenge.response.ChallengesApiResponseParser;
import velrato.android.virtuagym.domain.api.schedule.requester.ScheduleRequester;
import velrato.android.virtuagym.domain.api.schedule.response.ScheduleApiResponseParser;
import velrato.android.virtuagym.domain.api.schedule.response.ScheduleEventApiResponseParser;
import velrato.android.virtuagym.domain.api.schedule.response.ScheduleEventDetailApiResponseParser;
import velrato.android.virtuagym.domain.googlefit.GoogleFitActivityInteractor;
import velrato.android.virtuagym.domain.googlefit.GoogleFitBodyInteractor;
import velrato.android.virtuagym.domain.googlefit.GoogleFitClient;
import velrato.android.virtuagym.domain.googlefit.GoogleFitInteractor;
import velrato.android.virtuagym.domain.model.challenge.ChallengeMapper;
import velrato.android.virtuagym.domain.model.connection.googlefit.GoogleFit;
import velrato.android.virtuagym.domain.model.connection.googlefit.GoogleFitActivityMapper;
import velrato.android.virtuagym.domain.model.schedule.ScheduleEventMapper;
import velrato.android.virtuagym.domain.prefs.TabTipPrefsInteractor;
import velrato.android.virtuagym.domain.reporting.BlockUserInteractor;
import velrato.android.virtuagym.presentation.navigation.DeeplinkBus;
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler;
import velrato.android.virtuagym.presentation.navigation.FoodAppNavigator;
import velrato.android.virtuagym.presentation.navigation.Navigator;
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityRestSelectionBottomSheetFragment;
import velrato.android.virtuagym.presentation.screen.activity.player.presenter.ActivityPlayerPagePresenter;
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerPageFragment;
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.information.ChallengeInformationFragment;
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.model.ChallengeLeaderboardInteractor;
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.presenter.ChallengeLeaderboardPresenter;
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view.ChallengeLeaderboardFragment;
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.updates.model.ChallengeUpdatesRetrieveInteractor;
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.updates.presenter.ChallengeUpdatesPresenter;
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.updates.view.ChallengeUpdatesFragment;
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show._page.presenter.CheckInBarcodePresenter;
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show._page.view.CheckInBarcodeFragment;
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderBus;
import velrato.android.virtuagym.presentation.screen.club.finder.view.backstackhandler.FragmentBackStackHandlerBus;
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.ClubFinderList;
import velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog.ClubFinderSearchDialog;
import velrato.android.virtuagym.presentation.screen.coach.client.account.model.CoachClientUnsubscribeInteractor;
import velrato.android.virtuagym.presentation.screen.coach.client.account.presenter.CoachClientAccountPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.account.view.CoachClientAccountFragment;
import velrato.android.virtuagym.presentation.screen.coach.client.activate.WebViewAuthFragment;
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.basicinfo.AddClientBasicInfoPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.AddClientAdvancedInfoFragment;
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.basicinfo.ClientBasicInfoFragment;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.CoachClientCoachingFragment;
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model.NoteOverviewInteractor;
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model.NoteOverviewNoteItemMapper;
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.presenter.NoteOverviewPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view.NoteOverviewFragment;
import velrato.android.virtuagym.presentation.screen.coach.client.performance.presenter.CoachClientPerformancePresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.performance.view.CoachClientPerformanceFragment;
import velrato.android.virtuagym.presentation.screen.coach.client.plan.presenter.CoachClientPlanPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.plan.view.CoachClientPlanFragment;
import velrato.android.virtuagym.presentation.screen.coach.home.account.presenter.CoachHomeAccountPresenter;
import velrato.android.virtuagym.presentation.screen.coach.home.account.view.CoachHomeAccountFragment;
import velrato.android.virtuagym.presentation.screen.coach.home.clients.model.CoachClientListModel;
import velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter.CoachHomeClientListPresenter;
import velrato.android.virtuagym.presentation.screen.coach.home.clients.view.CoachHomeClientListFragment;
import velrato.android.virtuagym.presentation.screen.coach.home.library.presenter.CoachHomeLibraryPresenter;
import velrato.android.virtuagym.presentation.screen.coach.home.library.view.CoachHomeLibraryFragment;
import velrato.android.virtuagym.presentation.screen.coach.membership.model.CoachMembershipInteractor;
import velrato.android.virtuagym.presentation.screen.coach.membership.presenter.CoachMembershipConfirmationPresenter;
import velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipConfirmationFragment;
import velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipConfirmationFragment_MembersInjector;
import velrato.android.virtuagym.presentation.screen.coach.register.main.model.RegisterNewCoachBus;
import velrato.android.virtuagym.presentation.screen.coach.register.survey.presenter.RegisterCoachSurveyPresenter;
import velrato.android.virtuagym.presentation.screen.coach.register.survey.view.RegisterCoachSurveyFragment;
import velrato.android.virtuagym.presentation.screen.coach.welcome.registercoach.basicInfo.presenter.RegisterCoachBasicInfoPresenter;
import velrato.android.virtuagym.presentation.screen.coach.welcome.registercoach.basicInfo.view.RegisterCoachBasicInfoFragment;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryActivityItemRepository;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryDayInfoMapper;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItemInteractor;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItemMapper;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryItemClickInteractor;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryVideoWorkoutItemInteractor;
import velrato.android.virtuagym.presentation.screen.heartrate.measure.HeartRateMeasureBus;
import velrato.android.virtuagym.presentation.screen.heartrate.measure.view.pager.graph.presenter.HeartRateGraphPagePresenter;
import velrato.android.virtuagym.presentation.screen.heartrate.measure.view.pager.graph.view.HeartRateGraphPageFragment;
import velrato.android.virtuagym.presentation.screen.heartrate.measure.view.pager.pulse.presenter.HeartRatePulsePagePresenter;
import velrato.android.virtuagym.presentation.screen.heartrate.measure.view.pager.pulse.view.HeartRatePulsePageFragment;
import velrato.android.virtuagym.presentation.screen.home.community.HomeCommunityBus;
import velrato.android.virtuagym.presentation.screen.home.community.model.HomeCommunityRetrieveInteractor;
import velrato.android.virtuagym.presentation.screen.home.community.presenter.HomeCommunityPresenter;
import velrato.android.virtuagym.presentation.screen.home.community.view.HomeCommunityFragment;
import velrato.android.virtuagym.presentation.screen.home.community.view.groups.model.GroupCardItemMapper;
import velrato.android.virtuagym.presentation.screen.home.community.view.groups.model.GroupCardItemRepository;
import velrato.android.virtuagym.presentation.screen.home.custom.model.ClubBannerItemMapper;
import velrato.android.virtuagym.presentation.screen.home.custom.model.ClubBannerWidgetItemRepository;
import velrato.android.virtuagym.presentation.screen.home.custom.model.ClubBannerWidgetRetrieveInteractor;
import velrato.android.virtuagym.presentation.screen.home.custom.model.CustomHomeScreenClubInteractor;
import velrato.android.virtuagym.presentation.screen.home.custom.model.CustomHomeScreenDefaultInteractor;
import velrato.android.virtuagym.presentation.screen.home.custom.model.CustomHomeScreenItemMapper;
import velrato.android.virtuagym.presentation.screen.home.custom.model.CustomHomeScreenTileRepository;
import velrato.android.virtuagym.presentation.screen.home.custom.presenter.ClubBannerItemPresenter;
import velrato.android.virtuagym.presentation.screen.home.custom.presenter.CustomHomeScreenPresenter;
import velrato.android.virtuagym.presentation.screen.home.custom.view.ClubBannerItemFragment;
import velrato.android.virtuagym.presentation.screen.home.custom.view.CustomHomeScreenFragment;
import velrato.android.virtuagym.presentation.screen.home.explore.presenter.HomeExplorePresenter;
import velrato.android.virtuagym.presentation.screen.home.explore.view.HomeExploreFragment;
import velrato.android.virtuagym.presentation.screen.home.me.presenter.HomeMePresenter;
import velrato.android.virtuagym.presentation.screen.home.me.view.HomeMeFragment;
import velrato.android.virtuagym.presentation.screen.home.me.view.profile.ProfilePickerBus;
import velrato.android.virtuagym.presentation.screen.home.myplan.presenter.HomeMyPlanPresenter;
import velrato.android.virtuagym.presentation.screen.home.myplan.view.HomeMyPlanFragment;
import velrato.android.virtuagym.presentation.screen.onboarding.birthday.view.BirthdayIntakeFragment;
import velrato.android.virtuagym.presentation.screen.onboarding.coach.presenter.MyCoachBreadCrumbPresenter;
import velrato.android.virtuagym.presentation.screen.onboarding.coach.view.MyCoachBreadCrumbFragment;
import velrato.android.virtuagym.presentation.screen.onboarding.gender.view.GenderIntakeFragment;
import velrato.android.virtuagym.presentation.screen.onboarding.goal.GoalIntakeFragment;
import velrato.android.virtuagym.presentation.screen.onboarding.goal.presenter.GoalIntakePresenter;
import velrato.android.virtuagym.presentation.screen.onboarding.googlefit.presenter.GoogleFitIntakePresenter;
import velrato.android.virtuagym.presentation.screen.onboarding.googlefit.view.GoogleFitIntakeFragment;
import velrato.android.virtuagym.presentation.screen.onboarding.height.view.HeightIntakeFragment;
import velrato.android.virtuagym.presentation.screen.onboarding.level.view.LevelIntakeFragment;
import velrato.android.virtuagym.presentation.screen.onboarding.name.NameIntakeFragment;
import velrato.android.virtuagym.presentation.screen.onboarding.weight.view.WeightIntakeFragment;
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileImageInteractor;
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.model.BodyCompositionListItemFactory;
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.model.BodyCompositionListItemMapper;
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.presenter.BodyCompositionPresenter;
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.presenter.PieChartItemMapper;
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.BodyCompositionFragment;
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleRetrieveInteractor;
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.daymode.presenter.ScheduleDayPresenter;
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.daymode.view.ScheduleDayFragment;
import velrato.android.virtuagym.presentation.screen.schedule.webview.ClubWebSchedule;
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchInteractor;
import velrato.android.virtuagym.presentation.screen.socialsearch.SocialSearchBus;
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.presenter.SearchGroupsPresenter;
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.view.SearchGroupsFragment;
import velrato.android.virtuagym.presentation.screen.socialsearch._page.user.presenter.SearchUsersPresenter;
import velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view.SearchUsersFragment;
import velrato.android.virtuagym.presentation.screen.userlist.UserListBus;
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItemMapper;
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutPreviewListItemMapper;
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutPreviewRetrieveInteractor;
import velrato.android.virtuagym.presentation.widget.calendar.view.daypager.model.CalendarDayPageInteractor;
import velrato.android.virtuagym.presentation.widget.calendar.view.daypager.presenter.CalendarDayPagePagePresenter;
import velrato.android.virtuagym.presentation.widget.calendar.view.daypager.view.CalendarDayPageFragment;
import velrato.android.virtuagym.presentation.widget.calendar.view.filter.CalendarActionsBottomSheetFragment;
import velrato.android.virtuagym.presentation.widget.calendar.view.filter.CalendarActionsOptionAdapter;
import velrato.android.virtuagym.presentation.widget.card.bodycomposition.model.BodyCompositionInteractor;
import velrato.android.virtuagym.presentation.widget.card.explore.event.model.EventExploreItemInteractor;
import velrato.android.virtuagym.presentation.widget.confirmationbottomsheet.BottomSheetConfirmationFragment;
import velrato.android.virtuagym.presentation.widget.dialog.fragmentdialog.CustomDialogFragment;
import velrato.android.virtuagym.presentation.widget.dialog.upgradeplan.UpgradeMembershipDialog;
import velrato.android.virtuagym.presentation.widget.imagepicker.ImagePickerController;
import velrato.android.virtuagym.presentation.widget.splashscreen.presenter.AccessFragmentPresenter;
import velrato.android.virtuagym.presentation.widget.splashscreen.view.AccessFragment;
import velrato.android.virtuagym.presentation.widget.weekpager.WeekPagerFragment;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Every object is built with a no-argument constructor and then has its fields assigned, except
 * FirebaseAnalyticsInteractor and ImageLoader, which take a Context in their constructors. An
 * object is therefore only complete once the code below has finished assigning to it. Every field
 * written here must be visible to this class.
 */
@DaggerGenerated
public final class DaggerFitnessFragmentComponent implements FitnessFragmentComponent {
    public final ApplicationComponent applicationComponent;
    /**
     * Used on each call through the static providesActivity and providesFragmentActivity methods,
     * which are not wrapped in providers, so activity lookups repeat every time. Lifecycle and
     * context instead go through the cached providers built in the constructor.
     */
    public final AppFragmentModule appFragmentModule;
    /**
     * Non-null once build() has run, because build() substitutes a new module when the caller set
     * none. Only the activity player injection reads it, and only for a null check.
     */
    public final FitnessLibraryNavigationModule fitnessLibraryNavigationModule;
    /**
     * Cached per component instance, so every presenter injected through one component receives
     * the same Lifecycle object: the one the module produced on the first get().
     */
    public Provider<Lifecycle> lifecycleProvider;
    /**
     * Context from the fragment module, cached like the lifecycle. Only the time frame selector
     * and the body-composition mappers read it; the other factories take context() or
     * applicationContext() from the application component.
     */
    public Provider<Context> contextProvider;

    /**
     * Keeps the three collaborators and wraps the module's lifecycle and context factories; the
     * last parameter is never read, and the Builder passes null for it. Because DoubleCheck defers
     * to the module until the first get(), constructing the component does not yet ask the module
     * for a lifecycle or context.
     */
    public DaggerFitnessFragmentComponent(AppFragmentModule appFragmentModule, FitnessLibraryNavigationModule fitnessLibraryNavigationModule, ApplicationComponent applicationComponent, DaggerFitnessFragmentComponent$1 daggerFitnessFragmentComponent$1) {
        this.applicationComponent = applicationComponent;
        this.appFragmentModule = appFragmentModule;
        this.fitnessLibraryNavigationModule = fitnessLibraryNavigationModule;
        // Providers are wrapped in DoubleCheck so each one hands out a single cached instance.
        Provider lifecycleFactory = new AppFragmentModule_ProvidesLifecycleFactory(appFragmentModule);
        lifecycleProvider = DoubleCheck.provider(lifecycleFactory);
        Provider contextFactory = new AppFragmentModule_ProvidesContextFactory(appFragmentModule);
        contextProvider = DoubleCheck.provider(contextFactory);
    }

    /**
     * Builds the banner retrieval interactor around an item repository that maps through
     * ClubBannerItemMapper. The repository and the interactor each get their own UserDetails from
     * separate createUserDetails calls. The custom home screen injection calls this twice, so its
     * default and club interactors hold distinct banner interactors.
     */
    public final ClubBannerWidgetRetrieveInteractor createClubBannerWidgetRetrieveInteractor() {
        ClubBannerWidgetRetrieveInteractor clubBannerWidgetRetrieveInteractor = new ClubBannerWidgetRetrieveInteractor();
        ClubBannerWidgetItemRepository clubBannerWidgetItemRepository = new ClubBannerWidgetItemRepository();
        clubBannerWidgetItemRepository.mapper = new ClubBannerItemMapper();
        clubBannerWidgetItemRepository.userDetails = this.createUserDetails();
        clubBannerWidgetRetrieveInteractor.repository = clubBannerWidgetItemRepository;
        // The interactor's field is spelled userdetails, all lower case, unlike the repository's
        // userDetails field above.
        clubBannerWidgetRetrieveInteractor.userdetails = this.createUserDetails();
        return clubBannerWidgetRetrieveInteractor;
    }

    /**
     * Returns a repository that wraps a new BodyMetricDefinitionMapper and nothing else; it takes
     * no context or user data. The body metric factory, converter and mappers each call it and get
     * a private copy.
     */
    public final BodyMetricDefinitionRepository createBodyMetricDefinitionRepository() {
        BodyMetricDefinitionRepository bodyMetricDefinitionRepository = new BodyMetricDefinitionRepository();
        bodyMetricDefinitionRepository.mapper = new BodyMetricDefinitionMapper();
        return bodyMetricDefinitionRepository;
    }

    /**
     * Wires the pulse page presenter with the cached lifecycle, a HeartRateMeasureBus created on
     * the spot, a new UserDetails and the resource retriever. The bus object is distinct from the
     * one the graph page injection creates, so any link between the two pages depends on
     * HeartRateMeasureBus itself.
     */
    @Override
    public void injectHeartRatePulsePageFragment(HeartRatePulsePageFragment heartRatePulsePageFragment) {
        HeartRatePulsePagePresenter heartRatePulsePagePresenter = new HeartRatePulsePagePresenter();
        heartRatePulsePagePresenter.lifecycle = lifecycleProvider.get();
        heartRatePulsePagePresenter.bus = new HeartRateMeasureBus();
        heartRatePulsePagePresenter.userDetails = this.createUserDetails();
        ResourceRetriever resourceRetriever = this.applicationComponent.resourceRetriever();
        // If the application component returns null, this throws before the presenter reaches the
        // fragment, so a failed injection leaves the fragment's presenter field untouched.
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        heartRatePulsePagePresenter.resourceRetriever = resourceRetriever;
        // Assigned last, after the presenter is complete, so the fragment never holds a partly
        // wired presenter from this method.
        heartRatePulsePageFragment.presenter = heartRatePulsePagePresenter;
    }

    /**
     * Combines the application component's applicationContext(), not context(), with a new
     * UserDetails. Many factories call this, so a presenter and the interactors under it each hold
     * a separate ClubFeatures.
     */
    public final ClubFeatures createClubFeatures() {
        ClubFeatures clubFeatures = new ClubFeatures();
        Context context = this.applicationComponent.applicationContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        clubFeatures.context = context;
        clubFeatures.userDetails = this.createUserDetails();
        return clubFeatures;
    }

    /**
     * Assembles the my-plan presenter from habit, analytics, sync, diary-event, navigation and
     * confirmation collaborators, then gives the fragment the presenter and a ClubFeatures of its
     * own. The lifecycle comes from the cached provider, so it is the same object every other
     * presenter of this component receives.
     */
    @Override
    public void injectHomeMyPlanFragment(HomeMyPlanFragment homeMyPlanFragment) {
        HomeMyPlanPresenter homeMyPlanPresenter = new HomeMyPlanPresenter();
        homeMyPlanPresenter.lifecycle = lifecycleProvider.get();
        homeMyPlanPresenter.clubFeatures = this.createClubFeatures();
        // The habit completed dialog interactor pairs a HabitDataMapper with the module's activity
        // and an analytics interactor. It is the only collaborator in this method that uses the
        // FragmentActivity form rather than providesActivity.
        HabitCompletedDialogInteractor habitCompletedDialogInteractor = new HabitCompletedDialogInteractor();
        habitCompletedDialogInteractor.habitDataMapper = new HabitDataMapper();
        habitCompletedDialogInteractor.activity = AppFragmentModule_ProvidesFragmentActivityFactory.providesFragmentActivity(this.appFragmentModule);
        habitCompletedDialogInteractor.analyticsInteractor = this.createFirebaseAnalyticsInteractor();
        homeMyPlanPresenter.habitCompletedDialogInteractor = habitCompletedDialogInteractor;
        // The week interactor reads habits through its own HabitInteractor, and activities through
        // a HabitActivityRepository whose mapper delegates to an ActivityMapper configured with
        // the application's velocity, distance and weight units.
        HabitWeekInteractor habitWeekInteractor = new HabitWeekInteractor();
        habitWeekInteractor.habitInteractor = this.createHabitInteractor();
        HabitActivityRepository habitActivityRepository = new HabitActivityRepository();
        habitActivityRepository.userDetails = this.createUserDetails();
        HabitActivityMapper habitActivityMapper = new HabitActivityMapper();
        habitActivityMapper.activityMapper = this.createActivityMapper();
        habitActivityRepository.mapper = habitActivityMapper;
        habitWeekInteractor.habitActivityRepository = habitActivityRepository;
        homeMyPlanPresenter.habitWeekInteractor = habitWeekInteractor;
        // A second createHabitInteractor call, so the presenter and its week interactor hold
        // different HabitInteractor, HabitRepository and HabitFactory instances.
        homeMyPlanPresenter.habitInteractor = this.createHabitInteractor();
        homeMyPlanPresenter.analyticsInteractor = this.createFirebaseAnalyticsInteractor();
        new FirebaseRemoteConfigInteractor();
        homeMyPlanPresenter.syncWorkerManager = this.createSyncWorkerManager();
        homeMyPlanPresenter.diaryEventItemInteractor = this.createDiaryEventItemInteractor();
        homeMyPlanPresenter.navigator = this.createNavigator();
        homeMyPlanPresenter.userDetails = this.createUserDetails();
        homeMyPlanPresenter.confirmationTextFactory = this.createConfirmationTextFactory();
        // A SyncBus created here; each other presenter in this class that takes a SyncBus gets a
        // separate instance.
        homeMyPlanPresenter.syncBus = new SyncBus();
        homeMyPlanFragment.presenter = homeMyPlanPresenter;
        // Throws NullPointerException if the application component has no primary color. This
        // check runs after the presenter is already attached to the fragment, so a failure leaves
        // only the fragment's ClubFeatures unset.
        Objects.requireNonNull(this.applicationComponent.primaryColor(), "Cannot return null from a non-@Nullable component method");
        // The fragment's ClubFeatures is a separate object from the presenter's and is built from
        // a fresh UserDetails.
        homeMyPlanFragment.clubFeatures = this.createClubFeatures();
    }

    /**
     * Wraps a new CoachClientMapper. The repository factory builds its own CoachClientMapper too,
     * so a repository and a data mapper never share a mapper instance.
     */
    public final CoachClientDataMapper createCoachClientDataMapper() {
        CoachClientDataMapper coachClientDataMapper2 = new CoachClientDataMapper();
        coachClientDataMapper2.mapper = new CoachClientMapper();
        return coachClientDataMapper2;
    }

    /**
     * Builds the pause dialog's audio player and image loader. The player is assembled from
     * AudioPreferences, the AssetManager, the resource retriever, the module's activity and a
     * DurationFormatter before the dialog receives it.
     */
    @Override
    public void injectWorkoutPauseDialog(WorkoutPauseDialog workoutPauseDialog) {
        ActivityAudioPlayer activityAudioPlayer = new ActivityAudioPlayer();
        AudioPreferences audioPreferences = new AudioPreferences();
        ResourceRetriever resourceRetriever = this.applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        // AudioPreferences gets its own resource retriever lookup. The player fetches the
        // retriever again below, and whether both lookups return one object depends on the
        // application component.
        audioPreferences.resourceRetriever = resourceRetriever;
        activityAudioPlayer.audioPreferences = audioPreferences;
        AssetManager assetManager = this.applicationComponent.assetManager();
        Objects.requireNonNull(assetManager, "Cannot return null from a non-@Nullable component method");
        activityAudioPlayer.assetManager = assetManager;
        ResourceRetriever resourceRetriever2 = this.applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever2, "Cannot return null from a non-@Nullable component method");
        activityAudioPlayer.resourceRetriever = resourceRetriever2;
        // The activity is looked up from the module on every call rather than through a cached
        // provider.
        activityAudioPlayer.activity = AppFragmentModule_ProvidesActivityFactory.providesActivity(this.appFragmentModule);
        activityAudioPlayer.durationFormatter = this.createDurationFormatter();
        workoutPauseDialog.audioPlayer = activityAudioPlayer;
        // The dialog's image loader is built with the applicationContext() and the platform URL.
        workoutPauseDialog.imageLoader = this.createImageLoader();
    }

    /**
     * Combines a coach client repository, a data mapper and a UserDetails. The client list and
     * library injections each call this, so their presenters work through separate models.
     */
    public final CoachClientListModel createCoachClientListModel() {
        CoachClientListModel coachClientListModel = new CoachClientListModel();
        coachClientListModel.repository = this.createCoachClientRepository();
        coachClientListModel.dataMapper = this.createCoachClientDataMapper();
        coachClientListModel.userDetails = this.createUserDetails();
        return coachClientListModel;
    }

    /**
     * Returns a repository with a new CoachClientMapper. The unsubscribe interactor, the list
     * model and the member note repository each get their own copy.
     */
    public final CoachClientRepository createCoachClientRepository() {
        CoachClientRepository coachClientRepository2 = new CoachClientRepository();
        coachClientRepository2.mapper = new CoachClientMapper();
        return coachClientRepository2;
    }

    /**
     * Combines local client storage with a ClubMemberRequester over a new ApiClient and a data
     * mapper. Both the client list presenter and the client account presenter obtain one, each
     * built fresh.
     */
    public final CoachClientUnsubscribeInteractor createCoachClientUnsubscribeInteractor() {
        CoachClientUnsubscribeInteractor coachClientUnsubscribeInteractor = new CoachClientUnsubscribeInteractor();
        coachClientUnsubscribeInteractor.coachClientRepository = this.createCoachClientRepository();
        ClubMemberRequester clubMemberRequester = new ClubMemberRequester();
        clubMemberRequester.apiClient = this.createApiClient();
        coachClientUnsubscribeInteractor.clubMemberRequester = clubMemberRequester;
        coachClientUnsubscribeInteractor.coachClientDataMapper = this.createCoachClientDataMapper();
        return coachClientUnsubscribeInteractor;
    }

    /**
     * Gives the weight intake fragment a WeightConverter, a UserDetails, the keyboard controller,
     * a body metric weight interactor and an analytics interactor.
     */
    @Override
    public void injectWeightIntakeFragment(WeightIntakeFragment weightIntakeFragment) {
        weightIntakeFragment.weightConverter = new WeightConverter();
        weightIntakeFragment.userDetails = this.createUserDetails();
        // A null keyboard controller throws after the converter and UserDetails are already on the
        // fragment.
        SoftKeyboardController softKeyboardController = this.applicationComponent.softKeyboardController();
        Objects.requireNonNull(softKeyboardController, "Cannot return null from a non-@Nullable component method");
        weightIntakeFragment.softKeyboardController = softKeyboardController;
        this.createBodyMetricDataMapper();
        this.createBodyMetricFactory();
        this.createBodyMetricDefinitionRepository();
        // The weight interactor brings its own BodyMetricFactory, BodyMetricDataMapper and
        // analytics interactor, so the fragment's analytics interactor, assigned next, is a
        // different object from the one inside it.
        weightIntakeFragment.bodyMetricWeightInteractor = this.createBodyMetricWeightInteractor();
        weightIntakeFragment.analyticsInteractor = this.createFirebaseAnalyticsInteractor();
    }

    /**
     * Needs only the resource retriever; a null retriever throws before a factory is returned.
     */
    public final ConfirmationTextFactory createConfirmationTextFactory() {
        ConfirmationTextFactory confirmationTextFactory2 = new ConfirmationTextFactory();
        ResourceRetriever resourceRetriever = this.applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        confirmationTextFactory2.resourceRetriever = resourceRetriever;
        return confirmationTextFactory2;
    }

    /**
     * Builds a deeplink handler from a navigator, a FoodAppNavigator, an ExternalActionHandler,
     * the application context(), a new DeeplinkBus, ClubFeatures, a UserDetails and a
     * ClubRepository. The club banner presenter and the custom home screen presenter both call
     * this. Each gets a complete, independent handler graph, including two Navigators per handler.
     */
    public final DeeplinkHandler createDeeplinkHandler() {
        DeeplinkHandler deeplinkHandler = new DeeplinkHandler();
        deeplinkHandler.navigator = this.createNavigator();
        // The food app navigator has its own ExternalActionHandler, Navigator, module activity,
        // BecomeProController and UserDetails, all separate from the handler's.
        FoodAppNavigator foodAppNavigator = new FoodAppNavigator();
        foodAppNavigator.externalActionHandler = this.createExternalActionHandler();
        ResourceRetriever resourceRetriever = this.applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        foodAppNavigator.resourceRetriever = resourceRetriever;
        this.createDialogFactory();
        foodAppNavigator.navigator = this.createNavigator();
        foodAppNavigator.activity = AppFragmentModule_ProvidesActivityFactory.providesActivity(this.appFragmentModule);
        // The BecomeProController receives the resource retriever, a new DialogFactory and a
        // UserDetails before it is attached to the food app navigator.
        BecomeProController becomeProController = new BecomeProController();
        AppFragmentModule_ProvidesActivityFactory.providesActivity(this.appFragmentModule);
        ResourceRetriever resourceRetriever2 = this.applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever2, "Cannot return null from a non-@Nullable component method");
        becomeProController.resourceRetriever = resourceRetriever2;
        becomeProController.dialogFactory = this.createDialogFactory();
        becomeProController.userDetails = this.createUserDetails();
        foodAppNavigator.becomeProController = becomeProController;
        foodAppNavigator.userDetails = this.createUserDetails();
        deeplinkHandler.foodAppNavigator = foodAppNavigator;
        deeplinkHandler.externalActionHandler = this.createExternalActionHandler();
        Context context = this.applicationComponent.context();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        deeplinkHandler.context = context;
        // A DeeplinkBus is created per handler, so two handlers built by this factory get separate
        // buses.
        deeplinkHandler.deeplinkBus = new DeeplinkBus();
        deeplinkHandler.clubFeatures = this.createClubFeatures();
        deeplinkHandler.userDetails = this.createUserDetails();
        // The club repository's ClubMapper carries a ClubFeatureMapper and a
        // ClubSubscribedContentMapper, both built here with no further dependencies.
        ClubRepository clubRepository = new ClubRepository();
        ClubMapper clubMapper = new ClubMapper();
        clubMapper.clubFeatureMapper = new ClubFeatureMapper();
        ClubSubscribedContentMapper clubSubscribedContentMapper = new ClubSubscribedContentMapper();
        this.createUserDetails();
        clubMapper.clubSubscribedContentMapper = clubSubscribedContentMapper;
        clubRepository.clubMapper = clubMapper;
        deeplinkHandler.clubRepository = clubRepository;
        return deeplinkHandler;
    }

    /**
     * Gives the header fragment a QR code generator and the application's dimension converter. A
     * null converter throws after the generator has already been set.
     */
    @Override
    public void injectWorkoutDetailHeaderDetailFragment(WorkoutDetailHeaderDetailFragment workoutDetailHeaderDetailFragment) {
        workoutDetailHeaderDetailFragment.qrCodeGenerator = new QrCodeGenerator();
        DimensionConverter dimensionConverter = this.applicationComponent.dimensionConverter();
        Objects.requireNonNull(dimensionConverter, "Cannot return null from a non-@Nullable component method");
        workoutDetailHeaderDetailFragment.dimensionConverter = dimensionConverter;
    }

    /**
     * Collects the module's activity and four application values: accent color, resource
     * retriever, velocity unit and distance unit. A null among the four throws before the factory
     * is returned, so callers never receive a partly configured DialogFactory.
     */
    public final DialogFactory createDialogFactory() {
        DialogFactory dialogFactory = new DialogFactory();
        dialogFactory.activity = AppFragmentModule_ProvidesActivityFactory.providesActivity(this.appFragmentModule);
        AccentColor accentColor = this.applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        dialogFactory.accentColor = accentColor;
        ResourceRetriever resourceRetriever = this.applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        dialogFactory.resourceRetriever = resourceRetriever;
        VelocityUnit velocityUnit = this.applicationComponent.velocityUnit();
        Objects.requireNonNull(velocityUnit, "Cannot return null from a non-@Nullable component method");
        dialogFactory.velocityUnit = velocityUnit;
        DistanceUnit distanceUnit = this.applicationComponent.distanceUnit();
        Objects.requireNonNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
        dialogFactory.distanceUnit = distanceUnit;
        return dialogFactory;
    }

    /**
     * Builds the device connection sheet's graph: device models for the Go and Pulse, a dialog
     * factory, a permission requester, analytics, ClubFeatures, a UserDetails, and a bond
     * interactor holding one controller per device type. Every model and controller here is
     * created inside this call, and none is shared with another injection.
     */
    @Override
    public void injectDeviceConnectionBottomSheetFragment(DeviceConnectionBottomSheetFragment deviceConnectionBottomSheetFragment) {
        deviceConnectionBottomSheetFragment.dialogFactory = this.createDialogFactory();
        deviceConnectionBottomSheetFragment.permissionRequester = this.createPermissionRequester();
        // The Go model needs ClubFeatures, the PackageManager, a UserDetails and the resource
        // retriever, all assigned before the sheet receives it. The Pulse, Onyx and Onyx SE models
        // below are wired from the same four kinds of dependency.
        ZallaFenGo zallaFenGo = new ZallaFenGo();
        zallaFenGo.clubFeatures = this.createClubFeatures();
        PackageManager packageManager = this.applicationComponent.packageManager();
        Objects.requireNonNull(packageManager, "Cannot return null from a non-@Nullable component method");
        zallaFenGo.packageManager = packageManager;
        zallaFenGo.userDetails = this.createUserDetails();
        ResourceRetriever resourceRetriever = this.applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        zallaFenGo.resourceRetriever = resourceRetriever;
        deviceConnectionBottomSheetFragment.zallaFenGo = zallaFenGo;
        this.createZallaFenGoController();
        ZallaFenPulse zallaFenPulse = new ZallaFenPulse();
        zallaFenPulse.clubFeatures = this.createClubFeatures();
        PackageManager packageManager2 = this.applicationComponent.packageManager();
        Objects.requireNonNull(packageManager2, "Cannot return null from a non-@Nullable component method");
        zallaFenPulse.packageManager = packageManager2;
        ResourceRetriever resourceRetriever2 = this.applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever2, "Cannot return null from a non-@Nullable component method");
        zallaFenPulse.resourceRetriever = resourceRetriever2;
        zallaFenPulse.userDetails = this.createUserDetails();
        deviceConnectionBottomSheetFragment.zallaFenPulse = zallaFenPulse;
        deviceConnectionBottomSheetFragment.analyticsInteractor = this.createFirebaseAnalyticsInteractor();
        deviceConnectionBottomSheetFragment.clubFeatures = this.createClubFeatures();
        deviceConnectionBottomSheetFragment.userDetails = this.createUserDetails();
        // The bond interactor gathers four controllers: Onyx, Onyx SE, Go and Pulse. The Onyx and
        // Onyx SE controllers are assembled inline below.
        ZallaFenBondInteractor zallaFenBondInteractor = new ZallaFenBondInteractor();
        ZallaFenOnyxController zallaFenOnyxController = new ZallaFenOnyxController();
        Context context = this.applicationComponent.applicationContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        // The Onyx controllers take applicationContext(), while the Go command factory takes the
        // application component's context().
        zallaFenOnyxController.context = context;
        // The controller and its packet factory each build their own ZallaFenOnyx instance.
        zallaFenOnyxController.zallaFenOnyx = this.createZallaFenOnyx();
        // The user profile packet factory pairs the application's weight unit system with a
        // ZallaFenOnyx model of its own.
        UserProfilePacketFactory userProfilePacketFactory = new UserProfilePacketFactory();
        WeightUnitSystem weightUnitSystem = this.applicationComponent.weightUnitSystem();
        Objects.requireNonNull(weightUnitSystem, "Cannot return null from a non-@Nullable component method");
        userProfilePacketFactory.weightUnitSystem = weightUnitSystem;
        userProfilePacketFactory.zallaFenOnyx = this.createZallaFenOnyx();
        zallaFenOnyxController.userProfilePacketFactory = userProfilePacketFactory;
        // A new measurement bus for the Onyx controller; the Onyx SE controller below gets a
        // different ZallaFenOnyxMeasurementBus instance.
        zallaFenOnyxController.zallaFenOnyxMeasurementBus = new ZallaFenOnyxMeasurementBus();
        zallaFenBondInteractor.zallaFenOnyxController = zallaFenOnyxController;
        // The Onyx SE controller takes the application context, its own Onyx SE model, a
        // measurement bus, a UserDetails and a WeightConverter.
        ZallaFenOnyxSeController zallaFenOnyxSeController = new ZallaFenOnyxSeController();
        Context context2 = this.applicationComponent.applicationContext();
        Objects.requireNonNull(context2, "Cannot return null from a non-@Nullable component method");
        zallaFenOnyxSeController.context = context2;
        ZallaFenOnyxSe zallaFenOnyxSe = new ZallaFenOnyxSe();
        zallaFenOnyxSe.clubFeatures = this.createClubFeatures();
        PackageManager packageManager3 = this.applicationComponent.packageManager();
        Objects.requireNonNull(packageManager3, "Cannot return null from a non-@Nullable component method");
        zallaFenOnyxSe.packageManager = packageManager3;
        zallaFenOnyxSe.userDetails = this.createUserDetails();
        ResourceRetriever resourceRetriever3 = this.applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever3, "Cannot return null from a non-@Nullable component method");
        zallaFenOnyxSe.resourceRetriever = resourceRetriever3;
        zallaFenOnyxSeController.zallaFenOnyxSe = zallaFenOnyxSe;
        zallaFenOnyxSeController.measurementBus = new ZallaFenOnyxMeasurementBus();
        zallaFenOnyxSeController.userDetails = this.createUserDetails();
        zallaFenOnyxSeController.weightConverter = new WeightConverter();
        zallaFenBondInteractor.zallaFenOnyxSeController = zallaFenOnyxSeController;
        // A fresh Go controller whose command factory holds the application component's context().
        zallaFenBondInteractor.zallaFenGoController = this.createZallaFenGoController();
        // The Pulse controller is created with no dependencies assigned.
        zallaFenBondInteractor.zallaFenPulseController = new ZallaFenPulseController();
        deviceConnectionBottomSheetFragment.zallaFenBondInteractor = zallaFenBondInteractor;
    }

    /**
     * Builds the diary event item interactor from an item mapper, a UserDetails and an activity
     * data mapper. The calendar day page and the my-plan presenter each receive their own.
     */
    public final DiaryEventItemInteractor createDiaryEventItemInteractor() {
        DiaryEventItemInteractor diaryEventItemInteractor = new DiaryEventItemInteractor();
        diaryEventItemInteractor.mapper = new DiaryEventItemMapper();
        diaryEventItemInteractor.userDetails = this.createUserDetails();
        this.createActivityRepository();
        // The data mapper's ActivityMapper reads the application's velocity, distance and weight
        // units, so a null unit throws here.
        diaryEventItemInteractor.activityDataMapper = this.createActivityDataMapper();
        return diaryEventItemInteractor;
    }

    /**
     * Wires the community presenter with the cached lifecycle, a retrieval interactor, a new
     * HomeCommunityBus, a navigator, a group card repository, a sync worker manager and analytics,
     * then attaches it to the fragment.
     */
    @Override
    public void injectHomeCommunityFragment(HomeCommunityFragment homeCommunityFragment) {
        HomeCommunityPresenter homeCommunityPresenter = new HomeCommunityPresenter();
        homeCommunityPresenter.lifecycle = lifecycleProvider.get();
        HomeCommunityRetrieveInteractor homeCommunityRetrieveInteractor = new HomeCommunityRetrieveInteractor();
        UserProfileRequester userProfileRequester = new UserProfileRequester();
        userProfileRequester.apiClient = this.createApiClient();
        userProfileRequester.apiResponseParser = new UserProfileApiResponseParser();
        UserProfileMapper userProfileMapper = new UserProfileMapper();
        userProfileMapper.userDetails = this.createUserDetails();
        userProfileRequester.mapper = userProfileMapper;
        userProfileRequester.userCompactApiResponseParser = new UserCompactApiResponseParser();
        userProfileRequester.userCompactMapper = new UserCompactMapper();
        userProfileRequester.userDetails = this.createUserDetails();
        // The retrieval interactor fetches social updates through a SocialUpdateRequester built
        // over a new ApiClient, and carries its own UserDetails.
        homeCommunityRetrieveInteractor.socialUpdateRequester = this.createSocialUpdateRequester();
        homeCommunityRetrieveInteractor.userDetails = this.createUserDetails();
        homeCommunityPresenter.retrieveInteractor = homeCommunityRetrieveInteractor;
        homeCommunityPresenter.bus = new HomeCommunityBus();
        homeCommunityPresenter.navigator = this.createNavigator();
        // Group cards come from a repository that maps through GroupCardItemMapper and holds a
        // UserDetails.
        GroupCardItemRepository groupCardItemRepository = new GroupCardItemRepository();
        groupCardItemRepository.mapper = new GroupCardItemMapper();
        groupCardItemRepository.userDetails = this.createUserDetails();
        homeCommunityPresenter.groupCardItemRepository = groupCardItemRepository;
        homeCommunityPresenter.syncWorkerManager = this.createSyncWorkerManager();
        homeCommunityPresenter.analyticsInteractor = this.createFirebaseAnalyticsInteractor();
        homeCommunityFragment.presenter = homeCommunityPresenter;
    }

    /**
     * Wraps the resource retriever. Several mappers, the audio player and the value formatters
     * each get their own formatter.
     */
    public final DurationFormatter createDurationFormatter() {
        DurationFormatter durationFormatter = new DurationFormatter();
        ResourceRetriever resourceRetriever = this.applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        durationFormatter.resourceRetriever = resourceRetriever;
        return durationFormatter;
    }

    /**
     * Injects through the m-prefixed fields. The presenter's barcode generator is created here,
     * and its dimension converter comes from the application component.
     */
    @Override
    public void injectCheckInBarcodeFragment(CheckInBarcodeFragment checkInBarcodeFragment) {
        CheckInBarcodePresenter checkInBarcodePresenter = new CheckInBarcodePresenter();
        checkInBarcodePresenter.lifecycle = lifecycleProvider.get();
        checkInBarcodePresenter.mBarcodeImageGenerator = new BarcodeImageGenerator();
        DimensionConverter dimensionConverter = this.applicationComponent.dimensionConverter();
        Objects.requireNonNull(dimensionConverter, "Cannot return null from a non-@Nullable component method");
        checkInBarcodePresenter.mDimensionConverter = dimensionConverter;
        checkInBarcodeFragment.mPresenter = checkInBarcodePresenter;
    }

    /**
     * Builds an action handler from the application component's context() and an analytics
     * interactor; the primary color is only checked for null. Every Navigator creates one of
     * these, so each navigator carries its own handler and analytics graph.
     */
    public final ExternalActionHandler createExternalActionHandler() {
        ExternalActionHandler externalActionHandler = new ExternalActionHandler();
        Context context = this.applicationComponent.context();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        externalActionHandler.context = context;
        Objects.requireNonNull(this.applicationComponent.primaryColor(), "Cannot return null from a non-@Nullable component method");
        externalActionHandler.firebaseAnalyticsInteractor = this.createFirebaseAnalyticsInteractor();
        return externalActionHandler;
    }

    /**
     * Gives the web schedule a new FragmentBackStackHandlerBus, an analytics interactor, a
     * UserDetails and an autologin URL generator.
     */
    @Override
    public void injectClubWebSchedule(ClubWebSchedule clubWebSchedule) {
        clubWebSchedule.fragmentBackStackHandlerBus = new FragmentBackStackHandlerBus();
        clubWebSchedule.analyticsInteractor = this.createFirebaseAnalyticsInteractor();
        clubWebSchedule.userDetails = this.createUserDetails();
        clubWebSchedule.autologinUrlGenerator = this.createAutologinUrlGenerator();
    }

    /**
     * Passes applicationContext() to the analytics interactor's constructor, then assigns the
     * user, club feature and goal collaborators. Worked count: one UserDetails directly, one
     * inside ClubFeatures, and three inside the goal interactor (mapper, repository and its
     * ClubFeatures). Each call therefore creates five UserDetails and performs six resource
     * retriever lookups.
     */
    public final FirebaseAnalyticsInteractor createFirebaseAnalyticsInteractor() {
        Context context = this.applicationComponent.applicationContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        FirebaseAnalyticsInteractor firebaseAnalyticsInteractor = new FirebaseAnalyticsInteractor(context);
        firebaseAnalyticsInteractor.userDetails = this.createUserDetails();
        firebaseAnalyticsInteractor.clubFeatures = this.createClubFeatures();
        firebaseAnalyticsInteractor.goalRetrieveInteractor = this.createGoalRetrieveInteractor();
        return firebaseAnalyticsInteractor;
    }

    /**
     * Builds the user search presenter from a navigator, a new UserListBus, a network detector, a
     * user search requester, a followings requester, an item mapper, a SocialSearchBus and
     * analytics.
     */
    @Override
    public void injectSearchUsersFragment(SearchUsersFragment searchUsersFragment) {
        SearchUsersPresenter searchUsersPresenter = new SearchUsersPresenter();
        searchUsersPresenter.lifecycle = lifecycleProvider.get();
        searchUsersPresenter.navigator = this.createNavigator();
        searchUsersPresenter.userListBus = new UserListBus();
        searchUsersPresenter.networkDetector = this.createNetworkDetector();
        // The search requester is built from a new ApiClient, a compact-user response parser and a
        // compact-user mapper.
        UserSearchRequester userSearchRequester = new UserSearchRequester();
        userSearchRequester.apiClient = this.createApiClient();
        userSearchRequester.userCompactApiResponseParser = new UserCompactApiResponseParser();
        userSearchRequester.userCompactMapper = new UserCompactMapper();
        this.createUserDetails();
        searchUsersPresenter.userSearchRequester = userSearchRequester;
        // The followings requester has its own instances of the same three collaborators, plus a
        // UserDetails.
        UserFollowingsRequester userFollowingsRequester = new UserFollowingsRequester();
        userFollowingsRequester.apiClient = this.createApiClient();
        userFollowingsRequester.userCompactApiResponseParser = new UserCompactApiResponseParser();
        userFollowingsRequester.userCompactMapper = new UserCompactMapper();
        userFollowingsRequester.userDetails = this.createUserDetails();
        searchUsersPresenter.userFollowingsRequester = userFollowingsRequester;
        searchUsersPresenter.userListItemMapper = new UserListItemMapper();
        // A SocialSearchBus created for this presenter; the group search injection creates another
        // instance.
        searchUsersPresenter.socialSearchBus = new SocialSearchBus();
        searchUsersPresenter.analyticsInteractor = this.createFirebaseAnalyticsInteractor();
        searchUsersFragment.presenter = searchUsersPresenter;
    }

    /**
     * Combines the resource retriever, a club goal repository and ClubFeatures. Three UserDetails
     * are created: one each for the goal mapper, the goal repository and the ClubFeatures.
     */
    public final GoalRetrieveInteractor createGoalRetrieveInteractor() {
        GoalRetrieveInteractor goalRetrieveInteractor = new GoalRetrieveInteractor();
        ResourceRetriever resourceRetriever = this.applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        goalRetrieveInteractor.resourceRetriever = resourceRetriever;
        ClubGoalRepository clubGoalRepository = new ClubGoalRepository();
        ClubGoalMapper clubGoalMapper = new ClubGoalMapper();
        clubGoalMapper.userDetails = this.createUserDetails();
        clubGoalRepository.clubGoalMapper = clubGoalMapper;
        clubGoalRepository.userDetails = this.createUserDetails();
        goalRetrieveInteractor.clubGoalRepository = clubGoalRepository;
        goalRetrieveInteractor.clubFeatures = this.createClubFeatures();
        return goalRetrieveInteractor;
    }

    /**
     * Gives the add-client basic info fragment a presenter with ClubFeatures, a dialog factory and
     * the accent color.
     */
    @Override
    public void injectClientBasicInfoFragment(ClientBasicInfoFragment clientBasicInfoFragment) {
        AddClientBasicInfoPresenter addClientBasicInfoPresenter = new AddClientBasicInfoPresenter();
        // Fails with NullPointerException when the application context() is null, before any field
        // of the fragment is assigned.
        Objects.requireNonNull(this.applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
        AppFragmentModule_ProvidesActivityFactory.providesActivity(this.appFragmentModule);
        addClientBasicInfoPresenter.clubFeatures = this.createClubFeatures();
        clientBasicInfoFragment.presenter = addClientBasicInfoPresenter;
        clientBasicInfoFragment.dialogFactory = this.createDialogFactory();
        AccentColor accentColor = this.applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        // A null accent color throws after the presenter and dialog factory are already on the
        // fragment.
        clientBasicInfoFragment.accentColor = accentColor;
    }

    /**
     * Pairs ClubFeatures with a UserDetails. The Google Fit intake injection calls this four
     * times, so its interactors and fragment each hold their own GoogleFit.
     */
    public final GoogleFit createGoogleFit() {
        GoogleFit googleFit = new GoogleFit();
        googleFit.clubFeatures = this.createClubFeatures();
        googleFit.userDetails = this.createUserDetails();
        return googleFit;
    }

    /**
     * Assembles the client plan presenter with the cached lifecycle, a new SyncBus, a UserDetails,
     * a TabTipPrefsInteractor, a sync worker manager, a confirmation text factory and an activity
     * browser result helper.
     */
    @Override
    public void injectCoachClientPlanFragment(CoachClientPlanFragment coachClientPlanFragment) {
        CoachClientPlanPresenter coachClientPlanPresenter = new CoachClientPlanPresenter();
        coachClientPlanPresenter.lifecycle = lifecycleProvider.get();
        coachClientPlanPresenter.syncBus = new SyncBus();
        coachClientPlanPresenter.userDetails = this.createUserDetails();
        // TabTipPrefsInteractor is created with no dependencies assigned.
        coachClientPlanPresenter.tabTipPrefsInteractor = new TabTipPrefsInteractor();
        coachClientPlanPresenter.syncWorkerManager = this.createSyncWorkerManager();
        coachClientPlanPresenter.confirmationTextFactory = this.createConfirmationTextFactory();
        coachClientPlanPresenter.activityBrowserResultSimpleHelper = this.createActivityBrowserResultSimpleHelper();
        coachClientPlanFragment.presenter = coachClientPlanPresenter;
        // Throws NullPointerException if the dimension converter is null, after the presenter has
        // already been attached to the fragment.
        Objects.requireNonNull(this.applicationComponent.dimensionConverter(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Holds the applicationContext(); each call returns a separate client.
     */
    public final GoogleFitClient createGoogleFitClient() {
        GoogleFitClient googleFitClient = new GoogleFitClient();
        Context context = this.applicationComponent.applicationContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        googleFitClient.applicationContext = context;
        return googleFitClient;
    }

    /**
     * The coach basic info presenter gets a RegisterNewCoachBus created here. The survey presenter
     * injection creates a different instance, so any connection between the two screens rests on
     * the bus class itself.
     */
    @Override
    public void injectRegisterCoachBasicInfoFragment(RegisterCoachBasicInfoFragment registerCoachBasicInfoFragment) {
        RegisterCoachBasicInfoPresenter registerCoachBasicInfoPresenter = new RegisterCoachBasicInfoPresenter();
        registerCoachBasicInfoPresenter.lifecycle = lifecycleProvider.get();
        RegisterNewCoachBus registerNewCoachBus = new RegisterNewCoachBus();
        registerCoachBasicInfoPresenter.registerNewCoachBus = registerNewCoachBus;
        registerCoachBasicInfoFragment.presenter = registerCoachBasicInfoPresenter;
    }

    /**
     * Builds a habit interactor from a data mapper, a HabitRepository with its own UserDetails,
     * and a HabitFactory with another UserDetails.
     */
    public final HabitInteractor createHabitInteractor() {
        HabitInteractor habitInteractor = new HabitInteractor();
        habitInteractor.habitDataMapper = new HabitDataMapper();
        HabitRepository habitRepository2 = new HabitRepository();
        habitRepository2.userDetails = this.createUserDetails();
        habitInteractor.habitRepository = habitRepository2;
        HabitFactory habitFactory = new HabitFactory();
        habitFactory.userDetails = this.createUserDetails();
        habitInteractor.habitFactory = habitFactory;
        return habitInteractor;
    }

    /**
     * Gives the birthday intake fragment a UserDetails and an analytics interactor.
     */
    @Override
    public void injectBirthdayIntakeFragment(BirthdayIntakeFragment birthdayIntakeFragment) {
        birthdayIntakeFragment.userDetails = this.createUserDetails();
        birthdayIntakeFragment.firebaseAnalyticsInteractor = this.createFirebaseAnalyticsInteractor();
    }

    /**
     * Passes applicationContext() to the ImageLoader constructor, then sets the platform URL. A
     * null platform URL throws after the loader is constructed but before it is returned.
     */
    public final ImageLoader createImageLoader() {
        Context context = this.applicationComponent.applicationContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        ImageLoader imageLoader = new ImageLoader(context);
        PlatformUrl platformUrl = this.applicationComponent.platformUrl();
        Objects.requireNonNull(platformUrl, "Cannot return null from a non-@Nullable component method");
        imageLoader.platformUrl = platformUrl;
        return imageLoader;
    }

    /**
     * Wires the progress metrics presenter with the lifecycle, a time frame selector, a
     * UserDetails and a body metric repository, and gives the fragment the accent color.
     */
    @Override
    public void injectProgressMetricsFragment(ProgressMetricsFragment progressMetricsFragment) {
        ProgressMetricsPresenter progressMetricsPresenter = new ProgressMetricsPresenter();
        progressMetricsPresenter.lifecycle = lifecycleProvider.get();
        progressMetricsPresenter.timeFrameSelector = this.createTimeFrameSelector();
        progressMetricsPresenter.userDetails = this.createUserDetails();
        progressMetricsPresenter.bodyMetricRepository = this.createBodyMetricRepository();
        progressMetricsFragment.presenter = progressMetricsPresenter;
        AccentColor accentColor = this.applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        progressMetricsFragment.accentColor = accentColor;
    }

    /**
     * Combines applicationContext(), the module's FragmentActivity, and a PermissionRequester
     * built on the module's activity.
     */
    public final ImagePickerController createImagePickerController() {
        ImagePickerController imagePickerController = new ImagePickerController();
        Context context = this.applicationComponent.applicationContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        imagePickerController.context = context;
        imagePickerController.fragmentActivity = AppFragmentModule_ProvidesFragmentActivityFactory.providesFragmentActivity(this.appFragmentModule);
        imagePickerController.permissionRequester = this.createPermissionRequester();
        return imagePickerController;
    }

    /**
     * Builds the access presenter from the lifecycle, a navigator, a network detector and the
     * application component's context(). It then gives the fragment the keyboard controller, a
     * dialog factory and a UserDetails.
     */
    @Override
    public void injectAccessFragment(AccessFragment accessFragment) {
        AccessFragmentPresenter accessFragmentPresenter = new AccessFragmentPresenter();
        accessFragmentPresenter.lifecycle = lifecycleProvider.get();
        accessFragmentPresenter.navigator = this.createNavigator();
        accessFragmentPresenter.networkDetector = this.createNetworkDetector();
        Context context = this.applicationComponent.context();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        accessFragmentPresenter.context = context;
        accessFragment.presenter = accessFragmentPresenter;
        SoftKeyboardController softKeyboardController = this.applicationComponent.softKeyboardController();
        Objects.requireNonNull(softKeyboardController, "Cannot return null from a non-@Nullable component method");
        accessFragment.softKeyboardController = softKeyboardController;
        accessFragment.dialogFactory = this.createDialogFactory();
        this.createNavigator();
        accessFragment.userDetails = this.createUserDetails();
    }

    /**
     * Assembles a Navigator from the module's activity, a UserDetails, an ExternalActionHandler, a
     * display density interactor, a video workout navigator, ClubFeatures and an autologin URL
     * generator. Worked count: 1 UserDetails directly, 5 in the handler's analytics interactor, 3
     * in the ActivityFactory, 1 in the density interactor, 1 in ClubFeatures and 1 in the URL
     * generator. That is twelve UserDetails per call, and several injections call this more than
     * once.
     */
    public final Navigator createNavigator() {
        Navigator navigator = new Navigator();
        navigator.activity = AppFragmentModule_ProvidesActivityFactory.providesActivity(this.appFragmentModule);
        navigator.userDetails = this.createUserDetails();
        navigator.externalActionHandler = this.createExternalActionHandler();
        Objects.requireNonNull(this.applicationComponent.primaryColor(), "Cannot return null from a non-@Nullable component method");
        // The display density interactor uses an ActivityFactory, its own UserDetails and the
        // resource retriever.
        TrainingSettingsDisplayDensityInteractor trainingSettingsDisplayDensityInteractor = new TrainingSettingsDisplayDensityInteractor();
        trainingSettingsDisplayDensityInteractor.activityFactory = this.createActivityFactory();
        trainingSettingsDisplayDensityInteractor.userDetails = this.createUserDetails();
        ResourceRetriever resourceRetriever = this.applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        trainingSettingsDisplayDensityInteractor.resourceRetriever = resourceRetriever;
        navigator.displayDensityInteractor = trainingSettingsDisplayDensityInteractor;
        // The video workout navigator receives its own providesActivity result from the module
        // rather than reading the navigator's activity field.
        NavigatorVideoWorkout navigatorVideoWorkout = new NavigatorVideoWorkout();
        navigatorVideoWorkout.activity = AppFragmentModule_ProvidesActivityFactory.providesActivity(this.appFragmentModule);
        navigator.videoWorkoutNavigator = navigatorVideoWorkout;
        new FirebaseRemoteConfigInteractor();
        navigator.clubFeatures = this.createClubFeatures();
        navigator.autologinUrlGenerator = this.createAutologinUrlGenerator();
        return navigator;
    }

    /**
     * Builds the profile presenter from the lifecycle, a navigator, a new ProfilePickerBus, an
     * image picker, a profile image interactor, a BitmapResizer, analytics and a sync worker
     * manager. The fragment also receives a dialog factory.
     */
    @Override
    public void injectHomeMeFragment(HomeMeFragment homeMeFragment) {
        HomeMePresenter homeMePresenter = new HomeMePresenter();
        homeMePresenter.lifecycle = lifecycleProvider.get();
        homeMePresenter.navigator = this.createNavigator();
        homeMePresenter.profilePickerBus = new ProfilePickerBus();
        homeMePresenter.imagePickerController = this.createImagePickerController();
        homeMePresenter.userProfileImageInteractor = this.createUserProfileImageInteractor();
        homeMePresenter.bitmapResizer = new BitmapResizer();
        homeMePresenter.analyticsInteractor = this.createFirebaseAnalyticsInteractor();
        homeMePresenter.syncWorkerManager = this.createSyncWorkerManager();
        homeMeFragment.presenter = homeMePresenter;
        homeMeFragment.dialogFactory = this.createDialogFactory();
    }

    /**
     * Gives the Go command factory the application component's context() and wraps it in a new
     * controller.
     */
    public final ZallaFenGoController createZallaFenGoController() {
        ZallaFenGoController zallaFenGoController = new ZallaFenGoController();
        ZallaFenGoCommandFactory zallaFenGoCommandFactory = new ZallaFenGoCommandFactory();
        Context context = this.applicationComponent.context();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        zallaFenGoCommandFactory.context = context;
        zallaFenGoController.commandFactory = zallaFenGoCommandFactory;
        return zallaFenGoController;
    }

    /**
     * The schedule day presenter needs only the lifecycle and a network detector.
     */
    @Override
    public void injectScheduleDayFragment(ScheduleDayFragment scheduleDayFragment) {
        ScheduleDayPresenter scheduleDayPresenter = new ScheduleDayPresenter();
        scheduleDayPresenter.lifecycle = lifecycleProvider.get();
        scheduleDayPresenter.networkDetector = this.createNetworkDetector();
        scheduleDayFragment.presenter = scheduleDayPresenter;
    }

    /**
     * Builds an Onyx model with ClubFeatures, the PackageManager, a UserDetails and the resource
     * retriever. The body composition presenter, the Onyx controller and the packet factory each
     * call this and get a separate instance.
     */
    public final ZallaFenOnyx createZallaFenOnyx() {
        ZallaFenOnyx zallaFenOnyx = new ZallaFenOnyx();
        zallaFenOnyx.clubFeatures = this.createClubFeatures();
        PackageManager packageManager = this.applicationComponent.packageManager();
        Objects.requireNonNull(packageManager, "Cannot return null from a non-@Nullable component method");
        zallaFenOnyx.packageManager = packageManager;
        zallaFenOnyx.userDetails = this.createUserDetails();
        ResourceRetriever resourceRetriever = this.applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        zallaFenOnyx.resourceRetriever = resourceRetriever;
        return zallaFenOnyx;
    }

    /**
     * Wires the coach account presenter with the lifecycle, a navigator, a network detector, an
     * image picker, a BitmapResizer, a profile image interactor, analytics and a new
     * ProfilePickerBus. The fragment also gets a dialog factory.
     */
    @Override
    public void injectCoachHomeAccountFragment(CoachHomeAccountFragment coachHomeAccountFragment) {
        CoachHomeAccountPresenter coachHomeAccountPresenter = new CoachHomeAccountPresenter();
        coachHomeAccountPresenter.lifecycle = lifecycleProvider.get();
        coachHomeAccountPresenter.navigator = this.createNavigator();
        this.createUserDetails();
        coachHomeAccountPresenter.networkDetector = this.createNetworkDetector();
        coachHomeAccountPresenter.imagePickerController = this.createImagePickerController();
        coachHomeAccountPresenter.bitmapResizer = new BitmapResizer();
        coachHomeAccountPresenter.userProfileImageInteractor = this.createUserProfileImageInteractor();
        // The platform URL is checked for null between presenter fields, so a null value aborts
        // before the presenter reaches the fragment.
        Objects.requireNonNull(this.applicationComponent.platformUrl(), "Cannot return null from a non-@Nullable component method");
        coachHomeAccountPresenter.analyticsInteractor = this.createFirebaseAnalyticsInteractor();
        coachHomeAccountPresenter.profilePickerBus = new ProfilePickerBus();
        coachHomeAccountFragment.presenter = coachHomeAccountPresenter;
        this.createImageLoader();
        coachHomeAccountFragment.dialogFactory = this.createDialogFactory();
    }

    /**
     * Stores the application component's context(); each presenter that takes a detector gets its
     * own.
     */
    public final NetworkDetector createNetworkDetector() {
        NetworkDetector networkDetector = new NetworkDetector();
        Context context = this.applicationComponent.context();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        networkDetector.context = context;
        return networkDetector;
    }

    /**
     * The challenge information fragment only needs a DateFormatter, created here.
     */
    @Override
    public void injectChallengeInformationFragment(ChallengeInformationFragment challengeInformationFragment) {
        challengeInformationFragment.dateFormatter = new DateFormatter();
    }

    /**
     * Holds the module's activity. The image picker, device sheet, Google Fit interactor and
     * client list presenter each get their own requester.
     */
    public final PermissionRequester createPermissionRequester() {
        PermissionRequester permissionRequester = new PermissionRequester();
        permissionRequester.activity = AppFragmentModule_ProvidesActivityFactory.providesActivity(this.appFragmentModule);
        return permissionRequester;
    }

    /**
     * Builds the calendar day page: the fragment's UserDetails and dialog factory, plus a
     * presenter with a day page interactor, a click interactor, a plan-instance delete interactor,
     * copy and move interactors over the SQLite database, repositories, mappers and analytics. The
     * presenter is attached just before the dialog factory, so a failure in any earlier step
     * leaves the fragment's presenter unset.
     */
    @Override
    public void injectCalendarDayPageFragment(CalendarDayPageFragment calendarDayPageFragment) {
        // Set first, so a later failure during this injection still leaves the fragment with this
        // UserDetails assigned.
        calendarDayPageFragment.userDetails = this.createUserDetails();
        CalendarDayPagePagePresenter calendarDayPagePagePresenter = new CalendarDayPagePagePresenter();
        calendarDayPagePagePresenter.lifecycle = lifecycleProvider.get();
        // The day page interactor combines video workout items, diary activity items, diary event
        // items, ClubFeatures and a habit repository.
        CalendarDayPageInteractor calendarDayPageInteractor = new CalendarDayPageInteractor();
        this.createUserDetails();
        DiaryVideoWorkoutItemInteractor diaryVideoWorkoutItemInteractor = new DiaryVideoWorkoutItemInteractor();
        diaryVideoWorkoutItemInteractor.userDetails = this.createUserDetails();
        diaryVideoWorkoutItemInteractor.imageLoader = this.createImageLoader();
        calendarDayPageInteractor.diaryVideoWorkoutItemInteractor = diaryVideoWorkoutItemInteractor;
        // Diary activity items come from a repository whose DiaryDayInfoMapper holds the resource
        // retriever and its own UserDetails.
        DiaryActivityItemRepository diaryActivityItemRepository = new DiaryActivityItemRepository();
        DiaryDayInfoMapper diaryDayInfoMapper = new DiaryDayInfoMapper();
        ResourceRetriever resourceRetriever = this.applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        diaryDayInfoMapper.resourceRetriever = resourceRetriever;
        diaryDayInfoMapper.userDetails = this.createUserDetails();
        diaryActivityItemRepository.mapper = diaryDayInfoMapper;
        diaryActivityItemRepository.userDetails = this.createUserDetails();
        calendarDayPageInteractor.diaryActivityItemRepository = diaryActivityItemRepository;
        calendarDayPageInteractor.diaryEventItemInteractor = this.createDiaryEventItemInteractor();
        calendarDayPageInteractor.clubFeatures = this.createClubFeatures();
        // Habits are read through a HabitRepository created directly here rather than through
        // createHabitInteractor.
        HabitRepository habitRepository2 = new HabitRepository();
        habitRepository2.userDetails = this.createUserDetails();
        calendarDayPageInteractor.habitRepository = habitRepository2;
        calendarDayPagePagePresenter.calendarDayPageInteractor = calendarDayPageInteractor;
        // The click interactor combines a navigator, an activity repository, a UserDetails and a
        // dialog factory.
        DiaryItemClickInteractor diaryItemClickInteractor = new DiaryItemClickInteractor();
        diaryItemClickInteractor.navigator = this.createNavigator();
        diaryItemClickInteractor.activityRepository = this.createActivityRepository();
        diaryItemClickInteractor.userDetails = this.createUserDetails();
        diaryItemClickInteractor.dialogFactory = this.createDialogFactory();
        calendarDayPagePagePresenter.diaryItemClickInteractor = diaryItemClickInteractor;
        calendarDayPagePagePresenter.confirmationTextFactory = this.createConfirmationTextFactory();
        // The delete interactor combines plan instance and activity data mappers, a UserDetails,
        // an activity repository, a duration interactor and a PlanInstanceRepository.
        DeletePlanInstanceInteractor deletePlanInstanceInteractor = new DeletePlanInstanceInteractor();
        deletePlanInstanceInteractor.planInstanceDataMapper = new PlanInstanceDataMapper();
        deletePlanInstanceInteractor.activityDataMapper = this.createActivityDataMapper();
        deletePlanInstanceInteractor.userDetails = this.createUserDetails();
        deletePlanInstanceInteractor.activityRepository = this.createActivityRepository();
        deletePlanInstanceInteractor.planInstanceDurationInteractor = this.createPlanInstanceDurationInteractor();
        // This PlanInstanceRepository is separate from the one inside the duration interactor
        // assigned just above.
        PlanInstanceRepository planInstanceRepository = new PlanInstanceRepository();
        planInstanceRepository.mapper = new PlanInstanceMapper();
        deletePlanInstanceInteractor.planInstanceRepository = planInstanceRepository;
        calendarDayPagePagePresenter.deletePlanInstanceInteractor = deletePlanInstanceInteractor;
        calendarDayPagePagePresenter.activityRepository = this.createActivityRepository();
        calendarDayPagePagePresenter.activityDataMapper = this.createActivityDataMapper();
        calendarDayPagePagePresenter.userDetails = this.createUserDetails();
        calendarDayPagePagePresenter.analyticsInteractor = this.createFirebaseAnalyticsInteractor();
        calendarDayPagePagePresenter.planInstanceDurationInteractor = this.createPlanInstanceDurationInteractor();
        // The copy and move interactors each fetch the SQLite database from the application
        // component separately; whether both fields hold the same database object depends on that
        // component.
        CopyActivitiesInteractor copyActivitiesInteractor = new CopyActivitiesInteractor();
        SQLiteDatabase sQLiteDatabase = this.applicationComponent.sqliteDatabase();
        Objects.requireNonNull(sQLiteDatabase, "Cannot return null from a non-@Nullable component method");
        copyActivitiesInteractor.db = sQLiteDatabase;
        copyActivitiesInteractor.activityInfoRepository = this.createActivityInfoRepository();
        copyActivitiesInteractor.activityCalorieCalculator = this.createActivityCalorieCalculator();
        copyActivitiesInteractor.activityDataMapper = this.createActivityDataMapper();
        copyActivitiesInteractor.userDetails = this.createUserDetails();
        calendarDayPagePagePresenter.copyActivitiesInteractor = copyActivitiesInteractor;
        // Like the copy interactor, the move interactor gets an activity info repository, a
        // calorie calculator and an activity data mapper, all freshly built.
        MoveActivitiesInteractor moveActivitiesInteractor = new MoveActivitiesInteractor();
        SQLiteDatabase sQLiteDatabase2 = this.applicationComponent.sqliteDatabase();
        Objects.requireNonNull(sQLiteDatabase2, "Cannot return null from a non-@Nullable component method");
        moveActivitiesInteractor.db = sQLiteDatabase2;
        moveActivitiesInteractor.activityInfoRepository = this.createActivityInfoRepository();
        moveActivitiesInteractor.calorieCalculator = this.createActivityCalorieCalculator();
        moveActivitiesInteractor.activityDataMapper = this.createActivityDataMapper();
        this.createUserDetails();
        this.createActivityRepository();
        calendarDayPagePagePresenter.moveActivitiesInteractor = moveActivitiesInteractor;
        calendarDayPageFragment.presenter = calendarDayPagePagePresenter;
        // Assigned after the presenter, so it is only reached once the whole presenter graph has
        // been built.
        calendarDayPageFragment.dialogFactory = this.createDialogFactory();
    }

    /**
     * Builds the duration interactor from a PlanInstanceRepository with a new PlanInstanceMapper,
     * and a PlanInstanceDataMapper.
     */
    public final PlanInstanceDurationInteractor createPlanInstanceDurationInteractor() {
        PlanInstanceDurationInteractor planInstanceDurationInteractor = new PlanInstanceDurationInteractor();
        PlanInstanceRepository planInstanceRepository = new PlanInstanceRepository();
        planInstanceRepository.mapper = new PlanInstanceMapper();
        planInstanceDurationInteractor.planInstanceRepository = planInstanceRepository;
        planInstanceDurationInteractor.planInstanceDataMapper = new PlanInstanceDataMapper();
        this.createActivityDataMapper();
        return planInstanceDurationInteractor;
    }

    /**
     * Gives the search dialog a new ClubFinderBus and a RetrofitApiClient; the club finder list
     * injection creates its own ClubFinderBus.
     */
    @Override
    public void injectClubFinderSearchDialog(ClubFinderSearchDialog clubFinderSearchDialog) {
        clubFinderSearchDialog.clubFinderBus = new ClubFinderBus();
        clubFinderSearchDialog.retrofitApiClient = this.createRetrofitApiClient();
    }

    /**
     * Builds a RetrofitApiClient holding two factories, one for microservices and one for the
     * monolith. Each factory has its own credentials provider, certificate transparency provider,
     * app information provider and RunBeforeEachApiRequest. Worked count: the microservices
     * factory creates 1 UserDetails directly, 1 in its credentials provider and 6 in its request
     * hook (5 via analytics plus 1). The monolith factory adds 1 plus 6, for fifteen in total per
     * call.
     */
    public final RetrofitApiClient createRetrofitApiClient() {
        RetrofitApiClient retrofitApiClient = new RetrofitApiClient();
        MicroservicesRetrofitFactory microservicesRetrofitFactory = new MicroservicesRetrofitFactory();
        microservicesRetrofitFactory.userDetails = this.createUserDetails();
        Context context = this.applicationComponent.context();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        microservicesRetrofitFactory.context = context;
        microservicesRetrofitFactory.userCredentialsProvider = this.createUserCredentialsProvider();
        // Certificate transparency and app information providers are created with no dependencies;
        // the monolith factory below gets separate instances of both.
        microservicesRetrofitFactory.certificateTransparencyProvider = new CertificateTransparencyProvider();
        microservicesRetrofitFactory.appInformationProvider = new AppInformationProvider();
        RunBeforeEachApiRequest runBeforeEachApiRequest = new RunBeforeEachApiRequest();
        runBeforeEachApiRequest.analyticsInteractor = this.createFirebaseAnalyticsInteractor();
        runBeforeEachApiRequest.userDetails = this.createUserDetails();
        microservicesRetrofitFactory.runBeforeEachApiRequest = runBeforeEachApiRequest;
        retrofitApiClient.microServicesRetrofitFactory = microservicesRetrofitFactory;
        // Only the monolith factory gets the platform URL and an ActAsOtherAccountProvider, which
        // combines the resource retriever with a new DevSettingsModel.
        MonolithRetrofitFactory monolithRetrofitFactory = new MonolithRetrofitFactory();
        PlatformUrl platformUrl = this.applicationComponent.platformUrl();
        Objects.requireNonNull(platformUrl, "Cannot return null from a non-@Nullable component method");
        monolithRetrofitFactory.platformUrl = platformUrl;
        monolithRetrofitFactory.userCredentialsProvider = this.createUserCredentialsProvider();
        ActAsOtherAccountProvider actAsOtherAccountProvider = new ActAsOtherAccountProvider();
        ResourceRetriever resourceRetriever = this.applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        actAsOtherAccountProvider.resourceRetriever = resourceRetriever;
        actAsOtherAccountProvider.devSettingsModel = new DevSettingsModel();
        monolithRetrofitFactory.actAsOtherAccountProvider = actAsOtherAccountProvider;
        monolithRetrofitFactory.certificateTransparencyProvider = new CertificateTransparencyProvider();
        monolithRetrofitFactory.appInformationProvider = new AppInformationProvider();
        RunBeforeEachApiRequest runBeforeEachApiRequest2 = new RunBeforeEachApiRequest();
        runBeforeEachApiRequest2.analyticsInteractor = this.createFirebaseAnalyticsInteractor();
        runBeforeEachApiRequest2.userDetails = this.createUserDetails();
        monolithRetrofitFactory.runBeforeEachApiRequest = runBeforeEachApiRequest2;
        Context context2 = this.applicationComponent.context();
        Objects.requireNonNull(context2, "Cannot return null from a non-@Nullable component method");
        monolithRetrofitFactory.context = context2;
        retrofitApiClient.monolithRetrofitFactory = monolithRetrofitFactory;
        return retrofitApiClient;
    }

    /**
     * Gives the coaching fragment a new SyncBus, a TabTipPrefsInteractor and a sync worker
     * manager. The dimension converter is only checked for null, and a null value stops the
     * injection before the last two fields are set.
     */
    @Override
    public void injectCoachClientCoachingFragment(CoachClientCoachingFragment coachClientCoachingFragment) {
        coachClientCoachingFragment.syncBus = new SyncBus();
        Objects.requireNonNull(this.applicationComponent.dimensionConverter(), "Cannot return null from a non-@Nullable component method");
        coachClientCoachingFragment.tabTipPrefsInteractor = new TabTipPrefsInteractor();
        coachClientCoachingFragment.syncWorkerManager = this.createSyncWorkerManager();
    }

    /**
     * The group search presenter uses a GroupRequester built from an ApiClient, a UserDetails, two
     * response parsers and a GroupMapper, plus its own new SocialSearchBus.
     */
    @Override
    public void injectSearchGroupsFragment(SearchGroupsFragment searchGroupsFragment) {
        SearchGroupsPresenter searchGroupsPresenter = new SearchGroupsPresenter();
        searchGroupsPresenter.lifecycle = lifecycleProvider.get();
        GroupRequester groupRequester = new GroupRequester();
        groupRequester.apiClient = this.createApiClient();
        groupRequester.userDetails = this.createUserDetails();
        groupRequester.apiResponseParser = new GroupApiResponseParser();
        groupRequester.groupDetailApiResponseParser = new GroupDetailApiResponseParser();
        groupRequester.groupMapper = new GroupMapper();
        searchGroupsPresenter.groupRequester = groupRequester;
        searchGroupsPresenter.socialSearchBus = new SocialSearchBus();
        searchGroupsFragment.presenter = searchGroupsPresenter;
    }

    /**
     * Builds a schedule retrieval interactor whose requester holds both an ApiClient and a full
     * RetrofitApiClient, plus an event detail parser and a DateFormatter. The RetrofitApiClient
     * alone brings fifteen UserDetails.
     */
    public final ScheduleRetrieveInteractor createScheduleRetrieveInteractor() {
        ScheduleRetrieveInteractor scheduleRetrieveInteractor = new ScheduleRetrieveInteractor();
        ScheduleRequester scheduleRequester = new ScheduleRequester();
        scheduleRequester.apiClient = this.createApiClient();
        new ScheduleApiResponseParser();
        new ScheduleEventApiResponseParser();
        scheduleRequester.eventDetailParser = new ScheduleEventDetailApiResponseParser();
        scheduleRequester.dateFormatter = new DateFormatter();
        scheduleRequester.retrofitApiClient = this.createRetrofitApiClient();
        scheduleRetrieveInteractor.scheduleRequester = scheduleRequester;
        return scheduleRetrieveInteractor;
    }

    /**
     * The presenter and the fragment each receive a separate analytics interactor from two
     * createFirebaseAnalyticsInteractor calls.
     */
    @Override
    public void injectMyCoachBreadCrumbFragment(MyCoachBreadCrumbFragment myCoachBreadCrumbFragment) {
        MyCoachBreadCrumbPresenter myCoachBreadCrumbPresenter = new MyCoachBreadCrumbPresenter();
        myCoachBreadCrumbPresenter.lifecycle = lifecycleProvider.get();
        myCoachBreadCrumbPresenter.analyticsInteractor = this.createFirebaseAnalyticsInteractor();
        myCoachBreadCrumbFragment.presenter = myCoachBreadCrumbPresenter;
        myCoachBreadCrumbFragment.firebaseAnalyticsInteractor = this.createFirebaseAnalyticsInteractor();
    }

    /**
     * Wires the graph page presenter with the lifecycle, its own new bus and a UserDetails; unlike
     * the pulse page presenter, it takes no resource retriever.
     */
    @Override
    public void injectHeartRateGraphPageFragment(HeartRateGraphPageFragment heartRateGraphPageFragment) {
        HeartRateGraphPagePresenter heartRateGraphPagePresenter = new HeartRateGraphPagePresenter();
        heartRateGraphPagePresenter.lifecycle = lifecycleProvider.get();
        heartRateGraphPagePresenter.bus = new HeartRateMeasureBus();
        heartRateGraphPagePresenter.userDetails = this.createUserDetails();
        heartRateGraphPageFragment.presenter = heartRateGraphPagePresenter;
    }

    /**
     * Builds a social update requester over a new ApiClient with two response parsers, a
     * SocialUpdateMapper, and compact-user parsing and mapping; no UserDetails is created here.
     */
    public final SocialUpdateRequester createSocialUpdateRequester() {
        SocialUpdateRequester socialUpdateRequester = new SocialUpdateRequester();
        socialUpdateRequester.apiClient = this.createApiClient();
        socialUpdateRequester.apiResponseParser = new SocialUpdateApiResponseParser();
        socialUpdateRequester.detailApiResponseParser = new SocialUpdateDetailApiResponseParser();
        socialUpdateRequester.socialUpdateMapper = new SocialUpdateMapper();
        socialUpdateRequester.userCompactApiResponseParser = new UserCompactApiResponseParser();
        socialUpdateRequester.userCompactMapper = new UserCompactMapper();
        return socialUpdateRequester;
    }

    /**
     * Builds the coach client list presenter, then gives the fragment a dialog factory, an
     * UpgradeMembershipDialog and the accent color.
     */
    @Override
    public void injectCoachHomeClientListFragment(CoachHomeClientListFragment coachHomeClientListFragment) {
        CoachHomeClientListPresenter coachHomeClientListPresenter = new CoachHomeClientListPresenter();
        coachHomeClientListPresenter.lifecycle = lifecycleProvider.get();
        coachHomeClientListPresenter.model = this.createCoachClientListModel();
        coachHomeClientListPresenter.navigator = this.createNavigator();
        // MemberPermissionsRepository and CoachMembershipInteractor are created with no
        // dependencies assigned.
        coachHomeClientListPresenter.memberPermissionsRepository = new MemberPermissionsRepository();
        coachHomeClientListPresenter.clubFeatures = this.createClubFeatures();
        coachHomeClientListPresenter.userDetails = this.createUserDetails();
        coachHomeClientListPresenter.coachMembershipInteractor = new CoachMembershipInteractor();
        coachHomeClientListPresenter.coachClientUnsubscribeInteractor = this.createCoachClientUnsubscribeInteractor();
        coachHomeClientListPresenter.permissionRequester = this.createPermissionRequester();
        // The contact retriever holds the application component's context().
        ContactRetriever contactRetriever = new ContactRetriever();
        Context context = this.applicationComponent.context();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        contactRetriever.context = context;
        coachHomeClientListPresenter.contactRetriever = contactRetriever;
        coachHomeClientListPresenter.analyticsInteractor = this.createFirebaseAnalyticsInteractor();
        coachHomeClientListPresenter.syncWorkerManager = this.createSyncWorkerManager();
        coachHomeClientListPresenter.coachClientDataMapper = this.createCoachClientDataMapper();
        coachHomeClientListFragment.presenter = coachHomeClientListPresenter;
        coachHomeClientListFragment.dialogFactory = this.createDialogFactory();
        // The upgrade dialog is constructed here and stored on the fragment. It has its own
        // navigator, the accent color, and a CoachMembershipInteractor separate from the
        // presenter's.
        UpgradeMembershipDialog upgradeMembershipDialog = new UpgradeMembershipDialog();
        upgradeMembershipDialog.navigator = this.createNavigator();
        AccentColor accentColor = this.applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        upgradeMembershipDialog.accentColor = accentColor;
        upgradeMembershipDialog.coachMembershipInteractor = new CoachMembershipInteractor();
        coachHomeClientListFragment.dialogUpgradeMembership = upgradeMembershipDialog;
        // The accent color is fetched a second time for the fragment's accent field.
        AccentColor accentColor2 = this.applicationComponent.accentColor();
        Objects.requireNonNull(accentColor2, "Cannot return null from a non-@Nullable component method");
        coachHomeClientListFragment.accent = accentColor2;
    }

    /**
     * The calendar page presenter reads day items from a repository with a UserDetails and holds a
     * new ActivityCalendarPageBus; the fragment also gets a DateFormatter.
     */
    @Override
    public void injectActivityCalendarPageFragment(ActivityCalendarPageFragment activityCalendarPageFragment) {
        ActivityCalendarPagePresenter activityCalendarPagePresenter = new ActivityCalendarPagePresenter();
        activityCalendarPagePresenter.lifecycle = lifecycleProvider.get();
        ActivityCalendarDayItemRepository activityCalendarDayItemRepository = new ActivityCalendarDayItemRepository();
        activityCalendarDayItemRepository.userDetails = this.createUserDetails();
        activityCalendarPagePresenter.dayItemRepository = activityCalendarDayItemRepository;
        activityCalendarPagePresenter.pageBus = new ActivityCalendarPageBus();
        activityCalendarPageFragment.presenter = activityCalendarPagePresenter;
        activityCalendarPageFragment.dateFormatter = new DateFormatter();
    }

    /**
     * Wraps the application component's context(); each caller gets a separate manager.
     */
    public final SyncWorkerManager createSyncWorkerManager() {
        SyncWorkerManager syncWorkerManager = new SyncWorkerManager();
        Context context = this.applicationComponent.context();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        syncWorkerManager.context = context;
        return syncWorkerManager;
    }

    /**
     * The leaderboard interactor uses a RetrofitApiClient rather than an ApiClient, so each
     * leaderboard injection builds the full two-factory client.
     */
    @Override
    public void injectChallengeLeaderboardFragment(ChallengeLeaderboardFragment challengeLeaderboardFragment) {
        ChallengeLeaderboardPresenter challengeLeaderboardPresenter = new ChallengeLeaderboardPresenter();
        challengeLeaderboardPresenter.lifecycle = lifecycleProvider.get();
        challengeLeaderboardPresenter.networkDetector = this.createNetworkDetector();
        ChallengeLeaderboardInteractor challengeLeaderboardInteractor = new ChallengeLeaderboardInteractor();
        challengeLeaderboardInteractor.apiClient = this.createRetrofitApiClient();
        challengeLeaderboardPresenter.interactor = challengeLeaderboardInteractor;
        challengeLeaderboardPresenter.userDetails = this.createUserDetails();
        challengeLeaderboardFragment.presenter = challengeLeaderboardPresenter;
    }

    /**
     * Builds the body composition presenter around an Onyx model, a new SyncBus and
     * ProgressOverviewBus, a body composition interactor, a navigator and a time frame selector.
     */
    @Override
    public void injectBodyCompositionFragment(BodyCompositionFragment bodyCompositionFragment) {
        BodyCompositionPresenter bodyCompositionPresenter = new BodyCompositionPresenter();
        bodyCompositionPresenter.lifecycle = lifecycleProvider.get();
        bodyCompositionPresenter.zallaFenOnyx = this.createZallaFenOnyx();
        bodyCompositionPresenter.syncBus = new SyncBus();
        bodyCompositionPresenter.progressOverviewBus = new ProgressOverviewBus();
        BodyCompositionInteractor bodyCompositionInteractor = new BodyCompositionInteractor();
        // The pie chart mapper uses the cached fragment-module Context, a unit system converter
        // and a definition repository.
        PieChartItemMapper pieChartItemMapper = new PieChartItemMapper();
        pieChartItemMapper.context = contextProvider.get();
        pieChartItemMapper.bodyMetricUnitSystemConverter = this.createBodyMetricUnitSystemConverter();
        pieChartItemMapper.repository = this.createBodyMetricDefinitionRepository();
        bodyCompositionInteractor.pieChartItemMapper = pieChartItemMapper;
        ResourceRetriever resourceRetriever = this.applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        bodyCompositionInteractor.resourceRetriever = resourceRetriever;
        // The list item mapper reads the same cached Context as the pie chart mapper, since both
        // read contextProvider, but gets its own definition repository and value formatter.
        BodyCompositionListItemMapper bodyCompositionListItemMapper = new BodyCompositionListItemMapper();
        bodyCompositionListItemMapper.context = contextProvider.get();
        bodyCompositionListItemMapper.repository = this.createBodyMetricDefinitionRepository();
        BodyMetricValueUnitFormatter bodyMetricValueUnitFormatter = new BodyMetricValueUnitFormatter();
        bodyMetricValueUnitFormatter.durationFormatter = this.createDurationFormatter();
        bodyMetricValueUnitFormatter.bodyMetricUnitSystemConverter = this.createBodyMetricUnitSystemConverter();
        bodyCompositionListItemMapper.bodyMetricValueUnitFormatter = bodyMetricValueUnitFormatter;
        this.createBodyMetricUnitSystemConverter();
        bodyCompositionInteractor.bodyCompositionListItemMapper = bodyCompositionListItemMapper;
        bodyCompositionInteractor.listItemFactory = new BodyCompositionListItemFactory();
        // A second BodyMetricValueUnitFormatter goes to the interactor itself, separate from the
        // one inside the list item mapper.
        BodyMetricValueUnitFormatter bodyMetricValueUnitFormatter2 = new BodyMetricValueUnitFormatter();
        bodyMetricValueUnitFormatter2.durationFormatter = this.createDurationFormatter();
        bodyMetricValueUnitFormatter2.bodyMetricUnitSystemConverter = this.createBodyMetricUnitSystemConverter();
        bodyCompositionInteractor.bodyMetricValueUnitFormatter = bodyMetricValueUnitFormatter2;
        bodyCompositionInteractor.userDetails = this.createUserDetails();
        // The interactor's own body metric repository, definition repository and unit system
        // converter are each separate from those inside its mappers.
        bodyCompositionInteractor.bodyMetricRepository = this.createBodyMetricRepository();
        bodyCompositionInteractor.definitionRepository = this.createBodyMetricDefinitionRepository();
        bodyCompositionInteractor.bodyMetricUnitSystemConverter = this.createBodyMetricUnitSystemConverter();
        bodyCompositionPresenter.bodyCompositionInteractor = bodyCompositionInteractor;
        this.createUserDetails();
        bodyCompositionPresenter.navigator = this.createNavigator();
        // The presenter's time frame selector is built fresh, with its own body metric repository
        // and UserDetails.
        bodyCompositionPresenter.timeFrameSelector = this.createTimeFrameSelector();
        bodyCompositionFragment.presenter = bodyCompositionPresenter;
    }

    /**
     * Builds a selector from a TimeFrameFactory that uses the resource retriever, a body metric
     * repository and a UserDetails, then lets it register its default time frames.
     */
    public final TimeFrameSelector createTimeFrameSelector() {
        TimeFrameSelector timeFrameSelector = new TimeFrameSelector();
        TimeFrameFactory timeFrameFactory = new TimeFrameFactory();
        Context context = contextProvider.get();
        ResourceRetriever resourceRetriever = this.applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        timeFrameFactory.resourceRetriever = resourceRetriever;
        timeFrameSelector.timeframeFactory = timeFrameFactory;
        this.createBodyMetricDataMapper();
        timeFrameSelector.bodyMetricRepository = this.createBodyMetricRepository();
        timeFrameSelector.userDetails = this.createUserDetails();
        // Called only after the factory, repository and UserDetails are assigned, so whatever
        // addDefaultTimeFrames reads from those fields is already in place; the selector is
        // returned only after this step.
        TimeFrameSelector_MembersInjector.addDefaultTimeFrames(timeFrameSelector);
        return timeFrameSelector;
    }

    /**
     * Gives the level intake fragment a UserDetails and an analytics interactor.
     */
    @Override
    public void injectLevelIntakeFragment(LevelIntakeFragment levelIntakeFragment) {
        levelIntakeFragment.userDetails = this.createUserDetails();
        levelIntakeFragment.firebaseAnalyticsInteractor = this.createFirebaseAnalyticsInteractor();
    }

    /**
     * The muscle group filter presenter only needs the cached lifecycle.
     */
    @Override
    public void injectFilterMuscleGroupBottomSheetFragment(FilterMuscleGroupBottomSheetFragment filterMuscleGroupBottomSheetFragment) {
        FilterMuscleGroupPresenter filterMuscleGroupPresenter = new FilterMuscleGroupPresenter();
        filterMuscleGroupPresenter.lifecycle = lifecycleProvider.get();
        filterMuscleGroupBottomSheetFragment.presenter = filterMuscleGroupPresenter;
    }

    /**
     * Pairs a UserDetails with the application component's context(); each Retrofit factory gets
     * its own provider.
     */
    public final UserCredentialsProvider createUserCredentialsProvider() {
        UserCredentialsProvider userCredentialsProvider2 = new UserCredentialsProvider();
        userCredentialsProvider2.userDetails = this.createUserDetails();
        Context context = this.applicationComponent.context();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        userCredentialsProvider2.context = context;
        return userCredentialsProvider2;
    }

    /**
     * Handles the WorkoutDetailHeaderDetailFragment from the virtuagym screen package, a different
     * class from the imported one, hence the full name. It assigns nothing to the fragment; its
     * only effect is a NullPointerException if the dimension converter or the primary color is
     * null.
     */
    @Override
    public void injectWorkoutDetailHeaderDetailFragment2(velrato.android.virtuagym.presentation.screen.workout.detail.view.header.WorkoutDetailHeaderDetailFragment workoutDetailHeaderDetailFragment) {
        DimensionConverter dimensionConverter2 = this.applicationComponent.dimensionConverter();
        Objects.requireNonNull(dimensionConverter2, "Cannot return null from a non-@Nullable component method");
        PrimaryColor primaryColor = this.applicationComponent.primaryColor();
        Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Gives the banner item fragment an image loader and a presenter with the lifecycle, analytics
     * and a complete deeplink handler graph.
     */
    @Override
    public void injectClubBannerItemFragment(ClubBannerItemFragment clubBannerItemFragment) {
        clubBannerItemFragment.imageLoader = this.createImageLoader();
        ClubBannerItemPresenter clubBannerItemPresenter = new ClubBannerItemPresenter();
        clubBannerItemPresenter.lifecycle = lifecycleProvider.get();
        clubBannerItemPresenter.analyticsInteractor = this.createFirebaseAnalyticsInteractor();
        clubBannerItemPresenter.deeplinkHandler = this.createDeeplinkHandler();
        clubBannerItemFragment.presenter = clubBannerItemPresenter;
        this.createExternalActionHandler();
    }

    /**
     * Builds a UserDetails from the application component's context(), the resource retriever and
     * a new WeightConverter. Every call performs two application-component lookups, so
     * createRetrofitApiClient, which builds fifteen of these, performs thirty for UserDetails
     * alone.
     */
    public final UserDetails createUserDetails() {
        UserDetails userDetails = new UserDetails();
        Context context = this.applicationComponent.context();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        userDetails.context = context;
        ResourceRetriever resourceRetriever = this.applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        userDetails.resourceRetriever = resourceRetriever;
        userDetails.weightConverter = new WeightConverter();
        return userDetails;
    }

    /**
     * Builds the note overview presenter around a NoteOverviewInteractor that reads notes through
     * a MemberNoteRepository and converts them with a MemberNoteDataMapper and an item mapper. The
     * fragment gets an image loader, a dialog factory and the accent color.
     */
    @Override
    public void injectNoteOverviewFragment(NoteOverviewFragment noteOverviewFragment) {
        NoteOverviewPresenter noteOverviewPresenter = new NoteOverviewPresenter();
        noteOverviewPresenter.lifecycle = lifecycleProvider.get();
        NoteOverviewInteractor noteOverviewInteractor = new NoteOverviewInteractor();
        // The note repository also holds a coach client repository; the repository and the data
        // mapper each get their own MemberNoteMapper.
        MemberNoteRepository memberNoteRepository = new MemberNoteRepository();
        memberNoteRepository.mapper = new MemberNoteMapper();
        memberNoteRepository.coachClientRepository = this.createCoachClientRepository();
        noteOverviewInteractor.repository = memberNoteRepository;
        MemberNoteDataMapper memberNoteDataMapper = new MemberNoteDataMapper();
        memberNoteDataMapper.mapper = new MemberNoteMapper();
        noteOverviewInteractor.dataMapper = memberNoteDataMapper;
        noteOverviewInteractor.itemMapper = new NoteOverviewNoteItemMapper();
        noteOverviewPresenter.model = noteOverviewInteractor;
        noteOverviewPresenter.syncBus = new SyncBus();
        noteOverviewPresenter.navigator = this.createNavigator();
        noteOverviewPresenter.userDetails = this.createUserDetails();
        noteOverviewPresenter.tabTipPrefsInteractor = new TabTipPrefsInteractor();
        noteOverviewPresenter.syncWorkerManager = this.createSyncWorkerManager();
        noteOverviewFragment.presenter = noteOverviewPresenter;
        noteOverviewFragment.imageLoader = this.createImageLoader();
        // A null dimension converter stops the injection after the image loader is set but before
        // the dialog factory and accent color are.
        Objects.requireNonNull(this.applicationComponent.dimensionConverter(), "Cannot return null from a non-@Nullable component method");
        noteOverviewFragment.dialogFactory = this.createDialogFactory();
        AccentColor accentColor = this.applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        noteOverviewFragment.accentColor = accentColor;
    }

    /**
     * Builds the coach library presenter from a client list model, a data mapper, ClubFeatures, a
     * membership interactor, a TabTipPrefsInteractor, analytics and an activity browser result
     * helper.
     */
    @Override
    public void injectCoachHomeLibraryFragment(CoachHomeLibraryFragment coachHomeLibraryFragment) {
        CoachHomeLibraryPresenter coachHomeLibraryPresenter = new CoachHomeLibraryPresenter();
        coachHomeLibraryPresenter.lifecycle = lifecycleProvider.get();
        coachHomeLibraryPresenter.model = this.createCoachClientListModel();
        coachHomeLibraryPresenter.coachClientDataMapper = this.createCoachClientDataMapper();
        coachHomeLibraryPresenter.clubFeatures = this.createClubFeatures();
        coachHomeLibraryPresenter.coachMembershipInteractor = new CoachMembershipInteractor();
        coachHomeLibraryPresenter.tabTipPrefsInteractor = new TabTipPrefsInteractor();
        coachHomeLibraryPresenter.analyticsInteractor = this.createFirebaseAnalyticsInteractor();
        coachHomeLibraryPresenter.activityBrowserResultSimpleHelper = this.createActivityBrowserResultSimpleHelper();
        coachHomeLibraryFragment.presenter = coachHomeLibraryPresenter;
    }

    /**
     * Combines a UserRepository whose UserMapper has its own UserDetails, a UserDataMapper, an
     * ImageUploaderInteractor over an ImageUploadRequester with a new ApiClient, and a sync worker
     * manager.
     */
    public final UserProfileImageInteractor createUserProfileImageInteractor() {
        UserProfileImageInteractor userProfileImageInteractor = new UserProfileImageInteractor();
        UserRepository userRepository = new UserRepository();
        UserMapper userMapper = new UserMapper();
        userMapper.userDetails = this.createUserDetails();
        userRepository.userMapper = userMapper;
        userProfileImageInteractor.userRepository = userRepository;
        userProfileImageInteractor.userDataMapper = new UserDataMapper();
        ImageUploaderInteractor imageUploaderInteractor = new ImageUploaderInteractor();
        ImageUploadRequester imageUploadRequester2 = new ImageUploadRequester();
        imageUploadRequester2.apiClient = this.createApiClient();
        imageUploaderInteractor.imageUploadRequester = imageUploadRequester2;
        userProfileImageInteractor.imageUploaderInteractor = imageUploaderInteractor;
        userProfileImageInteractor.syncWorkerManager = this.createSyncWorkerManager();
        return userProfileImageInteractor;
    }

    /**
     * The web view auth fragment only needs an autologin URL generator.
     */
    @Override
    public void injectWebViewAuthFragment(WebViewAuthFragment webViewAuthFragment) {
        webViewAuthFragment.autologinUrlGenerator = this.createAutologinUrlGenerator();
    }

    /**
     * Same shape as the client plan injection, with ClubFeatures in place of the confirmation
     * factory and result helper. The dimension converter check runs after the presenter is
     * attached.
     */
    @Override
    public void injectCoachClientPerformanceFragment(CoachClientPerformanceFragment coachClientPerformanceFragment) {
        CoachClientPerformancePresenter coachClientPerformancePresenter = new CoachClientPerformancePresenter();
        coachClientPerformancePresenter.lifecycle = lifecycleProvider.get();
        coachClientPerformancePresenter.clubFeatures = this.createClubFeatures();
        coachClientPerformancePresenter.syncBus = new SyncBus();
        coachClientPerformancePresenter.userDetails = this.createUserDetails();
        coachClientPerformancePresenter.tabTipPrefsInteractor = new TabTipPrefsInteractor();
        coachClientPerformancePresenter.syncWorkerManager = this.createSyncWorkerManager();
        coachClientPerformanceFragment.presenter = coachClientPerformancePresenter;
        Objects.requireNonNull(this.applicationComponent.dimensionConverter(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Gives the month calendar sheet a DateFormatter and ClubFeatures.
     */
    @Override
    public void injectMonthCalendarBottomSheetFragment(MonthCalendarBottomSheetFragment monthCalendarBottomSheetFragment) {
        this.createUserDetails();
        monthCalendarBottomSheetFragment.dateFormatter = new DateFormatter();
        monthCalendarBottomSheetFragment.clubFeatures = this.createClubFeatures();
    }

    /**
     * The goal intake presenter uses a goal retrieve interactor; the fragment gets a separate
     * analytics interactor.
     */
    @Override
    public void injectGoalIntakeFragment(GoalIntakeFragment goalIntakeFragment) {
        GoalIntakePresenter goalIntakePresenter = new GoalIntakePresenter();
        goalIntakePresenter.lifecycle = lifecycleProvider.get();
        goalIntakePresenter.goalRetrieveInteractor = this.createGoalRetrieveInteractor();
        goalIntakeFragment.presenter = goalIntakePresenter;
        goalIntakeFragment.firebaseAnalyticsInteractor = this.createFirebaseAnalyticsInteractor();
    }

    /**
     * The survey presenter stores its RegisterNewCoachBus in a field named bus, whereas the basic
     * info presenter uses registerNewCoachBus; each injection creates its own bus object.
     */
    @Override
    public void injectRegisterCoachSurveyFragment(RegisterCoachSurveyFragment registerCoachSurveyFragment) {
        RegisterCoachSurveyPresenter registerCoachSurveyPresenter = new RegisterCoachSurveyPresenter();
        registerCoachSurveyPresenter.lifecycle = lifecycleProvider.get();
        RegisterNewCoachBus registerNewCoachBus = new RegisterNewCoachBus();
        registerCoachSurveyPresenter.bus = registerNewCoachBus;
        registerCoachSurveyFragment.presenter = registerCoachSurveyPresenter;
    }

    /**
     * Builds the custom home screen presenter with a deeplink handler, a navigator, a SyncBus, a
     * UserDetails, a default and a club home screen interactor, ClubFeatures, a UserMapper and
     * analytics. It then gives the fragment an image loader, an external action handler and an
     * autologin URL generator.
     */
    @Override
    public void injectCustomHomeScreenFragment(CustomHomeScreenFragment customHomeScreenFragment) {
        CustomHomeScreenPresenter customHomeScreenPresenter = new CustomHomeScreenPresenter();
        customHomeScreenPresenter.lifecycle = lifecycleProvider.get();
        customHomeScreenPresenter.deeplinkHandler = this.createDeeplinkHandler();
        customHomeScreenPresenter.navigator = this.createNavigator();
        customHomeScreenPresenter.syncBus = new SyncBus();
        customHomeScreenPresenter.userDetails = this.createUserDetails();
        // The primary color is checked here and then fetched again for each interactor that stores
        // it, so a null value fails at this first check.
        Objects.requireNonNull(this.applicationComponent.primaryColor(), "Cannot return null from a non-@Nullable component method");
        // The default interactor takes the primary color, ClubFeatures, a UserDetails, the
        // application context() and a banner retrieve interactor.
        CustomHomeScreenDefaultInteractor customHomeScreenDefaultInteractor = new CustomHomeScreenDefaultInteractor();
        PrimaryColor primaryColor = this.applicationComponent.primaryColor();
        Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
        customHomeScreenDefaultInteractor.primaryColor = primaryColor;
        customHomeScreenDefaultInteractor.clubFeatures = this.createClubFeatures();
        customHomeScreenDefaultInteractor.userDetails = this.createUserDetails();
        Context context = this.applicationComponent.context();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        customHomeScreenDefaultInteractor.context = context;
        customHomeScreenDefaultInteractor.bannerInteractor = this.createClubBannerWidgetRetrieveInteractor();
        customHomeScreenPresenter.defaultChsInteractor = customHomeScreenDefaultInteractor;
        // The club interactor takes the primary color, a tile repository, its own banner retrieve
        // interactor and a UserDetails.
        CustomHomeScreenClubInteractor customHomeScreenClubInteractor = new CustomHomeScreenClubInteractor();
        PrimaryColor primaryColor2 = this.applicationComponent.primaryColor();
        Objects.requireNonNull(primaryColor2, "Cannot return null from a non-@Nullable component method");
        customHomeScreenClubInteractor.primaryColor = primaryColor2;
        // Tiles come from a repository whose item mapper holds its own ImageLoader.
        CustomHomeScreenTileRepository customHomeScreenTileRepository = new CustomHomeScreenTileRepository();
        CustomHomeScreenItemMapper customHomeScreenItemMapper = new CustomHomeScreenItemMapper();
        customHomeScreenItemMapper.imageLoader = this.createImageLoader();
        customHomeScreenTileRepository.mapper = customHomeScreenItemMapper;
        customHomeScreenTileRepository.userDetails = this.createUserDetails();
        customHomeScreenClubInteractor.tileRepository = customHomeScreenTileRepository;
        customHomeScreenClubInteractor.bannerInteractor = this.createClubBannerWidgetRetrieveInteractor();
        customHomeScreenClubInteractor.userDetails = this.createUserDetails();
        customHomeScreenPresenter.clubChsInteractor = customHomeScreenClubInteractor;
        customHomeScreenPresenter.clubFeatures = this.createClubFeatures();
        // The presenter's UserMapper gets a separate UserDetails.
        UserMapper userMapper = new UserMapper();
        userMapper.userDetails = this.createUserDetails();
        customHomeScreenPresenter.userMapper = userMapper;
        customHomeScreenPresenter.analyticsInteractor = this.createFirebaseAnalyticsInteractor();
        this.createExternalActionHandler();
        customHomeScreenFragment.presenter = customHomeScreenPresenter;
        customHomeScreenFragment.imageLoader = this.createImageLoader();
        customHomeScreenFragment.externalActionHandler = this.createExternalActionHandler();
        // A final primary color check runs after the presenter, image loader and action handler
        // are already on the fragment, so a null value here leaves only the autologin generator
        // unset.
        Objects.requireNonNull(this.applicationComponent.primaryColor(), "Cannot return null from a non-@Nullable component method");
        customHomeScreenFragment.autologinUrlGenerator = this.createAutologinUrlGenerator();
    }

    /**
     * Builds the helper from an editable-data save interactor and a multiple save interactor, each
     * with its own ActivityFactory and ActivityDataMapper, plus a UserDetails and analytics. The
     * client plan and coach library injections each build one.
     */
    public final ActivityBrowserResultSimpleHelper createActivityBrowserResultSimpleHelper() {
        ActivityBrowserResultSimpleHelper activityBrowserResultSimpleHelper = new ActivityBrowserResultSimpleHelper();
        // The editable save interactor also gets a calorie calculator and an activity repository;
        // the multiple save interactor gets a UserDetails instead.
        ActivityEditableDataSaveInteractor activityEditableDataSaveInteractor = new ActivityEditableDataSaveInteractor();
        activityEditableDataSaveInteractor.activityFactory = this.createActivityFactory();
        activityEditableDataSaveInteractor.activityDataMapper = this.createActivityDataMapper();
        activityEditableDataSaveInteractor.activityCalorieCalculator = this.createActivityCalorieCalculator();
        activityEditableDataSaveInteractor.activityRepository = this.createActivityRepository();
        activityBrowserResultSimpleHelper.editableDataSaveInteractor = activityEditableDataSaveInteractor;
        ActivityMultipleSaveInteractor activityMultipleSaveInteractor = new ActivityMultipleSaveInteractor();
        activityMultipleSaveInteractor.activityFactory = this.createActivityFactory();
        activityMultipleSaveInteractor.activityDataMapper = this.createActivityDataMapper();
        activityMultipleSaveInteractor.userDetails = this.createUserDetails();
        activityBrowserResultSimpleHelper.activityMultipleSaveInteractor = activityMultipleSaveInteractor;
        activityBrowserResultSimpleHelper.userDetails = this.createUserDetails();
        activityBrowserResultSimpleHelper.analyticsInteractor = this.createFirebaseAnalyticsInteractor();
        return activityBrowserResultSimpleHelper;
    }

    /**
     * Builds the Google Fit intake presenter from three Google Fit interactors (general, body and
     * activity), a UserDetails and a body metric weight interactor, and gives the fragment its own
     * GoogleFit and analytics. createGoogleFit runs four times and createGoogleFitClient three
     * times here, so no two of these collaborators share a GoogleFit or client object.
     */
    @Override
    public void injectGoogleFitIntakeFragment(GoogleFitIntakeFragment googleFitIntakeFragment) {
        GoogleFitIntakePresenter googleFitIntakePresenter = new GoogleFitIntakePresenter();
        googleFitIntakePresenter.lifecycle = lifecycleProvider.get();
        // The general interactor adds the module's activity, a permission requester, a permission
        // checker on applicationContext() and a dialog factory to its GoogleFit and client.
        GoogleFitInteractor googleFitInteractor = new GoogleFitInteractor();
        googleFitInteractor.googleFit = this.createGoogleFit();
        googleFitInteractor.activity = AppFragmentModule_ProvidesActivityFactory.providesActivity(this.appFragmentModule);
        googleFitInteractor.permissionRequester = this.createPermissionRequester();
        PermissionChecker permissionChecker = new PermissionChecker();
        Context context = this.applicationComponent.applicationContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        permissionChecker.context = context;
        googleFitInteractor.permissionChecker = permissionChecker;
        googleFitInteractor.dialogFactory = this.createDialogFactory();
        googleFitInteractor.googleFitClient = this.createGoogleFitClient();
        googleFitIntakePresenter.googleFitInteractor = googleFitInteractor;
        // The body interactor pairs its own GoogleFit and client with a WeightConverter and a
        // UserDetails; applicationContext() is only checked for null first.
        GoogleFitBodyInteractor googleFitBodyInteractor = new GoogleFitBodyInteractor();
        Objects.requireNonNull(this.applicationComponent.applicationContext(), "Cannot return null from a non-@Nullable component method");
        googleFitBodyInteractor.googleFit = this.createGoogleFit();
        googleFitBodyInteractor.weightConverter = new WeightConverter();
        googleFitBodyInteractor.userDetails = this.createUserDetails();
        googleFitBodyInteractor.googleFitClient = this.createGoogleFitClient();
        googleFitIntakePresenter.googleFitBodyInteractor = googleFitBodyInteractor;
        GoogleFitActivityInteractor googleFitActivityInteractor = new GoogleFitActivityInteractor();
        googleFitActivityInteractor.googleFitClient = this.createGoogleFitClient();
        googleFitActivityInteractor.googleFit = this.createGoogleFit();
        // The activity mapper converts with a DistanceConverter and reads the application's length
        // unit system, velocity unit and distance unit; a null from any of the three throws.
        GoogleFitActivityMapper googleFitActivityMapper = new GoogleFitActivityMapper();
        DistanceConverter distanceConverter = new DistanceConverter();
        distanceConverter.userDetails = this.createUserDetails();
        googleFitActivityMapper.distanceConverter = distanceConverter;
        LengthUnitSystem lengthUnitSystem = this.applicationComponent.lengthUnitSystem();
        Objects.requireNonNull(lengthUnitSystem, "Cannot return null from a non-@Nullable component method");
        googleFitActivityMapper.lengthUnitSystem = lengthUnitSystem;
        VelocityUnit velocityUnit = this.applicationComponent.velocityUnit();
        Objects.requireNonNull(velocityUnit, "Cannot return null from a non-@Nullable component method");
        googleFitActivityMapper.velocityUnit = velocityUnit;
        DistanceUnit distanceUnit = this.applicationComponent.distanceUnit();
        Objects.requireNonNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
        googleFitActivityMapper.distanceUnit = distanceUnit;
        googleFitActivityMapper.userDetails = this.createUserDetails();
        googleFitActivityInteractor.googleFitActivityMapper = googleFitActivityMapper;
        // A second PermissionChecker for the activity interactor, separate from the general
        // interactor's.
        PermissionChecker permissionChecker2 = new PermissionChecker();
        Context context2 = this.applicationComponent.applicationContext();
        Objects.requireNonNull(context2, "Cannot return null from a non-@Nullable component method");
        permissionChecker2.context = context2;
        googleFitActivityInteractor.permissionChecker = permissionChecker2;
        googleFitActivityInteractor.activityDataMapper = this.createActivityDataMapper();
        googleFitActivityInteractor.userDetails = this.createUserDetails();
        googleFitActivityInteractor.activityRepository = this.createActivityRepository();
        googleFitIntakePresenter.googleFitActivityInteractor = googleFitActivityInteractor;
        googleFitIntakePresenter.userDetails = this.createUserDetails();
        googleFitIntakePresenter.bodyMetricWeightInteractor = this.createBodyMetricWeightInteractor();
        googleFitIntakeFragment.presenter = googleFitIntakePresenter;
        googleFitIntakeFragment.googleFit = this.createGoogleFit();
        googleFitIntakeFragment.firebaseAnalyticsInteractor = this.createFirebaseAnalyticsInteractor();
        this.createUserDetails();
        // The last step only checks the dimension converter, after the presenter and fragment
        // fields are already set.
        Objects.requireNonNull(this.applicationComponent.dimensionConverter(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Builds a calorie calculator from a UserDetails, a WeightConverter and a new
     * ActivityDurationCalculator.
     */
    public final ActivityCalorieCalculator createActivityCalorieCalculator() {
        ActivityCalorieCalculator activityCalorieCalculator = new ActivityCalorieCalculator();
        activityCalorieCalculator.userDetails = this.createUserDetails();
        activityCalorieCalculator.weightConverter = new WeightConverter();
        activityCalorieCalculator.durationCalculator = new ActivityDurationCalculator();
        return activityCalorieCalculator;
    }

    /**
     * Assigns only a new option adapter, created with no dependencies, to the calendar actions
     * sheet.
     */
    @Override
    public void injectCalendarActionsBottomSheetFragment(CalendarActionsBottomSheetFragment calendarActionsBottomSheetFragment) {
        this.createImageLoader();
        calendarActionsBottomSheetFragment.adapter = new CalendarActionsOptionAdapter();
    }

    /**
     * Wraps a new ActivityMapper, so each data mapper gets unit values read from the application
     * component when it is created.
     */
    public final ActivityDataMapper createActivityDataMapper() {
        ActivityDataMapper activityDataMapper = new ActivityDataMapper();
        activityDataMapper.activityMapper = this.createActivityMapper();
        return activityDataMapper;
    }

    /**
     * Builds the coach client account presenter with ClubFeatures, a SyncBus, a permissions
     * repository, an unsubscribe interactor, a network detector, the resource retriever, a
     * TabTipPrefsInteractor and a sync worker manager. It then gives the fragment a dialog
     * factory, the accent color, the dimension converter and a UserDetails.
     */
    @Override
    public void injectCoachClientAccountFragment(CoachClientAccountFragment coachClientAccountFragment) {
        CoachClientAccountPresenter coachClientAccountPresenter = new CoachClientAccountPresenter();
        coachClientAccountPresenter.lifecycle = lifecycleProvider.get();
        coachClientAccountPresenter.clubFeatures = this.createClubFeatures();
        coachClientAccountPresenter.syncBus = new SyncBus();
        coachClientAccountPresenter.memberPermissionsRepository = new MemberPermissionsRepository();
        coachClientAccountPresenter.coachClientUnsubscribeInteractor = this.createCoachClientUnsubscribeInteractor();
        coachClientAccountPresenter.networkDetector = this.createNetworkDetector();
        ResourceRetriever resourceRetriever = this.applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        coachClientAccountPresenter.resourceRetriever = resourceRetriever;
        coachClientAccountPresenter.tabTipPrefsInteractor = new TabTipPrefsInteractor();
        coachClientAccountPresenter.syncWorkerManager = this.createSyncWorkerManager();
        coachClientAccountFragment.presenter = coachClientAccountPresenter;
        coachClientAccountFragment.dialogFactory = this.createDialogFactory();
        AccentColor accentColor = this.applicationComponent.accentColor();
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
        coachClientAccountFragment.accent = accentColor;
        DimensionConverter dimensionConverter = this.applicationComponent.dimensionConverter();
        Objects.requireNonNull(dimensionConverter, "Cannot return null from a non-@Nullable component method");
        coachClientAccountFragment.dimensionConverter = dimensionConverter;
        coachClientAccountFragment.userDetails = this.createUserDetails();
    }

    /**
     * Builds a definition repository whose ActivityDefinitionMapper holds its own UserDetails.
     */
    public final ActivityDefinitionRepository createActivityDefinitionRepository() {
        ActivityDefinitionRepository activityDefinitionRepository = new ActivityDefinitionRepository();
        ActivityDefinitionMapper activityDefinitionMapper2 = new ActivityDefinitionMapper();
        activityDefinitionMapper2.userDetails = this.createUserDetails();
        activityDefinitionRepository.mapper = activityDefinitionMapper2;
        return activityDefinitionRepository;
    }

    /**
     * The updates presenter retrieves through a SocialUpdateRequester, and also gets a network
     * detector and a BlockUserInteractor created with no dependencies.
     */
    @Override
    public void injectChallengeUpdatesFragment(ChallengeUpdatesFragment challengeUpdatesFragment) {
        ChallengeUpdatesPresenter challengeUpdatesPresenter = new ChallengeUpdatesPresenter();
        challengeUpdatesPresenter.lifecycle = lifecycleProvider.get();
        ChallengeUpdatesRetrieveInteractor challengeUpdatesRetrieveInteractor = new ChallengeUpdatesRetrieveInteractor();
        challengeUpdatesRetrieveInteractor.socialUpdateRequester = this.createSocialUpdateRequester();
        challengeUpdatesPresenter.retrieveInteractor = challengeUpdatesRetrieveInteractor;
        challengeUpdatesPresenter.networkDetector = this.createNetworkDetector();
        challengeUpdatesPresenter.blockUserInteractor = new BlockUserInteractor();
        challengeUpdatesFragment.presenter = challengeUpdatesPresenter;
    }

    /**
     * Builds an ActivityFactory from a definition repository, an activity repository, the
     * application's velocity, distance and weight units, a UserDetails, a calorie calculator, and
     * its own ActivityDurationCalculator separate from the calculator's. Each call creates three
     * UserDetails: one in the definition mapper, one in the factory and one in the calorie
     * calculator.
     */
    public final ActivityFactory createActivityFactory() {
        ActivityFactory activityFactory = new ActivityFactory();
        activityFactory.definitionRepository = this.createActivityDefinitionRepository();
        activityFactory.activityRepository = this.createActivityRepository();
        VelocityUnit velocityUnit = this.applicationComponent.velocityUnit();
        Objects.requireNonNull(velocityUnit, "Cannot return null from a non-@Nullable component method");
        activityFactory.velocityUnit = velocityUnit;
        DistanceUnit distanceUnit = this.applicationComponent.distanceUnit();
        Objects.requireNonNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
        activityFactory.distanceUnit = distanceUnit;
        WeightUnit weightUnit = this.applicationComponent.weightUnit();
        Objects.requireNonNull(weightUnit, "Cannot return null from a non-@Nullable component method");
        activityFactory.weightUnit = weightUnit;
        activityFactory.userDetails = this.createUserDetails();
        activityFactory.activityCalorieCalculator = this.createActivityCalorieCalculator();
        activityFactory.activityDurationCalculator = new ActivityDurationCalculator();
        return activityFactory;
    }

    /**
     * The muscle groups fragment only receives a new ActivityPlayerBus.
     */
    @Override
    public void injectActivityMuscleGroupsFragment(ActivityMuscleGroupsFragment activityMuscleGroupsFragment) {
        activityMuscleGroupsFragment.activityPlayerBus = new ActivityPlayerBus();
    }

    /**
     * Combines an activity repository, a definition repository and an
     * ActivityInstructionRepository created with no dependencies.
     */
    public final ActivityInfoRepository createActivityInfoRepository() {
        ActivityInfoRepository activityInfoRepository = new ActivityInfoRepository();
        activityInfoRepository.activityRepository = this.createActivityRepository();
        activityInfoRepository.activityDefinitionRepository = this.createActivityDefinitionRepository();
        activityInfoRepository.activityInstructionRepository = new ActivityInstructionRepository();
        this.createActivityCalorieCalculator();
        return activityInfoRepository;
    }

    /**
     * Builds the explore presenter around an ExploreSearchInteractor that combines activity
     * browsing, workout previews, challenges, events and video workouts, plus analytics, a
     * navigator and a UserDetails.
     */
    @Override
    public void injectHomeExploreFragment(HomeExploreFragment homeExploreFragment) {
        HomeExplorePresenter homeExplorePresenter = new HomeExplorePresenter();
        homeExplorePresenter.lifecycle = lifecycleProvider.get();
        ExploreSearchInteractor exploreSearchInteractor = new ExploreSearchInteractor();
        // Activity browser items are mapped with the resource retriever, a UserDetails and a
        // DurationFormatter.
        ActivityBrowserItemRepository activityBrowserItemRepository = new ActivityBrowserItemRepository();
        ActivityBrowserItemMapper activityBrowserItemMapper = new ActivityBrowserItemMapper();
        ResourceRetriever resourceRetriever = this.applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        activityBrowserItemMapper.resourceRetriever = resourceRetriever;
        activityBrowserItemMapper.userDetails = this.createUserDetails();
        activityBrowserItemMapper.durationFormatter = this.createDurationFormatter();
        activityBrowserItemRepository.mapper = activityBrowserItemMapper;
        exploreSearchInteractor.activityBrowserItemRepository = activityBrowserItemRepository;
        WorkoutPreviewRetrieveInteractor workoutPreviewRetrieveInteractor = new WorkoutPreviewRetrieveInteractor();
        // Plan definitions come from a repository holding a mapper over an ActivityMapper and the
        // resource retriever, an activity repository, ClubFeatures and a subscribed-content
        // repository.
        PlanDefinitionRepository planDefinitionRepository = new PlanDefinitionRepository();
        PlanDefinitionMapper planDefinitionMapper = new PlanDefinitionMapper();
        planDefinitionMapper.activityMapper = this.createActivityMapper();
        ResourceRetriever resourceRetriever2 = this.applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever2, "Cannot return null from a non-@Nullable component method");
        planDefinitionMapper.resourceRetriever = resourceRetriever2;
        planDefinitionRepository.planDefinitionMapper = planDefinitionMapper;
        planDefinitionRepository.activityRepository = this.createActivityRepository();
        planDefinitionRepository.clubFeatures = this.createClubFeatures();
        ClubSubscribedContentRepository clubSubscribedContentRepository = new ClubSubscribedContentRepository();
        ClubSubscribedContentMapper clubSubscribedContentMapper = new ClubSubscribedContentMapper();
        this.createUserDetails();
        clubSubscribedContentRepository.mapper = clubSubscribedContentMapper;
        clubSubscribedContentRepository.userDetails = this.createUserDetails();
        planDefinitionRepository.subscribedContentRepository = clubSubscribedContentRepository;
        workoutPreviewRetrieveInteractor.planDefinitionRepository = planDefinitionRepository;
        // Workout preview items are mapped with the resource retriever, and the preview interactor
        // also holds a goal retrieve interactor.
        WorkoutPreviewListItemMapper workoutPreviewListItemMapper = new WorkoutPreviewListItemMapper();
        ResourceRetriever resourceRetriever3 = this.applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever3, "Cannot return null from a non-@Nullable component method");
        workoutPreviewListItemMapper.resourceRetriever = resourceRetriever3;
        workoutPreviewRetrieveInteractor.workoutPreviewListItemMapper = workoutPreviewListItemMapper;
        workoutPreviewRetrieveInteractor.goalRetrieveInteractor = this.createGoalRetrieveInteractor();
        exploreSearchInteractor.workoutPreviewRetrieveInteractor = workoutPreviewRetrieveInteractor;
        // The challenge requester uses a new ApiClient, a ChallengeMapper and two separate
        // response parsers.
        ChallengeRequester challengeRequester = new ChallengeRequester();
        challengeRequester.apiClient = this.createApiClient();
        challengeRequester.challengeMapper = new ChallengeMapper();
        challengeRequester.challengeApiResponseParser = new ChallengeApiResponseParser();
        challengeRequester.challengesApiResponseParser = new ChallengesApiResponseParser();
        exploreSearchInteractor.challengeRequester = challengeRequester;
        exploreSearchInteractor.userDetails = this.createUserDetails();
        ResourceRetriever resourceRetriever4 = this.applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever4, "Cannot return null from a non-@Nullable component method");
        exploreSearchInteractor.resourceRetriever = resourceRetriever4;
        exploreSearchInteractor.clubFeatures = this.createClubFeatures();
        this.createScheduleRetrieveInteractor();
        // The event interactor uses a schedule retrieve interactor, which itself carries a
        // RetrofitApiClient, a ScheduleEventMapper over a definition repository, a UserDetails and
        // ClubFeatures.
        EventExploreItemInteractor eventExploreItemInteractor = new EventExploreItemInteractor();
        eventExploreItemInteractor.retrieveInteractor = this.createScheduleRetrieveInteractor();
        ScheduleEventMapper scheduleEventMapper = new ScheduleEventMapper();
        scheduleEventMapper.activityDefinitionRepository = this.createActivityDefinitionRepository();
        eventExploreItemInteractor.eventMapper = scheduleEventMapper;
        eventExploreItemInteractor.userDetails = this.createUserDetails();
        eventExploreItemInteractor.clubFeatures = this.createClubFeatures();
        exploreSearchInteractor.eventExploreItemInteractor = eventExploreItemInteractor;
        // Video workouts are retrieved with a filter interactor and two item mappers, one for VOD
        // items and one for club videos; the club mapper also needs a DurationFormatter, an
        // ImageLoader and a calorie calculator.
        VideoWorkoutRetrieveInteractor videoWorkoutRetrieveInteractor = new VideoWorkoutRetrieveInteractor();
        VideoWorkoutVodFilterInteractor videoWorkoutVodFilterInteractor = new VideoWorkoutVodFilterInteractor();
        ResourceRetriever resourceRetriever5 = this.applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever5, "Cannot return null from a non-@Nullable component method");
        videoWorkoutVodFilterInteractor.resourceRetriever = resourceRetriever5;
        videoWorkoutRetrieveInteractor.filterInteractor = videoWorkoutVodFilterInteractor;
        VideoWorkoutVodItemMapper videoWorkoutVodItemMapper = new VideoWorkoutVodItemMapper();
        videoWorkoutVodItemMapper.clubFeatures = this.createClubFeatures();
        videoWorkoutVodItemMapper.userDetails = this.createUserDetails();
        ResourceRetriever resourceRetriever6 = this.applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever6, "Cannot return null from a non-@Nullable component method");
        videoWorkoutVodItemMapper.resourceRetriever = resourceRetriever6;
        videoWorkoutRetrieveInteractor.vodItemMapper = videoWorkoutVodItemMapper;
        VideoWorkoutClubItemMapper videoWorkoutClubItemMapper = new VideoWorkoutClubItemMapper();
        ResourceRetriever resourceRetriever7 = this.applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever7, "Cannot return null from a non-@Nullable component method");
        videoWorkoutClubItemMapper.resourceRetriever = resourceRetriever7;
        videoWorkoutClubItemMapper.userDetails = this.createUserDetails();
        videoWorkoutClubItemMapper.durationFormatter = this.createDurationFormatter();
        videoWorkoutClubItemMapper.imageLoader = this.createImageLoader();
        videoWorkoutClubItemMapper.calorieCalculator = this.createActivityCalorieCalculator();
        videoWorkoutRetrieveInteractor.clubVideoItemMapper = videoWorkoutClubItemMapper;
        exploreSearchInteractor.videoWorkoutRetrieveInteractor = videoWorkoutRetrieveInteractor;
        // The search interactor receives an ImageLoader of its own, separate from the club video
        // mapper's.
        exploreSearchInteractor.imageLoader = this.createImageLoader();
        homeExplorePresenter.searchInteractor = exploreSearchInteractor;
        homeExplorePresenter.analyticsInteractor = this.createFirebaseAnalyticsInteractor();
        homeExplorePresenter.navigator = this.createNavigator();
        homeExplorePresenter.userDetails = this.createUserDetails();
        homeExploreFragment.presenter = homeExplorePresenter;
    }

    /**
     * Reads the velocity, distance and weight units from the application component; a null for any
     * of them throws before the mapper is returned.
     */
    public final ActivityMapper createActivityMapper() {
        ActivityMapper activityMapper = new ActivityMapper();
        VelocityUnit velocityUnit = this.applicationComponent.velocityUnit();
        Objects.requireNonNull(velocityUnit, "Cannot return null from a non-@Nullable component method");
        activityMapper.velocityUnit = velocityUnit;
        DistanceUnit distanceUnit = this.applicationComponent.distanceUnit();
        Objects.requireNonNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
        activityMapper.distanceUnit = distanceUnit;
        WeightUnit weightUnit = this.applicationComponent.weightUnit();
        Objects.requireNonNull(weightUnit, "Cannot return null from a non-@Nullable component method");
        activityMapper.weightUnit = weightUnit;
        return activityMapper;
    }

    /**
     * Gives the gender intake fragment a UserDetails and an analytics interactor.
     */
    @Override
    public void injectGenderIntakeFragment(GenderIntakeFragment genderIntakeFragment) {
        genderIntakeFragment.userDetails = this.createUserDetails();
        genderIntakeFragment.firebaseAnalyticsInteractor = this.createFirebaseAnalyticsInteractor();
    }

    /**
     * Wraps a new ActivityMapper, so a repository and any data mapper built alongside it hold
     * different mapper instances.
     */
    public final ActivityRepository createActivityRepository() {
        ActivityRepository activityRepository = new ActivityRepository();
        activityRepository.activityMapper = this.createActivityMapper();
        return activityRepository;
    }

    /**
     * Builds the activity player page presenter from an activity detail interactor, an activity
     * history interactor, a UserDetails and two navigators. It then gives the fragment an
     * equipment adapter, a dialog factory and a third navigator.
     */
    @Override
    public void injectActivityPlayerPageFragment(ActivityPlayerPageFragment activityPlayerPageFragment) {
        ActivityPlayerPagePresenter activityPlayerPagePresenter = new ActivityPlayerPagePresenter();
        activityPlayerPagePresenter.lifecycle = lifecycleProvider.get();
        this.createActivityRepository();
        // The detail interactor combines activity and definition repositories, an instruction
        // repository, an ActivityEquipmentMapper and an ActivityFactory.
        ActivityDetailInteractor activityDetailInteractor = new ActivityDetailInteractor();
        activityDetailInteractor.activityRepository = this.createActivityRepository();
        activityDetailInteractor.definitionRepository = this.createActivityDefinitionRepository();
        activityDetailInteractor.instructionRepository = new ActivityInstructionRepository();
        activityDetailInteractor.equipmentMapper = new ActivityEquipmentMapper();
        activityDetailInteractor.activityFactory = this.createActivityFactory();
        activityPlayerPagePresenter.activityInteractor = activityDetailInteractor;
        ActivityHistoryInteractor activityHistoryInteractor = new ActivityHistoryInteractor();
        activityHistoryInteractor.activityRepository = this.createActivityRepository();
        activityHistoryInteractor.userDetails = this.createUserDetails();
        activityPlayerPagePresenter.activityHistoryInteractor = activityHistoryInteractor;
        activityPlayerPagePresenter.userDetails = this.createUserDetails();
        // The navigation module is null-checked before the pro navigator is assigned. Since
        // build() always supplies a module, this check can only fail when the public constructor
        // was called directly with null.
        FitnessLibraryNavigationModule fitnessLibraryNavigationModule = this.fitnessLibraryNavigationModule;
        Navigator navigator = this.createNavigator();
        Objects.requireNonNull(fitnessLibraryNavigationModule);
        // The pro navigator is the Navigator built just above, a different instance from the
        // presenter's navigator assigned next.
        activityPlayerPagePresenter.proNavigator = navigator;
        activityPlayerPagePresenter.navigator = this.createNavigator();
        activityPlayerPageFragment.presenter = activityPlayerPagePresenter;
        // The equipment adapter gets its own ImageLoader; the platform URL check runs before the
        // adapter is stored on the fragment.
        ActivityDetailEquipmentAdapter activityDetailEquipmentAdapter = new ActivityDetailEquipmentAdapter();
        activityDetailEquipmentAdapter.imageLoader = this.createImageLoader();
        Objects.requireNonNull(this.applicationComponent.platformUrl(), "Cannot return null from a non-@Nullable component method");
        activityPlayerPageFragment.equipmentAdapter = activityDetailEquipmentAdapter;
        activityPlayerPageFragment.dialogFactory = this.createDialogFactory();
        activityPlayerPageFragment.navigator = this.createNavigator();
    }

    /**
     * Builds an ApiClient from the resource retriever and a new ApiErrorHandler; each requester in
     * this class gets its own client.
     */
    public final ApiClient createApiClient() {
        ApiClient apiClient = new ApiClient();
        ResourceRetriever resourceRetriever = this.applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        apiClient.resourceRetriever = resourceRetriever;
        apiClient.apiErrorHandler = new ApiErrorHandler();
        return apiClient;
    }

    /**
     * The confirmation presenter gets the lifecycle and a new CoachMembershipInteractor.
     */
    @Override
    public void injectCoachMembershipConfirmationFragment(CoachMembershipConfirmationFragment coachMembershipConfirmationFragment) {
        CoachMembershipConfirmationPresenter coachMembershipConfirmationPresenter = new CoachMembershipConfirmationPresenter();
        coachMembershipConfirmationPresenter.lifecycle = lifecycleProvider.get();
        coachMembershipConfirmationPresenter.interactor = new CoachMembershipInteractor();
        // The presenter is set through the fragment's members injector method, rather than by the
        // direct field assignment the other injections use.
        CoachMembershipConfirmationFragment_MembersInjector.injectPresenter(coachMembershipConfirmationFragment, coachMembershipConfirmationPresenter);
    }

    /**
     * Builds the URL generator from the application component's context() and a UserDetails.
     */
    public final AutologinUrlGenerator createAutologinUrlGenerator() {
        AutologinUrlGenerator autologinUrlGenerator = new AutologinUrlGenerator();
        Context context = this.applicationComponent.context();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        autologinUrlGenerator.context = context;
        autologinUrlGenerator.userDetails = this.createUserDetails();
        return autologinUrlGenerator;
    }

    /**
     * Gives the height intake fragment a UserDetails, the keyboard controller and an analytics
     * interactor.
     */
    @Override
    public void injectHeightIntakeFragment(HeightIntakeFragment heightIntakeFragment) {
        heightIntakeFragment.userDetails = this.createUserDetails();
        SoftKeyboardController softKeyboardController = this.applicationComponent.softKeyboardController();
        Objects.requireNonNull(softKeyboardController, "Cannot return null from a non-@Nullable component method");
        heightIntakeFragment.softKeyboardController = softKeyboardController;
        heightIntakeFragment.firebaseAnalyticsInteractor = this.createFirebaseAnalyticsInteractor();
    }

    /**
     * Returns a new BodyMetricDataMapper; before returning, it throws NullPointerException if the
     * application component's SQLite database is null.
     */
    public final BodyMetricDataMapper createBodyMetricDataMapper() {
        BodyMetricDataMapper bodyMetricDataMapper = new BodyMetricDataMapper();
        Objects.requireNonNull(this.applicationComponent.sqliteDatabase(), "Cannot return null from a non-@Nullable component method");
        BodyMetricMapper bodyMetricMapper = new BodyMetricMapper();
        bodyMetricMapper.bodyMetricUnitSystemConverter = this.createBodyMetricUnitSystemConverter();
        this.createUserDetails();
        return bodyMetricDataMapper;
    }

    /**
     * The club finder list only receives a new ClubFinderBus, distinct from the search dialog's.
     */
    @Override
    public void injectClubFinderList(ClubFinderList clubFinderList) {
        clubFinderList.bus = new ClubFinderBus();
    }

    /**
     * Builds a body metric factory from a unit system converter, a UserDetails and a definition
     * repository. With the converter's two, each call creates three UserDetails.
     */
    public final BodyMetricFactory createBodyMetricFactory() {
        BodyMetricFactory bodyMetricFactory = new BodyMetricFactory();
        bodyMetricFactory.bodyMetricUnitSystemConverter = this.createBodyMetricUnitSystemConverter();
        bodyMetricFactory.userDetails = this.createUserDetails();
        bodyMetricFactory.repository = this.createBodyMetricDefinitionRepository();
        return bodyMetricFactory;
    }

    /**
     * The filter option sheet receives an adapter that carries its own ImageLoader.
     */
    @Override
    public void injectBottomSheetFilterOptionFragment(BottomSheetFilterOptionFragment bottomSheetFilterOptionFragment) {
        BottomSheetFilterOptionAdapter bottomSheetFilterOptionAdapter = new BottomSheetFilterOptionAdapter();
        bottomSheetFilterOptionAdapter.imageLoader = this.createImageLoader();
        bottomSheetFilterOptionFragment.adapter = bottomSheetFilterOptionAdapter;
    }

    /**
     * Builds a repository whose BodyMetricMapper converts through a unit system converter.
     */
    public final BodyMetricRepository createBodyMetricRepository() {
        BodyMetricRepository bodyMetricRepository = new BodyMetricRepository();
        BodyMetricMapper bodyMetricMapper = new BodyMetricMapper();
        bodyMetricMapper.bodyMetricUnitSystemConverter = this.createBodyMetricUnitSystemConverter();
        bodyMetricRepository.mapper = bodyMetricMapper;
        return bodyMetricRepository;
    }

    /**
     * Gives the name intake fragment the keyboard controller, a UserDetails and an analytics
     * interactor.
     */
    @Override
    public void injectNameIntakeFragment(NameIntakeFragment nameIntakeFragment) {
        SoftKeyboardController softKeyboardController = this.applicationComponent.softKeyboardController();
        Objects.requireNonNull(softKeyboardController, "Cannot return null from a non-@Nullable component method");
        nameIntakeFragment.softKeyboardController = softKeyboardController;
        nameIntakeFragment.userDetails = this.createUserDetails();
        nameIntakeFragment.firebaseAnalyticsInteractor = this.createFirebaseAnalyticsInteractor();
    }

    /**
     * Combines a WeightConverter, a DistanceConverter with its own UserDetails, a definition
     * repository and a second UserDetails, so each call creates two UserDetails.
     */
    public final BodyMetricUnitSystemConverter createBodyMetricUnitSystemConverter() {
        BodyMetricUnitSystemConverter bodyMetricUnitSystemConverter2 = new BodyMetricUnitSystemConverter();
        bodyMetricUnitSystemConverter2.weightConverter = new WeightConverter();
        DistanceConverter distanceConverter2 = new DistanceConverter();
        distanceConverter2.userDetails = this.createUserDetails();
        bodyMetricUnitSystemConverter2.distanceConverter = distanceConverter2;
        bodyMetricUnitSystemConverter2.repository = this.createBodyMetricDefinitionRepository();
        bodyMetricUnitSystemConverter2.userDetails = this.createUserDetails();
        return bodyMetricUnitSystemConverter2;
    }

    /**
     * Combines a body metric factory, a body metric data mapper and an analytics interactor; the
     * weight intake and Google Fit intake injections each get one.
     */
    public final BodyMetricWeightInteractor createBodyMetricWeightInteractor() {
        BodyMetricWeightInteractor bodyMetricWeightInteractor2 = new BodyMetricWeightInteractor();
        bodyMetricWeightInteractor2.bodyMetricFactory = this.createBodyMetricFactory();
        bodyMetricWeightInteractor2.bodyMetricDataMapper = this.createBodyMetricDataMapper();
        bodyMetricWeightInteractor2.analyticsInteractor = this.createFirebaseAnalyticsInteractor();
        return bodyMetricWeightInteractor2;
    }

    /**
     * Assigns nothing, so calling it leaves the rest-selection sheet as it was.
     */
    @Override
    public void injectActivityRestSelectionBottomSheetFragment(ActivityRestSelectionBottomSheetFragment activityRestSelectionBottomSheetFragment) {
    }

    /**
     * Sets no fields on the confirmation sheet.
     */
    @Override
    public void injectBottomSheetConfirmationFragment(BottomSheetConfirmationFragment bottomSheetConfirmationFragment) {
    }

    /**
     * Sets no fields on the custom dialog fragment.
     */
    @Override
    public void injectCustomDialogFragment(CustomDialogFragment customDialogFragment) {
    }

    /**
     * Sets no fields on the equipment filter sheet.
     */
    @Override
    public void injectFilterEquipmentBottomSheetFragment(FilterEquipmentBottomSheetFragment filterEquipmentBottomSheetFragment) {
    }

    /**
     * Sets no fields on the week pager fragment.
     */
    @Override
    public void injectWeekPagerFragment(WeekPagerFragment weekPagerFragment) {
    }

    /**
     * Sets no fields on the advanced info fragment.
     */
    @Override
    public void injectAddClientAdvancedInfoFragment(AddClientAdvancedInfoFragment addClientAdvancedInfoFragment) {
    }

    /**
     * Sets no fields on the workout completed dialog.
     */
    @Override
    public void injectWorkoutCompleted(WorkoutCompleted workoutCompleted) {
    }

    /**
     * Returns an empty Builder through the marker-type constructor; call the setters and then
     * build().
     */
    public static Builder builder() {
        return new Builder(null);
    }

    /**
     * Collects the three inputs for the component. The setters can be called in any order and more
     * than once, with the last value winning, and nothing beyond non-null is checked until
     * build().
     */
    public static final class Builder {
        /**
         * Required: build() throws IllegalStateException if this is still null.
         */
        public AppFragmentModule appFragmentModule;
        /**
         * Optional: build() creates a default module when this is null.
         */
        public FitnessLibraryNavigationModule fitnessLibraryNavigationModule;
        /**
         * Required, and checked the same way as the fragment module.
         */
        public ApplicationComponent applicationComponent;

        /**
         * Public no-argument constructor; it leaves all three fields null, just like the
         * marker-type constructor used by builder().
         */
        public Builder() {
        }

        /**
         * Ignores its argument; builder() passes null.
         */
        public Builder(DaggerFitnessFragmentComponent$1 daggerFitnessFragmentComponent$1) {
        }

        /**
         * Rejects null immediately with a NullPointerException from Preconditions.checkNotNull,
         * and returns this for chaining.
         */
        public Builder appFragmentModule(AppFragmentModule appFragmentModule) {
            this.appFragmentModule = Preconditions.checkNotNull(appFragmentModule);
            return this;
        }

        /**
         * Same null rejection; leaving this unset is allowed because build() supplies a default.
         */
        public Builder fitnessLibraryNavigationModule(FitnessLibraryNavigationModule fitnessLibraryNavigationModule) {
            this.fitnessLibraryNavigationModule = Preconditions.checkNotNull(fitnessLibraryNavigationModule);
            return this;
        }

        /**
         * Same null rejection; this value must be set before build().
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * Checks requirements in order, fragment module first, so when both required inputs are
         * unset the error names AppFragmentModule. Example: a builder with only
         * applicationComponent set fails with IllegalStateException for AppFragmentModule. A
         * builder with both required inputs but no navigation module succeeds and gets a new
         * FitnessLibraryNavigationModule.
         */
        public FitnessFragmentComponent build() {
            Preconditions.checkBuilderRequirement(this.appFragmentModule, AppFragmentModule.class);
            // Replaces an unset navigation module with a new instance, which is why the
            // component's field is never null after build().
            if (this.fitnessLibraryNavigationModule == null) {
                this.fitnessLibraryNavigationModule = new FitnessLibraryNavigationModule();
            }
            Preconditions.checkBuilderRequirement(this.applicationComponent, ApplicationComponent.class);
            // Each build() call creates a new component, so two components from one builder hold
            // different lifecycle and context providers.
            return new DaggerFitnessFragmentComponent(this.appFragmentModule, this.fitnessLibraryNavigationModule, this.applicationComponent, null);
        }
    }

}

/** Marker type that keeps the component's and builder's generated constructors distinct. */
final class DaggerFitnessFragmentComponent$1 {
}
