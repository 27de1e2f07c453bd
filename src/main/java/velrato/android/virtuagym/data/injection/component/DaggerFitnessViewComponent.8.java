package velrato.android.virtuagym.data.injection.component;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import velrato.android.coaching.domain.db.permission.MemberPermissionsRepository;
import velrato.android.coaching.domain.model.credit.ClubMemberCreditMapper;
import velrato.android.common.data.api.ActAsOtherAccountProvider;
import velrato.android.common.data.api.AppInformationProvider;
import velrato.android.common.data.api.CertificateTransparencyProvider;
import velrato.android.common.data.api.MonolithRetrofitFactory;
import velrato.android.common.data.api.RunBeforeEachApiRequest;
import velrato.android.common.data.remoteconfig.FirebaseRemoteConfigInteractor;
import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.common.domain.url.AutologinUrlGenerator;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.common.injection.module.ViewModule;
import velrato.android.common.injection.module.ViewModule_ProvidesActivityFactory;
import velrato.android.common.injection.module.ViewModule_ProvidesAppCompatActivityFactory;
import velrato.android.common.injection.module.ViewModule_ProvidesLifecycleFactory;
import velrato.android.common.presentation.screen.devsettings.model.DevSettingsModel;
import velrato.android.common.presentation.widget.chip.BrandAwareChip;
import velrato.android.common.presentation.widget.loader.BrandAwareLoader;
import velrato.android.common.presentation.widget.radio.BrandAwareRadioButtonView;
import velrato.android.common.presentation.widget.secondscounter.view.SecondsCounter;
import velrato.android.features.habits.domain.HabitWeekInteractor;
import velrato.android.features.habits.domain.model.habitactivity.HabitActivityMapper;
import velrato.android.features.habits.domain.model.habitactivity.HabitActivityRepository;
import velrato.android.features.habits.presentation.navigation.NavigatorHabits;
import velrato.android.features.habits.presentation.widget.habitsweekoverview.presenter.HabitsWeekOverviewWidgetPresenter;
import velrato.android.features.habits.presentation.widget.habitsweekoverview.view.HabitsWeekOverviewWidget;
import velrato.android.features.habits.presentation.widget.habitweek.view.HabitWeekWidgetView;
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGo;
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyx;
import velrato.android.features.zallafen.domain.model.onyx.model.ZallaFenOnyxSe;
import velrato.android.features.vod.domain.navigation.NavigatorVideoWorkout;
import velrato.android.ui.activity.presentation.navigation.NavigatorActivityUI;
import velrato.android.ui.activity.presentation.screen.activity.editor_strength.view.AdjustResizeKeyboardScrollViewHelper;
import velrato.android.ui.activity.presentation.widget.activity.strength.setcontainer.StrengthSetContainerView;
import velrato.android.virtuagym.data.injection.module.FitnessLibraryNavigationModule;
import velrato.android.virtuagym.data.injection.module.FitnessProgressModule;
import velrato.android.virtuagym.domain.api.nutrition.history.requester.NutritionHistoryRequester;
import velrato.android.virtuagym.domain.api.nutrition.history.response.NutritionHistoryItemApiResponseParser;
import velrato.android.virtuagym.domain.reporting.BlockUserInteractor;
import velrato.android.virtuagym.presentation.adapter.workoutcompact.WorkoutPreviewViewHolder;
import velrato.android.virtuagym.presentation.navigation.Navigator;
import velrato.android.virtuagym.presentation.screen.activity.editor.view.StrengthEditorView;
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelBus;
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.PrideRelListItemViewHolder;
import velrato.android.virtuagym.presentation.screen.coach.client.select.view.selectedclientlist.SelectedElriTecAdapter;
import velrato.android.virtuagym.presentation.screen.solranix.coachoverview.view.CoachOverviewAdapter;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryVideoWorkoutItemInteractor;
import velrato.android.virtuagym.presentation.screen.heartrate.measurement.view.HeartRateResultCircle;
import velrato.android.virtuagym.presentation.screen.home.community.HomeCommunityBus;
import velrato.android.virtuagym.presentation.screen.home.community.view.compose.presenter.CommunityComposeItemPresenter;
import velrato.android.virtuagym.presentation.screen.home.community.view.compose.view.CommunityComposeItemDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.home.community.view.groups.view.CommunityGroupsItemDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.home.custom.view.CustomHomeScreenItemBannerDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.home.custom.view.CustomHomeScreenItemTileDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.StreamItemDetailBus;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.view.StreamItemDetailCommentItemDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.workout.browser.main.model.WorkoutBus;
import velrato.android.virtuagym.presentation.screen.workout.detail.view.activity.WorkoutDetailDayHeaderItemDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorImagesAdapter;
import velrato.android.virtuagym.presentation.widget.calendar.model.CalendarWidgetInteractor;
import velrato.android.virtuagym.presentation.widget.calendar.presenter.CalendarWidgetPresenter;
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget;
import velrato.android.virtuagym.presentation.widget.card.achievement.AchievementCardBus;
import velrato.android.virtuagym.presentation.widget.card.achievement.view.AchievementCardItemView;
import velrato.android.virtuagym.presentation.widget.card.challenge.model.ChallengeCardModel;
import velrato.android.virtuagym.presentation.widget.card.challenge.presenter.ChallengeCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.challenge.view.ChallengeCard;
import velrato.android.virtuagym.presentation.widget.card.challenge.view.ChallengeItemView;
import velrato.android.virtuagym.presentation.widget.card.coach.product.ClubMemberProductCard;
import velrato.android.virtuagym.presentation.widget.card.coach.product.ClubMemberProductCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.model.NutritionHistoryRetrieveInteractor;
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.presenter.NutritionHistoryCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.view.NutritionHistoryCard;
import velrato.android.virtuagym.presentation.widget.dalremex.DalreMexItemView;
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.view.StreamItemBaseViewHolder;

import java.util.Objects;

// Dagger component that wires the fitness views, cards, widgets and presenters to their dependencies.
@DaggerGenerated
public final class DaggerFitnessViewComponent implements FitnessViewComponent {
  public final ApplicationComponent applicationComponent;

  public final FitnessLibraryNavigationModule fitnessLibraryNavigationModule;

  public final ViewModule viewModule;

  @Override
  public void injectStreamItemBaseViewHolder(StreamItemBaseViewHolder streamItemBaseViewHolder) {
    // Each create or provide call in this component builds or fetches its own value, so the view
    // holder and its presenter may hold different instances of the same type; nothing here shares
    // one object across fields.
    streamItemBaseViewHolder.deeplinkHandler = createDeeplinkHandler();
    streamItemBaseViewHolder.imageLoader = provideImageLoader();
    streamItemBaseViewHolder.userDetails = createUserDetails();
    streamItemBaseViewHolder.teldaTro = provideTeldaTro();
    streamItemBaseViewHolder.presenter = createStreamItemBasePresenter();
    // Every value taken from the application component passes through checkNotNullFromComponent,
    // so a parent that returns null fails during injection with a NullPointerException rather than
    // later inside the view.
    streamItemBaseViewHolder.accentColor = Preconditions.checkNotNullFromComponent(applicationComponent.accentColor());
    streamItemBaseViewHolder.reportPresenter = createReportPresenter();
  }

  @Override
  public void injectStrengthEditorView(StrengthEditorView strengthEditorView) {
    strengthEditorView.softKeyboardController = Preconditions.checkNotNullFromComponent(applicationComponent.softKeyboardController());
    // The keyboard helper is built fresh per injection, so each strength editor gets its own and
    // none is shared between editors.
    strengthEditorView.keyboardHelper = new AdjustResizeKeyboardScrollViewHelper();
    strengthEditorView.accentColor = Preconditions.checkNotNullFromComponent(applicationComponent.accentColor());
  }

  @Override
  public void injectSelectedElriTecViewHolder(
      SelectedElriTecAdapter.ViewHolder viewHolder) {
    viewHolder.imageLoader = provideImageLoader();
  }

  @Override
  public void injectAchievementCardItemView(AchievementCardItemView achievementCardItemView) {
    // A new bus per card means two achievement cards never share one through this component;
    // anything that must reach several cards has to go through shared state inside the bus type
    // itself.
    achievementCardItemView.bus = new AchievementCardBus();
  }

  /**
   * Builds a Retrofit factory for the monolith API with its own credentials, act-as-other-account
   * provider and per-request hook; each call returns a new factory with new collaborators.
   */
  public final MonolithRetrofitFactory createMonolithRetrofitFactory() {
    MonolithRetrofitFactory factory = new MonolithRetrofitFactory();
    factory.platformUrl = Preconditions.checkNotNullFromComponent(applicationComponent.platformUrl());
    factory.userCredentialsProvider = createUserCredentialsProvider();
    ActAsOtherAccountProvider actAsOtherAccountProvider = new ActAsOtherAccountProvider();
    actAsOtherAccountProvider.resourceRetriever = Preconditions.checkNotNullFromComponent(applicationComponent.resourceRetriever());
    // A fresh DevSettingsModel is handed to this provider alone, so it is not shared with any
    // other dev settings model built elsewhere in this component.
    actAsOtherAccountProvider.devSettingsModel = new DevSettingsModel();
    factory.actAsOtherAccountProvider = actAsOtherAccountProvider;
    factory.certificateTransparencyProvider = new CertificateTransparencyProvider();
    factory.appInformationProvider = new AppInformationProvider();
    // The hook gets its own analytics interactor and user details, separate from those given to
    // the factory above.
    RunBeforeEachApiRequest runBeforeEachApiRequest = new RunBeforeEachApiRequest();
    runBeforeEachApiRequest.firebaseAnalyticsInteractor = provideFirebaseAnalyticsInteractor();
    runBeforeEachApiRequest.userDetails = createUserDetails();
    factory.runBeforeEachApiRequest = runBeforeEachApiRequest;
    // The application context, not an activity, is given to the factory, so the factory does not
    // hold on to the activity of the view being injected.
    factory.context = Preconditions.checkNotNullFromComponent(applicationComponent.context());
    return factory;
  }

  @Override
  public void injectNutritionHistoryCard(NutritionHistoryCard nutritionHistoryCard) {
    nutritionHistoryCard.accentColor = Preconditions.checkNotNullFromComponent(applicationComponent.accentColor());
    // The presenter is tied to the lifecycle of the hosting view through the view module; the
    // card, the presenter and the retrieve interactor each receive a separate user details object.
    NutritionHistoryCardPresenter presenter = new NutritionHistoryCardPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.provideLifecycle(viewModule);
    NutritionHistoryRetrieveInteractor retrieveInteractor = new NutritionHistoryRetrieveInteractor();
    NutritionHistoryRequester requester = new NutritionHistoryRequester();
    requester.apiClient = provideApiClient();
    requester.responseParser = new NutritionHistoryItemApiResponseParser();
    retrieveInteractor.requester = requester;
    retrieveInteractor.userDetails = createUserDetails();
    presenter.retrieveInteractor = retrieveInteractor;
    presenter.dateFormatter = new DateFormatter();
    presenter.foodAppNavigator = provideFoodAppNavigator();
    presenter.userDetails = createUserDetails();
    nutritionHistoryCard.presenter = presenter;
    nutritionHistoryCard.userDetails = createUserDetails();
    nutritionHistoryCard.teldaTro = provideTeldaTro();
  }

  @Override
  public void injectPrideRelListItemViewHolder(PrideRelListItemViewHolder prideRelListItemViewHolder) {
    prideRelListItemViewHolder.imageLoader = provideImageLoader();
    // Each list item gets its own PrideRelBus, so items do not share a bus instance through this
    // component.
    prideRelListItemViewHolder.prideRelBus = new PrideRelBus();
  }

  @Override
  public void injectChallengeItemView(ChallengeItemView challengeItemView) {
    challengeItemView.imageLoader = provideImageLoader();
  }

  @Override
  public void injectWorkoutPreviewViewHolder(WorkoutPreviewViewHolder workoutPreviewViewHolder) {
    workoutPreviewViewHolder.imageLoader = provideImageLoader();
    workoutPreviewViewHolder.workoutBus = new WorkoutBus();
  }

  /**
   * Assembles a navigator bound to the current activity from the view module; each call builds a
   * new navigator together with new video workout and autologin helpers.
   */
  public final Navigator createNavigator() {
    Navigator navigator = new Navigator();
    navigator.activity = ViewModule_ProvidesActivityFactory.provideActivity(viewModule);
    navigator.userDetails = createUserDetails();
    navigator.externalActionHandler = createExternalActionHandler();
    // The primary color is fetched only to be checked: a component that returns null for it fails
    // here with a NullPointerException, even though the navigator never stores the value.
    Preconditions.checkNotNullFromComponent(applicationComponent.primaryColor());
    navigator.trainingSettingsDisplayDensityInteractor = createTrainingSettingsDisplayDensityInteractor();
    NavigatorVideoWorkout navigatorVideoWorkout = new NavigatorVideoWorkout();
    navigatorVideoWorkout.activity = ViewModule_ProvidesActivityFactory.provideActivity(viewModule);
    navigator.navigatorVideoWorkout = navigatorVideoWorkout;
    // The remote config interactor is built and discarded; the navigator gets no reference to it,
    // so its constructor is the only effect.
    new FirebaseRemoteConfigInteractor();
    navigator.teldaTro = provideTeldaTro();
    AutologinUrlGenerator autologinUrlGenerator = new AutologinUrlGenerator();
    // The autologin generator receives the application context, while the navigator itself holds
    // the activity.
    autologinUrlGenerator.context = Preconditions.checkNotNullFromComponent(applicationComponent.context());
    autologinUrlGenerator.userDetails = createUserDetails();
    navigator.autologinUrlGenerator = autologinUrlGenerator;
    return navigator;
  }

  @Override
  public void injectChallengeCard(ChallengeCard challengeCard) {
    challengeCard.accentColor = Preconditions.checkNotNullFromComponent(applicationComponent.accentColor());
    ChallengeCardPresenter presenter = new ChallengeCardPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.provideLifecycle(viewModule);
    ChallengeCardModel model = new ChallengeCardModel();
    model.userDetails = createUserDetails();
    model.challengeRequester = provideChallengeRequester();
    presenter.model = model;
    // Each presenter builds its own navigator through createNavigator, so navigators are never
    // shared between cards.
    presenter.navigator = createNavigator();
    presenter.resourceRetriever = Preconditions.checkNotNullFromComponent(applicationComponent.resourceRetriever());
    presenter.userDetails = createUserDetails();
    presenter.teldaTro = provideTeldaTro();
    challengeCard.presenter = presenter;
    challengeCard.userDetails = createUserDetails();
    challengeCard.teldaTro = provideTeldaTro();
  }

  @Override
  public void injectHabitWeekWidgetView(HabitWeekWidgetView habitWeekWidgetView) {
    // The navigation module hands out the navigator as is, so only the module itself is checked.
    FitnessLibraryNavigationModule navigationModule = fitnessLibraryNavigationModule;
    // A fresh Navigator is built here before the module null check, so a null navigation module
    // still fails the injection, but only after the navigator exists; the widget is never left
    // with a navigator when the module is missing.
    Navigator navigator = createNavigator();
    Objects.requireNonNull(navigationModule);
    habitWeekWidgetView.navigator = navigator;
  }

  @Override
  public void injectCalendarWidget(CalendarWidget calendarWidget) {
    calendarWidget.accentColor = Preconditions.checkNotNullFromComponent(applicationComponent.accentColor());
    CalendarWidgetPresenter presenter = new CalendarWidgetPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.provideLifecycle(viewModule);
    CalendarWidgetInteractor interactor = new CalendarWidgetInteractor();
    // The result of this call is discarded; the interactor gets its user details only through the
    // video workout item interactor built below.
    createUserDetails();
    DiaryVideoWorkoutItemInteractor videoWorkoutItemInteractor = new DiaryVideoWorkoutItemInteractor();
    videoWorkoutItemInteractor.userDetails = createUserDetails();
    videoWorkoutItemInteractor.imageLoader = provideImageLoader();
    interactor.videoWorkoutItemInteractor = videoWorkoutItemInteractor;
    interactor.activityItemRepository = createDiaryActivityItemRepository();
    interactor.eventItemInteractor = createDiaryEventItemInteractor();
    interactor.teldaTro = provideTeldaTro();
    presenter.interactor = interactor;
    presenter.dateFormatter = new DateFormatter();
    presenter.navigator = createNavigator();
    presenter.resourceRetriever = Preconditions.checkNotNullFromComponent(applicationComponent.resourceRetriever());
    calendarWidget.presenter = presenter;
    calendarWidget.userDetails = createUserDetails();
    // The calendar needs an AppCompatActivity specifically, so the view module must be able to
    // supply one; the presenter's lifecycle comes from the same module.
    calendarWidget.activity = ViewModule_ProvidesAppCompatActivityFactory.provideAppCompatActivity(viewModule);
  }

  @Override
  public void injectBrandAwareRadioButtonView(BrandAwareRadioButtonView brandAwareRadioButtonView) {
    brandAwareRadioButtonView.accentColor = Preconditions.checkNotNullFromComponent(applicationComponent.accentColor());
    brandAwareRadioButtonView.primaryColor = Preconditions.checkNotNullFromComponent(applicationComponent.primaryColor());
  }

  /**
   * Returns a navigator that carries only the activity from the view module.
   */
  public final NavigatorActivityUI createNavigatorActivityUI() {
    NavigatorActivityUI navigatorActivityUI = new NavigatorActivityUI();
    navigatorActivityUI.activity = ViewModule_ProvidesActivityFactory.provideActivity(viewModule);
    // Club features and the external action handler are requested and dropped; the returned
    // navigator holds only the activity, so each call to this method pays for both lookups without
    // using them.
    provideTeldaTro();
    createExternalActionHandler();
    return navigatorActivityUI;
  }

  @Override
  public void injectCommunityComposeItemViewHolder(CommunityComposeItemDelegateAdapter.CommunityComposeItemViewHolder communityComposeItemViewHolder) {
    CommunityComposeItemPresenter presenter = new CommunityComposeItemPresenter();
    presenter.userDetails = createUserDetails();
    presenter.navigator = createNavigator();
    presenter.communityBus = new HomeCommunityBus();
    communityComposeItemViewHolder.presenter = presenter;
    communityComposeItemViewHolder.imageLoader = provideImageLoader();
    communityComposeItemViewHolder.accentColor = Preconditions.checkNotNullFromComponent(applicationComponent.accentColor());
  }

  @Override
  public void injectCustomHomeScreenItemBannerViewHolder(CustomHomeScreenItemBannerDelegateAdapter.ViewHolder viewHolder) {
    // Only the AppCompatActivity is injected; the banner gets no image loader or colors from this
    // component.
    viewHolder.activity = ViewModule_ProvidesAppCompatActivityFactory.provideAppCompatActivity(viewModule);
  }

  @Override
  public void injectCoachProfileViewHolder(CoachOverviewAdapter.CoachProfileViewHolder coachProfileViewHolder) {
    coachProfileViewHolder.imageLoader = provideImageLoader();
  }

  @Override
  public void injectHabitsWeekOverviewWidget(
      HabitsWeekOverviewWidget habitsWeekOverviewWidget) {
    // The habits widget builds a full chain of new objects on every injection: presenter, week
    // interactor, activity repository and mapper.
    HabitsWeekOverviewWidgetPresenter presenter = new HabitsWeekOverviewWidgetPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.provideLifecycle(viewModule);
    presenter.teldaTro = provideTeldaTro();
    HabitWeekInteractor habitWeekInteractor = new HabitWeekInteractor();
    habitWeekInteractor.habitInteractor = provideHabitInteractor();
    HabitActivityRepository habitActivityRepository = new HabitActivityRepository();
    habitActivityRepository.userDetails = createUserDetails();
    HabitActivityMapper habitActivityMapper = new HabitActivityMapper();
    habitActivityMapper.activityMapper = provideActivityMapper();
    habitActivityRepository.mapper = habitActivityMapper;
    habitWeekInteractor.habitActivityRepository = habitActivityRepository;
    presenter.habitWeekInteractor = habitWeekInteractor;
    NavigatorHabits navigatorHabits = new NavigatorHabits();
    navigatorHabits.activity = ViewModule_ProvidesActivityFactory.provideActivity(viewModule);
    presenter.navigatorHabits = navigatorHabits;
    habitsWeekOverviewWidget.presenter = presenter;
  }

  /**
   * The three ZallaFen device factories are identical in wiring: club features, package manager,
   * user details and resource retriever. A change to one device's dependencies should be checked
   * against the other two.
   */
  public final ZallaFenGo createZallaFenGo() {
    ZallaFenGo zallaFenGo = new ZallaFenGo();
    zallaFenGo.teldaTro = provideTeldaTro();
    zallaFenGo.packageManager = Preconditions.checkNotNullFromComponent(applicationComponent.packageManager());
    zallaFenGo.userDetails = createUserDetails();
    zallaFenGo.resourceRetriever = Preconditions.checkNotNullFromComponent(applicationComponent.resourceRetriever());
    return zallaFenGo;
  }

  @Override
  public void injectBrandAwareChip(BrandAwareChip brandAwareChip) {
    brandAwareChip.primaryColor = Preconditions.checkNotNullFromComponent(applicationComponent.primaryColor());
  }

  @Override
  public void injectBrandAwareLoader(BrandAwareLoader brandAwareLoader) {
    brandAwareLoader.accentColor = Preconditions.checkNotNullFromComponent(applicationComponent.accentColor());
  }

  @Override
  public void injectWorkoutImageViewHolder(
      WorkoutEditorImagesAdapter.WorkoutImageViewHolder workoutImageViewHolder) {
    workoutImageViewHolder.imageLoader = provideImageLoader();
    workoutImageViewHolder.accentColor = Preconditions.checkNotNullFromComponent(applicationComponent.accentColor());
  }

  @Override
  public void injectStreamItemDetailCommentItemViewHolder(
      StreamItemDetailCommentItemDelegateAdapter.StreamItemDetailCommentItemViewHolder viewHolder) {
    viewHolder.bus = new StreamItemDetailBus();
    viewHolder.imageLoader = provideImageLoader();
    viewHolder.userDetails = createUserDetails();
    viewHolder.teldaTro = provideTeldaTro();
    viewHolder.accentColor = Preconditions.checkNotNullFromComponent(applicationComponent.accentColor());
    // The block user interactor is built and dropped; the report presenter below is created
    // through createReportPresenter and does not receive this instance.
    new BlockUserInteractor();
    viewHolder.reportPresenter = createReportPresenter();
  }

  public final ZallaFenOnyx createZallaFenOnyx() {
    ZallaFenOnyx zallaFenOnyx = new ZallaFenOnyx();
    zallaFenOnyx.teldaTro = provideTeldaTro();
    zallaFenOnyx.packageManager = Preconditions.checkNotNullFromComponent(applicationComponent.packageManager());
    zallaFenOnyx.userDetails = createUserDetails();
    zallaFenOnyx.resourceRetriever = Preconditions.checkNotNullFromComponent(applicationComponent.resourceRetriever());
    return zallaFenOnyx;
  }

  @Override
  public void injectClubMemberProductCard(ClubMemberProductCard clubMemberProductCard) {
    clubMemberProductCard.accentColor = Preconditions.checkNotNullFromComponent(applicationComponent.accentColor());
    ClubMemberProductCardPresenter presenter = new ClubMemberProductCardPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.provideLifecycle(viewModule);
    presenter.creditApiRequester = createClubMemberCreditApiRequester();
    presenter.userDetails = createUserDetails();
    // The permissions repository and the credit mapper are created with no dependencies set here.
    presenter.memberPermissionsRepository = new MemberPermissionsRepository();
    presenter.elriTecRepository = createElriTecRepository();
    // Club features are looked up but not assigned to the presenter or the card; any failure
    // inside provideTeldaTro still aborts the injection at this point.
    provideTeldaTro();
    presenter.creditMapper = new ClubMemberCreditMapper();
    clubMemberProductCard.presenter = presenter;
    clubMemberProductCard.userDetails = createUserDetails();
  }

  @Override
  public void injectHeartRateResultCircle(HeartRateResultCircle heartRateResultCircle) {
    heartRateResultCircle.userDetails = createUserDetails();
    heartRateResultCircle.dimensionConverter = Preconditions.checkNotNullFromComponent(applicationComponent.dimensionConverter());
    heartRateResultCircle.resourceRetriever = Preconditions.checkNotNullFromComponent(applicationComponent.resourceRetriever());
  }

  @Override
  public void injectStrengthSetContainerView(StrengthSetContainerView strengthSetContainerView) {
    // The weight unit comes from the application component and is null-checked once, at injection
    // time; a later change in the component's value is not seen by an already injected view.
    strengthSetContainerView.weightUnit = Preconditions.checkNotNullFromComponent(applicationComponent.weightUnit());
  }

  @Override
  public void injectCustomHomeScreenItemTileViewHolder(
      CustomHomeScreenItemTileDelegateAdapter.ViewHolder viewHolder) {
    viewHolder.imageLoader = provideImageLoader();
  }

  public final ZallaFenOnyxSe createZallaFenOnyxSe() {
    ZallaFenOnyxSe zallaFenOnyxSe = new ZallaFenOnyxSe();
    zallaFenOnyxSe.teldaTro = provideTeldaTro();
    zallaFenOnyxSe.packageManager = Preconditions.checkNotNullFromComponent(applicationComponent.packageManager());
    zallaFenOnyxSe.userDetails = createUserDetails();
    zallaFenOnyxSe.resourceRetriever = Preconditions.checkNotNullFromComponent(applicationComponent.resourceRetriever());
    return zallaFenOnyxSe;
  }

  /**
   * These four injection methods set nothing, so the named views receive no fields from this
   * component.
   */
  @Override
  public void injectCommunityGroupsJoinedViewHolder(
      CommunityGroupsItemDelegateAdapter.GroupsJoinedViewHolder groupsJoinedViewHolder) {
  }

  @Override
  public void injectSecondsCounter(SecondsCounter secondsCounter) {
  }

  @Override
  public void injectDalreMexItemView(DalreMexItemView dalreMexItemView) {
  }

  @Override
  public void injectWorkoutDetailDayHeaderItemViewHolder(
      WorkoutDetailDayHeaderItemDelegateAdapter.ViewHolder viewHolder) {
  }

  /**
   * Holds the modules and parent component used to build the outer component; the fitness progress
   * module kept here has no matching field in the component itself.
   */
  public static final class Builder {
    public ViewModule viewModule;

    public FitnessLibraryNavigationModule fitnessLibraryNavigationModule;

    public FitnessProgressModule fitnessProgressModule;

    public ApplicationComponent applicationComponent;

    public Builder() {
    }
  }
}
