package velrato.android.common.injection.component;

import android.content.Context;

import dagger.internal.DaggerGenerated;

import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor;
import velrato.android.common.data.api.ApiClient;
import velrato.android.common.data.api.UserCredentialsProvider;
import velrato.android.common.data.api.errorhandling.ApiErrorHandler;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.api.clubsettings.requester.ClubAppSettingsRequester;
import velrato.android.common.domain.api.clubsettings.response.ClubAppSettingsApiResponseParser;
import velrato.android.common.domain.conversion.WeightConverter;
import velrato.android.common.domain.db.club.ClubDataMapper;
import velrato.android.common.domain.db.club.ClubRepository;
import velrato.android.common.domain.db.clubgoal.ClubGoalRepository;
import velrato.android.common.domain.model.club.TeldaTro;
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

import java.util.Objects;

@DaggerGenerated
public final class DaggerSyncComponent implements SyncComponent {
  public final ApplicationComponent applicationComponent;

  public DaggerSyncComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  /**
   * Each client gets its own ApiErrorHandler; the resource retriever is the one from the
   * application component.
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
   * The requester, its API client and both nested mappers are all new per call.
   */
  public final ClubAppSettingsRequester getClubAppSettingsRequester() {
    ClubAppSettingsRequester requester = new ClubAppSettingsRequester();
    requester.apiClient = createApiClient();
    ClubAppSettingsMapper clubAppSettingsMapper = new ClubAppSettingsMapper();
    clubAppSettingsMapper.navigationItemMapper = new NavigationItemMapper();
    clubAppSettingsMapper.customHomeScreenSettingsMapper = new CustomHomeScreenSettingsMapper();
    requester.clubAppSettingsMapper = clubAppSettingsMapper;
    requester.responseParser = new ClubAppSettingsApiResponseParser();
    return requester;
  }

  /**
   * Checks the club prefs mapper, platform URL and application context for null in this order, so
   * the first missing dependency determines which NullPointerException is thrown.
   */
  public final ClubDataMapper getClubDataMapper() {
    ClubDataMapper clubDataMapper = new ClubDataMapper();
    IClubPrefsDataMapper clubPrefsDataMapper = applicationComponent.clubPrefsDataMapper();
    Objects.requireNonNull(clubPrefsDataMapper, "Cannot return null from a non-@Nullable component method");
    clubDataMapper.clubPrefsDataMapper = clubPrefsDataMapper;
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
   * Uses the application context, while createUserDetails() uses applicationComponent.context();
   * the two calls may return different contexts.
   */
  public final TeldaTro createTeldaTro() {
    TeldaTro teldaTro = new TeldaTro();
    Context context = applicationComponent.applicationContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    teldaTro.context = context;
    teldaTro.userDetails = createUserDetails();
    return teldaTro;
  }

  /**
   * The returned repository's mapper carries a feature mapper and a subscribed-content mapper,
   * both created here.
   */
  public final ClubRepository getClubRepository() {
    ClubRepository clubRepository = new ClubRepository();
    ClubMapper clubMapper = new ClubMapper();
    clubMapper.clubFeatureMapper = new ClubFeatureMapper();
    ClubSubscribedContentMapper subscribedContentMapper = new ClubSubscribedContentMapper();
    createUserDetails();
    clubMapper.clubSubscribedContentMapper = subscribedContentMapper;
    clubRepository.clubMapper = clubMapper;
    return clubRepository;
  }

  /**
   * The interactor and its goal retriever each receive their own TeldaTro, and the mapper,
   * repository and interactor each their own UserDetails, so state set on one copy is not visible
   * through another.
   */
  public final FirebaseAnalyticsInteractor getFirebaseAnalyticsInteractor() {
    Context context = applicationComponent.applicationContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    FirebaseAnalyticsInteractor analyticsInteractor = new FirebaseAnalyticsInteractor(context);
    analyticsInteractor.userDetails = createUserDetails();
    analyticsInteractor.teldaTro = createTeldaTro();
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
    goalRetrieveInteractor.teldaTro = createTeldaTro();
    analyticsInteractor.goalRetrieveInteractor = goalRetrieveInteractor;
    return analyticsInteractor;
  }

  /**
   * User details are built before the context is checked, so a null context is only detected after
   * createUserDetails() has already queried the application component.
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
   * Same construction as in the fragment component: a fresh UserDetails per call, failing with
   * NullPointerException when the context or resource retriever is null.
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
   * Only carries the application component required by the constructor.
   */
  public static final class Builder {
    public ApplicationComponent applicationComponent;

    public Builder() {
    }
  }
}
