package velrato.android.virtuagym.data.injection.component;
import android.content.Context;
import android.content.pm.PackageManager;
import androidx.lifecycle.Lifecycle;

import dagger.internal.DaggerGenerated;
import velrato.android.activity_core.domain.db.activityinstruction.ActivityInstructionRepository;
import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator;
import velrato.android.activity_core.domain.model.activitydefinition.ActivityEquipmentMapper;
import velrato.android.coaching.domain.api.credit.requester.ClubMemberCreditApiRequester;
import velrato.android.coaching.domain.model.credit.ClubMemberCreditHistoryItemMapper;
import velrato.android.coaching.domain.model.credit.ClubMemberCreditMapper;
import velrato.android.common.data.image.BitmapResizer;
import velrato.android.common.data.session.SessionHandler;
import velrato.android.common.domain.api.club.requester.ClubRequester;
import velrato.android.common.domain.api.club.response.ClubV0ApiResponseParser;
import velrato.android.common.domain.api.club.response.ClubV0SingleApiResponseParser;
import velrato.android.common.domain.api.clubmember.requester.ClubMemberRequester;
import velrato.android.common.domain.branding.AccentColor;
import velrato.android.common.domain.branding.PrimaryColor;
import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.common.domain.conversion.DimensionConverter;
import velrato.android.common.domain.conversion.WeightConverter;
import velrato.android.common.domain.db.club.ClubRepository;
import velrato.android.common.domain.db.clubmember.ClubMemberRepository;
import velrato.android.common.domain.db.socialupdate.SocialUpdateRepository;
import velrato.android.common.domain.model.club.ClubMapper;
import velrato.android.common.domain.model.club.feature.ClubFeatureMapper;
import velrato.android.common.domain.model.club.member.ClubMemberMapper;
import velrato.android.common.domain.model.clubsubscribedcontent.ClubSubscribedContentMapper;
import velrato.android.common.domain.model.socialupdate.SocialUpdateMapper;
import velrato.android.common.domain.sync.SyncBus;
import velrato.android.common.domain.unitsystem.WeightUnitSystem;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper;
import velrato.android.common.presentation.keyboard.SoftKeyboardController;
import velrato.android.common.presentation.progress.detail.model.BodyMetricValueUnitFormatter;
import velrato.android.common.presentation.resource.ResourceRetriever;
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGoHeartRateController;
import velrato.android.features.zallafen.domain.model.onyx.ZallaFenOnyxController;
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyx;
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyxMeasurementBus;
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyxSe;
import velrato.android.features.zallafen.domain.model.onyx.request.write.UserProfilePacketFactory;
import velrato.android.features.zallafen.domain.model.onyx.response.ZallaFenOnyxMeasurementResponseDecoder;
import velrato.android.ui.activity.presentation.screen.activity.detail.model.ActivityDetailInteractor;
import velrato.android.ui.activity.presentation.screen.activity.detail.presenter.ActivityDetailPresenter;
import velrato.android.ui.activity.presentation.screen.activity.detail.view.ActivityDetailEquipmentAdapter;
import velrato.android.ui.activity.presentation.screen.activity.instructions.presenter.ActivityInstructionsPresenter;
import velrato.android.ui.activity.presentation.screen.settings.training.presenter.TrainingSettingsPresenter;
import velrato.android.ui.activity.presentation.screen.training.summary.model.TrainingSummaryOptionsInteractor;
import velrato.android.ui.activity.presentation.screen.training.summary.presenter.TrainingSummaryPresenter;
import velrato.android.ui.activity.presentation.widget.activity.history.ActivityHistoryInteractor;
import velrato.android.virtuagym.domain.db.socialupdate.SocialUpdateDataMapper;
import velrato.android.virtuagym.domain.prefs.TabTipPrefsInteractor;
import velrato.android.virtuagym.domain.reporting.BlockUserInteractor;
import velrato.android.virtuagym.domain.reporting.ReportPresenter;
import velrato.android.virtuagym.presentation.screen.activity.detail.view.ActivityDetailActivity;
import velrato.android.virtuagym.presentation.screen.activity.instructions.view.ActivityInstructionsActivity;
import velrato.android.virtuagym.presentation.screen.club.switcher.presenter.ClubSwitcherPresenter;
import velrato.android.virtuagym.presentation.screen.club.switcher.view.ClubSwitcherActivity;
import velrato.android.virtuagym.presentation.screen.measurement.result.model.ZallaFenOnyxMeasurementItemMapper;
import velrato.android.virtuagym.presentation.screen.measurement.result.model.ZallaFenOnyxMeasurementMapper;
import velrato.android.virtuagym.presentation.screen.measurement.result.model.ZallaFenOnyxMeasurementModel;
import velrato.android.virtuagym.presentation.screen.measurement.result.presenter.ZallaFenOnyxMeasurementPresenter;
import velrato.android.virtuagym.presentation.screen.measurement.result.view.ZallaFenOnyxMeasurementActivity;
import velrato.android.virtuagym.presentation.screen.profile.UserProfileBus;
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileRetrieveInteractor;
import velrato.android.virtuagym.presentation.screen.profile.presenter.UserProfilePresenter;
import velrato.android.virtuagym.presentation.screen.profile.view.UserProfileActivity;
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleFilterInteractor;
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleFilterPrefsInteractor;
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleInteractor;
import velrato.android.virtuagym.presentation.screen.schedule.overview.presenter.SchedulePresenter;
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.ScheduleActivity;
import velrato.android.virtuagym.presentation.screen.settings.training.view.TrainingSettingsActivity;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.StreamItemDetailBus;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.model.CommentItemLikeInteractor;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.model.SendCommentInteractor;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.model.StreamItemDetailRetrieveInteractor;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.presenter.StreamItemDetailPresenter;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.view.StreamItemDetailActivity;
import velrato.android.virtuagym.presentation.screen.training.summary.view.TrainingSummaryActivity;
import velrato.android.virtuagym.presentation.screen.video.StreamingVideoActivity;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Dagger component that builds each screen's object graph by hand. No binding here is scoped:
 * every provide or create call builds a fresh instance. Two fields that call the same method
 * receive distinct objects, not a shared one.
 */
@DaggerGenerated
public final class DaggerFitnessActivityComponent implements FitnessActivityComponent {
  /**
   * Source of the app-wide bindings. Every value taken from it is null-checked on retrieval, so a
   * null from that component fails at injection time rather than later on use.
   */
  public final ApplicationComponent applicationComponent;
  /**
   * Each get() call is made once per presenter, and the result is stored as that presenter's
   * lifecycle.
   */
  public Provider<Lifecycle> lifecycleProvider;
  public Provider<Context> contextProvider;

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
    reportPresenter.retrofitApiClient = retrofitApiClient();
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
    activityDetailInteractor.activityDefinitionRepository = createActivityDefinitionRepository();
    ActivityInstructionRepository activityInstructionRepository =
        new ActivityInstructionRepository();
    activityDetailInteractor.activityInstructionRepository = activityInstructionRepository;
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
    clubSwitcherPresenter.clubSwitcherRetrieveInteractor = clubSwitcherRetrieveInteractor();
    clubSwitcherPresenter.teldaTro = createTeldaTro();
    clubSwitcherPresenter.navigator = createNavigator();
    clubSwitcherPresenter.switchClub = provideSwitchClub();
    clubSwitcherPresenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    clubSwitcherPresenter.syncWorkerManager = provideSyncWorkerManager();
    activity.presenter = clubSwitcherPresenter;
    activity.adapter = clubSwitcherAdapter();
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
    bodyMetricValueUnitFormatter.unitSystemConverter = createBodyMetricUnitSystemConverter();
    zallaFenOnyxMeasurementItemMapper.valueUnitFormatter = bodyMetricValueUnitFormatter;
    zallaFenOnyxMeasurementItemMapper.bodyMetricDefinitionRepository =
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
    activity.navigator = createNavigator();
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
    schedulePresenter.networkDetector = networkDetector();
    TabTipPrefsInteractor tabTipPrefsInteractor = new TabTipPrefsInteractor();
    schedulePresenter.tipPrefsInteractor = tabTipPrefsInteractor;
    schedulePresenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    schedulePresenter.teldaTro = createTeldaTro();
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
    clubMemberCreditApiRequester.apiClient = coachApiClient();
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
    zallaFenOnyx.teldaTro = createTeldaTro();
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
    zallaFenOnyxSe.teldaTro = createTeldaTro();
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
}
