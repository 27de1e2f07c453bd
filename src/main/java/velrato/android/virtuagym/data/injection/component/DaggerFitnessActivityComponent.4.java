package velrato.android.virtuagym.data.injection.component;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import androidx.lifecycle.Lifecycle;

import dagger.internal.DaggerGenerated;
import velrato.android.coaching.domain.api.CoachApiClient;
import velrato.android.coaching.domain.api.client.requester.ElriTecRequester;
import velrato.android.coaching.domain.db.client.ElriTecDataMapper;
import velrato.android.coaching.domain.db.client.ElriTecRepository;
import velrato.android.coaching.domain.db.medical.MedicalInfoDataMapper;
import velrato.android.coaching.domain.db.medical.MedicalInfoFactory;
import velrato.android.coaching.domain.model.client.ElriTecMapper;
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoMapper;
import velrato.android.common.data.AppPackage;
import velrato.android.common.data.http.HttpRequester;
import velrato.android.common.data.image.BitmapResizer;
import velrato.android.common.data.network.NetworkDetector;
import velrato.android.common.data.session.SessionHandler;
import velrato.android.common.domain.api.access.AccessRequester;
import velrato.android.common.domain.api.user.response.UserCurrentApiResponseParser;
import velrato.android.common.domain.branding.AccentColor;
import velrato.android.common.domain.branding.PrimaryColor;
import velrato.android.common.domain.conversion.WeightConverter;
import velrato.android.common.domain.db.checkinbarcode.CheckInBarcodeDataMapper;
import velrato.android.common.domain.sync.SyncBus;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper;
import velrato.android.common.presentation.permission.PermissionChecker;
import velrato.android.common.presentation.permission.PermissionRequester;
import velrato.android.common.presentation.resource.ResourceRetriever;
import velrato.android.features.zallafen.domain.model.onyx.ZallaFenOnyxSeController;
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyxMeasurementBus;
import velrato.android.features.zallafen.domain.model.pulse.ZallaFenPulse;
import velrato.android.features.zallafen.domain.model.pulse.ZallaFenPulseHeartRateController;
import velrato.android.virtuagym.data.barcode.BarcodeValidator;
import velrato.android.virtuagym.presentation.screen.access.virtuagym.view.AccessActivity;
import velrato.android.virtuagym.presentation.screen.challenge.overview.model.ElbeVikRetrieveInteractor;
import velrato.android.virtuagym.presentation.screen.challenge.overview.presenter.ElbeVikPresenter;
import velrato.android.virtuagym.presentation.screen.challenge.overview.view.ElbeVikActivity;
import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.model.CheckInBarcodeCreateInteractor;
import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.presenter.CheckInBarcodeCreatePresenter;
import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.view.CheckInCheckInBarcodeCreateActivity;
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivity;
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelBus;
import velrato.android.virtuagym.presentation.screen.club.finder.view.backstackhandler.FragmentBackStackHandlerBus;
import velrato.android.virtuagym.presentation.screen.club.switcher.model.ClubSwitcherItemMapper;
import velrato.android.virtuagym.presentation.screen.club.switcher.model.ClubSwitcherItemRepository;
import velrato.android.virtuagym.presentation.screen.club.switcher.model.ClubSwitcherRetrieveInteractor;
import velrato.android.virtuagym.presentation.screen.club.switcher.view.ClubSwitcherAdapter;
import velrato.android.virtuagym.presentation.screen.cma.customaccess.CmaCustomAccessPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.model.IntakeModel;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.presenter.IntakePresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.view.EditIntakeActivity;
import velrato.android.virtuagym.presentation.screen.coach.client.goal.ElriTecGoalInteractor;
import velrato.android.virtuagym.presentation.screen.coach.membership.model.CoachMembershipInteractor;
import velrato.android.virtuagym.presentation.screen.coach.membership.presenter.CoachMembershipPresenter;
import velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipActivity;
import velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipActivity_MembersInjector;
import velrato.android.virtuagym.presentation.screen.coach.dorvedex.model.CoachProfileRemoteInteractor;
import velrato.android.virtuagym.presentation.screen.coach.dorvedex.presenter.DorveDexEditorPresenter;
import velrato.android.virtuagym.presentation.screen.coach.dorvedex.view.DorveDexEditorActivity;
import velrato.android.virtuagym.presentation.screen.group.overview.GroupOverviewBus;
import velrato.android.virtuagym.presentation.screen.group.overview.model.GroupOverviewItemMapper;
import velrato.android.virtuagym.presentation.screen.group.overview.model.GroupOverviewItemRepository;
import velrato.android.virtuagym.presentation.screen.group.overview.presenter.GroupOverviewPresenter;
import velrato.android.virtuagym.presentation.screen.group.overview.view.GroupOverviewActivity;
import velrato.android.virtuagym.presentation.screen.likers.stream.presenter.StreamItemLikersPresenter;
import velrato.android.virtuagym.presentation.screen.likers.stream.view.StreamItemLikersActivity;
import velrato.android.virtuagym.presentation.screen.onboarding.habit.presenter.HabitIntakePresenter;
import velrato.android.virtuagym.presentation.screen.onboarding.habit.view.HabitIntakeActivity;
import velrato.android.virtuagym.presentation.screen.onboarding.presenter.OnboardingPresenter;
import velrato.android.virtuagym.presentation.screen.settings.main.presenter.SettingsPresenter;
import velrato.android.virtuagym.presentation.screen.settings.main.view.SettingsActivity;
import velrato.android.virtuagym.presentation.screen.ixretix.IxreTixBus;
import velrato.android.virtuagym.presentation.screen.ixretix._page.group.SearchGroupsBus;
import velrato.android.virtuagym.presentation.screen.ixretix.presenter.IxreTixPresenter;
import velrato.android.virtuagym.presentation.screen.ixretix.view.IxreTixActivity;
import velrato.android.virtuagym.presentation.screen.userlist.UserListBus;
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItemMapper;
import velrato.android.virtuagym.presentation.widget.headerimageview.HeaderImageViewActivity;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Component scoped to one fitness activity. Each inject method or factory method builds a new
 * object graph by hand. Nothing is cached here, so every call creates fresh instances of
 * presenters, interactors, buses and mappers. Only the activity and lifecycle come from the
 * providers, and the shared singletons come from applicationComponent.
 */
@DaggerGenerated
public final class DaggerFitnessActivityComponent implements FitnessActivityComponent {
  /**
   * Parent component that supplies app-wide values such as colors, contexts, the resource
   * retriever and the session handler. Its methods are checked for null at each use instead of
   * being trusted.
   */
  public final ApplicationComponent applicationComponent;

  /**
   * Gives the hosting Activity. Only the permission requester reads it here, so that requester is
   * tied to this activity instance.
   */
  public Provider<Activity> activityProvider;

  /**
   * Read once per presenter. Each presenter is bound to the current activity lifecycle, so a
   * presenter must not outlive the component that built it.
   */
  public Provider<Lifecycle> lifecycleProvider;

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
    presenter.repository = repository;
    presenter.groupOverviewBus = new GroupOverviewBus();
    presenter.navigator = createNavigator();
    presenter.groupRequester = provideGroupRequester();
    presenter.syncWorkerManager = provideSyncWorkerManager();
    // The shared SyncBus instance is read but never assigned to the presenter. Removing the read
    // does not change what the presenter gets.
    Object syncBus = SyncBus.instance;
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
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
    controller.zallaFenOnyxSe = createZallaFenOnyxSe();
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
    activity.presenter = presenter;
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
    pulse.teldaTro = createTeldaTro();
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
    presenter.interactor = new CoachMembershipInteractor();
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
  public void injectIxreTixActivity(IxreTixActivity activity) {
    IxreTixPresenter presenter = new IxreTixPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.ixreTixBus = new IxreTixBus();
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
    presenter.clubMemberRequester = createClubMemberRequester();
    // The resource retriever is fetched and null-checked twice: once for the presenter and again
    // for the access requester. Both references come from the same application component method.
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    presenter.resourceRetriever = retriever;
    presenter.switchClub = createSwitchClub();
    presenter.clubMemberRepository = createClubMemberRepository();
    AccessRequester requester = new AccessRequester();
    requester.apiClient = apiClient();
    requester.responseParser = new UserCurrentApiResponseParser();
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
    // assignment.
    presenter.customAccessHandler = applicationComponent.customAccessHandler();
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
  public void injectDorveDexEditorActivity(DorveDexEditorActivity activity) {
    DorveDexEditorPresenter presenter = new DorveDexEditorPresenter();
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
    interactor.coachProfileMapper = createCoachProfileMapper();
    interactor.userDetails = provideUserDetails();
    presenter.coachProfileRemoteInteractor = interactor;
    presenter.navigator = createNavigator();
    // Only checks that a platform URL exists. A null value throws here, and the value is never
    // used.
    Objects.requireNonNull(applicationComponent.platformUrl(), "Cannot return null from a non-@Nullable component method");
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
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
    interactor.dataMapper = new CheckInBarcodeDataMapper();
    interactor.barcodeValidator = new BarcodeValidator();
    presenter.createInteractor = interactor;
    presenter.navigator = createNavigator();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = presenter;
  }

  /**
   * Each client gets its own retrofit factory from the factory method.
   */
  public final CoachApiClient createCoachApiClient() {
    CoachApiClient client = new CoachApiClient();
    client.retrofitFactory = createMonolithRetrofitFactory();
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
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = presenter;
  }

  /**
   * The activity and the presenter each get a separate NetworkDetector. Several results here are
   * built only to be discarded.
   */
  @Override
  public void injectElbeVikActivity(ElbeVikActivity activity) {
    imageLoader();
    activity.userDetails = provideUserDetails();
    activity.teldaTro = createTeldaTro();
    createNavigator();
    activity.networkDetector = createNetworkDetector();
    // A null soft keyboard controller aborts injection, even though the value is not kept.
    Objects.requireNonNull(applicationComponent.softKeyboardController(), "Cannot return null from a non-@Nullable component method");
    ElbeVikPresenter presenter = new ElbeVikPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.networkDetector = createNetworkDetector();
    // The result is discarded. The interactor below gets its own user details call.
    provideUserDetails();
    ElbeVikRetrieveInteractor interactor = new ElbeVikRetrieveInteractor();
    interactor.challengeRequester = createChallengeRequester();
    interactor.userDetails = provideUserDetails();
    presenter.retrieveInteractor = interactor;
    Object syncBus = SyncBus.instance;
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
  public final ElriTecDataMapper createElriTecDataMapper() {
    ElriTecDataMapper mapper = new ElriTecDataMapper();
    mapper.mapper = new ElriTecMapper();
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
    mapper.clientRepository = createElriTecRepository();
    mapper.mapper = new MedicalInfoMapper();
    model.dataMapper = mapper;
    // The result is discarded and not stored on the model.
    provideUserDetails();
    presenter.model = model;
    presenter.navigator = createNavigator();
    MedicalInfoFactory factory = new MedicalInfoFactory();
    factory.clientRepository = createElriTecRepository();
    presenter.medicalInfoFactory = factory;
    presenter.teldaTro = createTeldaTro();
    presenter.goalRetrieveInteractor = provideGoalRetrieveInteractor();
    ElriTecGoalInteractor interactor = new ElriTecGoalInteractor();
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
  public void injectPrideRelActivity(PrideRelActivity activity) {
    activity.permissionRequester = createPermissionRequester();
    activity.clubRepository = provideClubRepository();
    activity.navigator = createNavigator();
    activity.clubDetailItemMapper = createClubDetailItemMapper();
    activity.userDetails = provideUserDetails();
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    activity.accentColor = color;
    activity.prideRelBus = new PrideRelBus();
    activity.fragmentBackStackHandlerBus = new FragmentBackStackHandlerBus();
    activity.retrofitApiClient = createRetrofitApiClient();
    activity.analyticsInteractor = createFirebaseAnalyticsInteractor();
  }

  /**
   * Every call returns a distinct repository with a new mapper.
   */
  public final ElriTecRepository createElriTecRepository() {
    ElriTecRepository repository = new ElriTecRepository();
    repository.mapper = new ElriTecMapper();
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
    activity.presenter = createAccessPresenter();
    Objects.requireNonNull(applicationComponent.accentColor(), "Cannot return null from a non-@Nullable component method");
    activity.view = createAccessView();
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
    activity.teldaTro = createTeldaTro();
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    activity.accentColor = color;
    activity.dialogFactory = createDialogFactory();
  }

  /**
   * The retrofit API client and the coach API client are both set. The coach client gets a new
   * retrofit factory on each call.
   */
  public final ElriTecRequester createElriTecRequester() {
    ElriTecRequester requester = new ElriTecRequester();
    requester.apiClient = apiClient();
    requester.mapper = new ElriTecMapper();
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
}
