package velrato.android.virtuagym.data.injection.component;

import android.content.Context;

import dagger.internal.DaggerGenerated;

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper;
import velrato.android.coaching.domain.db.permission.MemberPermissionsRepository;
import velrato.android.common.data.unit.DistanceUnit;
import velrato.android.common.data.unit.VelocityUnit;
import velrato.android.common.domain.api.groupmember.requester.GroupMembersRequester;
import velrato.android.common.domain.api.usercompact.response.UserCompactApiResponseParser;
import velrato.android.common.domain.branding.AccentColor;
import velrato.android.common.domain.branding.PrimaryColor;
import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.common.domain.conversion.DimensionConverter;
import velrato.android.common.domain.conversion.DistanceConverter;
import velrato.android.common.domain.conversion.DurationFormatter;
import velrato.android.common.domain.db.foodplan.FoodPlanRepository;
import velrato.android.common.domain.model.foodplan.FoodPlanMapper;
import velrato.android.common.domain.model.usercompact.UserCompactMapper;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.common.injection.module.ViewModule;
import velrato.android.common.injection.module.ViewModule_ProvidesActivityFactory;
import velrato.android.common.injection.module.ViewModule_ProvidesAppCompatActivityFactory;
import velrato.android.common.injection.module.ViewModule_ProvidesLifecycleFactory;
import velrato.android.common.presentation.keyboard.SoftKeyboardController;
import velrato.android.common.presentation.navigation.ExternalActionHandler;
import velrato.android.common.presentation.resource.ResourceRetriever;
import velrato.android.common.presentation.widget.button.BrandAwareFlatButton;
import velrato.android.common.presentation.widget.card.base.BaseCardView;
import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox;
import velrato.android.common.presentation.widget.circle.BrandAwareCircle;
import velrato.android.common.presentation.widget.dialog.DialogFactory;
import velrato.android.common.presentation.widget.search.SearchBar;
import velrato.android.features.habits.presentation.navigation.NavigatorHabits;
import velrato.android.features.habits.presentation.widget.habitplanoverview.presenter.HabitPlanOverviewWidgetPresenter;
import velrato.android.features.habits.presentation.widget.habitplanoverview.view.HabitPlanOverviewWidget;
import velrato.android.features.vod.domain.model.VideoWorkoutClubItemMapper;
import velrato.android.features.vod.domain.model.VideoWorkoutVodItemMapper;
import velrato.android.features.vod.presentation.widget.videocollection.view.VideoWorkoutCollectionWidget;
import velrato.android.ui.activity.presentation.screen.activity.editor_strength.view.AdjustResizeKeyboardScrollViewHelper;
import velrato.android.virtuagym.domain.db.notification.NotificationDataMapper;
import velrato.android.virtuagym.presentation.adapter.workoutcompact.CreateWorkoutDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.activity.editor.view.CardioEditorView;
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelBus;
import velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog.PrideRelSearchServiceItemViewHolder;
import velrato.android.virtuagym.presentation.screen.coach.client.account.presenter.ClientInfoCardPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.account.view.ClientInfoCard;
import velrato.android.virtuagym.presentation.screen.solranix.coachdetail.presenter.CoachDetailsBus;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryActivityItemRepository;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryDayInfoMapper;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItemInteractor;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItemMapper;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryItemClickInteractor;
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryVideoWorkoutItemInteractor;
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayExternalActivitiesDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.group.detail.GroupDetailBus;
import velrato.android.virtuagym.presentation.screen.group.detail.view.GroupDetailHeaderItemDelegateAdapter;
import velrato.android.virtuagym.presentation.screen.notificationcenter.view.listitem.presenter.NotificationItemPresenter;
import velrato.android.virtuagym.presentation.screen.notificationcenter.view.listitem.view.NotificationItemViewHolder;
import velrato.android.virtuagym.presentation.screen.profile.view.header.view.UserProfileHeaderItemViewHolder;
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchHeaderItemViewHolder;
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchResultItemViewHolder;
import velrato.android.virtuagym.presentation.screen.workout.browser.main.model.WorkoutBus;
import velrato.android.virtuagym.presentation.widget.card.coach.activitylibrary.presenter.ActivityLibraryCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.coach.activitylibrary.view.ActivityLibraryCard;
import velrato.android.virtuagym.presentation.widget.card.coach.contactinfo.presenter.CoachContactInfoPresenter;
import velrato.android.virtuagym.presentation.widget.card.coach.contactinfo.view.CoachContactInfoCard;
import velrato.android.virtuagym.presentation.widget.card.currentworkoutplan.model.CurrentWorkoutPlanModel;
import velrato.android.virtuagym.presentation.widget.card.currentworkoutplan.presenter.CurrentWorkoutPlanPresenter;
import velrato.android.virtuagym.presentation.widget.card.currentworkoutplan.view.CurrentWorkoutPlanCard;
import velrato.android.virtuagym.presentation.widget.card.history.HistoryCardBus;
import velrato.android.virtuagym.presentation.widget.card.history.view.HistoryCardItemView;
import velrato.android.virtuagym.presentation.widget.card.nutrition.plan.presenter.NutritionPlanCardPresenter;
import velrato.android.virtuagym.presentation.widget.card.nutrition.plan.view.NutritionPlanCard;
import velrato.android.virtuagym.presentation.widget.chip.BrandAwareOutlinedChip;
import velrato.android.virtuagym.presentation.widget.explore.vod.model.VideoWorkoutExploreInteractor;
import velrato.android.virtuagym.presentation.widget.explore.vod.presenter.VideoWorkoutExplorePresenter;
import velrato.android.virtuagym.presentation.widget.explore.vod.view.VideoWorkoutExploreWidget;
import velrato.android.virtuagym.presentation.widget.weekpager.WeekPagerDayView;
import velrato.android.virtuagym.presentation.widget.weekschedule.model.GalleLioBus;
import velrato.android.virtuagym.presentation.widget.weekschedule.model.GalleLioInteractor;
import velrato.android.virtuagym.presentation.widget.weekschedule.presenter.WeekScheduleWidgetPresenter;
import velrato.android.virtuagym.presentation.widget.weekschedule.view.GalleLioWidget;

import java.util.Objects;

/**
 * Injector for view-level objects. It builds each target's collaborators fresh on every call. Only
 * the values taken from applicationComponent, and whatever the provide* helpers return, can be
 * shared between targets. Two views injected from this component therefore never share a
 * presenter, bus or mapper made here with new.
 */
@DaggerGenerated
public final class DaggerFitnessViewComponent implements FitnessViewComponent {
  /**
   * This is the source of app-wide values such as colors, resource access, units, context and
   * keyboard control. Each getter result is checked for null before use, so a null from it fails
   * injection at once instead of leaving a view with a null field.
   */
  public final ApplicationComponent applicationComponent;

  /**
   * This supplies the host Activity, AppCompatActivity and Lifecycle. Anything built from it is
   * tied to that one screen, so objects holding these must not outlive it.
   */
  public final ViewModule viewModule;

  @Override
  public void injectCardioEditorView(CardioEditorView cardioEditorView) {
    SoftKeyboardController softKeyboardController = applicationComponent.softKeyboardController();
    // The component contract forbids null here. A null from the application component throws
    // NullPointerException with this message before any field is assigned.
    Objects.requireNonNull(softKeyboardController, "Cannot return null from a non-@Nullable component method");
    cardioEditorView.softKeyboardController = softKeyboardController;
    cardioEditorView.keyboardScrollViewHelper = new AdjustResizeKeyboardScrollViewHelper();
    // The lifecycle comes from the view module, so the editor is bound to the hosting screen's
    // lifecycle.
    cardioEditorView.lifecycle = ViewModule_ProvidesLifecycleFactory.provideLifecycle(viewModule);
  }

  @Override
  public void injectBrandAwareOutlinedChip(BrandAwareOutlinedChip brandAwareOutlinedChip) {
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    brandAwareOutlinedChip.accentColor = accentColor;
    PrimaryColor primaryColor = applicationComponent.primaryColor();
    Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
    brandAwareOutlinedChip.primaryColor = primaryColor;
  }

  @Override
  public void injectCurrentWorkoutPlanCard(CurrentWorkoutPlanCard currentWorkoutPlanCard) {
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    currentWorkoutPlanCard.accentColor = accentColor;
    currentWorkoutPlanCard.imageLoader = provideImageLoader();
    CurrentWorkoutPlanPresenter presenter = new CurrentWorkoutPlanPresenter();
    CurrentWorkoutPlanModel model = new CurrentWorkoutPlanModel();
    // The model gets its own user details instance. Each createUserDetails() call in this method
    // yields a separate object for the model, the presenter and the card.
    model.workoutHistoryItemRepository = createWorkoutHistoryItemRepository();
    model.userDetails = createUserDetails();
    presenter.model = model;
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    presenter.resourceRetriever = resourceRetriever;
    presenter.navigator = createNavigator();
    presenter.userDetails = createUserDetails();
    // The presenter needs the AppCompatActivity form of the host, not only the plain Activity that
    // other helpers here receive.
    presenter.activity = ViewModule_ProvidesAppCompatActivityFactory.provideAppCompatActivity(viewModule);
    currentWorkoutPlanCard.presenter = presenter;
    currentWorkoutPlanCard.teldaTro = provideTeldaTro();
    currentWorkoutPlanCard.userDetails = createUserDetails();
  }

  /**
   * Builds a dialog factory bound to the current Activity. It uses the accent color, resource
   * access and the user's velocity and distance units.
   */
  public final DialogFactory createDialogFactory() {
    // A new factory is made on every call, so callers never share one instance.
    DialogFactory instance = new DialogFactory();
    instance.activity = ViewModule_ProvidesActivityFactory.provideActivity(viewModule);
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    instance.accentColor = accentColor;
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    instance.resourceRetriever = resourceRetriever;
    // Velocity and distance units come from the application component, so dialogs show values in
    // the app-wide unit settings.
    VelocityUnit velocityUnit = applicationComponent.velocityUnit();
    Objects.requireNonNull(velocityUnit, "Cannot return null from a non-@Nullable component method");
    instance.velocityUnit = velocityUnit;
    DistanceUnit distanceUnit = applicationComponent.distanceUnit();
    Objects.requireNonNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
    instance.distanceUnit = distanceUnit;
    return instance;
  }

  @Override
  public void injectWeekPagerDayView(WeekPagerDayView weekPagerDayView) {
    PrimaryColor primaryColor = applicationComponent.primaryColor();
    Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
    weekPagerDayView.primaryColor = primaryColor;
    // A new date formatter is made for each day view. It takes no injected dependencies.
    weekPagerDayView.dateFormatter = new DateFormatter();
  }

  @Override
  public void injectBrandAwareFlatButton(BrandAwareFlatButton brandAwareFlatButton) {
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    brandAwareFlatButton.accentColor = accentColor;
  }

  @Override
  public void injectPrideRelSearchServiceItemViewHolder(
      PrideRelSearchServiceItemViewHolder prideRelSearchServiceItemViewHolder) {
    prideRelSearchServiceItemViewHolder.imageLoader = provideImageLoader();
    // Every view holder gets its own new bus instance here. Events posted on it reach only
    // listeners holding this same object.
    prideRelSearchServiceItemViewHolder.bus = new PrideRelBus();
  }

  @Override
  public void injectBaseCardView(BaseCardView baseCardView) {
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    baseCardView.accentColor = accentColor;
  }

  /**
   * Builds the diary activity repository with its own day-info mapper. The mapper and the
   * repository each receive a separate user details instance.
   */
  public final DiaryActivityItemRepository createDiaryActivityItemRepository() {
    DiaryActivityItemRepository instance = new DiaryActivityItemRepository();
    DiaryDayInfoMapper dayInfoMapper = new DiaryDayInfoMapper();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    dayInfoMapper.resourceRetriever = resourceRetriever;
    dayInfoMapper.userDetails = createUserDetails();
    instance.dayInfoMapper = dayInfoMapper;
    instance.userDetails = createUserDetails();
    return instance;
  }

  @Override
  public void injectHistoryCardItemView(HistoryCardItemView historyCardItemView) {
    // Each history item view gets its own bus. Listeners must hold this exact instance to receive
    // its events.
    historyCardItemView.bus = new HistoryCardBus();
  }

  @Override
  public void injectBrandAwareCheckBox(BrandAwareCheckBox brandAwareCheckBox) {
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    brandAwareCheckBox.accentColor = accentColor;
  }

  @Override
  public void injectActivityLibraryCard(ActivityLibraryCard activityLibraryCard) {
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    activityLibraryCard.accentColor = accentColor;
    // The presenter gets the screen lifecycle and a fresh navigator. Nothing else is set on it
    // here.
    ActivityLibraryCardPresenter presenter = new ActivityLibraryCardPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.provideLifecycle(viewModule);
    presenter.navigator = createNavigator();
    activityLibraryCard.presenter = presenter;
  }

  @Override
  public void injectBrandAwareCircle(BrandAwareCircle brandAwareCircle) {
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    brandAwareCircle.accentColor = accentColor;
    PrimaryColor primaryColor = applicationComponent.primaryColor();
    Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
    brandAwareCircle.primaryColor = primaryColor;
  }

  /**
   * Builds the diary event interactor with a fresh event mapper and an activity data mapper.
   */
  public final DiaryEventItemInteractor createDiaryEventItemInteractor() {
    DiaryEventItemInteractor instance = new DiaryEventItemInteractor();
    instance.eventItemMapper = new DiaryEventItemMapper();
    instance.userDetails = createUserDetails();
    // The repository returned here is discarded. Only the call itself happens, so any side effect
    // of providing it occurs before the mapper is built.
    provideActivityRepository();
    ActivityDataMapper activityDataMapper = new ActivityDataMapper();
    activityDataMapper.activityMapper = provideActivityMapper();
    instance.activityDataMapper = activityDataMapper;
    return instance;
  }

  @Override
  public void injectVideoWorkoutExploreWidget(VideoWorkoutExploreWidget videoWorkoutExploreWidget) {
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    videoWorkoutExploreWidget.accentColor = accentColor;
    // The collection presenter is built separately from the one injected into standalone
    // collection widgets. The two are never the same object.
    videoWorkoutExploreWidget.collectionPresenter = createVideoWorkoutCollectionPresenter();
    videoWorkoutExploreWidget.userDetails = createUserDetails();
    videoWorkoutExploreWidget.teldaTro = provideTeldaTro();
    VideoWorkoutExplorePresenter presenter = new VideoWorkoutExplorePresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.provideLifecycle(viewModule);
    VideoWorkoutExploreInteractor interactor = new VideoWorkoutExploreInteractor();
    VideoWorkoutVodItemMapper vodItemMapper = new VideoWorkoutVodItemMapper();
    vodItemMapper.teldaTro = provideTeldaTro();
    vodItemMapper.userDetails = createUserDetails();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    vodItemMapper.resourceRetriever = resourceRetriever;
    interactor.vodItemMapper = vodItemMapper;
    // The club item mapper fetches resource access a second time from the application component
    // instead of reusing the vod mapper's. It is null-checked again on its own.
    VideoWorkoutClubItemMapper clubItemMapper = new VideoWorkoutClubItemMapper();
    ResourceRetriever clubItemResourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(clubItemResourceRetriever, "Cannot return null from a non-@Nullable component method");
    clubItemMapper.resourceRetriever = clubItemResourceRetriever;
    clubItemMapper.userDetails = createUserDetails();
    // The duration formatter and the calorie calculator are only needed for club items, not for
    // vod items.
    clubItemMapper.durationFormatter = createDurationFormatter();
    clubItemMapper.imageLoader = provideImageLoader();
    clubItemMapper.activityCalorieCalculator = provideActivityCalorieCalculator();
    interactor.clubItemMapper = clubItemMapper;
    presenter.interactor = interactor;
    // The analytics interactor comes from a provide* helper, so it may be shared, unlike the
    // presenter and the navigator made for this widget.
    presenter.firebaseAnalyticsInteractor = provideFirebaseAnalyticsInteractor();
    presenter.navigator = createNavigator();
    presenter.userDetails = createUserDetails();
    videoWorkoutExploreWidget.explorePresenter = presenter;
  }

  @Override
  public void injectNutritionPlanCard(NutritionPlanCard nutritionPlanCard) {
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    nutritionPlanCard.accentColor = accentColor;
    // The presenter is fully wired with lifecycle, repository, navigator, user details and
    // resources before being assigned to the card.
    NutritionPlanCardPresenter presenter = new NutritionPlanCardPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.provideLifecycle(viewModule);
    // A new food plan repository with its own mapper is created for each card.
    FoodPlanRepository foodPlanRepository = new FoodPlanRepository();
    foodPlanRepository.mapper = new FoodPlanMapper();
    presenter.foodPlanRepository = foodPlanRepository;
    presenter.foodAppNavigator = createFoodAppNavigator();
    presenter.userDetails = createUserDetails();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    presenter.resourceRetriever = resourceRetriever;
    nutritionPlanCard.presenter = presenter;
    nutritionPlanCard.userDetails = createUserDetails();
    nutritionPlanCard.teldaTro = provideTeldaTro();
    nutritionPlanCard.navigator = createNavigator();
  }

  @Override
  public void injectHabitPlanOverviewWidget(HabitPlanOverviewWidget habitPlanOverviewWidget) {
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    habitPlanOverviewWidget.accentColor = accentColor;
    HabitPlanOverviewWidgetPresenter presenter = new HabitPlanOverviewWidgetPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.provideLifecycle(viewModule);
    // The habits navigator is given the plain Activity from the view module. It is only valid
    // while that screen exists.
    NavigatorHabits navigatorHabits = new NavigatorHabits();
    navigatorHabits.activity = ViewModule_ProvidesActivityFactory.provideActivity(viewModule);
    presenter.navigatorHabits = navigatorHabits;
    presenter.habitInteractor = provideHabitInteractor();
    habitPlanOverviewWidget.presenter = presenter;
    habitPlanOverviewWidget.teldaTro = provideTeldaTro();
  }

  @Override
  public void injectUserProfileHeaderItemViewHolder(
      UserProfileHeaderItemViewHolder userProfileHeaderItemViewHolder) {
    // The image loader is requested but not stored on this holder. The call only runs whatever
    // happens when it is provided.
    provideImageLoader();
  }

  /**
   * A new distance converter is made on each call. Its user details instance is not shared with
   * other objects here.
   */
  public final DistanceConverter createDistanceConverter() {
    DistanceConverter instance = new DistanceConverter();
    instance.userDetails = createUserDetails();
    return instance;
  }

  @Override
  public void injectExploreSearchHeaderItemViewHolder(
      ExploreSearchHeaderItemViewHolder exploreSearchHeaderItemViewHolder) {
    // The image loader is requested but not stored on this holder.
    provideImageLoader();
  }

  @Override
  public void injectGroupDetailHeaderItemViewHolder(
      GroupDetailHeaderItemDelegateAdapter.ViewHolder groupDetailHeaderItemViewHolder) {
    groupDetailHeaderItemViewHolder.imageLoader = provideImageLoader();
    groupDetailHeaderItemViewHolder.bus = new GroupDetailBus();
    // This requester is fully built with an API client, a parser, a mapper and user details, but
    // it is never assigned to the view holder. It goes out of scope when this method returns.
    GroupMembersRequester requester = new GroupMembersRequester();
    requester.apiClient = provideApiClient();
    requester.responseParser = new UserCompactApiResponseParser();
    requester.userCompactMapper = new UserCompactMapper();
    requester.userDetails = createUserDetails();
    groupDetailHeaderItemViewHolder.teldaTro = provideTeldaTro();
  }

  @Override
  public void injectCollectionWidget(VideoWorkoutCollectionWidget videoWorkoutCollectionWidget) {
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    videoWorkoutCollectionWidget.accentColor = accentColor;
    // This presenter is a separate instance from the one given to the explore widget, even when
    // both widgets are on the same screen.
    videoWorkoutCollectionWidget.presenter = createVideoWorkoutCollectionPresenter();
    videoWorkoutCollectionWidget.userDetails = createUserDetails();
    videoWorkoutCollectionWidget.teldaTro = provideTeldaTro();
  }

  @Override
  public void injectExploreSearchResultItemViewHolder(
      ExploreSearchResultItemViewHolder exploreSearchResultItemViewHolder) {
    exploreSearchResultItemViewHolder.imageLoader = provideImageLoader();
  }

  /**
   * Builds a duration formatter that reads its text through resource access. A new one is made on
   * every call.
   */
  public final DurationFormatter createDurationFormatter() {
    DurationFormatter instance = new DurationFormatter();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    instance.resourceRetriever = resourceRetriever;
    return instance;
  }

  @Override
  public void injectDiaryDayExternalActivitiesViewHolder(
      DiaryDayExternalActivitiesDelegateAdapter.ViewHolder diaryDayExternalActivitiesViewHolder) {
    // The primary color is checked for null but not stored. Injection still fails here if the
    // application component returns null.
    Objects.requireNonNull(applicationComponent.primaryColor(), "Cannot return null from a non-@Nullable component method");
    diaryDayExternalActivitiesViewHolder.imageLoader = provideImageLoader();
  }

  @Override
  public void injectNotificationItemViewHolder(NotificationItemViewHolder notificationItemViewHolder) {
    notificationItemViewHolder.imageLoader = provideImageLoader();
    NotificationItemPresenter presenter = new NotificationItemPresenter();
    // Each notification row gets its own presenter with a fresh deeplink handler and a fresh data
    // mapper.
    presenter.deeplinkHandler = createDeeplinkHandler();
    presenter.notificationDataMapper = new NotificationDataMapper();
    notificationItemViewHolder.presenter = presenter;
  }

  @Override
  public void injectCompactWorkoutActionViewHolder(
      CreateWorkoutDelegateAdapter.CompactWorkoutActionViewHolder compactWorkoutActionViewHolder) {
    compactWorkoutActionViewHolder.bus = new WorkoutBus();
    // The accent color is only null-checked and then discarded. This runs after the bus is set, so
    // a null color throws after the holder already has its bus.
    Objects.requireNonNull(applicationComponent.accentColor(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void injectClientInfoCard(ClientInfoCard clientInfoCard) {
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    clientInfoCard.accentColor = accentColor;
    ClientInfoCardPresenter presenter = new ClientInfoCardPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.provideLifecycle(viewModule);
    // The user details built here are discarded. Only the presenter's remaining fields get values.
    createUserDetails();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    presenter.resourceRetriever = resourceRetriever;
    presenter.navigator = createNavigator();
    presenter.elriTecRepository = createElriTecRepository();
    clientInfoCard.presenter = presenter;
    // A new permissions repository is created per card with no dependencies set on it here.
    clientInfoCard.memberPermissionsRepository = new MemberPermissionsRepository();
  }

  /**
   * Builds a handler that needs the application Context and the analytics interactor. A new
   * instance is made on each call.
   */
  public final ExternalActionHandler createExternalActionHandler() {
    ExternalActionHandler instance = new ExternalActionHandler();
    Context context = applicationComponent.context();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    instance.context = context;
    // The primary color is fetched only for its null check and is not stored. A null value still
    // aborts construction.
    Objects.requireNonNull(applicationComponent.primaryColor(), "Cannot return null from a non-@Nullable component method");
    instance.firebaseAnalyticsInteractor = provideFirebaseAnalyticsInteractor();
    return instance;
  }

  @Override
  public void injectGalleLioWidget(GalleLioWidget galleLioWidget) {
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    galleLioWidget.accentColor = accentColor;
    WeekScheduleWidgetPresenter presenter = new WeekScheduleWidgetPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.provideLifecycle(viewModule);
    GalleLioInteractor galleLioInteractor = new GalleLioInteractor();
    // These user details are built and dropped. The interactors below each create their own
    // instance.
    createUserDetails();
    DiaryVideoWorkoutItemInteractor videoWorkoutItemInteractor = new DiaryVideoWorkoutItemInteractor();
    videoWorkoutItemInteractor.userDetails = createUserDetails();
    videoWorkoutItemInteractor.imageLoader = provideImageLoader();
    galleLioInteractor.videoWorkoutItemInteractor = videoWorkoutItemInteractor;
    // The repository and event interactor come from this component's factory methods, so each
    // widget gets new, unshared instances.
    galleLioInteractor.activityItemRepository = createDiaryActivityItemRepository();
    galleLioInteractor.eventItemInteractor = createDiaryEventItemInteractor();
    galleLioInteractor.teldaTro = provideTeldaTro();
    presenter.galleLioInteractor = galleLioInteractor;
    DiaryItemClickInteractor itemClickInteractor = new DiaryItemClickInteractor();
    itemClickInteractor.navigator = createNavigator();
    itemClickInteractor.activityRepository = provideActivityRepository();
    itemClickInteractor.userDetails = createUserDetails();
    // The click interactor gets its own dialog factory bound to the current Activity.
    itemClickInteractor.dialogFactory = createDialogFactory();
    presenter.itemClickInteractor = itemClickInteractor;
    // The presenter and the click interactor each hold a separate navigator instance.
    presenter.navigator = createNavigator();
    presenter.bus = new GalleLioBus();
    galleLioWidget.presenter = presenter;
    galleLioWidget.userDetails = createUserDetails();
    galleLioWidget.teldaTro = provideTeldaTro();
  }

  @Override
  public void injectCoachContactInfoCard(CoachContactInfoCard coachContactInfoCard) {
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    coachContactInfoCard.accentColor = accentColor;
    CoachContactInfoPresenter presenter = new CoachContactInfoPresenter();
    presenter.lifecycle = ViewModule_ProvidesLifecycleFactory.provideLifecycle(viewModule);
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    presenter.resourceRetriever = resourceRetriever;
    // A new external action handler is built for this presenter alone.
    presenter.externalActionHandler = createExternalActionHandler();
    presenter.bus = new CoachDetailsBus();
    coachContactInfoCard.presenter = presenter;
    // The card and other holders each get separate dialog factories made by createDialogFactory.
    coachContactInfoCard.dialogFactory = createDialogFactory();
  }

  @Override
  public void injectSearchBar(SearchBar searchBar) {
    PrimaryColor primaryColor = applicationComponent.primaryColor();
    Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
    searchBar.primaryColor = primaryColor;
    // The dimension converter is app-wide and null-checked like the colors.
    DimensionConverter dimensionConverter = applicationComponent.dimensionConverter();
    Objects.requireNonNull(dimensionConverter, "Cannot return null from a non-@Nullable component method");
    searchBar.dimensionConverter = dimensionConverter;
  }
}
