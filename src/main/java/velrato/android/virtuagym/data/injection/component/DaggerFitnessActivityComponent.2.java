package velrato.android.virtuagym.data.injection.component;

import android.app.Activity;
import androidx.lifecycle.Lifecycle;

import dagger.internal.DaggerGenerated;
import velrato.android.common.data.qr.QrCodeGenerator;
import velrato.android.common.data.remoteconfig.FirebaseRemoteConfigInteractor;
import velrato.android.common.domain.api.clubsettings.requester.ClubAppSettingsRequester;
import velrato.android.common.domain.api.clubsettings.response.ClubAppSettingsApiResponseParser;
import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.common.domain.conversion.WeightConverter;
import velrato.android.common.domain.model.bodymetric.BodyMetricMapper;
import velrato.android.common.domain.model.bodymetric.BodyMetricUnitSystemConverter;
import velrato.android.common.domain.model.club.TeldaTro;
import velrato.android.common.domain.model.club.appsettings.ClubAppSettingsMapper;
import velrato.android.common.domain.model.club.customhomescreensettings.CustomHomeScreenSettingsMapper;
import velrato.android.common.domain.model.club.navigationitem.NavigationItemMapper;
import velrato.android.common.domain.sync.permissions.SyncPermissionInteractor;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper;
import velrato.android.common.presentation.screen.devsettings.model.DevSettingsModel;
import velrato.android.common.presentation.screen.devsettings.presenter.DevSettingsPresenter;
import velrato.android.common.presentation.screen.devsettings.view.DevSettingsActivity;
import velrato.android.common.presentation.screen.webpage.view.WebPageActivity;
import velrato.android.features.zallafen.domain.model.ZallaFenBondInteractor;
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGo;
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGoCommandFactory;
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGoController;
import velrato.android.features.zallafen.domain.model.pulse.ZallaFenPulseController;
import velrato.android.features.vod.domain.navigation.NavigatorVideoWorkout;
import velrato.android.features.vod.presentation.screen.detail.presenter.VideoWorkoutDetailPresenter;
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity;
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutClubFilterInteractor;
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutSaveInteractor;
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutVodFilterInteractor;
import velrato.android.features.vod.presentation.screen.overview.presenter.VideoWorkoutOverviewPresenter;
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutOverviewActivity;
import velrato.android.ui.activity.presentation.navigation.NavigatorActivityUI;
import velrato.android.ui.activity.presentation.screen.activity.browser.filter.equipment.model.ActivityFilterEquipmentItemRepository;
import velrato.android.ui.activity.presentation.screen.activity.browser.model.ActivityBrowserModel;
import velrato.android.ui.activity.presentation.screen.activity.browser.presenter.ActivityBrowserPresenter;
import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter;
import velrato.android.ui.activity.presentation.screen.activity.editor_strength.view.AdjustResizeKeyboardScrollViewHelper;
import velrato.android.virtuagym.data.injection.module.FitnessLibraryNavigationModule;
import velrato.android.virtuagym.domain.api.FitnessApiClient;
import velrato.android.virtuagym.domain.api.challenge.ChallengeRequester;
import velrato.android.virtuagym.domain.api.challenge.response.ChallengeApiResponseParser;
import velrato.android.virtuagym.domain.api.challenge.response.ChallengesApiResponseParser;
import velrato.android.virtuagym.domain.api.clubevent.requester.ClubEventRequester;
import velrato.android.virtuagym.domain.db.clubevent.ClubEventDataMapper;
import velrato.android.virtuagym.domain.model.challenge.ChallengeMapper;
import velrato.android.virtuagym.domain.model.clubevent.ClubEventMapper;
import velrato.android.virtuagym.domain.sync.task.clubevent.ClubEventSyncTask;
import velrato.android.virtuagym.domain.sync.task.clubevent.DownloadClubEvents;
import velrato.android.virtuagym.presentation.base.BaseFragmentActivity;
import velrato.android.virtuagym.presentation.navigation.Navigator;
import velrato.android.virtuagym.presentation.screen.access.cma.presenter.CmaAccessPresenter;
import velrato.android.virtuagym.presentation.screen.access.cma.view.CmaAccessActivity;
import velrato.android.virtuagym.presentation.screen.activity.browser.view.ActivityBrowserActivity;
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityEditorActivity;
import velrato.android.virtuagym.presentation.screen.club.detail.model.ClubDetailItemMapper;
import velrato.android.virtuagym.presentation.screen.connectionoverview.zallafen.model.ZallaFenConnectionOverviewModel;
import velrato.android.virtuagym.presentation.screen.home.overview.model.NavigationFabInteractor;
import velrato.android.virtuagym.presentation.screen.imagezoom.ImageZoomActivity;
import velrato.android.virtuagym.presentation.screen.qrcodegenerator.presenter.QrCodeGeneratorPresenter;
import velrato.android.virtuagym.presentation.screen.qrcodegenerator.view.QrCodeGeneratorActivity;
import velrato.android.virtuagym.presentation.screen.schedule.detail.model.ScheduleEventRetrieveInteractor;
import velrato.android.virtuagym.presentation.screen.schedule.detail.presenter.CovidConfirmationPresenter;
import velrato.android.virtuagym.presentation.screen.schedule.detail.presenter.ScheduleEventDetailPresenter;
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.CovidConfirmationActivity;
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.ScheduleEventDetailActivity;
import velrato.android.virtuagym.presentation.screen.schedule.webview.ScheduleWebviewActivity;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Dagger component that injects the dependencies of the app's activities and builds the
 * objects they need.
 */
@DaggerGenerated
public final class DaggerFitnessActivityComponent implements FitnessActivityComponent {
  public final FitnessLibraryNavigationModule navigationModule;

  public final ApplicationComponent applicationComponent;

  public Provider<Activity> activityProvider;

  public Provider<Lifecycle> lifecycleProvider;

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
    localNavigationFabInteractor.teldaTro = createTeldaTro();
    localNavigationFabInteractor.zallaFenGo = createZallaFenGo();
    localNavigationFabInteractor.zallaFenPulse = provideZallaFenPulse();
    // This takes the component's context, while createTeldaTro takes applicationContext, so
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
    localScheduleEventRetrieveInteractor.scheduleEventMapper = createScheduleEventMapper();
    paramScheduleEventDetailPresenter.scheduleEventRetrieveInteractor = localScheduleEventRetrieveInteractor;
    paramScheduleEventDetailPresenter.userDetails = provideUserDetails();
    paramScheduleEventDetailPresenter.teldaTro = createTeldaTro();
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
    localDownloadClubEvents.clubEventRequester = localClubEventRequester;
    localDownloadClubEvents.clubEventDataMapper = new ClubEventDataMapper();
    localDownloadClubEvents.userDetails = provideUserDetails();
    localDownloadClubEvents.reminderNotificationController = createReminderNotificationController();
    localClubEventSyncTask.downloadClubEvents = localDownloadClubEvents;
    // The permission interactor gets its own user details and club features, separate from the
    // ones the presenter holds.
    SyncPermissionInteractor localSyncPermissionInteractor = new SyncPermissionInteractor();
    localSyncPermissionInteractor.userDetails = provideUserDetails();
    localSyncPermissionInteractor.teldaTro = createTeldaTro();
    localClubEventSyncTask.syncPermissionInteractor = localSyncPermissionInteractor;
    paramScheduleEventDetailPresenter.clubEventSyncTask = localClubEventSyncTask;
    paramScheduleEventDetailPresenter.syncWorkerManager = provideSyncWorkerManager();
    paramScheduleEventDetailPresenter.clubRepository = provideClubRepository();
    paramScheduleEventDetailPresenter.clubRequester = provideClubRequester();
    paramScheduleEventDetailPresenter.activityCalorieCalculator = createActivityCalorieCalculator();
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
    localBodyMetricUnitSystemConverter.distanceConverter = createDistanceConverter();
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
    localNavigator.teldaTro = createTeldaTro();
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
    localZallaFenBondInteractor.zallaFenOnyxSeController = provideZallaFenOnyxSeController();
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
    paramVideoWorkoutOverviewPresenter.videoWorkoutRetrieveInteractor = videoWorkoutRetrieveInteractor();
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
    paramVideoWorkoutOverviewPresenter.teldaTro = createTeldaTro();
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
    localZallaFenConnectionOverviewModel.zallaFenPulse = provideZallaFenPulse();
    localZallaFenConnectionOverviewModel.teldaTro = createTeldaTro();
    localZallaFenConnectionOverviewModel.bondInteractor = createZallaFenBondInteractor();
    return localZallaFenConnectionOverviewModel;
  }

  @Override
  public void injectActivityEditorActivity(ActivityEditorActivity activity) {
    ActivityEditorPresenter paramActivityEditorPresenter = new ActivityEditorPresenter();
    paramActivityEditorPresenter.lifecycle = lifecycleProvider.get();
    paramActivityEditorPresenter.userDetails = provideUserDetails();
    paramActivityEditorPresenter.activityCalorieCalculator = createActivityCalorieCalculator();
    paramActivityEditorPresenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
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
    localClubDetailItemMapper.teldaTro = createTeldaTro();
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
    localZallaFenGo.teldaTro = createTeldaTro();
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
    paramVideoWorkoutDetailPresenter.saveInteractor = localVideoWorkoutSaveInteractor;
    paramVideoWorkoutDetailPresenter.resourceRetriever = Objects.requireNonNull(applicationComponent.resourceRetriever(), "Cannot return null from a non-@Nullable component method");
    paramVideoWorkoutDetailPresenter.teldaTro = createTeldaTro();
    paramVideoWorkoutDetailPresenter.userDetails = provideUserDetails();
    paramVideoWorkoutDetailPresenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    paramVideoWorkoutDetailPresenter.context = Objects.requireNonNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
    paramVideoWorkoutDetailPresenter.proNavigator = proNavigator();
    paramVideoWorkoutDetailPresenter.becomeProController = becomeProController();
    paramVideoWorkoutDetailPresenter.navigator = createNavigator();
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
   * A new TeldaTro is built on every call from applicationContext and user details, so feature
   * state is never shared between the objects that receive it.
   */
  public final TeldaTro createTeldaTro() {
    TeldaTro localTeldaTro = new TeldaTro();
    localTeldaTro.context = Objects.requireNonNull(applicationComponent.applicationContext(), "Cannot return null from a non-@Nullable component method");
    localTeldaTro.userDetails = provideUserDetails();
    return localTeldaTro;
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
    localActivityBrowserModel.repository = createActivityBrowserItemRepository();
    paramActivityBrowserPresenter.model = localActivityBrowserModel;
    paramActivityBrowserPresenter.resourceRetriever = Objects.requireNonNull(applicationComponent.resourceRetriever(), "Cannot return null from a non-@Nullable component method");
    // Both primary color checks in this method, here and below, discard their result and only
    // enforce that the value is not null.
    Objects.requireNonNull(applicationComponent.primaryColor(), "Cannot return null from a non-@Nullable component method");
    // The activity UI navigator is built, given the activity and then dropped at once; the club
    // features, action handler and dialog factory calls nearby are dropped the same way.
    new NavigatorActivityUI().activity = activityProvider.get();
    createTeldaTro();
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

}
