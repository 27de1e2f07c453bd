package velrato.android.virtuagym.data.injection.component;

import android.content.Context;

import dagger.internal.DaggerGenerated;

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper;
import velrato.android.activity_core.domain.db.plandefinition.UnusedPlanDefinitionRepository;
import velrato.android.coaching.domain.db.medical.MedicalInfoRepository;
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoMapper;
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor;
import velrato.android.common.data.remoteconfig.FirebaseRemoteConfigInteractor;
import velrato.android.common.data.unit.DistanceUnit;
import velrato.android.common.data.unit.VelocityUnit;
import velrato.android.common.domain.api.message.requester.MessageRequester;
import velrato.android.common.domain.api.usercompact.response.UserCompactApiResponseParser;
import velrato.android.common.domain.branding.AccentColor;
import velrato.android.common.domain.branding.PrimaryColor;
import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.common.domain.conversion.DimensionConverter;
import velrato.android.common.domain.db.clubgoal.ClubGoalRepository;
import velrato.android.common.domain.ibanvalidation.IbanValidationRequester;
import velrato.android.common.domain.model.clubgoal.ClubGoalMapper;
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor;
import velrato.android.common.domain.model.message.MessageMapper;
import velrato.android.common.domain.model.usercompact.UserCompactMapper;
import velrato.android.common.domain.url.PlatformUrl;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.common.injection.module.ViewModule;
import velrato.android.common.injection.module.ViewModule_ProvidesActivityFactory;
import velrato.android.common.injection.module.ViewModule_ProvidesAppCompatActivityFactory;
import velrato.android.common.injection.module.ViewModule_ProvidesLifecycleFactory;
import velrato.android.common.presentation.image.loader.ImageLoader;
import velrato.android.common.presentation.progress.detail.model.graph.ChartYAxisDurationFormatter;
import velrato.android.common.presentation.progress.detail.model.graph.DeltaValueFormatter;
import velrato.android.common.presentation.progress.detail.view.list.ProgressDetailGraphItemDelegateAdapter;
import velrato.android.common.presentation.resource.ResourceRetriever;
import velrato.android.common.presentation.widget.card.base.DoubleButtonActionCard;
import velrato.android.common.presentation.widget.edittext.RoundedCornersInputEditText;
import velrato.android.common.presentation.widget.image.BrandAwareImageView;
import velrato.android.common.presentation.widget.text.BrandAwareTextView;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.features.achievements.presentation.widget.AchievementDialog;
import velrato.android.features.habits.domain.HabitFactory;
import velrato.android.features.habits.domain.HabitInteractor;
import velrato.android.features.habits.domain.db.habit.HabitDataMapper;
import velrato.android.features.habits.domain.db.habit.HabitRepository;
import velrato.android.ui.activity.domain.activityplayer.ActivityPlayerBus;
import velrato.android.ui.activity.presentation.screen.activity.browser.model.ActivityBrowserItemMapper;
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolder;
import velrato.android.ui.activity.presentation.widget.activity.cardio.ActivityCardioDataBus;
import velrato.android.ui.activity.presentation.widget.activity.cardio.ActivityCardioDataPresenter;
import velrato.android.ui.activity.presentation.widget.activity.cardio.ActivityCardioDataView;
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolder;
import velrato.android.ui.activity.presentation.widget.dialog.activity.ActivityInstructionsDialog;
import velrato.android.ui.activity.presentation.widget.video.activity.presenter.ActivityPlayerViewBus;
import velrato.android.virtuagym.domain.db.notification.NotificationRepository;
import velrato.android.virtuagym.domain.model.notification.NotificationMapper;
import velrato.android.virtuagym.presentation.adapter.clientlist.view.ElriTecListAdapter;
import velrato.android.virtuagym.presentation.navigation.FoodAppNavigator;
import velrato.android.virtuagym.presentation.screen.club.detail.view.contact.ClubNameHeader;
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo.ClientBankInfoPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.bank.ElriTecBankForm;
import velrato.android.virtuagym.presentation.screen.home.custom.view.CustomHomeScreenItemHeaderDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.home.me.view.profile.ProfilePickerBus;
import velrato.android.virtuagym.presentation.screen.onboarding.level.view.StepSlider;
import velrato.android.virtuagym.presentation.screen.profile.UserProfileBus;
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileFollowInteractor;
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileLikeInteractor;
import velrato.android.virtuagym.presentation.screen.profile.view.header.presenter.HomeMeHeaderPresenter;
import velrato.android.virtuagym.presentation.screen.profile.view.header.presenter.UserProfileHeaderItemPresenter;
import velrato.android.virtuagym.presentation.screen.profile.view.header.view.HomeMeHeaderView;
import velrato.android.virtuagym.presentation.screen.profile.view.header.view.UserProfileHeaderView;
import velrato.android.virtuagym.presentation.screen.progress.graphdetail.view.ZallaFenOnyxUnitPickerDialog;
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutPreviewListItemMapper;
import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryModel;
import velrato.android.virtuagym.presentation.widget.activity.explore.model.ActivitiesExploreItemInteractor;
import velrato.android.virtuagym.presentation.widget.activity.explore.presenter.ActivitiesExploreCardPresenter;
import velrato.android.virtuagym.presentation.widget.activity.explore.view.ActivitiesExploreCard;
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.ActivateClientBus;
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.ActivateElriTecCard;
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.ActivateElriTecCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.currentworkoutplan.model.CurrentWorkoutPlanModel;
import velrato.android.virtuagym.presentation.widget.card.explore.mindvibe.MindvibeCard;
import velrato.android.virtuagym.presentation.widget.dialog.EditMaxHeartRateDialog;
import velrato.android.virtuagym.presentation.widget.fenbefen.model.FenbeFenInteractor;
import velrato.android.virtuagym.presentation.widget.fenbefen.presenter.WorkoutsCardPresenter;
import velrato.android.virtuagym.presentation.widget.fenbefen.view.WorkoutsCard;

import java.util.Objects;

// Wires views to their presenters and provides shared objects such as loaders,
// navigators and interactors.
@DaggerGenerated
public final class DaggerFitnessViewComponent implements FitnessViewComponent {
  /**
   * Supplies every application-wide dependency read below (context, colors, units, resource
   * retriever, platform URL). Each getter result is checked with Objects.requireNonNull before
   * use, so a null from the parent component throws NullPointerException at injection time instead
   * of leaving a view with a null field.
   */
  public final ApplicationComponent applicationComponent;

  /**
   * Source of the per-screen objects: the Activity, the AppCompatActivity and the Lifecycle.
   * Objects built from it belong to the screen that owns this component, so they must not be kept
   * past that screen's lifetime.
   */
  public final ViewModule viewModule;

  /**
   * Builds a new analytics interactor on every call; nothing is cached, so each injected view or
   * presenter gets its own instance. Its fields are set one after another, so it is only complete
   * once this method returns.
   */
  public final FirebaseAnalyticsInteractor provideFirebaseAnalyticsInteractor() {
    Context context = applicationComponent.applicationContext();
    // The context is checked before it reaches the constructor, so a missing application context
    // fails here with the component message rather than inside FirebaseAnalyticsInteractor.
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    FirebaseAnalyticsInteractor interactor = new FirebaseAnalyticsInteractor(context);
    interactor.userDetails = createUserDetails();
    interactor.teldaTro = provideTeldaTro();
    // This builds a whole GoalRetrieveInteractor graph, including a ClubGoalRepository and mapper,
    // each time an analytics interactor is requested.
    interactor.goalRetrieveInteractor = provideGoalRetrieveInteractor();
    return interactor;
  }

  /**
   * Returns a new navigator on every call, and it holds the current Activity. It is tied to this
   * screen and must not be kept in an application-scoped object.
   */
  public final FoodAppNavigator provideFoodAppNavigator() {
    FoodAppNavigator navigator = new FoodAppNavigator();
    navigator.externalActionHandler = createExternalActionHandler();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    navigator.resourceRetriever = retriever;
    // The dialog factory is created and its result dropped; any work its construction does still
    // runs on every call, so removing or moving this call changes what happens when this method
    // runs.
    createDialogFactory();
    navigator.navigator = createNavigator();
    // The navigator gets the plain Activity from ViewModule, while WorkoutsCard uses the
    // AppCompatActivity variant. Both come from the same module instance.
    navigator.activity = ViewModule_ProvidesActivityFactory.providesActivity(viewModule);
    navigator.becomeProController = provideBecomeProController();
    navigator.userDetails = createUserDetails();
    return navigator;
  }

  /**
   * Fills the card's fields before the presenter is attached to the view. The interactor and
   * mapper are built fresh here, so each card has its own mapper state.
   */
  @Override  public void injectActivitiesExploreCard(
      ActivitiesExploreCard activitiesExploreCardView) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    activitiesExploreCardView.accentColor = color;
    ActivitiesExploreCardPresenter presenter = new ActivitiesExploreCardPresenter();
    // The presenter is bound to this screen's Lifecycle, so it only lives as long as the hosting
    // screen.
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
    presenter.navigator = createNavigator();
    ActivitiesExploreItemInteractor interactor = new ActivitiesExploreItemInteractor();
    ActivityBrowserItemMapper mapper = new ActivityBrowserItemMapper();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    mapper.resourceRetriever = retriever;
    mapper.userDetails = createUserDetails();
    mapper.durationFormatter = createDurationFormatter();
    // The mapper must be fully populated (resource retriever, user details, duration formatter)
    // before it is handed to the interactor, because the interactor gets no other way to reach
    // these values.
    interactor.itemMapper = mapper;
    presenter.itemInteractor = interactor;
    presenter.analyticsInteractor = provideFirebaseAnalyticsInteractor();
    activitiesExploreCardView.presenter = presenter;
    activitiesExploreCardView.teldaTro = provideTeldaTro();
  }

  /**
   * The velocity and distance units come from the application component, so the presenter shows
   * values in whatever unit system is current at injection time. A later unit change does not
   * reach an already injected presenter.
   */
  @Override  public void injectActivityCardioDataView(
      ActivityCardioDataView activityCardioDataView) {
    ActivityCardioDataPresenter presenter = new ActivityCardioDataPresenter();
    presenter.dialogFactory = createDialogFactory();
    VelocityUnit velocityUnit = applicationComponent.velocityUnit();
    Objects.requireNonNull(velocityUnit, "Cannot return null from a non-@Nullable component method");
    presenter.velocityUnit = velocityUnit;
    DistanceUnit distanceUnit = applicationComponent.distanceUnit();
    Objects.requireNonNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
    presenter.distanceUnit = distanceUnit;
    presenter.activityCalorieCalculator = provideActivityCalorieCalculator();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    presenter.resourceRetriever = retriever;
    // The cardio data bus and the player view bus are new per injection, so two cardio views never
    // share one of these bus instances. ActivityPlayerBus, by contrast, is the shared INSTANCE.
    presenter.cardioDataBus = new ActivityCardioDataBus();
    // The singleton is read into a local and never assigned to the presenter. Only the class
    // access itself happens here.
    Object activityPlayerBus = ActivityPlayerBus.INSTANCE;
    presenter.activityPlayerViewBus = new ActivityPlayerViewBus();
    presenter.zallaFenGo = createZallaFenGo();
    presenter.zallaFenPulse = createZallaFenPulse();
    // The result is dropped; only side effects of building user details, if any, remain.
    createUserDetails();
    activityCardioDataView.presenter = presenter;
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    activityCardioDataView.accentColor = color;
    // The view's navigator is set last, after the presenter is assigned, so a view that reads the
    // navigator during presenter setup would still see null.
    activityCardioDataView.navigatorActivityUI = createNavigatorActivityUI();
  }

  @Override  public void injectActivityInstructionsDialog(
      ActivityInstructionsDialog activityInstructionsDialog) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    activityInstructionsDialog.accentColor = color;
    DimensionConverter converter = applicationComponent.dimensionConverter();
    Objects.requireNonNull(converter, "Cannot return null from a non-@Nullable component method");
    activityInstructionsDialog.dimensionConverter = converter;
    PrimaryColor primaryColor = applicationComponent.primaryColor();
    Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
    activityInstructionsDialog.primaryColor = primaryColor;
  }

  /**
   * Builds the largest graph in this component. Every createUserDetails and provideTeldaTro
   * call below produces its own object, so the presenter, the interactor, the models and the view
   * do not share instances unless those factories cache them.
   */
  @Override  public void injectWorkoutsCard(WorkoutsCard workoutsCardView) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    workoutsCardView.accentColor = color;
    WorkoutsCardPresenter presenter = new WorkoutsCardPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
    FenbeFenInteractor interactor = new FenbeFenInteractor();
    // The repository needs its plan-definition mapper before the interactor uses it to list plans.
    UnusedPlanDefinitionRepository repository = new UnusedPlanDefinitionRepository();
    repository.planDefinitionMapper = createPlanDefinitionMapper();
    interactor.planDefinitionRepository = repository;
    WorkoutPreviewListItemMapper mapper = new WorkoutPreviewListItemMapper();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    mapper.resourceRetriever = retriever;
    interactor.workoutPreviewListItemMapper = mapper;
    interactor.userDetails = createUserDetails();
    interactor.teldaTro = provideTeldaTro();
    presenter.fenbeFenInteractor = interactor;
    // This model is fully populated but never attached to the presenter or the view; it becomes
    // unreachable once the method returns.
    CurrentWorkoutPlanModel currentWorkoutPlanModel = new CurrentWorkoutPlanModel();
    currentWorkoutPlanModel.workoutHistoryItemRepository = provideWorkoutHistoryItemRepository();
    currentWorkoutPlanModel.userDetails = createUserDetails();
    presenter.navigator = createNavigator();
    presenter.userDetails = createUserDetails();
    WorkoutHistoryModel workoutHistoryModel = new WorkoutHistoryModel();
    // A second history repository is requested separately from the one above, so the two models do
    // not share a repository instance through this code.
    workoutHistoryModel.workoutHistoryItemRepository = provideWorkoutHistoryItemRepository();
    // The mapper is created, given an activity mapper, and then dropped; only the construction
    // side effects remain.
    new ActivityDataMapper().activityMapper = provideActivityMapper();
    workoutHistoryModel.userDetails = createUserDetails();
    presenter.workoutHistoryModel = workoutHistoryModel;
    // The AppCompatActivity is looked up and discarded. Any failure of that provider, such as a
    // host that is not an AppCompatActivity, would still surface here.
    ViewModule_ProvidesAppCompatActivityFactory.providesAppCompatActivity(viewModule);
    presenter.analyticsInteractor = provideFirebaseAnalyticsInteractor();
    workoutsCardView.presenter = presenter;
    workoutsCardView.userDetails = createUserDetails();
    workoutsCardView.teldaTro = provideTeldaTro();
    workoutsCardView.becomeProController = provideBecomeProController();
    // A new remote-config interactor per card; nothing here ties it to other instances.
    workoutsCardView.remoteConfigInteractor = new FirebaseRemoteConfigInteractor();
  }

  @Override  public void injectCustomHomeScreenItemHeaderViewHolder(
      CustomHomeScreenItemHeaderDelegateAdapter.ViewHolder customHomeScreenItemHeaderViewHolder) {
    customHomeScreenItemHeaderViewHolder.imageLoader = provideImageLoader();
    PrimaryColor color = applicationComponent.primaryColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    customHomeScreenItemHeaderViewHolder.primaryColor = color;
  }

  @Override  public void injectMindvibeCard(MindvibeCard mindvibeCardView) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    mindvibeCardView.accentColor = color;
    mindvibeCardView.navigator = createNavigator();
    mindvibeCardView.userDetails = createUserDetails();
    mindvibeCardView.teldaTro = provideTeldaTro();
    mindvibeCardView.deeplinkHandler = createDeeplinkHandler();
    mindvibeCardView.analyticsInteractor = provideFirebaseAnalyticsInteractor();
    mindvibeCardView.becomeProController = provideBecomeProController();
  }

  /**
   * The two formatters each get their own duration formatter, and the unit-system converter is
   * requested twice (line 252 and line 261), so the delta formatter and the view holder may hold
   * different converter instances.
   */
  @Override  public void injectProgressDetailGraphItemViewHolder(
      ProgressDetailGraphItemDelegateAdapter.ViewHolder progressDetailGraphItemViewHolder) {
    ChartYAxisDurationFormatter yAxisFormatter = new ChartYAxisDurationFormatter();
    yAxisFormatter.durationFormatter = createDurationFormatter();
    progressDetailGraphItemViewHolder.yAxisFormatter = yAxisFormatter;
    progressDetailGraphItemViewHolder.valueUnitFormatter = provideBodyMetricValueUnitFormatter();
    DeltaValueFormatter deltaValueFormatter = new DeltaValueFormatter();
    deltaValueFormatter.durationFormatter = createDurationFormatter();
    deltaValueFormatter.unitSystemConverter = provideBodyMetricUnitSystemConverter();
    progressDetailGraphItemViewHolder.deltaValueFormatter = deltaValueFormatter;
    progressDetailGraphItemViewHolder.dateFormatter = new DateFormatter();
    // The next three calls build objects that are thrown away. They stay only for whatever the
    // construction itself causes, and each one adds cost to every view-holder bind that triggers
    // injection.
    createUserDetails();
    provideFirebaseAnalyticsInteractor();
    provideBodyMetricDialogPresenter();
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    progressDetailGraphItemViewHolder.accentColor = color;
    progressDetailGraphItemViewHolder.unitSystemConverter = provideBodyMetricUnitSystemConverter();
  }

  @Override  public void injectClubNameHeader(ClubNameHeader clubNameHeader) {
    clubNameHeader.imageLoader = provideImageLoader();
  }

  @Override  public void injectDoubleButtonActionCard(
      DoubleButtonActionCard doubleButtonActionCard) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    doubleButtonActionCard.accentColor = color;
  }

  /**
   * The follow and like interactors each get their own user-profile requester; sharing state
   * between them would have to happen below the requester.
   */
  @Override  public void injectUserProfileHeaderView(UserProfileHeaderView userProfileHeaderView) {
    UserProfileHeaderItemPresenter presenter = new UserProfileHeaderItemPresenter();
    // A new UserProfileBus per header, so events posted on it reach only this header's presenter
    // unless the bus class shares state itself.
    presenter.userProfileBus = new UserProfileBus();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    presenter.resourceRetriever = retriever;
    presenter.userDetails = createUserDetails();
    UserProfileFollowInteractor followInteractor = new UserProfileFollowInteractor();
    followInteractor.userProfileRequester = createUserProfileRequester();
    presenter.followInteractor = followInteractor;
    UserProfileLikeInteractor likeInteractor = new UserProfileLikeInteractor();
    likeInteractor.userProfileRequester = createUserProfileRequester();
    presenter.likeInteractor = likeInteractor;
    presenter.navigator = createNavigator();
    presenter.teldaTro = provideTeldaTro();
    userProfileHeaderView.presenter = presenter;
    userProfileHeaderView.imageLoader = provideImageLoader();
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    userProfileHeaderView.accentColor = color;
  }

  /**
   * Each call builds a new club-goal repository and mapper. The mapper and the repository receive
   * separate user-details objects from two createUserDetails calls.
   */
  public final GoalRetrieveInteractor provideGoalRetrieveInteractor() {
    GoalRetrieveInteractor interactor = new GoalRetrieveInteractor();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    interactor.resourceRetriever = retriever;
    ClubGoalRepository repository = new ClubGoalRepository();
    ClubGoalMapper mapper = new ClubGoalMapper();
    mapper.userDetails = createUserDetails();
    repository.clubGoalMapper = mapper;
    repository.userDetails = createUserDetails();
    interactor.clubGoalRepository = repository;
    interactor.teldaTro = provideTeldaTro();
    return interactor;
  }

  @Override  public void injectEditMaxHeartRateDialog(
      EditMaxHeartRateDialog editMaxHeartRateDialog) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    editMaxHeartRateDialog.accentColor = color;
    DimensionConverter converter = applicationComponent.dimensionConverter();
    Objects.requireNonNull(converter, "Cannot return null from a non-@Nullable component method");
    editMaxHeartRateDialog.dimensionConverter = converter;
    editMaxHeartRateDialog.userDetails = createUserDetails();
  }

  @Override  public void injectElriTecListViewHolder(
      ElriTecListAdapter.ViewHolder elriTecListViewHolder) {
    elriTecListViewHolder.imageLoader = provideImageLoader();
  }

  @Override  public void injectStepSlider(StepSlider stepSliderView) {
    PrimaryColor color = applicationComponent.primaryColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    stepSliderView.primaryColor = color;
  }

  @Override  public void injectBrandAwareTextView(BrandAwareTextView brandAwareTextView) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    brandAwareTextView.accentColor = color;
    PrimaryColor primaryColor = applicationComponent.primaryColor();
    Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
    brandAwareTextView.primaryColor = primaryColor;
  }

  /**
   * Energy unit and dimension converter are only null-checked, never stored, so injection fails
   * early if either is missing even though the view holder does not keep them.
   */
  @Override  public void injectTrainingDetailsActivityItemViewHolder(
      TrainingDetailsActivityItemViewHolder trainingDetailsActivityItemViewHolder) {
    trainingDetailsActivityItemViewHolder.imageLoader = provideImageLoader();
    Objects.requireNonNull(applicationComponent.energyUnit(), "Cannot return null from a non-@Nullable component method");
    trainingDetailsActivityItemViewHolder.durationFormatter = createDurationFormatter();
    Objects.requireNonNull(applicationComponent.dimensionConverter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The repository and the factory are each given their own user details; the data mapper needs no
   * dependencies.
   */
  public final HabitInteractor provideHabitInteractor() {
    HabitInteractor interactor = new HabitInteractor();
    interactor.habitDataMapper = new HabitDataMapper();
    HabitRepository repository = new HabitRepository();
    repository.userDetails = createUserDetails();
    interactor.habitRepository = repository;
    HabitFactory factory = new HabitFactory();
    factory.userDetails = createUserDetails();
    interactor.habitFactory = factory;
    return interactor;
  }

  @Override  public void injectActivityListItemViewHolder(
      ActivityListItemViewHolder activityListItemViewHolder) {
    activityListItemViewHolder.imageLoader = provideImageLoader();
  }

  @Override  public void injectAchievementDialog(AchievementDialog achievementDialog) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    achievementDialog.accentColor = color;
    DimensionConverter converter = applicationComponent.dimensionConverter();
    Objects.requireNonNull(converter, "Cannot return null from a non-@Nullable component method");
    achievementDialog.dimensionConverter = converter;
    // The image loader is built and dropped, so the dialog gets no loader from this method; the
    // call only forces its construction and the null checks inside it.
    provideImageLoader();
  }

  /**
   * Each call creates a new loader bound to the application context rather than the Activity, so
   * it does not hold the screen. The platform URL must be set before the loader resolves relative
   * image paths.
   */
  public final ImageLoader provideImageLoader() {
    Context context = applicationComponent.applicationContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    ImageLoader loader = new ImageLoader(context);
    PlatformUrl url = applicationComponent.platformUrl();
    Objects.requireNonNull(url, "Cannot return null from a non-@Nullable component method");
    loader.platformUrl = url;
    return loader;
  }

  @Override  public void injectBrandAwareImageView(BrandAwareImageView brandAwareImageView) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    brandAwareImageView.accentColor = color;
    PrimaryColor primaryColor = applicationComponent.primaryColor();
    Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
    brandAwareImageView.primaryColor = primaryColor;
  }

  @Override  public void injectHomeMeHeaderView(HomeMeHeaderView homeMeHeaderView) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    homeMeHeaderView.accentColor = color;
    HomeMeHeaderPresenter presenter = new HomeMeHeaderPresenter();
    presenter.profilePickerBus = new ProfilePickerBus();
    presenter.userDetails = createUserDetails();
    presenter.navigator = createNavigator();
    presenter.teldaTro = provideTeldaTro();
    // The notification repository is created per header with its own mapper and is not shared with
    // other screens through this component.
    NotificationRepository repository = new NotificationRepository();
    repository.notificationMapper = new NotificationMapper();
    presenter.notificationRepository = repository;
    homeMeHeaderView.presenter = presenter;
    homeMeHeaderView.imageLoader = provideImageLoader();
  }

  @Override  public void injectZallaFenOnyxUnitPickerDialog(
      ZallaFenOnyxUnitPickerDialog zallaFenOnyxUnitPickerDialog) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    zallaFenOnyxUnitPickerDialog.accentColor = color;
    DimensionConverter converter = applicationComponent.dimensionConverter();
    Objects.requireNonNull(converter, "Cannot return null from a non-@Nullable component method");
    zallaFenOnyxUnitPickerDialog.dimensionConverter = converter;
    zallaFenOnyxUnitPickerDialog.navigator = createNavigator();
  }

  @Override  public void injectActivateElriTecCard(
      ActivateElriTecCard activateElriTecCard) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    activateElriTecCard.accentColor = color;
    ActivateElriTecCardPresenter presenter = new ActivateElriTecCardPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
    presenter.userDetails = createUserDetails();
    // The card presenter and provideMedicalInfoRepository each call createElriTecRepository,
    // so they receive separate repository instances.
    presenter.elriTecRepository = createElriTecRepository();
    presenter.activateClientBus = new ActivateClientBus();
    activateElriTecCard.presenter = presenter;
  }

  public final MedicalInfoRepository provideMedicalInfoRepository() {
    MedicalInfoRepository repository = new MedicalInfoRepository();
    repository.medicalInfoMapper = new MedicalInfoMapper();
    repository.elriTecRepository = createElriTecRepository();
    return repository;
  }

  /**
   * The bank-form presenter gets a new IBAN validation requester and is bound to this screen's
   * Lifecycle.
   */
  @Override  public void injectElriTecBankForm(ElriTecBankForm elriTecBankForm) {
    ClientBankInfoPresenter presenter = new ClientBankInfoPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.providesLifecycle(viewModule);
    presenter.ibanValidationRequester = new IbanValidationRequester();
    elriTecBankForm.presenter = presenter;
  }

  @Override  public void injectRoundedCornersInputEditText(
      RoundedCornersInputEditText roundedCornersInputEditText) {
    // Each edit text gets its own dialog factory. Views that request one at the same time do not
    // share it.
    roundedCornersInputEditText.dialogFactory = createDialogFactory();
  }

  @Override  public void injectBrandAwareToolbar(BrandAwareToolbar brandAwareToolbar) {
    PrimaryColor color = applicationComponent.primaryColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    brandAwareToolbar.primaryColor = color;
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    brandAwareToolbar.accentColor = accentColor;
  }

  /**
   * Both apiClient and retrofitApiClient are filled, so the requester can use either path. The
   * user compact parser and mapper are new per requester.
   */
  public final MessageRequester provideMessageRequester() {
    MessageRequester requester = new MessageRequester();
    requester.apiClient = provideApiClient();
    requester.messageMapper = new MessageMapper();
    requester.userCompactParser = new UserCompactApiResponseParser();
    requester.userCompactMapper = new UserCompactMapper();
    requester.userDetails = createUserDetails();
    requester.retrofitApiClient = createRetrofitApiClient();
    return requester;
  }
}
