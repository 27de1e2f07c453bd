package velrato.android.virtuagym.data.injection.component;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import dagger.internal.DaggerGenerated;
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDataMapper;
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDurationInteractor;
import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator;
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator;
import velrato.android.coaching.domain.api.clubmember.coaches.requester.ClubMemberCoachesRequester;
import velrato.android.coaching.domain.db.medical.MedicalInfoDataMapper;
import velrato.android.coaching.domain.db.medical.MedicalInfoFactory;
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoMapper;
import velrato.android.common.data.api.AppInformationProvider;
import velrato.android.common.data.api.CertificateTransparencyProvider;
import velrato.android.common.data.api.MicroservicesRetrofitFactory;
import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.data.api.RunBeforeEachApiRequest;
import velrato.android.common.data.session.SessionHandler;
import velrato.android.common.domain.access.email.EmailAccessRequester;
import velrato.android.common.domain.api.access.requester.IAccessRequester;
import velrato.android.common.domain.branding.AccentColor;
import velrato.android.common.domain.branding.PrimaryColor;
import velrato.android.common.domain.branding.PrimaryDarkColor;
import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.common.domain.conversion.DimensionConverter;
import velrato.android.common.domain.conversion.DistanceConverter;
import velrato.android.common.domain.conversion.DurationFormatter;
import velrato.android.common.domain.conversion.WeightConverter;
import velrato.android.common.domain.sync.SyncBus;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.common.presentation.resource.ResourceRetriever;
import velrato.android.common.presentation.screen.pro.pricing.presenter.TelveMexPresenter;
import velrato.android.common.presentation.screen.pro.pricing.view.TelveMexActivity;
import velrato.android.common.presentation.widget.confirmation.model.ConfirmationTextFactory;
import velrato.android.common.presentation.widget.dialog.rate.ReviewDialogInteractor;
import velrato.android.common.presentation.widget.dialog.rate.ReviewDialogPresenter;
import velrato.android.ui.activity.domain.model.activity.MoveActivitiesInteractor;
import velrato.android.ui.activity.domain.model.activity.SelectionLinkableValidator;
import velrato.android.ui.activity.domain.repository.ActivityInfoInteractor;
import velrato.android.ui.activity.presentation.screen.activity.browser.ActivityBrowserResultSimpleHelper;
import velrato.android.ui.activity.presentation.screen.activity.browser.model.ActivityBrowserItemMapper;
import velrato.android.ui.activity.presentation.screen.activity.browser.model.ActivityBrowserItemRepository;
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.LinkedActivitiesListItemGrouper;
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityPlayerPageModel;
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.ActivityAudioPlayer;
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemOrderInteractor;
import velrato.android.ui.activity.presentation.widget.activity.statistics.ActivityStatisticsInteractor;
import velrato.android.virtuagym.domain.api.portal.requester.PortalRequester;
import velrato.android.virtuagym.domain.model.schedule.ScheduleEventMapper;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.model.MedicalInfoModel;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.presenter.MedicalInfoPresenter;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.view.EditMedicalInfoActivity;
import velrato.android.virtuagym.presentation.screen.coach.client.edit.model.EditElriTecInteractor;
import velrato.android.virtuagym.presentation.screen.coach.register.main.model.RegisterNewCoachBus;
import velrato.android.virtuagym.presentation.screen.coach.register.main.model.RegisterNewCoachInteractor;
import velrato.android.virtuagym.presentation.screen.coach.register.main.presenter.CoachOnboardingPresenter;
import velrato.android.virtuagym.presentation.screen.coach.register.main.presenter.RegisterNewCoachPresenter;
import velrato.android.virtuagym.presentation.screen.coach.register.main.view.CoachOnboardingActivity;
import velrato.android.virtuagym.presentation.screen.solranix.coachoverview.presenter.CoachOverviewPresenter;
import velrato.android.virtuagym.presentation.screen.solranix.coachoverview.view.CoachOverviewActivity;
import velrato.android.virtuagym.presentation.screen.diary.detail.ActivityDiaryDayBus;
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDayFuturePlanDayRemoveInteractor;
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDayInteractor;
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDayItemMapper;
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDayItemRepository;
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDayListItemPlanGrouper;
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDayMoveInteractor;
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDaySelectInteractor;
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDaySelector;
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ZallaFenHeartRateInteractor;
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenter;
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity;
import velrato.android.virtuagym.presentation.screen.diary.detail.view.menu.TrainingDetailBottomMenuPresenter;
import velrato.android.virtuagym.presentation.screen.onboarding.view.OnboardingActivity;
import velrato.android.virtuagym.presentation.screen.progress.graphdetail.presenter.FitnessProgressTrackerDetailPresenter;
import velrato.android.virtuagym.presentation.screen.progress.graphdetail.view.FitnessProgressTrackerDetailActivity;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Dagger component scoped to one fitness activity. Every provision method and injector here builds
 * fresh objects on each call. Instance sharing comes only through the activity-level providers and
 * whatever the application component returns. Two injected collaborators of the same type are
 * therefore separate instances, unless they come from those sources.
 */
@DaggerGenerated
public final class DaggerFitnessActivityComponent implements FitnessActivityComponent {
  /**
   * Parent graph for application-wide dependencies. Each accessor result is null-checked at the
   * point of use, because the contract is a non-null return.
   */
  public final ApplicationComponent applicationComponent;

  /**
   * The activity-bound providers are read with get() during injection. They must be assigned
   * before any inject or provision method runs, or that call throws a NullPointerException.
   */
  public Provider<Activity> activityProvider;

  public Provider<Lifecycle> lifecycleProvider;

  public Provider<Context> contextProvider;

  public Provider<FragmentActivity> fragmentActivityProvider;

  public Provider<AppCompatActivity> appCompatActivityProvider;

  /**
   * Wires the medical info screen. The presenter gets a model whose data mapper and factory each
   * get their own coach client repository, built by separate calls.
   */
  @Override
  public void injectEditMedicalInfoActivity(EditMedicalInfoActivity editMedicalInfoActivity) {
    MedicalInfoPresenter medicalInfoPresenter = new MedicalInfoPresenter();
    medicalInfoPresenter.lifecycle = lifecycleProvider.get();
    MedicalInfoModel medicalInfoModel = new MedicalInfoModel();
    medicalInfoModel.medicalInfoRepository = medicalInfoRepository();
    MedicalInfoDataMapper medicalInfoDataMapper = new MedicalInfoDataMapper();
    medicalInfoDataMapper.elriTecRepository = elriTecRepository();
    medicalInfoDataMapper.medicalInfoMapper = new MedicalInfoMapper();
    medicalInfoModel.dataMapper = medicalInfoDataMapper;
    // The result is discarded. The call is kept for any side effects of building user details;
    // removing it changes only those.
    provideUserDetails();
    medicalInfoPresenter.model = medicalInfoModel;
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    // This fails fast with a NullPointerException if the parent component breaks its non-null
    // contract, so a null resource retriever never reaches the presenter.
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    medicalInfoPresenter.resourceRetriever = resourceRetriever;
    medicalInfoPresenter.navigator = provideNavigator();
    MedicalInfoFactory medicalInfoFactory = new MedicalInfoFactory();
    medicalInfoFactory.elriTecRepository = elriTecRepository();
    medicalInfoPresenter.medicalInfoFactory = medicalInfoFactory;
    medicalInfoPresenter.externalActionHandler = provideExternalActionHandler();
    medicalInfoPresenter.analyticsInteractor = provideFirebaseAnalyticsInteractor();
    editMedicalInfoActivity.presenter = medicalInfoPresenter;
  }

  /**
   * Builds a new audio player bound to the current activity. Each call creates new audio
   * preferences and a new duration formatter, so players from separate calls share no state except
   * what comes from the parent component.
   */
  public final ActivityAudioPlayer activityAudioPlayer() {
    ActivityAudioPlayer instance = new ActivityAudioPlayer();
    instance.audioPreferences = audioPreferences();
    AssetManager assetManager = applicationComponent.assetManager();
    Objects.requireNonNull(assetManager, "Cannot return null from a non-@Nullable component method");
    instance.assetManager = assetManager;
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    instance.resourceRetriever = resourceRetriever;
    instance.activity = activityProvider.get();
    instance.durationFormatter = durationFormatter();
    return instance;
  }

  public final DistanceConverter distanceConverter() {
    DistanceConverter instance = new DistanceConverter();
    instance.userDetails = provideUserDetails();
    return instance;
  }

  /**
   * Builds an API client with its own microservices factory. The factory's pre-request hook gets
   * analytics and user details, and every request made through this client goes through that hook.
   * The monolith factory comes from its own provision method.
   */
  public final RetrofitApiClient retrofitApiClient() {
    RetrofitApiClient instance = new RetrofitApiClient();
    MicroservicesRetrofitFactory microservicesRetrofitFactory = new MicroservicesRetrofitFactory();
    microservicesRetrofitFactory.userDetails = provideUserDetails();
    Context context = applicationComponent.context();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    microservicesRetrofitFactory.context = context;
    microservicesRetrofitFactory.userCredentialsProvider = userCredentialsProvider();
    // A new certificate transparency provider and a new app information provider are made for each
    // client. No other client in this graph uses these instances.
    microservicesRetrofitFactory.certificateTransparencyProvider = new CertificateTransparencyProvider();
    microservicesRetrofitFactory.appInformationProvider = new AppInformationProvider();
    RunBeforeEachApiRequest runBeforeEachApiRequest = new RunBeforeEachApiRequest();
    runBeforeEachApiRequest.firebaseAnalyticsInteractor = provideFirebaseAnalyticsInteractor();
    runBeforeEachApiRequest.userDetails = provideUserDetails();
    microservicesRetrofitFactory.runBeforeEachApiRequest = runBeforeEachApiRequest;
    instance.microservicesRetrofitFactory = microservicesRetrofitFactory;
    instance.monolithRetrofitFactory = monolithRetrofitFactory();
    return instance;
  }

  /**
   * Wires the coach overview screen. The coaches requester is built inline over a new coach API
   * client. The coach profile requester comes from its own provision method.
   */
  @Override
  public void injectCoachOverviewActivity(CoachOverviewActivity coachOverviewActivity) {
    CoachOverviewPresenter coachOverviewPresenter = new CoachOverviewPresenter();
    coachOverviewPresenter.lifecycle = lifecycleProvider.get();
    coachOverviewPresenter.networkDetector = networkDetector();
    coachOverviewPresenter.userDetails = provideUserDetails();
    coachOverviewPresenter.firebaseAnalyticsInteractor = provideFirebaseAnalyticsInteractor();
    ClubMemberCoachesRequester clubMemberCoachesRequester = new ClubMemberCoachesRequester();
    clubMemberCoachesRequester.coachApiClient = coachApiClient();
    coachOverviewPresenter.clubMemberCoachesRequester = clubMemberCoachesRequester;
    coachOverviewPresenter.coachProfileRequester = coachProfileRequester();
    coachOverviewActivity.presenter = coachOverviewPresenter;
    coachOverviewActivity.navigator = provideNavigator();
    // The result is discarded after the activity fields are set, so this cannot affect anything
    // injected above.
    provideUserDetails();
  }

  /**
   * Wires coach onboarding with two presenters. Each one gets its own new register-new-coach bus.
   * Events posted on one bus are not seen through the other, unless the bus type shares state
   * internally.
   */
  @Override
  public void injectCoachOnboardingActivity(CoachOnboardingActivity coachOnboardingActivity) {
    CoachOnboardingPresenter coachOnboardingPresenter = new CoachOnboardingPresenter();
    coachOnboardingPresenter.lifecycle = lifecycleProvider.get();
    coachOnboardingPresenter.navigator = provideNavigator();
    coachOnboardingPresenter.registerNewCoachBus = new RegisterNewCoachBus();
    coachOnboardingPresenter.firebaseAnalyticsInteractor = provideFirebaseAnalyticsInteractor();
    coachOnboardingActivity.presenter = coachOnboardingPresenter;
    RegisterNewCoachPresenter registerNewCoachPresenter = new RegisterNewCoachPresenter();
    registerNewCoachPresenter.lifecycle = lifecycleProvider.get();
    RegisterNewCoachInteractor registerNewCoachInteractor = new RegisterNewCoachInteractor();
    registerNewCoachInteractor.emailAccessRequester = emailAccessRequester();
    registerNewCoachInteractor.userRequester = userRequester();
    registerNewCoachInteractor.fitnessPreloader = fitnessPreloader();
    PortalRequester portalRequester = new PortalRequester();
    portalRequester.apiClient = apiClient();
    registerNewCoachInteractor.portalRequester = portalRequester;
    // The user details built here are discarded. The interactor never receives a user details
    // field.
    provideUserDetails();
    registerNewCoachInteractor.userMapper = userMapper();
    registerNewCoachPresenter.interactor = registerNewCoachInteractor;
    registerNewCoachPresenter.syncWorkerManager = syncWorkerManager();
    SessionHandler sessionHandler = applicationComponent.sessionHandler();
    Objects.requireNonNull(sessionHandler, "Cannot return null from a non-@Nullable component method");
    registerNewCoachPresenter.sessionHandler = sessionHandler;
    // A new sync bus is made just for this presenter. It is not the bus used by other screens in
    // this graph.
    registerNewCoachPresenter.syncBus = new SyncBus();
    registerNewCoachPresenter.registerNewCoachBus = new RegisterNewCoachBus();
    registerNewCoachPresenter.userDetails = provideUserDetails();
    registerNewCoachPresenter.switchClubCoach = switchClubCoach();
    registerNewCoachPresenter.firebaseAnalyticsInteractor = provideFirebaseAnalyticsInteractor();
    coachOnboardingActivity.registerNewCoachPresenter = registerNewCoachPresenter;
    DimensionConverter dimensionConverter = applicationComponent.dimensionConverter();
    Objects.requireNonNull(dimensionConverter, "Cannot return null from a non-@Nullable component method");
    coachOnboardingActivity.dimensionConverter = dimensionConverter;
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    coachOnboardingActivity.accentColor = accentColor;
    coachOnboardingActivity.dialogFactory = provideDialogFactory();
  }

  /**
   * Builds the browser item repository with a mapper that formats durations through its own new
   * duration formatter.
   */
  public final ActivityBrowserItemRepository activityBrowserItemRepository() {
    ActivityBrowserItemRepository instance = new ActivityBrowserItemRepository();
    ActivityBrowserItemMapper activityBrowserItemMapper = new ActivityBrowserItemMapper();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    activityBrowserItemMapper.resourceRetriever = resourceRetriever;
    activityBrowserItemMapper.userDetails = provideUserDetails();
    activityBrowserItemMapper.durationFormatter = durationFormatter();
    instance.itemMapper = activityBrowserItemMapper;
    return instance;
  }

  public final DurationFormatter durationFormatter() {
    DurationFormatter instance = new DurationFormatter();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    instance.resourceRetriever = resourceRetriever;
    return instance;
  }

  /**
   * Builds a review dialog presenter. It reads both the lifecycle and the context providers, so
   * both must be set before this is called.
   */
  public final ReviewDialogPresenter reviewDialogPresenter() {
    ReviewDialogPresenter instance = new ReviewDialogPresenter();
    instance.lifecycle = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.reviewDialogInteractor = new ReviewDialogInteractor();
    instance.userDetails = provideUserDetails();
    return instance;
  }

  /**
   * Wires the progress tracker detail screen with two presenters. The one from
   * progressTrackerDetailPresenter() is assigned to presenter. The inline
   * FitnessProgressTrackerDetailPresenter goes to a separate field, so the two are distinct
   * objects.
   */
  @Override
  public void injectFitnessProgressTrackerDetailActivity(FitnessProgressTrackerDetailActivity fitnessProgressTrackerDetailActivity) {
    fitnessProgressTrackerDetailActivity.presenter = progressTrackerDetailPresenter();
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    fitnessProgressTrackerDetailActivity.accentColor = accentColor;
    // The dialog factory and unit system converter built here are discarded. They are never
    // assigned to the activity.
    provideDialogFactory();
    bodyMetricUnitSystemConverter();
    fitnessProgressTrackerDetailActivity.becomeProController = becomeProController();
    FitnessProgressTrackerDetailPresenter fitnessProgressTrackerDetailPresenter = new FitnessProgressTrackerDetailPresenter();
    fitnessProgressTrackerDetailPresenter.lifecycle = lifecycleProvider.get();
    fitnessProgressTrackerDetailPresenter.navigator = provideNavigator();
    fitnessProgressTrackerDetailPresenter.zallaFenOnyx = zallaFenOnyx();
    fitnessProgressTrackerDetailPresenter.zallaFenOnyxSe = zallaFenOnyxSe();
    fitnessProgressTrackerDetailActivity.fitnessProgressTrackerDetailPresenter = fitnessProgressTrackerDetailPresenter;
  }

  /**
   * Wires onboarding. The primary color is only checked for null and then dropped, so a null
   * primary color still aborts injection.
   */
  @Override
  public void injectOnboardingActivity(OnboardingActivity onboardingActivity) {
    onboardingActivity.presenter = onboardingPresenter();
    Objects.requireNonNull(applicationComponent.primaryColor(), "Cannot return null from a non-@Nullable component method");
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    onboardingActivity.accentColor = accentColor;
    onboardingActivity.dialogFactory = provideDialogFactory();
  }

  /**
   * Each call builds new save interactors, so helpers from separate calls do not share pending
   * saved state through them.
   */
  public final ActivityBrowserResultSimpleHelper activityBrowserResultSimpleHelper() {
    ActivityBrowserResultSimpleHelper instance = new ActivityBrowserResultSimpleHelper();
    instance.activityEditableDataSaveInteractor = activityEditableDataSaveInteractor();
    instance.activityMultipleSaveInteractor = activityMultipleSaveInteractor();
    instance.userDetails = provideUserDetails();
    instance.firebaseAnalyticsInteractor = provideFirebaseAnalyticsInteractor();
    return instance;
  }

  public final EditElriTecInteractor editElriTecInteractor() {
    EditElriTecInteractor instance = new EditElriTecInteractor();
    instance.elriTecRepository = elriTecRepository();
    instance.elriTecDataMapper = elriTecDataMapper();
    return instance;
  }

  public final ScheduleEventMapper scheduleEventMapper() {
    ScheduleEventMapper instance = new ScheduleEventMapper();
    instance.activityDefinitionRepository = activityDefinitionRepository();
    return instance;
  }

  /**
   * Wires the training details screen. Each repository or mapper call below returns a new
   * instance, so the presenter's interactors each hold their own activity repository and data
   * mapper. They do not share one.
   */
  @Override
  public void injectTrainingDetailsActivity(TrainingDetailsActivity trainingDetailsActivity) {
    TrainingDetailsPresenter trainingDetailsPresenter = new TrainingDetailsPresenter();
    trainingDetailsPresenter.lifecycle = lifecycleProvider.get();
    trainingDetailsPresenter.activityDiaryDayBus = new ActivityDiaryDayBus();
    trainingDetailsPresenter.syncWorkerManager = syncWorkerManager();
    // The move interactor is built with no dependencies set. Any collaborator it needs must be
    // supplied later or not be required.
    trainingDetailsPresenter.moveInteractor = new ActivityDiaryDayMoveInteractor();
    ActivityDiaryDayInteractor activityDiaryDayInteractor = new ActivityDiaryDayInteractor();
    ActivityDiaryDayItemRepository activityDiaryDayItemRepository = new ActivityDiaryDayItemRepository();
    ActivityDiaryDayItemMapper activityDiaryDayItemMapper = new ActivityDiaryDayItemMapper();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    activityDiaryDayItemMapper.resourceRetriever = resourceRetriever;
    activityDiaryDayItemMapper.userDetails = provideUserDetails();
    activityDiaryDayItemMapper.durationFormatter = durationFormatter();
    activityDiaryDayItemMapper.activityMapper = activityMapper();
    activityDiaryDayItemMapper.trainingSettingsDisplayDensityInteractor = trainingSettingsDisplayDensityInteractor();
    activityDiaryDayItemRepository.itemMapper = activityDiaryDayItemMapper;
    activityDiaryDayItemRepository.userDetails = provideUserDetails();
    activityDiaryDayInteractor.itemRepository = activityDiaryDayItemRepository;
    activityDiaryDayInteractor.activityRepository = activityRepository();
    ActivityDiaryDayListItemPlanGrouper activityDiaryDayListItemPlanGrouper = new ActivityDiaryDayListItemPlanGrouper();
    // A separate parent lookup for the plan grouper. The retriever object is whatever the parent
    // returns, and is null-checked independently.
    ResourceRetriever groupResourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(groupResourceRetriever, "Cannot return null from a non-@Nullable component method");
    activityDiaryDayListItemPlanGrouper.resourceRetriever = groupResourceRetriever;
    activityDiaryDayInteractor.planGrouper = activityDiaryDayListItemPlanGrouper;
    activityDiaryDayInteractor.linkedActivitiesListItemGrouper = new LinkedActivitiesListItemGrouper();
    activityDiaryDayInteractor.userDetails = provideUserDetails();
    trainingDetailsPresenter.interactor = activityDiaryDayInteractor;
    provideDialogFactory();
    trainingDetailsPresenter.navigator = provideNavigator();
    ActivityDiaryDaySelectInteractor activityDiaryDaySelectInteractor = new ActivityDiaryDaySelectInteractor();
    activityDiaryDaySelectInteractor.activityInfoInteractor = activityInfoInteractor();
    activityDiaryDaySelectInteractor.activityInfoRepository = activityInfoRepository();
    activityDiaryDaySelectInteractor.activityRepository = activityRepository();
    activityDiaryDaySelectInteractor.activityDefinitionRepository = activityDefinitionRepository();
    activityDiaryDaySelectInteractor.activityDataMapper = activityDataMapper();
    activityDiaryDaySelectInteractor.selector = new ActivityDiaryDaySelector();
    // The result is discarded. The select interactor has no plan instance repository field set
    // here.
    planInstanceRepository();
    activityDiaryDaySelectInteractor.copyActivitiesInteractor = copyActivitiesInteractor();
    MoveActivitiesInteractor moveActivitiesInteractor = new MoveActivitiesInteractor();
    SQLiteDatabase database = applicationComponent.sqliteDatabase();
    Objects.requireNonNull(database, "Cannot return null from a non-@Nullable component method");
    moveActivitiesInteractor.database = database;
    moveActivitiesInteractor.activityInfoRepository = activityInfoRepository();
    moveActivitiesInteractor.calorieCalculator = activityCalorieCalculator();
    moveActivitiesInteractor.activityDataMapper = activityDataMapper();
    // The user details and activity repository built on this line and the next are discarded. The
    // move interactor gets only the database, info repository, calorie calculator and data mapper.
    provideUserDetails();
    activityRepository();
    activityDiaryDaySelectInteractor.moveActivitiesInteractor = moveActivitiesInteractor;
    trainingDetailsPresenter.selectInteractor = activityDiaryDaySelectInteractor;
    // An ActivityInfoInteractor is made and given a data mapper, then dropped. The select
    // interactor's activity info interactor comes from activityInfoInteractor() above.
    new ActivityInfoInteractor().activityDataMapper = activityDataMapper();
    ActivityListItemOrderInteractor activityListItemOrderInteractor = new ActivityListItemOrderInteractor();
    activityListItemOrderInteractor.activityRepository = activityRepository();
    activityListItemOrderInteractor.activityDataMapper = activityDataMapper();
    trainingDetailsPresenter.itemOrderInteractor = activityListItemOrderInteractor;
    trainingDetailsPresenter.qrScannerResultHandler = qrScannerResultHandler();
    ConfirmationTextFactory confirmationTextFactory = new ConfirmationTextFactory();
    ResourceRetriever confirmationResourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(confirmationResourceRetriever, "Cannot return null from a non-@Nullable component method");
    confirmationTextFactory.resourceRetriever = confirmationResourceRetriever;
    trainingDetailsPresenter.confirmationTextFactory = confirmationTextFactory;
    PlanInstanceDurationInteractor planInstanceDurationInteractor = new PlanInstanceDurationInteractor();
    planInstanceDurationInteractor.planInstanceRepository = planInstanceRepository();
    // The plan instance data mapper is made new with no dependencies. The activity data mapper on
    // the next line is built and then discarded.
    planInstanceDurationInteractor.planInstanceDataMapper = new PlanInstanceDataMapper();
    activityDataMapper();
    trainingDetailsPresenter.planInstanceDurationInteractor = planInstanceDurationInteractor;
    trainingDetailsPresenter.navigationFabInteractor = navigationFabInteractor();
    trainingDetailsPresenter.teldaTro = teldaTro();
    trainingDetailsPresenter.userDetails = provideUserDetails();
    trainingDetailsPresenter.habitCompletedDialogInteractor = habitCompletedDialogInteractor();
    trainingDetailsPresenter.habitWeekInteractor = habitWeekInteractor();
    trainingDetailsPresenter.firebaseAnalyticsInteractor = provideFirebaseAnalyticsInteractor();
    trainingDetailsPresenter.activityEditableDataSaveInteractor = activityEditableDataSaveInteractor();
    trainingDetailsPresenter.activityMultipleSaveInteractor = activityMultipleSaveInteractor();
    // The activity factory built here is discarded. No presenter field receives it.
    activityFactory();
    ActivityDiaryDayFuturePlanDayRemoveInteractor futurePlanDayRemoveInteractor = new ActivityDiaryDayFuturePlanDayRemoveInteractor();
    futurePlanDayRemoveInteractor.activityRepository = activityRepository();
    futurePlanDayRemoveInteractor.userDetails = provideUserDetails();
    futurePlanDayRemoveInteractor.activityDataMapper = activityDataMapper();
    trainingDetailsPresenter.futurePlanDayRemoveInteractor = futurePlanDayRemoveInteractor;
    ActivityStatisticsInteractor activityStatisticsInteractor = new ActivityStatisticsInteractor();
    activityStatisticsInteractor.activityDurationCalculator = new ActivityDurationCalculator();
    trainingDetailsPresenter.activityStatisticsInteractor = activityStatisticsInteractor;
    // The presenter holds the live activity from the provider. Injection must happen while that
    // activity is the current one, or the presenter points at a stale activity.
    trainingDetailsPresenter.activity = activityProvider.get();
    TrainingDetailBottomMenuPresenter bottomMenuPresenter = new TrainingDetailBottomMenuPresenter();
    bottomMenuPresenter.selectionLinkableValidator = new SelectionLinkableValidator();
    ResourceRetriever menuResourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(menuResourceRetriever, "Cannot return null from a non-@Nullable component method");
    bottomMenuPresenter.resourceRetriever = menuResourceRetriever;
    trainingDetailsPresenter.bottomMenuPresenter = bottomMenuPresenter;
    trainingDetailsPresenter.activityListItemLinkInteractor = activityListItemLinkInteractor();
    ActivityPlayerPageModel playerPageModel = new ActivityPlayerPageModel();
    playerPageModel.activityInfoRepository = activityInfoRepository();
    playerPageModel.activityDataMapper = activityDataMapper();
    playerPageModel.activityRepository = activityRepository();
    trainingDetailsPresenter.playerPageModel = playerPageModel;
    trainingDetailsPresenter.trainingSettingsDisplayDensityInteractor = trainingSettingsDisplayDensityInteractor();
    trainingDetailsPresenter.deletePlanInstanceInteractor = deletePlanInstanceInteractor();
    // The result is discarded. The copy activities interactor on the next line builds its own
    // dependencies.
    activityRepository();
    trainingDetailsPresenter.copyActivitiesInteractor = copyActivitiesInteractor();
    ZallaFenHeartRateInteractor zallaFenHeartRateInteractor = new ZallaFenHeartRateInteractor();
    zallaFenHeartRateInteractor.zallaFenGo = zallaFenGo();
    zallaFenHeartRateInteractor.zallaFenPulse = zallaFenPulse();
    zallaFenHeartRateInteractor.zallaFenPulseHeartRateController = zallaFenPulseHeartRateController();
    zallaFenHeartRateInteractor.zallaFenGoHeartRateController = zallaFenGoHeartRateController();
    trainingDetailsPresenter.zallaFenHeartRateInteractor = zallaFenHeartRateInteractor;
    trainingDetailsPresenter.diaryItemInteractor = diaryItemInteractor();
    trainingDetailsActivity.presenter = trainingDetailsPresenter;
    trainingDetailsActivity.navigator = provideNavigator();
    trainingDetailsActivity.dateFormatter = new DateFormatter();
    // A second dialog factory call. The one made earlier in this method was discarded, and this
    // one is the factory the activity uses.
    trainingDetailsActivity.dialogFactory = provideDialogFactory();
    DimensionConverter dimensionConverter = applicationComponent.dimensionConverter();
    Objects.requireNonNull(dimensionConverter, "Cannot return null from a non-@Nullable component method");
    trainingDetailsActivity.dimensionConverter = dimensionConverter;
    trainingDetailsActivity.imageLoader = imageLoader();
    trainingDetailsActivity.userDetails = provideUserDetails();
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    trainingDetailsActivity.accentColor = accentColor;
    PrimaryColor primaryColor = applicationComponent.primaryColor();
    Objects.requireNonNull(primaryColor, "Cannot return null from a non-@Nullable component method");
    trainingDetailsActivity.primaryColor = primaryColor;
    PrimaryDarkColor primaryDarkColor = applicationComponent.primaryDarkColor();
    Objects.requireNonNull(primaryDarkColor, "Cannot return null from a non-@Nullable component method");
    trainingDetailsActivity.primaryDarkColor = primaryDarkColor;
    trainingDetailsActivity.firebaseAnalyticsInteractor = provideFirebaseAnalyticsInteractor();
  }

  /**
   * Wires the pro pricing screen. The purchase and become-pro interactors come from their own
   * provision methods.
   */
  @Override
  public void injectTelveMexActivity(TelveMexActivity telveMexActivity) {
    TelveMexPresenter telveMexPresenter = new TelveMexPresenter();
    telveMexPresenter.lifecycle = lifecycleProvider.get();
    telveMexPresenter.userDetails = provideUserDetails();
    telveMexPresenter.proIabInteractor = proIabInteractor();
    telveMexPresenter.becomeProInteractor = becomeProInteractor();
    telveMexPresenter.analyticsInteractor = provideFirebaseAnalyticsInteractor();
    telveMexActivity.presenter = telveMexPresenter;
    telveMexActivity.dialogFactory = provideDialogFactory();
  }

  /**
   * Each calculator gets its own new weight converter and duration calculator. Only the user
   * details come from the shared provision method.
   */
  public final ActivityCalorieCalculator activityCalorieCalculator() {
    ActivityCalorieCalculator instance = new ActivityCalorieCalculator();
    instance.userDetails = provideUserDetails();
    instance.weightConverter = new WeightConverter();
    instance.activityDurationCalculator = new ActivityDurationCalculator();
    return instance;
  }

  /**
   * Wraps the parent's access requester and adds a new user requester. The email requester is not
   * shared with other callers, since each call builds a new one.
   */
  public final EmailAccessRequester emailAccessRequester() {
    EmailAccessRequester instance = new EmailAccessRequester();
    IAccessRequester accessRequester = applicationComponent.accessRequester();
    Objects.requireNonNull(accessRequester, "Cannot return null from a non-@Nullable component method");
    instance.accessRequester = accessRequester;
    instance.userRequester = userRequester();
    return instance;
  }
}
