package velrato.android.virtuagym.data.injection.component;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.android.billingclient.api.BillingClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import velrato.android.features.habits.presentation.screen.settings.detail.model.HabitSettingsDetailInteractor;
import velrato.android.features.habits.presentation.screen.settings.detail.presenter.HabitSettingsDetailPresenter;
import velrato.android.features.habits.presentation.screen.settings.detail.view.HabitSettingsDetailActivity;
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity;
import velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.presenter.CmaCustomRegistrationPresenter;
import velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.view.CmaCustomRegistrationActivity;
import velrato.android.virtuagym.presentation.screen.composepost.model.MessageInteractor;
import velrato.android.virtuagym.presentation.screen.composepost.presenter.ComposePostPresenter;
import velrato.android.virtuagym.presentation.screen.composepost.view.ComposePostActivity;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryItemClickInteractor;
import velrato.android.virtuagym.presentation.screen.diary.overview.presenter.DiaryPresenter;
import velrato.android.virtuagym.presentation.screen.diary.overview.view.DiaryActivity;
import velrato.android.virtuagym.presentation.screen.likers.user.presenter.UserLikersPresenter;
import velrato.android.virtuagym.presentation.screen.likers.user.view.UserLikersActivity;
import velrato.android.virtuagym.presentation.screen.notificationcenter.presenter.NotificationCenterPresenter;
import velrato.android.virtuagym.presentation.screen.notificationcenter.view.NotificationCenterActivity;
import velrato.android.virtuagym.presentation.screen.notificationcenter.view.NotificationCenterAdapter;
import velrato.android.virtuagym.presentation.screen.progress.overview.presenter.ProgressOverviewPresenter;
import velrato.android.virtuagym.presentation.screen.progress.overview.view.ProgressOverviewActivity;
import velrato.android.virtuagym.presentation.screen.settings.notification.view.NotificationSettingsActivity;
import velrato.android.virtuagym.presentation.screen.settings.notification.model.NotificationSettingsModel;
import velrato.android.virtuagym.presentation.screen.settings.notification.presenter.NotificationSettingsPresenter;
import velrato.android.common.domain.api.usersettings.requester.UserSettingsRequester;
import velrato.android.common.domain.model.usersettings.UserSettingsMapper;
import velrato.android.virtuagym.presentation.screen.workout.browser.main.model.WorkoutBus;
import velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter.WorkoutOverviewPresenter;
import velrato.android.virtuagym.presentation.screen.workout.browser.main.view.WorkoutOverviewActivity;
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutCollectionRetrieveInteractor;
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutDurationFilterInteractor;
import velrato.android.virtuagym.presentation.screen.workout.filter.model.WorkoutFilterEquipmentItemRepository;
import velrato.android.virtuagym.presentation.screen.workout.filter.model.WorkoutFilterRetrieveInteractor;
import velrato.android.virtuagym.presentation.screen.youtube.YoutubeVideoActivity;
import velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.presenter.ZallaFenPulseSettingsPresenter;
import velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.view.ZallaFenPulseSettingsActivity;
import dagger.internal.Preconditions;
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionDataMapper;
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionRepository;
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceRepository;
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinitionFactory;
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinitionMapper;
import velrato.android.activity_core.domain.model.planinstance.PlanInstanceMapper;
import velrato.android.coaching.domain.api.coachprofile.requester.CoachProfileRequester;
import velrato.android.coaching.domain.model.coachprofile.CoachProfileMapper;
import velrato.android.common.domain.api.comment.requester.CommentRequester;
import velrato.android.common.domain.api.comment.response.CommentApiResponseParser;
import velrato.android.common.domain.model.comment.CommentMapper;
import velrato.android.common.domain.db.clubsubscribedcontent.ClubSubscribedContentRepository;
import velrato.android.ui.activity.domain.model.activity.CopyActivitiesInteractor;
import velrato.android.virtuagym.presentation.screen.coach.membership.model.CoachIabInteractor;
import velrato.android.activity_core.domain.api.ActivityCoreApiClient;
import velrato.android.activity_core.domain.api.activityheartratesession.requester.ActivityHeartRateSessionRequester;
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper;
import velrato.android.activity_core.domain.db.activity.ActivityRepository;
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionDataMapper;
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository;
import velrato.android.activity_core.domain.db.activityheartratesession.ActivityHeartRateSessionDataMapper;
import velrato.android.activity_core.domain.db.activityheartratesession.ActivityHeartRateSessionRepository;
import velrato.android.activity_core.domain.db.activityinstruction.ActivityInstructionRepository;
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionEquipmentRepository;
import velrato.android.activity_core.domain.db.planinstance.DeletePlanInstanceInteractor;
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDataMapper;
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDurationInteractor;
import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator;
import velrato.android.activity_core.domain.model.activity.ActivityFactory;
import velrato.android.activity_core.domain.model.activity.ActivityMapper;
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinitionMapper;
import velrato.android.activity_core.domain.model.activitydefinition.ActivityEquipmentMapper;
import velrato.android.activity_core.domain.model.activityheartratesession.ActivityHeartRateSessionMapper;
import velrato.android.activity_core.domain.model.activityheartratesession.HeartRateJsonParser;
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator;
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoInteractor;
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoRepository;
import velrato.android.activity_core.domain.preloader.ActivityDefinitionPreloader;
import velrato.android.activity_core.domain.preloader.PlanDefinitionPreloader;
import velrato.android.coaching.domain.api.CoachApiClient;
import velrato.android.coaching.domain.api.client.requester.CoachClientActivityHeartRateSessionRequester;
import velrato.android.coaching.domain.api.client.requester.CoachClientRequester;
import velrato.android.coaching.domain.api.clubmember.coaches.requester.ClubMemberCoachesRequester;
import velrato.android.coaching.domain.api.clubmember.permission.requester.MemberPermissionsRequester;
import velrato.android.coaching.domain.api.credit.requester.ClubMemberCreditApiRequester;
import velrato.android.coaching.domain.db.client.CoachClientDataMapper;
import velrato.android.coaching.domain.db.client.CoachClientRepository;
import velrato.android.coaching.domain.db.medical.MedicalInfoDataMapper;
import velrato.android.coaching.domain.db.medical.MedicalInfoFactory;
import velrato.android.coaching.domain.db.medical.MedicalInfoRepository;
import velrato.android.coaching.domain.db.note.MemberNoteDataMapper;
import velrato.android.coaching.domain.db.note.MemberNoteRepository;
import velrato.android.coaching.domain.db.permission.MemberPermissionPrefsDataMapper;
import velrato.android.coaching.domain.db.permission.MemberPermissionsRepository;
import velrato.android.coaching.domain.model.client.CoachClientMapper;
import velrato.android.coaching.domain.model.clubmember.permission.MemberPermissionsMapper;
import velrato.android.coaching.domain.model.credit.ClubMemberCreditHistoryItemMapper;
import velrato.android.coaching.domain.model.credit.ClubMemberCreditMapper;
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoMapper;
import velrato.android.coaching.domain.model.note.MemberNoteMapper;
import velrato.android.common.data.AppPackage;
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
import velrato.android.common.data.http.HttpRequester;
import velrato.android.common.data.iab.IabInteractor;
import velrato.android.common.data.image.BitmapResizer;
import velrato.android.common.data.network.NetworkDetector;
import velrato.android.common.data.qr.QrCodeGenerator;
import velrato.android.common.data.remoteconfig.FirebaseRemoteConfigInteractor;
import velrato.android.common.data.session.SessionHandler;
import velrato.android.common.data.unit.DistanceUnit;
import velrato.android.common.data.unit.VelocityUnit;
import velrato.android.common.data.unit.WeightUnit;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.access.email.EmailAccessRequester;
import velrato.android.common.domain.access.vg_oauth.VgOauthAccessRequester;
import velrato.android.common.domain.api.access.AccessRequester;
import velrato.android.common.domain.api.access.requester.IAccessRequester;
import velrato.android.common.domain.api.banner.requester.BannerRequester;
import velrato.android.common.domain.api.banner.response.BannerApiResponseParser;
import velrato.android.common.domain.api.bodymetric.requester.BodyMetricRequester;
import velrato.android.common.domain.api.club.requester.ClubRequester;
import velrato.android.common.domain.api.club.requester.IClubRequester;
import velrato.android.common.domain.api.club.response.ClubV0ApiResponseParser;
import velrato.android.common.domain.api.club.response.ClubV0SingleApiResponseParser;
import velrato.android.common.domain.api.clubgoal.requester.ClubGoalRequester;
import velrato.android.common.domain.api.clubgoal.response.ClubGoalApiResponseParser;
import velrato.android.common.domain.api.clubmember.requester.ClubMemberRequester;
import velrato.android.common.domain.api.clubsettings.requester.ClubAppSettingsRequester;
import velrato.android.common.domain.api.clubsettings.response.ClubAppSettingsApiResponseParser;
import velrato.android.common.domain.api.group.requester.GroupRequester;
import velrato.android.common.domain.api.group.response.GroupApiResponseParser;
import velrato.android.common.domain.api.group.response.GroupDetailApiResponseParser;
import velrato.android.common.domain.api.groupmember.requester.GroupMembersRequester;
import velrato.android.common.domain.api.image.ImageUploadRequester;
import velrato.android.common.domain.api.message.requester.MessageRequester;
import velrato.android.common.domain.api.socialupdate.requester.SocialUpdateRequester;
import velrato.android.common.domain.api.socialupdate.response.SocialUpdateApiResponseParser;
import velrato.android.common.domain.api.socialupdate.response.SocialUpdateDetailApiResponseParser;
import velrato.android.common.domain.api.user.requester.UserRequester;
import velrato.android.common.domain.api.user.response.UserCurrentApiResponseParser;
import velrato.android.common.domain.api.usercompact.response.UserCompactApiResponseParser;
import velrato.android.common.domain.api.userprivacy.requester.UserPrivacyRequester;
import velrato.android.common.domain.api.userprofile.requester.UserProfileRequester;
import velrato.android.common.domain.api.userprofile.response.UserProfileApiResponseParser;
import velrato.android.common.domain.branding.AccentColor;
import velrato.android.common.domain.branding.PrimaryColor;
import velrato.android.common.domain.branding.PrimaryDarkColor;
import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.common.domain.conversion.DimensionConverter;
import velrato.android.common.domain.conversion.DistanceConverter;
import velrato.android.common.domain.conversion.DurationFormatter;
import velrato.android.common.domain.conversion.WeightConverter;
import velrato.android.common.domain.db.banner.BannerDataMapper;
import velrato.android.common.domain.db.bodymetric.BodyMetricDataMapper;
import velrato.android.common.domain.db.bodymetric.BodyMetricRepository;
import velrato.android.common.domain.db.bodymetricdefinition.BodyMetricDefinitionDataMapper;
import velrato.android.common.domain.db.checkinbarcode.CheckInBarcodeDataMapper;
import velrato.android.common.domain.db.checkinbarcode.CheckInBarcodeRepository;
import velrato.android.common.domain.db.club.ClubDataMapper;
import velrato.android.common.domain.db.club.ClubRepository;
import velrato.android.common.domain.db.clubgoal.ClubGoalDataMapper;
import velrato.android.common.domain.db.clubgoal.ClubGoalRepository;
import velrato.android.common.domain.db.clubmember.ClubMemberDataMapper;
import velrato.android.common.domain.db.clubmember.ClubMemberInteractor;
import velrato.android.common.domain.db.clubmember.ClubMemberRepository;
import velrato.android.common.domain.db.clubsubscribedcontent.ClubSubscribedContentDataMapper;
import velrato.android.common.domain.db.customhomescreensettings.CustomHomeScreenSettingsDataMapper;
import velrato.android.common.domain.db.customhomescreensettings.CustomHomeScreenSettingsRepository;
import velrato.android.common.domain.db.navigationitem.NavigationItemDataMapper;
import velrato.android.common.domain.db.payment.iab.IABPaymentDataMapper;
import velrato.android.common.domain.db.socialupdate.SocialUpdateRepository;
import velrato.android.common.domain.db.clubfeature.ClubFeatureDataMapper;
import velrato.android.common.domain.db.clubfeature.ClubFeatureRepository;
import velrato.android.common.domain.db.user.UserDataMapper;
import velrato.android.common.domain.db.user.UserRepository;
import velrato.android.common.domain.model.banner.BannerMapper;
import velrato.android.common.domain.model.bodymetric.BodyMetricFactory;
import velrato.android.common.domain.model.bodymetric.BodyMetricMapper;
import velrato.android.common.domain.model.bodymetric.BodyMetricUnitSystemConverter;
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper;
import velrato.android.common.domain.model.checkinbarcode.CheckInBarcodeMapper;
import velrato.android.common.domain.model.club.ClubMapper;
import velrato.android.common.domain.model.club.ClubFeatures;
import velrato.android.common.domain.model.club.appsettings.ClubAppSettingsMapper;
import velrato.android.common.domain.model.club.customhomescreensettings.CustomHomeScreenSettingsMapper;
import velrato.android.common.domain.model.club.feature.ClubFeatureMapper;
import velrato.android.common.domain.model.club.member.ClubMemberMapper;
import velrato.android.common.domain.model.club.navigationitem.NavigationItemMapper;
import velrato.android.common.domain.model.clubgoal.ClubGoalMapper;
import velrato.android.common.domain.model.clubsubscribedcontent.ClubSubscribedContentMapper;
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor;
import velrato.android.common.domain.model.group.GroupMapper;
import velrato.android.common.domain.model.message.MessageMapper;
import velrato.android.common.domain.model.socialupdate.SocialUpdateMapper;
import velrato.android.common.domain.model.user.UserMapper;
import velrato.android.common.domain.model.usercompact.UserCompactMapper;
import velrato.android.common.domain.model.userprofile.UserProfileMapper;
import velrato.android.common.domain.multiclub.SwitchClub;
import velrato.android.common.domain.prefs.ClubPrefsDataMapper;
import velrato.android.common.domain.prefs.IClubPrefsDataMapper;
import velrato.android.common.domain.preloader.BodyMetricDefinitionPreloader;
import velrato.android.common.domain.sync.SyncBus;
import velrato.android.common.domain.sync.permissions.SyncPermissionInteractor;
import velrato.android.common.domain.sync.task.club.ClubAppSettingsSyncTask;
import velrato.android.common.domain.sync.task.club.ClubBannerSyncTask;
import velrato.android.common.domain.sync.task.club.ClubGoalSyncTask;
import velrato.android.common.domain.sync.task.club.ClubSyncTask;
import velrato.android.common.domain.sync.task.club.DownloadClubEntities;
import velrato.android.common.domain.sync.task.club.DownloadClubs;
import velrato.android.common.domain.sync.task.club.ReplaceClubAppSettings;
import velrato.android.common.domain.sync.worker.SyncWorkerManager;
import velrato.android.common.domain.unitsystem.LengthUnitSystem;
import velrato.android.common.domain.unitsystem.WeightUnitSystem;
import velrato.android.common.domain.url.AutologinUrlGenerator;
import velrato.android.common.domain.url.PlatformUrl;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.common.injection.module.app.AppActivityModule;
import velrato.android.common.injection.module.app.AppActivityModule_ProvideBillingClientBuilderFactory;
import velrato.android.common.injection.module.app.AppActivityModule_ProvidesActivityFactory;
import velrato.android.common.injection.module.app.AppActivityModule_ProvidesAppCompatActivityFactory;
import velrato.android.common.injection.module.app.AppActivityModule_ProvidesContextFactory;
import velrato.android.common.injection.module.app.AppActivityModule_ProvidesFragmentActivityFactory;
import velrato.android.common.injection.module.app.AppActivityModule_ProvidesLifecycleFactory;
import velrato.android.common.presentation.google.smartlock.presenter.GoogleSmartLockPresenter;
import velrato.android.common.presentation.image.loader.ImageLoader;
import velrato.android.common.presentation.image.uploader.ImageUploaderInteractor;
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper;
import velrato.android.common.presentation.keyboard.SoftKeyboardController;
import velrato.android.common.presentation.navigation.ExternalActionHandler;
import velrato.android.common.presentation.navigation.IProNavigator;
import velrato.android.common.presentation.permission.PermissionChecker;
import velrato.android.common.presentation.permission.PermissionRequester;
import velrato.android.common.presentation.progress.detail.model.BodyMetricDefinitionRepository;
import velrato.android.common.presentation.progress.detail.model.BodyMetricValueUnitFormatter;
import velrato.android.common.presentation.progress.detail.model.ProgressTrackerDetailInteractor;
import velrato.android.common.presentation.progress.detail.model.graph.ChartYAxisDurationFormatter;
import velrato.android.common.presentation.progress.detail.model.graph.DeltaValueFormatter;
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrameFactory;
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrameSelector;
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrameSelector_MembersInjector;
import velrato.android.common.presentation.progress.detail.presenter.ProgressTrackerDetailPresenter;
import velrato.android.common.presentation.progress.detail.view.ProgressTrackerDetailActivity;
import velrato.android.common.presentation.progress.overview.ProgressOverviewBus;
import velrato.android.common.presentation.progress.selector.model.BodyMetricsInteractor;
import velrato.android.common.presentation.progress.selector.presenter.ProgressMetricsSelectorPresenter;
import velrato.android.common.presentation.progress.selector.view.ProgressMetricsSelectorActivity;
import velrato.android.common.presentation.resource.ResourceRetriever;
import velrato.android.common.presentation.screen.devsettings.model.DevSettingsModel;
import velrato.android.common.presentation.screen.devsettings.presenter.DevSettingsPresenter;
import velrato.android.common.presentation.screen.devsettings.view.DevSettingsActivity;
import velrato.android.common.presentation.screen.pro.pricing.model.BecomeProInteractor;
import velrato.android.common.presentation.screen.pro.pricing.model.ProIabInteractor;
import velrato.android.common.presentation.screen.pro.pricing.presenter.ProPricingPresenter;
import velrato.android.common.presentation.screen.pro.pricing.view.ProPricingActivity;
import velrato.android.common.presentation.screen.webpage.presenter.WebPagePresenter;
import velrato.android.common.presentation.screen.webpage.view.WebPageActivity;
import velrato.android.common.presentation.widget.card.progress.presenter.BodyMetricDialogPresenter;
import velrato.android.common.presentation.widget.confirmation.model.ConfirmationTextFactory;
import velrato.android.common.presentation.widget.dialog.DialogFactory;
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController;
import velrato.android.common.presentation.widget.dialog.feedback.FeedbackOptionsPresenter;
import velrato.android.common.presentation.widget.dialog.feedback.FeedbackOptionsPresenter_MembersInjector;
import velrato.android.common.presentation.widget.dialog.rate.ReviewDialogInteractor;
import velrato.android.common.presentation.widget.dialog.rate.ReviewDialogPresenter;
import velrato.android.features.habits.domain.HabitCompletedDialogInteractor;
import velrato.android.features.habits.domain.HabitFactory;
import velrato.android.features.habits.domain.HabitInteractor;
import velrato.android.features.habits.domain.HabitWeekInteractor;
import velrato.android.features.habits.domain.db.habit.HabitDataMapper;
import velrato.android.features.habits.domain.db.habit.HabitRepository;
import velrato.android.features.habits.domain.model.habitactivity.HabitActivityMapper;
import velrato.android.features.habits.domain.model.habitactivity.HabitActivityRepository;
import velrato.android.features.habits.presentation.navigation.NavigatorHabits;
import velrato.android.features.habits.presentation.screen.history.presenter.HabitsOverviewPresenter;
import velrato.android.features.habits.presentation.screen.history.view.HabitsOverviewActivity;
import velrato.android.features.habits.presentation.screen.settings.overview.model.HabitSettingsInteractor;
import velrato.android.features.habits.presentation.screen.settings.overview.presenter.HabitSettingsPresenter;
import velrato.android.features.habits.presentation.screen.settings.overview.view.HabitSettingsActivity;
import velrato.android.features.habits.presentation.widget.habitweek.model.HabitWeekWidgetItemFactory;
import velrato.android.features.vod.domain.model.VideoWorkoutClubItemMapper;
import velrato.android.features.vod.domain.model.VideoWorkoutVodItemMapper;
import velrato.android.features.vod.domain.navigation.NavigatorVideoWorkout;
import velrato.android.features.vod.presentation.screen.detail.presenter.VideoWorkoutDetailPresenter;
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity;
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutClubFilterInteractor;
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutRetrieveInteractor;
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutSaveInteractor;
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutVodFilterInteractor;
import velrato.android.features.vod.presentation.screen.overview.presenter.VideoWorkoutOverviewPresenter;
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutOverviewActivity;
import velrato.android.features.zallafen.domain.model.ZallaFenBondInteractor;
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGo;
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGoCommandFactory;
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGoController;
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGoHeartRateController;
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGoServiceBus;
import velrato.android.features.zallafen.domain.model.jstyle.device.go.reminder.ZallaFenGoReminderInteractor;
import velrato.android.features.zallafen.domain.model.onyx.ZallaFenOnyxController;
import velrato.android.features.zallafen.domain.model.onyx.ZallaFenOnyxSeController;
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyx;
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyxMeasurementBus;
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyxSe;
import velrato.android.features.zallafen.domain.model.onyx.request.write.UserProfilePacketFactory;
import velrato.android.features.zallafen.domain.model.onyx.response.ZallaFenOnyxMeasurementResponseDecoder;
import velrato.android.features.zallafen.domain.model.pulse.ZallaFenPulse;
import velrato.android.features.zallafen.domain.model.pulse.ZallaFenPulseController;
import velrato.android.features.zallafen.domain.model.pulse.ZallaFenPulseHeartRateController;
import velrato.android.ui.activity.domain.activityplayer.ActivityPlayerBus;
import velrato.android.ui.activity.domain.activityplayer.ActivityPlaylistFactory;
import velrato.android.ui.activity.domain.activityplayer.ActivityRestPlayer;
import velrato.android.ui.activity.domain.activityplayer.CardioActivityPlayer;
import velrato.android.ui.activity.domain.activityplayer.StrengthRepSetActivityPlayer;
import velrato.android.ui.activity.domain.activityplayer.StrengthTimeSetActivityPlayer;
import velrato.android.ui.activity.domain.model.activity.ActivityEditableDataSaveInteractor;
import velrato.android.ui.activity.domain.model.activity.ActivityMultipleSaveInteractor;
import velrato.android.ui.activity.domain.model.activity.MoveActivitiesInteractor;
import velrato.android.ui.activity.domain.model.activity.SelectionLinkableValidator;
import velrato.android.ui.activity.presentation.navigation.NavigatorActivityUI;
import velrato.android.ui.activity.presentation.screen.activity.browser.ActivityBrowserResultSimpleHelper;
import velrato.android.ui.activity.presentation.screen.activity.browser.filter.equipment.model.ActivityFilterEquipmentItemRepository;
import velrato.android.ui.activity.presentation.screen.activity.browser.model.ActivityBrowserItemMapper;
import velrato.android.ui.activity.presentation.screen.activity.browser.model.ActivityBrowserItemRepository;
import velrato.android.ui.activity.presentation.screen.activity.browser.model.ActivityBrowserModel;
import velrato.android.ui.activity.presentation.screen.activity.browser.presenter.ActivityBrowserPresenter;
import velrato.android.ui.activity.presentation.screen.activity.detail.model.ActivityDetailInteractor;
import velrato.android.ui.activity.presentation.screen.activity.detail.presenter.ActivityDetailPresenter;
import velrato.android.ui.activity.presentation.screen.activity.detail.view.ActivityDetailEquipmentAdapter;
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.LinkedActivitiesListItemGrouper;
import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter;
import velrato.android.ui.activity.presentation.screen.activity.editor_strength.presenter.StrengthActivityEditorPresenter;
import velrato.android.ui.activity.presentation.screen.activity.editor_strength.view.AdjustResizeKeyboardScrollViewHelper;
import velrato.android.ui.activity.presentation.screen.activity.editor_strength.view.StrengthActivityEditorActivity;
import velrato.android.ui.activity.presentation.screen.activity.history.model.ActivityHistoryItemMapper;
import velrato.android.ui.activity.presentation.screen.activity.history.model.ActivityHistoryRepository;
import velrato.android.ui.activity.presentation.screen.activity.history.model.ActivityHistoryRetrieveInteractor;
import velrato.android.ui.activity.presentation.screen.activity.history.presenter.ActivityHistoryPresenter;
import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryActivity;
import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryBus;
import velrato.android.ui.activity.presentation.screen.activity.instructions.presenter.ActivityInstructionsPresenter;
import velrato.android.ui.activity.presentation.screen.activity.notes.presenter.ActivityNotesPresenter;
import velrato.android.ui.activity.presentation.screen.activity.notes.view.ActivityNotesActivity;
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityPlayerPageModel;
import velrato.android.ui.activity.presentation.screen.activity.player.model.ActivityPlayerRetrieveInteractor;
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.ActivityAudioPlayer;
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.AudioPreferences;
import velrato.android.ui.activity.presentation.screen.settings.training.model.TrainingSettingsDisplayDensityInteractor;
import velrato.android.ui.activity.presentation.screen.settings.training.presenter.TrainingSettingsPresenter;
import velrato.android.ui.activity.presentation.screen.training.onboarding.presenter.TrainingDetailsOnboardingPresenter;
import velrato.android.ui.activity.presentation.screen.training.summary.model.TrainingSummaryOptionsInteractor;
import velrato.android.ui.activity.presentation.screen.training.summary.presenter.TrainingSummaryPresenter;
import velrato.android.ui.activity.presentation.screen.workout.detail.model.CopyWorkout;
import velrato.android.ui.activity.presentation.screen.workout.detail.model.ScheduleWorkout;
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailActivityItemMapper;
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailActivityItemRepository;
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailHeaderItemMapper;
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailRetrieveInteractor;
import velrato.android.ui.activity.presentation.widget.activity.history.ActivityHistoryInteractor;
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemLinkInteractor;
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemOrderInteractor;
import velrato.android.ui.activity.presentation.widget.activity.statistics.ActivityStatisticsInteractor;
import velrato.android.ui.activity.presentation.widget.video.activity.presenter.ActivityPlayerViewBus;
import velrato.android.virtuagym.data.barcode.BarcodeValidator;
import velrato.android.virtuagym.data.injection.module.FitnessLibraryNavigationModule;
import velrato.android.virtuagym.data.injection.module.FitnessLibraryNavigationModule_ProvideProNavigatorFactory;
import velrato.android.virtuagym.data.injection.module.FitnessProgressModule;
import velrato.android.virtuagym.data.injection.module.FitnessProgressModule_ProvidesBodyMetricDialogFactoryFactory;
import velrato.android.virtuagym.data.location.LocationSettingsBus;
import velrato.android.virtuagym.data.location.LocationSettingsController;
import velrato.android.virtuagym.data.notification.reminder.ReminderNotificationController;
import velrato.android.virtuagym.data.wifi.WifiConnectInteractor;
import velrato.android.virtuagym.domain.api.FitnessApiClient;
import velrato.android.virtuagym.domain.api.challenge.ChallengeRequester;
import velrato.android.virtuagym.domain.api.challenge.response.ChallengeApiResponseParser;
import velrato.android.virtuagym.domain.api.challenge.response.ChallengesApiResponseParser;
import velrato.android.virtuagym.domain.api.clubevent.requester.ClubEventRequester;
import velrato.android.virtuagym.domain.api.notification.requester.NotificationRequester;
import velrato.android.virtuagym.domain.api.portal.requester.PortalRequester;
import velrato.android.virtuagym.domain.api.qrcode.requester.QrCodeRequester;
import velrato.android.virtuagym.domain.api.schedule.requester.ScheduleRequester;
import velrato.android.virtuagym.domain.api.schedule.response.ScheduleApiResponseParser;
import velrato.android.virtuagym.domain.api.schedule.response.ScheduleEventApiResponseParser;
import velrato.android.virtuagym.domain.api.schedule.response.ScheduleEventDetailApiResponseParser;
import velrato.android.virtuagym.domain.api.user.requester.FitnessUserRequester;
import velrato.android.virtuagym.domain.coach.SwitchClubCoach;
import velrato.android.virtuagym.domain.db.clubevent.ClubEventDataMapper;
import velrato.android.virtuagym.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper;
import velrato.android.virtuagym.domain.db.group.GroupDataMapper;
import velrato.android.virtuagym.domain.db.group.GroupRepository;
import velrato.android.virtuagym.domain.db.notification.NotificationDataMapper;
import velrato.android.virtuagym.domain.db.notification.NotificationRepository;
import velrato.android.virtuagym.domain.db.recentsearch.RecentSearchDataMapper;
import velrato.android.virtuagym.domain.db.recentsearch.RecentSearchRepository;
import velrato.android.virtuagym.domain.db.socialupdate.SocialUpdateDataMapper;
import velrato.android.virtuagym.domain.googlefit.GoogleFitActivityInteractor;
import velrato.android.virtuagym.domain.googlefit.GoogleFitClient;
import velrato.android.virtuagym.domain.googlefit.GoogleFitInteractor;
import velrato.android.virtuagym.domain.model.challenge.ChallengeMapper;
import velrato.android.virtuagym.domain.model.clubevent.ClubEventMapper;
import velrato.android.virtuagym.domain.model.connection.googlefit.GoogleFit;
import velrato.android.virtuagym.domain.model.connection.googlefit.GoogleFitActivityMapper;
import velrato.android.virtuagym.domain.model.notification.NotificationMapper;
import velrato.android.virtuagym.domain.model.recentsearch.RecentSearchMapper;
import velrato.android.virtuagym.domain.model.schedule.ScheduleEventMapper;
import velrato.android.virtuagym.domain.prefs.TabTipPrefsInteractor;
import velrato.android.virtuagym.domain.preload.FitnessPreloader;
import velrato.android.virtuagym.domain.reporting.BlockUserInteractor;
import velrato.android.virtuagym.domain.reporting.ReportPresenter;
import velrato.android.virtuagym.domain.sync.task.clubevent.ClubEventSyncTask;
import velrato.android.virtuagym.domain.sync.task.clubevent.DownloadClubEvents;
import velrato.android.virtuagym.domain.sync.task.coach.DownloadCoachClients;
import velrato.android.virtuagym.domain.sync.task.coach.CoachClientSyncTask;
import velrato.android.virtuagym.domain.sync.task.coach.SendUnsyncedCoachClients;
import velrato.android.virtuagym.domain.sync.task.coach.SendUpdatedCoachClients;
import velrato.android.virtuagym.domain.sync.task.coach.permissions.MemberPermissionsSyncTask;
import velrato.android.virtuagym.domain.sync.task.googlefit.GoogleFitSyncTask;
import velrato.android.virtuagym.domain.sync.task.notification.DownloadNotifications;
import velrato.android.virtuagym.domain.sync.task.notification.NotificationSyncTask;
import velrato.android.virtuagym.domain.wifi.basicfit.virtualcycling.VirtualCyclingController;
import velrato.android.virtuagym.domain.wifi.meraki.MerakiWifiInteractor;
import velrato.android.virtuagym.presentation.base.BaseFragmentActivity;
import velrato.android.virtuagym.presentation.navigation.DeeplinkBus;
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler;
import velrato.android.virtuagym.presentation.navigation.FoodAppNavigator;
import velrato.android.virtuagym.presentation.navigation.Navigator;
import velrato.android.virtuagym.presentation.screen.access.cma.presenter.CmaAccessPresenter;
import velrato.android.virtuagym.presentation.screen.access.cma.view.CmaAccessActivity;
import velrato.android.virtuagym.presentation.screen.access.model.AccessModel;
import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter;
import velrato.android.virtuagym.presentation.screen.access.virtuagym.view.AccessActivity;
import velrato.android.virtuagym.presentation.screen.access.virtuagym.view.AccessView;
import velrato.android.virtuagym.presentation.screen.activity.browser.view.ActivityBrowserActivity;
import velrato.android.virtuagym.presentation.screen.activity.detail.view.ActivityDetailActivity;
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityEditorActivity;
import velrato.android.virtuagym.presentation.screen.activity.instructions.view.ActivityInstructionsActivity;
import velrato.android.virtuagym.presentation.screen.activity.player.model.ActivityPlayerController;
import velrato.android.virtuagym.presentation.screen.activity.player.presenter.ActivityPlayerControlsPresenter;
import velrato.android.virtuagym.presentation.screen.activity.player.presenter.ActivityPlayerPresenter;
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerActivity;
import velrato.android.virtuagym.presentation.screen.challenge.detail.model.ChallengeDetailInteractor;
import velrato.android.virtuagym.presentation.screen.challenge.detail.presenter.ChallengeDetailPresenter;
import velrato.android.virtuagym.presentation.screen.challenge.detail.view.ChallengeDetailActivity;
import velrato.android.virtuagym.presentation.screen.challenge.overview.model.ChallengeOverviewRetrieveInteractor;
import velrato.android.virtuagym.presentation.screen.challenge.overview.presenter.ChallengeOverviewPresenter;
import velrato.android.virtuagym.presentation.screen.challenge.overview.view.ChallengeOverviewActivity;
import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.model.CheckInBarcodeCreateInteractor;
import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.presenter.CheckInBarcodeCreatePresenter;
import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.view.CheckInCheckInBarcodeCreateActivity;
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.model.CheckInBarcodeDeleteInteractor;
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.presenter.CheckInBarcodeGetInteractor;
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.presenter.CheckInBarcodesPresenter;
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.view.CheckInBarcodesActivity;
import velrato.android.virtuagym.presentation.screen.club.detail.model.ClubDetailItemMapper;
import velrato.android.virtuagym.presentation.screen.club.detail.presenter.ClubDetailPresenter;
import velrato.android.virtuagym.presentation.screen.club.detail.view.ClubDetailActivity;
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderActivity;
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderBus;
import velrato.android.virtuagym.presentation.screen.club.finder.view.backstackhandler.FragmentBackStackHandlerBus;
import velrato.android.virtuagym.presentation.screen.club.switcher.model.ClubSwitcherItemMapper;
import velrato.android.virtuagym.presentation.screen.club.switcher.model.ClubSwitcherItemRepository;
import velrato.android.virtuagym.presentation.screen.club.switcher.model.ClubSwitcherRetrieveInteractor;
import velrato.android.virtuagym.presentation.screen.club.switcher.presenter.ClubSwitcherPresenter;
import velrato.android.virtuagym.presentation.screen.club.switcher.view.ClubSwitcherActivity;
import velrato.android.virtuagym.presentation.screen.club.switcher.view.ClubSwitcherAdapter;
import velrato.android.virtuagym.presentation.screen.cma.customaccess.CmaCustomAccessPresenter;
import velrato.android.virtuagym.presentation.screen.cma.customaccess.login.presenter.CmaCustomLoginPresenter;
import velrato.android.virtuagym.presentation.screen.cma.customaccess.login.view.CmaCustomLoginActivity;
import velrato.android.virtuagym.presentation.screen.coach.access.presenter.CoachingAccessPresenter;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessActivity;
import velrato.android.virtuagym.presentation.screen.coach.client.activate.ActivateCoachClientWebViewActivity;
import velrato.android.virtuagym.presentation.screen.coach.client.add.model.AddCoachClientRemoteInteractor;
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.AddClientPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.AddClientActivity;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.model.IntakeModel;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.presenter.IntakePresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.view.EditIntakeActivity;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.model.MedicalInfoModel;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.presenter.MedicalInfoPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.view.EditMedicalInfoActivity;
import velrato.android.virtuagym.presentation.screen.coach.client.detail.model.MemberPictureInteractor;
import velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter.ActivateCoachClientPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter.CoachClientDetailPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.detail.view.CoachClientDetailActivity;
import velrato.android.virtuagym.presentation.screen.coach.client.edit.model.EditCoachClientInteractor;
import velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter.EditClientAddressPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter.EditClientBankPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter.EditClientBasicInfoPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.EditClientAddressActivity;
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.EditClientBankActivity;
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.EditClientBasicInfoActivity;
import velrato.android.virtuagym.presentation.screen.coach.client.goal.CoachClientGoalInteractor;
import velrato.android.virtuagym.presentation.screen.coach.client.note.compose.model.ComposeNoteSaveInteractor;
import velrato.android.virtuagym.presentation.screen.coach.client.note.compose.presenter.ComposeNotePresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.note.compose.view.ComposeNoteActivity;
import velrato.android.virtuagym.presentation.screen.coach.client.pro.model.CoachClientUpdateProInteractor;
import velrato.android.virtuagym.presentation.screen.coach.client.pro.presenter.ClubMemberProDetailPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.pro.view.ClubMemberProDetailActivity;
import velrato.android.virtuagym.presentation.screen.coach.client.select.model.CoachClientSelectInteractor;
import velrato.android.virtuagym.presentation.screen.coach.client.select.presenter.SelectCoachClientPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.select.view.SelectCoachClientActivity;
import velrato.android.virtuagym.presentation.screen.coach.clubswitcher.presenter.CoachClubSwitcherPresenter;
import velrato.android.virtuagym.presentation.screen.coach.clubswitcher.view.CoachClubSwitcherActivity;
import velrato.android.virtuagym.presentation.screen.coach.credit.model.ClubMemberCreditEditInteractor;
import velrato.android.virtuagym.presentation.screen.coach.credit.presenter.ClubMemberCreditDetailPresenter;
import velrato.android.virtuagym.presentation.screen.coach.credit.view.ClubMemberCreditDetailActivity;
import velrato.android.virtuagym.presentation.screen.coach.profile.model.CoachProfileRemoteInteractor;
import velrato.android.virtuagym.presentation.screen.coach.profile.presenter.CoachProfileEditorPresenter;
import velrato.android.virtuagym.presentation.screen.coach.profile.view.CoachProfileEditorActivity;
import velrato.android.virtuagym.presentation.screen.coach.home.clients.model.CoachClientListModel;
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeActivity;
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeNavigationPresenter;
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeScreenTabsInteractor;
import velrato.android.virtuagym.presentation.screen.coach.membership.model.CoachMembershipInteractor;
import velrato.android.virtuagym.presentation.screen.coach.membership.presenter.CoachMembershipPresenter;
import velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipActivity;
import velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipActivity_MembersInjector;
import velrato.android.virtuagym.presentation.screen.coach.register.main.model.RegisterNewCoachBus;
import velrato.android.virtuagym.presentation.screen.coach.register.main.model.RegisterNewCoachInteractor;
import velrato.android.virtuagym.presentation.screen.coach.register.main.presenter.CoachOnboardingPresenter;
import velrato.android.virtuagym.presentation.screen.coach.register.main.presenter.RegisterNewCoachPresenter;
import velrato.android.virtuagym.presentation.screen.coach.register.main.view.CoachOnboardingActivity;
import velrato.android.virtuagym.presentation.screen.connectionoverview.base.model.ConnectionOverviewModel;
import velrato.android.virtuagym.presentation.screen.connectionoverview.base.presenter.ConnectionOverviewPresenter;
import velrato.android.virtuagym.presentation.screen.connectionoverview.base.view.ConnectionDeviceItemDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.connectionoverview.base.view.ConnectionGoogleFitItemDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.connectionoverview.base.view.ConnectionHeaderItemDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.connectionoverview.base.view.ConnectionOverviewActivity;
import velrato.android.virtuagym.presentation.screen.connectionoverview.base.view.ConnectionOverviewAdapter;
import velrato.android.virtuagym.presentation.screen.connectionoverview.googlefit.model.GoogleFitConnectionOverviewModel;
import velrato.android.virtuagym.presentation.screen.connectionoverview.googlefit.presenter.GoogleFitConnectionOverviewPresenter;
import velrato.android.virtuagym.presentation.screen.connectionoverview.zallafen.ZallaFenBus;
import velrato.android.virtuagym.presentation.screen.connectionoverview.zallafen.model.ZallaFenConnectionOverviewModel;
import velrato.android.virtuagym.presentation.screen.connectionoverview.zallafen.presenter.ZallaFenConnectionOverviewPresenter;
import velrato.android.virtuagym.presentation.screen.diary.detail.ActivityDiaryDayBus;
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDayFuturePlanDayRemoveInteractor;
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDayInteractor;
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDayItemMapper;
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDayItemRepository;
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDayListItemPlanGrouper;
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDayMoveInteractor;
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDaySelectInteractor;
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDaySelector;
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ZallaFenHeartRateInteractor;
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenter;
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity;
import velrato.android.virtuagym.presentation.screen.diary.detail.view.menu.TrainingDetailBottomMenuPresenter;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryActivityItemRepository;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryDayInfoMapper;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItemInteractor;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItemMapper;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryItemInteractor;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryVideoWorkoutItemInteractor;
import velrato.android.virtuagym.presentation.screen.followers.presenter.UserFollowersPresenter;
import velrato.android.virtuagym.presentation.screen.followers.view.UserFollowersActivity;
import velrato.android.virtuagym.presentation.screen.following.presenter.UserFollowingsPresenter;
import velrato.android.virtuagym.presentation.screen.following.view.UserFollowingsActivity;
import velrato.android.virtuagym.presentation.screen.group.detail.GroupDetailBus;
import velrato.android.virtuagym.presentation.screen.group.detail.model.GroupDetailInteractor;
import velrato.android.virtuagym.presentation.screen.group.detail.presenter.GroupDetailPresenter;
import velrato.android.virtuagym.presentation.screen.group.detail.view.GroupDetailActivity;
import velrato.android.virtuagym.presentation.screen.group.membersearch.presenter.GroupMembersPresenter;
import velrato.android.virtuagym.presentation.screen.group.membersearch.view.GroupMembersActivity;
import velrato.android.virtuagym.presentation.screen.group.overview.GroupOverviewBus;
import velrato.android.virtuagym.presentation.screen.group.overview.model.GroupOverviewItemMapper;
import velrato.android.virtuagym.presentation.screen.group.overview.model.GroupOverviewItemRepository;
import velrato.android.virtuagym.presentation.screen.group.overview.presenter.GroupOverviewPresenter;
import velrato.android.virtuagym.presentation.screen.group.overview.view.GroupOverviewActivity;
import velrato.android.virtuagym.presentation.screen.heartrate.measure.HeartRateMeasureBus;
import velrato.android.virtuagym.presentation.screen.heartrate.measure.model.HeartRateMeasureModel;
import velrato.android.virtuagym.presentation.screen.heartrate.measure.model.HeartRateNotificationManager;
import velrato.android.virtuagym.presentation.screen.heartrate.measure.model.HeartRateNotificationManager_MembersInjector;
import velrato.android.virtuagym.presentation.screen.heartrate.measure.model.HeartRateSquasher;
import velrato.android.virtuagym.presentation.screen.heartrate.measure.presenter.HeartRateMeasurePresenter;
import velrato.android.virtuagym.presentation.screen.heartrate.measure.view.HeartRateMeasureActivity;
import velrato.android.virtuagym.presentation.screen.heartrate.measurement.model.HeartRateMeasurementModel;
import velrato.android.virtuagym.presentation.screen.heartrate.measurement.presenter.HeartRateMeasurementPresenter;
import velrato.android.virtuagym.presentation.screen.heartrate.measurement.view.HeartRateMeasurementActivity;
import velrato.android.virtuagym.presentation.screen.heartrate.measurement.view.HeartRateMeasurementDraftDataFactory;
import velrato.android.virtuagym.presentation.screen.home.overview.model.HomeScreenTabsInteractor;
import velrato.android.virtuagym.presentation.screen.home.overview.model.NavigationFabInteractor;
import velrato.android.virtuagym.presentation.screen.home.overview.presenter.HomeNavigationPresenter;
import velrato.android.virtuagym.presentation.screen.home.overview.presenter.HomePresenter;
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.presentation.screen.imagezoom.ImageZoomActivity;
import velrato.android.virtuagym.presentation.screen.socialsearch.SocialSearchBus;
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.SearchGroupsBus;
import velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view.SearchUsersActivity;
import velrato.android.virtuagym.presentation.screen.socialsearch.presenter.SocialSearchPresenter;
import velrato.android.virtuagym.presentation.screen.socialsearch.view.SocialSearchActivity;
import velrato.android.virtuagym.presentation.screen.likers.stream.presenter.StreamItemLikersPresenter;
import velrato.android.virtuagym.presentation.screen.likers.stream.view.StreamItemLikersActivity;
import velrato.android.virtuagym.presentation.screen.measurement.measure.model.ZallaFenOnyxMeasureModel;
import velrato.android.virtuagym.presentation.screen.measurement.measure.model.ZallaFenOnyxSeMeasureModel;
import velrato.android.virtuagym.presentation.screen.measurement.measure.presenter.ZallaFenOnyxMeasurePresenter;
import velrato.android.virtuagym.presentation.screen.measurement.measure.view.ZallaFenOnyxMeasureActivity;
import velrato.android.virtuagym.presentation.screen.measurement.result.model.ZallaFenOnyxMeasurementItemMapper;
import velrato.android.virtuagym.presentation.screen.measurement.result.model.ZallaFenOnyxMeasurementMapper;
import velrato.android.virtuagym.presentation.screen.measurement.result.model.ZallaFenOnyxMeasurementModel;
import velrato.android.virtuagym.presentation.screen.measurement.result.presenter.ZallaFenOnyxMeasurementPresenter;
import velrato.android.virtuagym.presentation.screen.measurement.result.view.ZallaFenOnyxMeasurementActivity;
import velrato.android.virtuagym.presentation.screen.myplan.view.MyPlanActivity;
import velrato.android.virtuagym.presentation.screen.onboarding.habit.presenter.HabitIntakePresenter;
import velrato.android.virtuagym.presentation.screen.onboarding.habit.view.HabitIntakeActivity;
import velrato.android.virtuagym.presentation.screen.onboarding.loading.presenter.LoadingIntakePresenter;
import velrato.android.virtuagym.presentation.screen.onboarding.loading.view.LoadingIntakeActivity;
import velrato.android.virtuagym.presentation.screen.onboarding.presenter.OnboardingPresenter;
import velrato.android.virtuagym.presentation.screen.onboarding.pro.presenter.ProIntakePresenter;
import velrato.android.virtuagym.presentation.screen.onboarding.pro.view.ProIntakeActivity;
import velrato.android.virtuagym.presentation.screen.onboarding.view.FitnessOnboardingActivity;
import velrato.android.virtuagym.presentation.screen.onboarding.view.OnboardingActivity;
import velrato.android.virtuagym.presentation.screen.pro.club.BecomeProPlatformActivity;
import velrato.android.virtuagym.presentation.screen.profile.UserProfileBus;
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileImageInteractor;
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileRetrieveInteractor;
import velrato.android.virtuagym.presentation.screen.profile.presenter.UserProfilePresenter;
import velrato.android.virtuagym.presentation.screen.profile.view.UserProfileActivity;
import velrato.android.virtuagym.presentation.screen.progress.FitnessBodyMetricDialogFactory;
import velrato.android.virtuagym.presentation.screen.progress.graphdetail.presenter.FitnessProgressTrackerDetailPresenter;
import velrato.android.virtuagym.presentation.screen.progress.graphdetail.view.FitnessProgressTrackerDetailActivity;
import velrato.android.virtuagym.presentation.screen.progress.graphdetail.view.ZallaFenBodyMetricDialogFactory;
import velrato.android.virtuagym.presentation.screen.qrcodegenerator.presenter.QrCodeGeneratorPresenter;
import velrato.android.virtuagym.presentation.screen.qrcodegenerator.view.QrCodeGeneratorActivity;
import velrato.android.virtuagym.presentation.screen.scanner.JsonQrContentInteractor;
import velrato.android.virtuagym.presentation.screen.scanner.QrCaptureActivity;
import velrato.android.virtuagym.presentation.screen.scanner.ZallaFenOnxyQrCodeMapper;
import velrato.android.virtuagym.presentation.screen.scanner.result.QrScannerJsonContentDelegate;
import velrato.android.virtuagym.presentation.screen.scanner.result.QrScannerLfConnectDelegate;
import velrato.android.virtuagym.presentation.screen.scanner.result.QrScannerResultHandler;
import velrato.android.virtuagym.presentation.screen.schedule.detail.model.ScheduleEventRetrieveInteractor;
import velrato.android.virtuagym.presentation.screen.schedule.detail.presenter.CovidConfirmationPresenter;
import velrato.android.virtuagym.presentation.screen.schedule.detail.presenter.ScheduleEventDetailPresenter;
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.CovidConfirmationActivity;
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.ScheduleEventDetailActivity;
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleFilterInteractor;
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleFilterPrefsInteractor;
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleInteractor;
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleRetrieveInteractor;
import velrato.android.virtuagym.presentation.screen.schedule.overview.presenter.SchedulePresenter;
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.ScheduleActivity;
import velrato.android.virtuagym.presentation.screen.schedule.webview.ScheduleWebviewActivity;
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchInteractor;
import velrato.android.virtuagym.presentation.screen.search.model.RecentSearchInteractor;
import velrato.android.virtuagym.presentation.screen.search.presenter.ExploreSearchPresenter;
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchActivity;
import velrato.android.virtuagym.presentation.screen.settings.help.presenter.HelpSettingsPresenter;
import velrato.android.virtuagym.presentation.screen.settings.help.view.HelpSettingsActivity;
import velrato.android.virtuagym.presentation.screen.settings.main.presenter.SettingsPresenter;
import velrato.android.virtuagym.presentation.screen.settings.main.view.SettingsActivity;
import velrato.android.virtuagym.presentation.screen.settings.privacy.model.PrivacySettingsModel;
import velrato.android.virtuagym.presentation.screen.settings.privacy.model.UserPrivacyRemoteInteractor;
import velrato.android.virtuagym.presentation.screen.settings.privacy.presenter.PrivacySettingsPresenter;
import velrato.android.virtuagym.presentation.screen.settings.privacy.view.PrivacySettingsActivity;
import velrato.android.virtuagym.presentation.screen.settings.profile.presenter.AccountSettingsPresenter;
import velrato.android.virtuagym.presentation.screen.settings.profile.view.AccountSettingsActivity;
import velrato.android.virtuagym.presentation.screen.settings.training.view.TrainingSettingsActivity;
import velrato.android.virtuagym.presentation.screen.coachfinder.coachdetail.presenter.CoachDetailPresenter;
import velrato.android.virtuagym.presentation.screen.coachfinder.coachdetail.presenter.CoachDetailsBus;
import velrato.android.virtuagym.presentation.screen.coachfinder.coachdetail.view.CoachDetailActivity;
import velrato.android.virtuagym.presentation.screen.coachfinder.coachoverview.presenter.CoachOverviewPresenter;
import velrato.android.virtuagym.presentation.screen.coachfinder.coachoverview.view.CoachOverviewActivity;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.StreamItemDetailBus;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.model.CommentItemLikeInteractor;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.model.SendCommentInteractor;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.model.StreamItemDetailRetrieveInteractor;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.presenter.StreamItemDetailPresenter;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.view.StreamItemDetailActivity;
import velrato.android.virtuagym.presentation.screen.training.onboarding.view.TrainingDetailsOnboardingActivity;
import velrato.android.virtuagym.presentation.screen.training.summary.view.TrainingSummaryActivity;
import velrato.android.virtuagym.presentation.screen.userlist.UserListBus;
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItemMapper;
import velrato.android.virtuagym.presentation.screen.video.StreamingVideoActivity;
import velrato.android.virtuagym.presentation.screen.workout.browser.main.model.WorkoutInteractor;
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutPreviewListItemMapper;
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutPreviewRetrieveInteractor;
import velrato.android.virtuagym.presentation.screen.workout.detail.presenter.WorkoutDetailPresenter;
import velrato.android.virtuagym.presentation.screen.workout.detail.view.WorkoutDetailActivity;
import velrato.android.virtuagym.presentation.screen.workout.editor.WorkoutEditorBus;
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorActivitiesDeleteInteractor;
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorDaysInteractor;
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorItemMapper;
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorItemRepository;
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorModel;
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorRetrieveInteractor;
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorWorkoutImagesInteractor;
import velrato.android.virtuagym.presentation.screen.workout.editor.presenter.WorkoutEditorPresenter;
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorActivity;
import velrato.android.virtuagym.presentation.screen.workout.editor.view.modifymode.WorkoutEditorModifyMode;
import velrato.android.virtuagym.presentation.screen.workout.editor.view.modifymode.WorkoutEditorModifyModePresenter;
import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryItemRepository;
import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryModel;
import velrato.android.virtuagym.presentation.screen.workout.history.presenter.WorkoutHistoryPresenter;
import velrato.android.virtuagym.presentation.screen.workout.history.view.WorkoutHistoryActivity;
import velrato.android.virtuagym.presentation.screen.workout.history.view.WorkoutHistoryAdapter;
import velrato.android.virtuagym.presentation.screen.workout.schedule.presenter.ScheduleWorkoutPresenter;
import velrato.android.virtuagym.presentation.screen.workout.schedule.view.ScheduleWorkoutActivity;
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.model.ZallaFenGoSettingsModel;
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.presenter.ZallaFenGoSettingsPresenter;
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.view.ZallaFenGoSettingsActivity;
import velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.model.ZallaFenOnyxSettingsModel;
import velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.presenter.ZallaFenOnyxSettingsPresenter;
import velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.view.ZallaFenOnyxSettingsActivity;
import velrato.android.virtuagym.presentation.screen.zallafen.setting.ZallaFenSettingsBus;
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.ActivateClientBus;
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.CoachClientActivationInteractor;
import velrato.android.virtuagym.presentation.widget.card.currentworkoutplan.model.CurrentWorkoutPlanMapper;
import velrato.android.virtuagym.presentation.widget.card.explore.event.model.EventExploreItemInteractor;
import velrato.android.virtuagym.presentation.widget.dialog.FitnessDialogFactory;
import velrato.android.virtuagym.presentation.widget.dialog.userProfile.EditNameDialog;
import velrato.android.virtuagym.presentation.widget.dialog.userProfile.EditUserEmailDialog;
import velrato.android.virtuagym.presentation.widget.dialog.userProfile.EditUsernameDialog;
import velrato.android.virtuagym.presentation.widget.headerimageview.HeaderImageViewActivity;
import velrato.android.virtuagym.presentation.widget.imagepicker.ImagePickerController;
import velrato.android.virtuagym.presentation.widget.weekschedule.model.WeekScheduleBus;

import java.util.Objects;

import javax.inject.Provider;

// Component that wires the fitness activity graph.
@DaggerGenerated
public final class DaggerFitnessActivityComponent implements FitnessActivityComponent {
  /**
   * Component-level bindings such as resourceRetriever, primaryColor, accentColor,
   * notificationManager, platformUrl, sqliteDatabase and context are read from this parent on
   * every call; nothing here caches them.
   */
  public final ApplicationComponent applicationComponent;

  public final FitnessProgressModule fitnessProgressModule;

  public final FitnessLibraryNavigationModule fitnessLibraryNavigationModule;

  public Provider<Activity> activityProvider;

  public Provider<Lifecycle> lifecycleProvider;

  public Provider<Context> contextProvider;

  public Provider<BillingClient.Builder> billingClientBuilderProvider;

  public Provider<FragmentActivity> fragmentActivityProvider;

  public Provider<AppCompatActivity> appCompatActivityProvider;

  /**
   * Only read by proNavigator(), where it is handed to the generated factory together with a fresh
   * Navigator.
   */
  public final FitnessLibraryNavigationModule navigationModule;

  /**
   * The module parameters are stored or wrapped as given. No null check is made here, so a null
   * module only fails when a provider or factory first uses it.
   */
  public DaggerFitnessActivityComponent(AppActivityModule appActivityModuleParam,
      FitnessProgressModule fitnessProgressModuleParam,
      FitnessLibraryNavigationModule fitnessLibraryNavigationModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    this.fitnessProgressModule = fitnessProgressModuleParam;
    this.fitnessLibraryNavigationModule = fitnessLibraryNavigationModuleParam;
    this.navigationModule = fitnessLibraryNavigationModuleParam;
    // Each activity-scoped binding is wrapped in DoubleCheck, so every get() on the same component
    // returns the instance created on the first call. This component therefore holds one Activity,
    // Lifecycle, Context, BillingClient.Builder, FragmentActivity and AppCompatActivity for as
    // long as it lives.
    this.activityProvider = DoubleCheck.provider(new AppActivityModule_ProvidesActivityFactory(appActivityModuleParam));
    this.lifecycleProvider = DoubleCheck.provider(new AppActivityModule_ProvidesLifecycleFactory(appActivityModuleParam));
    this.contextProvider = DoubleCheck.provider(new AppActivityModule_ProvidesContextFactory(appActivityModuleParam));
    this.billingClientBuilderProvider = DoubleCheck.provider(new AppActivityModule_ProvideBillingClientBuilderFactory(appActivityModuleParam));
    this.fragmentActivityProvider = DoubleCheck.provider(new AppActivityModule_ProvidesFragmentActivityFactory(appActivityModuleParam));
    this.appCompatActivityProvider = DoubleCheck.provider(new AppActivityModule_ProvidesAppCompatActivityFactory(appActivityModuleParam));
  }

  @Override
  public void injectUserFollowingsActivity(UserFollowingsActivity activity) {
    // A new presenter is built on every injection. Only the lifecycle is the activity-scoped
    // singleton, and the other collaborators are fresh instances.
    UserFollowingsPresenter presenter = new UserFollowingsPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.navigator = createNavigator();
    presenter.userListBus = new UserListBus();
    presenter.networkDetector = createNetworkDetector();
    presenter.userProfileRequester = userProfileRequester();
    presenter.userListItemMapper = new UserListItemMapper();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.followingsPresenter = presenter;
  }

  @Override
  public void injectGroupMembersActivity(GroupMembersActivity activity) {
    GroupMembersPresenter presenter = new GroupMembersPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.navigator = createNavigator();
    presenter.userListBus = new UserListBus();
    presenter.networkDetector = createNetworkDetector();
    // The requester is assembled inline, so each GroupMembersActivity gets its own requester.
    // provideUserDetails() is called separately for the requester and for the presenter.
    GroupMembersRequester requester = new GroupMembersRequester();
    requester.apiClient = apiClient();
    requester.userCompactApiResponseParser = new UserCompactApiResponseParser();
    requester.userCompactMapper = new UserCompactMapper();
    requester.userDetails = provideUserDetails();
    presenter.groupMembersRequester = requester;
    presenter.itemMapper = new UserListItemMapper();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    presenter.userDetails = provideUserDetails();
    activity.membersPresenter = presenter;
  }

  /**
   * Public factory methods like this one build a new object graph on every call. Callers that need
   * a single instance must keep the result themselves.
   */
  public final BecomeProInteractor createBecomeProInteractor() {
    BecomeProInteractor interactor = new BecomeProInteractor();
    interactor.paymentDataMapper = new IABPaymentDataMapper();
    interactor.syncWorkerManager = provideSyncWorkerManager();
    interactor.userDetails = provideUserDetails();
    interactor.analyticsInteractor = createFirebaseAnalyticsInteractor();
    return interactor;
  }

  public final ImageUploadRequester createImageUploadRequester() {
    ImageUploadRequester requester = new ImageUploadRequester();
    requester.apiClient = apiClient();
    return requester;
  }

  public final WorkoutEditorItemRepository createWorkoutEditorItemRepository() {
    WorkoutEditorItemRepository repository = new WorkoutEditorItemRepository();
    WorkoutEditorItemMapper mapper = new WorkoutEditorItemMapper();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    // Parent-component methods declared non-@Nullable are checked right away, so a missing binding
    // fails during injection with this message rather than later at first use.
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    mapper.resourceRetriever = retriever;
    mapper.userDetails = provideUserDetails();
    mapper.durationFormatter = durationFormatter();
    mapper.activityMapper = provideActivityMapper();
    repository.mapper = mapper;
    return repository;
  }

  @Override
  public void injectHabitsOverviewActivity(HabitsOverviewActivity activity) {
    HabitsOverviewPresenter presenter = new HabitsOverviewPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    // The habits navigator is bound to the activity-scoped Activity, so it navigates from the
    // activity this component was created for.
    NavigatorHabits habits = new NavigatorHabits();
    habits.activity = activityProvider.get();
    presenter.navigator = habits;
    presenter.habitWeekInteractor = habitWeekInteractor();
    HabitWeekWidgetItemFactory factory = new HabitWeekWidgetItemFactory();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    factory.resourceRetriever = retriever;
    presenter.habitWidgetFactory = factory;
    presenter.habitCompletedDialogInteractor = habitCompletedDialogInteractor();
    presenter.syncBus = new SyncBus();
    presenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = presenter;
  }

  @Override
  public void injectActivityPlayerActivity(ActivityPlayerActivity activity) {
    // All lifecycle fields below come from the same DoubleCheck provider, so the presenter and the
    // controls presenter observe the same Lifecycle instance.
    ActivityPlayerPresenter presenter = new ActivityPlayerPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    // This result is discarded; the repository the history interactor uses comes from the next
    // call. Removing the call changes nothing shown here, except any side effect the provider
    // method itself has.
    provideActivityRepository();
    // historyInteractor is fully built but never assigned to the presenter or the activity, so it
    // is unreachable once this method returns.
    ActivityHistoryInteractor historyInteractor = new ActivityHistoryInteractor();
    historyInteractor.activityRepository = provideActivityRepository();
    historyInteractor.userDetails = provideUserDetails();
    presenter.userDetails = provideUserDetails();
    // The first call's result is dropped. The presenter receives the instance from the second
    // call, so each injection builds two of them.
    createActivityEditableDataSaveInteractor();
    presenter.editableDataSaveInteractor = createActivityEditableDataSaveInteractor();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    ActivityPlayerControlsPresenter controlsPresenter = new ActivityPlayerControlsPresenter();
    controlsPresenter.lifecycle = lifecycleProvider.get();
    controlsPresenter.viewBus = new ActivityPlayerViewBus();
    controlsPresenter.activityPlayerBus = new ActivityPlayerBus();
    controlsPresenter.playlistFactory = new ActivityPlaylistFactory();
    // The controller and each of the four sub-players get their own ActivityPlayerBus and audio
    // player. None of the new ActivityPlayerBus() instances is shared with the controls presenter
    // or the activity, so any coordination between them cannot rely on sharing the same bus
    // object.
    ActivityPlayerController controller = new ActivityPlayerController();
    StrengthRepSetActivityPlayer strengthRepSetPlayer = new StrengthRepSetActivityPlayer();
    strengthRepSetPlayer.audioPlayer = activityAudioPlayer();
    strengthRepSetPlayer.playerBus = new ActivityPlayerBus();
    controller.strengthRepSetActivityPlayer = strengthRepSetPlayer;
    StrengthTimeSetActivityPlayer strengthTimeSetPlayer = new StrengthTimeSetActivityPlayer();
    strengthTimeSetPlayer.audioPlayer = activityAudioPlayer();
    strengthTimeSetPlayer.playerBus = new ActivityPlayerBus();
    controller.strengthTimeSetActivityPlayer = strengthTimeSetPlayer;
    CardioActivityPlayer cardioPlayer = new CardioActivityPlayer();
    cardioPlayer.audioPlayer = activityAudioPlayer();
    cardioPlayer.playerBus = new ActivityPlayerBus();
    controller.cardioActivityPlayer = cardioPlayer;
    ActivityRestPlayer restPlayer = new ActivityRestPlayer();
    restPlayer.audioPlayer = activityAudioPlayer();
    restPlayer.playerBus = new ActivityPlayerBus();
    controller.activityRestPlayer = restPlayer;
    controller.audioPlayer = activityAudioPlayer();
    controller.playerBus = new ActivityPlayerBus();
    controlsPresenter.activityPlayerController = controller;
    ActivityPlayerRetrieveInteractor retrieveInteractor = new ActivityPlayerRetrieveInteractor();
    retrieveInteractor.activityInfoRepository = provideActivityInfoRepository();
    // The data mapper is created and discarded; the retrieve interactor only receives
    // activityInfoRepository.
    createActivityDataMapper();
    controlsPresenter.retrieveInteractor = retrieveInteractor;
    controlsPresenter.durationFormatter = durationFormatter();
    controlsPresenter.activityInfoInteractor = provideActivityInfoInteractor();
    controlsPresenter.userDetails = provideUserDetails();
    controlsPresenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    presenter.playerPresenter = controlsPresenter;
    activity.presenter = presenter;
    activity.userDetails = provideUserDetails();
    activity.navigator = createNavigator();
    // The dialog factory is built and thrown away; ActivityPlayerActivity gets no dialogFactory
    // from this method.
    createDialogFactory();
    PrimaryColor color = applicationComponent.primaryColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    activity.primaryColor = color;
    // The accent color is fetched only for its null check, and the value is discarded. A null
    // accent color still aborts injection with a NullPointerException before durationFormatter and
    // activityPlayerBus are set.
    Objects.requireNonNull(applicationComponent.accentColor(), "Cannot return null from a non-@Nullable component method");
    activity.durationFormatter = durationFormatter();
    activity.playerBus = new ActivityPlayerBus();
  }

  /**
   * Only the new mapper is returned; its fields are not assigned here. The calls that follow are
   * evaluated for their checks and side effects only. A null sqliteDatabase from the parent still
   * throws, even though the database is not kept.
   */
  public final BodyMetricDataMapper createBodyMetricDataMapper() {
    BodyMetricDataMapper mapper = new BodyMetricDataMapper();
    Objects.requireNonNull(applicationComponent.sqliteDatabase(), "Cannot return null from a non-@Nullable component method");
    createBodyMetricMapper();
    provideUserDetails();
    return mapper;
  }

  public final MedicalInfoRepository createMedicalInfoRepository() {
    MedicalInfoRepository repository = new MedicalInfoRepository();
    repository.mapper = new MedicalInfoMapper();
    repository.coachClientRepository = createCoachClientRepository();
    return repository;
  }

  public final WorkoutPreviewRetrieveInteractor createWorkoutPreviewRetrieveInteractor() {
    WorkoutPreviewRetrieveInteractor interactor = new WorkoutPreviewRetrieveInteractor();
    interactor.planDefinitionRepository = createPlanDefinitionRepository();
    WorkoutPreviewListItemMapper mapper = new WorkoutPreviewListItemMapper();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    mapper.resourceRetriever = retriever;
    interactor.workoutPreviewListItemMapper = mapper;
    interactor.goalRetrieveInteractor = provideGoalRetrieveInteractor();
    return interactor;
  }

  @Override
  public void injectFitnessOnboardingActivity(FitnessOnboardingActivity activity) {
    activity.presenter = createOnboardingPresenter();
    // Only the null check on primaryColor is kept. The onboarding activity stores accentColor, not
    // primaryColor.
    Objects.requireNonNull(applicationComponent.primaryColor(), "Cannot return null from a non-@Nullable component method");
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    activity.accentColor = color;
    activity.dialogFactory = createDialogFactory();
    activity.userDetails = provideUserDetails();
    activity.clubFeatures = createClubFeatures();
    activity.googleFit = provideGoogleFit();
  }

  @Override
  public void injectHelpSettingsActivity(HelpSettingsActivity activity) {
    HelpSettingsPresenter presenter = new HelpSettingsPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    FeedbackOptionsPresenter feedbackOptionsPresenter = new FeedbackOptionsPresenter();
    feedbackOptionsPresenter.lifecycle = lifecycleProvider.get();
    feedbackOptionsPresenter.activity = activityProvider.get();
    feedbackOptionsPresenter.externalActionHandler = createExternalActionHandler();
    feedbackOptionsPresenter.dialogFactory = createDialogFactory();
    feedbackOptionsPresenter.userDetails = provideUserDetails();
    feedbackOptionsPresenter.clubRepository = provideClubRepository();
    // The club is injected after the hand-set fields. A club value that depends on clubRepository
    // or userDetails needs those fields assigned before this call.
    FeedbackOptionsPresenter_MembersInjector.injectClub(feedbackOptionsPresenter);
    presenter.feedbackOptionsPresenter = feedbackOptionsPresenter;
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = presenter;
  }

  /**
   * Returns a fresh repository with only its mapper set; createBodyMetricFactory builds a new one
   * each time it runs.
   */
  public final BodyMetricDefinitionRepository createBodyMetricDefinitionRepository() {
    BodyMetricDefinitionRepository repository = new BodyMetricDefinitionRepository();
    repository.mapper = new BodyMetricDefinitionMapper();
    return repository;
  }

  public final MessageRequester createMessageRequester() {
    MessageRequester requester = new MessageRequester();
    requester.apiClient = apiClient();
    requester.messageMapper = new MessageMapper();
    requester.userCompactApiResponseParser = new UserCompactApiResponseParser();
    requester.userCompactMapper = new UserCompactMapper();
    requester.userDetails = provideUserDetails();
    requester.retrofitApiClient = retrofitApiClient();
    return requester;
  }

  @Override
  public void injectHeartRateMeasureActivity(HeartRateMeasureActivity activity) {
    HeartRateMeasurePresenter presenter = new HeartRateMeasurePresenter();
    presenter.lifecycle = lifecycleProvider.get();
    // The presenter and the notification manager both receive the same activity-scoped Context
    // from contextProvider.
    presenter.context = contextProvider.get();
    HeartRateMeasureModel model = new HeartRateMeasureModel();
    model.activityInfoRepository = provideActivityInfoRepository();
    model.activityFactory = provideActivityFactory();
    model.activityRepository = provideActivityRepository();
    // The ZallaFen Pulse and Go objects are created for the model here and again below. The
    // second pair is discarded, so each injection builds each of them twice.
    model.zallaFenPulse = createZallaFenPulse();
    model.zallaFenGo = createZallaFenGo();
    presenter.model = model;
    presenter.navigator = createNavigator();
    createZallaFenPulse();
    createZallaFenGo();
    presenter.userDetails = provideUserDetails();
    presenter.dialogFactory = createDialogFactory();
    // The accent color is null-checked but never stored; a null value aborts the heart-rate
    // injection at this point.
    Objects.requireNonNull(applicationComponent.accentColor(), "Cannot return null from a non-@Nullable component method");
    presenter.heartRateMeasureBus = new HeartRateMeasureBus();
    HeartRateNotificationManager manager = new HeartRateNotificationManager();
    manager.context = contextProvider.get();
    NotificationManager notificationManager = applicationComponent.notificationManager();
    Objects.requireNonNull(notificationManager, "Cannot return null from a non-@Nullable component method");
    manager.notificationManager = notificationManager;
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    manager.resourceRetriever = retriever;
    manager.userDetails = provideUserDetails();
    // The remaining members are injected only after context, notificationManager,
    // resourceRetriever and userDetails have been set, so those fields are already filled when
    // this call runs.
    HeartRateNotificationManager_MembersInjector.setupBuilder(manager);
    presenter.notificationManager = manager;
    presenter.activityCalorieCalculator = activityCalorieCalculator();
    presenter.heartRateSquasher = new HeartRateSquasher();
    // The Go controller is obtained through a provide* method and the Pulse controller through a
    // create* method. Which of these is shared and which is fresh per call is decided outside this
    // class.
    presenter.zallaFenGoHeartRateController = provideZallaFenGoHeartRateController();
    presenter.zallaFenPulseHeartRateController = createZallaFenPulseHeartRateController();
    HeartRateMeasurementDraftDataFactory factory = new HeartRateMeasurementDraftDataFactory();
    factory.heartRateJsonParser = new HeartRateJsonParser();
    presenter.heartRateMeasurementDraftFactory = factory;
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    presenter.durationFormatter = durationFormatter();
    activity.presenter = presenter;
    activity.imageLoader = imageLoader();
  }

  @Override
  public void injectAddClientActivity(AddClientActivity activity) {
    AddClientPresenter presenter = new AddClientPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.remoteInteractor = addCoachClientRemoteInteractor();
    presenter.clientDataMapper = createCoachClientDataMapper();
    presenter.dateFormatter = new DateFormatter();
    presenter.networkDetector = createNetworkDetector();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = presenter;
    activity.navigator = createNavigator();
    activity.dialogFactory = createDialogFactory();
    activity.keyboardHelper = new AdjustResizeKeyboardHelper();
  }

  public final BodyMetricFactory createBodyMetricFactory() {
    BodyMetricFactory factory = new BodyMetricFactory();
    factory.bodyMetricUnitSystemConverter = createBodyMetricUnitSystemConverter();
    factory.userDetails = provideUserDetails();
    factory.repository = createBodyMetricDefinitionRepository();
    return factory;
  }

  /**
   * Builds a complete Retrofit factory from parent bindings on every call. A null platformUrl,
   * resourceRetriever or context throws a NullPointerException with the shown message before the
   * factory is returned.
   */
  public final MonolithRetrofitFactory createMonolithRetrofitFactory() {
    MonolithRetrofitFactory factory = new MonolithRetrofitFactory();
    PlatformUrl url = applicationComponent.platformUrl();
    Objects.requireNonNull(url, "Cannot return null from a non-@Nullable component method");
    factory.platformUrl = url;
    factory.userCredentialsProvider = provideUserCredentialsProvider();
    ActAsOtherAccountProvider provider = new ActAsOtherAccountProvider();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    provider.resourceRetriever = retriever;
    provider.devSettingsModel = new DevSettingsModel();
    factory.actAsOtherAccountProvider = provider;
    factory.certificateTransparencyProvider = new CertificateTransparencyProvider();
    factory.appInformationProvider = new AppInformationProvider();
    // Each factory gets its own RunBeforeEachApiRequest, which holds its own analytics interactor
    // and user details.
    RunBeforeEachApiRequest request = new RunBeforeEachApiRequest();
    request.analyticsInteractor = createFirebaseAnalyticsInteractor();
    request.userDetails = provideUserDetails();
    factory.runBeforeEachApiRequest = request;
    // This uses the parent component's Context, not the activity-scoped contextProvider, so the
    // factory does not hold a reference to the activity context.
    Context context = applicationComponent.context();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    factory.context = context;
    return factory;
  }

  @Override
  public void injectQrCodeGeneratorActivity(QrCodeGeneratorActivity activity) {
    // The presenter is built field by field rather than by constructor, so every field it reads
    // must be assigned here before the activity receives it; any field left out stays unset and is
    // not caught at this point.
    QrCodeGeneratorPresenter paramQrCodeGeneratorPresenter = new QrCodeGeneratorPresenter();
    // The lifecycle comes from the provider at injection time, so this presenter is tied to the
    // lifecycle of the activity currently being injected.
    paramQrCodeGeneratorPresenter.lifecycle = lifecycleProvider.get();
    paramQrCodeGeneratorPresenter.clubRepository = provideClubRepository();
    // The club member repository is built and then discarded, so whatever its provider does still
    // runs on every injection even though the presenter never holds it.
    provideClubMemberRepository();
    // Component methods not marked nullable must not return null, so a null primary color fails
    // injection right here with this message instead of failing later inside the presenter.
    paramQrCodeGeneratorPresenter.primaryColor = Objects.requireNonNull(applicationComponent.primaryColor(), "Cannot return null from a non-@Nullable component method");
    paramQrCodeGeneratorPresenter.userDetails = provideUserDetails();
    paramQrCodeGeneratorPresenter.cryptLib = applicationComponent.cryptLib();
    paramQrCodeGeneratorPresenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = paramQrCodeGeneratorPresenter;
    activity.qrCodeGenerator = new QrCodeGenerator();
    activity.imageLoader = imageLoader();
  }

  @Override
  public void injectWebPageActivity(WebPageActivity activity) {
    // Each injection gets presenter, action handler and permission requester from fresh factory
    // calls, so nothing here is shared with other activities injected by this component.
    activity.presenter = webPagePresenter();
    activity.externalActionHandler = createExternalActionHandler();
    activity.permissionRequester = createPermissionRequester();
    activity.keyboardHelper = new AdjustResizeKeyboardHelper();
  }

  /**
   * Returns a new mapper on every call, each with its own unit system converter built through
   * createBodyMetricUnitSystemConverter.
   */
  public final BodyMetricMapper createBodyMetricMapper() {
    BodyMetricMapper localBodyMetricMapper = new BodyMetricMapper();
    localBodyMetricMapper.bodyMetricUnitSystemConverter = createBodyMetricUnitSystemConverter();
    return localBodyMetricMapper;
  }

  /**
   * Builds a new interactor on every call; the club features and Go device objects it holds are
   * fresh instances, not the ones other callers receive.
   */
  public final NavigationFabInteractor createNavigationFabInteractor() {
    NavigationFabInteractor localNavigationFabInteractor = new NavigationFabInteractor();
    localNavigationFabInteractor.userDetails = provideUserDetails();
    localNavigationFabInteractor.clubFeatures = createClubFeatures();
    localNavigationFabInteractor.zallaFenGo = createZallaFenGo();
    localNavigationFabInteractor.zallaFenPulse = createZallaFenPulse();
    // This takes the component's context, while createClubFeatures takes applicationContext, so
    // the two may be different Context objects.
    localNavigationFabInteractor.context = Objects.requireNonNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
    return localNavigationFabInteractor;
  }

  @Override
  public void injectImageZoomActivity(ImageZoomActivity activity) {
    activity.imageLoader = imageLoader();
  }

  /**
   * The activity and its presenter each call provideUserDetails separately, so they share one
   * instance only if that provider returns the same object each time.
   */
  @Override
  public void injectScheduleEventDetailActivity(ScheduleEventDetailActivity activity) {
    activity.imageLoader = imageLoader();
    activity.userDetails = provideUserDetails();
    ScheduleEventDetailPresenter paramScheduleEventDetailPresenter = new ScheduleEventDetailPresenter();
    paramScheduleEventDetailPresenter.lifecycle = lifecycleProvider.get();
    // The retrieve interactor is built inline rather than by a factory method, so it exists only
    // inside this presenter.
    ScheduleEventRetrieveInteractor localScheduleEventRetrieveInteractor = new ScheduleEventRetrieveInteractor();
    localScheduleEventRetrieveInteractor.scheduleRequester = createScheduleRequester();
    localScheduleEventRetrieveInteractor.scheduleEventMapper = scheduleEventMapper();
    paramScheduleEventDetailPresenter.scheduleEventRetrieveInteractor = localScheduleEventRetrieveInteractor;
    paramScheduleEventDetailPresenter.userDetails = provideUserDetails();
    paramScheduleEventDetailPresenter.clubFeatures = createClubFeatures();
    // The whole club event sync chain is built by hand for this one presenter: sync task, download
    // step, requester with its own API client, and a permission check. Changing how any of these
    // is wired means changing it here.
    ClubEventSyncTask localClubEventSyncTask = new ClubEventSyncTask();
    DownloadClubEvents localDownloadClubEvents = new DownloadClubEvents();
    ClubEventRequester localClubEventRequester = new ClubEventRequester();
    localClubEventRequester.mapper = new ClubEventMapper();
    // This API client is new and only carries the monolith Retrofit factory, unlike the
    // apiClient() used by the challenge and club settings requesters.
    FitnessApiClient localFitnessApiClient = new FitnessApiClient();
    localFitnessApiClient.monolithRetrofitFactory = createMonolithRetrofitFactory();
    localClubEventRequester.apiClient = localFitnessApiClient;
    localDownloadClubEvents.requester = localClubEventRequester;
    localDownloadClubEvents.dataMapper = new ClubEventDataMapper();
    localDownloadClubEvents.userDetails = provideUserDetails();
    localDownloadClubEvents.reminderNotificationController = createReminderNotificationController();
    localClubEventSyncTask.downloadClubEvents = localDownloadClubEvents;
    // The permission interactor gets its own user details and club features, separate from the
    // ones the presenter holds.
    SyncPermissionInteractor localSyncPermissionInteractor = new SyncPermissionInteractor();
    localSyncPermissionInteractor.userDetails = provideUserDetails();
    localSyncPermissionInteractor.clubFeatures = createClubFeatures();
    localClubEventSyncTask.syncPermissionInteractor = localSyncPermissionInteractor;
    paramScheduleEventDetailPresenter.clubEventSyncTask = localClubEventSyncTask;
    paramScheduleEventDetailPresenter.syncWorkerManager = provideSyncWorkerManager();
    paramScheduleEventDetailPresenter.clubRepository = provideClubRepository();
    paramScheduleEventDetailPresenter.clubRequester = provideClubRequester();
    paramScheduleEventDetailPresenter.activityCalorieCalculator = activityCalorieCalculator();
    paramScheduleEventDetailPresenter.navigator = createNavigator();
    paramScheduleEventDetailPresenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    paramScheduleEventDetailPresenter.networkDetector = createNetworkDetector();
    paramScheduleEventDetailPresenter.externalActionHandler = createExternalActionHandler();
    activity.presenter = paramScheduleEventDetailPresenter;
    activity.dialogFactory = createDialogFactory();
    // The primary color result is not used; the call only keeps the non-null check, so a null
    // primary color still stops this injection even though the activity does not use it.
    Objects.requireNonNull(applicationComponent.primaryColor(), "Cannot return null from a non-@Nullable component method");
    activity.accentColor = Objects.requireNonNull(applicationComponent.accentColor(), "Cannot return null from a non-@Nullable component method");
    activity.dateFormatter = new DateFormatter();
  }

  /**
   * Weight conversion uses a plain WeightConverter, while distance conversion and the definition
   * repository come from factory methods and may pull in further dependencies.
   */
  public final BodyMetricUnitSystemConverter createBodyMetricUnitSystemConverter() {
    BodyMetricUnitSystemConverter localBodyMetricUnitSystemConverter = new BodyMetricUnitSystemConverter();
    localBodyMetricUnitSystemConverter.weightConverter = new WeightConverter();
    localBodyMetricUnitSystemConverter.distanceConverter = distanceConverter();
    localBodyMetricUnitSystemConverter.repository = createBodyMetricDefinitionRepository();
    localBodyMetricUnitSystemConverter.userDetails = provideUserDetails();
    return localBodyMetricUnitSystemConverter;
  }

  /**
   * Builds a new navigator on every call; it holds the current activity from activityProvider, so
   * a navigator must not be kept past the life of that activity.
   */
  public final Navigator createNavigator() {
    Navigator localNavigator = new Navigator();
    localNavigator.activity = activityProvider.get();
    localNavigator.userDetails = provideUserDetails();
    localNavigator.externalActionHandler = createExternalActionHandler();
    // This null check on the primary color is kept even though the value is dropped, so a null
    // color makes navigator creation fail.
    Objects.requireNonNull(applicationComponent.primaryColor(), "Cannot return null from a non-@Nullable component method");
    localNavigator.displayDensityInteractor = provideTrainingSettingsDisplayDensityInteractor();
    // The video workout navigator takes activityProvider again; it ends up holding the same
    // activity as the outer navigator only if the provider returns the same instance.
    NavigatorVideoWorkout localNavigatorVideoWorkout = new NavigatorVideoWorkout();
    localNavigatorVideoWorkout.activity = activityProvider.get();
    localNavigator.videoWorkoutNavigator = localNavigatorVideoWorkout;
    // The remote config interactor is created and dropped at once; only its constructor's side
    // effects, if any, remain.
    new FirebaseRemoteConfigInteractor();
    localNavigator.clubFeatures = createClubFeatures();
    localNavigator.autologinUrlGenerator = autologinUrlGenerator();
    return localNavigator;
  }

  @Override
  public void injectBaseFragmentActivity(BaseFragmentActivity activity) {
    // The dimension converter is only checked for null and then dropped, so a null converter still
    // fails injection of every base fragment activity.
    Objects.requireNonNull(applicationComponent.dimensionConverter(), "Cannot return null from a non-@Nullable component method");
    activity.sessionHandler = Objects.requireNonNull(applicationComponent.sessionHandler(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Several values here are fetched and thrown away: the image loader, user details, deeplink
   * handler, the activity and the accent color. Their providers still run, and their null checks
   * still apply.
   */
  @Override
  public void injectCmaAccessActivity(CmaAccessActivity activity) {
    CmaAccessPresenter paramCmaAccessPresenter = new CmaAccessPresenter();
    paramCmaAccessPresenter.navigator = createNavigator();
    // Access view and access presenter are built by separate factory calls; whether they refer to
    // each other depends on those factories, not on this method.
    paramCmaAccessPresenter.accessView = createAccessView();
    paramCmaAccessPresenter.accessPresenter = createAccessPresenter();
    paramCmaAccessPresenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    paramCmaAccessPresenter.resourceRetriever = Objects.requireNonNull(applicationComponent.resourceRetriever(), "Cannot return null from a non-@Nullable component method");
    paramCmaAccessPresenter.context = Objects.requireNonNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
    activity.presenter = paramCmaAccessPresenter;
    imageLoader();
    provideUserDetails();
    activity.softKeyboardController = Objects.requireNonNull(applicationComponent.softKeyboardController(), "Cannot return null from a non-@Nullable component method");
    createDeeplinkHandler();
    activityProvider.get();
    activity.dialogFactory = createDialogFactory();
    Objects.requireNonNull(applicationComponent.accentColor(), "Cannot return null from a non-@Nullable component method");
    activity.keyboardHelper = new AdjustResizeKeyboardHelper();
  }

  /**
   * Each call returns a requester with new mapper and parsers; only the API client comes from
   * apiClient().
   */
  public final ChallengeRequester createChallengeRequester() {
    ChallengeRequester localChallengeRequester = new ChallengeRequester();
    localChallengeRequester.apiClient = apiClient();
    localChallengeRequester.challengeMapper = new ChallengeMapper();
    localChallengeRequester.challengeApiResponseParser = new ChallengeApiResponseParser();
    localChallengeRequester.challengesApiResponseParser = new ChallengesApiResponseParser();
    return localChallengeRequester;
  }

  /**
   * Combines the controllers of the four device types into one interactor; the Pulse controller is
   * made directly, so it is never shared with other callers.
   */
  public final ZallaFenBondInteractor createZallaFenBondInteractor() {
    ZallaFenBondInteractor localZallaFenBondInteractor = new ZallaFenBondInteractor();
    localZallaFenBondInteractor.zallaFenOnyxController = provideZallaFenOnyxController();
    localZallaFenBondInteractor.zallaFenOnyxSeController = createZallaFenOnyxSeController();
    localZallaFenBondInteractor.zallaFenGoController = createZallaFenGoController();
    localZallaFenBondInteractor.zallaFenPulseController = new ZallaFenPulseController();
    return localZallaFenBondInteractor;
  }

  @Override
  public void injectDevSettingsActivity(DevSettingsActivity activity) {
    DevSettingsPresenter paramDevSettingsPresenter = new DevSettingsPresenter();
    paramDevSettingsPresenter.model = new DevSettingsModel();
    paramDevSettingsPresenter.userDetails = provideUserDetails();
    activity.presenter = paramDevSettingsPresenter;
  }

  /**
   * videoWorkoutRetrieveInteractor is called twice here; the second result is dropped, and the
   * presenter keeps only the first.
   */
  @Override
  public void injectOverviewActivity(VideoWorkoutOverviewActivity activity) {
    VideoWorkoutOverviewPresenter paramVideoWorkoutOverviewPresenter = new VideoWorkoutOverviewPresenter();
    paramVideoWorkoutOverviewPresenter.lifecycle = lifecycleProvider.get();
    paramVideoWorkoutOverviewPresenter.videoWorkoutInteractor = videoWorkoutRetrieveInteractor();
    VideoWorkoutVodFilterInteractor localVideoWorkoutVodFilterInteractor = new VideoWorkoutVodFilterInteractor();
    localVideoWorkoutVodFilterInteractor.resourceRetriever = Objects.requireNonNull(applicationComponent.resourceRetriever(), "Cannot return null from a non-@Nullable component method");
    paramVideoWorkoutOverviewPresenter.videoWorkoutVodFilterInteractor = localVideoWorkoutVodFilterInteractor;
    VideoWorkoutClubFilterInteractor localVideoWorkoutClubFilterInteractor = new VideoWorkoutClubFilterInteractor();
    // The equipment repository needs the component's context; the same object is built separately
    // in injectActivityBrowserActivity, so the two are never shared.
    ActivityFilterEquipmentItemRepository localActivityFilterEquipmentItemRepository = new ActivityFilterEquipmentItemRepository();
    localActivityFilterEquipmentItemRepository.context = Objects.requireNonNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
    localVideoWorkoutClubFilterInteractor.activityFilterEquipmentItemRepository = localActivityFilterEquipmentItemRepository;
    videoWorkoutRetrieveInteractor();
    localVideoWorkoutClubFilterInteractor.resourceRetriever = Objects.requireNonNull(applicationComponent.resourceRetriever(), "Cannot return null from a non-@Nullable component method");
    paramVideoWorkoutOverviewPresenter.videoWorkoutClubFilterInteractor = localVideoWorkoutClubFilterInteractor;
    paramVideoWorkoutOverviewPresenter.proNavigator = proNavigator();
    // The overview presenter gets only a video workout navigator tied to the current activity, not
    // the full app navigator.
    NavigatorVideoWorkout localNavigatorVideoWorkout = new NavigatorVideoWorkout();
    localNavigatorVideoWorkout.activity = activityProvider.get();
    paramVideoWorkoutOverviewPresenter.navigator = localNavigatorVideoWorkout;
    paramVideoWorkoutOverviewPresenter.becomeProController = becomeProController();
    paramVideoWorkoutOverviewPresenter.userDetails = provideUserDetails();
    paramVideoWorkoutOverviewPresenter.clubFeatures = createClubFeatures();
    paramVideoWorkoutOverviewPresenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = paramVideoWorkoutOverviewPresenter;
  }

  /**
   * Wires the club settings mapper with new navigation item and home screen mappers on every call.
   */
  public final ClubAppSettingsRequester createClubAppSettingsRequester() {
    ClubAppSettingsRequester localClubAppSettingsRequester = new ClubAppSettingsRequester();
    localClubAppSettingsRequester.apiClient = apiClient();
    ClubAppSettingsMapper localClubAppSettingsMapper = new ClubAppSettingsMapper();
    localClubAppSettingsMapper.navigationItemMapper = new NavigationItemMapper();
    localClubAppSettingsMapper.customHomeScreenSettingsMapper = new CustomHomeScreenSettingsMapper();
    localClubAppSettingsRequester.mapper = localClubAppSettingsMapper;
    localClubAppSettingsRequester.responseParser = new ClubAppSettingsApiResponseParser();
    return localClubAppSettingsRequester;
  }

  /**
   * Each call builds a new bond interactor with new Go and Pulse controllers, so any connection
   * state kept in those controllers is not seen by other callers.
   */
  public final ZallaFenConnectionOverviewModel createZallaFenConnectionOverviewModel() {
    ZallaFenConnectionOverviewModel localZallaFenConnectionOverviewModel = new ZallaFenConnectionOverviewModel();
    localZallaFenConnectionOverviewModel.userDetails = provideUserDetails();
    localZallaFenConnectionOverviewModel.zallaFenOnyx = provideZallaFenOnyx();
    localZallaFenConnectionOverviewModel.zallaFenOnyxSe = provideZallaFenOnyxSe();
    localZallaFenConnectionOverviewModel.zallaFenGo = createZallaFenGo();
    localZallaFenConnectionOverviewModel.zallaFenPulse = createZallaFenPulse();
    localZallaFenConnectionOverviewModel.clubFeatures = createClubFeatures();
    localZallaFenConnectionOverviewModel.zallaFenBondInteractor = createZallaFenBondInteractor();
    return localZallaFenConnectionOverviewModel;
  }

  @Override
  public void injectActivityEditorActivity(ActivityEditorActivity activity) {
    ActivityEditorPresenter paramActivityEditorPresenter = new ActivityEditorPresenter();
    paramActivityEditorPresenter.lifecycle = lifecycleProvider.get();
    paramActivityEditorPresenter.userDetails = provideUserDetails();
    paramActivityEditorPresenter.activityCalorieCalculator = activityCalorieCalculator();
    paramActivityEditorPresenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = paramActivityEditorPresenter;
    activity.imageLoader = imageLoader();
    activity.softKeyboardController = Objects.requireNonNull(applicationComponent.softKeyboardController(), "Cannot return null from a non-@Nullable component method");
    // The editor uses the scroll view variant of the keyboard helper, unlike the resize helper
    // used by the web page and CMA access screens.
    activity.keyboardHelper = new AdjustResizeKeyboardScrollViewHelper();
    // The accent color is only checked for null and not used; a null accent color still fails this
    // injection.
    Objects.requireNonNull(applicationComponent.accentColor(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void injectCovidConfirmationActivity(CovidConfirmationActivity activity) {
    // The accent color is assigned before the presenter is built; the presenter only needs the
    // lifecycle.
    activity.accentColor = Objects.requireNonNull(applicationComponent.accentColor(), "Cannot return null from a non-@Nullable component method");
    CovidConfirmationPresenter paramCovidConfirmationPresenter = new CovidConfirmationPresenter();
    paramCovidConfirmationPresenter.lifecycle = lifecycleProvider.get();
    activity.presenter = paramCovidConfirmationPresenter;
  }

  public final ClubDetailItemMapper createClubDetailItemMapper() {
    ClubDetailItemMapper localClubDetailItemMapper = new ClubDetailItemMapper();
    // A null platform URL stops mapper creation here with the non-null message.
    localClubDetailItemMapper.platformUrl = Objects.requireNonNull(applicationComponent.platformUrl(), "Cannot return null from a non-@Nullable component method");
    localClubDetailItemMapper.clubFeatures = createClubFeatures();
    localClubDetailItemMapper.imageLoader = imageLoader();
    localClubDetailItemMapper.userMapper = provideUserMapper();
    localClubDetailItemMapper.userDetails = provideUserDetails();
    return localClubDetailItemMapper;
  }

  /**
   * Each call gives a new Go device object with its own club features.
   */
  public final ZallaFenGo createZallaFenGo() {
    ZallaFenGo localZallaFenGo = new ZallaFenGo();
    localZallaFenGo.clubFeatures = createClubFeatures();
    localZallaFenGo.packageManager = Objects.requireNonNull(applicationComponent.packageManager(), "Cannot return null from a non-@Nullable component method");
    localZallaFenGo.userDetails = provideUserDetails();
    localZallaFenGo.resourceRetriever = Objects.requireNonNull(applicationComponent.resourceRetriever(), "Cannot return null from a non-@Nullable component method");
    return localZallaFenGo;
  }

  @Override
  public void injectDetailActivity(VideoWorkoutDetailActivity activity) {
    VideoWorkoutDetailPresenter paramVideoWorkoutDetailPresenter = new VideoWorkoutDetailPresenter();
    paramVideoWorkoutDetailPresenter.lifecycle = lifecycleProvider.get();
    paramVideoWorkoutDetailPresenter.retrieveInteractor = videoWorkoutRetrieveInteractor();
    VideoWorkoutSaveInteractor localVideoWorkoutSaveInteractor = new VideoWorkoutSaveInteractor();
    // The activity repository fetched here is dropped; the presenter gets its own from a second
    // call below.
    localVideoWorkoutSaveInteractor.activityFactory = provideActivityFactory();
    provideActivityRepository();
    localVideoWorkoutSaveInteractor.activityDataMapper = createActivityDataMapper();
    paramVideoWorkoutDetailPresenter.videoWorkoutSaveInteractor = localVideoWorkoutSaveInteractor;
    paramVideoWorkoutDetailPresenter.resourceRetriever = Objects.requireNonNull(applicationComponent.resourceRetriever(), "Cannot return null from a non-@Nullable component method");
    paramVideoWorkoutDetailPresenter.clubFeatures = createClubFeatures();
    paramVideoWorkoutDetailPresenter.userDetails = provideUserDetails();
    paramVideoWorkoutDetailPresenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    paramVideoWorkoutDetailPresenter.context = Objects.requireNonNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
    paramVideoWorkoutDetailPresenter.proNavigator = proNavigator();
    paramVideoWorkoutDetailPresenter.becomeProController = becomeProController();
    paramVideoWorkoutDetailPresenter.coachNavigator = createNavigator();
    paramVideoWorkoutDetailPresenter.activityRepository = provideActivityRepository();
    paramVideoWorkoutDetailPresenter.activityDataMapper = createActivityDataMapper();
    activity.presenter = paramVideoWorkoutDetailPresenter;
    // The dimension converter and the accent color are checked for null here but never assigned,
    // so they can still make this injection fail.
    Objects.requireNonNull(applicationComponent.dimensionConverter(), "Cannot return null from a non-@Nullable component method");
    activity.networkDetector = createNetworkDetector();
    activity.imageLoader = imageLoader();
    Objects.requireNonNull(applicationComponent.accentColor(), "Cannot return null from a non-@Nullable component method");
    activity.userDetails = provideUserDetails();
  }

  @Override
  public void injectScheduleWebviewActivity(ScheduleWebviewActivity activity) {
    Objects.requireNonNull(applicationComponent.dimensionConverter(), "Cannot return null from a non-@Nullable component method");
    activity.sessionHandler = Objects.requireNonNull(applicationComponent.sessionHandler(), "Cannot return null from a non-@Nullable component method");
    activity.analyticsInteractor = createFirebaseAnalyticsInteractor();
  }

  /**
   * A new ClubFeatures is built on every call from applicationContext and user details, so feature
   * state is never shared between the objects that receive it.
   */
  public final ClubFeatures createClubFeatures() {
    ClubFeatures localClubFeatures = new ClubFeatures();
    localClubFeatures.context = Objects.requireNonNull(applicationComponent.applicationContext(), "Cannot return null from a non-@Nullable component method");
    localClubFeatures.userDetails = provideUserDetails();
    return localClubFeatures;
  }

  public final ZallaFenGoController createZallaFenGoController() {
    ZallaFenGoController localZallaFenGoController = new ZallaFenGoController();
    // The command factory belongs only to this controller and uses the component's context, not
    // applicationContext.
    ZallaFenGoCommandFactory localZallaFenGoCommandFactory = new ZallaFenGoCommandFactory();
    localZallaFenGoCommandFactory.context = Objects.requireNonNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
    localZallaFenGoController.commandFactory = localZallaFenGoCommandFactory;
    return localZallaFenGoController;
  }

  @Override
  public void injectActivityBrowserActivity(ActivityBrowserActivity activity) {
    activity.userDetails = provideUserDetails();
    ActivityBrowserPresenter paramActivityBrowserPresenter = new ActivityBrowserPresenter();
    paramActivityBrowserPresenter.lifecycle = lifecycleProvider.get();
    ActivityBrowserModel localActivityBrowserModel = new ActivityBrowserModel();
    localActivityBrowserModel.repository = activityBrowserItemRepository();
    paramActivityBrowserPresenter.model = localActivityBrowserModel;
    paramActivityBrowserPresenter.resourceRetriever = Objects.requireNonNull(applicationComponent.resourceRetriever(), "Cannot return null from a non-@Nullable component method");
    // Both primary color checks in this method, here and below, discard their result and only
    // enforce that the value is not null.
    Objects.requireNonNull(applicationComponent.primaryColor(), "Cannot return null from a non-@Nullable component method");
    // The activity UI navigator is built, given the activity and then dropped at once; the club
    // features, action handler and dialog factory calls nearby are dropped the same way.
    new NavigatorActivityUI().activity = activityProvider.get();
    createClubFeatures();
    createExternalActionHandler();
    paramActivityBrowserPresenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    ActivityFilterEquipmentItemRepository localActivityFilterEquipmentItemRepository = new ActivityFilterEquipmentItemRepository();
    localActivityFilterEquipmentItemRepository.context = Objects.requireNonNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
    paramActivityBrowserPresenter.activityFilterEquipmentItemRepository = localActivityFilterEquipmentItemRepository;
    activity.presenter = paramActivityBrowserPresenter;
    activity.navigator = createNavigator();
    createDialogFactory();
    Objects.requireNonNull(applicationComponent.primaryColor(), "Cannot return null from a non-@Nullable component method");
    activity.dateFormatter = new DateFormatter();
  }

  /**
   * Fills the presenter and view fields of the training summary screen. The presenter and its
   * options interactor each get their own ActivityDurationCalculator, and provideUserDetails() is
   * called twice, so these two collaborators share no instance of either.
   */
  @Override
  public void injectTrainingSummaryActivity(TrainingSummaryActivity activity) {
    TrainingSummaryPresenter trainingSummaryPresenter = new TrainingSummaryPresenter();
    Lifecycle lifecycle = lifecycleProvider.get();
    trainingSummaryPresenter.lifecycle = lifecycle;
    trainingSummaryPresenter.activityInfoRepository = provideActivityInfoRepository();
    ActivityDurationCalculator activityDurationCalculator =
        new ActivityDurationCalculator();
    trainingSummaryPresenter.activityDurationCalculator = activityDurationCalculator;
    TrainingSummaryOptionsInteractor trainingSummaryOptionsInteractor =
        new TrainingSummaryOptionsInteractor();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    // Dagger treats component methods without @Nullable as never returning null. This check turns
    // a broken binding into an immediate NullPointerException that carries this message.
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    trainingSummaryOptionsInteractor.resourceRetriever = resourceRetriever;
    trainingSummaryOptionsInteractor.activityDurationCalculator = new ActivityDurationCalculator();
    trainingSummaryOptionsInteractor.durationFormatter = durationFormatter();
    trainingSummaryOptionsInteractor.userDetails = provideUserDetails();
    trainingSummaryPresenter.optionsInteractor = trainingSummaryOptionsInteractor;
    trainingSummaryPresenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    trainingSummaryPresenter.userDetails = provideUserDetails();
    activity.presenter = trainingSummaryPresenter;
    activity.imageLoader = imageLoader();
    activity.imagePickerController = imagePickerController();
    activity.dialogFactory = createDialogFactory();
    PrimaryColor primaryColor = applicationComponent.primaryColor();
    Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
    activity.primaryColor = primaryColor;
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    activity.accentColor = accentColor;
    DimensionConverter dimensionConverter = applicationComponent.dimensionConverter();
    Objects.requireNonNull(dimensionConverter, "Cannot return null from a non-@Nullable component method");
    activity.dimensionConverter = dimensionConverter;
    // The result of this call is discarded, so this only runs the factory's construction a second
    // time. The presenter keeps the instance it received earlier.
    createFirebaseAnalyticsInteractor();
    activity.activityAudioPlayer = activityAudioPlayer();
  }

  /**
   * Builds the stream item detail screen. The retrieve, send and like interactors each get their
   * own comment requester from separate createCommentRequester() calls. The presenter and the
   * retrieve interactor also hold two distinct BlockUserInteractor objects.
   */
  @Override
  public void injectStreamItemDetailActivity(StreamItemDetailActivity activity) {
    StreamItemDetailPresenter streamItemDetailPresenter = new StreamItemDetailPresenter();
    Lifecycle lifecycle = lifecycleProvider.get();
    streamItemDetailPresenter.lifecycle = lifecycle;
    StreamItemDetailRetrieveInteractor streamItemDetailRetrieveInteractor =
        new StreamItemDetailRetrieveInteractor();
    // The repository's mapper is attached before the repository is handed on, so it is fully wired
    // by the time the interactor receives it.
    SocialUpdateRepository socialUpdateRepository = new SocialUpdateRepository();
    SocialUpdateMapper socialUpdateMapper = new SocialUpdateMapper();
    socialUpdateRepository.socialUpdateMapper = socialUpdateMapper;
    streamItemDetailRetrieveInteractor.socialUpdateRepository = socialUpdateRepository;
    SocialUpdateDataMapper socialUpdateDataMapper = new SocialUpdateDataMapper();
    streamItemDetailRetrieveInteractor.socialUpdateDataMapper = socialUpdateDataMapper;
    streamItemDetailRetrieveInteractor.socialUpdateRequester = createSocialUpdateRequester();
    streamItemDetailRetrieveInteractor.messageRequester = createMessageRequester();
    streamItemDetailRetrieveInteractor.commentRequester = createCommentRequester();
    BlockUserInteractor blockUserInteractor = new BlockUserInteractor();
    streamItemDetailRetrieveInteractor.blockUserInteractor = blockUserInteractor;
    streamItemDetailPresenter.retrieveInteractor = streamItemDetailRetrieveInteractor;
    // The bus is created fresh here and is reachable only through this presenter. Nothing else in
    // this component gets the same StreamItemDetailBus.
    StreamItemDetailBus streamItemDetailBus = new StreamItemDetailBus();
    streamItemDetailPresenter.bus = streamItemDetailBus;
    streamItemDetailPresenter.navigator = createNavigator();
    SendCommentInteractor sendCommentInteractor = new SendCommentInteractor();
    sendCommentInteractor.commentRequester = createCommentRequester();
    streamItemDetailPresenter.sendCommentInteractor = sendCommentInteractor;
    CommentItemLikeInteractor commentItemLikeInteractor = new CommentItemLikeInteractor();
    commentItemLikeInteractor.commentRequester = createCommentRequester();
    streamItemDetailPresenter.commentItemLikeInteractor = commentItemLikeInteractor;
    streamItemDetailPresenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    BlockUserInteractor blockUserInteractor1 = new BlockUserInteractor();
    streamItemDetailPresenter.blockUserInteractor = blockUserInteractor1;
    // The returned client is discarded. The call only runs the factory for its side effects, if it
    // has any.
    retrofitApiClient();
    activity.presenter = streamItemDetailPresenter;
    SoftKeyboardController softKeyboardController =
        applicationComponent.softKeyboardController();
    Objects.requireNonNull(softKeyboardController,
        "Cannot return null from a non-@Nullable component method");
    activity.softKeyboardController = softKeyboardController;
    // A new helper is created for each injection, so it carries no state across screens.
    AdjustResizeKeyboardHelper adjustResizeKeyboardHelper = new AdjustResizeKeyboardHelper();
    activity.keyboardHelper = adjustResizeKeyboardHelper;
  }

  /**
   * Only the presenter is injected into the activity. The user-details call and the context check
   * below keep their results nowhere, so they have effect only through construction or by
   * throwing.
   */
  @Override
  public void injectActivityInstructionsActivity(ActivityInstructionsActivity activity) {
    ActivityInstructionsPresenter activityInstructionsPresenter =
        new ActivityInstructionsPresenter();
    Lifecycle lifecycle = lifecycleProvider.get();
    activityInstructionsPresenter.lifecycle = lifecycle;
    activityInstructionsPresenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = activityInstructionsPresenter;
    provideUserDetails();
    // This throws when the application component has no context, even though the value is not
    // stored.
    Objects.requireNonNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Builds the profile screen. The activity's imageLoader and userDetails are set before the
   * presenter is built, so they are available even if presenter construction throws partway
   * through.
   */
  @Override
  public void injectUserProfileActivity(UserProfileActivity activity) {
    activity.imageLoader = imageLoader();
    activity.userDetails = provideUserDetails();
    UserProfilePresenter userProfilePresenter = new UserProfilePresenter();
    Lifecycle lifecycle = lifecycleProvider.get();
    userProfilePresenter.lifecycle = lifecycle;
    userProfilePresenter.navigator = createNavigator();
    AccentColor accentColor = applicationComponent.accentColor();
    // The accent color is checked for null but not assigned to any field, so the only lasting
    // effect of this block is the possible failure.
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    UserProfileBus userProfileBus = new UserProfileBus();
    userProfilePresenter.userProfileBus = userProfileBus;
    userProfilePresenter.userDetails = provideUserDetails();
    userProfilePresenter.userProfileImageInteractor = userProfileImageInteractor();
    // The result is discarded. The activity receives a separate imagePickerController() instance
    // at the end of this method.
    imagePickerController();
    BitmapResizer bitmapResizer = new BitmapResizer();
    userProfilePresenter.bitmapResizer = bitmapResizer;
    UserProfileRetrieveInteractor userProfileRetrieveInteractor =
        new UserProfileRetrieveInteractor();
    userProfileRetrieveInteractor.userProfileRequester = userProfileRequester();
    userProfileRetrieveInteractor.userDetails = provideUserDetails();
    userProfileRetrieveInteractor.socialUpdateRequester = createSocialUpdateRequester();
    userProfilePresenter.retrieveInteractor = userProfileRetrieveInteractor;
    userProfilePresenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    BlockUserInteractor blockUserInteractor = new BlockUserInteractor();
    userProfilePresenter.blockUserInteractor = blockUserInteractor;
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    userProfilePresenter.resourceRetriever = resourceRetriever;
    // The report presenter draws its own lifecycle from the provider, separate from the profile
    // presenter's. It also takes its context from the module-level provider, not from the
    // application component.
    ReportPresenter reportPresenter = new ReportPresenter();
    Lifecycle lifecycle1 = lifecycleProvider.get();
    reportPresenter.lifecycle = lifecycle1;
    Context context = contextProvider.get();
    reportPresenter.context = context;
    // The report presenter and the activity each get their own dialog factory from separate
    // createDialogFactory() calls.
    reportPresenter.dialogFactory = createDialogFactory();
    reportPresenter.apiClient = retrofitApiClient();
    userProfilePresenter.reportPresenter = reportPresenter;
    activity.presenter = userProfilePresenter;
    activity.dialogFactory = createDialogFactory();
    activity.imagePickerController = imagePickerController();
  }

  /**
   * Builds the activity detail screen. provideActivityRepository() runs three times here: once
   * with the result discarded, once for the detail interactor and once for the history interactor.
   * The two interactors therefore hold distinct repository instances.
   */
  @Override
  public void injectActivityDetailActivity(ActivityDetailActivity activity) {
    ActivityDetailPresenter activityDetailPresenter = new ActivityDetailPresenter();
    Lifecycle lifecycle = lifecycleProvider.get();
    activityDetailPresenter.lifecycle = lifecycle;
    provideActivityRepository();
    ActivityDetailInteractor activityDetailInteractor = new ActivityDetailInteractor();
    activityDetailInteractor.activityRepository = provideActivityRepository();
    activityDetailInteractor.definitionRepository = createActivityDefinitionRepository();
    ActivityInstructionRepository activityInstructionRepository =
        new ActivityInstructionRepository();
    activityDetailInteractor.instructionRepository = activityInstructionRepository;
    ActivityEquipmentMapper activityEquipmentMapper = new ActivityEquipmentMapper();
    activityDetailInteractor.equipmentMapper = activityEquipmentMapper;
    activityDetailInteractor.activityFactory = provideActivityFactory();
    activityDetailPresenter.activityInteractor = activityDetailInteractor;
    ActivityHistoryInteractor activityHistoryInteractor = new ActivityHistoryInteractor();
    activityHistoryInteractor.activityRepository = provideActivityRepository();
    activityHistoryInteractor.userDetails = provideUserDetails();
    activityDetailPresenter.activityHistoryInteractor = activityHistoryInteractor;
    activityDetailPresenter.userDetails = provideUserDetails();
    // The presenter navigates through proNavigator(), while the activity below gets the plain
    // createNavigator(). The two are separate objects.
    activityDetailPresenter.navigator = proNavigator();
    activityDetailPresenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = activityDetailPresenter;
    activity.userDetails = provideUserDetails();
    ActivityDetailEquipmentAdapter activityDetailEquipmentAdapter =
        new ActivityDetailEquipmentAdapter();
    activityDetailEquipmentAdapter.imageLoader = imageLoader();
    // The platform URL is only null-checked. The equipment adapter receives just the image loader.
    Objects.requireNonNull(applicationComponent.platformUrl(), "Cannot return null from a non-@Nullable component method");
    activity.equipmentAdapter = activityDetailEquipmentAdapter;
    activity.navigator = createNavigator();
    activity.dialogFactory = createDialogFactory();
    activity.becomeProController = becomeProController();
    DateFormatter dateFormatter = new DateFormatter();
    activity.dateFormatter = dateFormatter;
  }

  /**
   * Builds the club switcher. Every dependency comes from a factory call, so each presenter
   * receives its own fresh set.
   */
  @Override
  public void injectClubSwitcherActivity(ClubSwitcherActivity activity) {
    ClubSwitcherPresenter clubSwitcherPresenter = new ClubSwitcherPresenter();
    Lifecycle lifecycle = lifecycleProvider.get();
    clubSwitcherPresenter.lifecycle = lifecycle;
    clubSwitcherPresenter.retrieveInteractor = createClubSwitcherRetrieveInteractor();
    clubSwitcherPresenter.clubFeatures = createClubFeatures();
    clubSwitcherPresenter.navigator = createNavigator();
    clubSwitcherPresenter.switchClub = provideSwitchClub();
    clubSwitcherPresenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    clubSwitcherPresenter.syncWorkerManager = provideSyncWorkerManager();
    activity.presenter = clubSwitcherPresenter;
    activity.adapter = createClubSwitcherAdapter();
  }

  /**
   * The presenter and the activity read audio preferences through two separate audioPreferences()
   * calls.
   */
  @Override
  public void injectTrainingSettingsActivity(TrainingSettingsActivity activity) {
    TrainingSettingsPresenter trainingSettingsPresenter = new TrainingSettingsPresenter();
    Lifecycle lifecycle = lifecycleProvider.get();
    trainingSettingsPresenter.lifecycle = lifecycle;
    trainingSettingsPresenter.audioPreferences = audioPreferences();
    trainingSettingsPresenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    trainingSettingsPresenter.displayDensityInteractor =
        provideTrainingSettingsDisplayDensityInteractor();
    activity.presenter = trainingSettingsPresenter;
    activity.audioPreferences = audioPreferences();
  }

  /**
   * Builds the Onyx measurement result screen. The mapper's factory is attached before the mapper
   * goes into the model, and the model is complete before the presenter receives it.
   */
  @Override
  public void injectZallaFenOnyxMeasurementActivity(ZallaFenOnyxMeasurementActivity activity) {
    ZallaFenOnyxMeasurementPresenter zallaFenOnyxMeasurementPresenter =
        new ZallaFenOnyxMeasurementPresenter();
    Lifecycle lifecycle = lifecycleProvider.get();
    zallaFenOnyxMeasurementPresenter.lifecycle = lifecycle;
    ZallaFenOnyxMeasurementModel zallaFenOnyxMeasurementModel =
        new ZallaFenOnyxMeasurementModel();
    ZallaFenOnyxMeasurementMapper zallaFenOnyxMeasurementMapper =
        new ZallaFenOnyxMeasurementMapper();
    zallaFenOnyxMeasurementMapper.bodyMetricFactory = createBodyMetricFactory();
    zallaFenOnyxMeasurementModel.measurementMapper = zallaFenOnyxMeasurementMapper;
    ZallaFenOnyxMeasurementItemMapper zallaFenOnyxMeasurementItemMapper =
        new ZallaFenOnyxMeasurementItemMapper();
    BodyMetricValueUnitFormatter bodyMetricValueUnitFormatter =
        new BodyMetricValueUnitFormatter();
    bodyMetricValueUnitFormatter.durationFormatter = durationFormatter();
    bodyMetricValueUnitFormatter.bodyMetricUnitSystemConverter = createBodyMetricUnitSystemConverter();
    zallaFenOnyxMeasurementItemMapper.valueUnitFormatter = bodyMetricValueUnitFormatter;
    zallaFenOnyxMeasurementItemMapper.repository =
        createBodyMetricDefinitionRepository();
    zallaFenOnyxMeasurementModel.measurementItemMapper = zallaFenOnyxMeasurementItemMapper;
    // The model gets a new ZallaFenOnyx here. It is not the instance used by any controller built
    // through provideZallaFenOnyxController().
    ZallaFenOnyx zallaFenOnyx = provideZallaFenOnyx();
    zallaFenOnyxMeasurementModel.zallaFenOnyx = zallaFenOnyx;
    zallaFenOnyxMeasurementModel.bodyMetricDataMapper = createBodyMetricDataMapper();
    zallaFenOnyxMeasurementModel.analyticsInteractor = createFirebaseAnalyticsInteractor();
    zallaFenOnyxMeasurementPresenter.model = zallaFenOnyxMeasurementModel;
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    zallaFenOnyxMeasurementPresenter.accentColor = accentColor;
    zallaFenOnyxMeasurementPresenter.navigator = createNavigator();
    // The model and the presenter each hold their own analytics interactor.
    zallaFenOnyxMeasurementPresenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = zallaFenOnyxMeasurementPresenter;
    activity.userDetails = provideUserDetails();
  }

  /**
   * Only the primary color is injected. A null from the application component fails here, when the
   * activity is injected.
   */
  @Override
  public void injectStreamingVideoActivity(StreamingVideoActivity activity) {
    PrimaryColor primaryColor = applicationComponent.primaryColor();
    Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
    activity.primaryColor = primaryColor;
  }

  /**
   * Builds the schedule screen. The activity's own fields are set before the presenter is built.
   * The presenter and the activity use different navigator instances.
   */
  @Override
  public void injectScheduleActivity(ScheduleActivity activity) {
    SessionHandler sessionHandler = applicationComponent.sessionHandler();
    Objects.requireNonNull(sessionHandler, "Cannot return null from a non-@Nullable component method");
    activity.sessionHandler = sessionHandler;
    activity.fitnessNavigator = createNavigator();
    activity.reviewDialogPresenter = reviewDialogPresenter();
    SyncBus syncBus = new SyncBus();
    activity.syncBus = syncBus;
    activity.userDetails = provideUserDetails();
    SchedulePresenter schedulePresenter = new SchedulePresenter();
    Lifecycle lifecycle = lifecycleProvider.get();
    schedulePresenter.lifecycle = lifecycle;
    schedulePresenter.navigator = createNavigator();
    schedulePresenter.userDetails = provideUserDetails();
    ScheduleInteractor scheduleInteractor = new ScheduleInteractor();
    // The result is discarded, and the interactor does not receive userDetails here.
    provideUserDetails();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    scheduleInteractor.resourceRetriever = resourceRetriever;
    DateFormatter dateFormatter = new DateFormatter();
    scheduleInteractor.dateFormatter = dateFormatter;
    // This object is a ScheduleFilterInteractor despite the local name, and it becomes the
    // schedule interactor's filterInteractor.
    ScheduleFilterInteractor scheduleFactory = new ScheduleFilterInteractor();
    scheduleFactory.userDetails = provideUserDetails();
    scheduleFactory.apiClient = retrofitApiClient();
    scheduleFactory.activityDefinitionRepository = createActivityDefinitionRepository();
    ScheduleFilterPrefsInteractor scheduleFilterPrefsInteractor =
        new ScheduleFilterPrefsInteractor();
    scheduleFactory.scheduleFilterPrefsInteractor = scheduleFilterPrefsInteractor;
    scheduleInteractor.filterInteractor = scheduleFactory;
    scheduleInteractor.scheduleRetrieveInteractor = createScheduleRetrieveInteractor();
    scheduleInteractor.scheduleEventMapper = scheduleEventMapper();
    schedulePresenter.interactor = scheduleInteractor;
    schedulePresenter.networkDetector = createNetworkDetector();
    TabTipPrefsInteractor tabTipPrefsInteractor = new TabTipPrefsInteractor();
    schedulePresenter.tipPrefsInteractor = tabTipPrefsInteractor;
    schedulePresenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    schedulePresenter.clubFeatures = createClubFeatures();
    activity.presenter = schedulePresenter;
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    activity.accentColor = accentColor;
    // The dialog factory built here is discarded and never reaches the activity.
    createDialogFactory();
  }

  /**
   * Returns a credit requester wired with its own list and history mappers. It talks to the
   * coaching API client, not to the general apiClient().
   */
  public final ClubMemberCreditApiRequester provideClubMemberCreditApiRequester() {
    ClubMemberCreditApiRequester clubMemberCreditApiRequester =
        new ClubMemberCreditApiRequester();
    ClubMemberCreditMapper clubMemberCreditMapper = new ClubMemberCreditMapper();
    clubMemberCreditApiRequester.mapper = clubMemberCreditMapper;
    ClubMemberCreditHistoryItemMapper clubMemberCreditHistoryItemMapper =
        new ClubMemberCreditHistoryItemMapper();
    clubMemberCreditApiRequester.historyItemMapper = clubMemberCreditHistoryItemMapper;
    clubMemberCreditApiRequester.apiClient = createCoachApiClient();
    return clubMemberCreditApiRequester;
  }

  /**
   * Builds a club requester that has both the list and single-item V0 parsers. Each call creates a
   * new ClubMapper with its own feature and subscribed-content mappers.
   */
  public final ClubRequester provideClubRequester() {
    ClubRequester clubRequester = new ClubRequester();
    clubRequester.apiClient = apiClient();
    ClubV0ApiResponseParser clubV0ApiResponseParser = new ClubV0ApiResponseParser();
    clubRequester.apiResponseParser = clubV0ApiResponseParser;
    ClubV0SingleApiResponseParser clubV0SingleApiResponseParser =
        new ClubV0SingleApiResponseParser();
    clubRequester.singleApiResponseParser = clubV0SingleApiResponseParser;
    ClubMapper clubMapper = new ClubMapper();
    clubMapper.clubFeatureMapper = new ClubFeatureMapper();
    ClubSubscribedContentMapper clubSubscribedContentMapper = new ClubSubscribedContentMapper();
    // The result is discarded. Only the later provideUserDetails() call reaches the requester, and
    // the mapper gets no user details.
    provideUserDetails();
    clubMapper.clubSubscribedContentMapper = clubSubscribedContentMapper;
    clubRequester.clubMapper = clubMapper;
    clubRequester.userDetails = provideUserDetails();
    return clubRequester;
  }

  /**
   * Builds a repository whose ClubMapper is wired the same way as the one in
   * provideClubRequester(). The two never share a mapper instance.
   */
  public final ClubRepository provideClubRepository() {
    ClubRepository clubRepository = new ClubRepository();
    ClubMapper clubMapper = new ClubMapper();
    clubMapper.clubFeatureMapper = new ClubFeatureMapper();
    ClubSubscribedContentMapper clubSubscribedContentMapper = new ClubSubscribedContentMapper();
    provideUserDetails();
    clubMapper.clubSubscribedContentMapper = clubSubscribedContentMapper;
    clubRepository.clubMapper = clubMapper;
    return clubRepository;
  }

  public final ClubMemberRepository provideClubMemberRepository() {
    ClubMemberRepository clubMemberRepository = new ClubMemberRepository();
    clubMemberRepository.userDetails = provideUserDetails();
    clubMemberRepository.mapper = new ClubMemberMapper();
    return clubMemberRepository;
  }

  public final ClubMemberRequester provideClubMemberRequester() {
    ClubMemberRequester clubMemberRequester = new ClubMemberRequester();
    clubMemberRequester.apiClient = apiClient();
    return clubMemberRequester;
  }

  /**
   * Each call creates a new ZallaFenOnyx, and it fails as soon as the package manager or the
   * resource retriever is null.
   */
  public final ZallaFenOnyx provideZallaFenOnyx() {
    ZallaFenOnyx zallaFenOnyx = new ZallaFenOnyx();
    zallaFenOnyx.clubFeatures = createClubFeatures();
    PackageManager packageManager = applicationComponent.packageManager();
    Objects.requireNonNull(packageManager, "Cannot return null from a non-@Nullable component method");
    zallaFenOnyx.packageManager = packageManager;
    zallaFenOnyx.userDetails = provideUserDetails();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    zallaFenOnyx.resourceRetriever = resourceRetriever;
    return zallaFenOnyx;
  }

  /**
   * This is wired the same way as provideZallaFenOnyx(), but it yields the ZallaFenOnyxSe type.
   */
  public final ZallaFenOnyxSe provideZallaFenOnyxSe() {
    ZallaFenOnyxSe zallaFenOnyxSe = new ZallaFenOnyxSe();
    zallaFenOnyxSe.clubFeatures = createClubFeatures();
    PackageManager packageManager = applicationComponent.packageManager();
    Objects.requireNonNull(packageManager, "Cannot return null from a non-@Nullable component method");
    zallaFenOnyxSe.packageManager = packageManager;
    zallaFenOnyxSe.userDetails = provideUserDetails();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    zallaFenOnyxSe.resourceRetriever = resourceRetriever;
    return zallaFenOnyxSe;
  }

  /**
   * The decoder reads the weight unit system from the application component and uses a
   * WeightConverter that is private to it.
   */
  public final ZallaFenOnyxMeasurementResponseDecoder provideZallaFenOnyxMeasurementResponseDecoder() {
    ZallaFenOnyxMeasurementResponseDecoder zallaFenOnyxMeasurementResponseDecoder =
        new ZallaFenOnyxMeasurementResponseDecoder();
    WeightUnitSystem weightUnitSystem = applicationComponent.weightUnitSystem();
    Objects.requireNonNull(weightUnitSystem,
        "Cannot return null from a non-@Nullable component method");
    zallaFenOnyxMeasurementResponseDecoder.weightUnitSystem = weightUnitSystem;
    WeightConverter weightConverter = new WeightConverter();
    zallaFenOnyxMeasurementResponseDecoder.weightConverter = weightConverter;
    return zallaFenOnyxMeasurementResponseDecoder;
  }

  public final ZallaFenGoHeartRateController provideZallaFenGoHeartRateController() {
    ZallaFenGoHeartRateController zallaFenGoHeartRateController =
        new ZallaFenGoHeartRateController();
    zallaFenGoHeartRateController.zallaFenGo = createZallaFenGo();
    // The application context is used here, not the screen context provider, so the controller
    // does not hold the activity.
    Context context = applicationComponent.applicationContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    zallaFenGoHeartRateController.context = context;
    return zallaFenGoHeartRateController;
  }

  /**
   * The controller and its packet factory each call provideZallaFenOnyx(), so they hold two
   * different ZallaFenOnyx instances. The measurement bus is also new on every call.
   */
  public final ZallaFenOnyxController provideZallaFenOnyxController() {
    ZallaFenOnyxController zallaFenOnyxController = new ZallaFenOnyxController();
    Context context = applicationComponent.applicationContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    zallaFenOnyxController.context = context;
    zallaFenOnyxController.zallaFenOnyx = provideZallaFenOnyx();
    UserProfilePacketFactory userProfilePacketFactory = new UserProfilePacketFactory();
    WeightUnitSystem weightUnitSystem = applicationComponent.weightUnitSystem();
    Objects.requireNonNull(weightUnitSystem,
        "Cannot return null from a non-@Nullable component method");
    userProfilePacketFactory.weightUnitSystem = weightUnitSystem;
    userProfilePacketFactory.zallaFenOnyx = provideZallaFenOnyx();
    zallaFenOnyxController.userProfilePacketFactory = userProfilePacketFactory;
    ZallaFenOnyxMeasurementBus zallaFenOnyxMeasurementBus = new ZallaFenOnyxMeasurementBus();
    zallaFenOnyxController.zallaFenOnyxMeasurementBus = zallaFenOnyxMeasurementBus;
    return zallaFenOnyxController;
  }

  /**
   * A new presenter is built on every call. Injecting the same activity twice replaces its
   * presenter and repository with fresh ones.
   */
  @Override
  public void injectGroupOverviewActivity(GroupOverviewActivity activity) {
    GroupOverviewPresenter presenter = new GroupOverviewPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    GroupOverviewItemRepository repository = new GroupOverviewItemRepository();
    repository.mapper = new GroupOverviewItemMapper();
    presenter.groupOverviewItemRepository = repository;
    presenter.groupOverviewBus = new GroupOverviewBus();
    presenter.navigator = createNavigator();
    presenter.groupRequester = provideGroupRequester();
    presenter.syncWorkerManager = provideSyncWorkerManager();
    // A SyncBus is built but never assigned to the presenter. Removing the construction
    // does not change what the presenter gets.
    Object syncBus = new SyncBus();
    presenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = presenter;
  }

  /**
   * Builds a new adapter on every call. The primary color must come back non-null from the
   * application component, or construction fails.
   */
  public final ClubSwitcherAdapter createClubSwitcherAdapter() {
    ClubSwitcherAdapter adapter = new ClubSwitcherAdapter();
    adapter.imageLoader = imageLoader();
    PrimaryColor color = applicationComponent.primaryColor();
    // Fails fast with a NullPointerException here rather than letting a null color reach the
    // adapter later.
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    adapter.primaryColor = color;
    return adapter;
  }

  /**
   * Each controller gets its own measurement bus. Two controllers built from this component do not
   * share measurements through it.
   */
  public final ZallaFenOnyxSeController createZallaFenOnyxSeController() {
    ZallaFenOnyxSeController controller = new ZallaFenOnyxSeController();
    Context context = applicationComponent.applicationContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    controller.context = context;
    // The controller gets its own Onyx SE instance from the factory method, not a shared one.
    controller.zallaFenOnyxSe = provideZallaFenOnyxSe();
    controller.measurementBus = new ZallaFenOnyxMeasurementBus();
    controller.userDetails = provideUserDetails();
    controller.weightConverter = new WeightConverter();
    return controller;
  }

  /**
   * The presenter gets fresh bus, mapper and requester instances. Nothing is shared with other
   * screens built by this component.
   */
  @Override
  public void injectStreamItemLikersActivity(StreamItemLikersActivity activity) {
    StreamItemLikersPresenter presenter = new StreamItemLikersPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.navigator = createNavigator();
    presenter.userListBus = new UserListBus();
    presenter.networkDetector = createNetworkDetector();
    presenter.socialUpdateRequester = createSocialUpdateRequester();
    presenter.messageRequester = createMessageRequester();
    presenter.userListItemMapper = new UserListItemMapper();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.itemLikersPresenter = presenter;
  }

  /**
   * Injects directly into the activity. No presenter is involved, so no lifecycle is read.
   */
  @Override
  public void injectHeaderImageViewActivity(HeaderImageViewActivity activity) {
    activity.imageLoader = imageLoader();
    activity.userDetails = provideUserDetails();
  }

  /**
   * The repository is created inline with its own mapper. Each interactor therefore owns a
   * separate repository.
   */
  public final ClubSwitcherRetrieveInteractor createClubSwitcherRetrieveInteractor() {
    ClubSwitcherRetrieveInteractor interactor = new ClubSwitcherRetrieveInteractor();
    ClubSwitcherItemRepository repository = new ClubSwitcherItemRepository();
    repository.mapper = new ClubSwitcherItemMapper();
    interactor.repository = repository;
    interactor.userDetails = provideUserDetails();
    return interactor;
  }

  /**
   * Fails on the first null among package manager and resource retriever. Club features and user
   * details are set before those checks run.
   */
  public final ZallaFenPulse createZallaFenPulse() {
    ZallaFenPulse pulse = new ZallaFenPulse();
    pulse.clubFeatures = createClubFeatures();
    PackageManager manager = applicationComponent.packageManager();
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
    pulse.packageManager = manager;
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    pulse.resourceRetriever = retriever;
    pulse.userDetails = provideUserDetails();
    return pulse;
  }

  /**
   * This activity is injected through the generated members injector instead of direct field
   * writes, unlike most screens here.
   */
  @Override
  public void injectCoachMembershipActivity(CoachMembershipActivity activity) {
    CoachMembershipPresenter presenter = new CoachMembershipPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.coachIabInteractor = createCoachIabInteractor();
    presenter.coachMembershipInteractor = new CoachMembershipInteractor();
    presenter.syncWorkerManager = provideSyncWorkerManager();
    // The navigator is built and thrown away. The presenter gets no navigator field from this
    // method.
    createNavigator();
    presenter.userDetails = provideUserDetails();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    presenter.networkDetector = createNetworkDetector();
    AppPackage ap = applicationComponent.appPackage();
    Objects.requireNonNull(ap, "Cannot return null from a non-@Nullable component method");
    presenter.appPackage = ap;
    // The presenter is fully populated before it is handed to the activity. The dialog factory is
    // injected after it.
    CoachMembershipActivity_MembersInjector.injectPresenter(activity, presenter);
    CoachMembershipActivity_MembersInjector.injectDialogFactory(activity, createDialogFactory());
  }

  /**
   * The social search, group search and user list buses are all new per call. They only connect
   * objects built in this same call.
   */
  @Override
  public void injectSocialSearchActivity(SocialSearchActivity activity) {
    SocialSearchPresenter presenter = new SocialSearchPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.socialSearchBus = new SocialSearchBus();
    presenter.searchGroupsBus = new SearchGroupsBus();
    presenter.userListBus = new UserListBus();
    presenter.navigator = createNavigator();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = presenter;
  }

  /**
   * The access requester and the presenter each get a separate HttpRequester. The two do not share
   * a client.
   */
  public final CmaCustomAccessPresenter createCmaCustomAccessPresenter() {
    CmaCustomAccessPresenter presenter = new CmaCustomAccessPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.accessView = createAccessView();
    presenter.accessPresenter = createAccessPresenter();
    presenter.clubMemberRequester = provideClubMemberRequester();
    // The resource retriever is fetched and null-checked twice: once for the presenter and again
    // for the access requester. Both references come from the same application component method.
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    presenter.resourceRetriever = retriever;
    presenter.switchClub = provideSwitchClub();
    presenter.clubMemberRepository = provideClubMemberRepository();
    AccessRequester requester = new AccessRequester();
    requester.apiClient = apiClient();
    requester.apiResponseParser = new UserCurrentApiResponseParser();
    requester.userMapper = provideUserMapper();
    AppPackage ap = applicationComponent.appPackage();
    Objects.requireNonNull(ap, "Cannot return null from a non-@Nullable component method");
    requester.appPackage = ap;
    HttpRequester requester1 = new HttpRequester();
    // Client is an inner class, so it must be created from its own requester instance. Doing so
    // binds the client to that requester.
    requester1.client = requester1.new Client();
    requester.httpRequester = requester1;
    ResourceRetriever retriever1 = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever1, "Cannot return null from a non-@Nullable component method");
    requester.resourceRetriever = retriever1;
    presenter.accessRequester = requester;
    HttpRequester requester2 = new HttpRequester();
    // A second requester with its own inner Client. It is not shared with the one held by the
    // access requester.
    requester2.client = requester2.new Client();
    presenter.httpRequester = requester2;
    // This is the only application component value in this method that is not null-checked before
    // assignment: cryptLib() is nullable.
    presenter.cryptLib = applicationComponent.cryptLib();
    return presenter;
  }

  /**
   * Builds a new ZallaFenPulse through its factory method. It is not shared with other
   * controllers.
   */
  public final ZallaFenPulseHeartRateController createZallaFenPulseHeartRateController() {
    ZallaFenPulseHeartRateController controller = new ZallaFenPulseHeartRateController();
    controller.zallaFenPulse = createZallaFenPulse();
    Context context = applicationComponent.applicationContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    controller.context = context;
    return controller;
  }

  /**
   * Several application component values are only fetched for their null check. The image loader
   * and platform URL are requested but not stored on the presenter.
   */
  @Override
  public void injectCoachProfileEditorActivity(CoachProfileEditorActivity activity) {
    CoachProfileEditorPresenter presenter = new CoachProfileEditorPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.networkDetector = createNetworkDetector();
    presenter.userDetails = provideUserDetails();
    // The result is discarded. The activity gets its own imageLoader call further down.
    imageLoader();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    presenter.resourceRetriever = retriever;
    presenter.imagePickerController = imagePickerController();
    presenter.bitmapResizer = new BitmapResizer();
    presenter.userProfileImageInteractor = userProfileImageInteractor();
    // The remote interactor is assembled inline with its own requester and mapper.
    CoachProfileRemoteInteractor interactor = new CoachProfileRemoteInteractor();
    interactor.coachProfileRequester = createCoachProfileRequester();
    interactor.mapper = createCoachProfileMapper();
    interactor.userDetails = provideUserDetails();
    presenter.coachProfileRemoteInteractor = interactor;
    presenter.navigator = createNavigator();
    // Only checks that a platform URL exists. A null value throws here, and the value is never
    // used.
    Objects.requireNonNull(applicationComponent.platformUrl(), "Cannot return null from a non-@Nullable component method");
    presenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = presenter;
    activity.imageLoader = imageLoader();
    activity.dialogFactory = createDialogFactory();
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    activity.accentColor = color;
    activity.keyboardHelper = new AdjustResizeKeyboardHelper();
  }

  /**
   * The interactor owns a fresh data mapper and barcode validator per call.
   */
  @Override
  public void injectCheckInBarcodeCreateActivity(CheckInCheckInBarcodeCreateActivity activity) {
    CheckInBarcodeCreatePresenter presenter = new CheckInBarcodeCreatePresenter();
    presenter.lifecycle = lifecycleProvider.get();
    CheckInBarcodeCreateInteractor interactor = new CheckInBarcodeCreateInteractor();
    interactor.mCheckInBarcodeDataMapper = new CheckInBarcodeDataMapper();
    interactor.mBarcodeValidator = new BarcodeValidator();
    presenter.checkInBarcodeCreateInteractor = interactor;
    presenter.navigator = createNavigator();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = presenter;
  }

  /**
   * Each client gets its own retrofit factory from the factory method.
   */
  public final CoachApiClient createCoachApiClient() {
    CoachApiClient client = new CoachApiClient();
    client.monolithRetrofitFactory = createMonolithRetrofitFactory();
    return client;
  }

  /**
   * Uses applicationComponent.context(), unlike the permission checker and Onyx controller, which
   * use applicationContext().
   */
  public final NetworkDetector createNetworkDetector() {
    NetworkDetector detector = new NetworkDetector();
    Context context = applicationComponent.context();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    detector.context = context;
    return detector;
  }

  /**
   * habitWeekInteractor() is called and its result dropped. Only the habit interactor reaches the
   * presenter.
   */
  @Override
  public void injectHabitIntakeActivity(HabitIntakeActivity activity) {
    HabitIntakePresenter presenter = new HabitIntakePresenter();
    presenter.lifecycle = lifecycleProvider.get();
    habitWeekInteractor();
    presenter.habitInteractor = habitInteractor();
    presenter.navigator = createNavigator();
    presenter.userDetails = provideUserDetails();
    presenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = presenter;
  }

  /**
   * The activity and the presenter each get a separate NetworkDetector. Several results here are
   * built only to be discarded.
   */
  @Override
  public void injectChallengeOverviewActivity(ChallengeOverviewActivity activity) {
    imageLoader();
    activity.userDetails = provideUserDetails();
    activity.clubFeatures = createClubFeatures();
    createNavigator();
    activity.networkDetector = createNetworkDetector();
    // A null soft keyboard controller aborts injection, even though the value is not kept.
    Objects.requireNonNull(applicationComponent.softKeyboardController(), "Cannot return null from a non-@Nullable component method");
    ChallengeOverviewPresenter presenter = new ChallengeOverviewPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.networkDetector = createNetworkDetector();
    // The result is discarded. The interactor below gets its own user details call.
    provideUserDetails();
    ChallengeOverviewRetrieveInteractor interactor = new ChallengeOverviewRetrieveInteractor();
    interactor.challengeRequester = createChallengeRequester();
    interactor.userDetails = provideUserDetails();
    presenter.retrieveInteractor = interactor;
    Object syncBus = new SyncBus();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    presenter.resourceRetriever = retriever;
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    presenter.navigator = createNavigator();
    presenter.syncWorkerManager = provideSyncWorkerManager();
    activity.presenter = presenter;
    // A dialog factory is created but not assigned to the activity.
    createDialogFactory();
  }

  /**
   * Both this data mapper and its inner mapper are new on each call.
   */
  public final CoachClientDataMapper createCoachClientDataMapper() {
    CoachClientDataMapper mapper = new CoachClientDataMapper();
    mapper.mapper = new CoachClientMapper();
    return mapper;
  }

  /**
   * Factory for a presenter that needs a lifecycle. It must only be called while the lifecycle
   * provider can supply one.
   */
  public final OnboardingPresenter createOnboardingPresenter() {
    OnboardingPresenter presenter = new OnboardingPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.navigator = createNavigator();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    return presenter;
  }

  /**
   * The medical info repository and coach client repository are each created twice. The model and
   * the goal interactor, and the data mapper and the factory, each hold their own instances.
   */
  @Override
  public void injectEditIntakeActivity(EditIntakeActivity activity) {
    IntakePresenter presenter = new IntakePresenter();
    presenter.lifecycle = lifecycleProvider.get();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    presenter.resourceRetriever = retriever;
    IntakeModel model = new IntakeModel();
    model.medicalInfoRepository = createMedicalInfoRepository();
    MedicalInfoDataMapper mapper = new MedicalInfoDataMapper();
    mapper.coachClientRepository = createCoachClientRepository();
    mapper.mapper = new MedicalInfoMapper();
    model.dataMapper = mapper;
    // The result is discarded and not stored on the model.
    provideUserDetails();
    presenter.model = model;
    presenter.navigator = createNavigator();
    MedicalInfoFactory factory = new MedicalInfoFactory();
    factory.coachClientRepository = createCoachClientRepository();
    presenter.factory = factory;
    presenter.clubFeatures = createClubFeatures();
    presenter.goalInteractor = provideGoalRetrieveInteractor();
    CoachClientGoalInteractor interactor = new CoachClientGoalInteractor();
    interactor.medicalInfoRepository = createMedicalInfoRepository();
    interactor.goalRetrieveInteractor = provideGoalRetrieveInteractor();
    presenter.clientGoalInteractor = interactor;
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = presenter;
  }

  /**
   * Activity-level injection with no presenter. The permission requester here is bound to the
   * hosting activity through activityProvider.
   */
  @Override
  public void injectClubFinderActivity(ClubFinderActivity activity) {
    activity.permissionRequester = createPermissionRequester();
    activity.clubRepository = provideClubRepository();
    activity.navigator = createNavigator();
    activity.clubDetailItemMapper = createClubDetailItemMapper();
    activity.userDetails = provideUserDetails();
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    activity.accentColor = color;
    activity.clubFinderBus = new ClubFinderBus();
    activity.fragmentBackStackHandlerBus = new FragmentBackStackHandlerBus();
    activity.retrofitApiClient = retrofitApiClient();
    activity.analyticsInteractor = createFirebaseAnalyticsInteractor();
  }

  /**
   * Every call returns a distinct repository with a new mapper.
   */
  public final CoachClientRepository createCoachClientRepository() {
    CoachClientRepository repository = new CoachClientRepository();
    repository.mapper = new CoachClientMapper();
    return repository;
  }

  /**
   * Bound to the application context, so this checker does not hold onto the activity.
   */
  public final PermissionChecker createPermissionChecker() {
    PermissionChecker checker = new PermissionChecker();
    Context context = applicationComponent.applicationContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    checker.context = context;
    return checker;
  }

  /**
   * The accent color is only null-checked. A missing color stops injection before the view is set.
   */
  @Override
  public void injectAccessActivity(AccessActivity activity) {
    activity.accessPresenter = createAccessPresenter();
    Objects.requireNonNull(applicationComponent.accentColor(), "Cannot return null from a non-@Nullable component method");
    activity.accessView = createAccessView();
  }

  /**
   * context() is checked but not stored. The presenter still depends on a non-null context being
   * present.
   */
  @Override
  public void injectSettingsActivity(SettingsActivity activity) {
    SettingsPresenter presenter = new SettingsPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.navigator = createNavigator();
    presenter.networkDetector = createNetworkDetector();
    SessionHandler handler = applicationComponent.sessionHandler();
    Objects.requireNonNull(handler, "Cannot return null from a non-@Nullable component method");
    presenter.sessionHandler = handler;
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    Objects.requireNonNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
    presenter.syncWorkerManager = provideSyncWorkerManager();
    activity.presenter = presenter;
    activity.userDetails = provideUserDetails();
    activity.clubFeatures = createClubFeatures();
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    activity.accentColor = color;
    activity.dialogFactory = createDialogFactory();
  }

  /**
   * The retrofit API client and the coach API client are both set. The coach client gets a new
   * retrofit factory on each call.
   */
  public final CoachClientRequester createCoachClientRequester() {
    CoachClientRequester requester = new CoachClientRequester();
    requester.apiClient = apiClient();
    requester.mapper = new CoachClientMapper();
    requester.coachApiClient = createCoachApiClient();
    return requester;
  }

  /**
   * Holds the current Activity from the provider. The requester must not be kept beyond that
   * activity's life.
   */
  public final PermissionRequester createPermissionRequester() {
    PermissionRequester requester = new PermissionRequester();
    requester.activity = activityProvider.get();
    return requester;
  }

  @Override
  public void injectConnectionOverviewActivity(ConnectionOverviewActivity activity) {
    ConnectionOverviewPresenter presenter = new ConnectionOverviewPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    ConnectionOverviewModel model = new ConnectionOverviewModel();
    // Each create call builds a separate ZallaFen connection model. The overview model and the
    // ZallaFen presenter (assigned further down) therefore hold distinct instances.
    model.zallaFenConnectionOverviewModel = createZallaFenConnectionOverviewModel();
    GoogleFitConnectionOverviewModel googleFitModel = new GoogleFitConnectionOverviewModel();
    googleFitModel.googleFit = provideGoogleFit();
    model.googleFitConnectionOverviewModel = googleFitModel;
    presenter.model = model;
    GoogleFitConnectionOverviewPresenter googleFitPresenter = new GoogleFitConnectionOverviewPresenter();
    // The lifecycle is fetched from the provider once for every presenter in this graph. The
    // parent presenter and both child presenters are each wired to their own get() result.
    googleFitPresenter.lifecycle = lifecycleProvider.get();
    new GoogleFitConnectionOverviewModel().googleFit = provideGoogleFit();
    GoogleFitInteractor googleFitInteractor = new GoogleFitInteractor();
    googleFitInteractor.googleFit = provideGoogleFit();
    googleFitInteractor.activity = activityProvider.get();
    googleFitInteractor.permissionRequester = createPermissionRequester();
    googleFitInteractor.permissionChecker = createPermissionChecker();
    googleFitInteractor.dialogFactory = createDialogFactory();
    GoogleFitClient googleFitClient = new GoogleFitClient();
    // The application context is passed to the Google Fit client, not the activity. The client's
    // reference is therefore not tied to this activity's lifetime.
    Context context = applicationComponent.applicationContext();
    // The application component's contract forbids null here. This check turns a null into an
    // immediate NullPointerException with this message, during injection, rather than a later
    // failure inside the Google Fit client.
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    googleFitClient.applicationContext = context;
    googleFitInteractor.googleFitClient = googleFitClient;
    googleFitPresenter.googleFitInteractor = googleFitInteractor;
    googleFitPresenter.googleFitActivityInteractor = provideGoogleFitActivityInteractor();
    presenter.googleFitConnectionOverviewPresenter = googleFitPresenter;
    ZallaFenConnectionOverviewPresenter zallaFenPresenter = new ZallaFenConnectionOverviewPresenter();
    zallaFenPresenter.lifecycle = lifecycleProvider.get();
    zallaFenPresenter.model = createZallaFenConnectionOverviewModel();
    zallaFenPresenter.navigator = createNavigator();
    createClubFeatures();
    zallaFenPresenter.userDetails = provideUserDetails();
    zallaFenPresenter.permissionRequester = createPermissionRequester();
    zallaFenPresenter.zallaFenBus = new ZallaFenBus();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    zallaFenPresenter.resourceRetriever = resourceRetriever;
    createZallaFenBondInteractor();
    createZallaFenOnyxSeController();
    // The ZallaFen presenter gets its context from the activity-level provider. The Google Fit
    // client above uses the application context instead.
    zallaFenPresenter.context = contextProvider.get();
    presenter.zallaFenConnectionOverviewPresenter = zallaFenPresenter;
    presenter.zallaFenGoServiceBus = new ZallaFenGoServiceBus();
    presenter.zallaFenBus = new ZallaFenBus();
    // The package manager is only checked for null and never stored. Injection of this screen
    // still aborts with a NullPointerException if the application component returns null.
    Objects.requireNonNull(applicationComponent.packageManager(), "Cannot return null from a non-@Nullable component method");
    presenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    // The presenter and its sub-presenters are fully wired before being handed to the activity.
    // The activity never sees a half-built presenter.
    activity.presenter = presenter;
    activity.dialogFactory = createDialogFactory();
    ConnectionOverviewAdapter adapter = new ConnectionOverviewAdapter();
    ConnectionDeviceItemDelegateAdapter deviceAdapter = new ConnectionDeviceItemDelegateAdapter();
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    deviceAdapter.accentColor = accentColor;
    adapter.deviceItemDelegate = deviceAdapter;
    adapter.googleFitItemDelegate = new ConnectionGoogleFitItemDelegateAdapter();
    adapter.headerItemDelegate = new ConnectionHeaderItemDelegateAdapter();
    activity.adapter = adapter;
  }

  @Override
  public void injectHeartRateMeasurementActivity(HeartRateMeasurementActivity activity) {
    HeartRateMeasurementPresenter presenter = new HeartRateMeasurementPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    HeartRateMeasurementModel model = new HeartRateMeasurementModel();
    model.activityInfoRepository = provideActivityInfoRepository();
    ActivityHeartRateSessionRepository sessionRepository = new ActivityHeartRateSessionRepository();
    // The repository gets its own mapper instance. The model and the presenter each receive a
    // separately provided one.
    sessionRepository.mapper = provideActivityHeartRateSessionMapper();
    model.activityHeartRateSessionRepository = sessionRepository;
    model.heartRateMapper = provideActivityHeartRateSessionMapper();
    ActivityHeartRateSessionDataMapper sessionDataMapper = new ActivityHeartRateSessionDataMapper();
    provideActivityHeartRateSessionMapper();
    model.heartRateDataMapper = sessionDataMapper;
    model.activityFactory = provideActivityFactory();
    model.activityDataMapper = createActivityDataMapper();
    model.activityInfoInteractor = provideActivityInfoInteractor();
    model.activityCalorieCalculator = activityCalorieCalculator();
    // The regular requester and the coach-client requester below are wired identically, but each
    // has its own JSON parser and core API client. Neither shares any state with the other.
    ActivityHeartRateSessionRequester sessionRequester = new ActivityHeartRateSessionRequester();
    sessionRequester.apiClient = apiClient();
    sessionRequester.heartRateJsonParser = new HeartRateJsonParser();
    ActivityCoreApiClient coreApiClient = new ActivityCoreApiClient();
    // Each core API client gets its own Retrofit factory from a fresh create call.
    coreApiClient.monolithRetrofitFactory = createMonolithRetrofitFactory();
    sessionRequester.activityCoreApiClient = coreApiClient;
    model.heartRateRequester = sessionRequester;
    CoachClientActivityHeartRateSessionRequester coachClientRequester = new CoachClientActivityHeartRateSessionRequester();
    coachClientRequester.apiClient = apiClient();
    coachClientRequester.heartRateJsonParser = new HeartRateJsonParser();
    ActivityCoreApiClient coachClientCoreApiClient = new ActivityCoreApiClient();
    coachClientCoreApiClient.monolithRetrofitFactory = createMonolithRetrofitFactory();
    coachClientRequester.activityCoreApiClient = coachClientCoreApiClient;
    model.coachClientHeartRateRequester = coachClientRequester;
    model.coachClientRepository = createCoachClientRepository();
    model.userDetails = provideUserDetails();
    presenter.model = model;
    createNavigator();
    // The accent colour is only null-checked and never assigned. A null still makes injection of
    // the heart rate screen fail with a NullPointerException.
    Objects.requireNonNull(applicationComponent.accentColor(), "Cannot return null from a non-@Nullable component method");
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    presenter.resourceRetriever = resourceRetriever;
    presenter.activityHeartRateSessionMapper = provideActivityHeartRateSessionMapper();
    presenter.dialogFactory = createDialogFactory();
    presenter.heartRateJsonParser = new HeartRateJsonParser();
    presenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    presenter.durationFormatter = durationFormatter();
    // The presenter is assigned only after its model and collaborators are set.
    activity.presenter = presenter;
    activity.imageLoader = imageLoader();
  }

  /**
   * Builds a deeplink handler wired with navigation, club data and user details. It takes the
   * context from the application component, so a null there fails fast with a
   * NullPointerException.
   */
  public final DeeplinkHandler createDeeplinkHandler() {
    DeeplinkHandler handler = new DeeplinkHandler();
    handler.navigator = createNavigator();
    handler.foodAppNavigator = provideFoodAppNavigator();
    handler.externalActionHandler = createExternalActionHandler();
    Context context = applicationComponent.context();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    handler.context = context;
    // A new bus is created per handler. Listeners registered on another DeeplinkBus instance are
    // not shared through this field.
    handler.deeplinkBus = new DeeplinkBus();
    handler.clubFeatures = createClubFeatures();
    handler.userDetails = provideUserDetails();
    handler.clubRepository = provideClubRepository();
    return handler;
  }

  /**
   * Builds the in-app purchase interactor. The billing client builder comes from the
   * activity-scoped provider and is fetched once per call.
   */
  public final ProIabInteractor createProIabInteractor() {
    ProIabInteractor interactor = new ProIabInteractor();
    IabInteractor iabInteractor = new IabInteractor();
    iabInteractor.billingClientBuilder = billingClientBuilderProvider.get();
    interactor.iabInteractor = iabInteractor;
    interactor.userDetails = provideUserDetails();
    interactor.becomeProInteractor = createBecomeProInteractor();
    return interactor;
  }

  /**
   * Injects the Onyx settings screen. User details are provided separately to the model, the
   * presenter and the activity.
   */
  @Override
  public void injectZallaFenOnyxSettingsActivity(ZallaFenOnyxSettingsActivity activity) {
    ZallaFenOnyxSettingsPresenter presenter = new ZallaFenOnyxSettingsPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    ZallaFenOnyxSettingsModel model = new ZallaFenOnyxSettingsModel();
    model.userDetails = provideUserDetails();
    model.zallaFenOnyx = provideZallaFenOnyx();
    model.coachClientRepository = createCoachClientRepository();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    model.resourceRetriever = resourceRetriever;
    presenter.model = model;
    presenter.userDetails = provideUserDetails();
    presenter.navigator = createNavigator();
    presenter.settingsBus = new ZallaFenSettingsBus();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = presenter;
    // Branding colours are required. A null primary or accent colour aborts injection before the
    // activity is used.
    PrimaryColor primaryColor = applicationComponent.primaryColor();
    Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
    activity.primaryColor = primaryColor;
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    activity.accentColor = accentColor;
    // Each settings screen gets its own date formatter.
    activity.dateFormatter = new DateFormatter();
    activity.dialogFactory = createDialogFactory();
    activity.userDetails = provideUserDetails();
    activity.zallaFenOnyxSe = provideZallaFenOnyxSe();
  }

  @Override
  public void injectClubDetailActivity(ClubDetailActivity activity) {
    activity.dialogFactory = createDialogFactory();
    ClubDetailPresenter presenter = new ClubDetailPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.userDetails = provideUserDetails();
    presenter.clubRepository = provideClubRepository();
    presenter.clubRequester = provideClubRequester();
    presenter.syncWorkerManager = provideSyncWorkerManager();
    presenter.switchClub = provideSwitchClub();
    presenter.networkDetector = createNetworkDetector();
    presenter.clubDetailItemMapper = createClubDetailItemMapper();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    presenter.navigator = createNavigator();
    activity.presenter = presenter;
  }

  @Override
  public void injectLoadingIntakeActivity(LoadingIntakeActivity activity) {
    activity.navigator = createNavigator();
    LoadingIntakePresenter presenter = new LoadingIntakePresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.syncWorkerManager = provideSyncWorkerManager();
    presenter.clubFeatures = createClubFeatures();
    presenter.habitInteractor = habitInteractor();
    activity.presenter = presenter;
    activity.userDetails = provideUserDetails();
    createClubFeatures();
  }

  /**
   * Builds the plan instance delete interactor. The interactor and its duration interactor each
   * receive their own plan instance repository and data mapper.
   */
  public final DeletePlanInstanceInteractor createDeletePlanInstanceInteractor() {
    DeletePlanInstanceInteractor interactor = new DeletePlanInstanceInteractor();
    interactor.planInstanceDataMapper = new PlanInstanceDataMapper();
    interactor.activityDataMapper = createActivityDataMapper();
    interactor.userDetails = provideUserDetails();
    interactor.activityRepository = provideActivityRepository();
    PlanInstanceDurationInteractor durationInteractor = new PlanInstanceDurationInteractor();
    durationInteractor.planInstanceRepository = createPlanInstanceRepository();
    durationInteractor.planInstanceDataMapper = new PlanInstanceDataMapper();
    createActivityDataMapper();
    interactor.planInstanceDurationInteractor = durationInteractor;
    interactor.planInstanceRepository = createPlanInstanceRepository();
    return interactor;
  }

  /**
   * Builds the progress tracker interactor. The repository and the interactor are each given a
   * separately created body metric mapper.
   */
  public final ProgressTrackerDetailInteractor createProgressTrackerDetailInteractor() {
    ProgressTrackerDetailInteractor interactor = new ProgressTrackerDetailInteractor();
    interactor.bodyMetricDefinitionRepository = createBodyMetricDefinitionRepository();
    BodyMetricRepository bodyMetricRepository = new BodyMetricRepository();
    bodyMetricRepository.mapper = createBodyMetricMapper();
    interactor.bodyMetricRepository = bodyMetricRepository;
    interactor.bodyMetricDataMapper = createBodyMetricDataMapper();
    interactor.bodyMetricMapper = createBodyMetricMapper();
    interactor.userDetails = provideUserDetails();
    return interactor;
  }

  @Override
  public void injectActivityHistoryActivity(ActivityHistoryActivity activity) {
    ActivityHistoryPresenter presenter = new ActivityHistoryPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    ActivityHistoryRetrieveInteractor retrieveInteractor = new ActivityHistoryRetrieveInteractor();
    retrieveInteractor.definitionRepository = createActivityDefinitionRepository();
    ActivityHistoryRepository historyRepository = new ActivityHistoryRepository();
    historyRepository.userDetails = provideUserDetails();
    ActivityHistoryItemMapper itemMapper = new ActivityHistoryItemMapper();
    VelocityUnit velocityUnit = applicationComponent.velocityUnit();
    Objects.requireNonNull(velocityUnit, "Cannot return null from a non-@Nullable component method");
    itemMapper.velocityUnit = velocityUnit;
    DistanceUnit distanceUnit = applicationComponent.distanceUnit();
    Objects.requireNonNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
    itemMapper.distanceUnit = distanceUnit;
    itemMapper.durationFormatter = durationFormatter();
    historyRepository.activityHistoryItemMapper = itemMapper;
    retrieveInteractor.activityHistoryRepository = historyRepository;
    presenter.retrieveInteractor = retrieveInteractor;
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = presenter;
    // The activity gets a new history bus instance on every injection.
    activity.activityHistoryBus = new ActivityHistoryBus();
  }

  @Override
  public void injectGroupDetailActivity(GroupDetailActivity activity) {
    activity.imageLoader = imageLoader();
    activity.userDetails = provideUserDetails();
    GroupDetailPresenter presenter = new GroupDetailPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.navigator = createNavigator();
    // Fresh bus instances are created here. Events only reach subscribers that use the same
    // instance.
    presenter.syncBus = new SyncBus();
    presenter.groupDetailBus = new GroupDetailBus();
    GroupDetailInteractor interactor = new GroupDetailInteractor();
    GroupRepository groupRepository = new GroupRepository();
    groupRepository.groupMapper = new GroupMapper();
    interactor.groupRepository = groupRepository;
    interactor.groupRequester = provideGroupRequester();
    interactor.messageRequester = createMessageRequester();
    interactor.groupDataMapper = new GroupDataMapper();
    interactor.apiClient = retrofitApiClient();
    interactor.userDetails = provideUserDetails();
    presenter.retrieveInteractor = interactor;
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    presenter.userDetails = provideUserDetails();
    presenter.networkDetector = createNetworkDetector();
    presenter.blockUserInteractor = new BlockUserInteractor();
    activity.presenter = presenter;
    activity.dialogFactory = createDialogFactory();
  }

  @Override
  public void injectZallaFenOnyxMeasureActivity(ZallaFenOnyxMeasureActivity activity) {
    ZallaFenOnyxMeasurePresenter presenter = new ZallaFenOnyxMeasurePresenter();
    presenter.lifecycle = lifecycleProvider.get();
    ZallaFenOnyxMeasureModel onyxModel = new ZallaFenOnyxMeasureModel();
    onyxModel.zallaFenOnyxController = provideZallaFenOnyxController();
    onyxModel.userDetails = provideUserDetails();
    Context context = applicationComponent.applicationContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    onyxModel.context = context;
    presenter.zallaFenOnyxMeasureModel = onyxModel;
    ZallaFenOnyxSeMeasureModel onyxSeModel = new ZallaFenOnyxSeMeasureModel();
    onyxSeModel.zallaFenOnyxSeController = createZallaFenOnyxSeController();
    provideZallaFenOnyxSe();
    // Fetched again rather than reusing the context above, so each model is checked on its own
    // before assignment.
    Context seContext = applicationComponent.applicationContext();
    Objects.requireNonNull(seContext, "Cannot return null from a non-@Nullable component method");
    onyxSeModel.context = seContext;
    presenter.zallaFenOnyxSeMeasureModel = onyxSeModel;
    presenter.navigator = createNavigator();
    presenter.zallaFenOnyxMeasurementResponseDecoder = provideZallaFenOnyxMeasurementResponseDecoder();
    presenter.zallaFenOnyxMeasurementBus = new ZallaFenOnyxMeasurementBus();
    presenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    // The context is only checked for null and never stored. A null from the application component
    // still aborts injection of the measure screen here.
    Objects.requireNonNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
    provideUserDetails();
    presenter.zallaFenOnyxSe = provideZallaFenOnyxSe();
    presenter.zallaFenOnyx = provideZallaFenOnyx();
    activity.presenter = presenter;
  }

  /**
   * Builds a new dialog factory on every call. The screens above each call this, so an activity
   * and its presenter may hold different factory instances. All four application values are
   * required, and a null one throws NullPointerException before the factory is returned.
   */
  public final DialogFactory createDialogFactory() {
    DialogFactory factory = new DialogFactory();
    // The factory holds the current activity from the activity-scoped provider, so dialogs are
    // bound to this screen.
    factory.activity = activityProvider.get();
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    factory.accentColor = accentColor;
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    factory.resourceRetriever = resourceRetriever;
    VelocityUnit velocityUnit = applicationComponent.velocityUnit();
    Objects.requireNonNull(velocityUnit, "Cannot return null from a non-@Nullable component method");
    factory.velocityUnit = velocityUnit;
    DistanceUnit distanceUnit = applicationComponent.distanceUnit();
    Objects.requireNonNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
    factory.distanceUnit = distanceUnit;
    return factory;
  }

  public final ProgressTrackerDetailPresenter createProgressTrackerDetailPresenter() {
    ProgressTrackerDetailPresenter presenter = new ProgressTrackerDetailPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.detailInteractor = createProgressTrackerDetailInteractor();
    // The formatter built here is assigned a duration formatter and then dropped. The line is kept
    // because creating the duration formatter, and the throw if it fails, still run in the same
    // order as before.
    new ChartYAxisDurationFormatter().durationFormatter = durationFormatter();
    DeltaValueFormatter formatter = new DeltaValueFormatter();
    formatter.durationFormatter = durationFormatter();
    formatter.bodyMetricUnitSystemConverter = createBodyMetricUnitSystemConverter();
    TimeFrameSelector selector = new TimeFrameSelector();
    TimeFrameFactory factory = new TimeFrameFactory();
    Context context = contextProvider.get();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    // The message text matches the check Dagger places on every component method not marked
    // @Nullable. The same guard repeats below wherever a binding comes from the application
    // component.
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    factory.resourceRetriever = retriever;
    selector.timeframeFactory = factory;
    // Result discarded: the data mapper is created only for its construction side effects. No
    // field receives this instance.
    createBodyMetricDataMapper();
    BodyMetricRepository repository = new BodyMetricRepository();
    repository.mapper = createBodyMetricMapper();
    selector.bodyMetricRepository = repository;
    selector.userDetails = provideUserDetails();
    // Runs the selector's members-injection init hook. It must come after timeFrameFactory,
    // bodyMetricRepository and userDetails are assigned, because the hook may read them; moving it
    // earlier would run the hook against null fields.
    TimeFrameSelector_MembersInjector.addDefaultTimeFrames(selector);
    presenter.timeFrameSelector = selector;
    presenter.userDetails = provideUserDetails();
    BodyMetricDialogPresenter dialogPresenter = new BodyMetricDialogPresenter();
    dialogPresenter.lifecycle = lifecycleProvider.get();
    dialogPresenter.userDetails = provideUserDetails();
    FitnessProgressModule module = this.fitnessProgressModule;
    FitnessBodyMetricDialogFactory fitnessDialogFactory = new FitnessBodyMetricDialogFactory();
    fitnessDialogFactory.context = contextProvider.get();
    // Only the null check on the accent colour is kept; the value is not stored. Removing the
    // check would let a null colour pass silently instead of failing here.
    Objects.requireNonNull(applicationComponent.accentColor(), "Cannot return null from a non-@Nullable component method");
    createBodyMetricDataMapper();
    fitnessDialogFactory.bodyMetricUnitSystemConverter = createBodyMetricUnitSystemConverter();
    ZallaFenBodyMetricDialogFactory zallaFenDialogFactory = new ZallaFenBodyMetricDialogFactory();
    zallaFenDialogFactory.context = contextProvider.get();
    Objects.requireNonNull(applicationComponent.accentColor(), "Cannot return null from a non-@Nullable component method");
    createBodyMetricDataMapper();
    zallaFenDialogFactory.bodyMetricUnitSystemConverter = createBodyMetricUnitSystemConverter();
    zallaFenDialogFactory.activity = activityProvider.get();
    fitnessDialogFactory.zallaFenBodyMetricDialogFactory = zallaFenDialogFactory;
    // Both ZallaFen dialog factories are built with the same sequence of steps. The ZallaFen one
    // is nested inside the fitness one, so it has to be fully populated before this assignment.
    fitnessDialogFactory.zallaFenOnyx = provideZallaFenOnyx();
    fitnessDialogFactory.zallaFenOnyxSe = provideZallaFenOnyxSe();
    fitnessDialogFactory.userDetails = provideUserDetails();
    fitnessDialogFactory.clubFeatures = createClubFeatures();
    // The module's provider method is called for its effect only. Its return value is ignored, and
    // the fitness factory itself is what gets assigned to the dialog presenter on the next line.
    FitnessProgressModule_ProvidesBodyMetricDialogFactoryFactory.providesBodyMetricDialogFactory(module, fitnessDialogFactory);
    dialogPresenter.bodyMetricDialogFactory = fitnessDialogFactory;
    dialogPresenter.bodyMetricDataMapper = createBodyMetricDataMapper();
    dialogPresenter.bodyMetricUnitSystemConverter = createBodyMetricUnitSystemConverter();
    dialogPresenter.bodyMetricFactory = createBodyMetricFactory();
    dialogPresenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    // Each call builds a fresh bus and a fresh detail interactor. The dialog presenter does not
    // share instances with the outer presenter, which received its own on the earlier lines.
    dialogPresenter.progressTrackerBus = new ProgressOverviewBus();
    dialogPresenter.detailInteractor = createProgressTrackerDetailInteractor();
    presenter.bodyMetricDialogPresenter = dialogPresenter;
    presenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    presenter.proNavigator = proNavigator();
    return presenter;
  }

  @Override
  public void injectMyPlanActivity(MyPlanActivity activity) {
    activity.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
  }

  @Override
  public void injectExploreSearchActivity(ExploreSearchActivity activity) {
    SessionHandler handler = applicationComponent.sessionHandler();
    Objects.requireNonNull(handler, "Cannot return null from a non-@Nullable component method");
    activity.sessionHandler = handler;
    activity.fitnessNavigator = createNavigator();
    activity.reviewDialogPresenter = reviewDialogPresenter();
    activity.syncBus = new SyncBus();
    activity.userDetails = provideUserDetails();
    ExploreSearchPresenter presenter = new ExploreSearchPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    ExploreSearchInteractor interactor = new ExploreSearchInteractor();
    interactor.activityBrowserItemRepository = activityBrowserItemRepository();
    interactor.workoutPreviewRetrieveInteractor = createWorkoutPreviewRetrieveInteractor();
    interactor.challengeRequester = createChallengeRequester();
    interactor.userDetails = provideUserDetails();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    interactor.resourceRetriever = retriever;
    interactor.clubFeatures = createClubFeatures();
    // Result discarded; a second schedule interactor is created two lines below for the event
    // interactor, so the two are separate objects.
    createScheduleRetrieveInteractor();
    EventExploreItemInteractor eventInteractor = new EventExploreItemInteractor();
    eventInteractor.retrieveInteractor = createScheduleRetrieveInteractor();
    eventInteractor.eventMapper = scheduleEventMapper();
    eventInteractor.userDetails = provideUserDetails();
    eventInteractor.clubFeatures = createClubFeatures();
    interactor.eventExploreItemInteractor = eventInteractor;
    interactor.videoWorkoutRetrieveInteractor = videoWorkoutRetrieveInteractor();
    interactor.imageLoader = imageLoader();
    presenter.searchInteractor = interactor;
    presenter.navigator = createNavigator();
    presenter.userDetails = provideUserDetails();
    presenter.activityBrowserResultSimpleHelper = activityBrowserResultSimpleHelper();
    presenter.activityEditableDataSaveInteractor = createActivityEditableDataSaveInteractor();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    RecentSearchInteractor recentSearchInteractor = new RecentSearchInteractor();
    RecentSearchRepository repository = new RecentSearchRepository();
    RecentSearchMapper mapper = new RecentSearchMapper();
    mapper.userDetails = provideUserDetails();
    repository.mapper = mapper;
    repository.userDetails = provideUserDetails();
    recentSearchInteractor.repository = repository;
    recentSearchInteractor.dataMapper = new RecentSearchDataMapper();
    // A second mapper instance is created rather than reusing `mapper`. The repository and the
    // interactor each hold their own RecentSearchMapper, both configured with the same user
    // details.
    RecentSearchMapper mapper1 = new RecentSearchMapper();
    mapper1.userDetails = provideUserDetails();
    recentSearchInteractor.mapper = mapper1;
    recentSearchInteractor.userDetails = provideUserDetails();
    recentSearchInteractor.clubFeatures = createClubFeatures();
    ResourceRetriever retriever1 = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever1, "Cannot return null from a non-@Nullable component method");
    recentSearchInteractor.resourceRetriever = retriever1;
    presenter.recentSearchInteractor = recentSearchInteractor;
    presenter.planDefinitionRepository = createPlanDefinitionRepository();
    presenter.challengeRequester = createChallengeRequester();
    presenter.activityDefinitionRepository = createActivityDefinitionRepository();
    activity.presenter = presenter;
    activity.becomeProController = becomeProController();
    // Trailing call whose result is unused. It is left in so construction side effects keep their
    // position after the presenter is wired.
    createClubFeatures();
  }

  /**
   * Builds the sign-in presenter and its access model. The OAuth requester wraps the
   * application-wide IAccessRequester, so both the email path and the OAuth path go through
   * application-level access handling.
   */
  public final AccessPresenter createAccessPresenter() {
    AccessPresenter presenter = new AccessPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    AccessModel model = new AccessModel();
    model.emailAccessRequester = emailAccessRequester();
    VgOauthAccessRequester requester = new VgOauthAccessRequester();
    IAccessRequester accessRequester = applicationComponent.accessRequester();
    Objects.requireNonNull(accessRequester, "Cannot return null from a non-@Nullable component method");
    requester.accessRequester = accessRequester;
    requester.userRequester = userRequester();
    model.vgOauthAccessRequester = requester;
    model.fitnessPreloader = createFitnessPreloader();
    presenter.accessModel = model;
    presenter.syncWorkerManager = provideSyncWorkerManager();
    SessionHandler handler = applicationComponent.sessionHandler();
    Objects.requireNonNull(handler, "Cannot return null from a non-@Nullable component method");
    presenter.sessionHandler = handler;
    presenter.deviceRegistrationDataMapper = new DeviceRegistrationDataMapper();
    presenter.googleSmartLockPresenter = provideGoogleSmartLockPresenter();
    presenter.navigator = createNavigator();
    presenter.syncBus = new SyncBus();
    presenter.userDetails = provideUserDetails();
    presenter.networkDetector = createNetworkDetector();
    presenter.clubFeatures = createClubFeatures();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    return presenter;
  }

  /**
   * Shared by createDiaryItemInteractor and createReminderNotificationController. Each caller gets
   * its own instance, not a cached one.
   */
  public final DiaryEventItemInteractor createDiaryEventItemInteractor() {
    DiaryEventItemInteractor interactor = new DiaryEventItemInteractor();
    interactor.mapper = new DiaryEventItemMapper();
    interactor.userDetails = provideUserDetails();
    // The activity repository is created and thrown away here; only the data mapper is kept on the
    // interactor.
    provideActivityRepository();
    interactor.activityDataMapper = createActivityDataMapper();
    return interactor;
  }

  /**
   * Assembles the QR scan result handler with three routes: the ZallaFen Onyx mapper, the JSON
   * content delegate, and the LF Connect delegate. Each route gets its own navigator and dialog
   * factory instances.
   */
  public final QrScannerResultHandler createQrScannerResultHandler() {
    QrScannerResultHandler handler = new QrScannerResultHandler();
    handler.navigator = createNavigator();
    handler.deeplinkHandler = createDeeplinkHandler();
    ZallaFenOnxyQrCodeMapper mapper = new ZallaFenOnxyQrCodeMapper();
    mapper.measurementResponseDecoder = provideZallaFenOnyxMeasurementResponseDecoder();
    handler.zallaFenOnxyQrCodeMapper = mapper;
    QrScannerJsonContentDelegate delegate = new QrScannerJsonContentDelegate();
    delegate.navigator = createNavigator();
    JsonQrContentInteractor interactor = new JsonQrContentInteractor();
    interactor.activityFactory = provideActivityFactory();
    interactor.activityDataMapper = createActivityDataMapper();
    interactor.bodyMetricDataMapper = createBodyMetricDataMapper();
    interactor.activityRepository = provideActivityRepository();
    interactor.activityDefinitionRepository = createActivityDefinitionRepository();
    interactor.userDetails = provideUserDetails();
    interactor.bodyMetricFactory = createBodyMetricFactory();
    interactor.bodyMetricUnitSystemConverter = createBodyMetricUnitSystemConverter();
    // The velocity unit comes from the application component, so it is shared app-wide, unlike the
    // per-call converters assigned around it.
    VelocityUnit unit = applicationComponent.velocityUnit();
    Objects.requireNonNull(unit, "Cannot return null from a non-@Nullable component method");
    interactor.velocityUnit = unit;
    interactor.distanceConverter = distanceConverter();
    interactor.analyticsInteractor = createFirebaseAnalyticsInteractor();
    delegate.jsonQrContentInteractor = interactor;
    delegate.dialogFactory = createDialogFactory();
    handler.qrScannerJsonContentDelegate = delegate;
    QrScannerLfConnectDelegate lfConnectDelegate = new QrScannerLfConnectDelegate();
    lfConnectDelegate.navigator = createNavigator();
    QrCodeRequester requester = new QrCodeRequester();
    requester.apiClient = apiClient();
    lfConnectDelegate.qrCodeRequester = requester;
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    lfConnectDelegate.resourceRetriever = retriever;
    lfConnectDelegate.dialogFactory = createDialogFactory();
    // Uses the activity-scoped context, not applicationComponent.context(). The delegate is
    // therefore tied to the lifetime of the current activity.
    lfConnectDelegate.context = contextProvider.get();
    handler.qrScannerLfConnectDelegate = lfConnectDelegate;
    return handler;
  }

  @Override
  public void injectCoachClientDetailActivity(CoachClientDetailActivity activity) {
    activity.imageLoader = imageLoader();
    CoachClientDetailPresenter presenter = new CoachClientDetailPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.syncBus = new SyncBus();
    presenter.navigator = createNavigator();
    presenter.externalActionHandler = createExternalActionHandler();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    presenter.resourceRetriever = retriever;
    presenter.clubFeatures = createClubFeatures();
    presenter.imagePickerController = imagePickerController();
    // Needs the AppCompatActivity provider. It is only valid while the host activity exists.
    presenter.activity = appCompatActivityProvider.get();
    presenter.bitmapResizer = new BitmapResizer();
    MemberPictureInteractor pictureInteractor = new MemberPictureInteractor();
    pictureInteractor.imageUploadRequester = createImageUploadRequester();
    pictureInteractor.coachClientRepository = createCoachClientRepository();
    pictureInteractor.coachClientDataMapper = createCoachClientDataMapper();
    presenter.memberPictureInteractor = pictureInteractor;
    presenter.memberPermissionsRepository = new MemberPermissionsRepository();
    presenter.userDetails = provideUserDetails();
    presenter.networkDetector = createNetworkDetector();
    // Unused mapper instance; the goal interactor below does not receive it.
    createCoachClientDataMapper();
    CoachClientGoalInteractor goalInteractor = new CoachClientGoalInteractor();
    goalInteractor.medicalInfoRepository = createMedicalInfoRepository();
    goalInteractor.goalRetrieveInteractor = provideGoalRetrieveInteractor();
    presenter.coachClientGoalInteractor = goalInteractor;
    presenter.coachClientRepository = createCoachClientRepository();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    presenter.navigationFabInteractor = createNavigationFabInteractor();
    presenter.weekScheduleBus = new WeekScheduleBus();
    presenter.syncWorkerManager = provideSyncWorkerManager();
    activity.presenter = presenter;
    // Result discarded; only the side effects of creating user details are kept at this point.
    provideUserDetails();
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    activity.accentColor = color;
    PrimaryColor primaryColor = applicationComponent.primaryColor();
    Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
    activity.primaryColor = primaryColor;
    // Null check only. The dimension converter is required to be present but is not injected into
    // this activity.
    Objects.requireNonNull(applicationComponent.dimensionConverter(), "Cannot return null from a non-@Nullable component method");
    activity.dialogFactory = createDialogFactory();
    // The activation presenter is wired independently of the detail presenter. It has its own
    // SyncBus, repository and sync manager instances, even where the types match.
    ActivateCoachClientPresenter activatePresenter = new ActivateCoachClientPresenter();
    activatePresenter.lifecycle = lifecycleProvider.get();
    activatePresenter.userDetails = provideUserDetails();
    activatePresenter.coachClientRepository = createCoachClientRepository();
    CoachClientActivationInteractor activationInteractor = new CoachClientActivationInteractor();
    activationInteractor.clubMemberRequester = provideClubMemberRequester();
    activationInteractor.coachClientDataMapper = createCoachClientDataMapper();
    activationInteractor.userDetails = provideUserDetails();
    activatePresenter.coachClientActivationInteractor = activationInteractor;
    activatePresenter.navigator = createNavigator();
    activatePresenter.syncBus = new SyncBus();
    activatePresenter.networkDetector = createNetworkDetector();
    activatePresenter.activateClientBus = new ActivateClientBus();
    activatePresenter.syncWorkerManager = provideSyncWorkerManager();
    activity.activateCoachClientPresenter = activatePresenter;
  }

  @Override
  public void injectClubMemberCreditDetailActivity(ClubMemberCreditDetailActivity activity) {
    SessionHandler handler = applicationComponent.sessionHandler();
    Objects.requireNonNull(handler, "Cannot return null from a non-@Nullable component method");
    activity.sessionHandler = handler;
    activity.fitnessNavigator = createNavigator();
    activity.reviewDialogPresenter = reviewDialogPresenter();
    activity.syncBus = new SyncBus();
    activity.userDetails = provideUserDetails();
    ClubMemberCreditDetailPresenter presenter = new ClubMemberCreditDetailPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.memberPermissionsRepository = new MemberPermissionsRepository();
    ClubMemberCreditEditInteractor interactor = new ClubMemberCreditEditInteractor();
    interactor.requester = provideClubMemberCreditApiRequester();
    presenter.editInteractor = interactor;
    // The credit API requester is provided twice, once for the edit interactor and once for the
    // presenter. This does not make them the same object.
    presenter.clubCreditRequester = provideClubMemberCreditApiRequester();
    presenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = presenter;
    activity.dialogFactory = createDialogFactory();
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    activity.accentColor = color;
    SoftKeyboardController controller = applicationComponent.softKeyboardController();
    Objects.requireNonNull(controller, "Cannot return null from a non-@Nullable component method");
    activity.keyboardController = controller;
    DimensionConverter converter = applicationComponent.dimensionConverter();
    Objects.requireNonNull(converter, "Cannot return null from a non-@Nullable component method");
    activity.dimensionConverter = converter;
    // The activity's context field receives the application context, not the activity provider's
    // context, so it outlives the activity.
    Context context = applicationComponent.context();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    activity.context = context;
  }

  /**
   * The view takes the FragmentActivity from the activity scope. The presenter built in
   * createAccessPresenter takes only the lifecycle.
   */
  public final AccessView createAccessView() {
    AccessView view = new AccessView();
    view.activity = fragmentActivityProvider.get();
    view.dialogFactory = createDialogFactory();
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    view.accentColor = color;
    return view;
  }

  public final DiaryItemInteractor createDiaryItemInteractor() {
    DiaryItemInteractor interactor = new DiaryItemInteractor();
    // Result discarded; user details are requested again for each consumer below.
    provideUserDetails();
    DiaryVideoWorkoutItemInteractor videoWorkoutInteractor = new DiaryVideoWorkoutItemInteractor();
    videoWorkoutInteractor.userDetails = provideUserDetails();
    videoWorkoutInteractor.imageLoader = imageLoader();
    interactor.diaryVideoWorkoutItemInteractor = videoWorkoutInteractor;
    DiaryActivityItemRepository repository = new DiaryActivityItemRepository();
    DiaryDayInfoMapper mapper = new DiaryDayInfoMapper();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    mapper.resourceRetriever = retriever;
    mapper.userDetails = provideUserDetails();
    repository.mapper = mapper;
    repository.userDetails = provideUserDetails();
    interactor.diaryActivityItemRepository = repository;
    interactor.diaryEventItemInteractor = createDiaryEventItemInteractor();
    HabitRepository habitRepository = new HabitRepository();
    habitRepository.userDetails = provideUserDetails();
    interactor.habitRepository = habitRepository;
    interactor.clubFeatures = createClubFeatures();
    return interactor;
  }

  public final ReminderNotificationController createReminderNotificationController() {
    ReminderNotificationController controller = new ReminderNotificationController();
    controller.clubFeatures = createClubFeatures();
    controller.userDetails = provideUserDetails();
    Context context = applicationComponent.context();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    controller.context = context;
    controller.diaryEventItemInteractor = createDiaryEventItemInteractor();
    // The club feature repository is built inline with a new mapper here. It is separate from the
    // club features object assigned at the top of this method.
    ClubFeatureRepository repository = new ClubFeatureRepository();
    repository.clubFeatureMapper = new ClubFeatureMapper();
    controller.clubFeatureRepository = repository;
    return controller;
  }

  @Override
  public void injectEditClientBasicInfoActivity(EditClientBasicInfoActivity activity) {
    // Null check on the dimension converter with no assignment, matching the pattern used in the
    // coach client screen above.
    Objects.requireNonNull(applicationComponent.dimensionConverter(), "Cannot return null from a non-@Nullable component method");
    SessionHandler handler = applicationComponent.sessionHandler();
    Objects.requireNonNull(handler, "Cannot return null from a non-@Nullable component method");
    activity.sessionHandler = handler;
    EditClientBasicInfoPresenter presenter = new EditClientBasicInfoPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.editCoachClientInteractor = editCoachClientInteractor();
    presenter.dateFormatter = new DateFormatter();
    presenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    presenter.clubFeatures = createClubFeatures();
    activity.presenter = presenter;
    // The keyboard helper is created directly here and is not shared with any other screen.
    activity.keyboardHelper = new AdjustResizeKeyboardHelper();
  }

  /**
   * Wires the medical info screen. The presenter gets a model whose data mapper and factory each
   * get their own coach client repository, built by separate calls.
   */
  @Override
  public void injectEditMedicalInfoActivity(EditMedicalInfoActivity editMedicalInfoActivity) {
    MedicalInfoPresenter medicalInfoPresenter = new MedicalInfoPresenter();
    medicalInfoPresenter.lifecycle = lifecycleProvider.get();
    MedicalInfoModel medicalInfoModel = new MedicalInfoModel();
    medicalInfoModel.medicalInfoRepository = createMedicalInfoRepository();
    MedicalInfoDataMapper medicalInfoDataMapper = new MedicalInfoDataMapper();
    medicalInfoDataMapper.coachClientRepository = createCoachClientRepository();
    medicalInfoDataMapper.mapper = new MedicalInfoMapper();
    medicalInfoModel.dataMapper = medicalInfoDataMapper;
    // The result is discarded. The call is kept for any side effects of building user details;
    // removing it changes only those.
    provideUserDetails();
    medicalInfoPresenter.model = medicalInfoModel;
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    // This fails fast with a NullPointerException if the parent component breaks its non-null
    // contract, so a null resource retriever never reaches the presenter.
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    medicalInfoPresenter.resourceRetriever = resourceRetriever;
    medicalInfoPresenter.navigator = createNavigator();
    MedicalInfoFactory medicalInfoFactory = new MedicalInfoFactory();
    medicalInfoFactory.coachClientRepository = createCoachClientRepository();
    medicalInfoPresenter.factory = medicalInfoFactory;
    medicalInfoPresenter.externalActionHandler = createExternalActionHandler();
    medicalInfoPresenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    editMedicalInfoActivity.presenter = medicalInfoPresenter;
  }

  /**
   * Builds a new audio player bound to the current activity. Each call creates new audio
   * preferences and a new duration formatter, so players from separate calls share no state except
   * what comes from the parent component.
   */
  public final ActivityAudioPlayer activityAudioPlayer() {
    ActivityAudioPlayer instance = new ActivityAudioPlayer();
    instance.audioPreferences = audioPreferences();
    AssetManager assetManager = applicationComponent.assetManager();
    Objects.requireNonNull(assetManager, "Cannot return null from a non-@Nullable component method");
    instance.assetManager = assetManager;
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    instance.resourceRetriever = resourceRetriever;
    instance.activity = activityProvider.get();
    instance.durationFormatter = durationFormatter();
    return instance;
  }

  public final DistanceConverter distanceConverter() {
    DistanceConverter instance = new DistanceConverter();
    instance.userDetails = provideUserDetails();
    return instance;
  }

  /**
   * Builds an API client with its own microservices factory. The factory's pre-request hook gets
   * analytics and user details, and every request made through this client goes through that hook.
   * The monolith factory comes from its own provision method.
   */
  public final RetrofitApiClient retrofitApiClient() {
    RetrofitApiClient instance = new RetrofitApiClient();
    MicroservicesRetrofitFactory microservicesRetrofitFactory = new MicroservicesRetrofitFactory();
    microservicesRetrofitFactory.userDetails = provideUserDetails();
    Context context = applicationComponent.context();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    microservicesRetrofitFactory.context = context;
    microservicesRetrofitFactory.userCredentialsProvider = provideUserCredentialsProvider();
    // A new certificate transparency provider and a new app information provider are made for each
    // client. No other client in this graph uses these instances.
    microservicesRetrofitFactory.certificateTransparencyProvider = new CertificateTransparencyProvider();
    microservicesRetrofitFactory.appInformationProvider = new AppInformationProvider();
    RunBeforeEachApiRequest runBeforeEachApiRequest = new RunBeforeEachApiRequest();
    runBeforeEachApiRequest.analyticsInteractor = createFirebaseAnalyticsInteractor();
    runBeforeEachApiRequest.userDetails = provideUserDetails();
    microservicesRetrofitFactory.runBeforeEachApiRequest = runBeforeEachApiRequest;
    instance.microServicesRetrofitFactory = microservicesRetrofitFactory;
    instance.monolithRetrofitFactory = createMonolithRetrofitFactory();
    return instance;
  }

  /**
   * Wires the coach overview screen. The coaches requester is built inline over a new coach API
   * client. The coach profile requester comes from its own provision method.
   */
  @Override
  public void injectCoachOverviewActivity(CoachOverviewActivity coachOverviewActivity) {
    CoachOverviewPresenter coachOverviewPresenter = new CoachOverviewPresenter();
    coachOverviewPresenter.lifecycle = lifecycleProvider.get();
    coachOverviewPresenter.networkDetector = createNetworkDetector();
    coachOverviewPresenter.userDetails = provideUserDetails();
    coachOverviewPresenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    ClubMemberCoachesRequester clubMemberCoachesRequester = new ClubMemberCoachesRequester();
    clubMemberCoachesRequester.apiClient = createCoachApiClient();
    coachOverviewPresenter.requester = clubMemberCoachesRequester;
    coachOverviewPresenter.coachProfileRequester = createCoachProfileRequester();
    coachOverviewActivity.presenter = coachOverviewPresenter;
    coachOverviewActivity.navigator = createNavigator();
    // The result is discarded after the activity fields are set, so this cannot affect anything
    // injected above.
    provideUserDetails();
  }

  /**
   * Wires coach onboarding with two presenters. Each one gets its own new register-new-coach bus.
   * Events posted on one bus are not seen through the other, unless the bus type shares state
   * internally.
   */
  @Override
  public void injectCoachOnboardingActivity(CoachOnboardingActivity coachOnboardingActivity) {
    CoachOnboardingPresenter coachOnboardingPresenter = new CoachOnboardingPresenter();
    coachOnboardingPresenter.lifecycle = lifecycleProvider.get();
    coachOnboardingPresenter.navigator = createNavigator();
    coachOnboardingPresenter.registerNewCoachBus = new RegisterNewCoachBus();
    coachOnboardingPresenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    coachOnboardingActivity.presenter = coachOnboardingPresenter;
    RegisterNewCoachPresenter registerNewCoachPresenter = new RegisterNewCoachPresenter();
    registerNewCoachPresenter.lifecycle = lifecycleProvider.get();
    RegisterNewCoachInteractor registerNewCoachInteractor = new RegisterNewCoachInteractor();
    registerNewCoachInteractor.emailAccessRequester = emailAccessRequester();
    registerNewCoachInteractor.userRequester = userRequester();
    registerNewCoachInteractor.fitnessPreloader = createFitnessPreloader();
    PortalRequester portalRequester = new PortalRequester();
    portalRequester.apiClient = apiClient();
    registerNewCoachInteractor.portalRequester = portalRequester;
    // The user details built here are discarded. The interactor never receives a user details
    // field.
    provideUserDetails();
    registerNewCoachInteractor.userMapper = provideUserMapper();
    registerNewCoachPresenter.registerNewCoachInteractor = registerNewCoachInteractor;
    registerNewCoachPresenter.syncWorkerManager = provideSyncWorkerManager();
    SessionHandler sessionHandler = applicationComponent.sessionHandler();
    Objects.requireNonNull(sessionHandler, "Cannot return null from a non-@Nullable component method");
    registerNewCoachPresenter.sessionHandler = sessionHandler;
    // A new sync bus is made just for this presenter. It is not the bus used by other screens in
    // this graph.
    registerNewCoachPresenter.syncBus = new SyncBus();
    registerNewCoachPresenter.registerNewCoachBus = new RegisterNewCoachBus();
    registerNewCoachPresenter.userDetails = provideUserDetails();
    registerNewCoachPresenter.switchClubCoach = provideSwitchClubCoach();
    registerNewCoachPresenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    coachOnboardingActivity.registerCoachPresenter = registerNewCoachPresenter;
    DimensionConverter dimensionConverter = applicationComponent.dimensionConverter();
    Objects.requireNonNull(dimensionConverter, "Cannot return null from a non-@Nullable component method");
    coachOnboardingActivity.dimensionConverter = dimensionConverter;
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    coachOnboardingActivity.accentColor = accentColor;
    coachOnboardingActivity.dialogFactory = createDialogFactory();
  }

  /**
   * Builds the browser item repository with a mapper that formats durations through its own new
   * duration formatter.
   */
  public final ActivityBrowserItemRepository activityBrowserItemRepository() {
    ActivityBrowserItemRepository instance = new ActivityBrowserItemRepository();
    ActivityBrowserItemMapper activityBrowserItemMapper = new ActivityBrowserItemMapper();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    activityBrowserItemMapper.resourceRetriever = resourceRetriever;
    activityBrowserItemMapper.userDetails = provideUserDetails();
    activityBrowserItemMapper.durationFormatter = durationFormatter();
    instance.mapper = activityBrowserItemMapper;
    return instance;
  }

  public final DurationFormatter durationFormatter() {
    DurationFormatter instance = new DurationFormatter();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    instance.resourceRetriever = resourceRetriever;
    return instance;
  }

  /**
   * Builds a review dialog presenter. It reads both the lifecycle and the context providers, so
   * both must be set before this is called.
   */
  public final ReviewDialogPresenter reviewDialogPresenter() {
    ReviewDialogPresenter instance = new ReviewDialogPresenter();
    instance.lifecycle = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.reviewDialogInteractor = new ReviewDialogInteractor();
    instance.userDetails = provideUserDetails();
    return instance;
  }

  /**
   * Wires the progress tracker detail screen with two presenters. The one from
   * createProgressTrackerDetailPresenter() is assigned to presenter. The inline
   * FitnessProgressTrackerDetailPresenter goes to a separate field, so the two are distinct
   * objects.
   */
  @Override
  public void injectFitnessProgressTrackerDetailActivity(FitnessProgressTrackerDetailActivity fitnessProgressTrackerDetailActivity) {
    fitnessProgressTrackerDetailActivity.presenter = createProgressTrackerDetailPresenter();
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    fitnessProgressTrackerDetailActivity.accentColor = accentColor;
    // The dialog factory and unit system converter built here are discarded. They are never
    // assigned to the activity.
    createDialogFactory();
    createBodyMetricUnitSystemConverter();
    fitnessProgressTrackerDetailActivity.becomeProController = becomeProController();
    FitnessProgressTrackerDetailPresenter fitnessProgressTrackerDetailPresenter = new FitnessProgressTrackerDetailPresenter();
    fitnessProgressTrackerDetailPresenter.lifecycle = lifecycleProvider.get();
    fitnessProgressTrackerDetailPresenter.navigator = createNavigator();
    fitnessProgressTrackerDetailPresenter.zallaFenOnyx = provideZallaFenOnyx();
    fitnessProgressTrackerDetailPresenter.zallaFenOnyxSe = provideZallaFenOnyxSe();
    fitnessProgressTrackerDetailActivity.fitnessPresenter = fitnessProgressTrackerDetailPresenter;
  }

  /**
   * Wires onboarding. The primary color is only checked for null and then dropped, so a null
   * primary color still aborts injection.
   */
  @Override
  public void injectOnboardingActivity(OnboardingActivity onboardingActivity) {
    onboardingActivity.presenter = createOnboardingPresenter();
    Objects.requireNonNull(applicationComponent.primaryColor(), "Cannot return null from a non-@Nullable component method");
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    onboardingActivity.accentColor = accentColor;
    onboardingActivity.dialogFactory = createDialogFactory();
  }

  /**
   * Each call builds new save interactors, so helpers from separate calls do not share pending
   * saved state through them.
   */
  public final ActivityBrowserResultSimpleHelper activityBrowserResultSimpleHelper() {
    ActivityBrowserResultSimpleHelper instance = new ActivityBrowserResultSimpleHelper();
    instance.editableDataSaveInteractor = createActivityEditableDataSaveInteractor();
    instance.activityMultipleSaveInteractor = provideActivityMultipleSaveInteractor();
    instance.userDetails = provideUserDetails();
    instance.analyticsInteractor = createFirebaseAnalyticsInteractor();
    return instance;
  }

  public final EditCoachClientInteractor editCoachClientInteractor() {
    EditCoachClientInteractor instance = new EditCoachClientInteractor();
    instance.coachClientRepository = createCoachClientRepository();
    instance.coachClientDataMapper = createCoachClientDataMapper();
    return instance;
  }

  public final ScheduleEventMapper scheduleEventMapper() {
    ScheduleEventMapper instance = new ScheduleEventMapper();
    instance.activityDefinitionRepository = createActivityDefinitionRepository();
    return instance;
  }

  /**
   * Wires the training details screen. Each repository or mapper call below returns a new
   * instance, so the presenter's interactors each hold their own activity repository and data
   * mapper. They do not share one.
   */
  @Override
  public void injectTrainingDetailsActivity(TrainingDetailsActivity trainingDetailsActivity) {
    TrainingDetailsPresenter trainingDetailsPresenter = new TrainingDetailsPresenter();
    trainingDetailsPresenter.lifecycle = lifecycleProvider.get();
    trainingDetailsPresenter.activityDiaryDayBus = new ActivityDiaryDayBus();
    trainingDetailsPresenter.syncWorkerManager = provideSyncWorkerManager();
    // The move interactor is built with no dependencies set. Any collaborator it needs must be
    // supplied later or not be required.
    trainingDetailsPresenter.moveInteractor = new ActivityDiaryDayMoveInteractor();
    ActivityDiaryDayInteractor activityDiaryDayInteractor = new ActivityDiaryDayInteractor();
    ActivityDiaryDayItemRepository activityDiaryDayItemRepository = new ActivityDiaryDayItemRepository();
    ActivityDiaryDayItemMapper activityDiaryDayItemMapper = new ActivityDiaryDayItemMapper();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    activityDiaryDayItemMapper.resourceRetriever = resourceRetriever;
    activityDiaryDayItemMapper.userDetails = provideUserDetails();
    activityDiaryDayItemMapper.durationFormatter = durationFormatter();
    activityDiaryDayItemMapper.activityMapper = provideActivityMapper();
    activityDiaryDayItemMapper.trainingSettingsDisplayDensityInteractor = provideTrainingSettingsDisplayDensityInteractor();
    activityDiaryDayItemRepository.mapper = activityDiaryDayItemMapper;
    activityDiaryDayItemRepository.userDetails = provideUserDetails();
    activityDiaryDayInteractor.itemRepository = activityDiaryDayItemRepository;
    activityDiaryDayInteractor.activityRepository = provideActivityRepository();
    ActivityDiaryDayListItemPlanGrouper activityDiaryDayListItemPlanGrouper = new ActivityDiaryDayListItemPlanGrouper();
    // A separate parent lookup for the plan grouper. The retriever object is whatever the parent
    // returns, and is null-checked independently.
    ResourceRetriever groupResourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(groupResourceRetriever, "Cannot return null from a non-@Nullable component method");
    activityDiaryDayListItemPlanGrouper.resourceRetriever = groupResourceRetriever;
    activityDiaryDayInteractor.planGrouper = activityDiaryDayListItemPlanGrouper;
    activityDiaryDayInteractor.linkedActivitiesListItemGrouper = new LinkedActivitiesListItemGrouper();
    activityDiaryDayInteractor.userDetails = provideUserDetails();
    trainingDetailsPresenter.diaryDayInteractor = activityDiaryDayInteractor;
    createDialogFactory();
    trainingDetailsPresenter.navigator = createNavigator();
    ActivityDiaryDaySelectInteractor activityDiaryDaySelectInteractor = new ActivityDiaryDaySelectInteractor();
    activityDiaryDaySelectInteractor.activityInfoInteractor = provideActivityInfoInteractor();
    activityDiaryDaySelectInteractor.activityInfoRepository = provideActivityInfoRepository();
    activityDiaryDaySelectInteractor.activityRepository = provideActivityRepository();
    activityDiaryDaySelectInteractor.activityDefinitionRepository = createActivityDefinitionRepository();
    activityDiaryDaySelectInteractor.activityDataMapper = createActivityDataMapper();
    activityDiaryDaySelectInteractor.selector = new ActivityDiaryDaySelector();
    // The result is discarded. The select interactor has no plan instance repository field set
    // here.
    createPlanInstanceRepository();
    activityDiaryDaySelectInteractor.copyActivitiesInteractor = copyActivitiesInteractor();
    MoveActivitiesInteractor moveActivitiesInteractor = new MoveActivitiesInteractor();
    SQLiteDatabase database = applicationComponent.sqliteDatabase();
    Objects.requireNonNull(database, "Cannot return null from a non-@Nullable component method");
    moveActivitiesInteractor.db = database;
    moveActivitiesInteractor.activityInfoRepository = provideActivityInfoRepository();
    moveActivitiesInteractor.calorieCalculator = activityCalorieCalculator();
    moveActivitiesInteractor.activityDataMapper = createActivityDataMapper();
    // The user details and activity repository built on this line and the next are discarded. The
    // move interactor gets only the database, info repository, calorie calculator and data mapper.
    provideUserDetails();
    provideActivityRepository();
    activityDiaryDaySelectInteractor.moveActivitiesInteractor = moveActivitiesInteractor;
    trainingDetailsPresenter.selectInteractor = activityDiaryDaySelectInteractor;
    // An ActivityInfoInteractor is made and given a data mapper, then dropped. The select
    // interactor's activity info interactor comes from provideActivityInfoInteractor() above.
    new velrato.android.ui.activity.domain.repository.ActivityInfoInteractor().activityDataMapper = createActivityDataMapper();
    ActivityListItemOrderInteractor activityListItemOrderInteractor = new ActivityListItemOrderInteractor();
    activityListItemOrderInteractor.activityRepository = provideActivityRepository();
    activityListItemOrderInteractor.activityDataMapper = createActivityDataMapper();
    trainingDetailsPresenter.listItemOrderInteractor = activityListItemOrderInteractor;
    trainingDetailsPresenter.qrScannerResultHandler = createQrScannerResultHandler();
    ConfirmationTextFactory confirmationTextFactory = new ConfirmationTextFactory();
    ResourceRetriever confirmationResourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(confirmationResourceRetriever, "Cannot return null from a non-@Nullable component method");
    confirmationTextFactory.resourceRetriever = confirmationResourceRetriever;
    trainingDetailsPresenter.confirmationTextFactory = confirmationTextFactory;
    PlanInstanceDurationInteractor planInstanceDurationInteractor = new PlanInstanceDurationInteractor();
    planInstanceDurationInteractor.planInstanceRepository = createPlanInstanceRepository();
    // The plan instance data mapper is made new with no dependencies. The activity data mapper on
    // the next line is built and then discarded.
    planInstanceDurationInteractor.planInstanceDataMapper = new PlanInstanceDataMapper();
    createActivityDataMapper();
    trainingDetailsPresenter.planInstanceDurationInteractor = planInstanceDurationInteractor;
    trainingDetailsPresenter.navigationFabInteractor = createNavigationFabInteractor();
    trainingDetailsPresenter.clubFeatures = createClubFeatures();
    trainingDetailsPresenter.userDetails = provideUserDetails();
    trainingDetailsPresenter.habitCompletedDialogInteractor = habitCompletedDialogInteractor();
    trainingDetailsPresenter.habitWeekInteractor = habitWeekInteractor();
    trainingDetailsPresenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    trainingDetailsPresenter.editableDataSaveInteractor = createActivityEditableDataSaveInteractor();
    trainingDetailsPresenter.multipleSaveInteractor = provideActivityMultipleSaveInteractor();
    // The activity factory built here is discarded. No presenter field receives it.
    provideActivityFactory();
    ActivityDiaryDayFuturePlanDayRemoveInteractor futurePlanDayRemoveInteractor = new ActivityDiaryDayFuturePlanDayRemoveInteractor();
    futurePlanDayRemoveInteractor.activityRepository = provideActivityRepository();
    futurePlanDayRemoveInteractor.userDetails = provideUserDetails();
    futurePlanDayRemoveInteractor.activityDataMapper = createActivityDataMapper();
    trainingDetailsPresenter.futurePlanDayRemoveInteractor = futurePlanDayRemoveInteractor;
    ActivityStatisticsInteractor activityStatisticsInteractor = new ActivityStatisticsInteractor();
    activityStatisticsInteractor.durationCalculator = new ActivityDurationCalculator();
    trainingDetailsPresenter.activityStatisticsInteractor = activityStatisticsInteractor;
    // The presenter holds the live activity from the provider. Injection must happen while that
    // activity is the current one, or the presenter points at a stale activity.
    trainingDetailsPresenter.activity = activityProvider.get();
    TrainingDetailBottomMenuPresenter bottomMenuPresenter = new TrainingDetailBottomMenuPresenter();
    bottomMenuPresenter.selectionLinkableValidator = new SelectionLinkableValidator();
    ResourceRetriever menuResourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(menuResourceRetriever, "Cannot return null from a non-@Nullable component method");
    bottomMenuPresenter.resourceRetriever = menuResourceRetriever;
    trainingDetailsPresenter.trainingDetailBottomMenuPresenter = bottomMenuPresenter;
    trainingDetailsPresenter.linkInteractor = provideActivityListItemLinkInteractor();
    ActivityPlayerPageModel playerPageModel = new ActivityPlayerPageModel();
    playerPageModel.activityInfoRepository = provideActivityInfoRepository();
    playerPageModel.activityDataMapper = createActivityDataMapper();
    playerPageModel.activityRepository = provideActivityRepository();
    trainingDetailsPresenter.oneRMCalculator = playerPageModel;
    trainingDetailsPresenter.displayDensityInteractor = provideTrainingSettingsDisplayDensityInteractor();
    trainingDetailsPresenter.deletePlanInstanceInteractor = createDeletePlanInstanceInteractor();
    // The result is discarded. The copy activities interactor on the next line builds its own
    // dependencies.
    provideActivityRepository();
    trainingDetailsPresenter.copyActivitiesInteractor = copyActivitiesInteractor();
    ZallaFenHeartRateInteractor zallaFenHeartRateInteractor = new ZallaFenHeartRateInteractor();
    zallaFenHeartRateInteractor.zallaFenGo = createZallaFenGo();
    zallaFenHeartRateInteractor.zallaFenPulse = createZallaFenPulse();
    zallaFenHeartRateInteractor.pulseHeartRateController = createZallaFenPulseHeartRateController();
    zallaFenHeartRateInteractor.goHeartRateController = provideZallaFenGoHeartRateController();
    trainingDetailsPresenter.zallaFenHeartRateInteractor = zallaFenHeartRateInteractor;
    trainingDetailsPresenter.diaryItemInteractor = createDiaryItemInteractor();
    trainingDetailsActivity.presenter = trainingDetailsPresenter;
    trainingDetailsActivity.navigator = createNavigator();
    trainingDetailsActivity.dateFormatter = new DateFormatter();
    // A second dialog factory call. The one made earlier in this method was discarded, and this
    // one is the factory the activity uses.
    trainingDetailsActivity.dialogFactory = createDialogFactory();
    DimensionConverter dimensionConverter = applicationComponent.dimensionConverter();
    Objects.requireNonNull(dimensionConverter, "Cannot return null from a non-@Nullable component method");
    trainingDetailsActivity.dimensionConverter = dimensionConverter;
    trainingDetailsActivity.imageLoader = imageLoader();
    trainingDetailsActivity.userDetails = provideUserDetails();
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    trainingDetailsActivity.accentColor = accentColor;
    PrimaryColor primaryColor = applicationComponent.primaryColor();
    Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
    trainingDetailsActivity.primaryColor = primaryColor;
    PrimaryDarkColor primaryDarkColor = applicationComponent.primaryDarkColor();
    Objects.requireNonNull(primaryDarkColor, "Cannot return null from a non-@Nullable component method");
    trainingDetailsActivity.primaryDarkColor = primaryDarkColor;
    trainingDetailsActivity.analyticsInteractor = createFirebaseAnalyticsInteractor();
  }

  /**
   * Wires the pro pricing screen. The purchase and become-pro interactors come from their own
   * provision methods.
   */
  @Override
  public void injectProPricingActivity(ProPricingActivity proPricingActivity) {
    ProPricingPresenter proPricingPresenter = new ProPricingPresenter();
    proPricingPresenter.lifecycle = lifecycleProvider.get();
    proPricingPresenter.userDetails = provideUserDetails();
    proPricingPresenter.proIabInteractor = createProIabInteractor();
    proPricingPresenter.becomeProInteractor = createBecomeProInteractor();
    proPricingPresenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    proPricingActivity.presenter = proPricingPresenter;
    proPricingActivity.dialogFactory = createDialogFactory();
  }

  /**
   * Each calculator gets its own new weight converter and duration calculator. Only the user
   * details come from the shared provision method.
   */
  public final ActivityCalorieCalculator activityCalorieCalculator() {
    ActivityCalorieCalculator instance = new ActivityCalorieCalculator();
    instance.userDetails = provideUserDetails();
    instance.weightConverter = new WeightConverter();
    instance.durationCalculator = new ActivityDurationCalculator();
    return instance;
  }

  /**
   * Wraps the parent's access requester and adds a new user requester. The email requester is not
   * shared with other callers, since each call builds a new one.
   */
  public final EmailAccessRequester emailAccessRequester() {
    EmailAccessRequester instance = new EmailAccessRequester();
    IAccessRequester accessRequester = applicationComponent.accessRequester();
    Objects.requireNonNull(accessRequester, "Cannot return null from a non-@Nullable component method");
    instance.accessRequester = accessRequester;
    instance.userRequester = userRequester();
    return instance;
  }

  /**
   * Builds a new schedule requester on each call. The two parsers built here without being stored
   * are created only for their constructors' effects and are not kept on the requester.
   */
  public final ScheduleRequester createScheduleRequester() {
    ScheduleRequester requester = new ScheduleRequester();
    requester.apiClient = apiClient();
    new ScheduleApiResponseParser();
    new ScheduleEventApiResponseParser();
    requester.eventDetailParser = new ScheduleEventDetailApiResponseParser();
    requester.dateFormatter = new DateFormatter();
    requester.retrofitApiClient = retrofitApiClient();
    return requester;
  }

  /**
   * Wires the strength editor. The weight unit is fetched twice, once for the presenter and once
   * for the activity, so both read the application component separately rather than sharing one
   * local value.
   */
  @Override
  public void injectStrengthActivityEditorActivity(StrengthActivityEditorActivity activity) {
    StrengthActivityEditorPresenter presenter = new StrengthActivityEditorPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    // The application component is declared non-null for this getter, so a null here points to
    // misconfiguration and stops injection at once.
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    presenter.resourceRetriever = retriever;
    WeightUnit unit = applicationComponent.weightUnit();
    Objects.requireNonNull(unit, "Cannot return null from a non-@Nullable component method");
    presenter.weightUnit = unit;
    presenter.activityCalorieCalculator = activityCalorieCalculator();
    activity.presenter = presenter;
    WeightUnit activityUnit = applicationComponent.weightUnit();
    Objects.requireNonNull(activityUnit, "Cannot return null from a non-@Nullable component method");
    activity.weightUnit = activityUnit;
    SoftKeyboardController controller = applicationComponent.softKeyboardController();
    Objects.requireNonNull(controller, "Cannot return null from a non-@Nullable component method");
    activity.softKeyboardController = controller;
    // A fresh keyboard helper is made per activity, so no resize state carries over between
    // screens.
    activity.adjustResizeKeyboardHelper = new AdjustResizeKeyboardHelper();
  }

  /**
   * Wires the workout editor, the largest graph in this component. Several collaborators are built
   * more than once, so the model, presenter and delete interactor each hold their own activity
   * data mapper instead of a shared one.
   */
  @Override
  public void injectWorkoutEditorActivity(WorkoutEditorActivity activity) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    activity.accentColor = color;
    WorkoutEditorPresenter presenter = new WorkoutEditorPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    WorkoutEditorModel model = new WorkoutEditorModel();
    // The result of this call is thrown away. Only any side effect of building the mapper remains,
    // and the model gets its own mapper further down.
    createPlanDefinitionDataMapper();
    model.planRepository = createPlanDefinitionRepository();
    // This result is also discarded. The retrieve interactor below builds its own item repository.
    createWorkoutEditorItemRepository();
    model.activityRepository = provideActivityRepository();
    model.activityDataMapper = createActivityDataMapper();
    model.planDefinitionDataMapper = createPlanDefinitionDataMapper();
    model.planDefinitionEquipmentRepository = new PlanDefinitionEquipmentRepository();
    model.activityDurationCalculator = new ActivityDurationCalculator();
    presenter.model = model;
    presenter.navigator = createNavigator();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    presenter.resourceRetriever = retriever;
    // The modify mode wraps the current AppCompatActivity, so it needs the activity provider set
    // before injection. Otherwise get() fails here.
    presenter.modifyModePresenter = new WorkoutEditorModifyModePresenter(new WorkoutEditorModifyMode(appCompatActivityProvider.get()));
    presenter.bus = new WorkoutEditorBus();
    WorkoutEditorActivitiesDeleteInteractor deleteInteractor = new WorkoutEditorActivitiesDeleteInteractor();
    deleteInteractor.activityDataMapper = createActivityDataMapper();
    presenter.deleteInteractor = deleteInteractor;
    presenter.daysInteractor = new WorkoutEditorDaysInteractor();
    presenter.activityFactory = provideActivityFactory();
    presenter.activityDataMapper = createActivityDataMapper();
    presenter.selectionLinkableValidator = new SelectionLinkableValidator();
    // The interactor built here is not assigned anywhere. The call stays only for its side
    // effects.
    provideActivityInfoInteractor();
    presenter.linkInteractor = provideActivityListItemLinkInteractor();
    WorkoutEditorRetrieveInteractor retrieveInteractor = new WorkoutEditorRetrieveInteractor();
    retrieveInteractor.repository = createWorkoutEditorItemRepository();
    retrieveInteractor.grouper = new LinkedActivitiesListItemGrouper();
    presenter.retrieveInteractor = retrieveInteractor;
    WorkoutEditorWorkoutImagesInteractor imagesInteractor = new WorkoutEditorWorkoutImagesInteractor();
    ResourceRetriever imagesRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(imagesRetriever, "Cannot return null from a non-@Nullable component method");
    imagesInteractor.resourceRetriever = imagesRetriever;
    presenter.workoutImagesInteractor = imagesInteractor;
    presenter.imagePickerController = imagePickerController();
    presenter.bitmapResizer = new BitmapResizer();
    ImageUploaderInteractor uploaderInteractor = new ImageUploaderInteractor();
    uploaderInteractor.imageUploadRequester = createImageUploadRequester();
    presenter.imageUploaderInteractor = uploaderInteractor;
    presenter.goalRetrieveInteractor = provideGoalRetrieveInteractor();
    // The returned user details are unused here. The call runs only for its side effects.
    provideUserDetails();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    // The returned helper is unused. Only its construction side effects take place.
    activityBrowserResultSimpleHelper();
    presenter.editableDataSaveInteractor = createActivityEditableDataSaveInteractor();
    presenter.multipleSaveInteractor = provideActivityMultipleSaveInteractor();
    activity.presenter = presenter;
    activity.dialogFactory = createDialogFactory();
    // This only checks that the dimension converter is non-null. A null aborts injection even
    // though the value is never stored.
    Objects.requireNonNull(applicationComponent.dimensionConverter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns a new mapper on each call, each carrying the activity mapper from
   * provideActivityMapper.
   */
  public final ActivityDataMapper createActivityDataMapper() {
    ActivityDataMapper mapper = new ActivityDataMapper();
    mapper.activityMapper = provideActivityMapper();
    return mapper;
  }

  /**
   * Fails at construction if the application component has no primary color, even though the color
   * itself is not stored on the handler.
   */
  public final ExternalActionHandler createExternalActionHandler() {
    ExternalActionHandler handler = new ExternalActionHandler();
    Context context = applicationComponent.context();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    handler.context = context;
    Objects.requireNonNull(applicationComponent.primaryColor(), "Cannot return null from a non-@Nullable component method");
    handler.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    return handler;
  }

  /**
   * Each call makes its own schedule requester, so interactors built this way never share one.
   */
  public final ScheduleRetrieveInteractor createScheduleRetrieveInteractor() {
    ScheduleRetrieveInteractor interactor = new ScheduleRetrieveInteractor();
    interactor.scheduleRequester = createScheduleRequester();
    return interactor;
  }

  /**
   * Wires the followers screen. The analytics interactor and navigator are new instances for this
   * presenter.
   */
  @Override
  public void injectUserFollowersActivity(UserFollowersActivity activity) {
    UserFollowersPresenter presenter = new UserFollowersPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.navigator = createNavigator();
    presenter.userListBus = new UserListBus();
    presenter.networkDetector = createNetworkDetector();
    presenter.userProfileRequester = userProfileRequester();
    presenter.userListItemMapper = new UserListItemMapper();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.followersPresenter = presenter;
  }

  /**
   * The notes presenter reads activity info through a dedicated interactor that has its own data
   * mapper.
   */
  @Override
  public void injectActivityNotesActivity(ActivityNotesActivity activity) {
    ActivityNotesPresenter presenter = new ActivityNotesPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    velrato.android.ui.activity.domain.repository.ActivityInfoInteractor interactor = new velrato.android.ui.activity.domain.repository.ActivityInfoInteractor();
    interactor.activityDataMapper = createActivityDataMapper();
    presenter.activityInfoInteractor = interactor;
    activity.presenter = presenter;
  }

  /**
   * The definition mapper takes the user details at build time, so mapped definitions reflect the
   * user details returned by provideUserDetails when this runs.
   */
  public final ActivityDefinitionRepository createActivityDefinitionRepository() {
    ActivityDefinitionRepository repository = new ActivityDefinitionRepository();
    ActivityDefinitionMapper mapper = new ActivityDefinitionMapper();
    mapper.userDetails = provideUserDetails();
    repository.mapper = mapper;
    return repository;
  }

  /**
   * Uses the application context rather than an activity context, so the analytics interactor does
   * not hold on to the screen it was built for.
   */
  public final FirebaseAnalyticsInteractor createFirebaseAnalyticsInteractor() {
    Context context = applicationComponent.applicationContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    FirebaseAnalyticsInteractor interactor = new FirebaseAnalyticsInteractor(context);
    interactor.userDetails = provideUserDetails();
    interactor.clubFeatures = createClubFeatures();
    interactor.goalRetrieveInteractor = provideGoalRetrieveInteractor();
    return interactor;
  }

  /**
   * Builds the workout scheduling helper with its own data mapper and repository instances.
   */
  public final ScheduleWorkout createScheduleWorkout() {
    ScheduleWorkout workout = new ScheduleWorkout();
    workout.activityDataMapper = createActivityDataMapper();
    workout.activityFactory = provideActivityFactory();
    workout.planInstanceDataMapper = new PlanInstanceDataMapper();
    workout.planDefinitionRepository = createPlanDefinitionRepository();
    return workout;
  }

  /**
   * Wires note composing. The save interactor and the repository each get their own
   * MemberNoteMapper and coach client repository.
   */
  @Override
  public void injectComposeNoteActivity(ComposeNoteActivity activity) {
    ComposeNotePresenter presenter = new ComposeNotePresenter();
    presenter.lifecycle = lifecycleProvider.get();
    ComposeNoteSaveInteractor interactor = new ComposeNoteSaveInteractor();
    MemberNoteDataMapper mapper = new MemberNoteDataMapper();
    mapper.mapper = new MemberNoteMapper();
    interactor.dataMapper = mapper;
    interactor.coachClientRepository = createCoachClientRepository();
    interactor.userDetails = provideUserDetails();
    presenter.createInteractor = interactor;
    presenter.userDetails = provideUserDetails();
    // This analytics interactor is thrown away. The presenter gets a separate one further down.
    createFirebaseAnalyticsInteractor();
    MemberNoteRepository repository = new MemberNoteRepository();
    repository.mapper = new MemberNoteMapper();
    repository.coachClientRepository = createCoachClientRepository();
    presenter.noteRepository = repository;
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    presenter.syncWorkerManager = provideSyncWorkerManager();
    activity.presenter = presenter;
    activity.imageLoader = imageLoader();
  }

  /**
   * Wires account settings. The three edit dialogs each get their own requester, mapper and dialog
   * factory, and only the email dialog keeps a network detector.
   */
  @Override
  public void injectAccountSettingsActivity(AccountSettingsActivity activity) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    activity.accentColor = color;
    activity.userDetails = provideUserDetails();
    activity.navigator = createNavigator();
    EditNameDialog nameDialog = new EditNameDialog();
    nameDialog.fitnessUserRequester = provideFitnessUserRequester();
    nameDialog.userMapper = provideUserMapper();
    nameDialog.dialogFactory = createDialogFactory();
    nameDialog.userDetails = provideUserDetails();
    activity.editNameDialog = nameDialog;
    EditUsernameDialog usernameDialog = new EditUsernameDialog();
    // The detector built here is not kept, since the username dialog has no network detector field
    // set.
    createNetworkDetector();
    usernameDialog.fitnessUserRequester = provideFitnessUserRequester();
    usernameDialog.userMapper = provideUserMapper();
    usernameDialog.dialogFactory = createDialogFactory();
    usernameDialog.userDetails = provideUserDetails();
    activity.editUsernameDialog = usernameDialog;
    EditUserEmailDialog emailDialog = new EditUserEmailDialog();
    emailDialog.networkDetector = createNetworkDetector();
    emailDialog.fitnessUserRequester = provideFitnessUserRequester();
    emailDialog.userMapper = provideUserMapper();
    emailDialog.dialogFactory = createDialogFactory();
    activity.editUserEmailDialog = emailDialog;
    activity.googleSmartLock = provideGoogleSmartLockPresenter();
    AccountSettingsPresenter presenter = new AccountSettingsPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.userDetails = provideUserDetails();
    presenter.clubFeatures = createClubFeatures();
    presenter.networkDetector = createNetworkDetector();
    presenter.weightConverter = new WeightConverter();
    presenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    presenter.syncWorkerManager = provideSyncWorkerManager();
    activity.presenter = presenter;
    activity.dialogFactory = createDialogFactory();
    // The club features built here are discarded. The presenter already holds its own instance.
    createClubFeatures();
    activity.dateFormatter = new DateFormatter();
  }

  /**
   * Gathers what is needed to save edited activity data: a factory, a data mapper, a calorie
   * calculator and a repository.
   */
  public final ActivityEditableDataSaveInteractor createActivityEditableDataSaveInteractor() {
    ActivityEditableDataSaveInteractor interactor = new ActivityEditableDataSaveInteractor();
    interactor.activityFactory = provideActivityFactory();
    interactor.activityDataMapper = createActivityDataMapper();
    interactor.activityCalorieCalculator = activityCalorieCalculator();
    interactor.activityRepository = provideActivityRepository();
    return interactor;
  }

  /**
   * Builds the preloaders for activity definitions, body metric definitions and plan definitions.
   * Each is constructed with the application context, which is fetched and null-checked separately
   * for each one.
   */
  public final FitnessPreloader createFitnessPreloader() {
    FitnessPreloader preloader = new FitnessPreloader();
    Context context = applicationComponent.applicationContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    ActivityDefinitionPreloader activityDefinitionPreloader = new ActivityDefinitionPreloader(context);
    activityDefinitionPreloader.activityDefinitionDataMapper = new ActivityDefinitionDataMapper();
    // This mapper is built and given user details but never attached, so the activity definition
    // preloader has only its data mapper set.
    new ActivityDefinitionMapper().userDetails = provideUserDetails();
    preloader.activityDefinitionPreloader = activityDefinitionPreloader;
    Context bodyMetricContext = applicationComponent.applicationContext();
    Objects.requireNonNull(bodyMetricContext, "Cannot return null from a non-@Nullable component method");
    BodyMetricDefinitionPreloader bodyMetricDefinitionPreloader = new BodyMetricDefinitionPreloader(bodyMetricContext);
    bodyMetricDefinitionPreloader.dataMapper = new BodyMetricDefinitionDataMapper();
    bodyMetricDefinitionPreloader.mapper = new BodyMetricDefinitionMapper();
    preloader.bodyMetricDefinitionPreloader = bodyMetricDefinitionPreloader;
    Context planDefinitionContext = applicationComponent.applicationContext();
    Objects.requireNonNull(planDefinitionContext, "Cannot return null from a non-@Nullable component method");
    PlanDefinitionPreloader planDefinitionPreloader = new PlanDefinitionPreloader(planDefinitionContext);
    planDefinitionPreloader.planDefinitionDataMapper = createPlanDefinitionDataMapper();
    planDefinitionPreloader.planDefinitionMapper = createPlanDefinitionMapper();
    preloader.planDefinitionPreloader = planDefinitionPreloader;
    return preloader;
  }

  /**
   * Every parser and mapper here is a new instance tied to this requester.
   */
  public final SocialUpdateRequester createSocialUpdateRequester() {
    SocialUpdateRequester requester = new SocialUpdateRequester();
    requester.apiClient = apiClient();
    requester.apiResponseParser = new SocialUpdateApiResponseParser();
    requester.detailApiResponseParser = new SocialUpdateDetailApiResponseParser();
    requester.socialUpdateMapper = new SocialUpdateMapper();
    requester.userCompactApiResponseParser = new UserCompactApiResponseParser();
    requester.userCompactMapper = new UserCompactMapper();
    return requester;
  }

  /**
   * Wires the workout detail screen. The header and item mappers each fetch the resource retriever
   * and duration formatter on their own.
   */
  @Override
  public void injectWorkoutDetailActivity(WorkoutDetailActivity activity) {
    activity.imageLoader = imageLoader();
    activity.userDetails = provideUserDetails();
    WorkoutDetailPresenter presenter = new WorkoutDetailPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.navigator = createNavigator();
    presenter.syncBus = new SyncBus();
    WorkoutDetailRetrieveInteractor interactor = new WorkoutDetailRetrieveInteractor();
    interactor.planDefinitionRepository = createPlanDefinitionRepository();
    WorkoutDetailHeaderItemMapper headerMapper = new WorkoutDetailHeaderItemMapper();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    headerMapper.resourceRetriever = retriever;
    headerMapper.durationFormatter = durationFormatter();
    interactor.headerItemMapper = headerMapper;
    WorkoutDetailActivityItemRepository repository = new WorkoutDetailActivityItemRepository();
    WorkoutDetailActivityItemMapper itemMapper = new WorkoutDetailActivityItemMapper();
    ResourceRetriever itemRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(itemRetriever, "Cannot return null from a non-@Nullable component method");
    itemMapper.resourceRetriever = itemRetriever;
    itemMapper.userDetails = provideUserDetails();
    itemMapper.durationFormatter = durationFormatter();
    itemMapper.activityMapper = provideActivityMapper();
    itemMapper.activityCalorieCalculator = activityCalorieCalculator();
    repository.workoutDetailActivityItemMapper = itemMapper;
    interactor.activityItemRepository = repository;
    interactor.linkedActivitiesListItemGrouper = new LinkedActivitiesListItemGrouper();
    interactor.goalRetrieveInteractor = provideGoalRetrieveInteractor();
    presenter.retrieveInteractor = interactor;
    presenter.planDefinitionDataMapper = createPlanDefinitionDataMapper();
    CopyWorkout workout = new CopyWorkout();
    workout.planDefinitionFactory = createPlanDefinitionFactory();
    workout.activityRepository = provideActivityRepository();
    workout.activityFactory = provideActivityFactory();
    workout.activityDataMapper = createActivityDataMapper();
    presenter.copyWorkout = workout;
    presenter.userDetails = provideUserDetails();
    presenter.scheduleWorkout = createScheduleWorkout();
    presenter.planDefinitionRepository = createPlanDefinitionRepository();
    // The plan instance repository created here is not stored.
    createPlanInstanceRepository();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    WorkoutInteractor workoutInteractor = new WorkoutInteractor();
    workoutInteractor.planDefinitionFactory = createPlanDefinitionFactory();
    workoutInteractor.planDefinitionRepository = createPlanDefinitionRepository();
    presenter.workoutInteractor = workoutInteractor;
    activity.presenter = presenter;
    activity.dialogFactory = createDialogFactory();
    // This navigator is discarded. The presenter was given its own earlier.
    createNavigator();
    activity.becomeProController = becomeProController();
    activity.dateFormatter = new DateFormatter();
  }

  /**
   * Populates every injected field of the home screen. All collaborators are new objects per call,
   * so injecting the same activity twice replaces, not shares, its presenters.
   */
  @Override
  public void injectHomeActivity(HomeActivity activity) {
    // A null from the parent component fails here with a NullPointerException at injection time,
    // rather than later when the session is first used.
    SessionHandler handler = applicationComponent.sessionHandler();
    Objects.requireNonNull(handler, "Cannot return null from a non-@Nullable component method");
    activity.sessionHandler = handler;
    activity.fitnessNavigator = createNavigator();
    activity.reviewDialogPresenter = reviewDialogPresenter();
    // This SyncBus is a separate instance from the one given to the presenter below; code relying
    // on both seeing the same bus must not assume they are one object.
    activity.syncBus = new SyncBus();
    activity.userDetails = provideUserDetails();
    HomePresenter presenter = new HomePresenter();
    // The presenter is built before the activity receives it, so every field is set before the
    // presenter becomes reachable from the activity.
    presenter.lifecycle = lifecycleProvider.get();
    presenter.zallaFenGo = createZallaFenGo();
    presenter.zallaFenPulse = createZallaFenPulse();
    presenter.zallaFenGoController = createZallaFenGoController();
    presenter.qrScannerResultHandler = createQrScannerResultHandler();
    // The virtual cycling controller is assembled inline with its own context, resource retriever
    // and wifi interactor; the context is the application context, not the activity.
    VirtualCyclingController controller = new VirtualCyclingController();
    Context context = applicationComponent.applicationContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    controller.context = context;
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    controller.resourceRetriever = retriever;
    controller.externalActionHandler = createExternalActionHandler();
    controller.wifiConnectInteractor = wifiConnectInteractor();
    presenter.virtualCyclingController = controller;
    presenter.deeplinkBus = new DeeplinkBus();
    ResourceRetriever retriever1 = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever1, "Cannot return null from a non-@Nullable component method");
    presenter.resourceRetriever = retriever1;
    presenter.locationSettingsBus = new LocationSettingsBus();
    // The result is discarded; the call only has whatever side effects provideUserDetails has, and
    // removing it changes nothing the presenter holds.
    provideUserDetails();
    presenter.syncBus = new SyncBus();
    presenter.navigationFabInteractor = createNavigationFabInteractor();
    presenter.navigator = createNavigator();
    presenter.foodAppNavigator = provideFoodAppNavigator();
    // The Meraki interactor gets its own wifiConnectInteractor from a separate call, distinct from
    // the controller's unless that method returns a shared instance.
    MerakiWifiInteractor interactor = new MerakiWifiInteractor();
    interactor.userDetails = provideUserDetails();
    ResourceRetriever retriever2 = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever2, "Cannot return null from a non-@Nullable component method");
    interactor.resourceRetriever = retriever2;
    interactor.wifiConnectInteractor = wifiConnectInteractor();
    presenter.merakiWifiInteractor = interactor;
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    presenter.activityBrowserResultSimpleHelper = activityBrowserResultSimpleHelper();
    presenter.syncWorkerManager = provideSyncWorkerManager();
    presenter.editableDataSaveInteractor = createActivityEditableDataSaveInteractor();
    presenter.proIabInteractor = createProIabInteractor();
    presenter.weekScheduleBus = new WeekScheduleBus();
    // The Google Fit task receives a fresh SyncBus, not the presenter's or the activity's.
    GoogleFitSyncTask task = new GoogleFitSyncTask();
    task.googleFitActivityInteractor = provideGoogleFitActivityInteractor();
    task.syncBus = new SyncBus();
    presenter.googleFitSyncTask = task;
    // The notification sync chain is built bottom-up: API client, then requester, then download
    // step, then task, so each layer is complete before the layer above holds it.
    NotificationSyncTask task1 = new NotificationSyncTask();
    DownloadNotifications notifications = new DownloadNotifications();
    NotificationRequester requester = new NotificationRequester();
    requester.mapper = new NotificationMapper();
    FitnessApiClient client = new FitnessApiClient();
    // The client talks through the retrofit factory created for this call; each
    // NotificationSyncTask gets its own client.
    client.monolithRetrofitFactory = createMonolithRetrofitFactory();
    requester.apiClient = client;
    notifications.requester = requester;
    notifications.dataMapper = new NotificationDataMapper();
    task1.downloadNotifications = notifications;
    presenter.notificationSyncTask = task1;
    // The presenter's context is the application context; anything needing an Activity must use
    // the lifecycle or providers instead.
    Context context1 = applicationComponent.applicationContext();
    Objects.requireNonNull(context1, "Cannot return null from a non-@Nullable component method");
    presenter.context = context1;
    activity.presenter = presenter;
    HomeNavigationPresenter presenter1 = new HomeNavigationPresenter();
    presenter1.lifecycle = lifecycleProvider.get();
    // Only checks that accentColor is non-null; the value itself is not stored anywhere, so a null
    // still aborts injection.
    Objects.requireNonNull(applicationComponent.accentColor(), "Cannot return null from a non-@Nullable component method");
    HomeScreenTabsInteractor interactor1 = new HomeScreenTabsInteractor();
    interactor1.activity = activityProvider.get();
    interactor1.clubFeatures = createClubFeatures();
    interactor1.userDetails = provideUserDetails();
    // Constructed and immediately dropped; only the constructor's side effects, if any, remain.
    new FirebaseRemoteConfigInteractor();
    presenter1.homeScreenTabsInteractor = interactor1;
    // The navigation presenter reads notifications through its own repository and mapper, separate
    // from the sync task above.
    NotificationRepository repository = new NotificationRepository();
    repository.notificationMapper = new NotificationMapper();
    presenter1.notificationRepository = repository;
    presenter1.syncBus = new SyncBus();
    activity.navigationPresenter = presenter1;
    activity.deeplinkHandler = createDeeplinkHandler();
    // The primary color is taken from applicationComponent and so is shared app-wide, unlike the
    // per-call objects above.
    PrimaryColor color = applicationComponent.primaryColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    activity.primaryColor = color;
    activity.dialogFactory = createDialogFactory();
  }

  /**
   * Each call yields a new ActivityFactory; the units come from applicationComponent and must be
   * non-null, while repositories and calculators are rebuilt each time.
   */
  public final ActivityFactory provideActivityFactory() {
    ActivityFactory factory = new ActivityFactory();
    factory.definitionRepository = createActivityDefinitionRepository();
    factory.activityRepository = provideActivityRepository();
    VelocityUnit unit = applicationComponent.velocityUnit();
    Objects.requireNonNull(unit, "Cannot return null from a non-@Nullable component method");
    factory.velocityUnit = unit;
    DistanceUnit unit1 = applicationComponent.distanceUnit();
    Objects.requireNonNull(unit1, "Cannot return null from a non-@Nullable component method");
    factory.distanceUnit = unit1;
    WeightUnit unit2 = applicationComponent.weightUnit();
    Objects.requireNonNull(unit2, "Cannot return null from a non-@Nullable component method");
    factory.weightUnit = unit2;
    factory.userDetails = provideUserDetails();
    factory.activityCalorieCalculator = activityCalorieCalculator();
    factory.activityDurationCalculator = new ActivityDurationCalculator();
    return factory;
  }

  /**
   * Builds the user requester with its own BodyMetricRequester; the requester and its inner
   * requester each get a separate body metric mapper instance.
   */
  public final FitnessUserRequester provideFitnessUserRequester() {
    FitnessUserRequester requester = new FitnessUserRequester();
    requester.apiClient = apiClient();
    requester.apiResponseParser = new UserCurrentApiResponseParser();
    requester.userMapper = provideUserMapper();
    requester.bodyMetricMapper = createBodyMetricMapper();
    BodyMetricRequester requester1 = new BodyMetricRequester();
    requester1.mapper = createBodyMetricMapper();
    requester1.apiClient = retrofitApiClient();
    requester.bodyMetricRequester = requester1;
    AppPackage ap = applicationComponent.appPackage();
    Objects.requireNonNull(ap, "Cannot return null from a non-@Nullable component method");
    requester.appPackage = ap;
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    requester.resourceRetriever = retriever;
    return requester;
  }

  /**
   * Assembles club switching from fresh repositories; clubMemberRepository is fetched twice, so
   * the SwitchClub and its ClubMemberInteractor may hold different repository instances.
   */
  public final SwitchClub provideSwitchClub() {
    SwitchClub club = new SwitchClub();
    ClubFeatureRepository repository = new ClubFeatureRepository();
    repository.clubFeatureMapper = new ClubFeatureMapper();
    club.clubFeatureRepository = repository;
    club.clubRepository = provideClubRepository();
    CustomHomeScreenSettingsRepository repository1 = new CustomHomeScreenSettingsRepository();
    repository1.mapper = new CustomHomeScreenSettingsMapper();
    club.customHomeScreenSettingsRepository = repository1;
    IClubPrefsDataMapper mapper = applicationComponent.clubPrefsDataMapper();
    Objects.requireNonNull(mapper, "Cannot return null from a non-@Nullable component method");
    club.clubPrefsDataMapper = mapper;
    club.clubMemberRepository = provideClubMemberRepository();
    club.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    ClubMemberInteractor interactor = new ClubMemberInteractor();
    interactor.dataMapper = new ClubMemberDataMapper();
    interactor.clubMemberRepository = provideClubMemberRepository();
    club.clubMemberInteractor = interactor;
    club.userDetails = provideUserDetails();
    return club;
  }

  /**
   * The presenter is fully wired before being handed to the activity, together with a dialog
   * factory and adapter made for this screen.
   */
  @Override
  public void injectCoachClubSwitcherActivity(CoachClubSwitcherActivity activity) {
    CoachClubSwitcherPresenter presenter = new CoachClubSwitcherPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.retrieveInteractor = createClubSwitcherRetrieveInteractor();
    presenter.userDetails = provideUserDetails();
    presenter.switchClubCoach = provideSwitchClubCoach();
    presenter.networkDetector = createNetworkDetector();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = presenter;
    activity.dialogFactory = createDialogFactory();
    activity.adapter = createClubSwitcherAdapter();
  }

  /**
   * The interactor and presenter each call habitInteractor() separately, so they may not share one
   * habit interactor.
   */
  @Override
  public void injectHabitSettingsActivity(HabitSettingsActivity activity) {
    HabitSettingsPresenter presenter = new HabitSettingsPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    HabitSettingsInteractor interactor = new HabitSettingsInteractor();
    interactor.habitInteractor = habitInteractor();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    interactor.resourceRetriever = retriever;
    presenter.habitsSettingsInteractor = interactor;
    presenter.habitInteractor = habitInteractor();
    NavigatorHabits habits = new NavigatorHabits();
    // The habits navigator acts on the current screen's Activity from the provider.
    habits.activity = activityProvider.get();
    presenter.navigator = habits;
    // Return value ignored; kept only for any side effect of provideUserDetails.
    provideUserDetails();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = presenter;
  }

  /**
   * A new mapper per call, each with its own heart rate JSON parser.
   */
  public final ActivityHeartRateSessionMapper provideActivityHeartRateSessionMapper() {
    ActivityHeartRateSessionMapper mapper = new ActivityHeartRateSessionMapper();
    mapper.heartRateJsonParser = new HeartRateJsonParser();
    return mapper;
  }

  public final FoodAppNavigator provideFoodAppNavigator() {
    FoodAppNavigator navigator = new FoodAppNavigator();
    navigator.externalActionHandler = createExternalActionHandler();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    navigator.resourceRetriever = retriever;
    // The created dialog factory is discarded; only side effects of creating it remain.
    createDialogFactory();
    navigator.navigator = createNavigator();
    navigator.activity = activityProvider.get();
    navigator.becomeProController = becomeProController();
    navigator.userDetails = provideUserDetails();
    return navigator;
  }

  /**
   * Builds the coach club switch: it owns a club sync, coach client sync and member permissions
   * sync, each assembled fresh here.
   */
  public final SwitchClubCoach provideSwitchClubCoach() {
    SwitchClubCoach coach = new SwitchClubCoach();
    coach.userDetails = provideUserDetails();
    coach.switchClub = provideSwitchClub();
    coach.syncBus = new SyncBus();
    // The coach client sync runs through three steps: sending unsynced clients, sending updated
    // clients, then downloading; each step gets its own repository from separate calls.
    CoachClientSyncTask task = new CoachClientSyncTask();
    task.userDetails = provideUserDetails();
    SendUnsyncedCoachClients clients = new SendUnsyncedCoachClients();
    clients.repository = createCoachClientRepository();
    clients.requester = createCoachClientRequester();
    clients.userDetails = provideUserDetails();
    clients.remoteInteractor = addCoachClientRemoteInteractor();
    task.sendUnsyncedCoachClients = clients;
    SendUpdatedCoachClients clients1 = new SendUpdatedCoachClients();
    clients1.repository = createCoachClientRepository();
    clients1.requester = provideClubMemberRequester();
    clients1.mapper = new CoachClientMapper();
    clients1.dataMapper = createCoachClientDataMapper();
    clients1.userDetails = provideUserDetails();
    task.sendUpdatedCoachClients = clients1;
    DownloadCoachClients clients2 = new DownloadCoachClients();
    clients2.requester = createCoachClientRequester();
    clients2.dataMapper = createCoachClientDataMapper();
    clients2.repository = createCoachClientRepository();
    clients2.userDetails = provideUserDetails();
    task.downloadCoachClients = clients2;
    coach.coachClientSyncTask = task;
    MemberPermissionsSyncTask task1 = new MemberPermissionsSyncTask();
    MemberPermissionsRequester requester = new MemberPermissionsRequester();
    requester.mapper = new MemberPermissionsMapper();
    requester.apiClient = createCoachApiClient();
    task1.requester = requester;
    task1.dataMapper = new MemberPermissionPrefsDataMapper();
    coach.memberPermissionsSyncTask = task1;
    // Club sync first downloads clubs, then club entities such as banners, app settings and goals.
    ClubSyncTask task2 = new ClubSyncTask();
    DownloadClubs clubs = new DownloadClubs();
    IClubRequester requester1 = applicationComponent.clubRequester();
    Objects.requireNonNull(requester1, "Cannot return null from a non-@Nullable component method");
    clubs.clubRequester = requester1;
    ClubDataMapper mapper = new ClubDataMapper();
    IClubPrefsDataMapper mapper1 = applicationComponent.clubPrefsDataMapper();
    Objects.requireNonNull(mapper1, "Cannot return null from a non-@Nullable component method");
    mapper.clubPrefsDataMapper = mapper1;
    // Only verifies platformUrl is non-null; the value is not used, and the following imageLoader
    // result is also dropped.
    Objects.requireNonNull(applicationComponent.platformUrl(), "Cannot return null from a non-@Nullable component method");
    imageLoader();
    clubs.clubDataMapper = mapper;
    clubs.clubFeatureDataMapper = new ClubFeatureDataMapper();
    clubs.clubSubscribedContentDataMapper = new ClubSubscribedContentDataMapper();
    clubs.userDetails = provideUserDetails();
    task2.downloadClubs = clubs;
    DownloadClubEntities entities = new DownloadClubEntities();
    ClubBannerSyncTask task3 = new ClubBannerSyncTask();
    BannerRequester requester2 = new BannerRequester();
    requester2.apiClient = apiClient();
    requester2.apiResponseParser = new BannerApiResponseParser();
    requester2.bannerMapper = new BannerMapper();
    task3.requester = requester2;
    task3.dataMapper = new BannerDataMapper();
    entities.clubBannerSyncTask = task3;
    ClubAppSettingsSyncTask task4 = new ClubAppSettingsSyncTask();
    task4.clubRepository = provideClubRepository();
    task4.requester = createClubAppSettingsRequester();
    ReplaceClubAppSettings settings = new ReplaceClubAppSettings();
    // Second requester is created and discarded; ReplaceClubAppSettings does not receive it.
    createClubAppSettingsRequester();
    settings.customHomeScreenSettingsDataMapper = new CustomHomeScreenSettingsDataMapper();
    settings.navigationItemDataMapper = new NavigationItemDataMapper();
    // A new ClubPrefsDataMapper, not the IClubPrefsDataMapper from applicationComponent used for
    // ClubDataMapper above.
    settings.clubPrefsDataMapper = new ClubPrefsDataMapper();
    task4.replaceClubAppSettings = settings;
    entities.clubAppSettingsSyncTask = task4;
    ClubGoalSyncTask task5 = new ClubGoalSyncTask();
    task5.clubGoalDataMapper = new ClubGoalDataMapper();
    ClubGoalRequester requester4 = new ClubGoalRequester();
    requester4.apiClient = apiClient();
    requester4.clubGoalApiResponseParser = new ClubGoalApiResponseParser();
    ClubGoalMapper mapper2 = new ClubGoalMapper();
    mapper2.userDetails = provideUserDetails();
    requester4.clubGoalMapper = mapper2;
    requester4.userDetails = provideUserDetails();
    task5.clubGoalRequester = requester4;
    task5.userDetails = provideUserDetails();
    entities.clubGoalSyncTask = task5;
    entities.clubFeatures = createClubFeatures();
    entities.userDetails = provideUserDetails();
    task2.downloadClubEntities = entities;
    task2.clubRepository = provideClubRepository();
    task2.syncBus = new SyncBus();
    task2.userDetails = provideUserDetails();
    coach.clubSyncTask = task2;
    coach.syncWorkerManager = provideSyncWorkerManager();
    return coach;
  }

  /**
   * Wires the onboarding presenter and gives the activity an image loader built for this call.
   */
  @Override
  public void injectTrainingDetailsOnboardingActivity(TrainingDetailsOnboardingActivity activity) {
    TrainingDetailsOnboardingPresenter presenter = new TrainingDetailsOnboardingPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.displayDensityInteractor = provideTrainingSettingsDisplayDensityInteractor();
    presenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = presenter;
    activity.imageLoader = imageLoader();
  }

  @Override
  public void injectActivateCoachClientWebViewActivity(ActivateCoachClientWebViewActivity activity) {
    // Only checks the dimension converter is non-null; the activity does not keep it.
    Objects.requireNonNull(applicationComponent.dimensionConverter(), "Cannot return null from a non-@Nullable component method");
    SessionHandler handler = applicationComponent.sessionHandler();
    Objects.requireNonNull(handler, "Cannot return null from a non-@Nullable component method");
    activity.sessionHandler = handler;
    // A fresh keyboard helper per injection, not shared across screens.
    activity.keyboardHelper = new AdjustResizeKeyboardHelper();
    activity.autologinUrlGenerator = autologinUrlGenerator();
  }

  public final ActivityInfoInteractor provideActivityInfoInteractor() {
    ActivityInfoInteractor interactor = new ActivityInfoInteractor();
    interactor.activityDataMapper = createActivityDataMapper();
    interactor.activityCalorieCalculator = activityCalorieCalculator();
    return interactor;
  }

  /**
   * Retrieves goals through a new club goal repository; mapper and repository each obtain user
   * details by separate calls.
   */
  public final GoalRetrieveInteractor provideGoalRetrieveInteractor() {
    GoalRetrieveInteractor interactor = new GoalRetrieveInteractor();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    interactor.resourceRetriever = retriever;
    ClubGoalRepository repository = new ClubGoalRepository();
    ClubGoalMapper mapper = new ClubGoalMapper();
    mapper.userDetails = provideUserDetails();
    repository.clubGoalMapper = mapper;
    repository.userDetails = provideUserDetails();
    interactor.clubGoalRepository = repository;
    interactor.clubFeatures = createClubFeatures();
    return interactor;
  }

  /**
   * Builds a new SyncWorkerManager tied to the application component's context. The coach home
   * screen gets one per injection, so any state it holds does not carry over between screens.
   */
  public final SyncWorkerManager provideSyncWorkerManager() {
    SyncWorkerManager manager = new SyncWorkerManager();
    Context context = applicationComponent.context();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    manager.context = context;
    return manager;
  }

  /**
   * Fills the workout history screen's adapter, presenter, dialog factory and user details. The
   * presenter's model is fully wired before the presenter is assigned to the screen.
   */
  @Override
  public void injectWorkoutHistoryActivity(WorkoutHistoryActivity activity) {
    activity.adapter = new WorkoutHistoryAdapter();
    WorkoutHistoryPresenter presenter = new WorkoutHistoryPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    WorkoutHistoryModel model = new WorkoutHistoryModel();
    WorkoutHistoryItemRepository repository = new WorkoutHistoryItemRepository();
    // The mapper needs the resource retriever before the repository takes it, so the model reads a
    // complete chain.
    CurrentWorkoutPlanMapper mapper = new CurrentWorkoutPlanMapper();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    mapper.resourceRetriever = retriever;
    repository.mapper = mapper;
    model.workoutHistoryItemRepository = repository;
    // The result is thrown away. Only side effects of the creation, if any, remain.
    createActivityDataMapper();
    // The model and the screen each get their own UserDetails instance, because provideUserDetails
    // builds a new one on every call.
    model.userDetails = provideUserDetails();
    presenter.model = model;
    presenter.deletePlanInstanceInteractor = createDeletePlanInstanceInteractor();
    presenter.navigator = createNavigator();
    presenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = presenter;
    activity.dialogFactory = createDialogFactory();
    activity.userDetails = provideUserDetails();
  }

  /**
   * Fills the check-in barcodes screen with a presenter that holds a get interactor and a delete
   * interactor. The two use separate mapper types: one for reading through the repository, one for
   * data mapping on delete.
   */
  @Override
  public void injectCheckInBarcodesActivity(CheckInBarcodesActivity activity) {
    CheckInBarcodesPresenter presenter = new CheckInBarcodesPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    CheckInBarcodeGetInteractor getInteractor = new CheckInBarcodeGetInteractor();
    CheckInBarcodeRepository repository = new CheckInBarcodeRepository();
    repository.checkInBarcodeMapper = new CheckInBarcodeMapper();
    getInteractor.mCheckInBarcodeRepository = repository;
    presenter.checkInBarcodeGetInteractor = getInteractor;
    CheckInBarcodeDeleteInteractor deleteInteractor = new CheckInBarcodeDeleteInteractor();
    deleteInteractor.checkInBarcodeDataMapper = new CheckInBarcodeDataMapper();
    presenter.checkInBarcodeDeleteInteractor = deleteInteractor;
    presenter.navigator = createNavigator();
    presenter.dialogFactory = createDialogFactory();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = presenter;
  }

  /**
   * Builds a repository for activity info on top of new activity, definition and instruction
   * repositories. None of these is shared with other callers.
   */
  public final ActivityInfoRepository provideActivityInfoRepository() {
    ActivityInfoRepository repository = new ActivityInfoRepository();
    repository.activityRepository = provideActivityRepository();
    repository.activityDefinitionRepository = createActivityDefinitionRepository();
    repository.activityInstructionRepository = new ActivityInstructionRepository();
    // The calorie calculator is built and discarded, so the repository never holds it.
    activityCalorieCalculator();
    return repository;
  }

  /**
   * Each call makes a new GoogleFit with its own club features and user details. The Google Fit
   * interactor gets its copy through this method.
   */
  public final GoogleFit provideGoogleFit() {
    GoogleFit fit = new GoogleFit();
    fit.clubFeatures = createClubFeatures();
    fit.userDetails = provideUserDetails();
    return fit;
  }

  /**
   * Builds the display density interactor from a new activity factory, user details and the
   * app-wide resource retriever.
   */
  public final TrainingSettingsDisplayDensityInteractor provideTrainingSettingsDisplayDensityInteractor() {
    TrainingSettingsDisplayDensityInteractor interactor = new TrainingSettingsDisplayDensityInteractor();
    interactor.activityFactory = provideActivityFactory();
    interactor.userDetails = provideUserDetails();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    interactor.resourceRetriever = retriever;
    return interactor;
  }

  /**
   * Fills the ZallaFen Go settings screen. The presenter, its model and the reminder interactor
   * each get their own ZallaFenGo from separate createZallaFenGo calls. They share a device
   * object only if that method returns the same one each time.
   */
  @Override
  public void injectZallaFenGoSettingsActivity(ZallaFenGoSettingsActivity activity) {
    ZallaFenGoSettingsPresenter presenter = new ZallaFenGoSettingsPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.userDetails = provideUserDetails();
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    presenter.accentColor = color;
    presenter.navigator = createNavigator();
    presenter.zallaFenGo = createZallaFenGo();
    ZallaFenGoSettingsModel model = new ZallaFenGoSettingsModel();
    model.zallaFenGo = createZallaFenGo();
    model.zallaFenGoController = createZallaFenGoController();
    model.userDetails = provideUserDetails();
    DistanceUnit unit = applicationComponent.distanceUnit();
    Objects.requireNonNull(unit, "Cannot return null from a non-@Nullable component method");
    model.distanceUnit = unit;
    // The model uses applicationContext, while the reminder interactor below uses context(). These
    // are two separate component methods, and either may fail its null check on its own.
    Context context = applicationComponent.applicationContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    model.context = context;
    presenter.model = model;
    // The presenter holds the host Activity obtained here, not the activity argument.
    presenter.activity = activityProvider.get();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    presenter.resourceRetriever = retriever;
    presenter.serviceBus = new ZallaFenGoServiceBus();
    presenter.dateFormatter = new DateFormatter();
    ZallaFenGoReminderInteractor interactor = new ZallaFenGoReminderInteractor();
    Context reminderContext = applicationComponent.context();
    Objects.requireNonNull(reminderContext, "Cannot return null from a non-@Nullable component method");
    interactor.context = reminderContext;
    AppPackage ap = applicationComponent.appPackage();
    Objects.requireNonNull(ap, "Cannot return null from a non-@Nullable component method");
    interactor.appPackage = ap;
    interactor.zallaFenGo = createZallaFenGo();
    interactor.permissionChecker = createPermissionChecker();
    // The interactor and the presenter each fetch the package manager and check it for null
    // separately. Either fetch can fail on its own.
    PackageManager manager = applicationComponent.packageManager();
    Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
    interactor.packageManager = manager;
    presenter.zallaFenGoReminderInteractor = interactor;
    presenter.permissionRequester = createPermissionRequester();
    PackageManager presenterPackageManager = applicationComponent.packageManager();
    Objects.requireNonNull(presenterPackageManager, "Cannot return null from a non-@Nullable component method");
    presenter.packageManager = presenterPackageManager;
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = presenter;
    AccentColor activityColor = applicationComponent.accentColor();
    Objects.requireNonNull(activityColor, "Cannot return null from a non-@Nullable component method");
    activity.accentColor = activityColor;
    activity.dialogFactory = createDialogFactory();
    // This dialog factory uses the activity-scoped context from contextProvider, unlike the
    // app-wide contexts used above.
    FitnessDialogFactory factory = new FitnessDialogFactory();
    factory.context = contextProvider.get();
    activity.fitnessDialogFactory = factory;
  }

  /**
   * Fills the custom login screen with a presenter for navigation, network detection, custom
   * access and analytics. The screen also gets the primary color, a dialog factory and a resize
   * keyboard helper.
   */
  @Override
  public void injectCmaCustomLoginActivity(CmaCustomLoginActivity activity) {
    CmaCustomLoginPresenter presenter = new CmaCustomLoginPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.navigator = createNavigator();
    presenter.networkDetector = createNetworkDetector();
    presenter.customAccessPresenter = createCmaCustomAccessPresenter();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = presenter;
    PrimaryColor color = applicationComponent.primaryColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    activity.primaryColor = color;
    activity.dialogFactory = createDialogFactory();
    activity.keyboardHelper = new AdjustResizeKeyboardHelper();
  }

  /**
   * The link interactor and its order interactor each get their own activity repository and data
   * mapper. Writes made through one are visible to the other only through shared storage.
   */
  public final ActivityListItemLinkInteractor provideActivityListItemLinkInteractor() {
    ActivityListItemLinkInteractor interactor = new ActivityListItemLinkInteractor();
    interactor.activityRepository = provideActivityRepository();
    interactor.activityDataMapper = createActivityDataMapper();
    ActivityListItemOrderInteractor orderInteractor = new ActivityListItemOrderInteractor();
    orderInteractor.activityRepository = provideActivityRepository();
    orderInteractor.activityDataMapper = createActivityDataMapper();
    interactor.activityListItemOrderInteractor = orderInteractor;
    return interactor;
  }

  /**
   * Builds the Google Fit interactor. Its client is bound to applicationContext, and its mapper
   * gets the length, velocity and distance units from the application component.
   */
  public final GoogleFitActivityInteractor provideGoogleFitActivityInteractor() {
    GoogleFitActivityInteractor interactor = new GoogleFitActivityInteractor();
    GoogleFitClient client = new GoogleFitClient();
    Context context = applicationComponent.applicationContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    client.applicationContext = context;
    interactor.googleFitClient = client;
    // Goes through provideGoogleFit, so this interactor gets new club features and user details
    // rather than shared ones.
    interactor.googleFit = provideGoogleFit();
    GoogleFitActivityMapper mapper = new GoogleFitActivityMapper();
    mapper.distanceConverter = distanceConverter();
    LengthUnitSystem system = applicationComponent.lengthUnitSystem();
    Objects.requireNonNull(system, "Cannot return null from a non-@Nullable component method");
    mapper.lengthUnitSystem = system;
    VelocityUnit unit = applicationComponent.velocityUnit();
    Objects.requireNonNull(unit, "Cannot return null from a non-@Nullable component method");
    mapper.velocityUnit = unit;
    DistanceUnit distanceUnit = applicationComponent.distanceUnit();
    Objects.requireNonNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
    mapper.distanceUnit = distanceUnit;
    mapper.userDetails = provideUserDetails();
    interactor.googleFitActivityMapper = mapper;
    interactor.permissionChecker = createPermissionChecker();
    interactor.activityDataMapper = createActivityDataMapper();
    interactor.userDetails = provideUserDetails();
    interactor.activityRepository = provideActivityRepository();
    return interactor;
  }

  /**
   * Builds a credentials provider from new user details and the app-wide context.
   */
  public final UserCredentialsProvider provideUserCredentialsProvider() {
    UserCredentialsProvider provider = new UserCredentialsProvider();
    provider.userDetails = provideUserDetails();
    Context context = applicationComponent.context();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    provider.context = context;
    return provider;
  }

  /**
   * Fills the metrics selector screen with a presenter and the soft keyboard controller. The user
   * details and dialog factory built here are discarded.
   */
  @Override
  public void injectProgressMetricsSelectorActivity(ProgressMetricsSelectorActivity activity) {
    ProgressMetricsSelectorPresenter presenter = new ProgressMetricsSelectorPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    BodyMetricsInteractor interactor = new BodyMetricsInteractor();
    interactor.bodyMetricDefinitionRepository = createBodyMetricDefinitionRepository();
    presenter.bodyMetricsInteractor = interactor;
    // Built and thrown away. Nothing takes the result.
    provideUserDetails();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = presenter;
    // Built and thrown away. The screen gets no dialog factory here.
    createDialogFactory();
    SoftKeyboardController controller = applicationComponent.softKeyboardController();
    Objects.requireNonNull(controller, "Cannot return null from a non-@Nullable component method");
    activity.keyboardController = controller;
  }

  /**
   * Fills the QR capture screen with the session, navigation, sync, repository, API client and
   * analytics dependencies it reads.
   */
  @Override
  public void injectQrCaptureActivity(QrCaptureActivity activity) {
    SessionHandler handler = applicationComponent.sessionHandler();
    Objects.requireNonNull(handler, "Cannot return null from a non-@Nullable component method");
    activity.sessionHandler = handler;
    activity.fitnessNavigator = createNavigator();
    activity.reviewDialogPresenter = reviewDialogPresenter();
    // A new SyncBus per screen. Whether two buses created this way reach the same listeners
    // depends on SyncBus, not on this component.
    activity.syncBus = new SyncBus();
    activity.userDetails = provideUserDetails();
    activity.activityDefinitionRepository = createActivityDefinitionRepository();
    activity.planDefinitionRepository = createPlanDefinitionRepository();
    activity.retrofitApiClient = retrofitApiClient();
    activity.analyticsInteractor = createFirebaseAnalyticsInteractor();
    // Builds a second navigator and discards it. The screen keeps the one assigned above.
    createNavigator();
  }

  /**
   * Builds an activity mapper with the velocity, distance and weight units taken from the
   * application component. A null unit fails here, before the mapper is returned.
   */
  public final ActivityMapper provideActivityMapper() {
    ActivityMapper mapper = new ActivityMapper();
    VelocityUnit unit = applicationComponent.velocityUnit();
    Objects.requireNonNull(unit, "Cannot return null from a non-@Nullable component method");
    mapper.velocityUnit = unit;
    DistanceUnit distanceUnit = applicationComponent.distanceUnit();
    Objects.requireNonNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
    mapper.distanceUnit = distanceUnit;
    WeightUnit weightUnit = applicationComponent.weightUnit();
    Objects.requireNonNull(weightUnit, "Cannot return null from a non-@Nullable component method");
    mapper.weightUnit = weightUnit;
    return mapper;
  }

  /**
   * The presenter gets only a lifecycle. It gets it at creation time from lifecycleProvider.
   */
  public final GoogleSmartLockPresenter provideGoogleSmartLockPresenter() {
    GoogleSmartLockPresenter presenter = new GoogleSmartLockPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    return presenter;
  }

  /**
   * Builds a new UserDetails on every call with the app-wide context, the resource retriever and
   * its own WeightConverter. Almost every graph here calls it, often more than once in the same
   * graph.
   */
  public final UserDetails provideUserDetails() {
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
   * Fills the coach home screen with session, navigation, sync, presenter, primary color and a new
   * SyncWorkerManager.
   */
  @Override
  public void injectCoachHomeActivity(CoachHomeActivity activity) {
    SessionHandler handler = applicationComponent.sessionHandler();
    Objects.requireNonNull(handler, "Cannot return null from a non-@Nullable component method");
    activity.sessionHandler = handler;
    activity.fitnessNavigator = createNavigator();
    activity.reviewDialogPresenter = reviewDialogPresenter();
    activity.syncBus = new SyncBus();
    activity.userDetails = provideUserDetails();
    CoachHomeNavigationPresenter presenter = new CoachHomeNavigationPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    // The accent color is only checked for null and never stored. A null value still aborts
    // injection of this screen.
    Objects.requireNonNull(applicationComponent.accentColor(), "Cannot return null from a non-@Nullable component method");
    CoachHomeScreenTabsInteractor interactor = new CoachHomeScreenTabsInteractor();
    // The tabs interactor holds the host Activity from activityProvider.
    interactor.activity = activityProvider.get();
    interactor.clubFeatures = createClubFeatures();
    presenter.tabsInteractor = interactor;
    presenter.coachIabInteractor = createCoachIabInteractor();
    activity.presenter = presenter;
    // A second ClubFeatures is built and discarded. The tabs interactor keeps its own.
    createClubFeatures();
    PrimaryColor color = applicationComponent.primaryColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    activity.primaryColor = color;
    activity.syncWorkerManager = provideSyncWorkerManager();
  }

  /**
   * Fills the club member pro detail screen. Its presenter reads clients through a repository and
   * updates pro status through an interactor that requests, maps and data-maps the club member.
   */
  @Override
  public void injectClubMemberProDetailActivity(ClubMemberProDetailActivity activity) {
    SessionHandler handler = applicationComponent.sessionHandler();
    Objects.requireNonNull(handler, "Cannot return null from a non-@Nullable component method");
    activity.sessionHandler = handler;
    activity.fitnessNavigator = createNavigator();
    activity.reviewDialogPresenter = reviewDialogPresenter();
    activity.syncBus = new SyncBus();
    activity.userDetails = provideUserDetails();
    ClubMemberProDetailPresenter presenter = new ClubMemberProDetailPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.coachClientRepository = createCoachClientRepository();
    CoachClientUpdateProInteractor interactor = new CoachClientUpdateProInteractor();
    interactor.clubMemberRequester = provideClubMemberRequester();
    interactor.coachClientMapper = new CoachClientMapper();
    interactor.coachClientDataMapper = createCoachClientDataMapper();
    presenter.coachClientUpdateProInteractor = interactor;
    presenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = presenter;
    activity.dialogFactory = createDialogFactory();
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    activity.accent = color;
    // The image loader comes from imageLoader(), a method whose code is not in this file.
    activity.imageLoader = imageLoader();
  }

  /**
   * Builds an interactor for saving several activities, with its own activity factory, data mapper
   * and user details.
   */
  public final ActivityMultipleSaveInteractor provideActivityMultipleSaveInteractor() {
    ActivityMultipleSaveInteractor interactor = new ActivityMultipleSaveInteractor();
    interactor.activityFactory = provideActivityFactory();
    interactor.activityDataMapper = createActivityDataMapper();
    interactor.userDetails = provideUserDetails();
    return interactor;
  }

  /**
   * Builds a group requester with new response parsers and a group mapper for each call.
   */
  public final GroupRequester provideGroupRequester() {
    GroupRequester requester = new GroupRequester();
    requester.apiClient = apiClient();
    requester.userDetails = provideUserDetails();
    requester.apiResponseParser = new GroupApiResponseParser();
    requester.groupDetailApiResponseParser = new GroupDetailApiResponseParser();
    requester.groupMapper = new GroupMapper();
    return requester;
  }

  /**
   * Each call gets a mapper with its own UserDetails.
   */
  public final UserMapper provideUserMapper() {
    UserMapper mapper = new UserMapper();
    mapper.userDetails = provideUserDetails();
    return mapper;
  }

  /**
   * Fills the edit client bank screen with a presenter for edit and analytics.
   */
  @Override
  public void injectEditClientBankActivity(EditClientBankActivity activity) {
    EditClientBankPresenter presenter = new EditClientBankPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.editCoachClientInteractor = editCoachClientInteractor();
    // The host Activity is fetched but never assigned, so only the provider's side effects remain.
    Activity hostActivity = activityProvider.get();
    presenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = presenter;
  }

  /**
   * Fills the coach detail screen. The presenter gets user details, network detection, resources,
   * a details bus, analytics and profile requester and mapper.
   */
  @Override
  public void injectCoachDetailActivity(CoachDetailActivity activity) {
    CoachDetailPresenter presenter = new CoachDetailPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.userDetails = provideUserDetails();
    presenter.networkDetector = createNetworkDetector();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    presenter.resourceRetriever = retriever;
    // This navigator is discarded. The screen's navigator is built again at the end of this
    // method.
    createNavigator();
    presenter.coachDetailsBus = new CoachDetailsBus();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    presenter.coachProfileRequester = createCoachProfileRequester();
    presenter.coachProfileMapper = createCoachProfileMapper();
    activity.presenter = presenter;
    // The dialog factory is built and dropped. The screen does not receive one.
    createDialogFactory();
    activity.userDetails = provideUserDetails();
    activity.navigator = createNavigator();
  }

  /**
   * Builds an activity repository with a new mapper holding the current unit settings. Units are
   * read at creation time, so the mapper does not see later changes unless the unit objects are
   * live.
   */
  public final ActivityRepository provideActivityRepository() {
    ActivityRepository repository = new ActivityRepository();
    repository.activityMapper = provideActivityMapper();
    return repository;
  }

  /**
   * Builds a new interactor on every call, so two callers never share one; the activity is fixed
   * at construction time from the provider.
   */
  public final HabitCompletedDialogInteractor habitCompletedDialogInteractor() {
    HabitCompletedDialogInteractor habitCompletedDialogInteractor = new HabitCompletedDialogInteractor();
    habitCompletedDialogInteractor.habitDataMapper = new HabitDataMapper();
    habitCompletedDialogInteractor.activity = fragmentActivityProvider.get();
    habitCompletedDialogInteractor.analyticsInteractor = createFirebaseAnalyticsInteractor();
    return habitCompletedDialogInteractor;
  }

  /**
   * The repository is wired with its user mapper before being assigned, so the interactor never
   * sees a repository without a mapper.
   */
  public final UserProfileImageInteractor userProfileImageInteractor() {
    UserProfileImageInteractor userProfileImageInteractor = new UserProfileImageInteractor();
    UserRepository userRepository = new UserRepository();
    userRepository.userMapper = provideUserMapper();
    userProfileImageInteractor.userRepository = userRepository;
    userProfileImageInteractor.userDataMapper = new UserDataMapper();
    ImageUploaderInteractor imageUploaderInteractor = new ImageUploaderInteractor();
    imageUploaderInteractor.imageUploadRequester = createImageUploadRequester();
    userProfileImageInteractor.imageUploaderInteractor = imageUploaderInteractor;
    userProfileImageInteractor.syncWorkerManager = provideSyncWorkerManager();
    return userProfileImageInteractor;
  }

  /**
   * Order matters only in that the presenter is created first; the dialog factory and unit
   * converter are built and discarded here, so their constructors still run even though nothing
   * keeps the result.
   */
  @Override
  public void injectProgressTrackerDetailActivity(ProgressTrackerDetailActivity activity) {
    activity.presenter = createProgressTrackerDetailPresenter();
    AccentColor accentColor = applicationComponent.accentColor();
    // A null accent colour from the application graph aborts injection with this message instead
    // of leaving the activity with a null field.
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    activity.accentColor = accentColor;
    createDialogFactory();
    createBodyMetricUnitSystemConverter();
    activity.becomeProController = becomeProController();
  }

  /**
   * The presenter is fully wired before being assigned to the activity, so the activity never
   * holds a half-built presenter.
   */
  @Override
  public void injectProIntakeActivity(ProIntakeActivity activity) {
    ProIntakePresenter proIntakePresenter = new ProIntakePresenter();
    proIntakePresenter.lifecycle = lifecycleProvider.get();
    proIntakePresenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    proIntakePresenter.proIabInteractor = createProIabInteractor();
    proIntakePresenter.becomeProInteractor = createBecomeProInteractor();
    proIntakePresenter.userDetails = provideUserDetails();
    activity.presenter = proIntakePresenter;
    activity.navigator = createNavigator();
    activity.goalRetrieveInteractor = provideGoalRetrieveInteractor();
  }

  /**
   * The coaches requester gets the coach-specific API client, not the shared apiClient(), so coach
   * calls and club member calls may go through different clients.
   */
  public final AddCoachClientRemoteInteractor addCoachClientRemoteInteractor() {
    AddCoachClientRemoteInteractor addCoachClientRemoteInteractor = new AddCoachClientRemoteInteractor();
    addCoachClientRemoteInteractor.clubMemberRequester = provideClubMemberRequester();
    ClubMemberCoachesRequester clubMemberCoachesRequester = new ClubMemberCoachesRequester();
    clubMemberCoachesRequester.apiClient = createCoachApiClient();
    addCoachClientRemoteInteractor.clubMemberCoachesRequester = clubMemberCoachesRequester;
    addCoachClientRemoteInteractor.mapper = new CoachClientMapper();
    addCoachClientRemoteInteractor.dataMapper = createCoachClientDataMapper();
    return addCoachClientRemoteInteractor;
  }

  /**
   * The repository and factory each call provideUserDetails() separately; whether they get the
   * same instance depends on that method, not on this one.
   */
  public final HabitInteractor habitInteractor() {
    HabitInteractor habitInteractor = new HabitInteractor();
    habitInteractor.habitDataMapper = new HabitDataMapper();
    HabitRepository habitRepository = new HabitRepository();
    habitRepository.userDetails = provideUserDetails();
    habitInteractor.habitRepository = habitRepository;
    HabitFactory habitFactory = new HabitFactory();
    habitFactory.userDetails = provideUserDetails();
    habitInteractor.habitFactory = habitFactory;
    return habitInteractor;
  }

  /**
   * Two separate provideUserDetails() calls feed the mapper and the requester; a new ApiClient is
   * built per requester by apiClient().
   */
  public final UserProfileRequester userProfileRequester() {
    UserProfileRequester userProfileRequester = new UserProfileRequester();
    userProfileRequester.apiClient = apiClient();
    userProfileRequester.apiResponseParser = new UserProfileApiResponseParser();
    UserProfileMapper userProfileMapper = new UserProfileMapper();
    userProfileMapper.userDetails = provideUserDetails();
    userProfileRequester.mapper = userProfileMapper;
    userProfileRequester.userCompactApiResponseParser = new UserCompactApiResponseParser();
    userProfileRequester.userCompactMapper = new UserCompactMapper();
    userProfileRequester.userDetails = provideUserDetails();
    return userProfileRequester;
  }

  /**
   * The bare activityProvider.get() and provideUserDetails() calls discard their results; removing
   * them changes nothing in the wiring but would skip whatever side effects those providers have.
   */
  @Override
  public void injectPrivacySettingsActivity(PrivacySettingsActivity activity) {
    PrivacySettingsPresenter privacySettingsPresenter = new PrivacySettingsPresenter();
    privacySettingsPresenter.lifecycle = lifecycleProvider.get();
    privacySettingsPresenter.networkDetector = createNetworkDetector();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    privacySettingsPresenter.resourceRetriever = resourceRetriever;
    // Result deliberately unused; only the provider call itself happens here.
    activityProvider.get();
    PrivacySettingsModel privacySettingsModel = new PrivacySettingsModel();
    privacySettingsModel.userDetails = provideUserDetails();
    privacySettingsPresenter.model = privacySettingsModel;
    UserPrivacyRemoteInteractor userPrivacyRemoteInteractor = new UserPrivacyRemoteInteractor();
    UserPrivacyRequester userPrivacyRequester = new UserPrivacyRequester();
    userPrivacyRequester.apiClient = apiClient();
    userPrivacyRemoteInteractor.requester = userPrivacyRequester;
    privacySettingsPresenter.remoteInteractor = userPrivacyRemoteInteractor;
    // Result unused; the model above already received its own user details.
    provideUserDetails();
    privacySettingsPresenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = privacySettingsPresenter;
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    activity.accent = accentColor;
    activity.dialogFactory = createDialogFactory();
  }

  /**
   * The list model and the presenter each get their own provideUserDetails() result.
   */
  @Override
  public void injectSelectCoachClientActivity(SelectCoachClientActivity activity) {
    SelectCoachClientPresenter selectCoachClientPresenter = new SelectCoachClientPresenter();
    selectCoachClientPresenter.lifecycle = lifecycleProvider.get();
    CoachClientListModel coachClientListModel = new CoachClientListModel();
    coachClientListModel.repository = createCoachClientRepository();
    coachClientListModel.dataMapper = createCoachClientDataMapper();
    coachClientListModel.userDetails = provideUserDetails();
    selectCoachClientPresenter.model = coachClientListModel;
    selectCoachClientPresenter.coachClientSelectInteractor = new CoachClientSelectInteractor();
    selectCoachClientPresenter.userDetails = provideUserDetails();
    selectCoachClientPresenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = selectCoachClientPresenter;
  }

  /**
   * Not a singleton: each call returns a fresh ApiClient with its own ApiErrorHandler, so
   * error-handler state is never shared between requesters.
   */
  public final ApiClient apiClient() {
    ApiClient apiClient = new ApiClient();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    apiClient.resourceRetriever = resourceRetriever;
    apiClient.apiErrorHandler = new ApiErrorHandler();
    return apiClient;
  }

  /**
   * Calls habitInteractor(), so each week interactor owns a private habit interactor, repository
   * and factory.
   */
  public final HabitWeekInteractor habitWeekInteractor() {
    HabitWeekInteractor habitWeekInteractor = new HabitWeekInteractor();
    habitWeekInteractor.habitInteractor = habitInteractor();
    HabitActivityRepository habitActivityRepository = new HabitActivityRepository();
    habitActivityRepository.userDetails = provideUserDetails();
    HabitActivityMapper habitActivityMapper = new HabitActivityMapper();
    habitActivityMapper.activityMapper = provideActivityMapper();
    habitActivityRepository.mapper = habitActivityMapper;
    habitWeekInteractor.habitActivityRepository = habitActivityRepository;
    return habitWeekInteractor;
  }

  /**
   * The user requester uses apiClient() while its nested body metric requester uses the Retrofit
   * client, and each gets its own body metric mapper from separate createBodyMetricMapper() calls.
   */
  public final UserRequester userRequester() {
    UserRequester userRequester = new UserRequester();
    userRequester.apiClient = apiClient();
    userRequester.apiResponseParser = new UserCurrentApiResponseParser();
    userRequester.userMapper = provideUserMapper();
    userRequester.bodyMetricMapper = createBodyMetricMapper();
    BodyMetricRequester bodyMetricRequester = new BodyMetricRequester();
    bodyMetricRequester.mapper = createBodyMetricMapper();
    bodyMetricRequester.apiClient = retrofitApiClient();
    userRequester.bodyMetricRequester = bodyMetricRequester;
    AppPackage appPackage = applicationComponent.appPackage();
    Objects.requireNonNull(appPackage, "Cannot return null from a non-@Nullable component method");
    userRequester.appPackage = appPackage;
    return userRequester;
  }

  /**
   * The dimension converter is only null-checked and never stored, so a null value still stops
   * injection here.
   */
  @Override
  public void injectSearchUsersActivity(SearchUsersActivity activity) {
    Objects.requireNonNull(applicationComponent.dimensionConverter(), "Cannot return null from a non-@Nullable component method");
    SessionHandler sessionHandler = applicationComponent.sessionHandler();
    Objects.requireNonNull(sessionHandler, "Cannot return null from a non-@Nullable component method");
    activity.sessionHandler = sessionHandler;
    activity.socialSearchBus = new SocialSearchBus();
    activity.userListBus = new UserListBus();
    activity.navigator = createNavigator();
  }

  /**
   * The navigator is created twice, once for the activity and once for the presenter; they are
   * separate instances unless createNavigator() returns a shared one.
   */
  @Override
  public void injectCoachingAccessActivity(CoachingAccessActivity activity) {
    activity.navigator = createNavigator();
    CoachingAccessPresenter coachingAccessPresenter = new CoachingAccessPresenter();
    coachingAccessPresenter.lifecycle = lifecycleProvider.get();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    coachingAccessPresenter.resourceRetriever = resourceRetriever;
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    coachingAccessPresenter.accentColor = accentColor;
    coachingAccessPresenter.fitnessPreloader = createFitnessPreloader();
    coachingAccessPresenter.emailAccessRequester = emailAccessRequester();
    coachingAccessPresenter.syncBus = new SyncBus();
    coachingAccessPresenter.userDetails = provideUserDetails();
    SessionHandler sessionHandler = applicationComponent.sessionHandler();
    Objects.requireNonNull(sessionHandler, "Cannot return null from a non-@Nullable component method");
    coachingAccessPresenter.sessionHandler = sessionHandler;
    coachingAccessPresenter.googleSmartLockPresenter = provideGoogleSmartLockPresenter();
    coachingAccessPresenter.syncWorkerManager = provideSyncWorkerManager();
    coachingAccessPresenter.navigator = createNavigator();
    coachingAccessPresenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = coachingAccessPresenter;
    activity.dialogFactory = createDialogFactory();
    activity.userDetails = provideUserDetails();
  }

  /**
   * Holds only the resource retriever; a null retriever from the app graph fails here.
   */
  public final AudioPreferences audioPreferences() {
    AudioPreferences audioPreferences = new AudioPreferences();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    audioPreferences.resourceRetriever = resourceRetriever;
    return audioPreferences;
  }

  /**
   * The factory's return value is ignored and the local Navigator is returned directly, so the
   * module cannot substitute a different IProNavigator through this path.
   */
  public final IProNavigator proNavigator() {
    FitnessLibraryNavigationModule module = this.navigationModule;
    Navigator navigator = createNavigator();
    FitnessLibraryNavigationModule_ProvideProNavigatorFactory.provideProNavigator(module, navigator);
    return navigator;
  }

  /**
   * Each mapper fetches the resource retriever separately and checks it on its own, so a null
   * result fails at the first of the three lookups.
   */
  public final VideoWorkoutRetrieveInteractor videoWorkoutRetrieveInteractor() {
    VideoWorkoutRetrieveInteractor videoWorkoutRetrieveInteractor = new VideoWorkoutRetrieveInteractor();
    VideoWorkoutVodFilterInteractor videoWorkoutVodFilterInteractor = new VideoWorkoutVodFilterInteractor();
    ResourceRetriever filterResourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(filterResourceRetriever, "Cannot return null from a non-@Nullable component method");
    videoWorkoutVodFilterInteractor.resourceRetriever = filterResourceRetriever;
    videoWorkoutRetrieveInteractor.filterInteractor = videoWorkoutVodFilterInteractor;
    VideoWorkoutVodItemMapper videoWorkoutVodItemMapper = new VideoWorkoutVodItemMapper();
    videoWorkoutVodItemMapper.clubFeatures = createClubFeatures();
    videoWorkoutVodItemMapper.userDetails = provideUserDetails();
    ResourceRetriever vodResourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(vodResourceRetriever, "Cannot return null from a non-@Nullable component method");
    videoWorkoutVodItemMapper.resourceRetriever = vodResourceRetriever;
    videoWorkoutRetrieveInteractor.vodItemMapper = videoWorkoutVodItemMapper;
    VideoWorkoutClubItemMapper videoWorkoutClubItemMapper = new VideoWorkoutClubItemMapper();
    ResourceRetriever clubResourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(clubResourceRetriever, "Cannot return null from a non-@Nullable component method");
    videoWorkoutClubItemMapper.resourceRetriever = clubResourceRetriever;
    videoWorkoutClubItemMapper.userDetails = provideUserDetails();
    videoWorkoutClubItemMapper.durationFormatter = durationFormatter();
    videoWorkoutClubItemMapper.imageLoader = imageLoader();
    videoWorkoutClubItemMapper.calorieCalculator = activityCalorieCalculator();
    videoWorkoutRetrieveInteractor.clubVideoItemMapper = videoWorkoutClubItemMapper;
    return videoWorkoutRetrieveInteractor;
  }

  /**
   * The navigator created here is discarded; the presenter receives none from this method.
   */
  @Override
  public void injectScheduleWorkoutActivity(ScheduleWorkoutActivity activity) {
    activity.imageLoader = imageLoader();
    ScheduleWorkoutPresenter scheduleWorkoutPresenter = new ScheduleWorkoutPresenter();
    scheduleWorkoutPresenter.lifecycle = lifecycleProvider.get();
    createNavigator();
    scheduleWorkoutPresenter.userDetails = provideUserDetails();
    scheduleWorkoutPresenter.scheduleWorkout = createScheduleWorkout();
    scheduleWorkoutPresenter.planDefinitionRepository = createPlanDefinitionRepository();
    scheduleWorkoutPresenter.planInstanceRepository = createPlanInstanceRepository();
    scheduleWorkoutPresenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = scheduleWorkoutPresenter;
    activity.dialogFactory = createDialogFactory();
    // Accent colour is only checked, not stored, so a null value still aborts injection.
    Objects.requireNonNull(applicationComponent.accentColor(), "Cannot return null from a non-@Nullable component method");
    activity.userDetails = provideUserDetails();
  }

  @Override
  public void injectEditClientAddressActivity(EditClientAddressActivity activity) {
    EditClientAddressPresenter editClientAddressPresenter = new EditClientAddressPresenter();
    editClientAddressPresenter.lifecycle = lifecycleProvider.get();
    editClientAddressPresenter.editCoachClientInteractor = editCoachClientInteractor();
    editClientAddressPresenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = editClientAddressPresenter;
  }

  /**
   * Uses context() rather than applicationContext(), unlike the image loader and picker below.
   */
  public final AutologinUrlGenerator autologinUrlGenerator() {
    AutologinUrlGenerator autologinUrlGenerator = new AutologinUrlGenerator();
    Context context = applicationComponent.context();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    autologinUrlGenerator.context = context;
    autologinUrlGenerator.userDetails = provideUserDetails();
    return autologinUrlGenerator;
  }

  /**
   * The context is passed to the constructor, so it must be non-null before the loader exists; the
   * platform URL is set after construction.
   */
  public final ImageLoader imageLoader() {
    Context context = applicationComponent.applicationContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    ImageLoader imageLoader = new ImageLoader(context);
    PlatformUrl platformUrl = applicationComponent.platformUrl();
    Objects.requireNonNull(platformUrl, "Cannot return null from a non-@Nullable component method");
    imageLoader.platformUrl = platformUrl;
    return imageLoader;
  }

  /**
   * Shares its wiring with injectBecomeProPlatformActivity, which uses it as that activity's
   * presenter.
   */
  public final WebPagePresenter webPagePresenter() {
    WebPagePresenter webPagePresenter = new WebPagePresenter();
    webPagePresenter.lifecycle = lifecycleProvider.get();
    webPagePresenter.externalActionHandler = createExternalActionHandler();
    webPagePresenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    webPagePresenter.userDetails = provideUserDetails();
    return webPagePresenter;
  }

  /**
   * The presenter and the activity each get their own external action handler and analytics
   * interactor from separate create calls.
   */
  @Override
  public void injectBecomeProPlatformActivity(BecomeProPlatformActivity activity) {
    activity.presenter = webPagePresenter();
    activity.externalActionHandler = createExternalActionHandler();
    activity.permissionRequester = createPermissionRequester();
    activity.keyboardHelper = new AdjustResizeKeyboardHelper();
    activity.navigator = createNavigator();
    activity.userDetails = provideUserDetails();
    PlatformUrl platformUrl = applicationComponent.platformUrl();
    Objects.requireNonNull(platformUrl, "Cannot return null from a non-@Nullable component method");
    activity.platformUrl = platformUrl;
    activity.analyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.autologinUrlGenerator = autologinUrlGenerator();
  }

  /**
   * The first analytics interactor and the first dialog factory are created and discarded; the
   * presenter and the activity receive later, separate instances.
   */
  @Override
  public void injectChallengeDetailActivity(ChallengeDetailActivity activity) {
    createFirebaseAnalyticsInteractor();
    activity.imageLoader = imageLoader();
    ChallengeDetailPresenter challengeDetailPresenter = new ChallengeDetailPresenter();
    challengeDetailPresenter.lifecycle = lifecycleProvider.get();
    ChallengeDetailInteractor challengeDetailInteractor = new ChallengeDetailInteractor();
    challengeDetailInteractor.challengeRequester = createChallengeRequester();
    challengeDetailInteractor.userDetails = provideUserDetails();
    challengeDetailInteractor.apiClient = retrofitApiClient();
    challengeDetailPresenter.interactor = challengeDetailInteractor;
    challengeDetailPresenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    createDialogFactory();
    challengeDetailPresenter.durationFormatter = durationFormatter();
    challengeDetailPresenter.userDetails = provideUserDetails();
    challengeDetailPresenter.navigator = createNavigator();
    activity.presenter = challengeDetailPresenter;
    activity.dialogFactory = createDialogFactory();
    // Accent colour is only validated; the primary colour is the one stored on the activity.
    Objects.requireNonNull(applicationComponent.accentColor(), "Cannot return null from a non-@Nullable component method");
    PrimaryColor primaryColor = applicationComponent.primaryColor();
    Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
    activity.primaryColor = primaryColor;
    activity.userDetails = provideUserDetails();
    activity.becomeProController = becomeProController();
  }

  /**
   * The activity is fetched but never stored; the controller only holds resources, a dialog
   * factory and user details.
   */
  public final BecomeProController becomeProController() {
    BecomeProController becomeProController = new BecomeProController();
    Activity activity = activityProvider.get();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    becomeProController.resourceRetriever = resourceRetriever;
    becomeProController.dialogFactory = createDialogFactory();
    becomeProController.userDetails = provideUserDetails();
    return becomeProController;
  }

  /**
   * Requires a FragmentActivity; if the provider yields something else the cast inside the
   * provider, not this method, is where it fails.
   */
  public final ImagePickerController imagePickerController() {
    ImagePickerController imagePickerController = new ImagePickerController();
    Context context = applicationComponent.applicationContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    imagePickerController.context = context;
    imagePickerController.fragmentActivity = fragmentActivityProvider.get();
    imagePickerController.permissionRequester = createPermissionRequester();
    return imagePickerController;
  }

  /**
   * The activity provider is read twice and the network detector is built once, but only the first
   * activity reaches the location controller and the detector result is dropped.
   */
  public final WifiConnectInteractor wifiConnectInteractor() {
    WifiConnectInteractor wifiConnectInteractor = new WifiConnectInteractor();
    Context context = applicationComponent.applicationContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    wifiConnectInteractor.context = context;
    LocationSettingsController locationSettingsController = new LocationSettingsController();
    locationSettingsController.activity = activityProvider.get();
    locationSettingsController.permissionRequester = createPermissionRequester();
    locationSettingsController.locationSettingsBus = new LocationSettingsBus();
    wifiConnectInteractor.locationSettingsController = locationSettingsController;
    Activity activity = activityProvider.get();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    wifiConnectInteractor.resourceRetriever = resourceRetriever;
    createNetworkDetector();
    // Both system services come from the application graph and must be non-null or construction
    // stops here.
    WifiManager wifiManager = applicationComponent.wifiManager();
    Objects.requireNonNull(wifiManager, "Cannot return null from a non-@Nullable component method");
    wifiConnectInteractor.wifiManager = wifiManager;
    ConnectivityManager connectivityManager = applicationComponent.connectivityManager();
    Objects.requireNonNull(connectivityManager, "Cannot return null from a non-@Nullable component method");
    wifiConnectInteractor.connectivityManager = connectivityManager;
    return wifiConnectInteractor;
  }

  /**
   * Holds the modules and application component to be set before the component is built; all four
   * fields start null.
   */
  @Override
  public void injectCmaCustomRegistrationActivity(CmaCustomRegistrationActivity activity) {
    CmaCustomRegistrationPresenter presenter = new CmaCustomRegistrationPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.navigator = createNavigator();
    presenter.networkDetector = createNetworkDetector();
    presenter.customAccessPresenter = createCmaCustomAccessPresenter();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    presenter.dateFormatter = new DateFormatter();
    activity.presenter = presenter;
    activity.dialogFactory = createDialogFactory();
    activity.keyboardHelper = new AdjustResizeKeyboardHelper();
  }

  @Override
  public void injectComposePostActivity(ComposePostActivity activity) {
    activity.imagePickerController = imagePickerController();
    activity.imageLoader = imageLoader();
    ComposePostPresenter presenter = new ComposePostPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.navigator = createNavigator();
    presenter.userDetails = provideUserDetails();
    presenter.imageUploadRequester = createImageUploadRequester();
    MessageInteractor messageInteractor = new MessageInteractor();
    messageInteractor.apiClient = retrofitApiClient();
    presenter.messageInteractor = messageInteractor;
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    presenter.resourceRetriever = resourceRetriever;
    presenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = presenter;
    activity.keyboardHelper = new AdjustResizeKeyboardHelper();
  }

  @Override
  public void injectDiaryActivity(DiaryActivity activity) {
    DiaryPresenter presenter = new DiaryPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.diaryItemInteractor = createDiaryItemInteractor();
    DiaryItemClickInteractor clickInteractor = new DiaryItemClickInteractor();
    clickInteractor.navigator = createNavigator();
    clickInteractor.activityRepository = provideActivityRepository();
    clickInteractor.userDetails = provideUserDetails();
    clickInteractor.dialogFactory = createDialogFactory();
    presenter.diaryItemClickInteractor = clickInteractor;
    ConfirmationTextFactory confirmationTextFactory = new ConfirmationTextFactory();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    confirmationTextFactory.resourceRetriever = resourceRetriever;
    presenter.confirmationTextFactory = confirmationTextFactory;
    presenter.clubFeatures = createClubFeatures();
    presenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    presenter.syncWorkerManager = provideSyncWorkerManager();
    presenter.diaryEventItemInteractor = createDiaryEventItemInteractor();
    activity.presenter = presenter;
  }

  @Override
  public void injectFitnessBaseActivity(FitnessBaseActivity activity) {
    activity.reviewDialogPresenter = reviewDialogPresenter();
    activity.syncBus = new SyncBus();
    activity.userDetails = provideUserDetails();
    activity.sessionHandler = Objects.requireNonNull(applicationComponent.sessionHandler(), "Cannot return null from a non-@Nullable component method");
    activity.fitnessNavigator = createNavigator();
  }

  @Override
  public void injectHabitSettingsDetailActivity(HabitSettingsDetailActivity activity) {
    HabitSettingsDetailPresenter presenter = new HabitSettingsDetailPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    HabitFactory habitFactory = new HabitFactory();
    habitFactory.userDetails = provideUserDetails();
    presenter.habitFactory = habitFactory;
    presenter.habitDataMapper = new HabitDataMapper();
    presenter.habitSettingsDetailInteractor = new HabitSettingsDetailInteractor();
    presenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = presenter;
  }

  @Override
  public void injectNotificationCenterActivity(NotificationCenterActivity activity) {
    NotificationCenterPresenter presenter = new NotificationCenterPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    NotificationRepository repository = new NotificationRepository();
    repository.notificationMapper = new NotificationMapper();
    presenter.notificationRepository = repository;
    presenter.notificationDataMapper = new NotificationDataMapper();
    presenter.syncWorkerManager = provideSyncWorkerManager();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = presenter;
    activity.adapter = new NotificationCenterAdapter();
  }

  @Override
  public void injectNotificationSettingsActivity(NotificationSettingsActivity settingsActivity) {
    NotificationSettingsPresenter presenter = new NotificationSettingsPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    NotificationSettingsModel model = new NotificationSettingsModel();
    UserSettingsRequester requester = new UserSettingsRequester();
    requester.apiClient = apiClient();
    requester.userSettingsMapper = new UserSettingsMapper();
    requester.userDetails = provideUserDetails();
    model.userSettingsRequester = requester;
    model.deviceRegistrationDataMapper = new DeviceRegistrationDataMapper();
    model.reminderNotificationController = createReminderNotificationController();
    presenter.model = model;
    presenter.networkDetector = createNetworkDetector();
    presenter.clubFeatures = createClubFeatures();
    presenter.reminderNotificationController = createReminderNotificationController();
    presenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    presenter.externalActionHandler = createExternalActionHandler();
    settingsActivity.presenter = presenter;
  }

  @Override
  public void injectProgressOverviewActivity(ProgressOverviewActivity activity) {
    ProgressOverviewPresenter presenter = new ProgressOverviewPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.navigator = createNavigator();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = presenter;
  }

  @Override
  public void injectUserLikersActivity(UserLikersActivity activity) {
    UserLikersPresenter presenter = new UserLikersPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.navigator = createNavigator();
    presenter.userListBus = new UserListBus();
    presenter.networkDetector = createNetworkDetector();
    presenter.userProfileRequester = userProfileRequester();
    presenter.userListItemMapper = new UserListItemMapper();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.likersPresenter = presenter;
  }

  @Override
  public void injectWorkoutOverviewActivity(WorkoutOverviewActivity activity) {
    activity.becomeProController = becomeProController();
    activity.navigator = createNavigator();
    WorkoutOverviewPresenter presenter = new WorkoutOverviewPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.workoutBus = new WorkoutBus();
    presenter.userDetails = provideUserDetails();
    presenter.navigator = createNavigator();
    WorkoutInteractor workoutInteractor = new WorkoutInteractor();
    workoutInteractor.planDefinitionFactory = createPlanDefinitionFactory();
    workoutInteractor.planDefinitionRepository = createPlanDefinitionRepository();
    presenter.workoutInteractor = workoutInteractor;
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    WorkoutFilterRetrieveInteractor filterRetrieveInteractor = new WorkoutFilterRetrieveInteractor();
    filterRetrieveInteractor.planDefinitionRepository = createPlanDefinitionRepository();
    presenter.filterRetrieveInteractor = filterRetrieveInteractor;
    WorkoutCollectionRetrieveInteractor collectionInteractor = new WorkoutCollectionRetrieveInteractor();
    collectionInteractor.goalRetrieveInteractor = provideGoalRetrieveInteractor();
    collectionInteractor.workoutPreviewRetrieveInteractor = createWorkoutPreviewRetrieveInteractor();
    ResourceRetriever collectionResourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(collectionResourceRetriever, "Cannot return null from a non-@Nullable component method");
    collectionInteractor.resourceRetriever = collectionResourceRetriever;
    collectionInteractor.clubFeatures = createClubFeatures();
    presenter.collectionInteractor = collectionInteractor;
    presenter.previewInteractor = createWorkoutPreviewRetrieveInteractor();
    WorkoutFilterEquipmentItemRepository equipmentItemRepository = new WorkoutFilterEquipmentItemRepository();
    equipmentItemRepository.context = contextProvider.get();
    equipmentItemRepository.planDefinitionRepository = createPlanDefinitionRepository();
    presenter.equipmentItemRepository = equipmentItemRepository;
    presenter.goalRetrieveInteractor = provideGoalRetrieveInteractor();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    presenter.resourceRetriever = resourceRetriever;
    WorkoutDurationFilterInteractor durationFilterInteractor = new WorkoutDurationFilterInteractor();
    ResourceRetriever durationResourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(durationResourceRetriever, "Cannot return null from a non-@Nullable component method");
    durationFilterInteractor.resourceRetriever = durationResourceRetriever;
    WorkoutFilterRetrieveInteractor durationFilterRetrieveInteractor = new WorkoutFilterRetrieveInteractor();
    durationFilterRetrieveInteractor.planDefinitionRepository = createPlanDefinitionRepository();
    durationFilterInteractor.filterInteractor = durationFilterRetrieveInteractor;
    presenter.workoutDurationFilterInteractor = durationFilterInteractor;
    presenter.clubFeatures = createClubFeatures();
    activity.presenter = presenter;
  }

  @Override
  public void injectYoutubeVideoActivity(YoutubeVideoActivity activity) {
    activity.networkDetector = createNetworkDetector();
  }

  @Override
  public void injectZallaFenPulseSettingsActivity(ZallaFenPulseSettingsActivity activity) {
    ZallaFenPulseSettingsPresenter presenter = new ZallaFenPulseSettingsPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.userDetails = provideUserDetails();
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    presenter.accentColor = accentColor;
    presenter.zallaFenPulse = createZallaFenPulse();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = presenter;
    FitnessDialogFactory factory = new FitnessDialogFactory();
    factory.context = contextProvider.get();
    activity.fitnessDialogFactory = factory;
  }

  public final CommentRequester createCommentRequester() {
    CommentRequester requester = new CommentRequester();
    requester.apiClient = apiClient();
    requester.apiResponseParser = new CommentApiResponseParser();
    requester.commentMapper = new CommentMapper();
    return requester;
  }

  public final CoachIabInteractor createCoachIabInteractor() {
    CoachIabInteractor interactor = new CoachIabInteractor();
    IabInteractor iabInteractor = new IabInteractor();
    iabInteractor.billingClientBuilder = billingClientBuilderProvider.get();
    interactor.iabInteractor = iabInteractor;
    interactor.coachMembershipInteractor = new CoachMembershipInteractor();
    interactor.userDetails = provideUserDetails();
    interactor.paymentDataMapper = new IABPaymentDataMapper();
    return interactor;
  }

  public final CoachProfileRequester createCoachProfileRequester() {
    CoachProfileRequester requester = new CoachProfileRequester();
    requester.apiClient = createCoachApiClient();
    requester.mapper = createCoachProfileMapper();
    return requester;
  }

  public final CoachProfileMapper createCoachProfileMapper() {
    CoachProfileMapper mapper = new CoachProfileMapper();
    mapper.userDetails = provideUserDetails();
    return mapper;
  }

  public final CopyActivitiesInteractor copyActivitiesInteractor() {
    CopyActivitiesInteractor interactor = new CopyActivitiesInteractor();
    SQLiteDatabase database = applicationComponent.sqliteDatabase();
    Objects.requireNonNull(database, "Cannot return null from a non-@Nullable component method");
    interactor.db = database;
    interactor.activityInfoRepository = provideActivityInfoRepository();
    interactor.activityCalorieCalculator = activityCalorieCalculator();
    interactor.activityDataMapper = createActivityDataMapper();
    interactor.userDetails = provideUserDetails();
    return interactor;
  }

  public final PlanDefinitionMapper createPlanDefinitionMapper() {
    PlanDefinitionMapper mapper = new PlanDefinitionMapper();
    mapper.activityMapper = provideActivityMapper();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    mapper.resourceRetriever = resourceRetriever;
    return mapper;
  }

  public final PlanDefinitionDataMapper createPlanDefinitionDataMapper() {
    PlanDefinitionDataMapper mapper = new PlanDefinitionDataMapper();
    mapper.planDefinitionMapper = createPlanDefinitionMapper();
    mapper.activityDataMapper = createActivityDataMapper();
    return mapper;
  }

  public final PlanDefinitionRepository createPlanDefinitionRepository() {
    PlanDefinitionRepository repository = new PlanDefinitionRepository();
    repository.planDefinitionMapper = createPlanDefinitionMapper();
    repository.activityRepository = provideActivityRepository();
    repository.clubFeatures = createClubFeatures();
    ClubSubscribedContentRepository subscribedContentRepository = new ClubSubscribedContentRepository();
    subscribedContentRepository.mapper = new ClubSubscribedContentMapper();
    subscribedContentRepository.userDetails = provideUserDetails();
    repository.subscribedContentRepository = subscribedContentRepository;
    return repository;
  }

  public final PlanDefinitionFactory createPlanDefinitionFactory() {
    PlanDefinitionFactory factory = new PlanDefinitionFactory();
    factory.planDefinitionRepository = createPlanDefinitionRepository();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    factory.resourceRetriever = resourceRetriever;
    factory.goalRetrieveInteractor = provideGoalRetrieveInteractor();
    return factory;
  }

  public final PlanInstanceRepository createPlanInstanceRepository() {
    PlanInstanceRepository repository = new PlanInstanceRepository();
    repository.mapper = new PlanInstanceMapper();
    return repository;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public AppActivityModule appActivityModule;

    public FitnessProgressModule fitnessProgressModule;

    public FitnessLibraryNavigationModule fitnessLibraryNavigationModule;

    public ApplicationComponent applicationComponent;

    public Builder() {
    }

    public Builder appActivityModule(AppActivityModule appActivityModule) {
      this.appActivityModule = Preconditions.checkNotNull(appActivityModule);
      return this;
    }

    public Builder fitnessProgressModule(FitnessProgressModule fitnessProgressModule) {
      this.fitnessProgressModule = Preconditions.checkNotNull(fitnessProgressModule);
      return this;
    }

    public Builder fitnessLibraryNavigationModule(
        FitnessLibraryNavigationModule fitnessLibraryNavigationModule) {
      this.fitnessLibraryNavigationModule = Preconditions.checkNotNull(fitnessLibraryNavigationModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public FitnessActivityComponent build() {
      Preconditions.checkBuilderRequirement(appActivityModule, AppActivityModule.class);
      if (fitnessProgressModule == null) {
        this.fitnessProgressModule = new FitnessProgressModule();
      }
      if (fitnessLibraryNavigationModule == null) {
        this.fitnessLibraryNavigationModule = new FitnessLibraryNavigationModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerFitnessActivityComponent(appActivityModule, fitnessProgressModule,
          fitnessLibraryNavigationModule, applicationComponent);
    }
  }
}
