/*
 * Assembles the sync-worker object graph by hand. inject(IABPaymentSyncWorker) fills the worker
 * with a network detector, a sync bus, a Retrofit API client and three sync tasks, each built by a
 * getter that calls smaller getters in turn. No getter caches anything, so every call returns a
 * new object tree. Only the services the application component hands out can be shared across
 * those trees: the context, resource retriever, requesters, cleaner and prefs mapper. Each is
 * null-checked on retrieval. Instances come from builder(), which requires the application
 * component before build().
 */
package velrato.android.common.injection.component;

import android.content.Context;

import dagger.internal.DaggerGenerated;

import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor;
import velrato.android.common.data.api.ActAsOtherAccountProvider;
import velrato.android.common.data.api.ApiClient;
import velrato.android.common.data.api.AppInformationProvider;
import velrato.android.common.data.api.CertificateTransparencyProvider;
import velrato.android.common.data.api.MicroservicesRetrofitFactory;
import velrato.android.common.data.api.MonolithRetrofitFactory;
import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.data.api.RunBeforeEachApiRequest;
import velrato.android.common.data.network.NetworkDetector;
import velrato.android.common.presentation.screen.devsettings.model.DevSettingsModel;
import velrato.android.common.data.api.UserCredentialsProvider;
import velrato.android.common.data.api.errorhandling.ApiErrorHandler;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.api.clubsettings.requester.ClubAppSettingsRequester;
import velrato.android.common.domain.api.clubsettings.response.ClubAppSettingsApiResponseParser;
import velrato.android.common.domain.conversion.WeightConverter;
import velrato.android.common.domain.db.club.ClubDataMapper;
import velrato.android.common.domain.db.club.ClubRepository;
import velrato.android.common.domain.db.clubgoal.ClubGoalRepository;
import velrato.android.common.domain.model.club.ClubFeatures;
import velrato.android.common.domain.model.club.ClubMapper;
import velrato.android.common.domain.model.club.appsettings.ClubAppSettingsMapper;
import velrato.android.common.domain.model.club.customhomescreensettings.CustomHomeScreenSettingsMapper;
import velrato.android.common.domain.model.club.feature.ClubFeatureMapper;
import velrato.android.common.domain.model.club.navigationitem.NavigationItemMapper;
import velrato.android.common.domain.model.clubgoal.ClubGoalMapper;
import velrato.android.common.domain.model.clubsubscribedcontent.ClubSubscribedContentMapper;
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor;
import velrato.android.common.domain.prefs.IClubPrefsDataMapper;
import velrato.android.common.domain.url.PlatformUrl;
import velrato.android.common.presentation.image.loader.ImageLoader;
import velrato.android.common.presentation.resource.ResourceRetriever;

import velrato.android.common.data.remoteconfig.FirebaseRemoteConfigInteractor;
import velrato.android.common.domain.api.banner.requester.BannerRequester;
import velrato.android.common.domain.api.banner.response.BannerApiResponseParser;
import velrato.android.common.domain.api.club.requester.IClubRequester;
import velrato.android.common.domain.api.clubgoal.requester.ClubGoalRequester;
import velrato.android.common.domain.api.clubgoal.response.ClubGoalApiResponseParser;
import velrato.android.common.domain.api.iabpayment.requester.IABPaymentRequester;
import velrato.android.common.domain.api.user.requester.IUserRequester;
import velrato.android.common.domain.cleaner.Cleaner;
import velrato.android.common.domain.db.banner.BannerDataMapper;
import velrato.android.common.domain.db.clubgoal.ClubGoalDataMapper;
import velrato.android.common.domain.db.clubmember.ClubMemberDataMapper;
import velrato.android.common.domain.db.clubmember.ClubMemberInteractor;
import velrato.android.common.domain.db.clubmember.ClubMemberRepository;
import velrato.android.common.domain.db.clubsubscribedcontent.ClubSubscribedContentDataMapper;
import velrato.android.common.domain.db.customhomescreensettings.CustomHomeScreenSettingsDataMapper;
import velrato.android.common.domain.db.customhomescreensettings.CustomHomeScreenSettingsRepository;
import velrato.android.common.domain.db.navigationitem.NavigationItemDataMapper;
import velrato.android.common.domain.db.payment.iab.IABPaymentDataMapper;
import velrato.android.common.domain.db.payment.iab.IABPaymentRepository;
import velrato.android.common.domain.db.clubfeature.ClubFeatureDataMapper;
import velrato.android.common.domain.db.clubfeature.ClubFeatureRepository;
import velrato.android.common.domain.db.user.UserDataMapper;
import velrato.android.common.domain.db.user.UserRepository;
import velrato.android.common.domain.model.banner.BannerMapper;
import velrato.android.common.domain.model.club.member.ClubMemberMapper;
import velrato.android.common.domain.model.payment.IABPaymentMapper;
import velrato.android.common.domain.model.user.UserMapper;
import velrato.android.common.domain.multiclub.SwitchClub;
import velrato.android.common.domain.prefs.ClubPrefsDataMapper;
import velrato.android.common.domain.sync.SyncBus;
import velrato.android.common.domain.sync.task.club.ClubAppSettingsSyncTask;
import velrato.android.common.domain.sync.task.club.ClubBannerSyncTask;
import velrato.android.common.domain.sync.task.club.ClubGoalSyncTask;
import velrato.android.common.domain.sync.task.club.ClubSyncTask;
import velrato.android.common.domain.sync.task.club.DownloadClubEntities;
import velrato.android.common.domain.sync.task.club.DownloadClubs;
import velrato.android.common.domain.sync.task.club.ReplaceClubAppSettings;
import velrato.android.common.domain.sync.task.payment.IABPaymentSyncTask;
import velrato.android.common.domain.sync.task.user.UserSyncTask;
import velrato.android.common.domain.sync.worker.IABPaymentSyncWorker;
import java.util.Objects;

@DaggerGenerated
public final class DaggerSyncComponent implements SyncComponent {
  /**
   * The only place shared services come from; every other object here is created per call.
   */
  public final ApplicationComponent applicationComponent;

  /**
   * Stores the parent without a null check; builder().build() is the path that checks it.
   */
  public DaggerSyncComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  /**
   * Each call gives a new client with its own error handler, sharing only the resource retriever.
   * getClubSyncTask alone creates three of these, one each for the banner, app-settings and goal
   * requesters.
   */
  public final ApiClient createApiClient() {
    ApiClient apiClient = new ApiClient();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    apiClient.resourceRetriever = resourceRetriever;
    apiClient.apiErrorHandler = new ApiErrorHandler();
    return apiClient;
  }

  /**
   * The requester's mapper carries its own navigation-item and home-screen settings mappers. It
   * takes nothing from other requesters except what createApiClient pulls from the parent.
   */
  public final ClubAppSettingsRequester getClubAppSettingsRequester() {
    ClubAppSettingsRequester requester = new ClubAppSettingsRequester();
    requester.apiClient = createApiClient();
    ClubAppSettingsMapper clubAppSettingsMapper = new ClubAppSettingsMapper();
    clubAppSettingsMapper.navigationItemMapper = new NavigationItemMapper();
    clubAppSettingsMapper.customHomeScreenSettingsMapper = new CustomHomeScreenSettingsMapper();
    requester.mapper = clubAppSettingsMapper;
    requester.responseParser = new ClubAppSettingsApiResponseParser();
    return requester;
  }

  public final ClubDataMapper getClubDataMapper() {
    ClubDataMapper clubDataMapper = new ClubDataMapper();
    // The prefs mapper from the parent is the only dependency set on the returned mapper.
    IClubPrefsDataMapper clubPrefsDataMapper = applicationComponent.clubPrefsDataMapper();
    Objects.requireNonNull(clubPrefsDataMapper, "Cannot return null from a non-@Nullable component method");
    clubDataMapper.clubPrefsDataMapper = clubPrefsDataMapper;
    // The platform URL and application context must both be non-null here, or the call fails with
    // the component message before the mapper is returned.
    Objects.requireNonNull(applicationComponent.platformUrl(), "Cannot return null from a non-@Nullable component method");
    Context context = applicationComponent.applicationContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    ImageLoader imageLoader = new ImageLoader(context);
    PlatformUrl platformUrl = applicationComponent.platformUrl();
    Objects.requireNonNull(platformUrl, "Cannot return null from a non-@Nullable component method");
    imageLoader.platformUrl = platformUrl;
    return clubDataMapper;
  }

  /**
   * Takes the application context directly, while its UserDetails takes context(), so two
   * different parent getters feed one object.
   */
  public final ClubFeatures createClubFeatures() {
    ClubFeatures clubFeatures = new ClubFeatures();
    Context context = applicationComponent.applicationContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    clubFeatures.context = context;
    clubFeatures.userDetails = createUserDetails();
    return clubFeatures;
  }

  /**
   * Separate calls yield separate repositories, so the user sync task and its SwitchClub hold
   * different ClubRepository objects.
   */
  public final ClubRepository getClubRepository() {
    ClubRepository clubRepository = new ClubRepository();
    ClubMapper clubMapper = new ClubMapper();
    clubMapper.clubFeatureMapper = new ClubFeatureMapper();
    ClubSubscribedContentMapper subscribedContentMapper = new ClubSubscribedContentMapper();
    // The details built here are not attached, but the call still runs the context and
    // resource-retriever null checks.
    createUserDetails();
    clubMapper.clubSubscribedContentMapper = subscribedContentMapper;
    clubRepository.clubMapper = clubMapper;
    return clubRepository;
  }

  /**
   * Each call creates 5 UserDetails and 2 ClubFeatures. Two UserDetails go to the interactor
   * directly and through its ClubFeatures, two to the goal mapper and goal repository, and one
   * through the goal retriever's ClubFeatures. The interactor and the goal retriever therefore
   * hold separate ClubFeatures objects.
   */
  public final FirebaseAnalyticsInteractor getFirebaseAnalyticsInteractor() {
    Context context = applicationComponent.applicationContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    FirebaseAnalyticsInteractor analyticsInteractor = new FirebaseAnalyticsInteractor(context);
    analyticsInteractor.userDetails = createUserDetails();
    analyticsInteractor.clubFeatures = createClubFeatures();
    GoalRetrieveInteractor goalRetrieveInteractor = new GoalRetrieveInteractor();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    goalRetrieveInteractor.resourceRetriever = resourceRetriever;
    ClubGoalRepository clubGoalRepository = new ClubGoalRepository();
    ClubGoalMapper clubGoalMapper = new ClubGoalMapper();
    clubGoalMapper.userDetails = createUserDetails();
    clubGoalRepository.clubGoalMapper = clubGoalMapper;
    clubGoalRepository.userDetails = createUserDetails();
    goalRetrieveInteractor.clubGoalRepository = clubGoalRepository;
    goalRetrieveInteractor.clubFeatures = createClubFeatures();
    analyticsInteractor.goalRetrieveInteractor = goalRetrieveInteractor;
    return analyticsInteractor;
  }

  /**
   * Pairs fresh user details with context(). The Retrofit client builds one of these for each of
   * its two factories.
   */
  public final UserCredentialsProvider getUserCredentialsProvider() {
    UserCredentialsProvider credentialsProvider = new UserCredentialsProvider();
    credentialsProvider.userDetails = createUserDetails();
    Context context = applicationComponent.context();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    credentialsProvider.context = context;
    return credentialsProvider;
  }

  /**
   * Every call yields a distinct object with its own WeightConverter. In this class they share
   * only the context and resource retriever taken from the parent.
   */
  public final UserDetails createUserDetails() {
    UserDetails userDetails = new UserDetails();
    Context context = applicationComponent.context();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    userDetails.context = context;
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    userDetails.resourceRetriever = resourceRetriever;
    userDetails.weightConverter = new WeightConverter();
    return userDetails;
  }

  /**
   * The only creation path shown here: set the parent on the builder, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The payment worker syncs payments, then the user, then the clubs.
   */
  @Override
  public void inject(IABPaymentSyncWorker worker) {
    // Each getter below builds its full subtree before the next one starts. A null from the parent
    // therefore surfaces at the first getter that needs it and leaves the later worker fields
    // unset.
    NetworkDetector networkDetector = new NetworkDetector();
    networkDetector.context = Objects.requireNonNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
    worker.networkDetector = networkDetector;
    // This bus is a separate object from the one getClubSyncTask gives the club task, so the
    // worker and that task do not share a bus instance.
    worker.syncBus = new SyncBus();
    worker.apiClient = getRetrofitApiClient();
    worker.iabPaymentSyncTask = getIABPaymentSyncTask();
    worker.userSyncTask = getUserSyncTask();
    worker.clubSyncTask = getClubSyncTask();
  }

  /**
   * Builds microservice and monolith Retrofit factories, each with its own credentials provider,
   * certificate-transparency provider, app-info provider and before-request hook. Worked count:
   * the microservice side creates 8 UserDetails (1 direct, 1 in its credentials provider, 6 in its
   * hook) and the monolith side 7, so one call makes 15.
   */
  public final RetrofitApiClient getRetrofitApiClient() {
    RetrofitApiClient client = new RetrofitApiClient();
    MicroservicesRetrofitFactory microservicesFactory = new MicroservicesRetrofitFactory();
    microservicesFactory.userDetails = createUserDetails();
    microservicesFactory.context = Objects.requireNonNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
    microservicesFactory.userCredentialsProvider = getUserCredentialsProvider();
    microservicesFactory.certificateTransparencyProvider = new CertificateTransparencyProvider();
    microservicesFactory.appInformationProvider = new AppInformationProvider();
    microservicesFactory.runBeforeEachApiRequest = createRunBeforeEachApiRequest();
    client.microServicesRetrofitFactory = microservicesFactory;
    MonolithRetrofitFactory monolithFactory = new MonolithRetrofitFactory();
    monolithFactory.platformUrl = Objects.requireNonNull(applicationComponent.platformUrl(), "Cannot return null from a non-@Nullable component method");
    monolithFactory.userCredentialsProvider = getUserCredentialsProvider();
    // Only the monolith factory gets an act-as-other-account provider, built from the resource
    // retriever and a new dev settings model.
    ActAsOtherAccountProvider actAsOtherAccountProvider = new ActAsOtherAccountProvider();
    actAsOtherAccountProvider.resourceRetriever = Objects.requireNonNull(applicationComponent.resourceRetriever(), "Cannot return null from a non-@Nullable component method");
    actAsOtherAccountProvider.devSettingsModel = new DevSettingsModel();
    monolithFactory.actAsOtherAccountProvider = actAsOtherAccountProvider;
    monolithFactory.certificateTransparencyProvider = new CertificateTransparencyProvider();
    monolithFactory.appInformationProvider = new AppInformationProvider();
    monolithFactory.runBeforeEachApiRequest = createRunBeforeEachApiRequest();
    monolithFactory.context = Objects.requireNonNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
    client.monolithRetrofitFactory = monolithFactory;
    return client;
  }

  /**
   * Each hook gets its own analytics interactor, so the two hooks in one Retrofit client hold
   * different interactors. Building one hook costs 6 UserDetails, 5 of them inside the interactor.
   */
  public final RunBeforeEachApiRequest createRunBeforeEachApiRequest() {
    RunBeforeEachApiRequest request = new RunBeforeEachApiRequest();
    request.analyticsInteractor = getFirebaseAnalyticsInteractor();
    request.userDetails = createUserDetails();
    return request;
  }

  /**
   * The repository and data mapper are plain new objects; only the requester depends on other
   * wiring, through createApiClient.
   */
  public final IABPaymentSyncTask getIABPaymentSyncTask() {
    IABPaymentSyncTask task = new IABPaymentSyncTask();
    task.iabPaymentRepository = new IABPaymentRepository();
    IABPaymentRequester requester = new IABPaymentRequester();
    requester.apiClient = createApiClient();
    requester.mapper = new IABPaymentMapper();
    task.iabPaymentRequester = requester;
    task.iabPaymentDataMapper = new IABPaymentDataMapper();
    return task;
  }

  public final UserMapper getUserMapper() {
    UserMapper mapper = new UserMapper();
    mapper.userDetails = createUserDetails();
    return mapper;
  }

  /**
   * The task receives the parent's user requester and cleaner, plus a SwitchClub with its own
   * feature, home-screen settings and club repositories. SwitchClub also holds two separate
   * ClubMemberRepository objects, one directly and one inside the member interactor. The task and
   * its SwitchClub each get their own analytics interactor, club repository and user details.
   */
  public final UserSyncTask getUserSyncTask() {
    UserSyncTask task = new UserSyncTask();
    IUserRequester userRequester = applicationComponent.userRequester();
    Objects.requireNonNull(userRequester, "Cannot return null from a non-@Nullable component method");
    task.userRequester = userRequester;
    UserRepository userRepository = new UserRepository();
    userRepository.userMapper = getUserMapper();
    task.userRepository = userRepository;
    task.userDataMapper = new UserDataMapper();
    Cleaner cleaner = applicationComponent.cleaner();
    Objects.requireNonNull(cleaner, "Cannot return null from a non-@Nullable component method");
    task.cleaner = cleaner;
    task.clubRepository = getClubRepository();
    task.clubDataMapper = getClubDataMapper();
    SwitchClub switchClub = new SwitchClub();
    ClubFeatureRepository clubFeatureRepository = new ClubFeatureRepository();
    clubFeatureRepository.clubFeatureMapper = new ClubFeatureMapper();
    switchClub.clubFeatureRepository = clubFeatureRepository;
    switchClub.clubRepository = getClubRepository();
    CustomHomeScreenSettingsRepository customHomeScreenSettingsRepository = new CustomHomeScreenSettingsRepository();
    customHomeScreenSettingsRepository.mapper = new CustomHomeScreenSettingsMapper();
    switchClub.customHomeScreenSettingsRepository = customHomeScreenSettingsRepository;
    // The parent's prefs mapper goes to SwitchClub here and to the club data mapper through
    // getClubDataMapper. Both receive whatever object the parent returns on each call.
    IClubPrefsDataMapper clubPrefsDataMapper = applicationComponent.clubPrefsDataMapper();
    Objects.requireNonNull(clubPrefsDataMapper, "Cannot return null from a non-@Nullable component method");
    switchClub.clubPrefsDataMapper = clubPrefsDataMapper;
    ClubMemberRepository clubMemberRepository = new ClubMemberRepository();
    clubMemberRepository.userDetails = createUserDetails();
    clubMemberRepository.mapper = new ClubMemberMapper();
    switchClub.clubMemberRepository = clubMemberRepository;
    switchClub.firebaseAnalyticsInteractor = getFirebaseAnalyticsInteractor();
    ClubMemberInteractor clubMemberInteractor = new ClubMemberInteractor();
    clubMemberInteractor.dataMapper = new ClubMemberDataMapper();
    ClubMemberRepository interactorClubMemberRepository = new ClubMemberRepository();
    interactorClubMemberRepository.userDetails = createUserDetails();
    interactorClubMemberRepository.mapper = new ClubMemberMapper();
    clubMemberInteractor.clubMemberRepository = interactorClubMemberRepository;
    switchClub.clubMemberInteractor = clubMemberInteractor;
    switchClub.userDetails = createUserDetails();
    task.switchClub = switchClub;
    task.userDetails = createUserDetails();
    task.firebaseAnalyticsInteractor = getFirebaseAnalyticsInteractor();
    task.firebaseRemoteConfigInteractor = new FirebaseRemoteConfigInteractor();
    return task;
  }

  /**
   * Builds the club task in two stages. DownloadClubs fetches through the parent's club requester,
   * and DownloadClubEntities bundles the banner, app-settings and goal sync tasks. Each sub-task
   * has its own requester and API client. The goal requester, goal mapper and goal task each hold
   * separate user details.
   */
  public final ClubSyncTask getClubSyncTask() {
    ClubSyncTask task = new ClubSyncTask();
    DownloadClubs clubs = new DownloadClubs();
    IClubRequester clubRequester = applicationComponent.clubRequester();
    Objects.requireNonNull(clubRequester, "Cannot return null from a non-@Nullable component method");
    clubs.clubRequester = clubRequester;
    clubs.clubDataMapper = getClubDataMapper();
    clubs.clubFeatureDataMapper = new ClubFeatureDataMapper();
    clubs.clubSubscribedContentDataMapper = new ClubSubscribedContentDataMapper();
    clubs.userDetails = createUserDetails();
    task.downloadClubs = clubs;
    DownloadClubEntities entities = new DownloadClubEntities();
    ClubBannerSyncTask bannerSyncTask = new ClubBannerSyncTask();
    BannerRequester bannerRequester = new BannerRequester();
    bannerRequester.apiClient = createApiClient();
    bannerRequester.apiResponseParser = new BannerApiResponseParser();
    bannerRequester.bannerMapper = new BannerMapper();
    bannerSyncTask.requester = bannerRequester;
    bannerSyncTask.dataMapper = new BannerDataMapper();
    entities.clubBannerSyncTask = bannerSyncTask;
    ClubAppSettingsSyncTask appSettingsSyncTask = new ClubAppSettingsSyncTask();
    appSettingsSyncTask.clubRepository = getClubRepository();
    appSettingsSyncTask.requester = getClubAppSettingsRequester();
    ReplaceClubAppSettings replaceClubAppSettings = new ReplaceClubAppSettings();
    replaceClubAppSettings.customHomeScreenSettingsDataMapper = new CustomHomeScreenSettingsDataMapper();
    replaceClubAppSettings.navigationItemDataMapper = new NavigationItemDataMapper();
    // A fresh concrete ClubPrefsDataMapper is used here, not the IClubPrefsDataMapper the parent
    // supplies to getClubDataMapper and SwitchClub.
    replaceClubAppSettings.clubPrefsDataMapper = new ClubPrefsDataMapper();
    appSettingsSyncTask.replaceClubAppSettings = replaceClubAppSettings;
    entities.clubAppSettingsSyncTask = appSettingsSyncTask;
    ClubGoalSyncTask goalSyncTask = new ClubGoalSyncTask();
    goalSyncTask.clubGoalDataMapper = new ClubGoalDataMapper();
    ClubGoalRequester goalRequester = new ClubGoalRequester();
    goalRequester.apiClient = createApiClient();
    goalRequester.clubGoalApiResponseParser = new ClubGoalApiResponseParser();
    ClubGoalMapper goalMapper = new ClubGoalMapper();
    goalMapper.userDetails = createUserDetails();
    goalRequester.clubGoalMapper = goalMapper;
    goalRequester.userDetails = createUserDetails();
    goalSyncTask.clubGoalRequester = goalRequester;
    goalSyncTask.userDetails = createUserDetails();
    entities.clubGoalSyncTask = goalSyncTask;
    entities.clubFeatures = createClubFeatures();
    entities.userDetails = createUserDetails();
    task.downloadClubEntities = entities;
    task.clubRepository = getClubRepository();
    task.syncBus = new SyncBus();
    task.userDetails = createUserDetails();
    return task;
  }

  /**
   * Fluent builder. applicationComponent(...) rejects null at once, and build() fails with a
   * message if no component was ever set.
   */
  public static final class Builder {
    public ApplicationComponent applicationComponent;

    public Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Objects.requireNonNull(applicationComponent);
      return this;
    }

    public SyncComponent build() {
      Objects.requireNonNull(applicationComponent, "applicationComponent must be set");
      return new DaggerSyncComponent(applicationComponent);
    }
  }
}
