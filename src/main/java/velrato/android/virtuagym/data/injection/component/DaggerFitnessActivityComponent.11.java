package velrato.android.virtuagym.data.injection.component;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import dagger.internal.DaggerGenerated;
import velrato.android.coaching.domain.api.clubmember.coaches.requester.ClubMemberCoachesRequester;
import velrato.android.coaching.domain.model.client.ElriTecMapper;
import velrato.android.common.data.AppPackage;
import velrato.android.common.data.api.ApiClient;
import velrato.android.common.data.api.errorhandling.ApiErrorHandler;
import velrato.android.common.data.session.SessionHandler;
import velrato.android.common.domain.api.bodymetric.requester.BodyMetricRequester;
import velrato.android.common.domain.api.user.requester.UserRequester;
import velrato.android.common.domain.api.user.response.UserCurrentApiResponseParser;
import velrato.android.common.domain.api.usercompact.response.UserCompactApiResponseParser;
import velrato.android.common.domain.api.userprivacy.requester.UserPrivacyRequester;
import velrato.android.common.domain.api.userprofile.requester.UserProfileRequester;
import velrato.android.common.domain.api.userprofile.response.UserProfileApiResponseParser;
import velrato.android.common.domain.branding.AccentColor;
import velrato.android.common.domain.branding.PrimaryColor;
import velrato.android.common.domain.db.user.UserDataMapper;
import velrato.android.common.domain.db.user.UserRepository;
import velrato.android.common.domain.model.usercompact.UserCompactMapper;
import velrato.android.common.domain.model.userprofile.UserProfileMapper;
import velrato.android.common.domain.sync.SyncBus;
import velrato.android.common.domain.url.AutologinUrlGenerator;
import velrato.android.common.domain.url.PlatformUrl;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.common.injection.module.app.AppActivityModule;
import velrato.android.common.presentation.image.loader.ImageLoader;
import velrato.android.common.presentation.image.uploader.ImageUploaderInteractor;
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper;
import velrato.android.common.presentation.navigation.IProNavigator;
import velrato.android.common.presentation.progress.detail.view.ProgressTrackerDetailActivity;
import velrato.android.common.presentation.resource.ResourceRetriever;
import velrato.android.common.presentation.screen.webpage.presenter.WebPagePresenter;
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController;
import velrato.android.features.habits.domain.HabitCompletedDialogInteractor;
import velrato.android.features.habits.domain.HabitFactory;
import velrato.android.features.habits.domain.HabitInteractor;
import velrato.android.features.habits.domain.HabitWeekInteractor;
import velrato.android.features.habits.domain.db.habit.HabitDataMapper;
import velrato.android.features.habits.domain.db.habit.HabitRepository;
import velrato.android.features.habits.domain.model.habitactivity.HabitActivityMapper;
import velrato.android.features.habits.domain.model.habitactivity.HabitActivityRepository;
import velrato.android.features.vod.domain.model.VideoWorkoutClubItemMapper;
import velrato.android.features.vod.domain.model.VideoWorkoutVodItemMapper;
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutRetrieveInteractor;
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutVodFilterInteractor;
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.AudioPreferences;
import velrato.android.virtuagym.data.injection.module.FitnessLibraryNavigationModule;
import velrato.android.virtuagym.data.injection.module.FitnessLibraryNavigationModule_ProvideProNavigatorFactory;
import velrato.android.virtuagym.data.injection.module.FitnessProgressModule;
import velrato.android.virtuagym.data.location.LocationSettingsBus;
import velrato.android.virtuagym.data.location.LocationSettingsController;
import velrato.android.virtuagym.data.wifi.WifiConnectInteractor;
import velrato.android.virtuagym.presentation.navigation.Navigator;
import velrato.android.virtuagym.presentation.screen.challenge.detail.model.ChallengeDetailInteractor;
import velrato.android.virtuagym.presentation.screen.challenge.detail.presenter.ChallengeDetailPresenter;
import velrato.android.virtuagym.presentation.screen.challenge.detail.view.ChallengeDetailActivity;
import velrato.android.virtuagym.presentation.screen.coach.access.presenter.CoachingAccessPresenter;
import velrato.android.virtuagym.presentation.screen.coach.access.view.CoachingAccessActivity;
import velrato.android.virtuagym.presentation.screen.coach.client.add.model.AddElriTecRemoteInteractor;
import velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter.EditClientAddressPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.EditClientAddressActivity;
import velrato.android.virtuagym.presentation.screen.coach.client.select.model.ElriTecSelectInteractor;
import velrato.android.virtuagym.presentation.screen.coach.client.select.presenter.SelectElriTecPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.select.view.SelectElriTecActivity;
import velrato.android.virtuagym.presentation.screen.coach.home.clients.model.ElriTecListModel;
import velrato.android.virtuagym.presentation.screen.onboarding.pro.presenter.ProIntakePresenter;
import velrato.android.virtuagym.presentation.screen.onboarding.pro.view.ProIntakeActivity;
import velrato.android.virtuagym.presentation.screen.pro.club.BecomeProPlatformActivity;
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileImageInteractor;
import velrato.android.virtuagym.presentation.screen.settings.privacy.model.UserPrivacyRemoteInteractor;
import velrato.android.virtuagym.presentation.screen.settings.privacy.model.RenmeVioModel;
import velrato.android.virtuagym.presentation.screen.settings.privacy.presenter.RenmeVioPresenter;
import velrato.android.virtuagym.presentation.screen.settings.privacy.view.RenmeVioActivity;
import velrato.android.virtuagym.presentation.screen.ixretix.IxreTixBus;
import velrato.android.virtuagym.presentation.screen.ixretix._page.user.view.SearchUsersActivity;
import velrato.android.virtuagym.presentation.screen.userlist.UserListBus;
import velrato.android.virtuagym.presentation.screen.workout.schedule.presenter.ScheduleWorkoutPresenter;
import velrato.android.virtuagym.presentation.screen.workout.schedule.view.ScheduleWorkoutActivity;
import velrato.android.virtuagym.presentation.widget.imagepicker.ImagePickerController;
import java.util.Objects;
import javax.inject.Provider;

// Generated component that wires activity injection and the object graph for the fitness screens.
@DaggerGenerated
public final class DaggerFitnessActivityComponent implements FitnessActivityComponent {
  public final ApplicationComponent applicationComponent;

  /**
   * Only read by proNavigator(), where it is handed to the generated factory together with a fresh
   * Navigator.
   */
  public final FitnessLibraryNavigationModule navigationModule;

  /**
   * Providers are read with get() each time a dependency needs the host activity; none of the
   * methods caches the result, so each call goes back to the provider.
   */
  public Provider<Activity> activityProvider;

  /**
   * Every presenter built here takes its lifecycle from this provider, so the provider must be set
   * before any inject method runs or it throws a NullPointerException.
   */
  public Provider<Lifecycle> lifecycleProvider;

  /**
   * Used only where a FragmentActivity is required (habit dialog, image picker); the plain
   * Activity provider cannot stand in for it.
   */
  public Provider<FragmentActivity> fragmentActivityProvider;

  /**
   * Builds a new interactor on every call, so two callers never share one; the activity is fixed
   * at construction time from the provider.
   */
  public final HabitCompletedDialogInteractor habitCompletedDialogInteractor() {
    HabitCompletedDialogInteractor habitCompletedDialogInteractor = new HabitCompletedDialogInteractor();
    habitCompletedDialogInteractor.habitDataMapper = new HabitDataMapper();
    habitCompletedDialogInteractor.activity = fragmentActivityProvider.get();
    habitCompletedDialogInteractor.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    return habitCompletedDialogInteractor;
  }

  /**
   * The repository is wired with its user mapper before being assigned, so the interactor never
   * sees a repository without a mapper.
   */
  public final UserProfileImageInteractor userProfileImageInteractor() {
    UserProfileImageInteractor userProfileImageInteractor = new UserProfileImageInteractor();
    UserRepository userRepository = new UserRepository();
    userRepository.userMapper = provideUserMapper();
    userProfileImageInteractor.userRepository = userRepository;
    userProfileImageInteractor.userDataMapper = new UserDataMapper();
    ImageUploaderInteractor imageUploaderInteractor = new ImageUploaderInteractor();
    imageUploaderInteractor.imageUploadRequester = createImageUploadRequester();
    userProfileImageInteractor.imageUploaderInteractor = imageUploaderInteractor;
    userProfileImageInteractor.syncWorkerManager = provideSyncWorkerManager();
    return userProfileImageInteractor;
  }

  /**
   * Order matters only in that the presenter is created first; the dialog factory and unit
   * converter are built and discarded here, so their constructors still run even though nothing
   * keeps the result.
   */
  @Override
  public void injectProgressTrackerDetailActivity(ProgressTrackerDetailActivity activity) {
    activity.presenter = createProgressTrackerDetailPresenter();
    AccentColor accentColor = applicationComponent.accentColor();
    // A null accent colour from the application graph aborts injection with this message instead
    // of leaving the activity with a null field.
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    activity.accentColor = accentColor;
    createDialogFactory();
    createBodyMetricUnitSystemConverter();
    activity.becomeProController = becomeProController();
  }

  /**
   * The presenter is fully wired before being assigned to the activity, so the activity never
   * holds a half-built presenter.
   */
  @Override
  public void injectProIntakeActivity(ProIntakeActivity activity) {
    ProIntakePresenter proIntakePresenter = new ProIntakePresenter();
    proIntakePresenter.lifecycle = lifecycleProvider.get();
    proIntakePresenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    proIntakePresenter.proIabInteractor = createProIabInteractor();
    proIntakePresenter.becomeProInteractor = createBecomeProInteractor();
    proIntakePresenter.userDetails = provideUserDetails();
    activity.presenter = proIntakePresenter;
    activity.navigator = createNavigator();
    activity.goalRetrieveInteractor = provideGoalRetrieveInteractor();
  }

  /**
   * The coaches requester gets the coach-specific API client, not the shared apiClient(), so coach
   * calls and club member calls may go through different clients.
   */
  public final AddElriTecRemoteInteractor addElriTecRemoteInteractor() {
    AddElriTecRemoteInteractor addElriTecRemoteInteractor = new AddElriTecRemoteInteractor();
    addElriTecRemoteInteractor.clubMemberRequester = provideClubMemberRequester();
    ClubMemberCoachesRequester clubMemberCoachesRequester = new ClubMemberCoachesRequester();
    clubMemberCoachesRequester.apiClient = createCoachApiClient();
    addElriTecRemoteInteractor.clubMemberCoachesRequester = clubMemberCoachesRequester;
    addElriTecRemoteInteractor.clientMapper = new ElriTecMapper();
    addElriTecRemoteInteractor.elriTecDataMapper = createElriTecDataMapper();
    return addElriTecRemoteInteractor;
  }

  /**
   * The repository and factory each call provideUserDetails() separately; whether they get the
   * same instance depends on that method, not on this one.
   */
  public final HabitInteractor habitInteractor() {
    HabitInteractor habitInteractor = new HabitInteractor();
    habitInteractor.habitDataMapper = new HabitDataMapper();
    HabitRepository habitRepository = new HabitRepository();
    habitRepository.userDetails = provideUserDetails();
    habitInteractor.habitRepository = habitRepository;
    HabitFactory habitFactory = new HabitFactory();
    habitFactory.userDetails = provideUserDetails();
    habitInteractor.habitFactory = habitFactory;
    return habitInteractor;
  }

  /**
   * Two separate provideUserDetails() calls feed the mapper and the requester; a new ApiClient is
   * built per requester by apiClient().
   */
  public final UserProfileRequester userProfileRequester() {
    UserProfileRequester userProfileRequester = new UserProfileRequester();
    userProfileRequester.apiClient = apiClient();
    userProfileRequester.userProfileApiResponseParser = new UserProfileApiResponseParser();
    UserProfileMapper userProfileMapper = new UserProfileMapper();
    userProfileMapper.userDetails = provideUserDetails();
    userProfileRequester.userProfileMapper = userProfileMapper;
    userProfileRequester.userCompactApiResponseParser = new UserCompactApiResponseParser();
    userProfileRequester.userCompactMapper = new UserCompactMapper();
    userProfileRequester.userDetails = provideUserDetails();
    return userProfileRequester;
  }

  /**
   * The bare activityProvider.get() and provideUserDetails() calls discard their results; removing
   * them changes nothing in the wiring but would skip whatever side effects those providers have.
   */
  @Override
  public void injectRenmeVioActivity(RenmeVioActivity activity) {
    RenmeVioPresenter renmeVioPresenter = new RenmeVioPresenter();
    renmeVioPresenter.lifecycle = lifecycleProvider.get();
    renmeVioPresenter.networkDetector = createNetworkDetector();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    renmeVioPresenter.resourceRetriever = resourceRetriever;
    // Result deliberately unused; only the provider call itself happens here.
    activityProvider.get();
    RenmeVioModel renmeVioModel = new RenmeVioModel();
    renmeVioModel.userDetails = provideUserDetails();
    renmeVioPresenter.renmeVioModel = renmeVioModel;
    UserPrivacyRemoteInteractor userPrivacyRemoteInteractor = new UserPrivacyRemoteInteractor();
    UserPrivacyRequester userPrivacyRequester = new UserPrivacyRequester();
    userPrivacyRequester.apiClient = apiClient();
    userPrivacyRemoteInteractor.requester = userPrivacyRequester;
    renmeVioPresenter.userPrivacyRemoteInteractor = userPrivacyRemoteInteractor;
    // Result unused; the model above already received its own user details.
    provideUserDetails();
    renmeVioPresenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = renmeVioPresenter;
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    activity.accentColor = accentColor;
    activity.dialogFactory = createDialogFactory();
  }

  /**
   * The list model and the presenter each get their own provideUserDetails() result.
   */
  @Override
  public void injectSelectElriTecActivity(SelectElriTecActivity activity) {
    SelectElriTecPresenter selectElriTecPresenter = new SelectElriTecPresenter();
    selectElriTecPresenter.lifecycle = lifecycleProvider.get();
    ElriTecListModel elriTecListModel = new ElriTecListModel();
    elriTecListModel.elriTecRepository = createElriTecRepository();
    elriTecListModel.elriTecDataMapper = createElriTecDataMapper();
    elriTecListModel.userDetails = provideUserDetails();
    selectElriTecPresenter.elriTecListModel = elriTecListModel;
    selectElriTecPresenter.clientSelectInteractor = new ElriTecSelectInteractor();
    selectElriTecPresenter.userDetails = provideUserDetails();
    selectElriTecPresenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = selectElriTecPresenter;
  }

  /**
   * Not a singleton: each call returns a fresh ApiClient with its own ApiErrorHandler, so
   * error-handler state is never shared between requesters.
   */
  public final ApiClient apiClient() {
    ApiClient apiClient = new ApiClient();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    apiClient.resourceRetriever = resourceRetriever;
    apiClient.apiErrorHandler = new ApiErrorHandler();
    return apiClient;
  }

  /**
   * Calls habitInteractor(), so each week interactor owns a private habit interactor, repository
   * and factory.
   */
  public final HabitWeekInteractor habitWeekInteractor() {
    HabitWeekInteractor habitWeekInteractor = new HabitWeekInteractor();
    habitWeekInteractor.habitInteractor = habitInteractor();
    HabitActivityRepository habitActivityRepository = new HabitActivityRepository();
    habitActivityRepository.userDetails = provideUserDetails();
    HabitActivityMapper habitActivityMapper = new HabitActivityMapper();
    habitActivityMapper.activityMapper = provideActivityMapper();
    habitActivityRepository.mapper = habitActivityMapper;
    habitWeekInteractor.activityRepository = habitActivityRepository;
    return habitWeekInteractor;
  }

  /**
   * The user requester uses apiClient() while its nested body metric requester uses the Retrofit
   * client, and each gets its own body metric mapper from separate createBodyMetricMapper() calls.
   */
  public final UserRequester userRequester() {
    UserRequester userRequester = new UserRequester();
    userRequester.apiClient = apiClient();
    userRequester.userApiResponseParser = new UserCurrentApiResponseParser();
    userRequester.userMapper = provideUserMapper();
    userRequester.bodyMetricMapper = createBodyMetricMapper();
    BodyMetricRequester bodyMetricRequester = new BodyMetricRequester();
    bodyMetricRequester.bodyMetricMapper = createBodyMetricMapper();
    bodyMetricRequester.apiClient = createRetrofitApiClient();
    userRequester.bodyMetricRequester = bodyMetricRequester;
    AppPackage appPackage = applicationComponent.appPackage();
    Objects.requireNonNull(appPackage, "Cannot return null from a non-@Nullable component method");
    userRequester.appPackage = appPackage;
    return userRequester;
  }

  /**
   * The dimension converter is only null-checked and never stored, so a null value still stops
   * injection here.
   */
  @Override
  public void injectSearchUsersActivity(SearchUsersActivity activity) {
    Objects.requireNonNull(applicationComponent.dimensionConverter(), "Cannot return null from a non-@Nullable component method");
    SessionHandler sessionHandler = applicationComponent.sessionHandler();
    Objects.requireNonNull(sessionHandler, "Cannot return null from a non-@Nullable component method");
    activity.sessionHandler = sessionHandler;
    activity.ixreTixBus = new IxreTixBus();
    activity.userListBus = new UserListBus();
    activity.navigator = createNavigator();
  }

  /**
   * The navigator is created twice, once for the activity and once for the presenter; they are
   * separate instances unless createNavigator() returns a shared one.
   */
  @Override
  public void injectCoachingAccessActivity(CoachingAccessActivity activity) {
    activity.navigator = createNavigator();
    CoachingAccessPresenter coachingAccessPresenter = new CoachingAccessPresenter();
    coachingAccessPresenter.lifecycle = lifecycleProvider.get();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    coachingAccessPresenter.resourceRetriever = resourceRetriever;
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    coachingAccessPresenter.accentColor = accentColor;
    coachingAccessPresenter.fitnessPreloader = createFitnessPreloader();
    coachingAccessPresenter.emailAccessRequester = createEmailAccessRequester();
    coachingAccessPresenter.syncBus = new SyncBus();
    coachingAccessPresenter.userDetails = provideUserDetails();
    SessionHandler sessionHandler = applicationComponent.sessionHandler();
    Objects.requireNonNull(sessionHandler, "Cannot return null from a non-@Nullable component method");
    coachingAccessPresenter.sessionHandler = sessionHandler;
    coachingAccessPresenter.smartLockPresenter = provideGoogleSmartLockPresenter();
    coachingAccessPresenter.syncWorkerManager = provideSyncWorkerManager();
    coachingAccessPresenter.navigator = createNavigator();
    coachingAccessPresenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = coachingAccessPresenter;
    activity.dialogFactory = createDialogFactory();
    activity.userDetails = provideUserDetails();
  }

  /**
   * Holds only the resource retriever; a null retriever from the app graph fails here.
   */
  public final AudioPreferences audioPreferences() {
    AudioPreferences audioPreferences = new AudioPreferences();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    audioPreferences.resourceRetriever = resourceRetriever;
    return audioPreferences;
  }

  /**
   * The factory's return value is ignored and the local Navigator is returned directly, so the
   * module cannot substitute a different IProNavigator through this path.
   */
  public final IProNavigator proNavigator() {
    FitnessLibraryNavigationModule module = this.navigationModule;
    Navigator navigator = createNavigator();
    FitnessLibraryNavigationModule_ProvideProNavigatorFactory.provideProNavigator(module, navigator);
    return navigator;
  }

  /**
   * Each mapper fetches the resource retriever separately and checks it on its own, so a null
   * result fails at the first of the three lookups.
   */
  public final VideoWorkoutRetrieveInteractor videoWorkoutRetrieveInteractor() {
    VideoWorkoutRetrieveInteractor videoWorkoutRetrieveInteractor = new VideoWorkoutRetrieveInteractor();
    VideoWorkoutVodFilterInteractor videoWorkoutVodFilterInteractor = new VideoWorkoutVodFilterInteractor();
    ResourceRetriever filterResourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(filterResourceRetriever, "Cannot return null from a non-@Nullable component method");
    videoWorkoutVodFilterInteractor.resourceRetriever = filterResourceRetriever;
    videoWorkoutRetrieveInteractor.filterInteractor = videoWorkoutVodFilterInteractor;
    VideoWorkoutVodItemMapper videoWorkoutVodItemMapper = new VideoWorkoutVodItemMapper();
    videoWorkoutVodItemMapper.teldaTro = createTeldaTro();
    videoWorkoutVodItemMapper.userDetails = provideUserDetails();
    ResourceRetriever vodResourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(vodResourceRetriever, "Cannot return null from a non-@Nullable component method");
    videoWorkoutVodItemMapper.resourceRetriever = vodResourceRetriever;
    videoWorkoutRetrieveInteractor.vodItemMapper = videoWorkoutVodItemMapper;
    VideoWorkoutClubItemMapper videoWorkoutClubItemMapper = new VideoWorkoutClubItemMapper();
    ResourceRetriever clubResourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(clubResourceRetriever, "Cannot return null from a non-@Nullable component method");
    videoWorkoutClubItemMapper.resourceRetriever = clubResourceRetriever;
    videoWorkoutClubItemMapper.userDetails = provideUserDetails();
    videoWorkoutClubItemMapper.durationFormatter = createDurationFormatter();
    videoWorkoutClubItemMapper.imageLoader = imageLoader();
    videoWorkoutClubItemMapper.calculator = createActivityCalorieCalculator();
    videoWorkoutRetrieveInteractor.clubItemMapper = videoWorkoutClubItemMapper;
    return videoWorkoutRetrieveInteractor;
  }

  /**
   * The navigator created here is discarded; the presenter receives none from this method.
   */
  @Override
  public void injectScheduleWorkoutActivity(ScheduleWorkoutActivity activity) {
    activity.imageLoader = imageLoader();
    ScheduleWorkoutPresenter scheduleWorkoutPresenter = new ScheduleWorkoutPresenter();
    scheduleWorkoutPresenter.lifecycle = lifecycleProvider.get();
    createNavigator();
    scheduleWorkoutPresenter.userDetails = provideUserDetails();
    scheduleWorkoutPresenter.scheduleWorkout = createScheduleWorkout();
    scheduleWorkoutPresenter.planDefinitionRepository = createPlanDefinitionRepository();
    scheduleWorkoutPresenter.planInstanceRepository = createPlanInstanceRepository();
    scheduleWorkoutPresenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = scheduleWorkoutPresenter;
    activity.dialogFactory = createDialogFactory();
    // Accent colour is only checked, not stored, so a null value still aborts injection.
    Objects.requireNonNull(applicationComponent.accentColor(), "Cannot return null from a non-@Nullable component method");
    activity.userDetails = provideUserDetails();
  }

  @Override
  public void injectEditClientAddressActivity(EditClientAddressActivity activity) {
    EditClientAddressPresenter editClientAddressPresenter = new EditClientAddressPresenter();
    editClientAddressPresenter.lifecycle = lifecycleProvider.get();
    editClientAddressPresenter.clientInteractor = createEditElriTecInteractor();
    editClientAddressPresenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.presenter = editClientAddressPresenter;
  }

  /**
   * Uses context() rather than applicationContext(), unlike the image loader and picker below.
   */
  public final AutologinUrlGenerator autologinUrlGenerator() {
    AutologinUrlGenerator autologinUrlGenerator = new AutologinUrlGenerator();
    Context context = applicationComponent.context();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    autologinUrlGenerator.context = context;
    autologinUrlGenerator.userDetails = provideUserDetails();
    return autologinUrlGenerator;
  }

  /**
   * The context is passed to the constructor, so it must be non-null before the loader exists; the
   * platform URL is set after construction.
   */
  public final ImageLoader imageLoader() {
    Context context = applicationComponent.applicationContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    ImageLoader imageLoader = new ImageLoader(context);
    PlatformUrl platformUrl = applicationComponent.platformUrl();
    Objects.requireNonNull(platformUrl, "Cannot return null from a non-@Nullable component method");
    imageLoader.platformUrl = platformUrl;
    return imageLoader;
  }

  /**
   * Shares its wiring with injectBecomeProPlatformActivity, which uses it as that activity's
   * presenter.
   */
  public final WebPagePresenter webPagePresenter() {
    WebPagePresenter webPagePresenter = new WebPagePresenter();
    webPagePresenter.lifecycle = lifecycleProvider.get();
    webPagePresenter.externalActionHandler = createExternalActionHandler();
    webPagePresenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    webPagePresenter.userDetails = provideUserDetails();
    return webPagePresenter;
  }

  /**
   * The presenter and the activity each get their own external action handler and analytics
   * interactor from separate create calls.
   */
  @Override
  public void injectBecomeProPlatformActivity(BecomeProPlatformActivity activity) {
    activity.presenter = webPagePresenter();
    activity.externalActionHandler = createExternalActionHandler();
    activity.permissionRequester = createPermissionRequester();
    activity.keyboardHelper = new AdjustResizeKeyboardHelper();
    activity.navigator = createNavigator();
    activity.userDetails = provideUserDetails();
    PlatformUrl platformUrl = applicationComponent.platformUrl();
    Objects.requireNonNull(platformUrl, "Cannot return null from a non-@Nullable component method");
    activity.platformUrl = platformUrl;
    activity.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    activity.autologinUrlGenerator = autologinUrlGenerator();
  }

  /**
   * The first analytics interactor and the first dialog factory are created and discarded; the
   * presenter and the activity receive later, separate instances.
   */
  @Override
  public void injectChallengeDetailActivity(ChallengeDetailActivity activity) {
    createFirebaseAnalyticsInteractor();
    activity.imageLoader = imageLoader();
    ChallengeDetailPresenter challengeDetailPresenter = new ChallengeDetailPresenter();
    challengeDetailPresenter.lifecycle = lifecycleProvider.get();
    ChallengeDetailInteractor challengeDetailInteractor = new ChallengeDetailInteractor();
    challengeDetailInteractor.challengeRequester = createChallengeRequester();
    challengeDetailInteractor.userDetails = provideUserDetails();
    challengeDetailInteractor.apiClient = createRetrofitApiClient();
    challengeDetailPresenter.challengeDetailInteractor = challengeDetailInteractor;
    challengeDetailPresenter.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    createDialogFactory();
    challengeDetailPresenter.durationFormatter = createDurationFormatter();
    challengeDetailPresenter.userDetails = provideUserDetails();
    challengeDetailPresenter.navigator = createNavigator();
    activity.presenter = challengeDetailPresenter;
    activity.dialogFactory = createDialogFactory();
    // Accent colour is only validated; the primary colour is the one stored on the activity.
    Objects.requireNonNull(applicationComponent.accentColor(), "Cannot return null from a non-@Nullable component method");
    PrimaryColor primaryColor = applicationComponent.primaryColor();
    Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
    activity.primaryColor = primaryColor;
    activity.userDetails = provideUserDetails();
    activity.becomeProController = becomeProController();
  }

  /**
   * The activity is fetched but never stored; the controller only holds resources, a dialog
   * factory and user details.
   */
  public final BecomeProController becomeProController() {
    BecomeProController becomeProController = new BecomeProController();
    Activity activity = activityProvider.get();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    becomeProController.resourceRetriever = resourceRetriever;
    becomeProController.dialogFactory = createDialogFactory();
    becomeProController.userDetails = provideUserDetails();
    return becomeProController;
  }

  /**
   * Requires a FragmentActivity; if the provider yields something else the cast inside the
   * provider, not this method, is where it fails.
   */
  public final ImagePickerController imagePickerController() {
    ImagePickerController imagePickerController = new ImagePickerController();
    Context context = applicationComponent.applicationContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    imagePickerController.applicationContext = context;
    imagePickerController.activity = fragmentActivityProvider.get();
    imagePickerController.permissionRequester = createPermissionRequester();
    return imagePickerController;
  }

  /**
   * The activity provider is read twice and the network detector is built once, but only the first
   * activity reaches the location controller and the detector result is dropped.
   */
  public final WifiConnectInteractor wifiConnectInteractor() {
    WifiConnectInteractor wifiConnectInteractor = new WifiConnectInteractor();
    Context context = applicationComponent.applicationContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    wifiConnectInteractor.context = context;
    LocationSettingsController locationSettingsController = new LocationSettingsController();
    locationSettingsController.activity = activityProvider.get();
    locationSettingsController.permissionRequester = createPermissionRequester();
    locationSettingsController.locationSettingsBus = new LocationSettingsBus();
    wifiConnectInteractor.locationSettingsController = locationSettingsController;
    Activity activity = activityProvider.get();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    wifiConnectInteractor.resourceRetriever = resourceRetriever;
    createNetworkDetector();
    // Both system services come from the application graph and must be non-null or construction
    // stops here.
    WifiManager wifiManager = applicationComponent.wifiManager();
    Objects.requireNonNull(wifiManager, "Cannot return null from a non-@Nullable component method");
    wifiConnectInteractor.wifiManager = wifiManager;
    ConnectivityManager connectivityManager = applicationComponent.connectivityManager();
    Objects.requireNonNull(connectivityManager, "Cannot return null from a non-@Nullable component method");
    wifiConnectInteractor.connectivityManager = connectivityManager;
    return wifiConnectInteractor;
  }

  /**
   * Holds the modules and application component to be set before the component is built; all four
   * fields start null.
   */
  public static final class Builder {
    public AppActivityModule appActivityModule;

    public FitnessProgressModule fitnessProgressModule;

    public FitnessLibraryNavigationModule fitnessLibraryNavigationModule;

    public ApplicationComponent applicationComponent;

    public Builder() {
    }
  }
}
