package velrato.android.virtuagym.data.injection.component;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import dagger.internal.DaggerGenerated;
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper;
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionDataMapper;
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository;
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionEquipmentRepository;
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDataMapper;
import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator;
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinitionMapper;
import velrato.android.activity_core.domain.preloader.ActivityDefinitionPreloader;
import velrato.android.activity_core.domain.preloader.PlanDefinitionPreloader;
import velrato.android.coaching.domain.db.note.MemberNoteDataMapper;
import velrato.android.coaching.domain.db.note.MemberNoteRepository;
import velrato.android.coaching.domain.model.note.MemberNoteMapper;
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor;
import velrato.android.common.data.image.BitmapResizer;
import velrato.android.common.data.unit.WeightUnit;
import velrato.android.common.domain.api.socialupdate.requester.SocialUpdateRequester;
import velrato.android.common.domain.api.socialupdate.response.SocialUpdateApiResponseParser;
import velrato.android.common.domain.api.socialupdate.response.SocialUpdateDetailApiResponseParser;
import velrato.android.common.domain.api.usercompact.response.UserCompactApiResponseParser;
import velrato.android.common.domain.branding.AccentColor;
import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.common.domain.conversion.WeightConverter;
import velrato.android.common.domain.db.bodymetricdefinition.BodyMetricDefinitionDataMapper;
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper;
import velrato.android.common.domain.model.socialupdate.SocialUpdateMapper;
import velrato.android.common.domain.model.usercompact.UserCompactMapper;
import velrato.android.common.domain.preloader.BodyMetricDefinitionPreloader;
import velrato.android.common.domain.sync.SyncBus;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.common.presentation.image.uploader.ImageUploaderInteractor;
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper;
import velrato.android.common.presentation.keyboard.SoftKeyboardController;
import velrato.android.common.presentation.navigation.ExternalActionHandler;
import velrato.android.common.presentation.resource.ResourceRetriever;
import velrato.android.ui.activity.domain.model.activity.ActivityEditableDataSaveInteractor;
import velrato.android.ui.activity.domain.model.activity.SelectionLinkableValidator;
import velrato.android.ui.activity.domain.repository.ActivityInfoInteractor;
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.LinkedActivitiesListItemGrouper;
import velrato.android.ui.activity.presentation.screen.activity.editor_strength.presenter.StrengthActivityEditorPresenter;
import velrato.android.ui.activity.presentation.screen.activity.editor_strength.view.StrengthActivityEditorActivity;
import velrato.android.ui.activity.presentation.screen.activity.notes.presenter.ActivityNotesPresenter;
import velrato.android.ui.activity.presentation.screen.activity.notes.view.ActivityNotesActivity;
import velrato.android.ui.activity.presentation.screen.workout.detail.model.CopyWorkout;
import velrato.android.ui.activity.presentation.screen.workout.detail.model.ScheduleWorkout;
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailActivityItemMapper;
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailActivityItemRepository;
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailHeaderItemMapper;
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailRetrieveInteractor;
import velrato.android.virtuagym.domain.api.schedule.requester.ScheduleRequester;
import velrato.android.virtuagym.domain.api.schedule.response.ScheduleApiResponseParser;
import velrato.android.virtuagym.domain.api.schedule.response.ScheduleEventApiResponseParser;
import velrato.android.virtuagym.domain.api.schedule.response.ScheduleEventDetailApiResponseParser;
import velrato.android.virtuagym.domain.preload.FitnessPreloader;
import velrato.android.virtuagym.presentation.screen.coach.client.note.compose.model.ComposeNoteSaveInteractor;
import velrato.android.virtuagym.presentation.screen.coach.client.note.compose.presenter.ComposeNotePresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.note.compose.view.ComposeNoteActivity;
import velrato.android.virtuagym.presentation.screen.followers.presenter.UserFollowersPresenter;
import velrato.android.virtuagym.presentation.screen.followers.view.UserFollowersActivity;
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleRetrieveInteractor;
import velrato.android.virtuagym.presentation.screen.settings.profile.presenter.AccountSettingsPresenter;
import velrato.android.virtuagym.presentation.screen.settings.profile.view.AccountSettingsActivity;
import velrato.android.virtuagym.presentation.screen.userlist.UserListBus;
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItemMapper;
import velrato.android.virtuagym.presentation.screen.workout.browser.main.model.WorkoutInteractor;
import velrato.android.virtuagym.presentation.screen.workout.detail.presenter.WorkoutDetailPresenter;
import velrato.android.virtuagym.presentation.screen.workout.detail.view.WorkoutDetailActivity;
import velrato.android.virtuagym.presentation.screen.workout.editor.WorkoutEditorBus;
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorActivitiesDeleteInteractor;
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorDaysInteractor;
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorModel;
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorRetrieveInteractor;
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorWorkoutImagesInteractor;
import velrato.android.virtuagym.presentation.screen.workout.editor.presenter.WorkoutEditorPresenter;
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorActivity;
import velrato.android.virtuagym.presentation.screen.workout.editor.view.modifymode.WorkoutEditorModifyMode;
import velrato.android.virtuagym.presentation.screen.workout.editor.view.modifymode.WorkoutEditorModifyModePresenter;
import velrato.android.virtuagym.presentation.widget.dialog.userProfile.EditNameDialog;
import velrato.android.virtuagym.presentation.widget.dialog.userProfile.EditUserEmailDialog;
import velrato.android.virtuagym.presentation.widget.dialog.userProfile.EditUsernameDialog;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Dependency injection component for fitness screens. Each inject method builds a fresh object
 * graph on every call, so two screens never share a presenter, interactor or data mapper instance
 * unless an application-level getter hands back the same one.
 */
@DaggerGenerated
public final class DaggerFitnessActivityComponent implements FitnessActivityComponent {
  /**
   * Supplies app-wide dependencies such as resources, weight unit, colors and context. Every value
   * taken from it is null-checked before use, so a null from it fails fast at injection time with
   * a NullPointerException rather than later inside a screen.
   */
  public final ApplicationComponent applicationComponent;

  /**
   * Provides the lifecycle that each presenter receives. It is read with get() during injection,
   * so it must be assigned before any inject method runs.
   */
  public Provider<Lifecycle> lifecycleProvider;

  /**
   * Read only when the workout editor is injected, to build its modify-mode helper around the
   * hosting activity.
   */
  public Provider<AppCompatActivity> appCompatActivityProvider;

  /**
   * Builds a new schedule requester on each call. The two parsers built here without being stored
   * are created only for their constructors' effects and are not kept on the requester.
   */
  public final ScheduleRequester createScheduleRequester() {
    ScheduleRequester requester = new ScheduleRequester();
    requester.apiClient = apiClient();
    new ScheduleApiResponseParser();
    new ScheduleEventApiResponseParser();
    requester.apiEventDetailResponseParser = new ScheduleEventDetailApiResponseParser();
    requester.dateFormatter = new DateFormatter();
    requester.retrofitApiClient = createRetrofitApiClient();
    return requester;
  }

  /**
   * Wires the strength editor. The weight unit is fetched twice, once for the presenter and once
   * for the activity, so both read the application component separately rather than sharing one
   * local value.
   */
  @Override
  public void injectStrengthActivityEditorActivity(StrengthActivityEditorActivity activity) {
    StrengthActivityEditorPresenter presenter = new StrengthActivityEditorPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    // The application component is declared non-null for this getter, so a null here points to
    // misconfiguration and stops injection at once.
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    presenter.resourceRetriever = retriever;
    WeightUnit unit = applicationComponent.weightUnit();
    Objects.requireNonNull(unit, "Cannot return null from a non-@Nullable component method");
    presenter.weightUnit = unit;
    presenter.activityCalorieCalculator = createActivityCalorieCalculator();
    activity.presenter = presenter;
    WeightUnit activityUnit = applicationComponent.weightUnit();
    Objects.requireNonNull(activityUnit, "Cannot return null from a non-@Nullable component method");
    activity.weightUnit = activityUnit;
    SoftKeyboardController controller = applicationComponent.softKeyboardController();
    Objects.requireNonNull(controller, "Cannot return null from a non-@Nullable component method");
    activity.softKeyboardController = controller;
    // A fresh keyboard helper is made per activity, so no resize state carries over between
    // screens.
    activity.adjustResizeKeyboardHelper = new AdjustResizeKeyboardHelper();
  }

  /**
   * Wires the workout editor, the largest graph in this component. Several collaborators are built
   * more than once, so the model, presenter and delete interactor each hold their own activity
   * data mapper instead of a shared one.
   */
  @Override
  public void injectWorkoutEditorActivity(WorkoutEditorActivity activity) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    activity.accentColor = color;
    WorkoutEditorPresenter presenter = new WorkoutEditorPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    WorkoutEditorModel model = new WorkoutEditorModel();
    // The result of this call is thrown away. Only any side effect of building the mapper remains,
    // and the model gets its own mapper further down.
    createPlanDefinitionDataMapper();
    model.planDefinitionRepository = createPlanDefinitionRepository();
    // This result is also discarded. The retrieve interactor below builds its own item repository.
    createWorkoutEditorItemRepository();
    model.activityRepository = provideActivityRepository();
    model.activityDataMapper = createActivityDataMapper();
    model.planDefinitionDataMapper = createPlanDefinitionDataMapper();
    model.planDefinitionEquipmentRepository = new PlanDefinitionEquipmentRepository();
    model.activityDurationCalculator = new ActivityDurationCalculator();
    presenter.model = model;
    presenter.navigator = createNavigator();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    presenter.resourceRetriever = retriever;
    // The modify mode wraps the current AppCompatActivity, so it needs the activity provider set
    // before injection. Otherwise get() fails here.
    presenter.modifyModePresenter = new WorkoutEditorModifyModePresenter(new WorkoutEditorModifyMode(appCompatActivityProvider.get()));
    presenter.bus = new WorkoutEditorBus();
    WorkoutEditorActivitiesDeleteInteractor deleteInteractor = new WorkoutEditorActivitiesDeleteInteractor();
    deleteInteractor.activityDataMapper = createActivityDataMapper();
    presenter.activitiesDeleteInteractor = deleteInteractor;
    presenter.daysInteractor = new WorkoutEditorDaysInteractor();
    presenter.activityFactory = provideActivityFactory();
    presenter.activityDataMapper = createActivityDataMapper();
    presenter.selectionLinkableValidator = new SelectionLinkableValidator();
    // The interactor built here is not assigned anywhere. The call stays only for its side
    // effects.
    provideActivityInfoInteractor();
    presenter.activityListItemLinkInteractor = provideActivityListItemLinkInteractor();
    WorkoutEditorRetrieveInteractor retrieveInteractor = new WorkoutEditorRetrieveInteractor();
    retrieveInteractor.workoutEditorItemRepository = createWorkoutEditorItemRepository();
    retrieveInteractor.listItemGrouper = new LinkedActivitiesListItemGrouper();
    presenter.retrieveInteractor = retrieveInteractor;
    WorkoutEditorWorkoutImagesInteractor imagesInteractor = new WorkoutEditorWorkoutImagesInteractor();
    ResourceRetriever imagesRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(imagesRetriever, "Cannot return null from a non-@Nullable component method");
    imagesInteractor.resourceRetriever = imagesRetriever;
    presenter.workoutImagesInteractor = imagesInteractor;
    presenter.imagePickerController = imagePickerController();
    presenter.bitmapResizer = new BitmapResizer();
    ImageUploaderInteractor uploaderInteractor = new ImageUploaderInteractor();
    uploaderInteractor.imageUploadRequester = createImageUploadRequester();
    presenter.imageUploaderInteractor = uploaderInteractor;
    presenter.goalRetrieveInteractor = provideGoalRetrieveInteractor();
    // The returned user details are unused here. The call runs only for its side effects.
    provideUserDetails();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    // The returned helper is unused. Only its construction side effects take place.
    createActivityBrowserResultSimpleHelper();
    presenter.activityEditableDataSaveInteractor = createActivityEditableDataSaveInteractor();
    presenter.activityMultipleSaveInteractor = provideActivityMultipleSaveInteractor();
    activity.presenter = presenter;
    activity.dialogFactory = createDialogFactory();
    // This only checks that the dimension converter is non-null. A null aborts injection even
    // though the value is never stored.
    Objects.requireNonNull(applicationComponent.dimensionConverter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns a new mapper on each call, each carrying the activity mapper from
   * provideActivityMapper.
   */
  public final ActivityDataMapper createActivityDataMapper() {
    ActivityDataMapper mapper = new ActivityDataMapper();
    mapper.activityMapper = provideActivityMapper();
    return mapper;
  }

  /**
   * Fails at construction if the application component has no primary color, even though the color
   * itself is not stored on the handler.
   */
  public final ExternalActionHandler createExternalActionHandler() {
    ExternalActionHandler handler = new ExternalActionHandler();
    Context context = applicationComponent.context();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    handler.context = context;
    Objects.requireNonNull(applicationComponent.primaryColor(), "Cannot return null from a non-@Nullable component method");
    handler.analyticsInteractor = createFirebaseAnalyticsInteractor();
    return handler;
  }

  /**
   * Each call makes its own schedule requester, so interactors built this way never share one.
   */
  public final ScheduleRetrieveInteractor createScheduleRetrieveInteractor() {
    ScheduleRetrieveInteractor interactor = new ScheduleRetrieveInteractor();
    interactor.scheduleRequester = createScheduleRequester();
    return interactor;
  }

  /**
   * Wires the followers screen. The analytics interactor and navigator are new instances for this
   * presenter.
   */
  @Override
  public void injectUserFollowersActivity(UserFollowersActivity activity) {
    UserFollowersPresenter presenter = new UserFollowersPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.navigator = createNavigator();
    presenter.userListBus = new UserListBus();
    presenter.networkDetector = createNetworkDetector();
    presenter.userProfileRequester = userProfileRequester();
    presenter.userListItemMapper = new UserListItemMapper();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.followersPresenter = presenter;
  }

  /**
   * The notes presenter reads activity info through a dedicated interactor that has its own data
   * mapper.
   */
  @Override
  public void injectActivityNotesActivity(ActivityNotesActivity activity) {
    ActivityNotesPresenter presenter = new ActivityNotesPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    ActivityInfoInteractor interactor = new ActivityInfoInteractor();
    interactor.activityDataMapper = createActivityDataMapper();
    presenter.activityInfoInteractor = interactor;
    activity.presenter = presenter;
  }

  /**
   * The definition mapper takes the user details at build time, so mapped definitions reflect the
   * user details returned by provideUserDetails when this runs.
   */
  public final ActivityDefinitionRepository createActivityDefinitionRepository() {
    ActivityDefinitionRepository repository = new ActivityDefinitionRepository();
    ActivityDefinitionMapper mapper = new ActivityDefinitionMapper();
    mapper.userDetails = provideUserDetails();
    repository.activityDefinitionMapper = mapper;
    return repository;
  }

  /**
   * Uses the application context rather than an activity context, so the analytics interactor does
   * not hold on to the screen it was built for.
   */
  public final FirebaseAnalyticsInteractor createFirebaseAnalyticsInteractor() {
    Context context = applicationComponent.applicationContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    FirebaseAnalyticsInteractor interactor = new FirebaseAnalyticsInteractor(context);
    interactor.userDetails = provideUserDetails();
    interactor.teldaTro = createTeldaTro();
    interactor.goalRetrieveInteractor = provideGoalRetrieveInteractor();
    return interactor;
  }

  /**
   * Builds the workout scheduling helper with its own data mapper and repository instances.
   */
  public final ScheduleWorkout createScheduleWorkout() {
    ScheduleWorkout workout = new ScheduleWorkout();
    workout.activityDataMapper = createActivityDataMapper();
    workout.activityFactory = provideActivityFactory();
    workout.planInstanceDataMapper = new PlanInstanceDataMapper();
    workout.planDefinitionRepository = createPlanDefinitionRepository();
    return workout;
  }

  /**
   * Wires note composing. The save interactor and the repository each get their own
   * MemberNoteMapper and coach client repository.
   */
  @Override
  public void injectComposeNoteActivity(ComposeNoteActivity activity) {
    ComposeNotePresenter presenter = new ComposeNotePresenter();
    presenter.lifecycle = lifecycleProvider.get();
    ComposeNoteSaveInteractor interactor = new ComposeNoteSaveInteractor();
    MemberNoteDataMapper mapper = new MemberNoteDataMapper();
    mapper.memberNoteMapper = new MemberNoteMapper();
    interactor.memberNoteDataMapper = mapper;
    interactor.elriTecRepository = createElriTecRepository();
    interactor.userDetails = provideUserDetails();
    presenter.saveInteractor = interactor;
    presenter.userDetails = provideUserDetails();
    // This analytics interactor is thrown away. The presenter gets a separate one further down.
    createFirebaseAnalyticsInteractor();
    MemberNoteRepository repository = new MemberNoteRepository();
    repository.memberNoteMapper = new MemberNoteMapper();
    repository.elriTecRepository = createElriTecRepository();
    presenter.memberNoteRepository = repository;
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    presenter.syncWorkerManager = provideSyncWorkerManager();
    activity.presenter = presenter;
    activity.imageLoader = imageLoader();
  }

  /**
   * Wires account settings. The three edit dialogs each get their own requester, mapper and dialog
   * factory, and only the email dialog keeps a network detector.
   */
  @Override
  public void injectAccountSettingsActivity(AccountSettingsActivity activity) {
    AccentColor color = applicationComponent.accentColor();
    Objects.requireNonNull(color, "Cannot return null from a non-@Nullable component method");
    activity.accentColor = color;
    activity.userDetails = provideUserDetails();
    activity.navigator = createNavigator();
    EditNameDialog nameDialog = new EditNameDialog();
    nameDialog.fitnessUserRequester = provideFitnessUserRequester();
    nameDialog.userMapper = provideUserMapper();
    nameDialog.dialogFactory = createDialogFactory();
    nameDialog.userDetails = provideUserDetails();
    activity.editNameDialog = nameDialog;
    EditUsernameDialog usernameDialog = new EditUsernameDialog();
    // The detector built here is not kept, since the username dialog has no network detector field
    // set.
    createNetworkDetector();
    usernameDialog.fitnessUserRequester = provideFitnessUserRequester();
    usernameDialog.userMapper = provideUserMapper();
    usernameDialog.dialogFactory = createDialogFactory();
    usernameDialog.userDetails = provideUserDetails();
    activity.editUsernameDialog = usernameDialog;
    EditUserEmailDialog emailDialog = new EditUserEmailDialog();
    emailDialog.networkDetector = createNetworkDetector();
    emailDialog.fitnessUserRequester = provideFitnessUserRequester();
    emailDialog.userMapper = provideUserMapper();
    emailDialog.dialogFactory = createDialogFactory();
    activity.editUserEmailDialog = emailDialog;
    activity.googleSmartLock = provideGoogleSmartLockPresenter();
    AccountSettingsPresenter presenter = new AccountSettingsPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.userDetails = provideUserDetails();
    presenter.teldaTro = createTeldaTro();
    presenter.networkDetector = createNetworkDetector();
    presenter.weightConverter = new WeightConverter();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    presenter.syncWorkerManager = provideSyncWorkerManager();
    activity.presenter = presenter;
    activity.dialogFactory = createDialogFactory();
    // The club features built here are discarded. The presenter already holds its own instance.
    createTeldaTro();
    activity.dateFormatter = new DateFormatter();
  }

  /**
   * Gathers what is needed to save edited activity data: a factory, a data mapper, a calorie
   * calculator and a repository.
   */
  public final ActivityEditableDataSaveInteractor createActivityEditableDataSaveInteractor() {
    ActivityEditableDataSaveInteractor interactor = new ActivityEditableDataSaveInteractor();
    interactor.activityFactory = provideActivityFactory();
    interactor.activityDataMapper = createActivityDataMapper();
    interactor.activityCalorieCalculator = createActivityCalorieCalculator();
    interactor.activityRepository = provideActivityRepository();
    return interactor;
  }

  /**
   * Builds the preloaders for activity definitions, body metric definitions and plan definitions.
   * Each is constructed with the application context, which is fetched and null-checked separately
   * for each one.
   */
  public final FitnessPreloader createFitnessPreloader() {
    FitnessPreloader preloader = new FitnessPreloader();
    Context context = applicationComponent.applicationContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    ActivityDefinitionPreloader activityDefinitionPreloader = new ActivityDefinitionPreloader(context);
    activityDefinitionPreloader.activityDefinitionDataMapper = new ActivityDefinitionDataMapper();
    // This mapper is built and given user details but never attached, so the activity definition
    // preloader has only its data mapper set.
    new ActivityDefinitionMapper().userDetails = provideUserDetails();
    preloader.activityDefinitionPreloader = activityDefinitionPreloader;
    Context bodyMetricContext = applicationComponent.applicationContext();
    Objects.requireNonNull(bodyMetricContext, "Cannot return null from a non-@Nullable component method");
    BodyMetricDefinitionPreloader bodyMetricDefinitionPreloader = new BodyMetricDefinitionPreloader(bodyMetricContext);
    bodyMetricDefinitionPreloader.dataMapper = new BodyMetricDefinitionDataMapper();
    bodyMetricDefinitionPreloader.mapper = new BodyMetricDefinitionMapper();
    preloader.bodyMetricDefinitionPreloader = bodyMetricDefinitionPreloader;
    Context planDefinitionContext = applicationComponent.applicationContext();
    Objects.requireNonNull(planDefinitionContext, "Cannot return null from a non-@Nullable component method");
    PlanDefinitionPreloader planDefinitionPreloader = new PlanDefinitionPreloader(planDefinitionContext);
    planDefinitionPreloader.planDefinitionDataMapper = createPlanDefinitionDataMapper();
    planDefinitionPreloader.planDefinitionMapper = createPlanDefinitionMapper();
    preloader.planDefinitionPreloader = planDefinitionPreloader;
    return preloader;
  }

  /**
   * Every parser and mapper here is a new instance tied to this requester.
   */
  public final SocialUpdateRequester createSocialUpdateRequester() {
    SocialUpdateRequester requester = new SocialUpdateRequester();
    requester.apiClient = apiClient();
    requester.apiResponseParser = new SocialUpdateApiResponseParser();
    requester.detailApiResponseParser = new SocialUpdateDetailApiResponseParser();
    requester.socialUpdateMapper = new SocialUpdateMapper();
    requester.userCompactApiResponseParser = new UserCompactApiResponseParser();
    requester.userCompactMapper = new UserCompactMapper();
    return requester;
  }

  /**
   * Wires the workout detail screen. The header and item mappers each fetch the resource retriever
   * and duration formatter on their own.
   */
  @Override
  public void injectWorkoutDetailActivity(WorkoutDetailActivity activity) {
    activity.imageLoader = imageLoader();
    activity.userDetails = provideUserDetails();
    WorkoutDetailPresenter presenter = new WorkoutDetailPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.navigator = createNavigator();
    presenter.syncBus = new SyncBus();
    WorkoutDetailRetrieveInteractor interactor = new WorkoutDetailRetrieveInteractor();
    interactor.planDefinitionRepository = createPlanDefinitionRepository();
    WorkoutDetailHeaderItemMapper headerMapper = new WorkoutDetailHeaderItemMapper();
    ResourceRetriever retriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method");
    headerMapper.resourceRetriever = retriever;
    headerMapper.durationFormatter = createDurationFormatter();
    interactor.headerItemMapper = headerMapper;
    WorkoutDetailActivityItemRepository repository = new WorkoutDetailActivityItemRepository();
    WorkoutDetailActivityItemMapper itemMapper = new WorkoutDetailActivityItemMapper();
    ResourceRetriever itemRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(itemRetriever, "Cannot return null from a non-@Nullable component method");
    itemMapper.resourceRetriever = itemRetriever;
    itemMapper.userDetails = provideUserDetails();
    itemMapper.durationFormatter = createDurationFormatter();
    itemMapper.activityMapper = provideActivityMapper();
    itemMapper.activityCalorieCalculator = createActivityCalorieCalculator();
    repository.activityItemMapper = itemMapper;
    interactor.activityItemRepository = repository;
    interactor.listItemGrouper = new LinkedActivitiesListItemGrouper();
    interactor.goalRetrieveInteractor = provideGoalRetrieveInteractor();
    presenter.retrieveInteractor = interactor;
    presenter.planDefinitionDataMapper = createPlanDefinitionDataMapper();
    CopyWorkout workout = new CopyWorkout();
    workout.planDefinitionFactory = createPlanDefinitionFactory();
    workout.activityRepository = provideActivityRepository();
    workout.activityFactory = provideActivityFactory();
    workout.activityDataMapper = createActivityDataMapper();
    presenter.copyWorkout = workout;
    presenter.userDetails = provideUserDetails();
    presenter.scheduleWorkout = createScheduleWorkout();
    presenter.planDefinitionRepository = createPlanDefinitionRepository();
    // The plan instance repository created here is not stored.
    createPlanInstanceRepository();
    presenter.analyticsInteractor = createFirebaseAnalyticsInteractor();
    WorkoutInteractor workoutInteractor = new WorkoutInteractor();
    workoutInteractor.planDefinitionFactory = createPlanDefinitionFactory();
    workoutInteractor.planDefinitionRepository = createPlanDefinitionRepository();
    presenter.workoutInteractor = workoutInteractor;
    activity.presenter = presenter;
    activity.dialogFactory = createDialogFactory();
    // This navigator is discarded. The presenter was given its own earlier.
    createNavigator();
    activity.becomeProController = becomeProController();
    activity.dateFormatter = new DateFormatter();
  }
}
