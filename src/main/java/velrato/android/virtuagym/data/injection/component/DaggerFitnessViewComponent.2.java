package velrato.android.virtuagym.data.injection.component;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator;
import velrato.android.activity_core.domain.model.activity.ActivityFactory;
import velrato.android.coaching.domain.db.medical.MedicalInfoDataMapper;
import velrato.android.coaching.domain.db.medical.MedicalInfoFactory;
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoMapper;
import velrato.android.common.data.api.UserCredentialsProvider;
import velrato.android.common.data.unit.DistanceUnit;
import velrato.android.common.data.unit.VelocityUnit;
import velrato.android.common.data.unit.WeightUnit;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.api.usercompact.response.UserCompactApiResponseParser;
import velrato.android.common.domain.api.userprofile.requester.UserProfileRequester;
import velrato.android.common.domain.api.userprofile.response.UserProfileApiResponseParser;
import velrato.android.common.domain.branding.AccentColor;
import velrato.android.common.domain.branding.PrimaryColor;
import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.common.domain.conversion.DimensionConverter;
import velrato.android.common.domain.conversion.WeightConverter;
import velrato.android.common.domain.model.usercompact.UserCompactMapper;
import velrato.android.common.domain.model.userprofile.UserProfileMapper;
import velrato.android.common.domain.vimeothumbnail.VimeoMetaDetailRequester;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.common.injection.module.ViewModule;
import velrato.android.common.injection.module.ViewModule_ProvidesLifecycleFactory;
import velrato.android.common.presentation.progress.detail.view.list.ProgressDetailListItemDelegateAdapter;
import velrato.android.common.presentation.resource.ResourceRetriever;
import velrato.android.common.presentation.widget.circle.BrandAwareCircledCharacter;
import velrato.android.common.presentation.widget.subheader.BrandAwareSubHeaderView;
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutViewHolder;
import velrato.android.features.vod.presentation.widget.videocollection.presenter.VideoWorkoutCollectionPresenter;
import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryBus;
import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphItemViewHolder;
import velrato.android.ui.activity.presentation.screen.activity.history.view.list.ActivityHistoryListItemViewHolder;
import velrato.android.ui.activity.presentation.screen.activity.notes.presenter.ActivityNoteCardPresenter;
import velrato.android.ui.activity.presentation.screen.activity.notes.view.ActivityNoteCard;
import velrato.android.ui.activity.presentation.screen.settings.training.model.TrainingSettingsDisplayDensityInteractor;
import velrato.android.ui.activity.presentation.screen.training.summary.model.TrainingSummaryOptionsInteractor;
import velrato.android.ui.activity.presentation.widget.workoutcomplete.WorkoutCompletedView;
import velrato.android.virtuagym.data.injection.module.FitnessLibraryNavigationModule;
import velrato.android.virtuagym.data.injection.module.FitnessLibraryNavigationModule_ProvideProNavigatorFactory;
import velrato.android.virtuagym.domain.api.schedule.requester.ScheduleRequester;
import velrato.android.virtuagym.domain.api.schedule.response.ScheduleApiResponseParser;
import velrato.android.virtuagym.domain.api.schedule.response.ScheduleEventApiResponseParser;
import velrato.android.virtuagym.domain.api.schedule.response.ScheduleEventDetailApiResponseParser;
import velrato.android.virtuagym.domain.model.schedule.ScheduleEventMapper;
import velrato.android.virtuagym.presentation.navigation.Navigator;
import velrato.android.virtuagym.presentation.screen.club.detail.view.services.ClubDetailServiceItemViewHolder;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.model.IntakeModel;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.presenter.IntakePresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.view.IntakeCard;
import velrato.android.virtuagym.presentation.screen.coach.client.goal.ElriTecGoalInteractor;
import velrato.android.virtuagym.presentation.screen.solranix.coachdetail.presenter.CoachDetailsBus;
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayEventDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayHeaderDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayVideoWorkoutDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.home.community.view.groups.view.GroupCardMoreItemDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.home.me.view.profile.ProfilePickerBus;
import velrato.android.virtuagym.presentation.screen.onboarding.pro.view.ProSubscriptionCard;
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleRetrieveInteractor;
import velrato.android.virtuagym.presentation.screen.ixretix._page.group.SearchGroupsBus;
import velrato.android.virtuagym.presentation.screen.ixretix._page.group.view.SearchGroupsItemAdapter;
import velrato.android.virtuagym.presentation.screen.userlist.UserListBus;
import velrato.android.virtuagym.presentation.screen.userlist.view.UserListItemViewHolder;
import velrato.android.virtuagym.presentation.screen.workout.browser.main.model.WorkoutBus;
import velrato.android.virtuagym.presentation.screen.workout.editor.WorkoutEditorBus;
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorAddDayItemViewHolder;
import velrato.android.virtuagym.presentation.widget.NavigationItemView;
import velrato.android.virtuagym.presentation.widget.card.coach.accountheaderuserprofile.presenter.CoachUserProfilePresenter;
import velrato.android.virtuagym.presentation.widget.card.coach.accountheaderuserprofile.view.CoachUserProfileCard;
import velrato.android.virtuagym.presentation.widget.card.solranix.skills.presenter.CoachSkillsCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.solranix.skills.view.CoachSkillsCard;
import velrato.android.virtuagym.presentation.widget.card.explore.event.model.EventExploreItemInteractor;
import velrato.android.virtuagym.presentation.widget.card.explore.event.presenter.EventExploreCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.explore.event.view.EventExploreCard;
import velrato.android.virtuagym.presentation.widget.card.explore.event.view.EventExploreCardAdapter;
import velrato.android.virtuagym.presentation.widget.card.fitnessapp.presenter.FitnessAppCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.fitnessapp.view.FitnessAppCard;
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.view.NutritionHistoryItemView;
import velrato.android.virtuagym.presentation.widget.stream.view.adapter.StreamItemDefaultDelegateAdapter;
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.model.StreamItemLikeInteractor;
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.model.StreamItemLikersInteractor;
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.presenter.StreamItemBasePresenter;

import java.util.Objects;

/**
 * Dagger component that fills the injectable fields of views, view holders and cards. It builds a
 * new object graph on every call; none of the helpers shown here cache anything, so each inject
 * call gets its own instances.
 */
@DaggerGenerated
public final class DaggerFitnessViewComponent implements FitnessViewComponent {
  /**
   * Supplies the app-wide bindings: colors, units, context and resource retriever. Every value
   * read from it is null-checked before use.
   */
  public final ApplicationComponent applicationComponent;

  /**
   * Source of the lifecycle handed to presenters, through ViewModule_ProvidesLifecycleFactory.
   */
  public final ViewModule viewModule;

  /**
   * Only createVideoWorkoutCollectionPresenter reads this module, when it resolves the pro
   * navigator.
   */
  public final FitnessLibraryNavigationModule fitnessLibraryNavigationModule;

  /**
   * Injects the default stream item holder. The presenter, report presenter and navigator are all
   * built fresh for this one holder.
   */
  @Override
  public void injectStreamItemDefaultViewHolder(
      StreamItemDefaultDelegateAdapter.StreamItemDefaultViewHolder holder) {
    holder.deeplinkHandler = createDeeplinkHandler();
    holder.imageLoader = provideImageLoader();
    holder.userDetails = getUserDetails();
    holder.teldaTro = provideTeldaTro();
    holder.presenter = createStreamItemBasePresenter();
    // The component methods for accentColor and primaryColor are not marked @Nullable. A null here
    // fails at once, with the message below, instead of later during view binding.
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    holder.accentColor = color;
    holder.reportPresenter = createReportPresenter();
    holder.navigator = createNavigator();
    // The Vimeo requester's client is an inner class, so it can only be created through the
    // requester instance it belongs to. It is assigned before the requester reaches the holder.
    VimeoMetaDetailRequester requester = new VimeoMetaDetailRequester();
    requester.client = requester.new Client();
    holder.vimeoMetaDetailRequester = requester;
    // The handler built here is not stored on the holder. Only any side effects of constructing it
    // remain.
    createExternalActionHandler();
  }

  /**
   * The holder gets a new SearchGroupsBus per injection, so any state the bus holds is not shared
   * between holders.
   */
  @Override
  public void injectSearchGroupsItemViewHolder(SearchGroupsItemAdapter.ViewHolder holder) {
    holder.imageLoader = provideImageLoader();
    holder.searchGroupsBus = new SearchGroupsBus();
  }

  /**
   * Injects the coach profile card. Its presenter is tied to the view lifecycle from viewModule
   * and reads the user through a new UserDetails.
   */
  @Override
  public void injectCoachUserProfileCard(CoachUserProfileCard card) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    card.accentColor = color;
    CoachUserProfilePresenter presenter = new CoachUserProfilePresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.proxyProvidesLifecycle(viewModule);
    presenter.profilePickerBus = new ProfilePickerBus();
    presenter.userDetails = getUserDetails();
    card.presenter = presenter;
    card.imageLoader = provideImageLoader();
  }

  /**
   * Injects a history list row with the primary brand color and its own ActivityHistoryBus.
   */
  @Override
  public void injectActivityHistoryListItemViewHolder(ActivityHistoryListItemViewHolder holder) {
    PrimaryColor color = applicationComponent.primaryColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    holder.primaryColor = color;
    holder.activityHistoryBus = new ActivityHistoryBus();
  }

  /**
   * Builds a stream presenter with separate like and likers interactors. Each interactor gets its
   * own message and social update requesters, so the two share no instances.
   */
  public final StreamItemBasePresenter createStreamItemBasePresenter() {
    StreamItemBasePresenter presenter = new StreamItemBasePresenter();
    presenter.navigator = createNavigator();
    StreamItemLikeInteractor likeInteractor = new StreamItemLikeInteractor();
    likeInteractor.messageRequester = provideMessageRequester();
    likeInteractor.socialUpdateRequester = createSocialUpdateRequester();
    presenter.likeInteractor = likeInteractor;
    StreamItemLikersInteractor likersInteractor = new StreamItemLikersInteractor();
    likersInteractor.userDetails = getUserDetails();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    likersInteractor.resourceRetriever = retriever;
    likersInteractor.socialUpdateRequester = createSocialUpdateRequester();
    likersInteractor.messageRequester = provideMessageRequester();
    presenter.likersInteractor = likersInteractor;
    return presenter;
  }

  /**
   * Injects the "more" row of the group card with the accent color and a navigator.
   */
  @Override
  public void injectGroupCardMoreItemViewHolder(
      GroupCardMoreItemDelegateAdapter.GroupCardMoreItemViewHolder holder) {
    // This reads the static workoutPreviewSubject, which may trigger WorkoutBus class
    // initialization, but the value is not stored anywhere.
    Object bus = WorkoutBus.workoutPreviewSubject;
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    holder.accentColor = color;
    holder.navigator = createNavigator();
  }

  /**
   * The pro subscription card needs only the accent color.
   */
  @Override
  public void injectProSubscriptionCard(ProSubscriptionCard card) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    card.accentColor = color;
  }

  /**
   * The circled character is tinted with the primary brand color.
   */
  @Override
  public void injectBrandAwareCircledCharacter(BrandAwareCircledCharacter character) {
    PrimaryColor color = applicationComponent.primaryColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    character.primaryColor = color;
  }

  /**
   * Injects the activity note card. Its presenter gets only a lifecycle, taken from viewModule.
   */
  @Override
  public void injectActivityNoteCard(ActivityNoteCard card) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    card.accentColor = color;
    ActivityNoteCardPresenter presenter = new ActivityNoteCardPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.proxyProvidesLifecycle(viewModule);
    card.presenter = presenter;
  }

  /**
   * Builds the display density interactor around a fully wired ActivityFactory. The velocity,
   * distance and weight units come from the application component and must be non-null.
   */
  public final TrainingSettingsDisplayDensityInteractor getTrainingSettingsDisplayDensityInteractor() {
    TrainingSettingsDisplayDensityInteractor interactor = new TrainingSettingsDisplayDensityInteractor();
    ActivityFactory factory = new ActivityFactory();
    factory.activityDefinitionRepository = provideActivityDefinitionRepository();
    factory.activityRepository = provideActivityRepository();
    VelocityUnit velocityUnit = applicationComponent.velocityUnit();
    Objects.requireNonNull(velocityUnit, "Cannot return null from a non-@Nullable component method");
    factory.velocityUnit = velocityUnit;
    DistanceUnit distanceUnit = applicationComponent.distanceUnit();
    Objects.requireNonNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
    factory.distanceUnit = distanceUnit;
    WeightUnit weightUnit = applicationComponent.weightUnit();
    Objects.requireNonNull(weightUnit, "Cannot return null from a non-@Nullable component method");
    factory.weightUnit = weightUnit;
    // The factory and the interactor each get their own UserDetails instance.
    factory.userDetails = getUserDetails();
    factory.activityCalorieCalculator = provideActivityCalorieCalculator();
    factory.activityDurationCalculator = new ActivityDurationCalculator();
    interactor.activityFactory = factory;
    interactor.userDetails = getUserDetails();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    interactor.resourceRetriever = retriever;
    return interactor;
  }

  /**
   * Injects the "add day" row of the workout editor with a fresh editor bus and the accent color.
   */
  @Override
  public void injectWorkoutEditorAddDayItemViewHolder(WorkoutEditorAddDayItemViewHolder holder) {
    holder.workoutEditorBus = new WorkoutEditorBus();
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    holder.accentColor = color;
  }

  /**
   * Injects a progress detail row with a date formatter and a body metric value and unit
   * formatter.
   */
  @Override
  public void injectProgressDetailListItemViewHolder(
      ProgressDetailListItemDelegateAdapter.ViewHolder holder) {
    holder.dateFormatter = new DateFormatter();
    holder.bodyMetricValueUnitFormatter = provideBodyMetricValueUnitFormatter();
  }

  /**
   * Injects the workout completed view. Both the view and its summary options interactor get their
   * own ActivityDurationCalculator and duration formatter.
   */
  @Override
  public void injectWorkoutCompletedView(WorkoutCompletedView view) {
    view.audioPlayer = provideActivityAudioPlayer();
    view.durationFormatter = createDurationFormatter();
    view.activityDurationCalculator = new ActivityDurationCalculator();
    PrimaryColor color = applicationComponent.primaryColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    view.primaryColor = color;
    // This view uses the activity UI navigator, not createNavigator.
    view.navigator = createNavigatorActivityUI();
    view.userDetails = getUserDetails();
    TrainingSummaryOptionsInteractor interactor = new TrainingSummaryOptionsInteractor();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    interactor.resourceRetriever = retriever;
    interactor.activityDurationCalculator = new ActivityDurationCalculator();
    interactor.durationFormatter = createDurationFormatter();
    interactor.userDetails = getUserDetails();
    view.trainingSummaryOptionsInteractor = interactor;
  }

  /**
   * Injects the fitness app card. The card takes the accent color while its presenter takes the
   * primary color, and both are checked.
   */
  @Override
  public void injectFitnessAppCard(FitnessAppCard card) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    card.accentColor = color;
    FitnessAppCardPresenter presenter = new FitnessAppCardPresenter();
    presenter.navigator = createNavigator();
    presenter.clubRepository = createClubRepository();
    PrimaryColor primaryColor = applicationComponent.primaryColor();
    Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
    presenter.primaryColor = primaryColor;
    card.presenter = presenter;
    card.teldaTro = provideTeldaTro();
    card.imageLoader = provideImageLoader();
  }

  /**
   * Builds a credentials provider from a new UserDetails and the application context.
   */
  public final UserCredentialsProvider getUserCredentialsProvider() {
    UserCredentialsProvider provider = new UserCredentialsProvider();
    provider.userDetails = getUserDetails();
    Context context = applicationComponent.context();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    provider.context = context;
    return provider;
  }

  /**
   * Injects the diary event holder. The UserDetails built on the next line is discarded.
   */
  @Override
  public void injectDiaryDayEventViewHolder(DiaryDayEventDelegateAdapter.ViewHolder holder) {
    holder.imageLoader = provideImageLoader();
    getUserDetails();
  }

  /**
   * Injects a history graph row. The UserDetails result is not stored; the holder keeps only its
   * color and bus.
   */
  @Override
  public void injectActivityHistoryGraphItemViewHolder(ActivityHistoryGraphItemViewHolder holder) {
    PrimaryColor color = applicationComponent.primaryColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    holder.primaryColor = color;
    getUserDetails();
    holder.activityHistoryBus = new ActivityHistoryBus();
  }

  /**
   * Injects the coach skills card. The presenter gets a lifecycle and a fresh CoachDetailsBus, and
   * the card gets both brand colors.
   */
  @Override
  public void injectCoachSkillsCard(CoachSkillsCard card) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    card.accentColor = color;
    CoachSkillsCardPresenter presenter = new CoachSkillsCardPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.proxyProvidesLifecycle(viewModule);
    presenter.coachDetailsBus = new CoachDetailsBus();
    card.presenter = presenter;
    PrimaryColor primaryColor = applicationComponent.primaryColor();
    Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
    card.primaryColor = primaryColor;
  }

  /**
   * The sub header view is tinted with the primary brand color.
   */
  @Override
  public void injectBrandAwareSubHeaderView(BrandAwareSubHeaderView view) {
    PrimaryColor color = applicationComponent.primaryColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    view.primaryColor = color;
  }

  /**
   * Returns a new UserDetails on every call. It needs a non-null context and resource retriever
   * from the application component, and it gets a new WeightConverter each time.
   */
  public final UserDetails getUserDetails() {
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
   * The nutrition history row needs only the dimension converter.
   */
  @Override
  public void injectNutritionHistoryItemView(NutritionHistoryItemView view) {
    DimensionConverter converter = applicationComponent.dimensionConverter();
    Objects.requireNonNull(converter, "Cannot return null from a non-@Nullable component method");
    view.dimensionConverter = converter;
  }

  /**
   * Injects a club service row with an image loader and the accent color.
   */
  @Override
  public void injectClubDetailServiceItemViewHolder(ClubDetailServiceItemViewHolder holder) {
    holder.imageLoader = provideImageLoader();
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    holder.accentColor = color;
  }

  /**
   * Builds the event explore card's full chain: card, presenter, item interactor, schedule
   * interactor and requester.
   */
  @Override
  public void injectEventExploreCard(EventExploreCard card) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    card.accentColor = color;
    EventExploreCardPresenter presenter = new EventExploreCardPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.proxyProvidesLifecycle(viewModule);
    EventExploreItemInteractor interactor = new EventExploreItemInteractor();
    ScheduleRetrieveInteractor scheduleRetrieveInteractor = new ScheduleRetrieveInteractor();
    ScheduleRequester requester = new ScheduleRequester();
    requester.apiClient = provideApiClient();
    // These two parsers are constructed and then dropped. Only the event detail parser is assigned
    // to the requester.
    new ScheduleApiResponseParser();
    new ScheduleEventApiResponseParser();
    requester.scheduleEventDetailApiResponseParser = new ScheduleEventDetailApiResponseParser();
    requester.dateFormatter = new DateFormatter();
    // The requester holds both the plain API client and the Retrofit client.
    requester.retrofitApiClient = createRetrofitApiClient();
    scheduleRetrieveInteractor.scheduleRequester = requester;
    interactor.scheduleRetrieveInteractor = scheduleRetrieveInteractor;
    ScheduleEventMapper mapper = new ScheduleEventMapper();
    mapper.activityDefinitionRepository = provideActivityDefinitionRepository();
    interactor.scheduleEventMapper = mapper;
    interactor.userDetails = getUserDetails();
    interactor.teldaTro = provideTeldaTro();
    presenter.eventExploreItemInteractor = interactor;
    presenter.navigator = createNavigator();
    presenter.analyticsInteractor = provideFirebaseAnalyticsInteractor();
    card.presenter = presenter;
    // The card and the item interactor each get their own club features instance.
    card.teldaTro = provideTeldaTro();
    EventExploreCardAdapter adapter = new EventExploreCardAdapter();
    adapter.imageLoader = provideImageLoader();
    card.adapter = adapter;
  }

  /**
   * Injects a user list row with an image loader and its own UserListBus.
   */
  @Override
  public void injectUserListItemViewHolder(UserListItemViewHolder holder) {
    holder.imageLoader = provideImageLoader();
    holder.userListBus = new UserListBus();
  }

  /**
   * Builds a profile requester. Its mapper and the requester itself each get a separate
   * UserDetails.
   */
  public final UserProfileRequester getUserProfileRequester() {
    UserProfileRequester requester = new UserProfileRequester();
    requester.apiClient = provideApiClient();
    requester.userProfileApiResponseParser = new UserProfileApiResponseParser();
    UserProfileMapper mapper = new UserProfileMapper();
    mapper.userDetails = getUserDetails();
    requester.userProfileMapper = mapper;
    requester.userCompactApiResponseParser = new UserCompactApiResponseParser();
    requester.userCompactMapper = new UserCompactMapper();
    requester.userDetails = getUserDetails();
    return requester;
  }

  /**
   * Injects a navigation item with the accent color and the analytics interactor.
   */
  @Override
  public void injectNavigationItemView(NavigationItemView view) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    view.accentColor = color;
    view.analyticsInteractor = provideFirebaseAnalyticsInteractor();
  }

  /**
   * A video workout holder needs only the image loader.
   */
  @Override
  public void injectViewHolder(VideoWorkoutViewHolder holder) {
    holder.imageLoader = provideImageLoader();
  }

  /**
   * Injects the intake card. The presenter combines the medical info model, factory, goal
   * interactors and analytics.
   */
  @Override
  public void injectIntakeCard(IntakeCard card) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    card.accentColor = color;
    IntakePresenter presenter = new IntakePresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.proxyProvidesLifecycle(viewModule);
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    presenter.resourceRetriever = retriever;
    IntakeModel model = new IntakeModel();
    // The model and the goal interactor each get a separately provided medical info repository.
    model.medicalInfoRepository = provideMedicalInfoRepository();
    MedicalInfoDataMapper mapper = new MedicalInfoDataMapper();
    // The data mapper and the factory each get their own coach client repository.
    mapper.elriTecRepository = createElriTecRepository();
    mapper.medicalInfoMapper = new MedicalInfoMapper();
    model.medicalInfoDataMapper = mapper;
    // The result of this call is discarded; the model gets no UserDetails.
    getUserDetails();
    presenter.intakeModel = model;
    presenter.navigator = createNavigator();
    MedicalInfoFactory factory = new MedicalInfoFactory();
    factory.elriTecRepository = createElriTecRepository();
    presenter.medicalInfoFactory = factory;
    presenter.teldaTro = provideTeldaTro();
    presenter.goalRetrieveInteractor = provideGoalRetrieveInteractor();
    ElriTecGoalInteractor interactor = new ElriTecGoalInteractor();
    interactor.medicalInfoRepository = provideMedicalInfoRepository();
    interactor.goalRetrieveInteractor = provideGoalRetrieveInteractor();
    presenter.elriTecGoalInteractor = interactor;
    presenter.analyticsInteractor = provideFirebaseAnalyticsInteractor();
    card.presenter = presenter;
  }

  @Override
  public void injectDiaryDayHeaderViewHolder(DiaryDayHeaderDelegateAdapter.ViewHolder holder) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    holder.accentColor = color;
  }

  /**
   * Builds the video workout collection presenter, tied to the view lifecycle.
   */
  public final VideoWorkoutCollectionPresenter createVideoWorkoutCollectionPresenter() {
    VideoWorkoutCollectionPresenter presenter = new VideoWorkoutCollectionPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.proxyProvidesLifecycle(viewModule);
    presenter.userDetails = getUserDetails();
    FitnessLibraryNavigationModule module = this.fitnessLibraryNavigationModule;
    Navigator navigator = createNavigator();
    // The value returned by the module's provider is not used. proNavigator receives the plain
    // navigator built just above.
    FitnessLibraryNavigationModule_ProvideProNavigatorFactory.proxyProvideProNavigator(module, navigator);
    presenter.proNavigator = navigator;
    presenter.becomeProController = provideBecomeProController();
    return presenter;
  }

  /**
   * Injects the diary video workout adapter.
   */
  @Override
  public void injectDiaryDayVideoWorkoutDelegateAdapter(DiaryDayVideoWorkoutDelegateAdapter adapter) {
    // The primary color is checked for null but not stored, so a missing color still fails
    // injection here.
    Objects.requireNonNull(applicationComponent.primaryColor(), "Cannot return null from a non-@Nullable component method");
    adapter.imageLoader = provideImageLoader();
    // The repository returned here is discarded; the adapter keeps only the image loader.
    provideActivityDefinitionRepository();
  }
}
