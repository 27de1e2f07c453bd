package velrato.android.virtuagym.data.injection.component;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.android.billingclient.api.BillingClient;

import dagger.internal.DaggerGenerated;
import velrato.android.coaching.domain.db.permission.MemberPermissionsRepository;
import velrato.android.common.data.image.BitmapResizer;
import velrato.android.common.data.session.SessionHandler;
import velrato.android.common.data.unit.VelocityUnit;
import velrato.android.common.domain.access.vg_oauth.VgOauthAccessRequester;
import velrato.android.common.domain.api.access.requester.IAccessRequester;
import velrato.android.common.domain.branding.AccentColor;
import velrato.android.common.domain.branding.PrimaryColor;
import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.common.domain.conversion.DimensionConverter;
import velrato.android.common.domain.db.bodymetric.BodyMetricRepository;
import velrato.android.common.domain.db.teldatro.ClubFeatureRepository;
import velrato.android.common.domain.model.club.feature.ClubFeatureMapper;
import velrato.android.common.domain.sync.SyncBus;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper;
import velrato.android.common.presentation.keyboard.SoftKeyboardController;
import velrato.android.common.presentation.progress.detail.model.graph.ChartYAxisDurationFormatter;
import velrato.android.common.presentation.progress.detail.model.graph.DeltaValueFormatter;
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrameFactory;
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrameSelector;
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrameSelector_MembersInjector;
import velrato.android.common.presentation.progress.detail.presenter.ProgressTrackerDetailPresenter;
import velrato.android.common.presentation.progress.overview.ProgressOverviewBus;
import velrato.android.common.presentation.resource.ResourceRetriever;
import velrato.android.common.presentation.widget.card.progress.presenter.BodyMetricDialogPresenter;
import velrato.android.features.habits.domain.db.habit.HabitRepository;
import velrato.android.virtuagym.data.injection.module.FitnessProgressModule;
import velrato.android.virtuagym.data.injection.module.FitnessProgressModule_ProvidesBodyMetricDialogFactoryFactory;
import velrato.android.virtuagym.data.notification.reminder.ReminderNotificationController;
import velrato.android.virtuagym.domain.api.qrcode.requester.QrCodeRequester;
import velrato.android.virtuagym.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper;
import velrato.android.virtuagym.domain.db.recentsearch.RecentSearchDataMapper;
import velrato.android.virtuagym.domain.db.recentsearch.RecentSearchRepository;
import velrato.android.virtuagym.domain.model.recentsearch.RecentSearchMapper;
import velrato.android.virtuagym.presentation.screen.access.model.AccessModel;
import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter;
import velrato.android.virtuagym.presentation.screen.access.virtuagym.view.AccessView;
import velrato.android.virtuagym.presentation.screen.coach.client.detail.model.MemberPictureInteractor;
import velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter.ActivateElriTecPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter.ElriTecDetailPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.detail.view.ElriTecDetailActivity;
import velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter.EditClientBasicInfoPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.EditClientBasicInfoActivity;
import velrato.android.virtuagym.presentation.screen.coach.client.goal.ElriTecGoalInteractor;
import velrato.android.virtuagym.presentation.screen.coach.credit.model.ClubMemberCreditEditInteractor;
import velrato.android.virtuagym.presentation.screen.coach.credit.presenter.ClubMemberCreditDetailPresenter;
import velrato.android.virtuagym.presentation.screen.coach.credit.view.ClubMemberCreditDetailActivity;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryActivityItemRepository;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryDayInfoMapper;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItemInteractor;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItemMapper;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryItemInteractor;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryVideoWorkoutItemInteractor;
import velrato.android.virtuagym.presentation.screen.myplan.view.MyPlanActivity;
import velrato.android.virtuagym.presentation.screen.progress.FitnessBodyMetricDialogFactory;
import velrato.android.virtuagym.presentation.screen.progress.graphdetail.view.ZallaFenBodyMetricDialogFactory;
import velrato.android.virtuagym.presentation.screen.scanner.JsonQrContentInteractor;
import velrato.android.virtuagym.presentation.screen.scanner.ZallaFenOnxyQrCodeMapper;
import velrato.android.virtuagym.presentation.screen.scanner.result.QrScannerJsonContentDelegate;
import velrato.android.virtuagym.presentation.screen.scanner.result.QrScannerLfConnectDelegate;
import velrato.android.virtuagym.presentation.screen.scanner.result.QrScannerResultHandler;
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchInteractor;
import velrato.android.virtuagym.presentation.screen.search.model.RecentSearchInteractor;
import velrato.android.virtuagym.presentation.screen.search.presenter.ExploreSearchPresenter;
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchActivity;
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.ActivateClientBus;
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.ElriTecActivationInteractor;
import velrato.android.virtuagym.presentation.widget.card.explore.event.model.EventExploreItemInteractor;
import velrato.android.virtuagym.presentation.widget.weekschedule.model.GalleLioBus;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Dagger-generated component for one activity scope: object graphs are built by hand with `new`
 * and field assignment instead of reflection, so every member here is assigned directly rather
 * than through an injector.
 */
@DaggerGenerated
public final class DaggerFitnessActivityComponent implements FitnessActivityComponent {
  /**
   * Source of every application-wide binding. Each getter result is checked with requireNonNull
   * before use, so a null from the parent component fails fast with a NullPointerException rather
   * than leaving a field null.
   */
  public final ApplicationComponent applicationComponent;

  public final FitnessProgressModule fitnessProgressModule;

  /**
   * The activity-scoped providers are assigned after construction. Calling any create or inject
   * method before they are set throws a NullPointerException on the first `get()`.
   */
  public Provider<Activity> activityProvider;

  public Provider<Lifecycle> lifecycleProvider;

  public Provider<Context> contextProvider;

  public Provider<BillingClient.Builder> billingClientBuilderProvider;

  public Provider<FragmentActivity> fragmentActivityProvider;

  public Provider<AppCompatActivity> appCompatActivityProvider;

  public final ProgressTrackerDetailPresenter createProgressTrackerDetailPresenter() {
    ProgressTrackerDetailPresenter presenter = new ProgressTrackerDetailPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.detailInteractor = createProgressTrackerDetailInteractor();
    // The formatter built here is assigned a duration formatter and then dropped. The line is kept
    // because creating the duration formatter, and the throw if it fails, still run in the same
    // order as before.
    new ChartYAxisDurationFormatter().durationFormatter = createDurationFormatter();
    DeltaValueFormatter formatter = new DeltaValueFormatter();
    formatter.durationFormatter = createDurationFormatter();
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
    selector.timeFrameFactory = factory;
    // Result discarded: the data mapper is created only for its construction side effects. No
    // field receives this instance.
    createBodyMetricDataMapper();
    BodyMetricRepository repository = new BodyMetricRepository();
    repository.bodyMetricMapper = createBodyMetricMapper();
    selector.bodyMetricRepository = repository;
    selector.userDetails = provideUserDetails();
    // Runs the selector's members-injection init hook. It must come after timeFrameFactory,
    // bodyMetricRepository and userDetails are assigned, because the hook may read them; moving it
    // earlier would run the hook against null fields.
    TimeFrameSelector_MembersInjector.injectInit(selector);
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
    fitnessDialogFactory.teldaTro = createTeldaTro();
    // The module's provider method is called for its effect only. Its return value is ignored, and
    // the fitness factory itself is what gets assigned to the dialog presenter on the next line.
    FitnessProgressModule_ProvidesBodyMetricDialogFactoryFactory.proxyProvidesBodyMetricDialogFactory(module, fitnessDialogFactory);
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
    activity.analyticsInteractor = createFirebaseAnalyticsInteractor();
  }

  @Override
  public void injectExploreSearchActivity(ExploreSearchActivity activity) {
    SessionHandler handler = applicationComponent.sessionHandler();
    Objects.requireNonNull(handler, "Cannot return null from a non-@Nullable component method");
    activity.sessionHandler = handler;
    activity.navigator = createNavigator();
    activity.reviewDialogPresenter = createReviewDialogPresenter();
    activity.syncBus = new SyncBus();
    activity.userDetails = provideUserDetails();
    ExploreSearchPresenter presenter = new ExploreSearchPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    ExploreSearchInteractor interactor = new ExploreSearchInteractor();
    interactor.activityBrowserItemRepository = createActivityBrowserItemRepository();
    interactor.workoutPreviewRetrieveInteractor = createWorkoutPreviewRetrieveInteractor();
    interactor.challengeRequester = createChallengeRequester();
    interactor.userDetails = provideUserDetails();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    interactor.resourceRetriever = retriever;
    interactor.teldaTro = createTeldaTro();
    // Result discarded; a second schedule interactor is created two lines below for the event
    // interactor, so the two are separate objects.
    createScheduleRetrieveInteractor();
    EventExploreItemInteractor eventInteractor = new EventExploreItemInteractor();
    eventInteractor.scheduleRetrieveInteractor = createScheduleRetrieveInteractor();
    eventInteractor.scheduleEventMapper = createScheduleEventMapper();
    eventInteractor.userDetails = provideUserDetails();
    eventInteractor.teldaTro = createTeldaTro();
    interactor.eventExploreItemInteractor = eventInteractor;
    interactor.videoWorkoutRetrieveInteractor = videoWorkoutRetrieveInteractor();
    interactor.imageLoader = imageLoader();
    presenter.searchInteractor = interactor;
    presenter.navigator = createNavigator();
    presenter.userDetails = provideUserDetails();
    presenter.activityBrowserResultSimpleHelper = createActivityBrowserResultSimpleHelper();
    presenter.activityEditableDataSaveInteractor = createActivityEditableDataSaveInteractor();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    RecentSearchInteractor recentSearchInteractor = new RecentSearchInteractor();
    RecentSearchRepository repository = new RecentSearchRepository();
    RecentSearchMapper mapper = new RecentSearchMapper();
    mapper.userDetails = provideUserDetails();
    repository.recentSearchMapper = mapper;
    repository.userDetails = provideUserDetails();
    recentSearchInteractor.recentSearchRepository = repository;
    recentSearchInteractor.recentSearchDataMapper = new RecentSearchDataMapper();
    // A second mapper instance is created rather than reusing `mapper`. The repository and the
    // interactor each hold their own RecentSearchMapper, both configured with the same user
    // details.
    RecentSearchMapper mapper1 = new RecentSearchMapper();
    mapper1.userDetails = provideUserDetails();
    recentSearchInteractor.recentSearchMapper = mapper1;
    recentSearchInteractor.userDetails = provideUserDetails();
    recentSearchInteractor.teldaTro = createTeldaTro();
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
    createTeldaTro();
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
    model.emailAccessRequester = createEmailAccessRequester();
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
    presenter.teldaTro = createTeldaTro();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    return presenter;
  }

  /**
   * Shared by createDiaryItemInteractor and createReminderNotificationController. Each caller gets
   * its own instance, not a cached one.
   */
  public final DiaryEventItemInteractor createDiaryEventItemInteractor() {
    DiaryEventItemInteractor interactor = new DiaryEventItemInteractor();
    interactor.diaryEventItemMapper = new DiaryEventItemMapper();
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
    handler.zallaFenOnyxQrCodeMapper = mapper;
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
    interactor.distanceConverter = createDistanceConverter();
    interactor.analyticsInteractor = createFirebaseAnalyticsInteractor();
    delegate.jsonQrContentInteractor = interactor;
    delegate.dialogFactory = createDialogFactory();
    handler.jsonContentDelegate = delegate;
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
    handler.lfConnectDelegate = lfConnectDelegate;
    return handler;
  }

  @Override
  public void injectElriTecDetailActivity(ElriTecDetailActivity activity) {
    activity.imageLoader = imageLoader();
    ElriTecDetailPresenter presenter = new ElriTecDetailPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.syncBus = new SyncBus();
    presenter.navigator = createNavigator();
    presenter.externalActionHandler = createExternalActionHandler();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    presenter.resourceRetriever = retriever;
    presenter.teldaTro = createTeldaTro();
    presenter.imagePickerController = imagePickerController();
    // Needs the AppCompatActivity provider. It is only valid while the host activity exists.
    presenter.appCompatActivity = appCompatActivityProvider.get();
    presenter.bitmapResizer = new BitmapResizer();
    MemberPictureInteractor pictureInteractor = new MemberPictureInteractor();
    pictureInteractor.imageUploadRequester = createImageUploadRequester();
    pictureInteractor.elriTecRepository = createElriTecRepository();
    pictureInteractor.elriTecDataMapper = createElriTecDataMapper();
    presenter.memberPictureInteractor = pictureInteractor;
    presenter.memberPermissionsRepository = new MemberPermissionsRepository();
    presenter.userDetails = provideUserDetails();
    presenter.networkDetector = createNetworkDetector();
    // Unused mapper instance; the goal interactor below does not receive it.
    createElriTecDataMapper();
    ElriTecGoalInteractor goalInteractor = new ElriTecGoalInteractor();
    goalInteractor.medicalInfoRepository = createMedicalInfoRepository();
    goalInteractor.goalRetrieveInteractor = provideGoalRetrieveInteractor();
    presenter.elriTecGoalInteractor = goalInteractor;
    presenter.elriTecRepository = createElriTecRepository();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    presenter.navigationFabInteractor = createNavigationFabInteractor();
    presenter.galleLioBus = new GalleLioBus();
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
    ActivateElriTecPresenter activatePresenter = new ActivateElriTecPresenter();
    activatePresenter.lifecycle = lifecycleProvider.get();
    activatePresenter.userDetails = provideUserDetails();
    activatePresenter.elriTecRepository = createElriTecRepository();
    ElriTecActivationInteractor activationInteractor = new ElriTecActivationInteractor();
    activationInteractor.clubMemberRequester = provideClubMemberRequester();
    activationInteractor.elriTecDataMapper = createElriTecDataMapper();
    activationInteractor.userDetails = provideUserDetails();
    activatePresenter.activationInteractor = activationInteractor;
    activatePresenter.navigator = createNavigator();
    activatePresenter.syncBus = new SyncBus();
    activatePresenter.networkDetector = createNetworkDetector();
    activatePresenter.activateClientBus = new ActivateClientBus();
    activatePresenter.syncWorkerManager = provideSyncWorkerManager();
    activity.activateElriTecPresenter = activatePresenter;
  }

  @Override
  public void injectClubMemberCreditDetailActivity(ClubMemberCreditDetailActivity activity) {
    SessionHandler handler = applicationComponent.sessionHandler();
    Objects.requireNonNull(handler, "Cannot return null from a non-@Nullable component method");
    activity.sessionHandler = handler;
    activity.navigator = createNavigator();
    activity.reviewDialogPresenter = createReviewDialogPresenter();
    activity.syncBus = new SyncBus();
    activity.userDetails = provideUserDetails();
    ClubMemberCreditDetailPresenter presenter = new ClubMemberCreditDetailPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.memberPermissionsRepository = new MemberPermissionsRepository();
    ClubMemberCreditEditInteractor interactor = new ClubMemberCreditEditInteractor();
    interactor.creditApiRequester = provideClubMemberCreditApiRequester();
    presenter.creditEditInteractor = interactor;
    // The credit API requester is provided twice, once for the edit interactor and once for the
    // presenter. This does not make them the same object.
    presenter.creditApiRequester = provideClubMemberCreditApiRequester();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = presenter;
    activity.dialogFactory = createDialogFactory();
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    activity.accentColor = color;
    SoftKeyboardController controller = applicationComponent.softKeyboardController();
    Objects.requireNonNull(controller, "Cannot return null from a non-@Nullable component method");
    activity.softKeyboardController = controller;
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
    interactor.videoWorkoutItemInteractor = videoWorkoutInteractor;
    DiaryActivityItemRepository repository = new DiaryActivityItemRepository();
    DiaryDayInfoMapper mapper = new DiaryDayInfoMapper();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    mapper.resourceRetriever = retriever;
    mapper.userDetails = provideUserDetails();
    repository.dayInfoMapper = mapper;
    repository.userDetails = provideUserDetails();
    interactor.activityItemRepository = repository;
    interactor.eventItemInteractor = createDiaryEventItemInteractor();
    HabitRepository habitRepository = new HabitRepository();
    habitRepository.userDetails = provideUserDetails();
    interactor.habitRepository = habitRepository;
    interactor.teldaTro = createTeldaTro();
    return interactor;
  }

  public final ReminderNotificationController createReminderNotificationController() {
    ReminderNotificationController controller = new ReminderNotificationController();
    controller.teldaTro = createTeldaTro();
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
    presenter.editInteractor = createEditElriTecInteractor();
    presenter.dateFormatter = new DateFormatter();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    presenter.teldaTro = createTeldaTro();
    activity.presenter = presenter;
    // The keyboard helper is created directly here and is not shared with any other screen.
    activity.keyboardHelper = new AdjustResizeKeyboardHelper();
  }
}
