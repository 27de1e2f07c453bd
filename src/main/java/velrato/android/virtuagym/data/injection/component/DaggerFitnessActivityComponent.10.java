package velrato.android.virtuagym.data.injection.component;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import androidx.lifecycle.Lifecycle;

import dagger.internal.DaggerGenerated;
import velrato.android.activity_core.domain.db.activity.ActivityRepository;
import velrato.android.activity_core.domain.db.activityinstruction.ActivityInstructionRepository;
import velrato.android.activity_core.domain.model.activity.ActivityMapper;
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoRepository;
import velrato.android.coaching.domain.model.client.ElriTecMapper;
import velrato.android.common.data.AppPackage;
import velrato.android.common.data.api.UserCredentialsProvider;
import velrato.android.common.data.session.SessionHandler;
import velrato.android.common.data.unit.DistanceUnit;
import velrato.android.common.data.unit.VelocityUnit;
import velrato.android.common.data.unit.WeightUnit;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.api.group.requester.GroupRequester;
import velrato.android.common.domain.api.group.response.GroupApiResponseParser;
import velrato.android.common.domain.api.group.response.GroupDetailApiResponseParser;
import velrato.android.common.domain.branding.AccentColor;
import velrato.android.common.domain.branding.PrimaryColor;
import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.common.domain.conversion.WeightConverter;
import velrato.android.common.domain.db.checkinbarcode.CheckInBarcodeDataMapper;
import velrato.android.common.domain.db.checkinbarcode.CheckInBarcodeRepository;
import velrato.android.common.domain.model.checkinbarcode.CheckInBarcodeMapper;
import velrato.android.common.domain.model.group.GroupMapper;
import velrato.android.common.domain.model.user.UserMapper;
import velrato.android.common.domain.sync.SyncBus;
import velrato.android.common.domain.sync.worker.SyncWorkerManager;
import velrato.android.common.domain.unitsystem.LengthUnitSystem;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.common.presentation.google.smartlock.presenter.GoogleSmartLockPresenter;
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper;
import velrato.android.common.presentation.keyboard.SoftKeyboardController;
import velrato.android.common.presentation.progress.selector.model.BodyMetricsInteractor;
import velrato.android.common.presentation.progress.selector.presenter.ProgressMetricsSelectorPresenter;
import velrato.android.common.presentation.progress.selector.view.ProgressMetricsSelectorActivity;
import velrato.android.common.presentation.resource.ResourceRetriever;
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGoServiceBus;
import velrato.android.features.zallafen.domain.model.jstyle.device.go.reminder.ZallaFenGoReminderInteractor;
import velrato.android.ui.activity.domain.model.activity.ActivityMultipleSaveInteractor;
import velrato.android.ui.activity.presentation.screen.settings.training.model.TrainingSettingsDisplayDensityInteractor;
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemLinkInteractor;
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemOrderInteractor;
import velrato.android.virtuagym.domain.googlefit.GoogleFitActivityInteractor;
import velrato.android.virtuagym.domain.googlefit.GoogleFitClient;
import velrato.android.virtuagym.domain.model.connection.googlefit.GoogleFit;
import velrato.android.virtuagym.domain.model.connection.googlefit.GoogleFitActivityMapper;
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.model.CheckInBarcodeDeleteInteractor;
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.presenter.CheckInBarcodeGetInteractor;
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.presenter.CheckInBarcodesPresenter;
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.view.CheckInBarcodesActivity;
import velrato.android.virtuagym.presentation.screen.cma.customaccess.login.presenter.CmaCustomLoginPresenter;
import velrato.android.virtuagym.presentation.screen.cma.customaccess.login.view.CmaCustomLoginActivity;
import velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter.EditClientBankPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.EditClientBankActivity;
import velrato.android.virtuagym.presentation.screen.coach.client.pro.model.ElriTecUpdateProInteractor;
import velrato.android.virtuagym.presentation.screen.coach.client.pro.presenter.ClubMemberProDetailPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.pro.view.ClubMemberProDetailActivity;
import velrato.android.virtuagym.presentation.screen.coach.home.view.IxvoRioActivity;
import velrato.android.virtuagym.presentation.screen.coach.home.view.IxvoRioNavigationPresenter;
import velrato.android.virtuagym.presentation.screen.coach.home.view.IxvoRioScreenTabsInteractor;
import velrato.android.virtuagym.presentation.screen.solranix.coachdetail.presenter.CoachDetailPresenter;
import velrato.android.virtuagym.presentation.screen.solranix.coachdetail.presenter.CoachDetailsBus;
import velrato.android.virtuagym.presentation.screen.solranix.coachdetail.view.CoachDetailActivity;
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.model.ZallaFenGoSettingsModel;
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.presenter.ZallaFenGoSettingsPresenter;
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.view.ZallaFenGoSettingsActivity;
import velrato.android.virtuagym.presentation.screen.scanner.QrCaptureActivity;
import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryItemRepository;
import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryModel;
import velrato.android.virtuagym.presentation.screen.workout.history.presenter.WorkoutHistoryPresenter;
import velrato.android.virtuagym.presentation.screen.workout.history.view.WorkoutHistoryActivity;
import velrato.android.virtuagym.presentation.screen.workout.history.view.WorkoutHistoryAdapter;
import velrato.android.virtuagym.presentation.widget.card.currentworkoutplan.model.CurrentWorkoutPlanMapper;
import velrato.android.virtuagym.presentation.widget.dialog.FitnessDialogFactory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Dagger-built component for activity-scoped screens. Every provide and inject method builds a new
 * object graph on each call and caches nothing, so two calls never share an instance unless
 * ApplicationComponent hands back the same object.
 */
@DaggerGenerated
public final class DaggerFitnessActivityComponent implements FitnessActivityComponent {
  public final ApplicationComponent applicationComponent;

  /**
   * Yields the host Activity. Only the ZallaFen Go settings, coach home and edit-client-bank
   * injections read it.
   */
  public Provider<Activity> activityProvider;

  /**
   * Yields the Lifecycle given to each presenter. Every screen injected here reads it once, at
   * injection time.
   */
  public Provider<Lifecycle> lifecycleProvider;

  /**
   * Yields the Context passed to the FitnessDialogFactory built for the ZallaFen Go settings
   * screen.
   */
  public Provider<Context> contextProvider;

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
    repository.currentWorkoutPlanMapper = mapper;
    model.repository = repository;
    // The result is thrown away. Only side effects of the creation, if any, remain.
    createActivityDataMapper();
    // The model and the screen each get their own UserDetails instance, because provideUserDetails
    // builds a new one on every call.
    model.userDetails = provideUserDetails();
    presenter.model = model;
    presenter.deletePlanInstanceInteractor = createDeletePlanInstanceInteractor();
    presenter.navigator = createNavigator();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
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
    repository.mapper = new CheckInBarcodeMapper();
    getInteractor.repository = repository;
    presenter.getInteractor = getInteractor;
    CheckInBarcodeDeleteInteractor deleteInteractor = new CheckInBarcodeDeleteInteractor();
    deleteInteractor.dataMapper = new CheckInBarcodeDataMapper();
    presenter.deleteInteractor = deleteInteractor;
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
    createActivityCalorieCalculator();
    return repository;
  }

  /**
   * Each call makes a new GoogleFit with its own club features and user details. The Google Fit
   * interactor gets its copy through this method.
   */
  public final GoogleFit provideGoogleFit() {
    GoogleFit fit = new GoogleFit();
    fit.teldaTro = createTeldaTro();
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
    presenter.reminderInteractor = interactor;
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
    presenter.cmaCustomAccessPresenter = createCmaCustomAccessPresenter();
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
    interactor.orderInteractor = orderInteractor;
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
    client.context = context;
    interactor.googleFitClient = client;
    // Goes through provideGoogleFit, so this interactor gets new club features and user details
    // rather than shared ones.
    interactor.googleFit = provideGoogleFit();
    GoogleFitActivityMapper mapper = new GoogleFitActivityMapper();
    mapper.distanceConverter = createDistanceConverter();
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
    activity.navigator = createNavigator();
    activity.reviewDialogPresenter = createReviewDialogPresenter();
    // A new SyncBus per screen. Whether two buses created this way reach the same listeners
    // depends on SyncBus, not on this component.
    activity.syncBus = new SyncBus();
    activity.userDetails = provideUserDetails();
    activity.activityDefinitionRepository = createActivityDefinitionRepository();
    activity.planDefinitionRepository = createPlanDefinitionRepository();
    activity.retrofitApiClient = createRetrofitApiClient();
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
  public void injectIxvoRioActivity(IxvoRioActivity activity) {
    SessionHandler handler = applicationComponent.sessionHandler();
    Objects.requireNonNull(handler, "Cannot return null from a non-@Nullable component method");
    activity.sessionHandler = handler;
    activity.navigator = createNavigator();
    activity.reviewDialogPresenter = createReviewDialogPresenter();
    activity.syncBus = new SyncBus();
    activity.userDetails = provideUserDetails();
    IxvoRioNavigationPresenter presenter = new IxvoRioNavigationPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    // The accent color is only checked for null and never stored. A null value still aborts
    // injection of this screen.
    Objects.requireNonNull(applicationComponent.accentColor(), "Cannot return null from a non-@Nullable component method");
    IxvoRioScreenTabsInteractor interactor = new IxvoRioScreenTabsInteractor();
    // The tabs interactor holds the host Activity from activityProvider.
    interactor.activity = activityProvider.get();
    interactor.teldaTro = createTeldaTro();
    presenter.tabsInteractor = interactor;
    presenter.coachIabInteractor = createCoachIabInteractor();
    activity.presenter = presenter;
    // A second TeldaTro is built and discarded. The tabs interactor keeps its own.
    createTeldaTro();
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
    activity.navigator = createNavigator();
    activity.reviewDialogPresenter = createReviewDialogPresenter();
    activity.syncBus = new SyncBus();
    activity.userDetails = provideUserDetails();
    ClubMemberProDetailPresenter presenter = new ClubMemberProDetailPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.elriTecRepository = createElriTecRepository();
    ElriTecUpdateProInteractor interactor = new ElriTecUpdateProInteractor();
    interactor.clubMemberRequester = provideClubMemberRequester();
    interactor.elriTecMapper = new ElriTecMapper();
    interactor.elriTecDataMapper = createElriTecDataMapper();
    presenter.updateProInteractor = interactor;
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = presenter;
    activity.dialogFactory = createDialogFactory();
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    activity.accentColor = color;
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
    requester.groupApiResponseParser = new GroupApiResponseParser();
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
    presenter.editElriTecInteractor = createEditElriTecInteractor();
    // The host Activity is fetched but never assigned, so only the provider's side effects remain.
    Activity hostActivity = activityProvider.get();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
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
}
