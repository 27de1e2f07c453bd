/*
 * Assembles the application's object graph from five modules. The Builder collects the modules,
 * requires the application, branding and database ones, and creates default unit and http modules.
 * The constructor then wraps eight application-module factories in DoubleCheck providers, so each
 * context and system service is made once per component and reused. Other accessors either call a
 * module method on every call or build new object trees by hand, setting fields on new instances;
 * the create* helpers return fresh objects each time, so no two wired objects share them. The
 * three requester accessors and the prefs mapper accessor return their hand-built default only
 * when the application module returns null.
 */
package velrato.android.common.injection.component;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import velrato.android.common.data.AppPackage;
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor;
import velrato.android.common.data.api.ActAsOtherAccountProvider;
import velrato.android.common.data.api.ApiClient;
import velrato.android.common.data.api.AppInformationProvider;
import velrato.android.common.data.api.CertificateTransparencyProvider;
import velrato.android.common.data.api.MicroservicesRetrofitFactory;
import velrato.android.common.data.api.MonolithRetrofitFactory;
import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.data.api.RunBeforeEachApiRequest;
import velrato.android.common.data.api.UserCredentialsProvider;
import velrato.android.common.data.api.errorhandling.ApiErrorHandler;
import velrato.android.common.data.http.HttpRequester;
import velrato.android.common.data.session.SessionHandler;
import velrato.android.common.data.unit.DistanceUnit;
import velrato.android.common.data.unit.EnergyUnit;
import velrato.android.common.data.unit.VelocityUnit;
import velrato.android.common.data.unit.WeightUnit;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.api.access.AccessRequester;
import velrato.android.common.domain.api.access.requester.IAccessRequester;
import velrato.android.common.domain.api.bodymetric.requester.BodyMetricRequester;
import velrato.android.common.domain.api.club.requester.ClubRequester;
import velrato.android.common.domain.api.club.requester.IClubRequester;
import velrato.android.common.domain.api.club.response.ClubV0ApiResponseParser;
import velrato.android.common.domain.api.club.response.ClubV0SingleApiResponseParser;
import velrato.android.common.domain.api.user.requester.IUserRequester;
import velrato.android.common.domain.api.user.requester.UserRequester;
import velrato.android.common.domain.api.user.response.UserCurrentApiResponseParser;
import velrato.android.common.domain.branding.AccentColor;
import velrato.android.common.domain.branding.PrimaryColor;
import velrato.android.common.domain.branding.PrimaryDarkColor;
import velrato.android.common.domain.cleaner.Cleaner;
import velrato.android.common.domain.conversion.DimensionConverter;
import velrato.android.common.domain.conversion.DistanceConverter;
import velrato.android.common.domain.conversion.WeightConverter;
import velrato.android.common.domain.db.clubgoal.ClubGoalRepository;
import velrato.android.common.domain.encryption.CryptLib;
import velrato.android.common.domain.model.bodymetric.BodyMetricMapper;
import velrato.android.common.domain.model.bodymetric.BodyMetricUnitSystemConverter;
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper;
import velrato.android.common.domain.model.club.ClubFeatures;
import velrato.android.common.domain.model.club.ClubMapper;
import velrato.android.common.domain.model.club.feature.ClubFeatureMapper;
import velrato.android.common.domain.model.clubgoal.ClubGoalMapper;
import velrato.android.common.domain.model.clubsubscribedcontent.ClubSubscribedContentMapper;
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor;
import velrato.android.common.domain.model.user.UserMapper;
import velrato.android.common.domain.prefs.ClubPrefsDataMapper;
import velrato.android.common.domain.prefs.IClubPrefsDataMapper;
import velrato.android.common.domain.unitsystem.LengthUnitSystem;
import velrato.android.common.domain.unitsystem.WeightUnitSystem;
import velrato.android.common.domain.url.PlatformUrl;
import velrato.android.common.injection.module.ApplicationModule;
import velrato.android.common.injection.module.ApplicationModule_ProvideApplicationContextFactory;
import velrato.android.common.injection.module.ApplicationModule_ProvideAssetManagerFactory;
import velrato.android.common.injection.module.ApplicationModule_ProvideDefaultContextFactory;
import velrato.android.common.injection.module.ApplicationModule_ProvidePackageManagerFactory;
import velrato.android.common.injection.module.ApplicationModule_ProvidePackageNameFactory;
import velrato.android.common.injection.module.ApplicationModule_ProvidesConnectivityManagerFactory;
import velrato.android.common.injection.module.ApplicationModule_ProvidesInputMethodManagerFactory;
import velrato.android.common.injection.module.ApplicationModule_ProvidesNotificationManagerFactory;
import velrato.android.common.injection.module.ApplicationModule_ProvidesResourceRetrieverFactory;
import velrato.android.common.injection.module.ApplicationModule_ProvidesWifiManagerFactory;
import velrato.android.common.injection.module.BrandingModule;
import velrato.android.common.injection.module.DatabaseModule;
import velrato.android.common.injection.module.HttpModule;
import velrato.android.common.injection.module.HttpModule_ProvidesHttpClientFactory;
import velrato.android.common.injection.module.UnitModule;
import velrato.android.common.injection.module.UnitModule_ProvideDistanceUnitFactory;
import velrato.android.common.injection.module.UnitModule_ProvideEnergyUnitFactory;
import velrato.android.common.injection.module.UnitModule_ProvideLengthUnitSystemFactory;
import velrato.android.common.injection.module.UnitModule_ProvideVelocityUnitFactory;
import velrato.android.common.injection.module.UnitModule_ProvideWeightUnitFactory;
import velrato.android.common.injection.module.UnitModule_ProvideWeightUnitSystemFactory;
import velrato.android.common.presentation.keyboard.SoftKeyboardController;
import velrato.android.common.presentation.progress.detail.model.BodyMetricDefinitionRepository;
import velrato.android.common.presentation.resource.ResourceRetriever;
import velrato.android.common.presentation.screen.devsettings.model.DevSettingsModel;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Of its fields, only the eight Provider fields cache values; every other accessor fetches from a
 * module again or builds new objects on each call.
 */
@DaggerGenerated
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Lazily holds the module's application context. createClubFeatures, fillRunBeforeEachApiRequest
   * and applicationContext() read this one, while UserDetails, credential providers and context()
   * read the separate default-context provider, so code must not assume the two return the same
   * object.
   */
  public Provider<Context> provideApplicationContextProvider;

  /**
   * Read directly on each accessor call rather than through a provider, so callers get whatever
   * the module's methods return at that moment.
   */
  public final ApplicationModule applicationModule;

  /**
   * Separate from the application context provider above; both are fetched once and then cached by
   * DoubleCheck.
   */
  public Provider<Context> provideDefaultContextProvider;

  /**
   * This and the next five providers cache system objects from the application module. For
   * example, the first assetManager() call runs the module factory, and every later call on this
   * component returns that same AssetManager.
   */
  public Provider<AssetManager> provideAssetManagerProvider;

  public Provider<PackageManager> providePackageManagerProvider;

  public Provider<NotificationManager> providesNotificationManagerProvider;

  public Provider<InputMethodManager> providesInputMethodManagerProvider;

  public Provider<WifiManager> providesWifiManagerProvider;

  public Provider<ConnectivityManager> providesConnectivityManagerProvider;

  /**
   * Colors are read from this module on every call and are never cached here.
   */
  public final BrandingModule brandingModule;

  /**
   * Unit accessors pass this module to static factory methods on each call; no unit or unit system
   * is kept between calls.
   */
  public final UnitModule unitModule;

  /**
   * Only sqliteDatabase() reads this module.
   */
  public final DatabaseModule databaseModule;

  /**
   * Only okHttpClient() reads this module, and nothing here keeps the client it returns.
   */
  public final HttpModule httpModule;


  /**
   * Private, so instances come only from Builder.build, which has already filled in or rejected
   * every module argument; no module reaches this constructor as null.
   */
  private DaggerApplicationComponent(ApplicationModule applicationModule, BrandingModule brandingModule, UnitModule unitModule,
      DatabaseModule databaseModule, HttpModule httpModule) {
    this.applicationModule = applicationModule;
    this.brandingModule = brandingModule;
    this.unitModule = unitModule;
    this.databaseModule = databaseModule;
    this.httpModule = httpModule;
    // DoubleCheck.provider defers the factory call until the first get() and then returns the
    // stored result, so creating the providers here does not touch the module yet.
    this.provideApplicationContextProvider = DoubleCheck.provider(new ApplicationModule_ProvideApplicationContextFactory(applicationModule));
    this.provideDefaultContextProvider = DoubleCheck.provider(new ApplicationModule_ProvideDefaultContextFactory(applicationModule));
    this.provideAssetManagerProvider = DoubleCheck.provider(new ApplicationModule_ProvideAssetManagerFactory(applicationModule));
    this.providePackageManagerProvider = DoubleCheck.provider(new ApplicationModule_ProvidePackageManagerFactory(applicationModule));
    this.providesNotificationManagerProvider = DoubleCheck.provider(new ApplicationModule_ProvidesNotificationManagerFactory(applicationModule));
    this.providesInputMethodManagerProvider = DoubleCheck.provider(new ApplicationModule_ProvidesInputMethodManagerFactory(applicationModule));
    this.providesWifiManagerProvider = DoubleCheck.provider(new ApplicationModule_ProvidesWifiManagerFactory(applicationModule));
    this.providesConnectivityManagerProvider = DoubleCheck.provider(new ApplicationModule_ProvidesConnectivityManagerFactory(applicationModule));
  }

  @Override
  public OkHttpClient okHttpClient() {
    // No provider sits between the caller and the module here, so each call reaches the http
    // module again.
    return HttpModule_ProvidesHttpClientFactory.providesHttpClient(httpModule);
  }

  @Override
  public AssetManager assetManager() {
    return provideAssetManagerProvider.get();
  }

  @Override
  public VelocityUnit velocityUnit() {
    // The length unit system is resolved first on each call and handed to the velocity factory, so
    // the velocity unit follows whatever length system the unit module reports at that moment.
    return UnitModule_ProvideVelocityUnitFactory.provideVelocityUnit(unitModule, UnitModule_ProvideLengthUnitSystemFactory.provideLengthUnitSystem(unitModule));
  }

  @Override
  public Cleaner cleaner() {
    // If the module returns null, this throws a NullPointerException with the message below
    // instead of handing null to the caller; the session handler, database and color accessors
    // behave the same way.
    return Objects.requireNonNull(
        applicationModule.provideCleaner(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IClubRequester clubRequester() {
    // The default requester, with its own ApiClient, parsers, mapper and UserDetails, is built in
    // full on every call, including calls where the module supplies its own requester.
    ClubRequester clubRequester = new ClubRequester();
    clubRequester.apiClient = createApiClient();
    clubRequester.apiResponseParser = new ClubV0ApiResponseParser();
    clubRequester.singleApiResponseParser = new ClubV0SingleApiResponseParser();
    ClubMapper clubMapper = new ClubMapper();
    clubMapper.clubFeatureMapper = new ClubFeatureMapper();
    ClubSubscribedContentMapper clubSubscribedContentMapper = new ClubSubscribedContentMapper();
    // the user details created here are not used
    createUserDetails();
    clubMapper.clubSubscribedContentMapper = clubSubscribedContentMapper;
    clubRequester.clubMapper = clubMapper;
    clubRequester.userDetails = createUserDetails();
    // Builder.build already rejects a null application module, so this check passes for any
    // component made through the builder.
    Objects.requireNonNull(applicationModule);
    // the module may supply its own requester, otherwise the default one is returned
    IClubRequester providedRequester = applicationModule.provideClubRequester();
    return providedRequester != null ? providedRequester : clubRequester;
  }

  @Override
  public SoftKeyboardController softKeyboardController() {
    // Each call gets a new controller, but every controller shares the one cached
    // InputMethodManager.
    SoftKeyboardController controller = new SoftKeyboardController();
    controller.inputMethodManager = providesInputMethodManagerProvider.get();
    return controller;
  }

  @Override
  public Context context() {
    // Returns the default context, not the application context; applicationContext() returns the
    // other one.
    return provideDefaultContextProvider.get();
  }

  @Override
  public ConnectivityManager connectivityManager() {
    return providesConnectivityManagerProvider.get();
  }

  @Override
  public SQLiteDatabase sqliteDatabase() {
    // Reads the module's database directly, so the database must be set on the module before this
    // accessor is first used or it throws.
    return Objects.requireNonNull(
        databaseModule.getDatabase(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SessionHandler sessionHandler() {
    return Objects.requireNonNull(
        applicationModule.provideSessionHandler(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ResourceRetriever resourceRetriever() {
    // Goes to the module on each call. The builders below call the same factory method directly
    // rather than this accessor, so each of them also asks the module again.
    return ApplicationModule_ProvidesResourceRetrieverFactory.providesResourceRetriever(applicationModule);
  }

  @Override
  public IClubPrefsDataMapper clubPrefsDataMapper() {
    // Created before the module is asked, and returned only when the module's mapper is null.
    IClubPrefsDataMapper clubPrefsDataMapper = new ClubPrefsDataMapper();
    Objects.requireNonNull(applicationModule);
    // the module may supply its own mapper, otherwise the default one is returned
    IClubPrefsDataMapper providedMapper = applicationModule.provideClubPrefsDataMapper();
    return providedMapper != null ? providedMapper : clubPrefsDataMapper;
  }

  @Override
  public IAccessRequester accessRequester() {
    // Gets its own ApiClient and a UserMapper with a fresh UserDetails; none of these are shared
    // with the other requesters.
    AccessRequester accessRequester = new AccessRequester();
    accessRequester.apiClient = createApiClient();
    accessRequester.apiResponseParser = new UserCurrentApiResponseParser();
    UserMapper userMapper = new UserMapper();
    userMapper.userDetails = createUserDetails();
    accessRequester.userMapper = userMapper;
    accessRequester.appPackage = ApplicationModule_ProvidePackageNameFactory.providePackageName(applicationModule);
    HttpRequester httpRequester = new HttpRequester();
    // Creates an inner-class instance, so the Client is bound to this particular HttpRequester
    // object.
    httpRequester.client = httpRequester.new Client();
    accessRequester.httpRequester = httpRequester;
    accessRequester.resourceRetriever = ApplicationModule_ProvidesResourceRetrieverFactory.providesResourceRetriever(applicationModule);
    Objects.requireNonNull(applicationModule);
    // the module may supply its own requester, otherwise the default one is returned
    IAccessRequester providedRequester = applicationModule.provideAccessRequester();
    return providedRequester != null ? providedRequester : accessRequester;
  }

  @Override
  public PlatformUrl platformUrl() {
    // Returns a new PlatformUrl on each call. userRequester calls this accessor too, so its
    // monolith factory gets its own instance.
    PlatformUrl platformUrl = new PlatformUrl();
    platformUrl.resourceRetriever = ApplicationModule_ProvidesResourceRetrieverFactory.providesResourceRetriever(applicationModule);
    return platformUrl;
  }

  @Override
  public LengthUnitSystem lengthUnitSystem() {
    // Uses the same factory method that velocityUnit() and distanceUnit() call internally, invoked
    // again here.
    return UnitModule_ProvideLengthUnitSystemFactory.provideLengthUnitSystem(unitModule);
  }

  @Override
  public PrimaryDarkColor primaryDarkColor() {
    return Objects.requireNonNull(
        brandingModule.getPrimaryDarkColor(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PackageManager packageManager() {
    return providePackageManagerProvider.get();
  }

  @Override
  public AppPackage appPackage() {
    // accessRequester and userRequester also call this factory, each one separately.
    return ApplicationModule_ProvidePackageNameFactory.providePackageName(applicationModule);
  }

  @Override
  public PrimaryColor primaryColor() {
    return Objects.requireNonNull(
        brandingModule.getPrimaryColor(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each requester that calls this gets its own ApiClient with its own ApiErrorHandler; only the
   * resource retriever comes from the module.
   */
  public final ApiClient createApiClient() {
    ApiClient apiClient = new ApiClient();
    apiClient.resourceRetriever = ApplicationModule_ProvidesResourceRetrieverFactory.providesResourceRetriever(applicationModule);
    apiClient.apiErrorHandler = new ApiErrorHandler();
    return apiClient;
  }

  @Override
  public void injectRunBeforeEachApiRequest(RunBeforeEachApiRequest runBeforeEachApiRequest) {
    // Fills the given object's fields in place. The returned reference is the same object and is
    // ignored here.
    fillRunBeforeEachApiRequest(runBeforeEachApiRequest);
  }

  /**
   * Builds a chain of mapper, unit-system converter, weight converter, distance converter and
   * definition repository. The tree holds two separate UserDetails objects, one in the distance
   * converter and one in the converter itself. userRequester calls this twice, so it ends up with
   * four.
   */
  public final BodyMetricMapper createBodyMetricMapper() {
    BodyMetricMapper bodyMetricMapper = new BodyMetricMapper();
    BodyMetricUnitSystemConverter unitSystemConverter = new BodyMetricUnitSystemConverter();
    unitSystemConverter.weightConverter = new WeightConverter();
    DistanceConverter distanceConverter = new DistanceConverter();
    distanceConverter.userDetails = createUserDetails();
    unitSystemConverter.distanceConverter = distanceConverter;
    BodyMetricDefinitionRepository bodyMetricDefinitionRepository = new BodyMetricDefinitionRepository();
    bodyMetricDefinitionRepository.mapper = new BodyMetricDefinitionMapper();
    unitSystemConverter.repository = bodyMetricDefinitionRepository;
    unitSystemConverter.userDetails = createUserDetails();
    bodyMetricMapper.bodyMetricUnitSystemConverter = unitSystemConverter;
    return bodyMetricMapper;
  }

  /**
   * Uses the application context provider, unlike UserDetails, and gives each ClubFeatures its own
   * UserDetails.
   */
  public final ClubFeatures createClubFeatures() {
    ClubFeatures clubFeatures = new ClubFeatures();
    clubFeatures.context = provideApplicationContextProvider.get();
    clubFeatures.userDetails = createUserDetails();
    return clubFeatures;
  }

  /**
   * Sets only analyticsInteractor and userDetails on the passed instance and returns that same
   * instance. Each call makes six new UserDetails: one for the analytics interactor, one inside
   * each of the two ClubFeatures, one each for the club goal mapper and repository, and one for
   * the instance itself.
   */
  public final RunBeforeEachApiRequest fillRunBeforeEachApiRequest(RunBeforeEachApiRequest instance) {
    Context context = provideApplicationContextProvider.get();
    // The analytics interactor receives the application context through its constructor; its other
    // dependencies are set as fields afterwards.
    FirebaseAnalyticsInteractor analyticsInteractor = new FirebaseAnalyticsInteractor(context);
    analyticsInteractor.userDetails = createUserDetails();
    analyticsInteractor.clubFeatures = createClubFeatures();
    // The goal interactor gets a second ClubFeatures, separate from the one on the analytics
    // interactor.
    GoalRetrieveInteractor goalRetrieveInteractor = new GoalRetrieveInteractor();
    goalRetrieveInteractor.resourceRetriever = ApplicationModule_ProvidesResourceRetrieverFactory.providesResourceRetriever(applicationModule);
    ClubGoalRepository clubGoalRepository = new ClubGoalRepository();
    ClubGoalMapper clubGoalMapper = new ClubGoalMapper();
    clubGoalMapper.userDetails = createUserDetails();
    clubGoalRepository.clubGoalMapper = clubGoalMapper;
    clubGoalRepository.userDetails = createUserDetails();
    goalRetrieveInteractor.clubGoalRepository = clubGoalRepository;
    goalRetrieveInteractor.clubFeatures = createClubFeatures();
    analyticsInteractor.goalRetrieveInteractor = goalRetrieveInteractor;
    instance.analyticsInteractor = analyticsInteractor;
    instance.userDetails = createUserDetails();
    return instance;
  }

  @Override
  public IUserRequester userRequester() {
    // Builds the largest tree in this component: the requester, two body metric mappers, and a
    // BodyMetricRequester whose RetrofitApiClient holds a microservices factory and a monolith
    // factory. Each factory gets its own credentials, certificate and app-info providers and its
    // own RunBeforeEachApiRequest. One call creates twenty UserDetails objects in all: one for the
    // UserMapper, four from the two body metric mappers, one for the microservices factory, two
    // from the credential providers and twelve from the two filled requests.
    UserRequester userRequester = new UserRequester();
    userRequester.apiClient = createApiClient();
    userRequester.apiResponseParser = new UserCurrentApiResponseParser();
    UserMapper userMapper = new UserMapper();
    userMapper.userDetails = createUserDetails();
    userRequester.userMapper = userMapper;
    userRequester.bodyMetricMapper = createBodyMetricMapper();
    BodyMetricRequester bodyMetricRequester = new BodyMetricRequester();
    bodyMetricRequester.mapper = createBodyMetricMapper();
    RetrofitApiClient retrofitApiClient = new RetrofitApiClient();
    MicroservicesRetrofitFactory microservicesRetrofitFactory = new MicroservicesRetrofitFactory();
    microservicesRetrofitFactory.userDetails = createUserDetails();
    microservicesRetrofitFactory.context = provideDefaultContextProvider.get();
    microservicesRetrofitFactory.userCredentialsProvider = createUserCredentialsProvider();
    microservicesRetrofitFactory.certificateTransparencyProvider = new CertificateTransparencyProvider();
    microservicesRetrofitFactory.appInformationProvider = new AppInformationProvider();
    // This instance is separate from the monolith one below. Both are filled by
    // fillRunBeforeEachApiRequest, so they share no analytics or UserDetails objects.
    RunBeforeEachApiRequest microservicesRunBeforeEachApiRequest = new RunBeforeEachApiRequest();
    fillRunBeforeEachApiRequest(microservicesRunBeforeEachApiRequest);
    microservicesRetrofitFactory.runBeforeEachApiRequest = microservicesRunBeforeEachApiRequest;
    retrofitApiClient.microServicesRetrofitFactory = microservicesRetrofitFactory;
    MonolithRetrofitFactory monolithRetrofitFactory = new MonolithRetrofitFactory();
    // Goes through the public accessor, so it gets a fresh PlatformUrl with the module's resource
    // retriever.
    monolithRetrofitFactory.platformUrl = platformUrl();
    monolithRetrofitFactory.userCredentialsProvider = createUserCredentialsProvider();
    ActAsOtherAccountProvider actAsOtherAccountProvider = new ActAsOtherAccountProvider();
    actAsOtherAccountProvider.resourceRetriever = ApplicationModule_ProvidesResourceRetrieverFactory.providesResourceRetriever(applicationModule);
    // DevSettingsModel is created here with new rather than through a provider, so each act-as
    // provider has its own.
    actAsOtherAccountProvider.devSettingsModel = new DevSettingsModel();
    monolithRetrofitFactory.actAsOtherAccountProvider = actAsOtherAccountProvider;
    monolithRetrofitFactory.certificateTransparencyProvider = new CertificateTransparencyProvider();
    monolithRetrofitFactory.appInformationProvider = new AppInformationProvider();
    RunBeforeEachApiRequest monolithRunBeforeEachApiRequest = new RunBeforeEachApiRequest();
    fillRunBeforeEachApiRequest(monolithRunBeforeEachApiRequest);
    monolithRetrofitFactory.runBeforeEachApiRequest = monolithRunBeforeEachApiRequest;
    monolithRetrofitFactory.context = provideDefaultContextProvider.get();
    retrofitApiClient.monolithRetrofitFactory = monolithRetrofitFactory;
    bodyMetricRequester.apiClient = retrofitApiClient;
    userRequester.bodyMetricRequester = bodyMetricRequester;
    userRequester.appPackage = ApplicationModule_ProvidePackageNameFactory.providePackageName(applicationModule);
    Objects.requireNonNull(applicationModule);
    // the module may supply its own requester, otherwise the default one is returned
    IUserRequester providedRequester = applicationModule.provideUserRequester();
    return providedRequester != null ? providedRequester : userRequester;
  }

  /**
   * Each call gives the provider its own UserDetails and the cached default context, so the two
   * Retrofit factories in userRequester get separate providers.
   */
  public final UserCredentialsProvider createUserCredentialsProvider() {
    UserCredentialsProvider userCredentialsProvider = new UserCredentialsProvider();
    userCredentialsProvider.userDetails = createUserDetails();
    userCredentialsProvider.context = provideDefaultContextProvider.get();
    return userCredentialsProvider;
  }

  @Override
  public Context applicationContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public WeightUnitSystem weightUnitSystem() {
    return UnitModule_ProvideWeightUnitSystemFactory.provideWeightUnitSystem(unitModule);
  }

  /**
   * Every call returns a new UserDetails wired with the cached default context, the module's
   * resource retriever and a new WeightConverter. Nothing in this component keeps or reuses one,
   * so state set on one instance is not seen through another.
   */
  public final UserDetails createUserDetails() {
    UserDetails userDetails = new UserDetails();
    userDetails.context = provideDefaultContextProvider.get();
    userDetails.resourceRetriever = ApplicationModule_ProvidesResourceRetrieverFactory.providesResourceRetriever(applicationModule);
    userDetails.weightConverter = new WeightConverter();
    return userDetails;
  }

  @Override
  public CryptLib cryptLib() {
    Objects.requireNonNull(applicationModule);
    CryptLib cryptLib = null;
    try {
      cryptLib = new CryptLib();
    } catch (Exception e) {}
    return cryptLib;
  }

  @Override
  public WifiManager wifiManager() {
    return providesWifiManagerProvider.get();
  }

  @Override
  public WeightUnit weightUnit() {
    // The weight unit system is resolved first and passed in, the same pattern velocityUnit() uses
    // for length.
    return UnitModule_ProvideWeightUnitFactory.provideWeightUnit(unitModule, UnitModule_ProvideWeightUnitSystemFactory.provideWeightUnitSystem(unitModule));
  }

  @Override
  public EnergyUnit energyUnit() {
    return UnitModule_ProvideEnergyUnitFactory.provideEnergyUnit(unitModule);
  }

  @Override
  public AccentColor accentColor() {
    return Objects.requireNonNull(
        brandingModule.getAccentColor(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DistanceUnit distanceUnit() {
    // Repeats the length-system lookup that velocityUnit() does, separately for this call.
    return UnitModule_ProvideDistanceUnitFactory.provideDistanceUnit(unitModule, UnitModule_ProvideLengthUnitSystemFactory.provideLengthUnitSystem(unitModule));
  }

  @Override
  public DimensionConverter dimensionConverter() {
    // Each call returns a new converter; only its resource retriever comes from the module.
    DimensionConverter dimensionConverter = new DimensionConverter();
    dimensionConverter.resourceRetriever = ApplicationModule_ProvidesResourceRetrieverFactory.providesResourceRetriever(applicationModule);
    return dimensionConverter;
  }

  @Override
  public NotificationManager notificationManager() {
    return providesNotificationManagerProvider.get();
  }

  /**
   * The returned builder starts with all five modules unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the modules passed to the component constructor; the unit and http modules have no-arg
   * constructors and are created by build() when not set.
   */
  public static final class Builder {
    /**
     * Null until set. build() fills in defaults for the unit and http modules but throws for the
     * other three if they are still null.
     */
    public ApplicationModule applicationModule;

    public BrandingModule brandingModule;

    public UnitModule unitModule;

    public DatabaseModule databaseModule;

    public HttpModule httpModule;
  
    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException at once on a null argument. Passing
     * null therefore fails here, while never calling the setter for a required module fails only
     * in build().
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder brandingModule(BrandingModule brandingModule) {
      this.brandingModule = Preconditions.checkNotNull(brandingModule);
      return this;
    }

    public Builder unitModule(UnitModule unitModule) {
      this.unitModule = Preconditions.checkNotNull(unitModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }

    /**
     * Checks run in order: application, branding, then database, with the unit default filled in
     * between. For example, builder().applicationModule(a).brandingModule(b).build() passes the
     * first two checks, creates a UnitModule, and then throws IllegalStateException at the
     * database check.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      Preconditions.checkBuilderRequirement(brandingModule, BrandingModule.class);
      if (unitModule == null) {
        // The default is stored on the builder, so calling build() again on the same builder
        // reuses this UnitModule instead of making another; the http default works the same way.
        this.unitModule = new UnitModule();
      }
      Preconditions.checkBuilderRequirement(databaseModule, DatabaseModule.class);
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      // Each build() returns a new component with its own DoubleCheck providers, so cached
      // contexts and services are not shared between components built from the same modules.
      return new DaggerApplicationComponent(applicationModule, brandingModule, unitModule, databaseModule, httpModule);
    }
  }
}
