/*
 * Assembles the fitness app's object graph for Dagger. Shared Android services and settings come
 * from a parent ApplicationComponent, and everything else is built with plain constructors and
 * field assignments. The overriding accessors forward to the parent and turn a null result into a
 * NullPointerException. The get* factories build one object each and call one another to fill its
 * fields, and the inject* methods set fields on workers, receivers, requesters and the cleaner
 * created elsewhere. Nothing is cached: the parent reference is the component's only field, so
 * every call rebuilds its whole subtree and no two callers share an instance made here.
 */
package velrato.android.virtuagym.data.injection.component;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import dagger.internal.DaggerGenerated;

import velrato.android.activity_core.domain.api.ActivityCoreApiClient;
import velrato.android.activity_core.domain.api.activity.requester.ActivityRequester;
import velrato.android.activity_core.domain.api.activitydefinition.requester.ActivityDefinitionRequester;
import velrato.android.activity_core.domain.api.activitydefinition.response.ActivityDefinitionApiResponseParser;
import velrato.android.activity_core.domain.api.activityheartratesession.requester.ActivityHeartRateSessionRequester;
import velrato.android.activity_core.domain.api.plandefinition.requester.PlanDefinitionRequester;
import velrato.android.activity_core.domain.api.planinstance.requester.PlanInstanceRequester;
import velrato.android.activity_core.domain.cleaner.ActivityDefinitionCleanTask;
import velrato.android.activity_core.domain.cleaner.ClubSubscribedContentCleanTask;
import velrato.android.activity_core.domain.cleaner.PlanInstanceCleanTask;
import velrato.android.activity_core.domain.cleaner.UserActivitiesCleanTask;
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper;
import velrato.android.activity_core.domain.db.activity.ActivityRepository;
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionDataMapper;
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository;
import velrato.android.activity_core.domain.db.activityheartratesession.ActivityHeartRateSessionDataMapper;
import velrato.android.activity_core.domain.db.activityheartratesession.ActivityHeartRateSessionRepository;
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionDataMapper;
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionRepository;
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDataMapper;
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceRepository;
import velrato.android.activity_core.domain.model.activity.ActivityMapper;
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinitionMapper;
import velrato.android.activity_core.domain.model.activityheartratesession.ActivityHeartRateSessionMapper;
import velrato.android.activity_core.domain.model.activityheartratesession.HeartRateJsonParser;
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinitionMapper;
import velrato.android.activity_core.domain.model.planinstance.PlanInstanceMapper;
import velrato.android.activity_core.domain.sync.activity.ActivitySyncTask;
import velrato.android.activity_core.domain.sync.activity.DownloadActivities;
import velrato.android.activity_core.domain.sync.activity.DownloadForceInsertActivities;
import velrato.android.activity_core.domain.sync.activity.SendDeletedActivities;
import velrato.android.activity_core.domain.sync.activity.SendUnSyncedActivities;
import velrato.android.activity_core.domain.sync.activity.SendUpdatedActivities;
import velrato.android.activity_core.domain.sync.activitydefinition.ActivityDefinitionSyncTask;
import velrato.android.activity_core.domain.sync.activitydefinition.ClubActivityDefinitionsSyncTask;
import velrato.android.activity_core.domain.sync.activitydefinition.DownloadActivityDefinitions;
import velrato.android.activity_core.domain.sync.activitydefinition.DownloadActivityDefinitionsMine;
import velrato.android.activity_core.domain.sync.activityheartratesession.ActivityHeartRateSessionSyncTask;
import velrato.android.activity_core.domain.sync.activityheartratesession.SendUnSyncedActivityHeartRateSession;
import velrato.android.activity_core.domain.sync.plan.PlanAndActivitiesSyncTask;
import velrato.android.activity_core.domain.sync.plan.SendPlanAndActivitiesSyncTask;
import velrato.android.activity_core.domain.sync.plandefinition.InsertOrDeletePlanDefinitions;
import velrato.android.activity_core.domain.sync.plandefinition.PlanDefinitionSyncTask;
import velrato.android.activity_core.domain.sync.plandefinition.download.DownloadAllUserPlanDefinitions;
import velrato.android.activity_core.domain.sync.plandefinition.download.DownloadClubPlanDefinitions;
import velrato.android.activity_core.domain.sync.plandefinition.download.DownloadClubSubscribedContentPlanDefinitions;
import velrato.android.activity_core.domain.sync.plandefinition.download.DownloadPlatformPlanDefinitions;
import velrato.android.activity_core.domain.sync.plandefinition.download.DownloadUserMinePlanDefinitions;
import velrato.android.activity_core.domain.sync.plandefinition.download.DownloadUserUsedPlanDefinitions;
import velrato.android.activity_core.domain.sync.plandefinition.send.SendAllUserPlanDefinitions;
import velrato.android.activity_core.domain.sync.plandefinition.send.SendDeletedPlanDefinitions;
import velrato.android.activity_core.domain.sync.plandefinition.send.SendUnSyncedPlanDefinitions;
import velrato.android.activity_core.domain.sync.plandefinition.send.SendUpdatedPlanDefinitions;
import velrato.android.activity_core.domain.sync.planinstance.DownloadPlanInstances;
import velrato.android.activity_core.domain.sync.planinstance.PlanInstanceSyncTask;
import velrato.android.activity_core.domain.sync.planinstance.SendDeletedPlanInstances;
import velrato.android.activity_core.domain.sync.planinstance.SendUnsyncedPlanInstances;
import velrato.android.activity_core.domain.sync.planinstance.SendUpdatedPlanInstances;
import velrato.android.activity_core.trainingsessions.sync.TrainingSessionSyncTask;
import velrato.android.activity_core.trainingsessions.sync.TrainingSessionsSync;
import velrato.android.coaching.domain.api.CoachApiClient;
import velrato.android.coaching.domain.api.client.requester.CoachClientActivityRequester;
import velrato.android.coaching.domain.api.client.requester.CoachClientBodyMetricRequester;
import velrato.android.coaching.domain.api.client.requester.CoachClientFoodPlanRequester;
import velrato.android.coaching.domain.api.client.requester.CoachClientPlanInstanceRequester;
import velrato.android.coaching.domain.api.client.requester.CoachClientRequester;
import velrato.android.coaching.domain.api.clubmember.coaches.requester.ClubMemberCoachesRequester;
import velrato.android.coaching.domain.api.clubmember.permission.requester.MemberPermissionsRequester;
import velrato.android.coaching.domain.api.medicalinfo.requester.MedicalInfoApiRequester;
import velrato.android.coaching.domain.api.note.requester.MemberNoteApiRequester;
import velrato.android.coaching.domain.db.client.CoachClientDataMapper;
import velrato.android.coaching.domain.db.client.CoachClientRepository;
import velrato.android.coaching.domain.db.medical.MedicalInfoDataMapper;
import velrato.android.coaching.domain.db.medical.MedicalInfoRepository;
import velrato.android.coaching.domain.db.note.MemberNoteDataMapper;
import velrato.android.coaching.domain.db.note.MemberNoteRepository;
import velrato.android.coaching.domain.db.permission.MemberPermissionCleanTask;
import velrato.android.coaching.domain.db.permission.MemberPermissionPrefsDataMapper;
import velrato.android.coaching.domain.db.permission.MemberPermissionsDataMapper;
import velrato.android.coaching.domain.model.client.CoachClientMapper;
import velrato.android.coaching.domain.model.clubmember.permission.MemberPermissionsMapper;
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
import velrato.android.common.data.network.NetworkDetector;
import velrato.android.common.data.remoteconfig.FirebaseRemoteConfigInteractor;
import velrato.android.common.data.session.SessionHandler;
import velrato.android.common.data.unit.DistanceUnit;
import velrato.android.common.data.unit.EnergyUnit;
import velrato.android.common.data.unit.VelocityUnit;
import velrato.android.common.data.unit.WeightUnit;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.api.access.requester.IAccessRequester;
import velrato.android.common.domain.api.banner.requester.BannerRequester;
import velrato.android.common.domain.api.banner.response.BannerApiResponseParser;
import velrato.android.common.domain.api.bodymetric.requester.BodyMetricRequester;
import velrato.android.common.domain.api.bodymetricdefinition.requester.BodyMetricDefinitionRequester;
import velrato.android.common.domain.api.club.requester.IClubRequester;
import velrato.android.common.domain.api.club.response.ClubV0ApiResponseParser;
import velrato.android.common.domain.api.club.response.ClubV0SingleApiResponseParser;
import velrato.android.common.domain.api.clubgoal.requester.ClubGoalRequester;
import velrato.android.common.domain.api.clubgoal.response.ClubGoalApiResponseParser;
import velrato.android.common.domain.api.clubmember.requester.ClubMemberRequester;
import velrato.android.common.domain.api.clubsettings.requester.ClubAppSettingsRequester;
import velrato.android.common.domain.api.clubsettings.response.ClubAppSettingsApiResponseParser;
import velrato.android.common.domain.api.foodplan.requester.FoodPlanRequester;
import velrato.android.common.domain.api.group.requester.GroupRequester;
import velrato.android.common.domain.api.group.response.GroupApiResponseParser;
import velrato.android.common.domain.api.group.response.GroupDetailApiResponseParser;
import velrato.android.common.domain.api.iabpayment.requester.IABPaymentRequester;
import velrato.android.common.domain.api.user.requester.IUserRequester;
import velrato.android.common.domain.api.user.response.UserCurrentApiResponseParser;
import velrato.android.common.domain.api.usersettings.requester.UserSettingsRequester;
import velrato.android.common.domain.branding.AccentColor;
import velrato.android.common.domain.branding.PrimaryColor;
import velrato.android.common.domain.branding.PrimaryDarkColor;
import velrato.android.common.domain.cleaner.Cleaner;
import velrato.android.common.domain.cleaner.task.club.ClubFeaturesCleanTask;
import velrato.android.common.domain.cleaner.task.club.ClubGoalsCleanTask;
import velrato.android.common.domain.cleaner.task.club.ClubsCleanTask;
import velrato.android.common.domain.cleaner.task.platform.BodyMetricDefinitionsCleanTask;
import velrato.android.common.domain.cleaner.task.user.FoodPlanCleanTask;
import velrato.android.common.domain.cleaner.task.user.UserBodyMetricsCleanTask;
import velrato.android.common.domain.cleaner.task.user.UserCleanTask;
import velrato.android.common.domain.conversion.DimensionConverter;
import velrato.android.common.domain.conversion.DistanceConverter;
import velrato.android.common.domain.conversion.DurationFormatter;
import velrato.android.common.domain.conversion.WeightConverter;
import velrato.android.common.domain.db.banner.BannerDataMapper;
import velrato.android.common.domain.db.bodymetric.BodyMetricDataMapper;
import velrato.android.common.domain.db.bodymetric.BodyMetricRepository;
import velrato.android.common.domain.db.bodymetricdefinition.BodyMetricDefinitionDataMapper;
import velrato.android.common.domain.db.checkinbarcode.CheckInBarcodeDataMapper;
import velrato.android.common.domain.db.club.ClubDataMapper;
import velrato.android.common.domain.db.club.ClubRepository;
import velrato.android.common.domain.db.clubfeature.ClubFeatureDataMapper;
import velrato.android.common.domain.db.clubfeature.ClubFeatureRepository;
import velrato.android.common.domain.db.clubgoal.ClubGoalDataMapper;
import velrato.android.common.domain.db.clubgoal.ClubGoalRepository;
import velrato.android.common.domain.db.clubmember.ClubMemberDataMapper;
import velrato.android.common.domain.db.clubmember.ClubMemberInteractor;
import velrato.android.common.domain.db.clubmember.ClubMemberRepository;
import velrato.android.common.domain.db.clubsubscribedcontent.ClubSubscribedContentDataMapper;
import velrato.android.common.domain.db.clubsubscribedcontent.ClubSubscribedContentRepository;
import velrato.android.common.domain.db.customhomescreensettings.CustomHomeScreenSettingsDataMapper;
import velrato.android.common.domain.db.customhomescreensettings.CustomHomeScreenSettingsRepository;
import velrato.android.common.domain.db.foodplan.FoodPlanRepository;
import velrato.android.common.domain.db.navigationitem.NavigationItemDataMapper;
import velrato.android.common.domain.db.payment.iab.IABPaymentDataMapper;
import velrato.android.common.domain.db.payment.iab.IABPaymentRepository;
import velrato.android.common.domain.db.user.UserDataMapper;
import velrato.android.common.domain.db.user.UserRepository;
import velrato.android.common.domain.encryption.CryptLib;
import velrato.android.common.domain.model.banner.BannerMapper;
import velrato.android.common.domain.model.bodymetric.BodyMetricMapper;
import velrato.android.common.domain.model.bodymetric.BodyMetricUnitSystemConverter;
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper;
import velrato.android.common.domain.model.club.ClubFeatures;
import velrato.android.common.domain.model.club.ClubMapper;
import velrato.android.common.domain.model.club.appsettings.ClubAppSettingsMapper;
import velrato.android.common.domain.model.club.customhomescreensettings.CustomHomeScreenSettingsMapper;
import velrato.android.common.domain.model.club.feature.ClubFeatureMapper;
import velrato.android.common.domain.model.club.member.ClubMemberMapper;
import velrato.android.common.domain.model.club.navigationitem.NavigationItemMapper;
import velrato.android.common.domain.model.clubgoal.ClubGoalMapper;
import velrato.android.common.domain.model.clubsubscribedcontent.ClubSubscribedContentMapper;
import velrato.android.common.domain.model.foodplan.FoodPlanMapper;
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor;
import velrato.android.common.domain.model.group.GroupMapper;
import velrato.android.common.domain.model.payment.IABPaymentMapper;
import velrato.android.common.domain.model.user.UserMapper;
import velrato.android.common.domain.model.usersettings.UserSettingsMapper;
import velrato.android.common.domain.multiclub.SwitchClub;
import velrato.android.common.domain.prefs.ClubPrefsDataMapper;
import velrato.android.common.domain.prefs.IClubPrefsDataMapper;
import velrato.android.common.domain.prefs.UserSettingsPrefsDataMapper;
import velrato.android.common.domain.sync.SyncBus;
import velrato.android.common.domain.sync.permissions.SyncPermissionInteractor;
import velrato.android.common.domain.sync.task.bodymetric.BodyMetricSyncTask;
import velrato.android.common.domain.sync.task.bodymetric.DownloadBodyMetrics;
import velrato.android.common.domain.sync.task.bodymetric.SendBodyMetricSyncTask;
import velrato.android.common.domain.sync.task.bodymetric.SendDeletedBodyMetrics;
import velrato.android.common.domain.sync.task.bodymetric.SendUnSyncedBodyMetrics;
import velrato.android.common.domain.sync.task.bodymetricdefinition.BodyMetricDefinitionSyncTask;
import velrato.android.common.domain.sync.task.bodymetricdefinition.DownloadBodyMetricDefinitions;
import velrato.android.common.domain.sync.task.club.ClubAppSettingsSyncTask;
import velrato.android.common.domain.sync.task.club.ClubBannerSyncTask;
import velrato.android.common.domain.sync.task.club.ClubGoalSyncTask;
import velrato.android.common.domain.sync.task.club.ClubSyncTask;
import velrato.android.common.domain.sync.task.club.DownloadClubEntities;
import velrato.android.common.domain.sync.task.club.DownloadClubs;
import velrato.android.common.domain.sync.task.club.ReplaceClubAppSettings;
import velrato.android.common.domain.sync.task.foodplan.DownloadFoodPlans;
import velrato.android.common.domain.sync.task.foodplan.FoodPlanSyncTask;
import velrato.android.common.domain.sync.task.foodplan.SendUnSyncedFoodPlans;
import velrato.android.common.domain.sync.task.payment.IABPaymentSyncTask;
import velrato.android.common.domain.sync.task.user.UserSyncTask;
import velrato.android.common.domain.sync.task.usersettings.DownloadUserSettings;
import velrato.android.common.domain.sync.task.usersettings.SendUserSettings;
import velrato.android.common.domain.sync.task.usersettings.UserSettingsSyncTask;
import velrato.android.common.domain.sync.worker.SyncWorkerManager;
import velrato.android.common.domain.unitsystem.LengthUnitSystem;
import velrato.android.common.domain.unitsystem.WeightUnitSystem;
import velrato.android.common.domain.url.PlatformUrl;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.common.presentation.image.loader.ImageLoader;
import velrato.android.common.presentation.keyboard.SoftKeyboardController;
import velrato.android.common.presentation.navigation.ExternalActionHandler;
import velrato.android.common.presentation.permission.PermissionChecker;
import velrato.android.common.presentation.progress.detail.model.BodyMetricDefinitionRepository;
import velrato.android.common.presentation.resource.ResourceRetriever;
import velrato.android.common.presentation.screen.devsettings.model.DevSettingsModel;
import velrato.android.features.achievements.domain.api.achievementdefinition.requester.AchievementDefinitionRequester;
import velrato.android.features.achievements.domain.api.achievementinstance.requester.AchievementInstanceRequester;
import velrato.android.features.achievements.domain.db.AchievementDefinitionCleanTask;
import velrato.android.features.achievements.domain.db.AchievementInstanceCleanTask;
import velrato.android.features.achievements.domain.db.achievementdefinition.AchievementDefinitionDataMapper;
import velrato.android.features.achievements.domain.db.achievementinstance.AchievementInstanceDataMapper;
import velrato.android.features.achievements.domain.model.achievementdefinition.AchievementDefinitionMapper;
import velrato.android.features.achievements.domain.model.achievementinstance.AchievementInstanceMapper;
import velrato.android.features.achievements.domain.sync.AchievementSyncTask;
import velrato.android.features.achievements.domain.sync.AchievementSyncWorker;
import velrato.android.features.achievements.domain.sync.DownloadAchievementDefinitions;
import velrato.android.features.achievements.domain.sync.DownloadAchievementInstances;
import velrato.android.features.habits.domain.HabitFactory;
import velrato.android.features.habits.domain.HabitInteractor;
import velrato.android.features.habits.domain.HabitReminderInteractor;
import velrato.android.features.habits.domain.HabitWeekInteractor;
import velrato.android.features.habits.domain.db.habit.HabitDataMapper;
import velrato.android.features.habits.domain.db.habit.HabitRepository;
import velrato.android.features.habits.domain.db.habit.UserHabitCleanTask;
import velrato.android.features.habits.domain.model.habitactivity.HabitActivityMapper;
import velrato.android.features.habits.domain.model.habitactivity.HabitActivityRepository;
import velrato.android.features.vod.domain.api.VideoOnDemandRequester;
import velrato.android.features.vod.domain.cleaner.VideoOnDemandCleanTask;
import velrato.android.features.vod.domain.db.VideoOnDemandDataMapper;
import velrato.android.features.vod.domain.sync.DownloadVideoOnDemandContent;
import velrato.android.features.vod.domain.sync.VideoOnDemandSyncTask;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.data.notification.fcm.FcmMessagingService;
import velrato.android.virtuagym.data.notification.reminder.ReminderBootReceiver;
import velrato.android.virtuagym.data.notification.reminder.ReminderNotificationController;
import velrato.android.virtuagym.domain.access.FitnessSessionHandler;
import velrato.android.virtuagym.domain.api.FitnessApiClient;
import velrato.android.virtuagym.domain.api.access.requester.FitnessAccessRequester;
import velrato.android.virtuagym.domain.api.club.requester.FitnessClubRequester;
import velrato.android.virtuagym.domain.api.clubevent.requester.ClubEventRequester;
import velrato.android.virtuagym.domain.api.clubevent.requester.CoachClientClubEventRequester;
import velrato.android.virtuagym.domain.api.fcm.deviceregistration.requester.DeviceRegistrationRequester;
import velrato.android.virtuagym.domain.api.notification.requester.NotificationRequester;
import velrato.android.virtuagym.domain.api.user.requester.FitnessUserRequester;
import velrato.android.virtuagym.domain.cleaner.FitnessCleaner;
import velrato.android.virtuagym.domain.cleaner.task.CheckInBarcodeCleanTask;
import velrato.android.virtuagym.domain.cleaner.task.GroupsCleanTask;
import velrato.android.virtuagym.domain.cleaner.task.SocialUpdateCleanTask;
import velrato.android.virtuagym.domain.cleaner.task.club.ClubActivityDefinitionsCleanTask;
import velrato.android.virtuagym.domain.cleaner.task.club.ClubBannersCleanTask;
import velrato.android.virtuagym.domain.cleaner.task.club.ClubCustomHomeScreenSettingsCleanTask;
import velrato.android.virtuagym.domain.cleaner.task.club.ClubMemberCleanTask;
import velrato.android.virtuagym.domain.cleaner.task.club.ClubNavigationItemsCleanTask;
import velrato.android.virtuagym.domain.cleaner.task.club.ClubPlanDefinitionsCleanTask;
import velrato.android.virtuagym.domain.cleaner.task.coach.CoachClientsCleanTask;
import velrato.android.virtuagym.domain.cleaner.task.coach.medical.MedicalInfoCleanTask;
import velrato.android.virtuagym.domain.cleaner.task.coach.note.MemberNoteCleanTask;
import velrato.android.virtuagym.domain.cleaner.task.platform.PlatformPlanDefinitionsCleanTask;
import velrato.android.virtuagym.domain.cleaner.task.user.NotificationCleanTask;
import velrato.android.virtuagym.domain.cleaner.task.user.UserActivityDefinitionsCleanTask;
import velrato.android.virtuagym.domain.cleaner.task.user.UserActivityHeartRatesCleanTask;
import velrato.android.virtuagym.domain.cleaner.task.user.UserClubEventsCleanTask;
import velrato.android.virtuagym.domain.cleaner.task.user.UserGoogleFitCleanTask;
import velrato.android.virtuagym.domain.cleaner.task.user.UserZallaFenCleanTask;
import velrato.android.virtuagym.domain.cleaner.task.user.UserPlanDefinitionsCleanTask;
import velrato.android.virtuagym.domain.cleaner.task.user.UserRecentSearchCleanTask;
import velrato.android.virtuagym.domain.db.clubevent.ClubEventDataMapper;
import velrato.android.virtuagym.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper;
import velrato.android.virtuagym.domain.db.group.GroupDataMapper;
import velrato.android.virtuagym.domain.db.notification.NotificationDataMapper;
import velrato.android.virtuagym.domain.db.recentsearch.RecentSearchDataMapper;
import velrato.android.virtuagym.domain.db.socialupdate.SocialUpdateDataMapper;
import velrato.android.virtuagym.domain.googlefit.GoogleFitActivityInteractor;
import velrato.android.virtuagym.domain.googlefit.GoogleFitClient;
import velrato.android.virtuagym.domain.model.clubevent.ClubEventMapper;
import velrato.android.virtuagym.domain.model.connection.googlefit.GoogleFit;
import velrato.android.virtuagym.domain.model.connection.googlefit.GoogleFitActivityMapper;
import velrato.android.virtuagym.domain.model.fcm.deviceregistration.DeviceRegistrationMapper;
import velrato.android.virtuagym.domain.model.notification.NotificationMapper;
import velrato.android.virtuagym.domain.prefs.FitnessClubPrefsDataMapper;
import velrato.android.virtuagym.domain.reminder.AlarmReceiver;
import velrato.android.virtuagym.domain.sync.task.clubevent.ClubEventSyncTask;
import velrato.android.virtuagym.domain.sync.task.clubevent.DownloadClubEvents;
import velrato.android.virtuagym.domain.sync.task.coach.CoachClientSyncTask;
import velrato.android.virtuagym.domain.sync.task.coach.DownloadCoachClients;
import velrato.android.virtuagym.domain.sync.task.coach.SendUnsyncedCoachClients;
import velrato.android.virtuagym.domain.sync.task.coach.SendUpdatedCoachClients;
import velrato.android.virtuagym.domain.sync.task.coach.activity.CoachClientActivitySyncTask;
import velrato.android.virtuagym.domain.sync.task.coach.activity.CoachClientDownloadActivities;
import velrato.android.virtuagym.domain.sync.task.coach.activity.CoachClientDownloadForceInsertActivities;
import velrato.android.virtuagym.domain.sync.task.coach.bodymetric.CoachClientBodyMetricSyncTask;
import velrato.android.virtuagym.domain.sync.task.coach.bodymetric.CoachClientDownloadBodyMetrics;
import velrato.android.virtuagym.domain.sync.task.coach.event.CoachClientClubEventSyncTask;
import velrato.android.virtuagym.domain.sync.task.coach.event.CoachClientDownloadClubEvents;
import velrato.android.virtuagym.domain.sync.task.coach.foodplan.CoachClientDownloadFoodPlans;
import velrato.android.virtuagym.domain.sync.task.coach.foodplan.CoachClientFoodPlanSyncTask;
import velrato.android.virtuagym.domain.sync.task.coach.medical.CoachClientMedicalInfoSyncTask;
import velrato.android.virtuagym.domain.sync.task.coach.medical.DownloadMedicalInfo;
import velrato.android.virtuagym.domain.sync.task.coach.medical.SendDeletedMedicalInfo;
import velrato.android.virtuagym.domain.sync.task.coach.medical.SendUnsyncedMedicalInfo;
import velrato.android.virtuagym.domain.sync.task.coach.medical.SendUpdatedMedicalInfo;
import velrato.android.virtuagym.domain.sync.task.coach.note.CoachClientMemberNoteSyncTask;
import velrato.android.virtuagym.domain.sync.task.coach.note.DownloadMemberNotes;
import velrato.android.virtuagym.domain.sync.task.coach.note.SendUnsyncedMemberNotes;
import velrato.android.virtuagym.domain.sync.task.coach.permissions.MemberPermissionsSyncTask;
import velrato.android.virtuagym.domain.sync.task.coach.planinstance.CoachClientDownloadPlanInstances;
import velrato.android.virtuagym.domain.sync.task.coach.planinstance.CoachClientPlanInstanceSyncTask;
import velrato.android.virtuagym.domain.sync.task.fcm.deviceregistration.DeviceRegistrationSyncTask;
import velrato.android.virtuagym.domain.sync.task.googlefit.GoogleFitSyncTask;
import velrato.android.virtuagym.domain.sync.task.group.DownloadJoinedGroups;
import velrato.android.virtuagym.domain.sync.task.group.JoinedGroupsSyncTask;
import velrato.android.virtuagym.domain.sync.task.habit.HabitSyncTask;
import velrato.android.virtuagym.domain.sync.task.notification.DownloadNotifications;
import velrato.android.virtuagym.domain.sync.task.notification.NotificationSyncTask;
import velrato.android.virtuagym.domain.sync.worker.ClubSyncWorker;
import velrato.android.virtuagym.domain.sync.worker.CoachClientsSyncWorker;
import velrato.android.virtuagym.domain.sync.worker.CoachSelectedClientSyncWorker;
import velrato.android.virtuagym.domain.sync.worker.FitnessActivityDirtySyncWorker;
import velrato.android.virtuagym.domain.sync.worker.FitnessActivitySyncWorker;
import velrato.android.virtuagym.domain.sync.worker.FitnessChallengeUpdateSyncWorker;
import velrato.android.virtuagym.domain.sync.worker.FitnessFromBackgroundSyncWorker;
import velrato.android.virtuagym.domain.sync.worker.FitnessFullSyncWorker;
import velrato.android.virtuagym.domain.sync.worker.FitnessJoinedGroupsSyncWorker;
import velrato.android.virtuagym.domain.sync.worker.FitnessLoginSyncWorker;
import velrato.android.virtuagym.domain.sync.worker.FitnessNotificationSyncWorker;
import velrato.android.virtuagym.domain.sync.worker.FitnessToBackgroundSyncWorker;
import velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog.ClubFinderSearchServiceItem;
import velrato.android.virtuagym.presentation.screen.coach.client.add.model.AddCoachClientRemoteInteractor;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItemInteractor;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItemMapper;
import velrato.android.virtuagym.presentation.widget.stream.view.adapter.StreamItemActivitiesListItemAdapter;

import java.util.Objects;

import okhttp3.OkHttpClient;

/**
 * Dagger component for the fitness app, built on top of the shared {@link ApplicationComponent}.
 * Some calls below build objects whose results are not used; they only trigger the null checks of the parent component.
 */
@DaggerGenerated
public final class DaggerFitnessApplicationComponent
    implements FitnessApplicationComponent
{
    /**
     * Parent component that supplies context, resources, units, the database and other shared
     * services. It is the component's only state, so every object built here that needs one of
     * those values reads it through a fresh call to this reference rather than from a stored copy.
     */
    public final ApplicationComponent applicationComponent;

    /**
     * Stores the parent exactly as given, without a null check. A missing parent therefore shows
     * up only when a method first reads from it. Methods that never touch the parent, such as
     * getCoachClientDataMapper or getPlanInstanceRepository, keep working either way.
     */
    public DaggerFitnessApplicationComponent( ApplicationComponent applicationComponent )
    {
        this.applicationComponent = applicationComponent;
    }

    /**
     * Forwards to the parent so that users of this component's interface see the parent's cleaner.
     * Objects.requireNonNull throws NullPointerException with the quoted message when the parent
     * returns null. getUserSyncTask and injectFitnessSessionHandler read the parent's cleaner()
     * directly rather than going through this override, so they perform the same check on their
     * own.
     */
    @Override
    public Cleaner cleaner( )
    {
        return Objects.requireNonNull( applicationComponent.cleaner( ), "Cannot return null from a non-@Nullable component method" );
    }

    /**
     * Null-checked pass-through with no other user in this class. Workers are not given the
     * connectivity manager; they receive a NetworkDetector that getNetworkDetector builds from
     * context().
     */
    @Override
    public ConnectivityManager connectivityManager( )
    {
        return Objects.requireNonNull( applicationComponent.connectivityManager( ),
            "Cannot return null from a non-@Nullable component method" );
    }

    /**
     * Null-checked pass-through. The same parent value also reaches MonolithRetrofitFactory,
     * ImageLoader and ClubFinderSearchServiceItem, each through its own parent call. All of them
     * therefore see whatever the parent returns at the moment they are built.
     */
    @Override
    public PlatformUrl platformUrl( )
    {
        return Objects.requireNonNull( applicationComponent.platformUrl( ), "Cannot return null from a non-@Nullable component method" );
    }

    /**
     * Null-checked pass-through of a branding color. No object assembled in this class stores it.
     */
    @Override
    public AccentColor accentColor( )
    {
        return Objects.requireNonNull( applicationComponent.accentColor( ), "Cannot return null from a non-@Nullable component method" );
    }

    /**
     * Second Context accessor, kept separate from context(). Inside this class it feeds
     * FirebaseAnalyticsInteractor, ClubFeatures, ImageLoader, GoogleFitClient and
     * PermissionChecker. UserDetails, the Retrofit factories, NetworkDetector and most other
     * consumers get context() instead. Whether both return the same object is decided by the
     * parent.
     */
    @Override
    public Context applicationContext( )
    {
        return Objects.requireNonNull( applicationComponent.applicationContext( ),
            "Cannot return null from a non-@Nullable component method" );
    }

    /**
     * Null-checked pass-through. The same parent value is also placed into UserDetails, ApiClient,
     * GoalRetrieveInteractor, ActAsOtherAccountProvider, PlanDefinitionMapper, DurationFormatter
     * and several injected requesters, each through its own call. A null therefore fails at
     * whichever of those builds runs first.
     */
    @Override
    public ResourceRetriever resourceRetriever( )
    {
        return Objects.requireNonNull( applicationComponent.resourceRetriever( ), "Cannot return null from a non-@Nullable component method" );
    }

    /**
     * Returns the parent's IClubRequester. getClubSyncTask hands this same parent object to
     * DownloadClubs. FitnessClubRequester instances are filled separately by
     * injectFitnessClubRequester and are not involved here.
     */
    @Override
    public IClubRequester clubRequester( )
    {
        return Objects.requireNonNull( applicationComponent.clubRequester( ), "Cannot return null from a non-@Nullable component method" );
    }

    /**
     * Null-checked pass-through of the general Context. It is used by UserDetails,
     * UserCredentialsProvider, both Retrofit factories, NetworkDetector, UserCleanTask,
     * ExternalActionHandler, SyncWorkerManager and ReminderNotificationController.
     */
    @Override
    public Context context( )
    {
        return Objects.requireNonNull( applicationComponent.context( ), "Cannot return null from a non-@Nullable component method" );
    }

    /**
     * Forwards the parent's IAccessRequester unchanged apart from the null check.
     * FitnessAccessRequester objects are configured by injectFitnessAccessRequester and are not
     * what this method returns.
     */
    @Override
    public IAccessRequester accessRequester( )
    {
        return Objects.requireNonNull( applicationComponent.accessRequester( ), "Cannot return null from a non-@Nullable component method" );
    }

    /**
     * Null-checked pass-through of a branding color. No object built in this class keeps a
     * reference to it.
     */
    @Override
    public PrimaryColor primaryColor( )
    {
        return Objects.requireNonNull( applicationComponent.primaryColor( ), "Cannot return null from a non-@Nullable component method" );
    }

    /**
     * Null-checked pass-through of the dark branding color. Nothing in this class uses it further.
     */
    @Override
    public PrimaryDarkColor primaryDarkColor( )
    {
        return Objects.requireNonNull( applicationComponent.primaryDarkColor( ), "Cannot return null from a non-@Nullable component method" );
    }

    /**
     * Returns the parent's club preferences mapper. getClubDataMapper and the SwitchClub inside
     * getUserSyncTask both receive this parent instance. ReplaceClubAppSettings in getClubSyncTask
     * instead gets a ClubPrefsDataMapper created with new.
     */
    @Override
    public IClubPrefsDataMapper clubPrefsDataMapper( )
    {
        return Objects.requireNonNull( applicationComponent.clubPrefsDataMapper( ), "Cannot return null from a non-@Nullable component method" );
    }

    /**
     * Null-checked pass-through only. No factory or injector in this class reads it.
     */
    @Override
    public WifiManager wifiManager( )
    {
        return Objects.requireNonNull( applicationComponent.wifiManager( ), "Cannot return null from a non-@Nullable component method" );
    }

    /**
     * Null-checked pass-through only. Notification building here goes through
     * ReminderNotificationController, which is given context() rather than this manager.
     */
    @Override
    public NotificationManager notificationManager( )
    {
        return Objects.requireNonNull( applicationComponent.notificationManager( ), "Cannot return null from a non-@Nullable component method" );
    }

    /**
     * Null-checked pass-through only. No object built in this class receives the asset manager.
     */
    @Override
    public AssetManager assetManager( )
    {
        return Objects.requireNonNull( applicationComponent.assetManager( ), "Cannot return null from a non-@Nullable component method" );
    }

    /**
     * Null-checked pass-through only. App identity for requesters comes from appPackage() instead.
     */
    @Override
    public PackageManager packageManager( )
    {
        return Objects.requireNonNull( applicationComponent.packageManager( ), "Cannot return null from a non-@Nullable component method" );
    }

    /**
     * Forwards the parent's session handler. FitnessSessionHandler objects are filled by
     * injectFitnessSessionHandler, which sets only their cleaner.
     */
    @Override
    public SessionHandler sessionHandler( )
    {
        return Objects.requireNonNull( applicationComponent.sessionHandler( ), "Cannot return null from a non-@Nullable component method" );
    }

    /**
     * Null-checked pass-through. getActivityMapper also reads this value, so every ActivityMapper
     * built here holds the object the parent returned when that mapper was made.
     */
    @Override
    public WeightUnit weightUnit( )
    {
        return Objects.requireNonNull( applicationComponent.weightUnit( ), "Cannot return null from a non-@Nullable component method" );
    }

    /**
     * Pass-through only. No mapper assembled here is given an energy unit.
     */
    @Override
    public EnergyUnit energyUnit( )
    {
        return Objects.requireNonNull( applicationComponent.energyUnit( ), "Cannot return null from a non-@Nullable component method" );
    }

    /**
     * Pass-through only. Body-metric and user conversions here use WeightConverter objects created
     * with new instead of this parent value.
     */
    @Override
    public WeightUnitSystem weightUnitSystem( )
    {
        return Objects.requireNonNull( applicationComponent.weightUnitSystem( ), "Cannot return null from a non-@Nullable component method" );
    }

    /**
     * Null-checked pass-through. getActivityMapper and the GoogleFitActivityMapper in
     * getGoogleFitSyncTask read it again on each build.
     */
    @Override
    public VelocityUnit velocityUnit( )
    {
        return Objects.requireNonNull( applicationComponent.velocityUnit( ), "Cannot return null from a non-@Nullable component method" );
    }

    /**
     * Null-checked pass-through. The DistanceConverter objects built here take UserDetails, not
     * this unit; the unit itself goes to ActivityMapper and GoogleFitActivityMapper.
     */
    @Override
    public DistanceUnit distanceUnit( )
    {
        return Objects.requireNonNull( applicationComponent.distanceUnit( ), "Cannot return null from a non-@Nullable component method" );
    }

    /**
     * Null-checked pass-through. getGoogleFitSyncTask is the only factory here that also reads it,
     * for its activity mapper.
     */
    @Override
    public LengthUnitSystem lengthUnitSystem( )
    {
        return Objects.requireNonNull( applicationComponent.lengthUnitSystem( ), "Cannot return null from a non-@Nullable component method" );
    }

    /**
     * Pass-through only. No object built in this class receives the dimension converter.
     */
    @Override
    public DimensionConverter dimensionConverter( )
    {
        return Objects.requireNonNull( applicationComponent.dimensionConverter( ),
            "Cannot return null from a non-@Nullable component method" );
    }

    /**
     * Null-checked pass-through. FitnessAccessRequester and FitnessUserRequester are also given
     * the parent's app package through their inject methods.
     */
    @Override
    public AppPackage appPackage( )
    {
        return Objects.requireNonNull( applicationComponent.appPackage( ), "Cannot return null from a non-@Nullable component method" );
    }

    /**
     * Null-checked pass-through of the parent's database. No object built in this class receives
     * it as a field.
     */
    @Override
    public SQLiteDatabase sqliteDatabase( )
    {
        return Objects.requireNonNull( applicationComponent.sqliteDatabase( ), "Cannot return null from a non-@Nullable component method" );
    }

    /**
     * Pass-through only. No object in this class is given the keyboard controller.
     */
    @Override
    public SoftKeyboardController softKeyboardController( )
    {
        return Objects.requireNonNull( applicationComponent.softKeyboardController( ),
            "Cannot return null from a non-@Nullable component method" );
    }

    /**
     * Null-checked pass-through. getUserSyncTask places the same parent requester into
     * UserSyncTask.
     */
    @Override
    public IUserRequester userRequester( )
    {
        return Objects.requireNonNull( applicationComponent.userRequester( ), "Cannot return null from a non-@Nullable component method" );
    }

    /**
     * Pass-through only. The Retrofit factories built in this class are not handed this client.
     */
    @Override
    public OkHttpClient okHttpClient( )
    {
        return Objects.requireNonNull( applicationComponent.okHttpClient( ), "Cannot return null from a non-@Nullable component method" );
    }

    /**
     * Unlike the other forwarding methods, this returns the parent's value without
     * Objects.requireNonNull. A null from the parent therefore reaches the caller unchanged
     * instead of throwing here.
     */
    @Override
    public CryptLib cryptLib( )
    {
        return applicationComponent.cryptLib( );
    }

    /**
     * Builds a fresh UserDetails on every call from the parent's context() and
     * resourceRetriever(), plus a new WeightConverter. Nothing is cached, so the many callers
     * below each hold their own UserDetails object. Per-instance state inside UserDetails is
     * therefore not shared between, say, a worker and the tasks injected into it; only what the
     * parent hands back can be common. Either parent call returning null throws before the object
     * escapes.
     */
    public final UserDetails getUserDetails( )
    {
        UserDetails userDetails = new UserDetails( );
        userDetails.context = Objects.requireNonNull( applicationComponent.context( ),
            "Cannot return null from a non-@Nullable component method" );
        userDetails.resourceRetriever = Objects.requireNonNull( applicationComponent.resourceRetriever( ),
            "Cannot return null from a non-@Nullable component method" );
        // The converter is created here rather than taken from the parent, so each UserDetails
        // carries its own WeightConverter.
        userDetails.weightConverter = new WeightConverter( );
        return userDetails;
    }

    /**
     * Wraps a new UserDetails in a new UserMapper. The UserRepository in getUserSyncTask, both
     * user-related requesters and the application class each get a separate mapper from this
     * method.
     */
    public final UserMapper getUserMapper( )
    {
        UserMapper mapper = new UserMapper( );
        mapper.userDetails = getUserDetails( );
        return mapper;
    }

    /**
     * Builds a ClubDataMapper whose only field set here is the parent's club preferences mapper.
     * It is used by getUserSyncTask, DownloadClubs and ClubsCleanTask.
     */
    public final ClubDataMapper getClubDataMapper( )
    {
        ClubDataMapper mapper = new ClubDataMapper( );
        mapper.clubPrefsDataMapper = Objects.requireNonNull( applicationComponent.clubPrefsDataMapper( ),
            "Cannot return null from a non-@Nullable component method" );
        Objects.requireNonNull( applicationComponent.platformUrl( ), "Cannot return null from a non-@Nullable component method" );
        getImageLoader( );
        return mapper;
    }

    /**
     * Builds an analytics interactor on applicationContext() and attaches a GoalRetrieveInteractor
     * backed by a ClubGoalRepository. One call creates five UserDetails and two ClubFeatures: one
     * UserDetails for the interactor, one inside each ClubFeatures, and one each for
     * ClubGoalMapper and ClubGoalRepository. getRetrofitApiClient and getMonolithRetrofitFactory
     * each call this for their request hook, so one RetrofitApiClient already carries two
     * independent analytics interactors.
     */
    public final FirebaseAnalyticsInteractor getFirebaseAnalyticsInteractor( )
    {
        Context context = Objects.requireNonNull( applicationComponent.applicationContext( ),
            "Cannot return null from a non-@Nullable component method" );
        FirebaseAnalyticsInteractor interactor = new FirebaseAnalyticsInteractor( context );
        interactor.userDetails = getUserDetails( );
        interactor.clubFeatures = getClubFeatures( );
        GoalRetrieveInteractor goalRetrieveInteractor = new GoalRetrieveInteractor( );
        goalRetrieveInteractor.resourceRetriever = Objects.requireNonNull( applicationComponent.resourceRetriever( ),
            "Cannot return null from a non-@Nullable component method" );
        ClubGoalRepository clubGoalRepository = new ClubGoalRepository( );
        // The mapper and the repository receive separate UserDetails objects even though they sit
        // in the same chain.
        ClubGoalMapper clubGoalMapper = new ClubGoalMapper( );
        clubGoalMapper.userDetails = getUserDetails( );
        clubGoalRepository.clubGoalMapper = clubGoalMapper;
        clubGoalRepository.userDetails = getUserDetails( );
        goalRetrieveInteractor.clubGoalRepository = clubGoalRepository;
        goalRetrieveInteractor.clubFeatures = getClubFeatures( );
        interactor.goalRetrieveInteractor = goalRetrieveInteractor;
        return interactor;
    }

    /**
     * Builds ClubFeatures from applicationContext() and its own UserDetails.
     * SyncPermissionInteractor, the analytics and reminder objects, plan repositories, GoogleFit
     * and the alarm receiver take it as input, and each gets a separate copy.
     */
    public final ClubFeatures getClubFeatures( )
    {
        ClubFeatures features = new ClubFeatures( );
        features.context = Objects.requireNonNull( applicationComponent.applicationContext( ),
            "Cannot return null from a non-@Nullable component method" );
        features.userDetails = getUserDetails( );
        return features;
    }

    /**
     * Builds the plain ApiClient from the parent's resources and a new ApiErrorHandler. Unlike
     * getRetrofitApiClient it creates no UserDetails or analytics objects. Several requesters hold
     * this client next to a Retrofit-based one: activity, plan instance, plan definition,
     * heart-rate, coach client and food plan requesters.
     */
    public final ApiClient getApiClient( )
    {
        ApiClient client = new ApiClient( );
        client.resourceRetriever = Objects.requireNonNull( applicationComponent.resourceRetriever( ),
            "Cannot return null from a non-@Nullable component method" );
        client.apiErrorHandler = new ApiErrorHandler( );
        return client;
    }

    /**
     * Builds a requester over the plain ApiClient with its own UserSettingsMapper and UserDetails.
     * getUserSettingsSyncTask calls it twice, so its download and send halves talk through
     * different requester objects.
     */
    public final UserSettingsRequester getUserSettingsRequester( )
    {
        UserSettingsRequester requester = new UserSettingsRequester( );
        requester.apiClient = getApiClient( );
        requester.userSettingsMapper = new UserSettingsMapper( );
        requester.userDetails = getUserDetails( );
        return requester;
    }

    /**
     * Builds the interactor that sync tasks consult for permission. Each call costs two
     * UserDetails: one direct and one inside ClubFeatures. In this class it goes to the body
     * metric, body metric definition, plan definition, plan instance, activity, club event,
     * achievement, habit, food plan and video-on-demand tasks.
     */
    public final SyncPermissionInteractor getSyncPermissionInteractor( )
    {
        SyncPermissionInteractor interactor = new SyncPermissionInteractor( );
        interactor.userDetails = getUserDetails( );
        interactor.clubFeatures = getClubFeatures( );
        return interactor;
    }

    /**
     * Pairs a download half and a send half. Each half has its own requester and its own
     * UserSettingsPrefsDataMapper, and only the send half carries a UserSettingsMapper.
     */
    public final UserSettingsSyncTask getUserSettingsSyncTask( )
    {
        UserSettingsSyncTask task = new UserSettingsSyncTask( );
        DownloadUserSettings downloadUserSettings = new DownloadUserSettings( );
        downloadUserSettings.userSettingsRequester = getUserSettingsRequester( );
        downloadUserSettings.prefsDataMapper = new UserSettingsPrefsDataMapper( );
        task.downloadUserSettings = downloadUserSettings;
        SendUserSettings sendUserSettings = new SendUserSettings( );
        sendUserSettings.userSettingsRequester = getUserSettingsRequester( );
        sendUserSettings.userSettingsMapper = new UserSettingsMapper( );
        sendUserSettings.prefsDataMapper = new UserSettingsPrefsDataMapper( );
        task.sendUserSettings = sendUserSettings;
        return task;
    }

    /**
     * Assembles the user sync task from a user repository, the parent's user requester and
     * cleaner, club repository and data mapper, a SwitchClub, UserDetails, analytics and remote
     * config. Apart from the parent values, every collaborator is new. The task's clubRepository
     * and the SwitchClub's clubRepository are therefore two separate objects, both produced by
     * getClubRepository.
     */
    public final UserSyncTask getUserSyncTask( )
    {
        UserSyncTask task = new UserSyncTask( );
        task.userRequester = Objects.requireNonNull( applicationComponent.userRequester( ),
            "Cannot return null from a non-@Nullable component method" );
        UserRepository userRepository = new UserRepository( );
        userRepository.userMapper = getUserMapper( );
        task.userRepository = userRepository;
        task.userDataMapper = new UserDataMapper( );
        task.cleaner = Objects.requireNonNull( applicationComponent.cleaner( ), "Cannot return null from a non-@Nullable component method" );
        task.clubRepository = getClubRepository( );
        task.clubDataMapper = getClubDataMapper( );
        // SwitchClub is built inline only in this factory. It gathers feature, club, custom home
        // screen and member repositories, the parent's preferences mapper, a member interactor,
        // analytics and UserDetails.
        SwitchClub switchClub = new SwitchClub( );
        ClubFeatureRepository clubFeatureRepository = new ClubFeatureRepository( );
        clubFeatureRepository.clubFeatureMapper = new ClubFeatureMapper( );
        switchClub.clubFeatureRepository = clubFeatureRepository;
        switchClub.clubRepository = getClubRepository( );
        CustomHomeScreenSettingsRepository customHomeScreenSettingsRepository = new CustomHomeScreenSettingsRepository( );
        customHomeScreenSettingsRepository.mapper = new CustomHomeScreenSettingsMapper( );
        switchClub.customHomeScreenSettingsRepository = customHomeScreenSettingsRepository;
        switchClub.clubPrefsDataMapper = Objects.requireNonNull( applicationComponent.clubPrefsDataMapper( ),
            "Cannot return null from a non-@Nullable component method" );
        ClubMemberRepository clubMemberRepository = new ClubMemberRepository( );
        clubMemberRepository.userDetails = getUserDetails( );
        clubMemberRepository.mapper = new ClubMemberMapper( );
        switchClub.clubMemberRepository = clubMemberRepository;
        switchClub.firebaseAnalyticsInteractor = getFirebaseAnalyticsInteractor( );
        // The member interactor gets a second ClubMemberRepository built like the one above.
        // SwitchClub and its ClubMemberInteractor therefore do not share a repository instance.
        ClubMemberInteractor clubMemberInteractor = new ClubMemberInteractor( );
        clubMemberInteractor.dataMapper = new ClubMemberDataMapper( );
        ClubMemberRepository interactorClubMemberRepository = new ClubMemberRepository( );
        interactorClubMemberRepository.userDetails = getUserDetails( );
        interactorClubMemberRepository.mapper = new ClubMemberMapper( );
        clubMemberInteractor.clubMemberRepository = interactorClubMemberRepository;
        switchClub.clubMemberInteractor = clubMemberInteractor;
        switchClub.userDetails = getUserDetails( );
        task.switchClub = switchClub;
        task.userDetails = getUserDetails( );
        task.firebaseAnalyticsInteractor = getFirebaseAnalyticsInteractor( );
        task.firebaseRemoteConfigInteractor = new FirebaseRemoteConfigInteractor( );
        return task;
    }

    /**
     * Builds the video-on-demand task from a permission interactor and one download step. The
     * step's VideoOnDemandRequester and VideoOnDemandDataMapper are created with no fields set
     * here, unlike most requesters in this class, which receive an API client.
     */
    public final VideoOnDemandSyncTask getVideoOnDemandSyncTask( )
    {
        VideoOnDemandSyncTask task = new VideoOnDemandSyncTask( );
        task.syncPermissionInteractor = getSyncPermissionInteractor( );
        DownloadVideoOnDemandContent content = new DownloadVideoOnDemandContent( );
        content.requester = new VideoOnDemandRequester( );
        content.dataMapper = new VideoOnDemandDataMapper( );
        task.downloadVideoOnDemandContent = content;
        return task;
    }

    /**
     * Builds the mapper around a BodyMetricUnitSystemConverter that holds a WeightConverter, a
     * DistanceConverter, a BodyMetricDefinitionRepository and UserDetails. Two UserDetails are
     * made per call, one in the converter and one in the distance converter.
     */
    public final BodyMetricMapper getBodyMetricMapper( )
    {
        BodyMetricMapper mapper = new BodyMetricMapper( );
        BodyMetricUnitSystemConverter converter = new BodyMetricUnitSystemConverter( );
        converter.weightConverter = new WeightConverter( );
        DistanceConverter distanceConverter = new DistanceConverter( );
        distanceConverter.userDetails = getUserDetails( );
        converter.distanceConverter = distanceConverter;
        BodyMetricDefinitionRepository repository = new BodyMetricDefinitionRepository( );
        repository.mapper = new BodyMetricDefinitionMapper( );
        converter.repository = repository;
        converter.userDetails = getUserDetails( );
        mapper.bodyMetricUnitSystemConverter = converter;
        return mapper;
    }

    /**
     * Builds the client that holds two Retrofit factories: a microservices factory assembled
     * inline and the factory from getMonolithRetrofitFactory. Each factory gets its own
     * credentials, certificate transparency, app information and request hook objects. Counting
     * UserDetails: the microservices side makes 1 for the factory, 1 for its credentials, 5 for
     * its analytics and 1 for its hook, so 8; the monolith factory adds 7, for 15 per call. Every
     * sync worker injection requests one of these clients.
     */
    public final RetrofitApiClient getRetrofitApiClient( )
    {
        RetrofitApiClient client = new RetrofitApiClient( );
        MicroservicesRetrofitFactory factory = new MicroservicesRetrofitFactory( );
        factory.userDetails = getUserDetails( );
        factory.context = Objects.requireNonNull( applicationComponent.context( ), "Cannot return null from a non-@Nullable component method" );
        factory.userCredentialsProvider = getUserCredentialsProvider( );
        factory.certificateTransparencyProvider = new CertificateTransparencyProvider( );
        factory.appInformationProvider = new AppInformationProvider( );
        // The request hook gets the same two fields that injectRunBeforeEachApiRequest sets, so
        // hooks made here and hooks injected from outside are configured alike.
        RunBeforeEachApiRequest request = new RunBeforeEachApiRequest( );
        request.analyticsInteractor = getFirebaseAnalyticsInteractor( );
        request.userDetails = getUserDetails( );
        factory.runBeforeEachApiRequest = request;
        client.microServicesRetrofitFactory = factory;
        client.monolithRetrofitFactory = getMonolithRetrofitFactory( );
        return client;
    }

    /**
     * Builds a provider from a new UserDetails and context(). Both Retrofit factories call this
     * separately, so they never share a provider object.
     */
    public final UserCredentialsProvider getUserCredentialsProvider( )
    {
        UserCredentialsProvider provider = new UserCredentialsProvider( );
        provider.userDetails = getUserDetails( );
        provider.context = Objects.requireNonNull( applicationComponent.context( ), "Cannot return null from a non-@Nullable component method" );
        return provider;
    }

    /**
     * Builds the monolith factory from platformUrl(), credentials, an ActAsOtherAccountProvider
     * backed by a new DevSettingsModel, transparency and app information providers, a request hook
     * and context(). It underlies ActivityCoreApiClient, CoachApiClient, FitnessApiClient and
     * RetrofitApiClient. Each call costs 7 UserDetails: 1 in the credentials provider, 5 in the
     * analytics interactor and 1 in the hook.
     */
    public final MonolithRetrofitFactory getMonolithRetrofitFactory( )
    {
        MonolithRetrofitFactory factory = new MonolithRetrofitFactory( );
        factory.platformUrl = Objects.requireNonNull( applicationComponent.platformUrl( ),
            "Cannot return null from a non-@Nullable component method" );
        factory.userCredentialsProvider = getUserCredentialsProvider( );
        // Only the monolith factory receives an ActAsOtherAccountProvider; the microservices
        // factory in getRetrofitApiClient is built without one.
        ActAsOtherAccountProvider provider = new ActAsOtherAccountProvider( );
        provider.resourceRetriever = Objects.requireNonNull( applicationComponent.resourceRetriever( ),
            "Cannot return null from a non-@Nullable component method" );
        provider.devSettingsModel = new DevSettingsModel( );
        factory.actAsOtherAccountProvider = provider;
        factory.certificateTransparencyProvider = new CertificateTransparencyProvider( );
        factory.appInformationProvider = new AppInformationProvider( );
        RunBeforeEachApiRequest request = new RunBeforeEachApiRequest( );
        request.analyticsInteractor = getFirebaseAnalyticsInteractor( );
        request.userDetails = getUserDetails( );
        factory.runBeforeEachApiRequest = request;
        factory.context = Objects.requireNonNull( applicationComponent.context( ), "Cannot return null from a non-@Nullable component method" );
        return factory;
    }

    /**
     * Combines the send-deleted and send-unsynced steps from their shared factories with an inline
     * download step, a new SyncBus, UserDetails and a permission interactor.
     * getSendBodyMetricSyncTask reuses the same two send factories without the download step, so
     * the send halves are wired identically in both tasks.
     */
    public final BodyMetricSyncTask getBodyMetricSyncTask( )
    {
        BodyMetricSyncTask task = new BodyMetricSyncTask( );
        task.sendDeletedBodyMetrics = getSendDeletedBodyMetrics( );
        task.sendUnSyncedBodyMetrics = getSendUnSyncedBodyMetrics( );
        DownloadBodyMetrics downloadBodyMetrics = new DownloadBodyMetrics( );
        downloadBodyMetrics.requester = getBodyMetricRequester( );
        downloadBodyMetrics.dataMapper = getBodyMetricDataMapper( );
        task.downloadBodyMetrics = downloadBodyMetrics;
        task.syncBus = new SyncBus( );
        task.userDetails = getUserDetails( );
        task.syncPermissionInteractor = getSyncPermissionInteractor( );
        return task;
    }

    /**
     * Returns a BodyMetricDataMapper with no fields set here. It is used by the body metric send
     * and download steps, the coach-client clean task and UserBodyMetricsCleanTask.
     */
    public final BodyMetricDataMapper getBodyMetricDataMapper( )
    {
        BodyMetricDataMapper mapper = new BodyMetricDataMapper( );
        Objects.requireNonNull( applicationComponent.sqliteDatabase( ), "Cannot return null from a non-@Nullable component method" );
        getBodyMetricMapper( );
        getUserDetails( );
        return mapper;
    }

    /**
     * Uses RetrofitApiClient rather than the plain ApiClient. Each call therefore pays for a full
     * Retrofit client build (15 UserDetails) plus two more UserDetails in its BodyMetricMapper, 17
     * in all.
     */
    public final BodyMetricRequester getBodyMetricRequester( )
    {
        BodyMetricRequester requester = new BodyMetricRequester( );
        requester.mapper = getBodyMetricMapper( );
        requester.apiClient = getRetrofitApiClient( );
        return requester;
    }

    /**
     * Send-only counterpart of getBodyMetricSyncTask. It serves the selected-client, to-background
     * and challenge-update workers, which push local body metrics without the download step.
     */
    public final SendBodyMetricSyncTask getSendBodyMetricSyncTask( )
    {
        SendBodyMetricSyncTask task = new SendBodyMetricSyncTask( );
        task.sendDeletedBodyMetrics = getSendDeletedBodyMetrics( );
        task.sendUnSyncedBodyMetrics = getSendUnSyncedBodyMetrics( );
        return task;
    }

    /**
     * Builds the deleted-metrics sender from its own BodyMetricRepository, requester and data
     * mapper. Each call makes a new repository whose mapper comes from getBodyMetricMapper.
     */
    public final SendDeletedBodyMetrics getSendDeletedBodyMetrics( )
    {
        SendDeletedBodyMetrics metrics = new SendDeletedBodyMetrics( );
        BodyMetricRepository repository = new BodyMetricRepository( );
        repository.mapper = getBodyMetricMapper( );
        metrics.repository = repository;
        metrics.requester = getBodyMetricRequester( );
        metrics.dataMapper = getBodyMetricDataMapper( );
        return metrics;
    }

    /**
     * Wired field for field like the deleted-metrics sender. The two send steps never share a
     * repository, requester or mapper object.
     */
    public final SendUnSyncedBodyMetrics getSendUnSyncedBodyMetrics( )
    {
        SendUnSyncedBodyMetrics metrics = new SendUnSyncedBodyMetrics( );
        BodyMetricRepository repository = new BodyMetricRepository( );
        repository.mapper = getBodyMetricMapper( );
        metrics.repository = repository;
        metrics.requester = getBodyMetricRequester( );
        metrics.dataMapper = getBodyMetricDataMapper( );
        return metrics;
    }

    /**
     * Builds a download-only task. The definition requester runs over RetrofitApiClient with a new
     * BodyMetricDefinitionMapper, a BodyMetricDefinitionDataMapper takes the results, and a
     * permission interactor is attached.
     */
    public final BodyMetricDefinitionSyncTask getBodyMetricDefinitionSyncTask( )
    {
        BodyMetricDefinitionSyncTask task = new BodyMetricDefinitionSyncTask( );
        DownloadBodyMetricDefinitions definitions = new DownloadBodyMetricDefinitions( );
        BodyMetricDefinitionRequester requester = new BodyMetricDefinitionRequester( );
        requester.apiClient = getRetrofitApiClient( );
        requester.mapper = new BodyMetricDefinitionMapper( );
        definitions.requester = requester;
        definitions.dataMapper = new BodyMetricDefinitionDataMapper( );
        task.downloadBodyMetricDefinitions = definitions;
        task.syncPermissionInteractor = getSyncPermissionInteractor( );
        return task;
    }

    /**
     * Builds the reminder controller with ClubFeatures, UserDetails, context(), a
     * DiaryEventItemInteractor and a ClubFeatureRepository. The club event download steps, the
     * alarm receiver, the boot receiver and the application class take it, and each receives a
     * separate controller.
     */
    public final ReminderNotificationController getReminderNotificationController( )
    {
        ReminderNotificationController controller = new ReminderNotificationController( );
        controller.clubFeatures = getClubFeatures( );
        controller.userDetails = getUserDetails( );
        controller.context = Objects.requireNonNull( applicationComponent.context( ), "Cannot return null from a non-@Nullable component method" );
        // The diary interactor gets only a mapper, UserDetails and an ActivityDataMapper here.
        DiaryEventItemInteractor interactor = new DiaryEventItemInteractor( );
        interactor.mapper = new DiaryEventItemMapper( );
        interactor.userDetails = getUserDetails( );
        getActivityRepository( );
        interactor.activityDataMapper = getActivityDataMapper( );
        controller.diaryEventItemInteractor = interactor;
        ClubFeatureRepository clubFeatureRepository = new ClubFeatureRepository( );
        clubFeatureRepository.clubFeatureMapper = new ClubFeatureMapper( );
        controller.clubFeatureRepository = clubFeatureRepository;
        return controller;
    }

    /**
     * Builds an ActivityRepository with a fresh ActivityMapper. It is used by the activity
     * download and send steps, GoogleFit, plan-definition repositories, the dirty and
     * challenge-update workers and the alarm receiver.
     */
    public final ActivityRepository getActivityRepository( )
    {
        ActivityRepository repository = new ActivityRepository( );
        repository.activityMapper = getActivityMapper( );
        return repository;
    }

    /**
     * Builds the activity mapper from the parent's velocity, distance and weight units. The three
     * parent calls run on every build, and a null from any of them throws before the mapper is
     * returned.
     */
    public final ActivityMapper getActivityMapper( )
    {
        ActivityMapper mapper = new ActivityMapper( );
        mapper.velocityUnit = Objects.requireNonNull( applicationComponent.velocityUnit( ),
            "Cannot return null from a non-@Nullable component method" );
        mapper.distanceUnit = Objects.requireNonNull( applicationComponent.distanceUnit( ),
            "Cannot return null from a non-@Nullable component method" );
        mapper.weightUnit = Objects.requireNonNull( applicationComponent.weightUnit( ),
            "Cannot return null from a non-@Nullable component method" );
        return mapper;
    }

    /**
     * Wraps its own ActivityMapper. Requesters, repositories and data mappers never share one
     * mapper object, because every factory call builds anew.
     */
    public final ActivityDataMapper getActivityDataMapper( )
    {
        ActivityDataMapper mapper = new ActivityDataMapper( );
        mapper.activityMapper = getActivityMapper( );
        return mapper;
    }

    /**
     * Builds an ImageLoader from applicationContext() and platformUrl(). The messaging service and
     * the stream list adapter each receive their own loader.
     */
    public final ImageLoader getImageLoader( )
    {
        Context context = Objects.requireNonNull( applicationComponent.applicationContext( ),
            "Cannot return null from a non-@Nullable component method" );
        ImageLoader loader = new ImageLoader( context );
        loader.platformUrl = Objects.requireNonNull( applicationComponent.platformUrl( ),
            "Cannot return null from a non-@Nullable component method" );
        return loader;
    }

    /**
     * Holds a PlanDefinitionMapper and an ActivityDataMapper. The data mapper used by the
     * plan-definition download, send and clean steps comes from this method.
     */
    public final PlanDefinitionDataMapper getPlanDefinitionDataMapper( )
    {
        PlanDefinitionDataMapper mapper = new PlanDefinitionDataMapper( );
        mapper.planDefinitionMapper = getPlanDefinitionMapper( );
        getActivityMapper( );
        mapper.activityDataMapper = getActivityDataMapper( );
        return mapper;
    }

    /**
     * Combines an ActivityMapper with the parent's resources. Requesters, repositories and data
     * mappers each reach it through their own call.
     */
    public final PlanDefinitionMapper getPlanDefinitionMapper( )
    {
        PlanDefinitionMapper mapper = new PlanDefinitionMapper( );
        mapper.activityMapper = getActivityMapper( );
        mapper.resourceRetriever = Objects.requireNonNull( applicationComponent.resourceRetriever( ),
            "Cannot return null from a non-@Nullable component method" );
        return mapper;
    }

    /**
     * Creates an empty repository and fills it through populatePlanDefinitionRepository.
     * injectPlanDefinitionRepository applies the same routine to repositories made elsewhere, so
     * both paths end with identical fields.
     */
    public final PlanDefinitionRepository getPlanDefinitionRepository( )
    {
        PlanDefinitionRepository repository = new PlanDefinitionRepository( );
        populatePlanDefinitionRepository( repository );
        return repository;
    }

    /**
     * Sets the mapper, an ActivityRepository, ClubFeatures and a ClubSubscribedContentRepository
     * on the given repository, then returns that same object so callers can chain. Every field is
     * overwritten, so calling it twice replaces all collaborators with fresh ones. A null argument
     * throws NullPointerException at the first assignment.
     */
    public final PlanDefinitionRepository populatePlanDefinitionRepository( PlanDefinitionRepository repository )
    {
        repository.planDefinitionMapper = getPlanDefinitionMapper( );
        repository.activityRepository = getActivityRepository( );
        repository.clubFeatures = getClubFeatures( );
        // The subscribed-content repository is built inline with its own mapper and UserDetails.
        // getPlanDefinitionSyncTask builds another one the same way for its subscribed-content
        // download.
        ClubSubscribedContentRepository subscribedContentRepository = new ClubSubscribedContentRepository( );
        ClubSubscribedContentMapper mapper = new ClubSubscribedContentMapper( );
        getUserDetails( );
        subscribedContentRepository.mapper = mapper;
        subscribedContentRepository.userDetails = getUserDetails( );
        repository.subscribedContentRepository = subscribedContentRepository;
        return repository;
    }

    /**
     * Members-injection entry point for repositories constructed outside the component. The
     * returned reference is ignored because the argument itself is modified.
     */
    @Override
    public void injectPlanDefinitionRepository( PlanDefinitionRepository repository )
    {
        populatePlanDefinitionRepository( repository );
    }

    /**
     * Builds the coach-client clean task with data mappers for clients, plan instances, body
     * metrics and club events. injectFitnessCleaner and injectFitnessClubPrefsDataMapper each
     * receive their own copy.
     */
    public final CoachClientsCleanTask getCoachClientsCleanTask( )
    {
        CoachClientsCleanTask task = new CoachClientsCleanTask( );
        task.coachClientDataMapper = getCoachClientDataMapper( );
        task.planInstanceDataMapper = new PlanInstanceDataMapper( );
        task.bodyMetricDataMapper = getBodyMetricDataMapper( );
        task.clubEventDataMapper = new ClubEventDataMapper( );
        return task;
    }

    /**
     * Builds a data mapper around a new CoachClientMapper without reading the parent, so this call
     * never throws for a missing parent value.
     */
    public final CoachClientDataMapper getCoachClientDataMapper( )
    {
        CoachClientDataMapper mapper = new CoachClientDataMapper( );
        mapper.mapper = new CoachClientMapper( );
        return mapper;
    }

    /**
     * Builds a repository with its own CoachClientMapper. The coach-client and medical-info graphs
     * call it many times, so none of their steps share a repository object.
     */
    public final CoachClientRepository getCoachClientRepository( )
    {
        CoachClientRepository repository = new CoachClientRepository( );
        repository.mapper = new CoachClientMapper( );
        return repository;
    }

    /**
     * The medical data mapper holds a CoachClientRepository as well as a MedicalInfoMapper. Each
     * call therefore also builds one coach-client repository.
     */
    public final MedicalInfoDataMapper getMedicalInfoDataMapper( )
    {
        MedicalInfoDataMapper mapper = new MedicalInfoDataMapper( );
        mapper.coachClientRepository = getCoachClientRepository( );
        mapper.mapper = new MedicalInfoMapper( );
        return mapper;
    }

    /**
     * Builds a note data mapper around a new MemberNoteMapper, with no parent access.
     */
    public final MemberNoteDataMapper getMemberNoteDataMapper( )
    {
        MemberNoteDataMapper mapper = new MemberNoteDataMapper( );
        mapper.mapper = new MemberNoteMapper( );
        return mapper;
    }

    /**
     * Holds both the plain ApiClient and an ActivityCoreApiClient over a new monolith factory, so
     * each call costs 7 UserDetails. PlanInstanceMapper is created new for it.
     */
    public final PlanInstanceRequester getPlanInstanceRequester( )
    {
        PlanInstanceRequester requester = new PlanInstanceRequester( );
        requester.apiClient = getApiClient( );
        requester.mapper = new PlanInstanceMapper( );
        requester.activityCoreApiClient = getActivityCoreApiClient( );
        return requester;
    }

    /**
     * Wraps a new monolith factory. Activity, plan definition, plan instance, heart-rate and
     * coach-client plan-instance requesters each get their own client through this method.
     */
    public final ActivityCoreApiClient getActivityCoreApiClient( )
    {
        ActivityCoreApiClient client = new ActivityCoreApiClient( );
        client.monolithRetrofitFactory = getMonolithRetrofitFactory( );
        return client;
    }

    /**
     * Builds the insert-or-delete step around a PlanDefinitionDataMapper. Four download sources in
     * getPlanDefinitionSyncTask call it, and each receives a separate instance.
     */
    public final InsertOrDeletePlanDefinitions getInsertOrDeletePlanDefinitions( )
    {
        InsertOrDeletePlanDefinitions definitions = new InsertOrDeletePlanDefinitions( );
        definitions.dataMapper = getPlanDefinitionDataMapper( );
        getPlanDefinitionRepository( );
        return definitions;
    }

    /**
     * Like the plan-instance requester, holds the plain ApiClient and an ActivityCoreApiClient.
     * Its mapper comes from getPlanDefinitionMapper.
     */
    public final PlanDefinitionRequester getPlanDefinitionRequester( )
    {
        PlanDefinitionRequester requester = new PlanDefinitionRequester( );
        requester.apiClient = getApiClient( );
        requester.mapper = getPlanDefinitionMapper( );
        requester.activityCoreApiClient = getActivityCoreApiClient( );
        return requester;
    }

    /**
     * Assembles the plan-definition task from five download sources and the send group from
     * getSendAllUserPlanDefinitions: platform, user's own, user's used, club and club subscribed
     * content. Each source has its own requester, so one call builds five PlanDefinitionRequesters
     * and four InsertOrDeletePlanDefinitions. The user-used source takes a repository and data
     * mapper directly instead of an insert-or-delete step.
     */
    public final PlanDefinitionSyncTask getPlanDefinitionSyncTask( )
    {
        PlanDefinitionSyncTask task = new PlanDefinitionSyncTask( );
        DownloadPlatformPlanDefinitions platformDefinitions = new DownloadPlatformPlanDefinitions( );
        platformDefinitions.planDefinitionRequester = getPlanDefinitionRequester( );
        platformDefinitions.insertOrDeletePlanDefinitions = getInsertOrDeletePlanDefinitions( );
        task.downloadPlatformPlanDefinitions = platformDefinitions;
        // DownloadAllUserPlanDefinitions groups the user's own and used downloads under a single
        // field of the task.
        DownloadAllUserPlanDefinitions allUserDefinitions = new DownloadAllUserPlanDefinitions( );
        DownloadUserMinePlanDefinitions mineDefinitions = new DownloadUserMinePlanDefinitions( );
        mineDefinitions.requester = getPlanDefinitionRequester( );
        mineDefinitions.insertOrDeletePlanDefinitions = getInsertOrDeletePlanDefinitions( );
        allUserDefinitions.downloadUserMinePlanDefinitions = mineDefinitions;
        DownloadUserUsedPlanDefinitions usedDefinitions = new DownloadUserUsedPlanDefinitions( );
        usedDefinitions.planDefinitionRequester = getPlanDefinitionRequester( );
        usedDefinitions.planDefinitionRepository = getPlanDefinitionRepository( );
        usedDefinitions.planDefinitionDataMapper = getPlanDefinitionDataMapper( );
        allUserDefinitions.downloadUserUsedPlanDefinitions = usedDefinitions;
        task.downloadAllUserPlanDefinitions = allUserDefinitions;
        DownloadClubPlanDefinitions clubDefinitions = new DownloadClubPlanDefinitions( );
        clubDefinitions.planDefinitionRequester = getPlanDefinitionRequester( );
        clubDefinitions.insertOrDeletePlanDefinitions = getInsertOrDeletePlanDefinitions( );
        task.downloadClubPlanDefinitions = clubDefinitions;
        task.sendAllUserPlanDefinitions = getSendAllUserPlanDefinitions( );
        task.syncPermissionInteractor = getSyncPermissionInteractor( );
        // The subscribed-content source reads a ClubSubscribedContentRepository built inline,
        // separate from the one populatePlanDefinitionRepository creates.
        DownloadClubSubscribedContentPlanDefinitions subscribedContentDefinitions = new DownloadClubSubscribedContentPlanDefinitions( );
        subscribedContentDefinitions.planDefinitionRequester = getPlanDefinitionRequester( );
        ClubSubscribedContentRepository repository = new ClubSubscribedContentRepository( );
        ClubSubscribedContentMapper mapper = new ClubSubscribedContentMapper( );
        getUserDetails( );
        repository.mapper = mapper;
        repository.userDetails = getUserDetails( );
        subscribedContentDefinitions.clubSubscribedContentRepository = repository;
        subscribedContentDefinitions.insertOrDeletePlanDefinitions = getInsertOrDeletePlanDefinitions( );
        task.downloadClubSubscribedContentPlanDefinitions = subscribedContentDefinitions;
        return task;
    }

    /**
     * Groups three senders, each with a separate repository from getPlanDefinitionRepository. Only
     * the deleted sender also receives a requester and data mapper here; the unsynced and updated
     * senders get only their repository.
     */
    public final SendAllUserPlanDefinitions getSendAllUserPlanDefinitions( )
    {
        SendAllUserPlanDefinitions definitions = new SendAllUserPlanDefinitions( );
        SendDeletedPlanDefinitions deletedDefinitions = new SendDeletedPlanDefinitions( );
        deletedDefinitions.repository = getPlanDefinitionRepository( );
        deletedDefinitions.planDefinitionRequester = getPlanDefinitionRequester( );
        deletedDefinitions.planDefinitionDataMapper = getPlanDefinitionDataMapper( );
        definitions.sendDeletedPlanDefinitions = deletedDefinitions;
        SendUnSyncedPlanDefinitions unSyncedDefinitions = new SendUnSyncedPlanDefinitions( );
        unSyncedDefinitions.repository = getPlanDefinitionRepository( );
        definitions.sendUnSyncedPlanDefinitions = unSyncedDefinitions;
        SendUpdatedPlanDefinitions updatedDefinitions = new SendUpdatedPlanDefinitions( );
        updatedDefinitions.repository = getPlanDefinitionRepository( );
        definitions.sendUpdatedPlanDefinitions = updatedDefinitions;
        return definitions;
    }

    /**
     * Bundles plan definitions, plan instances, activities, heart-rate sessions and training
     * sessions into one task. Each piece is built independently and shares nothing made here. The
     * full, activity and from-background workers use this bundle.
     */
    public final PlanAndActivitiesSyncTask getPlanAndActivitiesSyncTask( )
    {
        PlanAndActivitiesSyncTask task = new PlanAndActivitiesSyncTask( );
        task.planDefinitionSyncTask = getPlanDefinitionSyncTask( );
        task.planInstanceSyncTask = getPlanInstanceSyncTask( );
        task.activitySyncTask = getActivitySyncTask( );
        task.activityHeartRateSessionSyncTask = getActivityHeartRateSessionSyncTask( );
        task.trainingSessionSyncTask = getTrainingSessionSyncTask( );
        return task;
    }

    /**
     * Three send steps from their factories and an inline download step with its own requester and
     * data mapper, plus UserDetails and a permission interactor. injectFitnessLoginSyncWorker
     * takes this task directly instead of the plan-and-activities bundle.
     */
    public final PlanInstanceSyncTask getPlanInstanceSyncTask( )
    {
        PlanInstanceSyncTask task = new PlanInstanceSyncTask( );
        task.sendUnsyncedPlanInstances = getSendUnsyncedPlanInstances( );
        task.sendDeletedPlanInstances = getSendDeletedPlanInstances( );
        task.sendUpdatedPlanInstances = getSendUpdatedPlanInstances( );
        DownloadPlanInstances instances = new DownloadPlanInstances( );
        instances.requester = getPlanInstanceRequester( );
        instances.dataMapper = new PlanInstanceDataMapper( );
        task.downloadPlanInstances = instances;
        task.userDetails = getUserDetails( );
        task.syncPermissionInteractor = getSyncPermissionInteractor( );
        return task;
    }

    /**
     * Needs an ActivityDataMapper alongside the plan-instance collaborators, like the
     * deleted-instance sender. The updated-instance sender below receives no activity mapper.
     */
    public final SendUnsyncedPlanInstances getSendUnsyncedPlanInstances( )
    {
        SendUnsyncedPlanInstances instances = new SendUnsyncedPlanInstances( );
        instances.planInstanceRepository = getPlanInstanceRepository( );
        instances.planInstanceRequester = getPlanInstanceRequester( );
        instances.planInstanceDataMapper = new PlanInstanceDataMapper( );
        instances.activityDataMapper = getActivityDataMapper( );
        return instances;
    }

    /**
     * Builds a repository with a new PlanInstanceMapper and no parent access. The three
     * plan-instance send steps each get their own.
     */
    public final PlanInstanceRepository getPlanInstanceRepository( )
    {
        PlanInstanceRepository repository = new PlanInstanceRepository( );
        repository.mapper = new PlanInstanceMapper( );
        return repository;
    }

    /**
     * Same collaborator kinds as the unsynced sender: repository, requester, plan-instance data
     * mapper and activity data mapper, all new.
     */
    public final SendDeletedPlanInstances getSendDeletedPlanInstances( )
    {
        SendDeletedPlanInstances instances = new SendDeletedPlanInstances( );
        instances.repository = getPlanInstanceRepository( );
        instances.requester = getPlanInstanceRequester( );
        instances.planInstanceDataMapper = new PlanInstanceDataMapper( );
        instances.activityDataMapper = getActivityDataMapper( );
        return instances;
    }

    /**
     * Holds only a repository, a data mapper and a requester.
     */
    public final SendUpdatedPlanInstances getSendUpdatedPlanInstances( )
    {
        SendUpdatedPlanInstances instances = new SendUpdatedPlanInstances( );
        instances.repository = getPlanInstanceRepository( );
        instances.dataMapper = new PlanInstanceDataMapper( );
        instances.requester = getPlanInstanceRequester( );
        return instances;
    }

    /**
     * Combines three send steps, a download step, a force-insert download step, a SyncBus,
     * UserDetails, its own ActivityDataMapper and a permission interactor. Counting the send
     * steps, one call builds five ActivityRequesters, each with its own ActivityCoreApiClient and
     * monolith factory.
     */
    public final ActivitySyncTask getActivitySyncTask( )
    {
        ActivitySyncTask task = new ActivitySyncTask( );
        task.sendDeletedActivities = getSendDeletedActivities( );
        task.sendUnSyncedActivities = getSendUnSyncedActivities( );
        DownloadActivities activities = new DownloadActivities( );
        activities.requester = getActivityRequester( );
        activities.dataMapper = getActivityDataMapper( );
        activities.repository = getActivityRepository( );
        task.downloadActivities = activities;
        task.sendUpdatedActivities = getSendUpdatedActivities( );
        task.syncBus = new SyncBus( );
        task.userDetails = getUserDetails( );
        task.activityDataMapper = getActivityDataMapper( );
        // The force-insert step has a requester and data mapper but no repository, unlike the
        // DownloadActivities step above.
        DownloadForceInsertActivities forceInsertActivities = new DownloadForceInsertActivities( );
        forceInsertActivities.activityRequester = getActivityRequester( );
        forceInsertActivities.activityDataMapper = getActivityDataMapper( );
        task.downloadForceInsertActivities = forceInsertActivities;
        task.syncPermissionInteractor = getSyncPermissionInteractor( );
        return task;
    }

    /**
     * Holds the plain ApiClient, an ActivityMapper, UserDetails and an ActivityCoreApiClient.
     * getCoachClientActivityRequester wires the same four fields on the coach-client variant.
     */
    public final ActivityRequester getActivityRequester( )
    {
        ActivityRequester requester = new ActivityRequester( );
        requester.apiClient = getApiClient( );
        requester.mapper = getActivityMapper( );
        requester.userDetails = getUserDetails( );
        requester.activityCoreApiClient = getActivityCoreApiClient( );
        return requester;
    }

    /**
     * Repository, requester and data mapper, each built fresh. The updated and deleted senders
     * below follow the same pattern.
     */
    public final SendUnSyncedActivities getSendUnSyncedActivities( )
    {
        SendUnSyncedActivities activities = new SendUnSyncedActivities( );
        activities.activityRepository = getActivityRepository( );
        activities.activityRequester = getActivityRequester( );
        activities.activityDataMapper = getActivityDataMapper( );
        return activities;
    }

    /**
     * Same wiring as the unsynced sender, with no objects shared between the two.
     */
    public final SendUpdatedActivities getSendUpdatedActivities( )
    {
        SendUpdatedActivities activities = new SendUpdatedActivities( );
        activities.activityRepository = getActivityRepository( );
        activities.activityRequester = getActivityRequester( );
        activities.activityDataMapper = getActivityDataMapper( );
        return activities;
    }

    /**
     * Same three fields as the other activity senders, again built independently.
     */
    public final SendDeletedActivities getSendDeletedActivities( )
    {
        SendDeletedActivities activities = new SendDeletedActivities( );
        activities.activityRepository = getActivityRepository( );
        activities.activityRequester = getActivityRequester( );
        activities.activityDataMapper = getActivityDataMapper( );
        return activities;
    }

    /**
     * Builds a task with one step that sends unsynced heart-rate sessions. The step holds a
     * repository, a requester, a data mapper and UserDetails.
     */
    public final ActivityHeartRateSessionSyncTask getActivityHeartRateSessionSyncTask( )
    {
        ActivityHeartRateSessionSyncTask task = new ActivityHeartRateSessionSyncTask( );
        SendUnSyncedActivityHeartRateSession session = new SendUnSyncedActivityHeartRateSession( );
        ActivityHeartRateSessionRepository repository = new ActivityHeartRateSessionRepository( );
        // The repository's mapper and the requester each receive their own HeartRateJsonParser, so
        // no parser object is shared.
        ActivityHeartRateSessionMapper mapper = new ActivityHeartRateSessionMapper( );
        mapper.heartRateJsonParser = new HeartRateJsonParser( );
        repository.mapper = mapper;
        session.activityHeartRateSessionRepository = repository;
        ActivityHeartRateSessionRequester requester = new ActivityHeartRateSessionRequester( );
        requester.apiClient = getApiClient( );
        requester.heartRateJsonParser = new HeartRateJsonParser( );
        requester.activityCoreApiClient = getActivityCoreApiClient( );
        session.activityHeartRateSessionRequester = requester;
        ActivityHeartRateSessionDataMapper dataMapper = new ActivityHeartRateSessionDataMapper( );
        new ActivityHeartRateSessionMapper( ).heartRateJsonParser = new HeartRateJsonParser( );
        session.dataMapper = dataMapper;
        session.userDetails = getUserDetails( );
        task.sendUnSyncedActivityHeartRateSession = session;
        return task;
    }

    /**
     * Send-side bundle made of the plan-definition senders, heart-rate sessions, three
     * plan-instance senders, three activity senders and training sessions. The selected-client,
     * to-background, dirty and challenge-update workers use it.
     */
    public final SendPlanAndActivitiesSyncTask getSendPlanAndActivitiesSyncTask( )
    {
        SendPlanAndActivitiesSyncTask task = new SendPlanAndActivitiesSyncTask( );
        task.sendAllUserPlanDefinitions = getSendAllUserPlanDefinitions( );
        task.activityHeartRateSessionSyncTask = getActivityHeartRateSessionSyncTask( );
        task.sendUnsyncedPlanInstances = getSendUnsyncedPlanInstances( );
        task.sendDeletedPlanInstances = getSendDeletedPlanInstances( );
        task.sendUpdatedPlanInstances = getSendUpdatedPlanInstances( );
        task.sendDeletedActivities = getSendDeletedActivities( );
        task.sendUnSyncedActivities = getSendUnSyncedActivities( );
        task.sendUpdatedActivities = getSendUpdatedActivities( );
        task.trainingSessionSyncTask = getTrainingSessionSyncTask( );
        return task;
    }

    /**
     * Wraps a TrainingSessionsSync over RetrofitApiClient and UserDetails.
     * injectCoachSelectedClientSyncWorker builds an identical TrainingSessionsSync inline and
     * assigns it to its worker without this wrapper.
     */
    public final TrainingSessionSyncTask getTrainingSessionSyncTask( )
    {
        TrainingSessionSyncTask task = new TrainingSessionSyncTask( );
        TrainingSessionsSync sync = new TrainingSessionsSync( );
        sync.apiClient = getRetrofitApiClient( );
        sync.userDetails = getUserDetails( );
        task.trainingSessionsSync = sync;
        return task;
    }

    /**
     * The requester runs over CoachApiClient. The task's data mapper is
     * MemberPermissionPrefsDataMapper, a different class from the MemberPermissionsDataMapper
     * given to the permission clean task in injectFitnessCleaner.
     */
    public final MemberPermissionsSyncTask getMemberPermissionsSyncTask( )
    {
        MemberPermissionsSyncTask task = new MemberPermissionsSyncTask( );
        MemberPermissionsRequester requester = new MemberPermissionsRequester( );
        requester.mapper = new MemberPermissionsMapper( );
        requester.apiClient = getCoachApiClient( );
        task.requester = requester;
        task.dataMapper = new MemberPermissionPrefsDataMapper( );
        return task;
    }

    /**
     * Wraps a new monolith factory, 7 UserDetails per call. The coach, permission, medical-info
     * and member-note requesters build their own through this method.
     */
    public final CoachApiClient getCoachApiClient( )
    {
        CoachApiClient client = new CoachApiClient( );
        client.monolithRetrofitFactory = getMonolithRetrofitFactory( );
        return client;
    }

    /**
     * Holds the plain ApiClient, a new CoachClientMapper and a CoachApiClient.
     */
    public final CoachClientRequester getCoachClientRequester( )
    {
        CoachClientRequester requester = new CoachClientRequester( );
        requester.apiClient = getApiClient( );
        requester.mapper = new CoachClientMapper( );
        requester.coachApiClient = getCoachApiClient( );
        return requester;
    }

    /**
     * Three steps: send unsynced clients, send updated clients and download clients. The unsynced
     * step works through an AddCoachClientRemoteInteractor that holds a ClubMemberRequester on the
     * plain ApiClient and a ClubMemberCoachesRequester on CoachApiClient. The updated step has its
     * own ClubMemberRequester, and the download step a CoachClientRequester. Each step gets its
     * own CoachClientRepository and UserDetails.
     */
    public final CoachClientSyncTask getCoachClientSyncTask( )
    {
        CoachClientSyncTask task = new CoachClientSyncTask( );
        task.userDetails = getUserDetails( );
        SendUnsyncedCoachClients unsyncedClients = new SendUnsyncedCoachClients( );
        unsyncedClients.repository = getCoachClientRepository( );
        unsyncedClients.requester = getCoachClientRequester( );
        unsyncedClients.userDetails = getUserDetails( );
        AddCoachClientRemoteInteractor interactor = new AddCoachClientRemoteInteractor( );
        ClubMemberRequester clubMemberRequester = new ClubMemberRequester( );
        clubMemberRequester.apiClient = getApiClient( );
        interactor.clubMemberRequester = clubMemberRequester;
        ClubMemberCoachesRequester clubMemberCoachesRequester = new ClubMemberCoachesRequester( );
        clubMemberCoachesRequester.apiClient = getCoachApiClient( );
        interactor.clubMemberCoachesRequester = clubMemberCoachesRequester;
        interactor.mapper = new CoachClientMapper( );
        interactor.dataMapper = getCoachClientDataMapper( );
        unsyncedClients.remoteInteractor = interactor;
        task.sendUnsyncedCoachClients = unsyncedClients;
        SendUpdatedCoachClients updatedClients = new SendUpdatedCoachClients( );
        updatedClients.repository = getCoachClientRepository( );
        ClubMemberRequester updateClubMemberRequester = new ClubMemberRequester( );
        updateClubMemberRequester.apiClient = getApiClient( );
        updatedClients.requester = updateClubMemberRequester;
        updatedClients.mapper = new CoachClientMapper( );
        updatedClients.dataMapper = getCoachClientDataMapper( );
        updatedClients.userDetails = getUserDetails( );
        task.sendUpdatedCoachClients = updatedClients;
        DownloadCoachClients downloadClients = new DownloadCoachClients( );
        downloadClients.requester = getCoachClientRequester( );
        downloadClients.dataMapper = getCoachClientDataMapper( );
        downloadClients.repository = getCoachClientRepository( );
        downloadClients.userDetails = getUserDetails( );
        task.downloadCoachClients = downloadClients;
        return task;
    }

    /**
     * Wraps a new monolith factory. The club event, coach-client club event, device registration
     * and notification requesters are its users.
     */
    public final FitnessApiClient getFitnessApiClient( )
    {
        FitnessApiClient client = new FitnessApiClient( );
        client.monolithRetrofitFactory = getMonolithRetrofitFactory( );
        return client;
    }

    /**
     * Download-only task. Its step is handed a ReminderNotificationController alongside the
     * requester, data mapper and UserDetails, and the task also gets a permission interactor.
     */
    public final ClubEventSyncTask getClubEventSyncTask( )
    {
        ClubEventSyncTask task = new ClubEventSyncTask( );
        DownloadClubEvents events = new DownloadClubEvents( );
        ClubEventRequester requester = new ClubEventRequester( );
        requester.mapper = new ClubEventMapper( );
        requester.apiClient = getFitnessApiClient( );
        events.requester = requester;
        events.dataMapper = new ClubEventDataMapper( );
        events.userDetails = getUserDetails( );
        events.reminderNotificationController = getReminderNotificationController( );
        task.downloadClubEvents = events;
        task.syncPermissionInteractor = getSyncPermissionInteractor( );
        return task;
    }

    /**
     * Two download steps, definitions and instances, each with its own requester on a separate
     * RetrofitApiClient. One call therefore builds two full Retrofit clients, 30 UserDetails for
     * the clients alone, plus the permission interactor.
     */
    public final AchievementSyncTask getAchievementSyncTask( )
    {
        AchievementSyncTask task = new AchievementSyncTask( );
        DownloadAchievementDefinitions definitions = new DownloadAchievementDefinitions( );
        AchievementDefinitionRequester definitionRequester = new AchievementDefinitionRequester( );
        definitionRequester.mapper = new AchievementDefinitionMapper( );
        definitionRequester.apiClient = getRetrofitApiClient( );
        definitions.achievementDefinitionRequester = definitionRequester;
        definitions.achievementDefinitionDataMapper = new AchievementDefinitionDataMapper( );
        task.downloadAchievementDefinitions = definitions;
        DownloadAchievementInstances instances = new DownloadAchievementInstances( );
        AchievementInstanceRequester instanceRequester = new AchievementInstanceRequester( );
        instanceRequester.mapper = new AchievementInstanceMapper( );
        instanceRequester.apiClient = getRetrofitApiClient( );
        instances.achievementInstanceRequester = instanceRequester;
        instances.achievementInstanceDataMapper = new AchievementInstanceDataMapper( );
        task.downloadAchievementInstances = instances;
        task.syncPermissionInteractor = getSyncPermissionInteractor( );
        return task;
    }

    /**
     * The task holds a data mapper, a requester on FitnessApiClient and UserDetails directly, with
     * no separate step objects.
     */
    public final DeviceRegistrationSyncTask getDeviceRegistrationSyncTask( )
    {
        DeviceRegistrationSyncTask task = new DeviceRegistrationSyncTask( );
        task.dataMapper = new DeviceRegistrationDataMapper( );
        DeviceRegistrationRequester requester = new DeviceRegistrationRequester( );
        requester.deviceRegistrationMapper = new DeviceRegistrationMapper( );
        requester.fitnessApiClient = getFitnessApiClient( );
        task.requester = requester;
        task.userDetails = getUserDetails( );
        return task;
    }

    /**
     * Download-only task built from a NotificationRequester on FitnessApiClient and a
     * NotificationDataMapper. No permission interactor is attached.
     */
    public final NotificationSyncTask getNotificationSyncTask( )
    {
        NotificationSyncTask task = new NotificationSyncTask( );
        DownloadNotifications notifications = new DownloadNotifications( );
        NotificationRequester requester = new NotificationRequester( );
        requester.mapper = new NotificationMapper( );
        requester.apiClient = getFitnessApiClient( );
        notifications.requester = requester;
        notifications.dataMapper = new NotificationDataMapper( );
        task.downloadNotifications = notifications;
        return task;
    }

    /**
     * Only the permission interactor is set here.
     */
    public final HabitSyncTask getHabitSyncTask( )
    {
        HabitSyncTask task = new HabitSyncTask( );
        task.syncPermissionInteractor = getSyncPermissionInteractor( );
        return task;
    }

    /**
     * Builds a ClubRepository whose ClubMapper holds new feature and subscribed-content mappers.
     * injectFitnessClubRequester builds an equivalent ClubMapper inline.
     */
    public final ClubRepository getClubRepository( )
    {
        ClubRepository repository = new ClubRepository( );
        ClubMapper mapper = new ClubMapper( );
        mapper.clubFeatureMapper = new ClubFeatureMapper( );
        ClubSubscribedContentMapper subscribedContentMapper = new ClubSubscribedContentMapper( );
        getUserDetails( );
        mapper.clubSubscribedContentMapper = subscribedContentMapper;
        repository.clubMapper = mapper;
        return repository;
    }

    /**
     * Builds the requester over the plain ApiClient, with a response parser and a
     * ClubAppSettingsMapper that nests the navigation-item and home-screen mappers.
     */
    public final ClubAppSettingsRequester getClubAppSettingsRequester( )
    {
        ClubAppSettingsRequester requester = new ClubAppSettingsRequester( );
        requester.apiClient = getApiClient( );
        ClubAppSettingsMapper mapper = new ClubAppSettingsMapper( );
        mapper.navigationItemMapper = new NavigationItemMapper( );
        mapper.customHomeScreenSettingsMapper = new CustomHomeScreenSettingsMapper( );
        requester.mapper = mapper;
        requester.responseParser = new ClubAppSettingsApiResponseParser( );
        return requester;
    }

    /**
     * Two stages. DownloadClubs takes the parent's IClubRequester plus club, feature and
     * subscribed-content data mappers. DownloadClubEntities holds the banner, app-settings and
     * goal sub-tasks together with ClubFeatures and UserDetails. The task also keeps its own
     * ClubRepository, SyncBus and UserDetails.
     */
    public final ClubSyncTask getClubSyncTask( )
    {
        ClubSyncTask task = new ClubSyncTask( );
        DownloadClubs clubs = new DownloadClubs( );
        clubs.clubRequester = Objects.requireNonNull( applicationComponent.clubRequester( ),
            "Cannot return null from a non-@Nullable component method" );
        clubs.clubDataMapper = getClubDataMapper( );
        clubs.clubFeatureDataMapper = new ClubFeatureDataMapper( );
        clubs.clubSubscribedContentDataMapper = new ClubSubscribedContentDataMapper( );
        clubs.userDetails = getUserDetails( );
        task.downloadClubs = clubs;
        DownloadClubEntities entities = new DownloadClubEntities( );
        ClubBannerSyncTask bannerSyncTask = new ClubBannerSyncTask( );
        BannerRequester bannerRequester = new BannerRequester( );
        bannerRequester.apiClient = getApiClient( );
        bannerRequester.apiResponseParser = new BannerApiResponseParser( );
        bannerRequester.bannerMapper = new BannerMapper( );
        bannerSyncTask.requester = bannerRequester;
        bannerSyncTask.dataMapper = new BannerDataMapper( );
        entities.clubBannerSyncTask = bannerSyncTask;
        ClubAppSettingsSyncTask appSettingsSyncTask = new ClubAppSettingsSyncTask( );
        appSettingsSyncTask.clubRepository = getClubRepository( );
        appSettingsSyncTask.requester = getClubAppSettingsRequester( );
        // ReplaceClubAppSettings gets a ClubPrefsDataMapper created with new rather than the
        // parent's IClubPrefsDataMapper, together with home-screen and navigation data mappers.
        ReplaceClubAppSettings replaceClubAppSettings = new ReplaceClubAppSettings( );
        getClubAppSettingsRequester( );
        replaceClubAppSettings.customHomeScreenSettingsDataMapper = new CustomHomeScreenSettingsDataMapper( );
        replaceClubAppSettings.navigationItemDataMapper = new NavigationItemDataMapper( );
        replaceClubAppSettings.clubPrefsDataMapper = new ClubPrefsDataMapper( );
        appSettingsSyncTask.replaceClubAppSettings = replaceClubAppSettings;
        entities.clubAppSettingsSyncTask = appSettingsSyncTask;
        // The goal mapper, the goal requester and the goal task each receive a separate
        // UserDetails.
        ClubGoalSyncTask goalSyncTask = new ClubGoalSyncTask( );
        goalSyncTask.clubGoalDataMapper = new ClubGoalDataMapper( );
        ClubGoalRequester goalRequester = new ClubGoalRequester( );
        goalRequester.apiClient = getApiClient( );
        goalRequester.clubGoalApiResponseParser = new ClubGoalApiResponseParser( );
        ClubGoalMapper goalMapper = new ClubGoalMapper( );
        goalMapper.userDetails = getUserDetails( );
        goalRequester.clubGoalMapper = goalMapper;
        goalRequester.userDetails = getUserDetails( );
        goalSyncTask.clubGoalRequester = goalRequester;
        goalSyncTask.userDetails = getUserDetails( );
        entities.clubGoalSyncTask = goalSyncTask;
        entities.clubFeatures = getClubFeatures( );
        entities.userDetails = getUserDetails( );
        task.downloadClubEntities = entities;
        task.clubRepository = getClubRepository( );
        task.syncBus = new SyncBus( );
        task.userDetails = getUserDetails( );
        return task;
    }

    /**
     * The repository is created with no fields set. The requester uses the plain ApiClient with an
     * IABPaymentMapper.
     */
    public final IABPaymentSyncTask getIABPaymentSyncTask( )
    {
        IABPaymentSyncTask task = new IABPaymentSyncTask( );
        task.iabPaymentRepository = new IABPaymentRepository( );
        IABPaymentRequester requester = new IABPaymentRequester( );
        requester.apiClient = getApiClient( );
        requester.mapper = new IABPaymentMapper( );
        task.iabPaymentRequester = requester;
        task.iabPaymentDataMapper = new IABPaymentDataMapper( );
        return task;
    }

    /**
     * Runs over CoachApiClient with a new MedicalInfoMapper. The four medical-info steps in the
     * selected-client worker each get their own requester.
     */
    public final MedicalInfoApiRequester getMedicalInfoApiRequester( )
    {
        MedicalInfoApiRequester requester = new MedicalInfoApiRequester( );
        requester.mapper = new MedicalInfoMapper( );
        requester.apiClient = getCoachApiClient( );
        return requester;
    }

    /**
     * Holds a MedicalInfoMapper and its own CoachClientRepository.
     */
    public final MedicalInfoRepository getMedicalInfoRepository( )
    {
        MedicalInfoRepository repository = new MedicalInfoRepository( );
        repository.mapper = new MedicalInfoMapper( );
        repository.coachClientRepository = getCoachClientRepository( );
        return repository;
    }

    /**
     * Built from context(). Every sync worker injection starts by setting one of these.
     */
    public final NetworkDetector getNetworkDetector( )
    {
        NetworkDetector detector = new NetworkDetector( );
        detector.context = Objects.requireNonNull( applicationComponent.context( ), "Cannot return null from a non-@Nullable component method" );
        return detector;
    }

    /**
     * Holds both the plain ApiClient and a RetrofitApiClient. The CoachClientFoodPlanRequester in
     * the selected-client worker is wired with the same three kinds of field.
     */
    public final FoodPlanRequester getFoodPlanRequester( )
    {
        FoodPlanRequester requester = new FoodPlanRequester( );
        requester.apiClient = getApiClient( );
        requester.mapper = new FoodPlanMapper( );
        requester.retrofitApiClient = getRetrofitApiClient( );
        return requester;
    }

    /**
     * The download and send-unsynced steps each get their own FoodPlanRequester, so one call
     * builds two RetrofitApiClients. Only the send step has a FoodPlanRepository.
     */
    public final FoodPlanSyncTask getFoodPlanSyncTask( )
    {
        FoodPlanSyncTask task = new FoodPlanSyncTask( );
        DownloadFoodPlans downloadFoodPlans = new DownloadFoodPlans( );
        downloadFoodPlans.requester = getFoodPlanRequester( );
        task.downloadFoodPlans = downloadFoodPlans;
        SendUnSyncedFoodPlans sendUnSyncedFoodPlans = new SendUnSyncedFoodPlans( );
        sendUnSyncedFoodPlans.requester = getFoodPlanRequester( );
        FoodPlanRepository repository = new FoodPlanRepository( );
        repository.mapper = new FoodPlanMapper( );
        sendUnSyncedFoodPlans.repository = repository;
        task.sendUnSyncedFoodPlans = sendUnSyncedFoodPlans;
        task.syncPermissionInteractor = getSyncPermissionInteractor( );
        return task;
    }

    /**
     * Builds the GoogleFit task around a GoogleFitActivityInteractor, which gathers the client, a
     * GoogleFit helper, an activity mapper, a permission checker, an activity data mapper, an
     * activity repository and UserDetails. The task also gets a SyncBus.
     */
    public final GoogleFitSyncTask getGoogleFitSyncTask( )
    {
        GoogleFitSyncTask task = new GoogleFitSyncTask( );
        GoogleFitActivityInteractor interactor = new GoogleFitActivityInteractor( );
        GoogleFitClient client = new GoogleFitClient( );
        client.applicationContext = Objects.requireNonNull( applicationComponent.applicationContext( ),
            "Cannot return null from a non-@Nullable component method" );
        interactor.googleFitClient = client;
        GoogleFit googleFit = new GoogleFit( );
        googleFit.clubFeatures = getClubFeatures( );
        googleFit.userDetails = getUserDetails( );
        interactor.googleFit = googleFit;
        // The activity mapper takes length, velocity and distance units from the parent, plus its
        // own DistanceConverter and UserDetails.
        GoogleFitActivityMapper mapper = new GoogleFitActivityMapper( );
        DistanceConverter converter = new DistanceConverter( );
        converter.userDetails = getUserDetails( );
        mapper.distanceConverter = converter;
        mapper.lengthUnitSystem = Objects.requireNonNull( applicationComponent.lengthUnitSystem( ),
            "Cannot return null from a non-@Nullable component method" );
        mapper.velocityUnit = Objects.requireNonNull( applicationComponent.velocityUnit( ),
            "Cannot return null from a non-@Nullable component method" );
        mapper.distanceUnit = Objects.requireNonNull( applicationComponent.distanceUnit( ),
            "Cannot return null from a non-@Nullable component method" );
        mapper.userDetails = getUserDetails( );
        interactor.googleFitActivityMapper = mapper;
        PermissionChecker checker = new PermissionChecker( );
        checker.context = Objects.requireNonNull( applicationComponent.applicationContext( ),
            "Cannot return null from a non-@Nullable component method" );
        interactor.permissionChecker = checker;
        interactor.activityDataMapper = getActivityDataMapper( );
        interactor.userDetails = getUserDetails( );
        interactor.activityRepository = getActivityRepository( );
        task.googleFitActivityInteractor = interactor;
        task.syncBus = new SyncBus( );
        return task;
    }

    /**
     * Holds the plain ApiClient, a response parser and an ActivityDefinitionMapper that has its
     * own UserDetails.
     */
    public final ActivityDefinitionRequester getActivityDefinitionRequester( )
    {
        ActivityDefinitionRequester requester = new ActivityDefinitionRequester( );
        requester.apiClient = getApiClient( );
        requester.apiResponseParser = new ActivityDefinitionApiResponseParser( );
        ActivityDefinitionMapper mapper = new ActivityDefinitionMapper( );
        mapper.userDetails = getUserDetails( );
        requester.mapper = mapper;
        return requester;
    }

    /**
     * Three parts, all definitions, the user's own and club definitions, each with their own
     * requester and ActivityDefinitionDataMapper.
     */
    public final ActivityDefinitionSyncTask getActivityDefinitionSyncTask( )
    {
        ActivityDefinitionSyncTask task = new ActivityDefinitionSyncTask( );
        DownloadActivityDefinitions definitions = new DownloadActivityDefinitions( );
        definitions.requester = getActivityDefinitionRequester( );
        definitions.activityDefinitionDataMapper = new ActivityDefinitionDataMapper( );
        task.downloadActivityDefinitions = definitions;
        DownloadActivityDefinitionsMine mine = new DownloadActivityDefinitionsMine( );
        mine.requester = getActivityDefinitionRequester( );
        mine.activityDefinitionDataMapper = new ActivityDefinitionDataMapper( );
        task.downloadActivityDefinitionsMine = mine;
        ClubActivityDefinitionsSyncTask clubTask = new ClubActivityDefinitionsSyncTask( );
        clubTask.requester = getActivityDefinitionRequester( );
        clubTask.activityDefinitionDataMapper = new ActivityDefinitionDataMapper( );
        task.clubActivityDefinitionsSyncTask = clubTask;
        getSyncPermissionInteractor( );
        return task;
    }

    /**
     * Fills the clean-task fields of a FitnessCleaner created elsewhere, covering user data, club
     * data, groups and social updates, notifications, food plans, achievements, definitions, plan
     * instances, coach data, check-in barcodes, club goals and video on demand, plus the cleaner's
     * UserDetails. Each task gets fresh collaborators. The ZallaFen, GoogleFit, user activity
     * definition and food plan tasks are created with no fields set here.
     */
    @Override
    public void injectFitnessCleaner( FitnessCleaner cleaner )
    {
        // UserCleanTask is the only clean task here that is given a Context.
        UserCleanTask userCleanTask = new UserCleanTask( );
        userCleanTask.context = Objects.requireNonNull( applicationComponent.context( ),
            "Cannot return null from a non-@Nullable component method" );
        cleaner.userCleanTask = userCleanTask;
        UserActivitiesCleanTask userActivitiesCleanTask = new UserActivitiesCleanTask( );
        userActivitiesCleanTask.activityDataMapper = getActivityDataMapper( );
        cleaner.userActivitiesCleanTask = userActivitiesCleanTask;
        UserActivityHeartRatesCleanTask userActivityHeartRatesCleanTask = new UserActivityHeartRatesCleanTask( );
        ActivityHeartRateSessionDataMapper heartRateSessionDataMapper = new ActivityHeartRateSessionDataMapper( );
        new ActivityHeartRateSessionMapper( ).heartRateJsonParser = new HeartRateJsonParser( );
        userActivityHeartRatesCleanTask.activityHeartRateSessionDataMapper = heartRateSessionDataMapper;
        cleaner.userActivityHeartRatesCleanTask = userActivityHeartRatesCleanTask;
        UserBodyMetricsCleanTask userBodyMetricsCleanTask = new UserBodyMetricsCleanTask( );
        userBodyMetricsCleanTask.bodyMetricDataMapper = getBodyMetricDataMapper( );
        cleaner.userBodyMetricsCleanTask = userBodyMetricsCleanTask;
        cleaner.userZallaFenCleanTask = new UserZallaFenCleanTask( );
        cleaner.userGoogleFitCleanTask = new UserGoogleFitCleanTask( );
        // The user, club and platform plan-definition tasks each receive both a repository and a
        // data mapper from the shared factories, so each builds its own activity repository and
        // subscribed-content repository.
        UserPlanDefinitionsCleanTask userPlanDefinitionsCleanTask = new UserPlanDefinitionsCleanTask( );
        userPlanDefinitionsCleanTask.planDefinitionDataMapper = getPlanDefinitionDataMapper( );
        userPlanDefinitionsCleanTask.planDefinitionRepository = getPlanDefinitionRepository( );
        cleaner.userPlanDefinitionsCleanTask = userPlanDefinitionsCleanTask;
        cleaner.userActivityDefinitionsCleanTask = new UserActivityDefinitionsCleanTask( );
        UserClubEventsCleanTask userClubEventsCleanTask = new UserClubEventsCleanTask( );
        userClubEventsCleanTask.clubEventDataMapper = new ClubEventDataMapper( );
        cleaner.userClubEventsCleanTask = userClubEventsCleanTask;
        UserHabitCleanTask userHabitCleanTask = new UserHabitCleanTask( );
        userHabitCleanTask.dataMapper = new HabitDataMapper( );
        HabitRepository habitRepository = new HabitRepository( );
        habitRepository.userDetails = getUserDetails( );
        userHabitCleanTask.repository = habitRepository;
        cleaner.userHabitCleanTask = userHabitCleanTask;
        UserRecentSearchCleanTask userRecentSearchCleanTask = new UserRecentSearchCleanTask( );
        userRecentSearchCleanTask.recentSearchDataMapper = new RecentSearchDataMapper( );
        cleaner.userRecentSearchCleanTask = userRecentSearchCleanTask;
        ClubsCleanTask clubsCleanTask = new ClubsCleanTask( );
        clubsCleanTask.clubDataMapper = getClubDataMapper( );
        cleaner.clubsCleanTask = clubsCleanTask;
        ClubBannersCleanTask clubBannersCleanTask = new ClubBannersCleanTask( );
        clubBannersCleanTask.bannerDataMapper = new BannerDataMapper( );
        cleaner.clubBannersCleanTask = clubBannersCleanTask;
        ClubPlanDefinitionsCleanTask clubPlanDefinitionsCleanTask = new ClubPlanDefinitionsCleanTask( );
        clubPlanDefinitionsCleanTask.planDefinitionRepository = getPlanDefinitionRepository( );
        clubPlanDefinitionsCleanTask.planDefinitionDataMapper = getPlanDefinitionDataMapper( );
        cleaner.clubPlanDefinitionsCleanTask = clubPlanDefinitionsCleanTask;
        // The club activity definitions task is the only clean task here with an
        // ActivityDefinitionRepository; that repository's mapper gets its own UserDetails.
        ClubActivityDefinitionsCleanTask clubActivityDefinitionsCleanTask = new ClubActivityDefinitionsCleanTask( );
        ActivityDefinitionRepository activityDefinitionRepository = new ActivityDefinitionRepository( );
        ActivityDefinitionMapper activityDefinitionMapper = new ActivityDefinitionMapper( );
        activityDefinitionMapper.userDetails = getUserDetails( );
        activityDefinitionRepository.mapper = activityDefinitionMapper;
        clubActivityDefinitionsCleanTask.activityDefinitionRepository = activityDefinitionRepository;
        clubActivityDefinitionsCleanTask.activityDefinitionDataMapper = new ActivityDefinitionDataMapper( );
        cleaner.clubActivityDefinitionsCleanTask = clubActivityDefinitionsCleanTask;
        ClubCustomHomeScreenSettingsCleanTask customHomeScreenSettingsCleanTask = new ClubCustomHomeScreenSettingsCleanTask( );
        customHomeScreenSettingsCleanTask.dataMapper = new CustomHomeScreenSettingsDataMapper( );
        cleaner.clubCustomHomeScreenSettingsCleanTask = customHomeScreenSettingsCleanTask;
        ClubNavigationItemsCleanTask navigationItemsCleanTask = new ClubNavigationItemsCleanTask( );
        navigationItemsCleanTask.navigationItemDataMapper = new NavigationItemDataMapper( );
        cleaner.clubNavigationItemsCleanTask = navigationItemsCleanTask;
        ClubFeaturesCleanTask clubFeaturesCleanTask = new ClubFeaturesCleanTask( );
        clubFeaturesCleanTask.clubFeatureDataMapper = new ClubFeatureDataMapper( );
        cleaner.clubFeaturesCleanTask = clubFeaturesCleanTask;
        ClubSubscribedContentCleanTask subscribedContentCleanTask = new ClubSubscribedContentCleanTask( );
        subscribedContentCleanTask.clubSubscribedContentDataMapper = new ClubSubscribedContentDataMapper( );
        cleaner.clubSubscribedContentCleanTask = subscribedContentCleanTask;
        ClubMemberCleanTask clubMemberCleanTask = new ClubMemberCleanTask( );
        clubMemberCleanTask.clubMemberDataMapper = new ClubMemberDataMapper( );
        cleaner.clubMemberCleanTask = clubMemberCleanTask;
        GroupsCleanTask groupsCleanTask = new GroupsCleanTask( );
        groupsCleanTask.groupDataMapper = new GroupDataMapper( );
        cleaner.groupsCleanTask = groupsCleanTask;
        SocialUpdateCleanTask socialUpdateCleanTask = new SocialUpdateCleanTask( );
        socialUpdateCleanTask.socialUpdateDataMapper = new SocialUpdateDataMapper( );
        cleaner.socialUpdateCleanTask = socialUpdateCleanTask;
        // Notifications and device registrations are handled by one task that holds both data
        // mappers.
        NotificationCleanTask notificationCleanTask = new NotificationCleanTask( );
        notificationCleanTask.notificationDataMapper = new NotificationDataMapper( );
        notificationCleanTask.deviceRegistrationDataMapper = new DeviceRegistrationDataMapper( );
        cleaner.notificationCleanTask = notificationCleanTask;
        cleaner.foodPlanCleanTask = new FoodPlanCleanTask( );
        AchievementInstanceCleanTask achievementInstanceCleanTask = new AchievementInstanceCleanTask( );
        achievementInstanceCleanTask.achievementInstanceDataMapper = new AchievementInstanceDataMapper( );
        cleaner.achievementInstanceCleanTask = achievementInstanceCleanTask;
        AchievementDefinitionCleanTask achievementDefinitionCleanTask = new AchievementDefinitionCleanTask( );
        achievementDefinitionCleanTask.achievementDefinitionDataMapper = new AchievementDefinitionDataMapper( );
        cleaner.achievementDefinitionCleanTask = achievementDefinitionCleanTask;
        ActivityDefinitionCleanTask activityDefinitionCleanTask = new ActivityDefinitionCleanTask( );
        activityDefinitionCleanTask.activityDefinitionDataMapper = new ActivityDefinitionDataMapper( );
        cleaner.activityDefinitionCleanTask = activityDefinitionCleanTask;
        BodyMetricDefinitionsCleanTask bodyMetricDefinitionsCleanTask = new BodyMetricDefinitionsCleanTask( );
        bodyMetricDefinitionsCleanTask.bodyMetricDefinitionDataMapper = new BodyMetricDefinitionDataMapper( );
        cleaner.bodyMetricDefinitionsCleanTask = bodyMetricDefinitionsCleanTask;
        PlatformPlanDefinitionsCleanTask platformPlanDefinitionsCleanTask = new PlatformPlanDefinitionsCleanTask( );
        platformPlanDefinitionsCleanTask.planDefinitionDataMapper = getPlanDefinitionDataMapper( );
        platformPlanDefinitionsCleanTask.planDefinitionRepository = getPlanDefinitionRepository( );
        cleaner.platformPlanDefinitionsCleanTask = platformPlanDefinitionsCleanTask;
        PlanInstanceCleanTask planInstanceCleanTask = new PlanInstanceCleanTask( );
        planInstanceCleanTask.planInstanceDataMapper = new PlanInstanceDataMapper( );
        cleaner.planInstanceCleanTask = planInstanceCleanTask;
        // Comes from getCoachClientsCleanTask, the same factory that supplies
        // FitnessClubPrefsDataMapper with its own copy.
        cleaner.coachClientsCleanTask = getCoachClientsCleanTask( );
        MedicalInfoCleanTask medicalInfoCleanTask = new MedicalInfoCleanTask( );
        medicalInfoCleanTask.dataMapper = getMedicalInfoDataMapper( );
        cleaner.medicalInfoCleanTask = medicalInfoCleanTask;
        MemberNoteCleanTask memberNoteCleanTask = new MemberNoteCleanTask( );
        memberNoteCleanTask.memberNoteDataMapper = getMemberNoteDataMapper( );
        cleaner.memberNoteCleanTask = memberNoteCleanTask;
        MemberPermissionCleanTask memberPermissionCleanTask = new MemberPermissionCleanTask( );
        memberPermissionCleanTask.dataMapper = new MemberPermissionsDataMapper( );
        cleaner.memberPermissionCleanTask = memberPermissionCleanTask;
        CheckInBarcodeCleanTask checkInBarcodeCleanTask = new CheckInBarcodeCleanTask( );
        checkInBarcodeCleanTask.checkInBarcodeDataMapper = new CheckInBarcodeDataMapper( );
        cleaner.checkInBarcodeCleanTask = checkInBarcodeCleanTask;
        ClubGoalsCleanTask clubGoalsCleanTask = new ClubGoalsCleanTask( );
        clubGoalsCleanTask.dataMapper = new ClubGoalDataMapper( );
        cleaner.clubGoalsCleanTask = clubGoalsCleanTask;
        cleaner.userDetails = getUserDetails( );
        VideoOnDemandCleanTask videoOnDemandCleanTask = new VideoOnDemandCleanTask( );
        videoOnDemandCleanTask.videoOnDemandDataMapper = new VideoOnDemandDataMapper( );
        cleaner.videoOnDemandCleanTask = videoOnDemandCleanTask;
    }

    /**
     * Fills the full sync worker, where every field gets its own freshly built task tree. Compared
     * with injectFitnessFromBackgroundSyncWorker, it additionally sets deviceRegistrationSyncTask.
     * Compared with injectFitnessLoginSyncWorker, it carries the IAB payment, GoogleFit and
     * plan-and-activities tasks instead of separate activity, plan-definition, plan-instance and
     * training-session tasks.
     */
    @Override
    public void injectFitnessFullSyncWorker( FitnessFullSyncWorker worker )
    {
        // Each inject method for a sync worker begins with these three fields: a NetworkDetector,
        // a new SyncBus and a RetrofitApiClient.
        worker.networkDetector = getNetworkDetector( );
        worker.syncBus = new SyncBus( );
        worker.apiClient = getRetrofitApiClient( );
        worker.userSyncTask = getUserSyncTask( );
        worker.iabPaymentSyncTask = getIABPaymentSyncTask( );
        worker.clubSyncTask = getClubSyncTask( );
        worker.userDetails = getUserDetails( );
        worker.coachClientSyncTask = getCoachClientSyncTask( );
        worker.memberPermissionsSyncTask = getMemberPermissionsSyncTask( );
        worker.clubEventSyncTask = getClubEventSyncTask( );
        worker.achievementSyncTask = getAchievementSyncTask( );
        worker.notificationSyncTask = getNotificationSyncTask( );
        worker.deviceRegistrationSyncTask = getDeviceRegistrationSyncTask( );
        worker.habitSyncTask = getHabitSyncTask( );
        getTrainingSessionSyncTask( );
        worker.activityDefinitionSyncTask = getActivityDefinitionSyncTask( );
        worker.bodyMetricDefinitionSyncTask = getBodyMetricDefinitionSyncTask( );
        worker.bodyMetricSyncTask = getBodyMetricSyncTask( );
        worker.userSettingsSyncTask = getUserSettingsSyncTask( );
        worker.foodPlanSyncTask = getFoodPlanSyncTask( );
        worker.googleFitSyncTask = getGoogleFitSyncTask( );
        worker.planAndActivitiesSyncTask = getPlanAndActivitiesSyncTask( );
        worker.videoOnDemandSyncTask = getVideoOnDemandSyncTask( );
    }

    /**
     * Wires the coach's selected-client worker with per-client tasks for activities, body metrics,
     * food plans, plan instances, medical info, member notes and club events. It then adds the
     * coach-client task, both send bundles, UserDetails and a training-sessions sync. Each
     * per-client download step pairs the ordinary requester with its coach-client variant, both
     * built fresh here.
     */
    @Override
    public void injectCoachSelectedClientSyncWorker( CoachSelectedClientSyncWorker worker )
    {
        worker.networkDetector = getNetworkDetector( );
        worker.syncBus = new SyncBus( );
        worker.apiClient = getRetrofitApiClient( );
        // Activity part: the regular download and the force-insert step each carry both an
        // ActivityRequester and a CoachClientActivityRequester.
        CoachClientActivitySyncTask activitySyncTask = new CoachClientActivitySyncTask( );
        activitySyncTask.repository = getCoachClientRepository( );
        CoachClientDownloadActivities downloadActivities = new CoachClientDownloadActivities( );
        downloadActivities.coachClientActivityRequester = getCoachClientActivityRequester( );
        downloadActivities.dataMapper = getActivityDataMapper( );
        downloadActivities.repository = getActivityRepository( );
        downloadActivities.requester = getActivityRequester( );
        activitySyncTask.clientDownloadActivities = downloadActivities;
        CoachClientDownloadForceInsertActivities forceInsertActivities = new CoachClientDownloadForceInsertActivities( );
        forceInsertActivities.activityRequester = getActivityRequester( );
        forceInsertActivities.activityDataMapper = getActivityDataMapper( );
        forceInsertActivities.requester = getCoachClientActivityRequester( );
        activitySyncTask.clientDownloadForceInsertActivities = forceInsertActivities;
        worker.coachClientActivitySyncTask = activitySyncTask;
        // CoachClientBodyMetricRequester is built inline with a BodyMetricMapper and a
        // RetrofitApiClient, the same two fields getBodyMetricRequester sets.
        CoachClientBodyMetricSyncTask bodyMetricSyncTask = new CoachClientBodyMetricSyncTask( );
        bodyMetricSyncTask.coachClientRepository = getCoachClientRepository( );
        CoachClientDownloadBodyMetrics downloadBodyMetrics = new CoachClientDownloadBodyMetrics( );
        downloadBodyMetrics.requester = getBodyMetricRequester( );
        downloadBodyMetrics.dataMapper = getBodyMetricDataMapper( );
        CoachClientBodyMetricRequester bodyMetricRequester = new CoachClientBodyMetricRequester( );
        bodyMetricRequester.mapper = getBodyMetricMapper( );
        bodyMetricRequester.apiClient = getRetrofitApiClient( );
        downloadBodyMetrics.coachClientRequester = bodyMetricRequester;
        bodyMetricSyncTask.coachClientDownloadBodyMetrics = downloadBodyMetrics;
        worker.coachClientBodyMetricSyncTask = bodyMetricSyncTask;
        // Food plan part: the download step holds the ordinary FoodPlanRequester and a
        // CoachClientFoodPlanRequester wired with ApiClient, mapper and RetrofitApiClient.
        CoachClientFoodPlanSyncTask foodPlanSyncTask = new CoachClientFoodPlanSyncTask( );
        foodPlanSyncTask.coachClientRepository = getCoachClientRepository( );
        CoachClientDownloadFoodPlans downloadFoodPlans = new CoachClientDownloadFoodPlans( );
        downloadFoodPlans.requester = getFoodPlanRequester( );
        CoachClientFoodPlanRequester foodPlanRequester = new CoachClientFoodPlanRequester( );
        foodPlanRequester.apiClient = getApiClient( );
        foodPlanRequester.mapper = new FoodPlanMapper( );
        foodPlanRequester.retrofitApiClient = getRetrofitApiClient( );
        downloadFoodPlans.coachClientFoodPlanRequester = foodPlanRequester;
        foodPlanSyncTask.coachClientDownloadFoodPlans = downloadFoodPlans;
        worker.coachClientFoodPlanSyncTask = foodPlanSyncTask;
        // Plan-instance part: the ordinary requester and a CoachClientPlanInstanceRequester share
        // the same three field kinds, each with its own ActivityCoreApiClient.
        CoachClientPlanInstanceSyncTask planInstanceSyncTask = new CoachClientPlanInstanceSyncTask( );
        planInstanceSyncTask.repository = getCoachClientRepository( );
        CoachClientDownloadPlanInstances downloadPlanInstances = new CoachClientDownloadPlanInstances( );
        downloadPlanInstances.requester = getPlanInstanceRequester( );
        downloadPlanInstances.dataMapper = new PlanInstanceDataMapper( );
        CoachClientPlanInstanceRequester planInstanceRequester = new CoachClientPlanInstanceRequester( );
        planInstanceRequester.apiClient = getApiClient( );
        planInstanceRequester.mapper = new PlanInstanceMapper( );
        planInstanceRequester.activityCoreApiClient = getActivityCoreApiClient( );
        downloadPlanInstances.coachClientPlanInstanceRequester = planInstanceRequester;
        planInstanceSyncTask.coachClientDownloadPlanInstances = downloadPlanInstances;
        worker.coachClientPlanInstanceSyncTask = planInstanceSyncTask;
        // Four medical-info steps each get their own repository, requester and data mapper. The
        // unsynced and download steps also receive a CoachClientRepository.
        CoachClientMedicalInfoSyncTask medicalInfoSyncTask = new CoachClientMedicalInfoSyncTask( );
        SendDeletedMedicalInfo deletedInfo = new SendDeletedMedicalInfo( );
        deletedInfo.repository = getMedicalInfoRepository( );
        deletedInfo.requester = getMedicalInfoApiRequester( );
        deletedInfo.dataMapper = getMedicalInfoDataMapper( );
        medicalInfoSyncTask.sendDeletedMedicalInfo = deletedInfo;
        SendUpdatedMedicalInfo updatedInfo = new SendUpdatedMedicalInfo( );
        updatedInfo.repository = getMedicalInfoRepository( );
        updatedInfo.requester = getMedicalInfoApiRequester( );
        updatedInfo.dataMapper = getMedicalInfoDataMapper( );
        medicalInfoSyncTask.sendUpdatedMedicalInfo = updatedInfo;
        SendUnsyncedMedicalInfo unsyncedInfo = new SendUnsyncedMedicalInfo( );
        unsyncedInfo.repository = getMedicalInfoRepository( );
        unsyncedInfo.coachClientRepository = getCoachClientRepository( );
        unsyncedInfo.requester = getMedicalInfoApiRequester( );
        unsyncedInfo.dataMapper = getMedicalInfoDataMapper( );
        medicalInfoSyncTask.sendUnsyncedMedicalInfo = unsyncedInfo;
        DownloadMedicalInfo downloadInfo = new DownloadMedicalInfo( );
        downloadInfo.coachClientRepository = getCoachClientRepository( );
        downloadInfo.requester = getMedicalInfoApiRequester( );
        downloadInfo.dataMapper = getMedicalInfoDataMapper( );
        downloadInfo.repository = getMedicalInfoRepository( );
        medicalInfoSyncTask.downloadMedicalInfo = downloadInfo;
        worker.coachClientMedicalInfoSyncTask = medicalInfoSyncTask;
        // The unsynced and download note steps use separate MemberNoteApiRequester objects on
        // separate CoachApiClients, and the note repository carries its own CoachClientRepository.
        CoachClientMemberNoteSyncTask memberNoteSyncTask = new CoachClientMemberNoteSyncTask( );
        SendUnsyncedMemberNotes unsyncedNotes = new SendUnsyncedMemberNotes( );
        MemberNoteRepository memberNoteRepository = new MemberNoteRepository( );
        memberNoteRepository.mapper = new MemberNoteMapper( );
        memberNoteRepository.coachClientRepository = getCoachClientRepository( );
        unsyncedNotes.repository = memberNoteRepository;
        unsyncedNotes.coachClientRepository = getCoachClientRepository( );
        MemberNoteApiRequester sendNoteRequester = new MemberNoteApiRequester( );
        sendNoteRequester.mapper = new MemberNoteMapper( );
        sendNoteRequester.apiClient = getCoachApiClient( );
        unsyncedNotes.requester = sendNoteRequester;
        unsyncedNotes.dataMapper = getMemberNoteDataMapper( );
        memberNoteSyncTask.sendUnSyncedMemberNotes = unsyncedNotes;
        DownloadMemberNotes downloadNotes = new DownloadMemberNotes( );
        MemberNoteApiRequester downloadNoteRequester = new MemberNoteApiRequester( );
        downloadNoteRequester.mapper = new MemberNoteMapper( );
        downloadNoteRequester.apiClient = getCoachApiClient( );
        downloadNotes.noteRequester = downloadNoteRequester;
        downloadNotes.coachClientRepository = getCoachClientRepository( );
        downloadNotes.memberNoteDataMapper = getMemberNoteDataMapper( );
        memberNoteSyncTask.downloadMemberNotes = downloadNotes;
        worker.coachClientMemberNoteSyncTask = memberNoteSyncTask;
        // Club events use two requesters on separate FitnessApiClients, plus the reminder
        // controller as in getClubEventSyncTask.
        CoachClientClubEventSyncTask clubEventSyncTask = new CoachClientClubEventSyncTask( );
        clubEventSyncTask.coachClientRepository = getCoachClientRepository( );
        CoachClientDownloadClubEvents downloadClubEvents = new CoachClientDownloadClubEvents( );
        ClubEventRequester clubEventRequester = new ClubEventRequester( );
        clubEventRequester.mapper = new ClubEventMapper( );
        clubEventRequester.apiClient = getFitnessApiClient( );
        downloadClubEvents.requester = clubEventRequester;
        downloadClubEvents.dataMapper = new ClubEventDataMapper( );
        downloadClubEvents.userDetails = getUserDetails( );
        downloadClubEvents.reminderNotificationController = getReminderNotificationController( );
        CoachClientClubEventRequester coachClientClubEventRequester = new CoachClientClubEventRequester( );
        coachClientClubEventRequester.mapper = new ClubEventMapper( );
        coachClientClubEventRequester.apiClient = getFitnessApiClient( );
        downloadClubEvents.coachClientRequester = coachClientClubEventRequester;
        clubEventSyncTask.coachClientDownloadClubEvents = downloadClubEvents;
        worker.coachClientClubEventSyncTask = clubEventSyncTask;
        worker.coachClientSyncTask = getCoachClientSyncTask( );
        worker.sendPlanAndActivitiesSyncTask = getSendPlanAndActivitiesSyncTask( );
        worker.sendBodyMetricSyncTask = getSendBodyMetricSyncTask( );
        worker.userDetails = getUserDetails( );
        // Assigned directly as the worker's trainingSessionsSync rather than wrapped in a
        // TrainingSessionSyncTask.
        TrainingSessionsSync sync = new TrainingSessionsSync( );
        sync.apiClient = getRetrofitApiClient( );
        sync.userDetails = getUserDetails( );
        worker.trainingSessionsSync = sync;
    }

    /**
     * Same four fields as getActivityRequester on the coach-client variant: plain ApiClient,
     * ActivityMapper, UserDetails and an ActivityCoreApiClient.
     */
    public final CoachClientActivityRequester getCoachClientActivityRequester( )
    {
        CoachClientActivityRequester requester = new CoachClientActivityRequester( );
        requester.apiClient = getApiClient( );
        requester.mapper = getActivityMapper( );
        requester.userDetails = getUserDetails( );
        requester.activityCoreApiClient = getActivityCoreApiClient( );
        return requester;
    }

    /**
     * Beyond the common network, bus and client fields and UserDetails, this worker gets only the
     * GoogleFit task and the plan-and-activities bundle.
     */
    @Override
    public void injectFitnessActivitySyncWorker( FitnessActivitySyncWorker worker )
    {
        worker.networkDetector = getNetworkDetector( );
        worker.syncBus = new SyncBus( );
        worker.apiClient = getRetrofitApiClient( );
        worker.googleFitSyncTask = getGoogleFitSyncTask( );
        worker.planAndActivitiesSyncTask = getPlanAndActivitiesSyncTask( );
        worker.userDetails = getUserDetails( );
    }

    /**
     * The messaging service gets only an image loader and an analytics interactor, which costs
     * five UserDetails.
     */
    @Override
    public void injectFcmMessagingService( FcmMessagingService service )
    {
        service.imageLoader = getImageLoader( );
        service.analyticsInteractor = getFirebaseAnalyticsInteractor( );
    }

    /**
     * Gets the send bundles for plans and activities and for body metrics, device registration, an
     * analytics interactor and UserDetails.
     */
    @Override
    public void injectFitnessToBackgroundSyncWorker( FitnessToBackgroundSyncWorker worker )
    {
        worker.networkDetector = getNetworkDetector( );
        worker.syncBus = new SyncBus( );
        worker.apiClient = getRetrofitApiClient( );
        worker.sendPlanAndActivitySyncTask = getSendPlanAndActivitiesSyncTask( );
        worker.sendBodyMetricSyncTask = getSendBodyMetricSyncTask( );
        worker.deviceRegistrationSyncTask = getDeviceRegistrationSyncTask( );
        worker.analyticsInteractor = getFirebaseAnalyticsInteractor( );
        worker.userDetails = getUserDetails( );
    }

    /**
     * Only the notification task is added to the common worker fields.
     */
    @Override
    public void injectFitnessNotificationSyncWorker( FitnessNotificationSyncWorker worker )
    {
        worker.networkDetector = getNetworkDetector( );
        worker.syncBus = new SyncBus( );
        worker.apiClient = getRetrofitApiClient( );
        worker.notificationSyncTask = getNotificationSyncTask( );
    }

    /**
     * Only the platform URL is set, read from the parent with a null check.
     */
    @Override
    public void injectClubFinderSearchServiceItem( ClubFinderSearchServiceItem item )
    {
        item.platformUrl = Objects.requireNonNull( applicationComponent.platformUrl( ),
            "Cannot return null from a non-@Nullable component method" );
    }

    /**
     * Only the achievement task is added to the common fields, so this injection builds three
     * RetrofitApiClients: one for the worker and two inside the task.
     */
    @Override
    public void injectAchievementSyncWorker( AchievementSyncWorker worker )
    {
        worker.networkDetector = getNetworkDetector( );
        worker.syncBus = new SyncBus( );
        worker.apiClient = getRetrofitApiClient( );
        worker.achievementSyncTask = getAchievementSyncTask( );
    }

    /**
     * Adds the send bundle, an ActivityRepository, UserDetails and an ExternalActionHandler built
     * with context() and analytics.
     */
    @Override
    public void injectFitnessActivityDirtySyncWorker( FitnessActivityDirtySyncWorker worker )
    {
        worker.networkDetector = getNetworkDetector( );
        worker.syncBus = new SyncBus( );
        worker.apiClient = getRetrofitApiClient( );
        worker.sendPlanAndActivitiesSyncTask = getSendPlanAndActivitiesSyncTask( );
        worker.activityRepository = getActivityRepository( );
        ExternalActionHandler handler = new ExternalActionHandler( );
        handler.context = Objects.requireNonNull( applicationComponent.context( ), "Cannot return null from a non-@Nullable component method" );
        Objects.requireNonNull( applicationComponent.primaryColor( ), "Cannot return null from a non-@Nullable component method" );
        handler.firebaseAnalyticsInteractor = getFirebaseAnalyticsInteractor( );
        worker.externalActionHandler = handler;
        worker.userDetails = getUserDetails( );
    }

    /**
     * Only the coach-client task is added to the common worker fields.
     */
    @Override
    public void injectCoachClientsSyncWorker( CoachClientsSyncWorker worker )
    {
        worker.networkDetector = getNetworkDetector( );
        worker.syncBus = new SyncBus( );
        worker.apiClient = getRetrofitApiClient( );
        worker.coachClientSyncTask = getCoachClientSyncTask( );
    }

    /**
     * Fills the access requester with the plain ApiClient, a user response parser, a UserMapper,
     * the app package, an HttpRequester and resources.
     */
    @Override
    public void injectFitnessAccessRequester( FitnessAccessRequester requester )
    {
        requester.apiClient = getApiClient( );
        requester.apiResponseParser = new UserCurrentApiResponseParser( );
        requester.userMapper = getUserMapper( );
        requester.appPackage = Objects.requireNonNull( applicationComponent.appPackage( ),
            "Cannot return null from a non-@Nullable component method" );
        // Client is an inner class of HttpRequester, so httpRequester.new Client() binds the new
        // client to this requester instance; a Client made from another HttpRequester would belong
        // to that one.
        HttpRequester httpRequester = new HttpRequester( );
        httpRequester.client = httpRequester.new Client( );
        requester.httpRequester = httpRequester;
        requester.resourceRetriever = Objects.requireNonNull( applicationComponent.resourceRetriever( ),
            "Cannot return null from a non-@Nullable component method" );
        requester.appPackage = Objects.requireNonNull( applicationComponent.appPackage( ),
            "Cannot return null from a non-@Nullable component method" );
    }

    /**
     * Same selection as the full sync worker except deviceRegistrationSyncTask, which is not set
     * here.
     */
    @Override
    public void injectFitnessFromBackgroundSyncWorker( FitnessFromBackgroundSyncWorker worker )
    {
        worker.networkDetector = getNetworkDetector( );
        worker.syncBus = new SyncBus( );
        worker.apiClient = getRetrofitApiClient( );
        worker.userSyncTask = getUserSyncTask( );
        worker.iabPaymentSyncTask = getIABPaymentSyncTask( );
        worker.clubSyncTask = getClubSyncTask( );
        worker.coachClientSyncTask = getCoachClientSyncTask( );
        worker.memberPermissionsSyncTask = getMemberPermissionsSyncTask( );
        worker.clubEventSyncTask = getClubEventSyncTask( );
        worker.achievementSyncTask = getAchievementSyncTask( );
        worker.notificationSyncTask = getNotificationSyncTask( );
        worker.habitSyncTask = getHabitSyncTask( );
        worker.activityDefinitionSyncTask = getActivityDefinitionSyncTask( );
        worker.planAndActivitiesSyncTask = getPlanAndActivitiesSyncTask( );
        worker.bodyMetricSyncTask = getBodyMetricSyncTask( );
        worker.bodyMetricDefinitionSyncTask = getBodyMetricDefinitionSyncTask( );
        worker.googleFitSyncTask = getGoogleFitSyncTask( );
        worker.foodPlanSyncTask = getFoodPlanSyncTask( );
        worker.userSettingsSyncTask = getUserSettingsSyncTask( );
        worker.videoOnDemandSyncTask = getVideoOnDemandSyncTask( );
        worker.userDetails = getUserDetails( );
    }

    /**
     * Sets the same two fields the Retrofit factories set on their inline hooks, costing six
     * UserDetails: five in the analytics interactor plus one.
     */
    @Override
    public void injectRunBeforeEachApiRequest( RunBeforeEachApiRequest request )
    {
        request.analyticsInteractor = getFirebaseAnalyticsInteractor( );
        request.userDetails = getUserDetails( );
    }

    /**
     * Login selection: separate activity, plan-definition, plan-instance and training-session
     * tasks in place of the plan-and-activities bundle, plus device registration. It has no IAB
     * payment or GoogleFit task.
     */
    @Override
    public void injectFitnessLoginSyncWorker( FitnessLoginSyncWorker worker )
    {
        worker.networkDetector = getNetworkDetector( );
        worker.syncBus = new SyncBus( );
        worker.apiClient = getRetrofitApiClient( );
        worker.userSyncTask = getUserSyncTask( );
        worker.clubSyncTask = getClubSyncTask( );
        worker.coachClientSyncTask = getCoachClientSyncTask( );
        worker.memberPermissionsSyncTask = getMemberPermissionsSyncTask( );
        worker.clubEventSyncTask = getClubEventSyncTask( );
        worker.achievementSyncTask = getAchievementSyncTask( );
        worker.notificationSyncTask = getNotificationSyncTask( );
        worker.habitSyncTask = getHabitSyncTask( );
        worker.trainingSessionSyncTask = getTrainingSessionSyncTask( );
        worker.activityDefinitionSyncTask = getActivityDefinitionSyncTask( );
        worker.bodyMetricDefinitionSyncTask = getBodyMetricDefinitionSyncTask( );
        worker.bodyMetricSyncTask = getBodyMetricSyncTask( );
        worker.foodPlanSyncTask = getFoodPlanSyncTask( );
        worker.userSettingsSyncTask = getUserSettingsSyncTask( );
        worker.deviceRegistrationSyncTask = getDeviceRegistrationSyncTask( );
        worker.activitySyncTask = getActivitySyncTask( );
        worker.planDefinitionSyncTask = getPlanDefinitionSyncTask( );
        worker.planInstanceSyncTask = getPlanInstanceSyncTask( );
        worker.videoOnDemandSyncTask = getVideoOnDemandSyncTask( );
        worker.userDetails = getUserDetails( );
    }

    /**
     * The groups task is built inline with a GroupRequester over the plain ApiClient. The worker
     * and the task receive separate SyncBus objects.
     */
    @Override
    public void injectFitnessJoinedGroupsSyncWorker( FitnessJoinedGroupsSyncWorker worker )
    {
        worker.networkDetector = getNetworkDetector( );
        worker.syncBus = new SyncBus( );
        worker.apiClient = getRetrofitApiClient( );
        JoinedGroupsSyncTask task = new JoinedGroupsSyncTask( );
        DownloadJoinedGroups groups = new DownloadJoinedGroups( );
        GroupRequester requester = new GroupRequester( );
        requester.apiClient = getApiClient( );
        requester.userDetails = getUserDetails( );
        requester.apiResponseParser = new GroupApiResponseParser( );
        requester.groupDetailApiResponseParser = new GroupDetailApiResponseParser( );
        requester.groupMapper = new GroupMapper( );
        groups.requester = requester;
        groups.dataMapper = new GroupDataMapper( );
        task.downloadJoinedGroups = groups;
        task.syncBus = new SyncBus( );
        worker.joinedGroupsSyncTask = task;
    }

    /**
     * Besides the activity repository, reminder controller, club features, UserDetails and
     * analytics, builds a habit chain. HabitReminderInteractor holds a HabitWeekInteractor, which
     * holds a HabitInteractor (data mapper, repository, factory) and a HabitActivityRepository
     * whose mapper wraps an ActivityMapper.
     */
    @Override
    public void injectAlarmReceiver( AlarmReceiver receiver )
    {
        receiver.activityRepository = getActivityRepository( );
        receiver.reminderNotificationController = getReminderNotificationController( );
        receiver.clubFeatures = getClubFeatures( );
        HabitReminderInteractor reminderInteractor = new HabitReminderInteractor( );
        HabitWeekInteractor weekInteractor = new HabitWeekInteractor( );
        HabitInteractor habitInteractor = new HabitInteractor( );
        habitInteractor.habitDataMapper = new HabitDataMapper( );
        HabitRepository habitRepository = new HabitRepository( );
        habitRepository.userDetails = getUserDetails( );
        habitInteractor.habitRepository = habitRepository;
        HabitFactory factory = new HabitFactory( );
        factory.userDetails = getUserDetails( );
        habitInteractor.habitFactory = factory;
        weekInteractor.habitInteractor = habitInteractor;
        HabitActivityRepository habitActivityRepository = new HabitActivityRepository( );
        habitActivityRepository.userDetails = getUserDetails( );
        HabitActivityMapper mapper = new HabitActivityMapper( );
        mapper.activityMapper = getActivityMapper( );
        habitActivityRepository.mapper = mapper;
        weekInteractor.habitActivityRepository = habitActivityRepository;
        reminderInteractor.habitWeekInteractor = weekInteractor;
        reminderInteractor.userDetails = getUserDetails( );
        receiver.habitReminderInteractor = reminderInteractor;
        receiver.userDetails = getUserDetails( );
        receiver.analyticsInteractor = getFirebaseAnalyticsInteractor( );
    }

    /**
     * Like the access requester, but also given a BodyMetricMapper and a BodyMetricRequester,
     * which pulls in a full RetrofitApiClient.
     */
    @Override
    public void injectFitnessUserRequester( FitnessUserRequester requester )
    {
        requester.apiClient = getApiClient( );
        requester.apiResponseParser = new UserCurrentApiResponseParser( );
        requester.userMapper = getUserMapper( );
        requester.bodyMetricMapper = getBodyMetricMapper( );
        requester.bodyMetricRequester = getBodyMetricRequester( );
        requester.appPackage = Objects.requireNonNull( applicationComponent.appPackage( ),
            "Cannot return null from a non-@Nullable component method" );
        requester.resourceRetriever = Objects.requireNonNull( applicationComponent.resourceRetriever( ),
            "Cannot return null from a non-@Nullable component method" );
    }

    /**
     * Fills the club requester with the plain ApiClient, two response parsers, an inline
     * ClubMapper built like the one in getClubRepository, UserDetails and resources.
     */
    @Override
    public void injectFitnessClubRequester( FitnessClubRequester requester )
    {
        requester.apiClient = getApiClient( );
        requester.apiResponseParser = new ClubV0ApiResponseParser( );
        requester.singleApiResponseParser = new ClubV0SingleApiResponseParser( );
        ClubMapper mapper = new ClubMapper( );
        mapper.clubFeatureMapper = new ClubFeatureMapper( );
        ClubSubscribedContentMapper subscribedContentMapper = new ClubSubscribedContentMapper( );
        getUserDetails( );
        mapper.clubSubscribedContentMapper = subscribedContentMapper;
        requester.clubMapper = mapper;
        requester.userDetails = getUserDetails( );
        requester.resourceRetriever = Objects.requireNonNull( applicationComponent.resourceRetriever( ),
            "Cannot return null from a non-@Nullable component method" );
    }

    /**
     * The boot receiver gets only a reminder controller.
     */
    @Override
    public void injectReminderBootReceiver( ReminderBootReceiver receiver )
    {
        receiver.reminderNotificationController = getReminderNotificationController( );
    }

    /**
     * Fills the application class with a UserMapper, a SyncWorkerManager built on context() and a
     * reminder controller.
     */
    @Override
    public void injectVirtuagym( Virtuagym virtuagym )
    {
        virtuagym.userMapper = getUserMapper( );
        SyncWorkerManager manager = new SyncWorkerManager( );
        manager.context = Objects.requireNonNull( applicationComponent.context( ), "Cannot return null from a non-@Nullable component method" );
        virtuagym.syncWorkerManager = manager;
        virtuagym.reminderNotificationController = getReminderNotificationController( );
    }

    /**
     * Only the cleaner is set, read from the parent with a null check.
     */
    @Override
    public void injectFitnessSessionHandler( FitnessSessionHandler handler )
    {
        handler.cleaner = Objects.requireNonNull( applicationComponent.cleaner( ), "Cannot return null from a non-@Nullable component method" );
    }

    /**
     * Receives its own coach-client clean task, ClubFeatures and the parent's resources.
     */
    @Override
    public void injectFitnessClubPrefsDataMapper( FitnessClubPrefsDataMapper mapper )
    {
        mapper.coachClientsCleanTask = getCoachClientsCleanTask( );
        mapper.clubFeatures = getClubFeatures( );
        mapper.resourceRetriever = Objects.requireNonNull( applicationComponent.resourceRetriever( ),
            "Cannot return null from a non-@Nullable component method" );
    }

    /**
     * The adapter gets an image loader, UserDetails and a DurationFormatter built on the parent's
     * resources.
     */
    @Override
    public void injectStreamItemActivitiesListItemAdapter( StreamItemActivitiesListItemAdapter adapter )
    {
        adapter.imageLoader = getImageLoader( );
        adapter.userDetails = getUserDetails( );
        DurationFormatter formatter = new DurationFormatter( );
        formatter.resourceRetriever = Objects.requireNonNull( applicationComponent.resourceRetriever( ),
            "Cannot return null from a non-@Nullable component method" );
        adapter.durationFormatter = formatter;
    }

    /**
     * Send bundles for plans and activities and for body metrics, UserDetails and an
     * ActivityRepository; no download task is set.
     */
    @Override
    public void injectFitnessChallengeUpdateSyncWorker( FitnessChallengeUpdateSyncWorker worker )
    {
        worker.networkDetector = getNetworkDetector( );
        worker.syncBus = new SyncBus( );
        worker.apiClient = getRetrofitApiClient( );
        worker.sendPlanAndActivitiesSyncTask = getSendPlanAndActivitiesSyncTask( );
        worker.sendBodyMetricSyncTask = getSendBodyMetricSyncTask( );
        worker.userDetails = getUserDetails( );
        worker.activityRepository = getActivityRepository( );
    }

    /**
     * Adds only the user, IAB payment and club tasks to the common worker fields.
     */
    @Override
    public void injectClubSyncWorker( ClubSyncWorker worker )
    {
        worker.networkDetector = getNetworkDetector( );
        worker.syncBus = new SyncBus( );
        worker.apiClient = getRetrofitApiClient( );
        worker.userSyncTask = getUserSyncTask( );
        worker.iabPaymentSyncTask = getIABPaymentSyncTask( );
        worker.clubSyncTask = getClubSyncTask( );
    }

    /**
     * Entry point for creating a component; each call returns an independent Builder.
     */
    public static Builder builder( )
    {
        return new Builder( );
    }

    /**
     * Collects the parent component and creates the component. No validation is performed.
     */
    public static final class Builder
    {
        /**
         * Stays null until applicationComponent(...) is called; being public, it can also be
         * assigned directly.
         */
        public ApplicationComponent applicationComponent;

        public Builder( )
        {
        }

        /**
         * Stores the argument and returns this for chaining. A second call replaces the earlier
         * value, and null is accepted.
         */
        public Builder applicationComponent( ApplicationComponent applicationComponent )
        {
            this.applicationComponent = applicationComponent;
            return this;
        }

        /**
         * Creates a new component from the current parent on each call, so two build() calls yield
         * separate components that share only the parent reference. If no parent was set, the
         * component holds null and its first method that reads the parent throws
         * NullPointerException.
         */
        public FitnessApplicationComponent build( )
        {
            return new DaggerFitnessApplicationComponent( applicationComponent );
        }
    }
}
