package velrato.android.virtuagym.data.injection.component;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionRepository;
import velrato.android.coaching.domain.api.CoachApiClient;
import velrato.android.coaching.domain.api.clubmember.coaches.requester.ClubMemberCoachesRequester;
import velrato.android.coaching.domain.api.credit.requester.ClubMemberCreditApiRequester;
import velrato.android.coaching.domain.db.client.ElriTecRepository;
import velrato.android.coaching.domain.db.medical.MedicalInfoDataMapper;
import velrato.android.coaching.domain.db.medical.MedicalInfoFactory;
import velrato.android.coaching.domain.model.client.ElriTecMapper;
import velrato.android.coaching.domain.model.credit.ClubMemberCreditHistoryItemMapper;
import velrato.android.coaching.domain.model.credit.ClubMemberCreditMapper;
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoMapper;
import velrato.android.common.domain.branding.AccentColor;
import velrato.android.common.domain.branding.PrimaryColor;
import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.common.domain.conversion.DimensionConverter;
import velrato.android.common.domain.db.club.ClubRepository;
import velrato.android.common.domain.db.clubmember.ClubMemberRepository;
import velrato.android.common.domain.db.clubsubscribedcontent.ClubSubscribedContentRepository;
import velrato.android.common.domain.model.club.ClubMapper;
import velrato.android.common.domain.model.club.feature.ClubFeatureMapper;
import velrato.android.common.domain.model.club.member.ClubMemberMapper;
import velrato.android.common.domain.model.clubsubscribedcontent.ClubSubscribedContentMapper;
import velrato.android.common.domain.sync.SyncBus;
import velrato.android.common.domain.url.PlatformUrl;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.common.injection.module.ViewModule;
import velrato.android.common.injection.module.ViewModule_ProvidesActivityFactory;
import velrato.android.common.injection.module.ViewModule_ProvidesAppCompatActivityFactory;
import velrato.android.common.injection.module.ViewModule_ProvidesContextFactory;
import velrato.android.common.injection.module.ViewModule_ProvidesLifecycleFactory;
import velrato.android.common.presentation.progress.detail.model.graph.DeltaValueFormatter;
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrameFactory;
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrameSelector;
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrameSelector_MembersInjector;
import velrato.android.common.presentation.resource.ResourceRetriever;
import velrato.android.common.presentation.screen.equipmentfilter.view.FilterEquipmentAdapter;
import velrato.android.common.presentation.widget.card.base.ActionCard;
import velrato.android.common.presentation.widget.card.progress.model.ProgressCardModel;
import velrato.android.common.presentation.widget.card.progress.presenter.ProgressCardPresenter;
import velrato.android.common.presentation.widget.card.progress.view.ProgressCard;
import velrato.android.common.presentation.widget.dayselector.DaySelectorWidget;
import velrato.android.common.presentation.widget.fab.BrandAwareFab;
import velrato.android.common.presentation.widget.filterbutton.BrandAwareFilterButton;
import velrato.android.common.presentation.widget.switchcompat.BrandAwareSwitch;
import velrato.android.features.achievements.presentation.widget.AchievementBadge;
import velrato.android.ui.activity.domain.activityplayer.ActivityPlayerBus;
import velrato.android.ui.activity.presentation.screen.training.onboarding.view.ActivityListDisplayDensitySelectorView;
import velrato.android.ui.activity.presentation.screen.workout.detail.view.header.WorkoutDetailHeaderItemViewHolder;
import velrato.android.ui.activity.presentation.screen.workout.overview.view.WorkoutItemViewHolder;
import velrato.android.ui.activity.presentation.widget.activity.strength.ActivityStrengthDataBus;
import velrato.android.ui.activity.presentation.widget.activity.strength.ActivityStrengthDataPresenter;
import velrato.android.ui.activity.presentation.widget.activity.strength.ActivityStrengthDataView;
import velrato.android.ui.activity.presentation.widget.video.activity.presenter.ActivityPlayerViewBus;
import velrato.android.virtuagym.data.injection.module.FitnessLibraryNavigationModule;
import velrato.android.virtuagym.data.injection.module.FitnessProgressModule;
import velrato.android.virtuagym.presentation.navigation.DeeplinkBus;
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler;
import velrato.android.virtuagym.presentation.navigation.Navigator;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.model.MedicalInfoModel;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.presenter.MedicalInfoPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.view.MedicalCard;
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view.NoteOverviewAdapter;
import velrato.android.virtuagym.presentation.screen.solranix.coachdetail.presenter.CoachDetailsBus;
import velrato.android.virtuagym.presentation.screen.heartrate.measure.view.HeartRateZoneBar;
import velrato.android.virtuagym.presentation.screen.home.community.view.groups.view.GroupCardGroupItemDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.model.BodyCompositionListItemFactory;
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.model.BodyCompositionListItemMapper;
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.presenter.PieChartItemMapper;
import velrato.android.virtuagym.presentation.screen.workout.browser.main.model.WorkoutBus;
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutPreviewListItemMapper;
import velrato.android.virtuagym.presentation.widget.card.bodycomposition.model.BodyCompositionInteractor;
import velrato.android.virtuagym.presentation.widget.card.bodycomposition.presenter.BodyCompositionCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.bodycomposition.view.BodyCompositionCard;
import velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.model.WorkoutsCardRetrieveInteractor;
import velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.presenter.WorkoutsLibraryCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.view.WorkoutsLibraryCard;
import velrato.android.virtuagym.presentation.widget.card.solranix.connecttocoach.presenter.ConnectDisconnectWithCoachCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.solranix.connecttocoach.view.ConnectDisconnectWithCoachCard;
import velrato.android.virtuagym.presentation.widget.card.progress.FitnessProgressCardBottomBarPresenter;

import java.util.Objects;

@DaggerGenerated
public final class DaggerFitnessViewComponent implements FitnessViewComponent {
  /**
   * This is the source of application-wide values such as colours, resource access, dimensions,
   * context and platform URL. Each of these must be non-null when it is asked for.
   */
  public final ApplicationComponent applicationComponent;

  /**
   * This module supplies the per-screen lifecycle, context and activity. Views injected here are
   * tied to the screen that owns this module.
   */
  public final ViewModule viewModule;

  public final FitnessLibraryNavigationModule fitnessLibraryNavigationModule;

  public final FitnessProgressModule progressModule;

  /**
   * This builds the presenter chain card → presenter → interactor → plan definition repository →
   * subscribed content repository. Every object in the chain is new for each card.
   */
  @Override
  public void injectWorkoutsLibraryCard(WorkoutsLibraryCard workoutsLibraryCard) {
    AccentColor color = applicationComponent.accentColor();
    // A component method not marked @Nullable must never hand back null, so a null colour fails
    // here with a NullPointerException at injection time rather than later when the view draws.
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    workoutsLibraryCard.accentColor = color;
    WorkoutsLibraryCardPresenter presenter = new WorkoutsLibraryCardPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.proxyProvidesLifecycle(viewModule);
    presenter.navigator = createNavigator();
    WorkoutsCardRetrieveInteractor interactor = new WorkoutsCardRetrieveInteractor();
    PlanDefinitionRepository repository = new PlanDefinitionRepository();
    repository.planDefinitionMapper = createPlanDefinitionMapper();
    repository.activityRepository = provideActivityRepository();
    repository.teldaTro = createTeldaTro();
    // The subscribed content repository gets its own mapper and user details. None of these are
    // shared with other cards.
    ClubSubscribedContentRepository contentRepository = new ClubSubscribedContentRepository();
    ClubSubscribedContentMapper mapper = new ClubSubscribedContentMapper();
    createUserDetails();
    contentRepository.mapper = mapper;
    contentRepository.userDetails = createUserDetails();
    repository.clubSubscribedContentRepository = contentRepository;
    interactor.planDefinitionRepository = repository;
    WorkoutPreviewListItemMapper previewMapper = new WorkoutPreviewListItemMapper();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    previewMapper.resourceRetriever = retriever;
    interactor.workoutPreviewListItemMapper = previewMapper;
    presenter.retrieveInteractor = interactor;
    presenter.workoutBus = new WorkoutBus();
    workoutsLibraryCard.presenter = presenter;
  }

  @Override
  public void injectDaySelectorWidget(DaySelectorWidget daySelectorWidget) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    daySelectorWidget.accentColor = color;
  }

  /**
   * The view and its presenter each receive a separate navigator instance from
   * createNavigatorActivityUI().
   */
  @Override
  public void injectActivityStrengthDataView(
      ActivityStrengthDataView activityStrengthDataView) {
    ActivityStrengthDataPresenter presenter = new ActivityStrengthDataPresenter();
    presenter.bus = new ActivityStrengthDataBus();
    ResourceRetriever retriever = this.applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    presenter.resourceRetriever = retriever;
    presenter.dialogFactory = createDialogFactory();
    provideActivityCalorieCalculator();
    presenter.activityPlayerViewBus = new ActivityPlayerViewBus();
    // This reads the shared ActivityPlayerBus singleton instead of creating a new bus, unlike the
    // per-view ActivityPlayerViewBus above.
    Object activityPlayerBus = ActivityPlayerBus.INSTANCE;
    presenter.navigator = createNavigatorActivityUI();
    createUserDetails();
    activityStrengthDataView.presenter = presenter;
    AccentColor color = this.applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    activityStrengthDataView.accentColor = color;
    activityStrengthDataView.navigator = createNavigatorActivityUI();
  }

  /**
   * Each call makes a new requester with new mappers and a new API client. Nothing here is cached.
   */
  public final ClubMemberCreditApiRequester createClubMemberCreditApiRequester() {
    ClubMemberCreditApiRequester clubMemberCreditApiRequester = new ClubMemberCreditApiRequester();
    clubMemberCreditApiRequester.mapper = new ClubMemberCreditMapper();
    clubMemberCreditApiRequester.historyItemMapper = new ClubMemberCreditHistoryItemMapper();
    clubMemberCreditApiRequester.apiClient = createCoachApiClient();
    return clubMemberCreditApiRequester;
  }

  @Override
  public void injectBrandAwareFilterButton(BrandAwareFilterButton brandAwareFilterButton) {
    PrimaryColor color = applicationComponent.primaryColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    brandAwareFilterButton.primaryColor = color;
  }

  @Override
  public void injectWorkoutItemViewHolder(WorkoutItemViewHolder workoutItemViewHolder) {
    workoutItemViewHolder.imageLoader = provideImageLoader();
    workoutItemViewHolder.formatter = createDurationFormatter();
  }

  /**
   * The view holder gets a new DateFormatter on each injection, not a shared one.
   */
  @Override
  public void injectNoteOverviewViewHolder(NoteOverviewAdapter.ViewHolder viewHolder) {
    viewHolder.imageLoader = provideImageLoader();
    viewHolder.userDetails = createUserDetails();
    viewHolder.dateFormatter = new DateFormatter();
  }

  @Override
  public void injectWorkoutDetailHeaderItemViewHolder(
      WorkoutDetailHeaderItemViewHolder workoutDetailHeaderItemViewHolder) {
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    workoutDetailHeaderItemViewHolder.resourceRetriever = retriever;
    // The view holder needs an AppCompatActivity, not just a Context, so this only works inside a
    // screen whose ViewModule holds one.
    workoutDetailHeaderItemViewHolder.activity = ViewModule_ProvidesAppCompatActivityFactory.proxyProvidesAppCompatActivity(viewModule);
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    workoutDetailHeaderItemViewHolder.accentColor = color;
  }

  /**
   * The club mapper gets new feature and subscribed-content mappers each time this is called.
   */
  public final ClubRepository createClubRepository() {
    ClubRepository clubRepository = new ClubRepository();
    ClubMapper clubMapper = new ClubMapper();
    clubMapper.clubFeatureMapper = new ClubFeatureMapper();
    ClubSubscribedContentMapper clubSubscribedContentMapper = new ClubSubscribedContentMapper();
    createUserDetails();
    clubMapper.clubSubscribedContentMapper = clubSubscribedContentMapper;
    clubRepository.clubMapper = clubMapper;
    return clubRepository;
  }

  /**
   * The data mapper and the factory each get their own ElriTecRepository from separate
   * createElriTecRepository() calls.
   */
  @Override
  public void injectMedicalCard(MedicalCard medicalCard) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    medicalCard.accentColor = color;
    MedicalInfoPresenter presenter = new MedicalInfoPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.proxyProvidesLifecycle(viewModule);
    MedicalInfoModel model = new MedicalInfoModel();
    model.medicalInfoRepository = provideMedicalInfoRepository();
    MedicalInfoDataMapper dataMapper = new MedicalInfoDataMapper();
    dataMapper.elriTecRepository = createElriTecRepository();
    dataMapper.mapper = new MedicalInfoMapper();
    model.dataMapper = dataMapper;
    createUserDetails();
    presenter.model = model;
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    presenter.resourceRetriever = retriever;
    presenter.navigator = createNavigator();
    MedicalInfoFactory factory = new MedicalInfoFactory();
    factory.elriTecRepository = createElriTecRepository();
    presenter.medicalInfoFactory = factory;
    presenter.externalActionHandler = createExternalActionHandler();
    presenter.analyticsInteractor = provideFirebaseAnalyticsInteractor();
    medicalCard.presenter = presenter;
  }

  @Override
  public void injectElvoViaView(
      velrato.android.ui.activity.presentation.widget.elvovia.ElvoViaView elvoViaView) {
    elvoViaView.userDetails = createUserDetails();
    PrimaryColor color = applicationComponent.primaryColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    elvoViaView.primaryColor = color;
  }

  @Override
  public void injectBrandAwareSwitch(BrandAwareSwitch brandAwareSwitch) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    brandAwareSwitch.accentColor = color;
  }

  @Override
  public void injectHeartRateZoneBar(HeartRateZoneBar heartRateZoneBar) {
    DimensionConverter converter = applicationComponent.dimensionConverter();
    Objects.requireNonNull(converter, "Cannot return null from a non-@Nullable component method");
    heartRateZoneBar.dimensionConverter = converter;
  }

  /**
   * The client is built with the monolith Retrofit factory. Every caller gets a new client.
   */
  public final CoachApiClient createCoachApiClient() {
    CoachApiClient coachApiClient = new CoachApiClient();
    coachApiClient.retrofitFactory = createMonolithRetrofitFactory();
    return coachApiClient;
  }

  @Override
  public void injectGroupCardGroupItemViewHolder(
      GroupCardGroupItemDelegateAdapter.GroupCardGroupItemViewHolder groupCardGroupItemViewHolder) {
    groupCardGroupItemViewHolder.imageLoader = provideImageLoader();
    groupCardGroupItemViewHolder.navigator = createNavigator();
  }

  @Override
  public void injectAchievementBadge(AchievementBadge achievementBadge) {
    achievementBadge.imageLoader = provideImageLoader();
    PrimaryColor color = applicationComponent.primaryColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    achievementBadge.primaryColor = color;
    PlatformUrl url = applicationComponent.platformUrl();
    Objects.requireNonNull(url, "Cannot return null from a non-@Nullable component method");
    achievementBadge.platformUrl = url;
  }

  /**
   * This is the largest graph in the component: model, time frame selector, formatters, two
   * navigators and a bottom bar presenter. Every colour and resource retriever is fetched and
   * null-checked separately for each field.
   */
  @Override
  public void injectProgressCard(ProgressCard progressCard) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    progressCard.accentColor = color;
    ProgressCardPresenter presenter = new ProgressCardPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.proxyProvidesLifecycle(viewModule);
    ProgressCardModel model = new ProgressCardModel();
    model.bodyMetricMapper = provideBodyMetricMapper();
    model.bodyMetricDefinitionRepository = provideBodyMetricDefinitionRepository();
    model.bodyMetricRepository = provideBodyMetricRepository();
    model.unitSystemConverter = provideBodyMetricUnitSystemConverter();
    model.userDetails = createUserDetails();
    // The selector and its factory are made for this card alone. The time frames are added further
    // down, once all dependencies are present.
    TimeFrameSelector selector = new TimeFrameSelector();
    TimeFrameFactory factory = new TimeFrameFactory();
    ViewModule_ProvidesContextFactory.proxyProvidesContext(viewModule);
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    factory.resourceRetriever = retriever;
    selector.timeFrameFactory = factory;
    provideBodyMetricDataMapper();
    selector.bodyMetricRepository = provideBodyMetricRepository();
    selector.userDetails = createUserDetails();
    // The default time frames are added only after the factory, repository and user details are
    // set on the selector, so this call must stay after those assignments.
    TimeFrameSelector_MembersInjector.injectAddDefaultTimeFrames(selector);
    model.timeFrameSelector = selector;
    ResourceRetriever modelRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(modelRetriever, "Cannot return null from a non-@Nullable component method");
    model.resourceRetriever = modelRetriever;
    presenter.model = model;
    presenter.valueUnitFormatter = provideBodyMetricValueUnitFormatter();
    // The delta formatter combines duration formatting with unit conversion. It receives a
    // converter instance separate from the one the model uses.
    DeltaValueFormatter formatter = new DeltaValueFormatter();
    formatter.durationFormatter = createDurationFormatter();
    formatter.unitSystemConverter = provideBodyMetricUnitSystemConverter();
    presenter.deltaValueFormatter = formatter;
    FitnessLibraryNavigationModule navigationModule = this.fitnessLibraryNavigationModule;
    Navigator navigator = createNavigator();
    // Only the module reference is checked for null. The navigator assigned below comes from
    // createNavigator() and not from the module, so a null module still stops injection here.
    Objects.requireNonNull(navigationModule);
    presenter.progressNavigator = navigator;
    FitnessLibraryNavigationModule proNavigationModule = this.fitnessLibraryNavigationModule;
    Navigator proNavigator = createNavigator();
    // This is the same null check as for the progress navigator. Each navigator field gets its own
    // instance from a separate createNavigator() call.
    Objects.requireNonNull(proNavigationModule);
    presenter.proNavigator = proNavigator;
    AccentColor presenterColor = applicationComponent.accentColor();
    Objects.requireNonNull(presenterColor, "Cannot return null from a non-@Nullable component method");
    presenter.accentColor = presenterColor;
    createUserDetails();
    createTeldaTro();
    presenter.bodyMetricDialogPresenter = provideBodyMetricDialogPresenter();
    FitnessProgressModule progressModule = this.progressModule;
    // The bottom bar presenter needs the screen's Activity, so this card can only be injected
    // inside an activity-backed ViewModule.
    FitnessProgressCardBottomBarPresenter bottomBarPresenter = new FitnessProgressCardBottomBarPresenter();
    bottomBarPresenter.zallaFenOnyx = createZallaFenOnyx();
    bottomBarPresenter.zallaFenOnyxSe = createZallaFenOnyxSe();
    bottomBarPresenter.navigator = createNavigator();
    ResourceRetriever bottomBarRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(bottomBarRetriever, "Cannot return null from a non-@Nullable component method");
    bottomBarPresenter.resourceRetriever = bottomBarRetriever;
    bottomBarPresenter.activity = ViewModule_ProvidesActivityFactory.proxyProvidesActivity(viewModule);
    // The null check on the progress module runs after the bottom bar presenter is fully built, so
    // a null module fails before the presenter is attached to the card.
    Objects.requireNonNull(progressModule);
    presenter.bottomBarPresenter = bottomBarPresenter;
    progressCard.presenter = presenter;
    progressCard.becomeProController = provideBecomeProController();
    progressCard.userDetails = createUserDetails();
    progressCard.teldaTro = createTeldaTro();
  }

  @Override
  public void injectFilterEquipmentViewHolder(FilterEquipmentAdapter.ViewHolder viewHolder) {
    PrimaryColor color = applicationComponent.primaryColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    viewHolder.primaryColor = color;
    viewHolder.imageLoader = provideImageLoader();
    DimensionConverter converter = applicationComponent.dimensionConverter();
    Objects.requireNonNull(converter, "Cannot return null from a non-@Nullable component method");
    viewHolder.dimensionConverter = converter;
  }

  /**
   * Each call returns a new repository with its own mapper.
   */
  public final ElriTecRepository createElriTecRepository() {
    ElriTecRepository elriTecRepository = new ElriTecRepository();
    elriTecRepository.mapper = new ElriTecMapper();
    return elriTecRepository;
  }

  /**
   * The card and its presenter receive separate user details instances, and so do the repository
   * and card teldaTro.
   */
  @Override
  public void injectConnectDisconnectWithCoachCard(
      ConnectDisconnectWithCoachCard connectDisconnectWithCoachCard) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    connectDisconnectWithCoachCard.accentColor = color;
    connectDisconnectWithCoachCard.userDetails = createUserDetails();
    connectDisconnectWithCoachCard.imageLoader = provideImageLoader();
    ConnectDisconnectWithCoachCardPresenter presenter = new ConnectDisconnectWithCoachCardPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.proxyProvidesLifecycle(viewModule);
    presenter.userDetails = createUserDetails();
    // The coaches requester talks to the API through a newly created CoachApiClient.
    ClubMemberCoachesRequester requester = new ClubMemberCoachesRequester();
    requester.apiClient = createCoachApiClient();
    presenter.coachesRequester = requester;
    ClubMemberRepository repository = new ClubMemberRepository();
    repository.userDetails = createUserDetails();
    repository.mapper = new ClubMemberMapper();
    presenter.clubMemberRepository = repository;
    createTeldaTro();
    presenter.coachDetailsBus = new CoachDetailsBus();
    connectDisconnectWithCoachCard.presenter = presenter;
    DimensionConverter converter = applicationComponent.dimensionConverter();
    Objects.requireNonNull(converter, "Cannot return null from a non-@Nullable component method");
    connectDisconnectWithCoachCard.converter = converter;
    connectDisconnectWithCoachCard.dialogFactory = createDialogFactory();
    connectDisconnectWithCoachCard.teldaTro = createTeldaTro();
  }

  /**
   * The pie chart mapper and the list item mapper take the screen Context from the ViewModule, so
   * this card has to be injected within a screen.
   */
  @Override
  public void injectBodyCompositionCard(BodyCompositionCard bodyCompositionCard) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    bodyCompositionCard.accentColor = color;
    BodyCompositionCardPresenter presenter = new BodyCompositionCardPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.proxyProvidesLifecycle(viewModule);
    presenter.syncBus = new SyncBus();
    presenter.zallaFenOnyx = createZallaFenOnyx();
    // The interactor receives several separate instances of the body metric definition repository,
    // the formatter and the unit converter rather than one shared instance.
    BodyCompositionInteractor interactor = new BodyCompositionInteractor();
    PieChartItemMapper pieChartItemMapper = new PieChartItemMapper();
    pieChartItemMapper.context = ViewModule_ProvidesContextFactory.proxyProvidesContext(viewModule);
    pieChartItemMapper.converter = provideBodyMetricUnitSystemConverter();
    pieChartItemMapper.bodyMetricDefinitionRepository = provideBodyMetricDefinitionRepository();
    interactor.pieChartItemMapper = pieChartItemMapper;
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    interactor.resourceRetriever = retriever;
    BodyCompositionListItemMapper listItemMapper = new BodyCompositionListItemMapper();
    listItemMapper.context = ViewModule_ProvidesContextFactory.proxyProvidesContext(viewModule);
    listItemMapper.bodyMetricDefinitionRepository = provideBodyMetricDefinitionRepository();
    listItemMapper.valueUnitFormatter = provideBodyMetricValueUnitFormatter();
    provideBodyMetricUnitSystemConverter();
    interactor.listItemMapper = listItemMapper;
    interactor.listItemFactory = new BodyCompositionListItemFactory();
    interactor.valueUnitFormatter = provideBodyMetricValueUnitFormatter();
    interactor.userDetails = createUserDetails();
    interactor.bodyMetricRepository = provideBodyMetricRepository();
    interactor.bodyMetricDefinitionRepository = provideBodyMetricDefinitionRepository();
    interactor.unitSystemConverter = provideBodyMetricUnitSystemConverter();
    presenter.interactor = interactor;
    presenter.userDetails = createUserDetails();
    presenter.navigator = createNavigator();
    bodyCompositionCard.presenter = presenter;
    bodyCompositionCard.teldaTro = createTeldaTro();
    bodyCompositionCard.userDetails = createUserDetails();
  }

  @Override
  public void injectBrandAwareFab(BrandAwareFab brandAwareFab) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    brandAwareFab.accentColor = color;
    DimensionConverter converter = applicationComponent.dimensionConverter();
    Objects.requireNonNull(converter, "Cannot return null from a non-@Nullable component method");
    brandAwareFab.dimensionConverter = converter;
  }

  @Override
  public void injectActionCard(ActionCard actionCard) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    actionCard.accentColor = color;
  }

  /**
   * The handler uses the application Context, not the screen context, so it does not hold on to
   * the screen through this field. The remaining dependencies are created new on each call.
   */
  public final DeeplinkHandler createDeeplinkHandler() {
    DeeplinkHandler deeplinkHandler = new DeeplinkHandler();
    deeplinkHandler.navigator = createNavigator();
    deeplinkHandler.foodAppNavigator = provideFoodAppNavigator();
    deeplinkHandler.externalActionHandler = createExternalActionHandler();
    // An application-wide context is required here. A null value fails with the standard non-null
    // component message.
    Context context = applicationComponent.context();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    deeplinkHandler.context = context;
    deeplinkHandler.deeplinkBus = new DeeplinkBus();
    deeplinkHandler.features = createTeldaTro();
    deeplinkHandler.userDetails = createUserDetails();
    deeplinkHandler.clubRepository = createClubRepository();
    return deeplinkHandler;
  }

  /**
   * The lifecycle comes from the ViewModule, so the view is tied to the owning screen's lifecycle.
   */
  @Override
  public void injectActivityListDisplayDensitySelectorView(
      ActivityListDisplayDensitySelectorView activityListDisplayDensitySelectorView) {
    activityListDisplayDensitySelectorView.lifecycle = ViewModule_ProvidesLifecycleFactory.proxyProvidesLifecycle(viewModule);
    activityListDisplayDensitySelectorView.displayDensityInteractor = createTrainingSettingsDisplayDensityInteractor();
  }
}
