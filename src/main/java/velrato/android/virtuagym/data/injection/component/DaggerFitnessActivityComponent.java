package velrato.android.virtuagym.data.injection.component;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.android.billingclient.api.BillingClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import velrato.android.activity_core.domain.model.activityheartratesession.HeartRateJsonParser;
import velrato.android.coaching.domain.db.medical.MedicalInfoRepository;
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoMapper;
import velrato.android.common.data.api.ActAsOtherAccountProvider;
import velrato.android.common.data.api.AppInformationProvider;
import velrato.android.common.data.api.CertificateTransparencyProvider;
import velrato.android.common.data.api.MonolithRetrofitFactory;
import velrato.android.common.data.api.RunBeforeEachApiRequest;
import velrato.android.common.domain.api.groupmember.requester.GroupMembersRequester;
import velrato.android.common.domain.api.image.ImageUploadRequester;
import velrato.android.common.domain.api.message.requester.MessageRequester;
import velrato.android.common.domain.api.usercompact.response.UserCompactApiResponseParser;
import velrato.android.common.domain.branding.AccentColor;
import velrato.android.common.domain.branding.PrimaryColor;
import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.common.domain.db.bodymetric.BodyMetricDataMapper;
import velrato.android.common.domain.db.payment.iab.IABPaymentDataMapper;
import velrato.android.common.domain.model.bodymetric.BodyMetricFactory;
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper;
import velrato.android.common.domain.model.message.MessageMapper;
import velrato.android.common.domain.model.usercompact.UserCompactMapper;
import velrato.android.common.domain.sync.SyncBus;
import velrato.android.common.domain.url.PlatformUrl;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.common.injection.module.app.AppActivityModule;
import velrato.android.common.injection.module.app.AppActivityModule_ProvideBillingClientBuilderFactory;
import velrato.android.common.injection.module.app.AppActivityModule_ProvidesActivityFactory;
import velrato.android.common.injection.module.app.AppActivityModule_ProvidesAppCompatActivityFactory;
import velrato.android.common.injection.module.app.AppActivityModule_ProvidesContextFactory;
import velrato.android.common.injection.module.app.AppActivityModule_ProvidesFragmentActivityFactory;
import velrato.android.common.injection.module.app.AppActivityModule_ProvidesLifecycleFactory;
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper;
import velrato.android.common.presentation.progress.detail.model.BodyMetricDefinitionRepository;
import velrato.android.common.presentation.resource.ResourceRetriever;
import velrato.android.common.presentation.screen.devsettings.model.DevSettingsModel;
import velrato.android.common.presentation.screen.pro.pricing.model.BecomeProInteractor;
import velrato.android.common.presentation.widget.dialog.feedback.FeedbackOptionsPresenter;
import velrato.android.common.presentation.widget.dialog.feedback.FeedbackOptionsPresenter_MembersInjector;
import velrato.android.features.habits.presentation.navigation.NavigatorHabits;
import velrato.android.features.habits.presentation.screen.history.presenter.HabitsOverviewPresenter;
import velrato.android.features.habits.presentation.screen.history.view.HabitsOverviewActivity;
import velrato.android.features.habits.presentation.widget.habitweek.model.HabitWeekWidgetItemFactory;
import velrato.android.ui.activity.domain.activityplayer.ActivityPlayerBus;
import velrato.android.ui.activity.domain.activityplayer.ActivityPlaylistFactory;
import velrato.android.ui.activity.domain.activityplayer.ActivityRestPlayer;
import velrato.android.ui.activity.domain.activityplayer.CardioActivityPlayer;
import velrato.android.ui.activity.domain.activityplayer.StrengthRepSetActivityPlayer;
import velrato.android.ui.activity.domain.activityplayer.StrengthTimeSetActivityPlayer;
import velrato.android.ui.activity.presentation.screen.activity.player.model.ActivityPlayerRetrieveInteractor;
import velrato.android.ui.activity.presentation.widget.activity.history.ActivityHistoryInteractor;
import velrato.android.ui.activity.presentation.widget.video.activity.presenter.ActivityPlayerViewBus;
import velrato.android.virtuagym.data.injection.module.FitnessLibraryNavigationModule;
import velrato.android.virtuagym.data.injection.module.FitnessProgressModule;
import velrato.android.virtuagym.presentation.screen.activity.player.model.ActivityPlayerController;
import velrato.android.virtuagym.presentation.screen.activity.player.presenter.ActivityPlayerControlsPresenter;
import velrato.android.virtuagym.presentation.screen.activity.player.presenter.ActivityPlayerPresenter;
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerActivity;
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.AddClientPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.AddClientActivity;
import velrato.android.virtuagym.presentation.screen.following.presenter.UserFollowingsPresenter;
import velrato.android.virtuagym.presentation.screen.following.view.UserFollowingsActivity;
import velrato.android.virtuagym.presentation.screen.group.membersearch.presenter.GroupMembersPresenter;
import velrato.android.virtuagym.presentation.screen.group.membersearch.view.GroupMembersActivity;
import velrato.android.virtuagym.presentation.screen.heartrate.measure.HeartRateMeasureBus;
import velrato.android.virtuagym.presentation.screen.heartrate.measure.model.HeartRateMeasureModel;
import velrato.android.virtuagym.presentation.screen.heartrate.measure.model.HeartRateNotificationManager;
import velrato.android.virtuagym.presentation.screen.heartrate.measure.model.HeartRateNotificationManager_MembersInjector;
import velrato.android.virtuagym.presentation.screen.heartrate.measure.model.HeartRateSquasher;
import velrato.android.virtuagym.presentation.screen.heartrate.measure.presenter.HeartRateMeasurePresenter;
import velrato.android.virtuagym.presentation.screen.heartrate.measure.view.HeartRateMeasureActivity;
import velrato.android.virtuagym.presentation.screen.heartrate.measurement.view.HeartRateMeasurementDraftDataFactory;
import velrato.android.virtuagym.presentation.screen.onboarding.view.FitnessOnboardingActivity;
import velrato.android.virtuagym.presentation.screen.settings.help.presenter.HelpSettingsPresenter;
import velrato.android.virtuagym.presentation.screen.settings.help.view.HelpSettingsActivity;
import velrato.android.virtuagym.presentation.screen.userlist.UserListBus;
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItemMapper;
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutPreviewListItemMapper;
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutPreviewRetrieveInteractor;
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorItemMapper;
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorItemRepository;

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
    presenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = presenter;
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
    presenter.userListItemMapper = new UserListItemMapper();
    presenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    presenter.userDetails = provideUserDetails();
    activity.presenter = presenter;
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
    interactor.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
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
    mapper.durationFormatter = createDurationFormatter();
    mapper.activityMapper = provideActivityMapper();
    repository.workoutEditorItemMapper = mapper;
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
    presenter.habitWeekWidgetItemFactory = factory;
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
    presenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    ActivityPlayerControlsPresenter controlsPresenter = new ActivityPlayerControlsPresenter();
    controlsPresenter.lifecycle = lifecycleProvider.get();
    controlsPresenter.activityPlayerViewBus = new ActivityPlayerViewBus();
    controlsPresenter.activityPlayerBus = new ActivityPlayerBus();
    controlsPresenter.activityPlaylistFactory = new ActivityPlaylistFactory();
    // The controller and each of the four sub-players get their own ActivityPlayerBus and audio
    // player. None of the new ActivityPlayerBus() instances is shared with the controls presenter
    // or the activity, so any coordination between them cannot rely on sharing the same bus
    // object.
    ActivityPlayerController controller = new ActivityPlayerController();
    StrengthRepSetActivityPlayer strengthRepSetPlayer = new StrengthRepSetActivityPlayer();
    strengthRepSetPlayer.audioPlayer = createActivityAudioPlayer();
    strengthRepSetPlayer.activityPlayerBus = new ActivityPlayerBus();
    controller.strengthRepSetActivityPlayer = strengthRepSetPlayer;
    StrengthTimeSetActivityPlayer strengthTimeSetPlayer = new StrengthTimeSetActivityPlayer();
    strengthTimeSetPlayer.audioPlayer = createActivityAudioPlayer();
    strengthTimeSetPlayer.activityPlayerBus = new ActivityPlayerBus();
    controller.strengthTimeSetActivityPlayer = strengthTimeSetPlayer;
    CardioActivityPlayer cardioPlayer = new CardioActivityPlayer();
    cardioPlayer.audioPlayer = createActivityAudioPlayer();
    cardioPlayer.activityPlayerBus = new ActivityPlayerBus();
    controller.cardioActivityPlayer = cardioPlayer;
    ActivityRestPlayer restPlayer = new ActivityRestPlayer();
    restPlayer.audioPlayer = createActivityAudioPlayer();
    restPlayer.activityPlayerBus = new ActivityPlayerBus();
    controller.activityRestPlayer = restPlayer;
    controller.audioPlayer = createActivityAudioPlayer();
    controller.activityPlayerBus = new ActivityPlayerBus();
    controlsPresenter.activityPlayerController = controller;
    ActivityPlayerRetrieveInteractor retrieveInteractor = new ActivityPlayerRetrieveInteractor();
    retrieveInteractor.activityInfoRepository = provideActivityInfoRepository();
    // The data mapper is created and discarded; the retrieve interactor only receives
    // activityInfoRepository.
    createActivityDataMapper();
    controlsPresenter.activityPlayerRetrieveInteractor = retrieveInteractor;
    controlsPresenter.durationFormatter = createDurationFormatter();
    controlsPresenter.activityInfoInteractor = provideActivityInfoInteractor();
    controlsPresenter.userDetails = provideUserDetails();
    controlsPresenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    presenter.controlsPresenter = controlsPresenter;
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
    activity.durationFormatter = createDurationFormatter();
    activity.activityPlayerBus = new ActivityPlayerBus();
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
    repository.medicalInfoMapper = new MedicalInfoMapper();
    repository.elriTecRepository = createElriTecRepository();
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
    activity.teldaTro = createTeldaTro();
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
    presenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = presenter;
  }

  /**
   * Returns a fresh repository with only its mapper set; createBodyMetricFactory builds a new one
   * each time it runs.
   */
  public final BodyMetricDefinitionRepository createBodyMetricDefinitionRepository() {
    BodyMetricDefinitionRepository repository = new BodyMetricDefinitionRepository();
    repository.bodyMetricDefinitionMapper = new BodyMetricDefinitionMapper();
    return repository;
  }

  public final MessageRequester createMessageRequester() {
    MessageRequester requester = new MessageRequester();
    requester.apiClient = apiClient();
    requester.messageMapper = new MessageMapper();
    requester.userCompactApiResponseParser = new UserCompactApiResponseParser();
    requester.userCompactMapper = new UserCompactMapper();
    requester.userDetails = provideUserDetails();
    requester.retrofitApiClient = createRetrofitApiClient();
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
    presenter.heartRateMeasureModel = model;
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
    HeartRateNotificationManager_MembersInjector.injectMembers(manager);
    presenter.heartRateNotificationManager = manager;
    presenter.activityCalorieCalculator = createActivityCalorieCalculator();
    presenter.heartRateSquasher = new HeartRateSquasher();
    // The Go controller is obtained through a provide* method and the Pulse controller through a
    // create* method. Which of these is shared and which is fresh per call is decided outside this
    // class.
    presenter.zallaFenGoHeartRateController = provideZallaFenGoHeartRateController();
    presenter.zallaFenPulseHeartRateController = createZallaFenPulseHeartRateController();
    HeartRateMeasurementDraftDataFactory factory = new HeartRateMeasurementDraftDataFactory();
    factory.heartRateJsonParser = new HeartRateJsonParser();
    presenter.draftDataFactory = factory;
    presenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    presenter.durationFormatter = createDurationFormatter();
    activity.presenter = presenter;
    activity.imageLoader = imageLoader();
  }

  @Override
  public void injectAddClientActivity(AddClientActivity activity) {
    AddClientPresenter presenter = new AddClientPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.addElriTecRemoteInteractor = addElriTecRemoteInteractor();
    presenter.elriTecDataMapper = createElriTecDataMapper();
    presenter.dateFormatter = new DateFormatter();
    presenter.networkDetector = createNetworkDetector();
    presenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = presenter;
    activity.navigator = createNavigator();
    activity.dialogFactory = createDialogFactory();
    activity.keyboardHelper = new AdjustResizeKeyboardHelper();
  }

  public final BodyMetricFactory createBodyMetricFactory() {
    BodyMetricFactory factory = new BodyMetricFactory();
    factory.bodyMetricUnitSystemConverter = createBodyMetricUnitSystemConverter();
    factory.userDetails = provideUserDetails();
    factory.bodyMetricDefinitionRepository = createBodyMetricDefinitionRepository();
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
    request.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    request.userDetails = provideUserDetails();
    factory.runBeforeEachApiRequest = request;
    // This uses the parent component's Context, not the activity-scoped contextProvider, so the
    // factory does not hold a reference to the activity context.
    Context context = applicationComponent.context();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    factory.context = context;
    return factory;
  }
}
