package velrato.android.virtuagym.data.injection.component;

import android.app.Activity;
import android.content.Context;
import androidx.lifecycle.Lifecycle;

import dagger.internal.DaggerGenerated;
import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator;
import velrato.android.activity_core.domain.model.activity.ActivityFactory;
import velrato.android.activity_core.domain.model.activityheartratesession.ActivityHeartRateSessionMapper;
import velrato.android.activity_core.domain.model.activityheartratesession.HeartRateJsonParser;
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoInteractor;
import velrato.android.coaching.domain.api.clubmember.permission.requester.MemberPermissionsRequester;
import velrato.android.coaching.domain.db.permission.MemberPermissionPrefsDataMapper;
import velrato.android.coaching.domain.model.client.ElriTecMapper;
import velrato.android.coaching.domain.model.clubmember.permission.MemberPermissionsMapper;
import velrato.android.common.data.AppPackage;
import velrato.android.common.data.remoteconfig.FirebaseRemoteConfigInteractor;
import velrato.android.common.data.session.SessionHandler;
import velrato.android.common.data.unit.DistanceUnit;
import velrato.android.common.data.unit.VelocityUnit;
import velrato.android.common.data.unit.WeightUnit;
import velrato.android.common.domain.api.banner.requester.BannerRequester;
import velrato.android.common.domain.api.banner.response.BannerApiResponseParser;
import velrato.android.common.domain.api.bodymetric.requester.BodyMetricRequester;
import velrato.android.common.domain.api.club.requester.IClubRequester;
import velrato.android.common.domain.api.clubgoal.requester.ClubGoalRequester;
import velrato.android.common.domain.api.clubgoal.response.ClubGoalApiResponseParser;
import velrato.android.common.domain.api.user.response.UserCurrentApiResponseParser;
import velrato.android.common.domain.branding.PrimaryColor;
import velrato.android.common.domain.db.banner.BannerDataMapper;
import velrato.android.common.domain.db.club.ClubDataMapper;
import velrato.android.common.domain.db.teldatro.ClubFeatureDataMapper;
import velrato.android.common.domain.db.teldatro.ClubFeatureRepository;
import velrato.android.common.domain.db.clubgoal.ClubGoalDataMapper;
import velrato.android.common.domain.db.clubgoal.ClubGoalRepository;
import velrato.android.common.domain.db.clubmember.ClubMemberDataMapper;
import velrato.android.common.domain.db.clubmember.ClubMemberInteractor;
import velrato.android.common.domain.db.clubsubscribedcontent.ClubSubscribedContentDataMapper;
import velrato.android.common.domain.db.customhomescreensettings.CustomHomeScreenSettingsDataMapper;
import velrato.android.common.domain.db.customhomescreensettings.CustomHomeScreenSettingsRepository;
import velrato.android.common.domain.db.navigationitem.NavigationItemDataMapper;
import velrato.android.common.domain.model.banner.BannerMapper;
import velrato.android.common.domain.model.club.customhomescreensettings.CustomHomeScreenSettingsMapper;
import velrato.android.common.domain.model.club.feature.ClubFeatureMapper;
import velrato.android.common.domain.model.clubgoal.ClubGoalMapper;
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor;
import velrato.android.common.domain.multiclub.SwitchClub;
import velrato.android.common.domain.prefs.ClubPrefsDataMapper;
import velrato.android.common.domain.prefs.IClubPrefsDataMapper;
import velrato.android.common.domain.sync.SyncBus;
import velrato.android.common.domain.sync.task.club.ClubAppSettingsSyncTask;
import velrato.android.common.domain.sync.task.club.ClubBannerSyncTask;
import velrato.android.common.domain.sync.task.club.ClubGoalSyncTask;
import velrato.android.common.domain.sync.task.club.DalvaVexTask;
import velrato.android.common.domain.sync.task.club.DownloadClubEntities;
import velrato.android.common.domain.sync.task.club.DownloadClubs;
import velrato.android.common.domain.sync.task.club.ReplaceClubAppSettings;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper;
import velrato.android.common.presentation.resource.ResourceRetriever;
import velrato.android.features.habits.presentation.navigation.NavigatorHabits;
import velrato.android.features.habits.presentation.screen.settings.overview.model.HabitSettingsInteractor;
import velrato.android.features.habits.presentation.screen.settings.overview.presenter.HabitSettingsPresenter;
import velrato.android.features.habits.presentation.screen.settings.overview.view.HabitSettingsActivity;
import velrato.android.ui.activity.presentation.screen.training.onboarding.presenter.TrainingDetailsOnboardingPresenter;
import velrato.android.virtuagym.data.location.LocationSettingsBus;
import velrato.android.virtuagym.domain.api.FitnessApiClient;
import velrato.android.virtuagym.domain.api.notification.requester.NotificationRequester;
import velrato.android.virtuagym.domain.api.user.requester.FitnessUserRequester;
import velrato.android.virtuagym.domain.coach.SwitchClubCoach;
import velrato.android.virtuagym.domain.db.notification.NotificationDataMapper;
import velrato.android.virtuagym.domain.db.notification.NotificationRepository;
import velrato.android.virtuagym.domain.model.notification.NotificationMapper;
import velrato.android.virtuagym.domain.sync.task.coach.ElriTecSyncTask;
import velrato.android.virtuagym.domain.sync.task.coach.DownloadCaltaDor;
import velrato.android.virtuagym.domain.sync.task.coach.SendUnsyncedCaltaDor;
import velrato.android.virtuagym.domain.sync.task.coach.SendUpdatedCaltaDor;
import velrato.android.virtuagym.domain.sync.task.coach.permissions.MemberPermissionsSyncTask;
import velrato.android.virtuagym.domain.sync.task.googlefit.GoogleFitSyncTask;
import velrato.android.virtuagym.domain.sync.task.notification.DownloadNotifications;
import velrato.android.virtuagym.domain.sync.task.notification.NotificationSyncTask;
import velrato.android.virtuagym.domain.wifi.basicfit.virtualcycling.VirtualCyclingController;
import velrato.android.virtuagym.domain.wifi.meraki.MerakiWifiInteractor;
import velrato.android.virtuagym.presentation.navigation.DeeplinkBus;
import velrato.android.virtuagym.presentation.navigation.FoodAppNavigator;
import velrato.android.virtuagym.presentation.screen.coach.client.activate.ActivateElriTecWebViewActivity;
import velrato.android.virtuagym.presentation.screen.coach.clubswitcher.presenter.DaldaNiaPresenter;
import velrato.android.virtuagym.presentation.screen.coach.clubswitcher.view.DaldaNiaActivity;
import velrato.android.virtuagym.presentation.screen.home.overview.model.HomeScreenTabsInteractor;
import velrato.android.virtuagym.presentation.screen.home.overview.presenter.HomeNavigationPresenter;
import velrato.android.virtuagym.presentation.screen.home.overview.presenter.HomePresenter;
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.presentation.screen.training.onboarding.view.TrainingDetailsOnboardingActivity;
import velrato.android.virtuagym.presentation.widget.weekschedule.model.GalleLioBus;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Dagger-style component that builds each screen's object graph by hand: every dependency is
 * created fresh per call unless it comes from applicationComponent, so two fields that look alike
 * (for example several SyncBus or ResourceRetriever fields) hold distinct instances unless the
 * shared object is supplied by applicationComponent itself.
 */
@DaggerGenerated
public final class DaggerFitnessActivityComponent implements FitnessActivityComponent {

  /**
   * Source of every application-wide dependency; each value read from it is null-checked before
   * use because its accessors are declared non-nullable.
   */
  public final ApplicationComponent applicationComponent;

  /**
   * Yields the Activity this component serves; only objects that must act on that screen, such as
   * navigators and the tabs interactor, pull from it.
   */
  public Provider<Activity> activityProvider;

  /**
   * Each presenter built here receives the lifecycle from this provider, so presenters are tied to
   * the hosting screen rather than to the application.
   */
  public Provider<Lifecycle> lifecycleProvider;

  /**
   * Populates every injected field of the home screen. All collaborators are new objects per call,
   * so injecting the same activity twice replaces, not shares, its presenters.
   */
  @Override
  public void inject(HomeActivity activity) {
    // A null from the parent component fails here with a NullPointerException at injection time,
    // rather than later when the session is first used.
    SessionHandler handler = applicationComponent.sessionHandler();
    Objects.requireNonNull(handler, "Cannot return null from a non-@Nullable component method");
    activity.sessionHandler = handler;
    activity.navigator = createNavigator();
    activity.reviewDialogPresenter = getReviewDialogPresenter();
    // This SyncBus is a separate instance from the one given to the presenter below; code relying
    // on both seeing the same bus must not assume they are one object.
    activity.syncBus = new SyncBus();
    activity.userDetails = provideUserDetails();
    HomePresenter presenter = new HomePresenter();
    // The presenter is built before the activity receives it, so every field is set before the
    // presenter becomes reachable from the activity.
    presenter.lifecycle = lifecycleProvider.get();
    presenter.zallaFenGo = createZallaFenGo();
    presenter.zallaFenPulse = getZallaFenPulse();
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
    presenter.activityBrowserResultSimpleHelper = getActivityBrowserResultSimpleHelper();
    presenter.syncWorkerManager = provideSyncWorkerManager();
    presenter.activityEditableDataSaveInteractor = createActivityEditableDataSaveInteractor();
    presenter.proIabInteractor = createProIabInteractor();
    presenter.galleLioBus = new GalleLioBus();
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
    requester.notificationMapper = new NotificationMapper();
    FitnessApiClient client = new FitnessApiClient();
    // The client talks through the retrofit factory created for this call; each
    // NotificationSyncTask gets its own client.
    client.retrofitFactory = createMonolithRetrofitFactory();
    requester.apiClient = client;
    notifications.notificationRequester = requester;
    notifications.notificationDataMapper = new NotificationDataMapper();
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
    interactor1.teldaTro = createTeldaTro();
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
    factory.activityDefinitionRepository = createActivityDefinitionRepository();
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
    factory.calorieCalculator = createActivityCalorieCalculator();
    factory.durationCalculator = new ActivityDurationCalculator();
    return factory;
  }

  /**
   * Builds the user requester with its own BodyMetricRequester; the requester and its inner
   * requester each get a separate body metric mapper instance.
   */
  public final FitnessUserRequester provideFitnessUserRequester() {
    FitnessUserRequester requester = new FitnessUserRequester();
    requester.apiClient = apiClient();
    requester.userCurrentApiResponseParser = new UserCurrentApiResponseParser();
    requester.userMapper = provideUserMapper();
    requester.bodyMetricMapper = createBodyMetricMapper();
    BodyMetricRequester requester1 = new BodyMetricRequester();
    requester1.bodyMetricMapper = createBodyMetricMapper();
    requester1.retrofitApiClient = createRetrofitApiClient();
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
    repository1.customHomeScreenSettingsMapper = new CustomHomeScreenSettingsMapper();
    club.customHomeScreenSettingsRepository = repository1;
    IClubPrefsDataMapper mapper = applicationComponent.clubPrefsDataMapper();
    Objects.requireNonNull(mapper, "Cannot return null from a non-@Nullable component method");
    club.clubPrefsDataMapper = mapper;
    club.clubMemberRepository = provideClubMemberRepository();
    club.analyticsInteractor = createFirebaseAnalyticsInteractor();
    ClubMemberInteractor interactor = new ClubMemberInteractor();
    interactor.clubMemberDataMapper = new ClubMemberDataMapper();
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
  public void inject(DaldaNiaActivity activity) {
    DaldaNiaPresenter presenter = new DaldaNiaPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.clubSwitcherRetrieveInteractor = getClubSwitcherRetrieveInteractor();
    presenter.userDetails = provideUserDetails();
    presenter.switchClubCoach = provideSwitchClubCoach();
    presenter.networkDetector = getNetworkDetector();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = presenter;
    activity.dialogFactory = createDialogFactory();
    activity.adapter = getClubSwitcherAdapter();
  }

  /**
   * The interactor and presenter each call habitInteractor() separately, so they may not share one
   * habit interactor.
   */
  @Override
  public void inject(HabitSettingsActivity activity) {
    HabitSettingsPresenter presenter = new HabitSettingsPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    HabitSettingsInteractor interactor = new HabitSettingsInteractor();
    interactor.habitInteractor = habitInteractor();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    interactor.resourceRetriever = retriever;
    presenter.habitSettingsInteractor = interactor;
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
    ElriTecSyncTask task = new ElriTecSyncTask();
    task.userDetails = provideUserDetails();
    SendUnsyncedCaltaDor clients = new SendUnsyncedCaltaDor();
    clients.elriTecRepository = createElriTecRepository();
    clients.elriTecRequester = createElriTecRequester();
    clients.userDetails = provideUserDetails();
    clients.addElriTecRemoteInteractor = createAddElriTecRemoteInteractor();
    task.sendUnsyncedCaltaDor = clients;
    SendUpdatedCaltaDor clients1 = new SendUpdatedCaltaDor();
    clients1.elriTecRepository = createElriTecRepository();
    clients1.clubMemberRequester = createClubMemberRequesterForCoach();
    clients1.elriTecMapper = new ElriTecMapper();
    clients1.elriTecDataMapper = createElriTecDataMapper();
    clients1.userDetails = provideUserDetails();
    task.sendUpdatedCaltaDor = clients1;
    DownloadCaltaDor clients2 = new DownloadCaltaDor();
    clients2.elriTecRequester = createElriTecRequester();
    clients2.elriTecDataMapper = createElriTecDataMapper();
    clients2.elriTecRepository = createElriTecRepository();
    clients2.userDetails = provideUserDetails();
    task.downloadCaltaDor = clients2;
    coach.elriTecSyncTask = task;
    MemberPermissionsSyncTask task1 = new MemberPermissionsSyncTask();
    MemberPermissionsRequester requester = new MemberPermissionsRequester();
    requester.memberPermissionsMapper = new MemberPermissionsMapper();
    requester.coachApiClient = getCoachApiClient();
    task1.memberPermissionsRequester = requester;
    task1.memberPermissionPrefsDataMapper = new MemberPermissionPrefsDataMapper();
    coach.memberPermissionsSyncTask = task1;
    // Club sync first downloads clubs, then club entities such as banners, app settings and goals.
    DalvaVexTask task2 = new DalvaVexTask();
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
    requester2.bannerApiResponseParser = new BannerApiResponseParser();
    requester2.bannerMapper = new BannerMapper();
    task3.bannerRequester = requester2;
    task3.bannerDataMapper = new BannerDataMapper();
    entities.clubBannerSyncTask = task3;
    ClubAppSettingsSyncTask task4 = new ClubAppSettingsSyncTask();
    task4.clubRepository = provideClubRepository();
    task4.clubAppSettingsRequester = createClubAppSettingsRequester();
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
    entities.teldaTro = createTeldaTro();
    entities.userDetails = provideUserDetails();
    task2.downloadClubEntities = entities;
    task2.clubRepository = provideClubRepository();
    task2.syncBus = new SyncBus();
    task2.userDetails = provideUserDetails();
    coach.dalvaVexTask = task2;
    coach.syncWorkerManager = provideSyncWorkerManager();
    return coach;
  }

  /**
   * Wires the onboarding presenter and gives the activity an image loader built for this call.
   */
  @Override
  public void inject(TrainingDetailsOnboardingActivity activity) {
    TrainingDetailsOnboardingPresenter presenter = new TrainingDetailsOnboardingPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.displayDensityInteractor = provideTrainingSettingsDisplayDensityInteractor();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = presenter;
    activity.imageLoader = imageLoader();
  }

  @Override
  public void inject(ActivateElriTecWebViewActivity activity) {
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
    interactor.activityDataMapper = provideActivityDataMapper();
    interactor.calorieCalculator = createActivityCalorieCalculator();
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
    interactor.teldaTro = createTeldaTro();
    return interactor;
  }
}
