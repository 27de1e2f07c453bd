package velrato.android.virtuagym.data.injection.component;

import android.app.Activity;
import android.content.Context;
import androidx.lifecycle.Lifecycle;

import com.android.billingclient.api.BillingClient;

import dagger.internal.DaggerGenerated;

import velrato.android.activity_core.domain.api.ActivityCoreApiClient;
import velrato.android.activity_core.domain.api.activityheartratesession.requester.ActivityHeartRateSessionRequester;
import velrato.android.activity_core.domain.db.activityheartratesession.ActivityHeartRateSessionDataMapper;
import velrato.android.activity_core.domain.db.activityheartratesession.ActivityHeartRateSessionRepository;
import velrato.android.activity_core.domain.db.planinstance.DeletePlanInstanceInteractor;
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDataMapper;
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDurationInteractor;
import velrato.android.activity_core.domain.model.activityheartratesession.HeartRateJsonParser;
import velrato.android.coaching.domain.api.client.requester.ElriTecActivityHeartRateSessionRequester;
import velrato.android.common.data.iab.IabInteractor;
import velrato.android.common.data.unit.DistanceUnit;
import velrato.android.common.data.unit.VelocityUnit;
import velrato.android.common.domain.branding.AccentColor;
import velrato.android.common.domain.branding.PrimaryColor;
import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.common.domain.db.bodymetric.BodyMetricRepository;
import velrato.android.common.domain.model.group.GroupMapper;
import velrato.android.common.domain.sync.SyncBus;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.common.presentation.progress.detail.model.ProgressTrackerDetailInteractor;
import velrato.android.common.presentation.resource.ResourceRetriever;
import velrato.android.common.presentation.screen.pro.pricing.model.ProIabInteractor;
import velrato.android.common.presentation.widget.dialog.DialogFactory;
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGoServiceBus;
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyxMeasurementBus;
import velrato.android.ui.activity.presentation.screen.activity.history.model.ActivityHistoryItemMapper;
import velrato.android.ui.activity.presentation.screen.activity.history.model.ActivityHistoryRepository;
import velrato.android.ui.activity.presentation.screen.activity.history.model.ActivityHistoryRetrieveInteractor;
import velrato.android.ui.activity.presentation.screen.activity.history.presenter.ActivityHistoryPresenter;
import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryActivity;
import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryBus;
import velrato.android.virtuagym.data.injection.module.FitnessLibraryNavigationModule;
import velrato.android.virtuagym.domain.db.group.GroupDataMapper;
import velrato.android.virtuagym.domain.db.group.GroupRepository;
import velrato.android.virtuagym.domain.googlefit.GoogleFitClient;
import velrato.android.virtuagym.domain.googlefit.GoogleFitInteractor;
import velrato.android.virtuagym.domain.reporting.BlockUserInteractor;
import velrato.android.virtuagym.presentation.navigation.DeeplinkBus;
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler;
import velrato.android.virtuagym.presentation.screen.club.detail.presenter.ClubDetailPresenter;
import velrato.android.virtuagym.presentation.screen.club.detail.view.ClubDetailActivity;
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
import velrato.android.virtuagym.presentation.screen.connectionoverview.zallafen.presenter.ZallaFenConnectionOverviewPresenter;
import velrato.android.virtuagym.presentation.screen.group.detail.GroupDetailBus;
import velrato.android.virtuagym.presentation.screen.group.detail.model.GroupDetailInteractor;
import velrato.android.virtuagym.presentation.screen.group.detail.presenter.GroupDetailPresenter;
import velrato.android.virtuagym.presentation.screen.group.detail.view.GroupDetailActivity;
import velrato.android.virtuagym.presentation.screen.heartrate.measurement.model.HeartRateMeasurementModel;
import velrato.android.virtuagym.presentation.screen.heartrate.measurement.presenter.HeartRateMeasurementPresenter;
import velrato.android.virtuagym.presentation.screen.heartrate.measurement.view.HeartRateMeasurementActivity;
import velrato.android.virtuagym.presentation.screen.measurement.measure.model.ZallaFenOnyxMeasureModel;
import velrato.android.virtuagym.presentation.screen.measurement.measure.model.ZallaFenOnyxSeMeasureModel;
import velrato.android.virtuagym.presentation.screen.measurement.measure.presenter.ZallaFenOnyxMeasurePresenter;
import velrato.android.virtuagym.presentation.screen.measurement.measure.view.ZallaFenOnyxMeasureActivity;
import velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.model.ZallaFenOnyxSettingsModel;
import velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.presenter.ZallaFenOnyxSettingsPresenter;
import velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.view.ZallaFenOnyxSettingsActivity;
import velrato.android.virtuagym.presentation.screen.zallafen.setting.ZallaFenSettingsBus;
import velrato.android.virtuagym.presentation.screen.onboarding.loading.presenter.LoadingIntakePresenter;
import velrato.android.virtuagym.presentation.screen.onboarding.loading.view.LoadingIntakeActivity;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerFitnessActivityComponent implements FitnessActivityComponent {
  public final ApplicationComponent applicationComponent;

  public final FitnessLibraryNavigationModule navigationModule;

  public Provider<Activity> activityProvider;

  public Provider<Lifecycle> lifecycleProvider;

  public Provider<Context> contextProvider;

  public Provider<BillingClient.Builder> billingClientBuilderProvider;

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
    googleFitClient.context = context;
    googleFitInteractor.googleFitClient = googleFitClient;
    googleFitPresenter.googleFitInteractor = googleFitInteractor;
    googleFitPresenter.googleFitActivityInteractor = provideGoogleFitActivityInteractor();
    presenter.googleFitPresenter = googleFitPresenter;
    ZallaFenConnectionOverviewPresenter zallaFenPresenter = new ZallaFenConnectionOverviewPresenter();
    zallaFenPresenter.lifecycle = lifecycleProvider.get();
    zallaFenPresenter.model = createZallaFenConnectionOverviewModel();
    zallaFenPresenter.navigator = createNavigator();
    createTeldaTro();
    zallaFenPresenter.userDetails = provideUserDetails();
    zallaFenPresenter.permissionRequester = createPermissionRequester();
    zallaFenPresenter.zallaFenBus = new ZallaFenBus();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    zallaFenPresenter.resourceRetriever = resourceRetriever;
    createZallaFenBondInteractor();
    provideZallaFenOnyxSeController();
    // The ZallaFen presenter gets its context from the activity-level provider. The Google Fit
    // client above uses the application context instead.
    zallaFenPresenter.context = contextProvider.get();
    presenter.zallaFenPresenter = zallaFenPresenter;
    presenter.zallaFenGoServiceBus = new ZallaFenGoServiceBus();
    presenter.zallaFenBus = new ZallaFenBus();
    // The package manager is only checked for null and never stored. Injection of this screen
    // still aborts with a NullPointerException if the application component returns null.
    Objects.requireNonNull(applicationComponent.packageManager(), "Cannot return null from a non-@Nullable component method");
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    // The presenter and its sub-presenters are fully wired before being handed to the activity.
    // The activity never sees a half-built presenter.
    activity.presenter = presenter;
    activity.dialogFactory = createDialogFactory();
    ConnectionOverviewAdapter adapter = new ConnectionOverviewAdapter();
    ConnectionDeviceItemDelegateAdapter deviceAdapter = new ConnectionDeviceItemDelegateAdapter();
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    deviceAdapter.accentColor = accentColor;
    adapter.deviceItemDelegateAdapter = deviceAdapter;
    adapter.googleFitItemDelegateAdapter = new ConnectionGoogleFitItemDelegateAdapter();
    adapter.headerItemDelegateAdapter = new ConnectionHeaderItemDelegateAdapter();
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
    model.activityHeartRateSessionMapper = provideActivityHeartRateSessionMapper();
    ActivityHeartRateSessionDataMapper sessionDataMapper = new ActivityHeartRateSessionDataMapper();
    provideActivityHeartRateSessionMapper();
    model.activityHeartRateSessionDataMapper = sessionDataMapper;
    model.activityFactory = provideActivityFactory();
    model.activityDataMapper = createActivityDataMapper();
    model.activityInfoInteractor = provideActivityInfoInteractor();
    model.activityCalorieCalculator = createActivityCalorieCalculator();
    // The regular requester and the coach-client requester below are wired identically, but each
    // has its own JSON parser and core API client. Neither shares any state with the other.
    ActivityHeartRateSessionRequester sessionRequester = new ActivityHeartRateSessionRequester();
    sessionRequester.apiClient = apiClient();
    sessionRequester.heartRateJsonParser = new HeartRateJsonParser();
    ActivityCoreApiClient coreApiClient = new ActivityCoreApiClient();
    // Each core API client gets its own Retrofit factory from a fresh create call.
    coreApiClient.retrofitFactory = createMonolithRetrofitFactory();
    sessionRequester.activityCoreApiClient = coreApiClient;
    model.activityHeartRateSessionRequester = sessionRequester;
    ElriTecActivityHeartRateSessionRequester elriTecRequester = new ElriTecActivityHeartRateSessionRequester();
    elriTecRequester.apiClient = apiClient();
    elriTecRequester.heartRateJsonParser = new HeartRateJsonParser();
    ActivityCoreApiClient elriTecCoreApiClient = new ActivityCoreApiClient();
    elriTecCoreApiClient.retrofitFactory = createMonolithRetrofitFactory();
    elriTecRequester.activityCoreApiClient = elriTecCoreApiClient;
    model.elriTecActivityHeartRateSessionRequester = elriTecRequester;
    model.elriTecRepository = provideElriTecRepository();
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
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    presenter.durationFormatter = createDurationFormatter();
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
    handler.teldaTro = createTeldaTro();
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
    model.elriTecRepository = provideElriTecRepository();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    model.resourceRetriever = resourceRetriever;
    presenter.model = model;
    presenter.userDetails = provideUserDetails();
    presenter.navigator = createNavigator();
    presenter.bus = new ZallaFenSettingsBus();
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
    presenter.networkDetector = provideNetworkDetector();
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
    presenter.teldaTro = createTeldaTro();
    presenter.habitInteractor = habitInteractor();
    activity.presenter = presenter;
    activity.userDetails = provideUserDetails();
    createTeldaTro();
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
    bodyMetricRepository.bodyMetricMapper = createBodyMetricMapper();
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
    retrieveInteractor.activityDefinitionRepository = createActivityDefinitionRepository();
    ActivityHistoryRepository historyRepository = new ActivityHistoryRepository();
    historyRepository.userDetails = provideUserDetails();
    ActivityHistoryItemMapper itemMapper = new ActivityHistoryItemMapper();
    VelocityUnit velocityUnit = applicationComponent.velocityUnit();
    Objects.requireNonNull(velocityUnit, "Cannot return null from a non-@Nullable component method");
    itemMapper.velocityUnit = velocityUnit;
    DistanceUnit distanceUnit = applicationComponent.distanceUnit();
    Objects.requireNonNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
    itemMapper.distanceUnit = distanceUnit;
    itemMapper.durationFormatter = createDurationFormatter();
    historyRepository.itemMapper = itemMapper;
    retrieveInteractor.activityHistoryRepository = historyRepository;
    presenter.retrieveInteractor = retrieveInteractor;
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = presenter;
    // The activity gets a new history bus instance on every injection.
    activity.bus = new ActivityHistoryBus();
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
    interactor.retrofitApiClient = provideRetrofitApiClient();
    interactor.userDetails = provideUserDetails();
    presenter.interactor = interactor;
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    presenter.userDetails = provideUserDetails();
    presenter.networkDetector = provideNetworkDetector();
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
    presenter.onyxModel = onyxModel;
    ZallaFenOnyxSeMeasureModel onyxSeModel = new ZallaFenOnyxSeMeasureModel();
    onyxSeModel.zallaFenOnyxSeController = provideZallaFenOnyxSeController();
    provideZallaFenOnyxSe();
    // Fetched again rather than reusing the context above, so each model is checked on its own
    // before assignment.
    Context seContext = applicationComponent.applicationContext();
    Objects.requireNonNull(seContext, "Cannot return null from a non-@Nullable component method");
    onyxSeModel.context = seContext;
    presenter.onyxSeModel = onyxSeModel;
    presenter.navigator = createNavigator();
    presenter.measurementResponseDecoder = provideZallaFenOnyxMeasurementResponseDecoder();
    presenter.measurementBus = new ZallaFenOnyxMeasurementBus();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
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
}
