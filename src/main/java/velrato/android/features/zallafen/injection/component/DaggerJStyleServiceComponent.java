/*
 * Builds and injects the object graphs for JStyleService and ZallaFenGoService from two inputs, a
 * JStyleServiceModule and an ApplicationComponent, which Builder checks for null before the
 * constructor stores them. Both inject methods fill the same set of service fields by calling the
 * create helpers, and the ZallaFenGoService path then also builds a ZallaFenGo. Nothing is cached:
 * every helper call constructs new objects, so fields that look alike, such as the UserDetails
 * inside different mappers, are different instances. Only objects returned by the module or the
 * application component can be shared, depending on how those return them.
 */
package velrato.android.features.zallafen.injection.component;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.DaggerGenerated;

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper;
import velrato.android.activity_core.domain.db.activity.ActivityRepository;
import velrato.android.activity_core.domain.model.activity.ActivityMapper;
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor;
import velrato.android.common.data.unit.DistanceUnit;
import velrato.android.common.data.unit.VelocityUnit;
import velrato.android.common.data.unit.WeightUnit;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.conversion.DistanceConverter;
import velrato.android.common.domain.conversion.WeightConverter;
import velrato.android.common.domain.db.bodymetric.BodyMetricDataMapper;
import velrato.android.common.domain.db.clubgoal.ClubGoalRepository;
import velrato.android.common.domain.model.bodymetric.BodyMetricFactory;
import velrato.android.common.domain.model.bodymetric.BodyMetricMapper;
import velrato.android.common.domain.model.bodymetric.BodyMetricUnitSystemConverter;
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper;
import velrato.android.common.domain.model.club.ClubFeatures;
import velrato.android.common.domain.model.clubgoal.ClubGoalMapper;
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.common.presentation.progress.detail.model.BodyMetricDefinitionRepository;
import velrato.android.common.presentation.resource.ResourceRetriever;
import velrato.android.features.zallafen.domain.model.jstyle.common.response.decoder.ActivityForDayDecoder;
import velrato.android.features.zallafen.domain.model.jstyle.common.response.decoder.DetailedActivityForDayDecoder;
import velrato.android.features.zallafen.domain.model.jstyle.common.response.model.ActivityForDayMapper;
import velrato.android.features.zallafen.domain.model.jstyle.common.response.model.DetailedActivityForDayMapper;
import velrato.android.features.zallafen.domain.model.jstyle.common.service.JStyleActivityFactory;
import velrato.android.features.zallafen.domain.model.jstyle.common.service.JStyleActivityInteractor;
import velrato.android.features.zallafen.domain.model.jstyle.common.service.JStyleService;
import velrato.android.features.zallafen.domain.model.jstyle.common.service.PacketReceiver;
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGo;
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGoService;
import velrato.android.features.zallafen.injection.module.JStyleServiceModule;
import velrato.android.features.zallafen.injection.module.JStyleServiceModule_ProvidesJStyleServiceBusFactory;
import velrato.android.features.zallafen.injection.module.JStyleServiceModule_ProvidesModelFactory;

import java.util.Objects;

@DaggerGenerated
public final class DaggerJStyleServiceComponent implements JStyleServiceComponent {
  /**
   * Source of the service bus, the model and the ActivityForDayDecoder; it is asked again on every
   * injection rather than once.
   */
  public final JStyleServiceModule serviceModule;

  /**
   * Supplies the Android context, package manager, resource retriever, unit settings and database;
   * each value taken from it is checked with Objects.requireNonNull, so a null return fails the
   * injection with a NullPointerException.
   */
  public final ApplicationComponent applicationComponent;

  /**
   * Stores both inputs without checks; the non-null rule is kept by Builder.build, so a direct
   * caller must pass non-null values or calls on a null application component fail with
   * NullPointerException.
   */
  public DaggerJStyleServiceComponent(JStyleServiceModule serviceModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.serviceModule = serviceModuleParam;
    this.applicationComponent = applicationComponentParam;
  }

  /**
   * Sets each field of the service in turn; the two day mappers each get their own
   * BodyMetricFactory. Counting through the helpers, one call builds 17 separate UserDetails
   * objects (1 direct, 3 per BodyMetricFactory, 3 from the body metric data mapper, 2 from the
   * activity interactor, 5 from the analytics interactor), none shared.
   */
  @Override
  public void injectJStyleService(JStyleService jStyleService) {
    jStyleService.packetReceiver = createPacketReceiver();
    jStyleService.userDetails = createUserDetails();
    ActivityForDayMapper activityForDayMapper = new ActivityForDayMapper();
    activityForDayMapper.bodyMetricFactory = createBodyMetricFactory();
    jStyleService.activityForDayMapper = activityForDayMapper;
    jStyleService.bodyMetricDataMapper = createBodyMetricDataMapper();
    DetailedActivityForDayMapper detailedActivityForDayMapper = new DetailedActivityForDayMapper();
    detailedActivityForDayMapper.bodyMetricFactory = createBodyMetricFactory();
    jStyleService.detailedActivityForDayMapper = detailedActivityForDayMapper;
    jStyleService.jStyleActivityInteractor = createJStyleActivityInteractor();
    jStyleService.jStyleServiceBus = JStyleServiceModule_ProvidesJStyleServiceBusFactory.provideJStyleServiceBus(serviceModule);
    jStyleService.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    // The application context is checked last, so if it is null the NullPointerException comes
    // after the earlier fields are already set and the service is left partly injected.
    Context applicationContext = applicationComponent.applicationContext();
    Objects.requireNonNull(applicationContext, "Cannot return null from a non-@Nullable component method");
    jStyleService.applicationContext = applicationContext;
  }

  /**
   * Repeats injectJStyleService field for field and then adds a ZallaFenGo, which brings the
   * UserDetails count for one call to 19; a change to the common fields has to be made in both
   * methods.
   */
  @Override
  public void injectZallaFenGoService(ZallaFenGoService zallaFenGoService) {
    zallaFenGoService.packetReceiver = createPacketReceiver();
    zallaFenGoService.userDetails = createUserDetails();
    ActivityForDayMapper activityForDayMapper = new ActivityForDayMapper();
    activityForDayMapper.bodyMetricFactory = createBodyMetricFactory();
    zallaFenGoService.activityForDayMapper = activityForDayMapper;
    zallaFenGoService.bodyMetricDataMapper = createBodyMetricDataMapper();
    DetailedActivityForDayMapper detailedActivityForDayMapper = new DetailedActivityForDayMapper();
    detailedActivityForDayMapper.bodyMetricFactory = createBodyMetricFactory();
    zallaFenGoService.detailedActivityForDayMapper = detailedActivityForDayMapper;
    zallaFenGoService.jStyleActivityInteractor = createJStyleActivityInteractor();
    zallaFenGoService.jStyleServiceBus = JStyleServiceModule_ProvidesJStyleServiceBusFactory.provideJStyleServiceBus(serviceModule);
    zallaFenGoService.firebaseAnalyticsInteractor = createFirebaseAnalyticsInteractor();
    Context applicationContext = applicationComponent.applicationContext();
    Objects.requireNonNull(applicationContext, "Cannot return null from a non-@Nullable component method");
    zallaFenGoService.applicationContext = applicationContext;
    // ZallaFenGo is built here rather than through a create method, so this graph does not share
    // it with the receiver component.
    ZallaFenGo zallaFenGo = new ZallaFenGo();
    zallaFenGo.clubFeatures = createClubFeatures();
    // The ZallaFenGo is handed to the service only after all its fields are set, so a null package
    // manager or resource retriever leaves the service without one rather than with a half-filled
    // one.
    PackageManager packageManager = applicationComponent.packageManager();
    Objects.requireNonNull(packageManager, "Cannot return null from a non-@Nullable component method");
    zallaFenGo.packageManager = packageManager;
    zallaFenGo.userDetails = createUserDetails();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    zallaFenGo.resourceRetriever = resourceRetriever;
    zallaFenGoService.zallaFenGo = zallaFenGo;
  }

  /**
   * Each call returns a new ActivityMapper with velocity, distance and weight units read fresh
   * from the application component; createJStyleActivityInteractor calls it three times.
   */
  public final ActivityMapper createActivityMapper() {
    ActivityMapper activityMapper = new ActivityMapper();
    VelocityUnit velocityUnit = applicationComponent.velocityUnit();
    Objects.requireNonNull(velocityUnit, "Cannot return null from a non-@Nullable component method");
    activityMapper.velocityUnit = velocityUnit;
    DistanceUnit distanceUnit = applicationComponent.distanceUnit();
    Objects.requireNonNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
    activityMapper.distanceUnit = distanceUnit;
    WeightUnit weightUnit = applicationComponent.weightUnit();
    Objects.requireNonNull(weightUnit, "Cannot return null from a non-@Nullable component method");
    activityMapper.weightUnit = weightUnit;
    return activityMapper;
  }

  /**
   * Returns a BodyMetricDataMapper; the call fails with NullPointerException as its first check
   * when the application component's sqliteDatabase() returns null.
   */
  public final BodyMetricDataMapper createBodyMetricDataMapper() {
    BodyMetricDataMapper bodyMetricDataMapper = new BodyMetricDataMapper();
    Objects.requireNonNull(applicationComponent.sqliteDatabase(), "Cannot return null from a non-@Nullable component method");
    // The body metric mapper and user details are built here but not handed to the data mapper
    new BodyMetricMapper().bodyMetricUnitSystemConverter = createBodyMetricUnitSystemConverter();
    createUserDetails();
    return bodyMetricDataMapper;
  }

  /**
   * Gives the factory its own unit converter, its own UserDetails and a new definition repository;
   * with the converter's two, each call makes three UserDetails.
   */
  public final BodyMetricFactory createBodyMetricFactory() {
    BodyMetricFactory bodyMetricFactory = new BodyMetricFactory();
    bodyMetricFactory.bodyMetricUnitSystemConverter = createBodyMetricUnitSystemConverter();
    bodyMetricFactory.userDetails = createUserDetails();
    BodyMetricDefinitionRepository bodyMetricDefinitionRepository = new BodyMetricDefinitionRepository();
    bodyMetricDefinitionRepository.mapper = new BodyMetricDefinitionMapper();
    bodyMetricFactory.repository = bodyMetricDefinitionRepository;
    return bodyMetricFactory;
  }

  /**
   * The distance converter and the unit converter get separate UserDetails, because
   * createUserDetails runs once for each; the weight converter and definition repository are also
   * new per call.
   */
  public final BodyMetricUnitSystemConverter createBodyMetricUnitSystemConverter() {
    BodyMetricUnitSystemConverter bodyMetricUnitSystemConverter = new BodyMetricUnitSystemConverter();
    WeightConverter weightConverter = new WeightConverter();
    bodyMetricUnitSystemConverter.weightConverter = weightConverter;
    DistanceConverter distanceConverter = new DistanceConverter();
    distanceConverter.userDetails = createUserDetails();
    bodyMetricUnitSystemConverter.distanceConverter = distanceConverter;
    BodyMetricDefinitionRepository bodyMetricDefinitionRepository = new BodyMetricDefinitionRepository();
    bodyMetricDefinitionRepository.mapper = new BodyMetricDefinitionMapper();
    bodyMetricUnitSystemConverter.repository = bodyMetricDefinitionRepository;
    bodyMetricUnitSystemConverter.userDetails = createUserDetails();
    return bodyMetricUnitSystemConverter;
  }

  /**
   * ClubFeatures takes the application context, whereas UserDetails takes
   * applicationComponent.context().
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
   * Builds the analytics interactor and its goal chain; UserDetails are made five times and
   * ClubFeatures twice, once for the interactor and once for the GoalRetrieveInteractor, so those
   * are separate instances.
   */
  public final FirebaseAnalyticsInteractor createFirebaseAnalyticsInteractor() {
    Context context = applicationComponent.applicationContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    FirebaseAnalyticsInteractor firebaseAnalyticsInteractor = new FirebaseAnalyticsInteractor(context);
    firebaseAnalyticsInteractor.userDetails = createUserDetails();
    firebaseAnalyticsInteractor.clubFeatures = createClubFeatures();
    GoalRetrieveInteractor goalRetrieveInteractor = new GoalRetrieveInteractor();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    goalRetrieveInteractor.resourceRetriever = resourceRetriever;
    // The goal repository and its mapper each receive their own UserDetails.
    ClubGoalRepository clubGoalRepository = new ClubGoalRepository();
    ClubGoalMapper clubGoalMapper = new ClubGoalMapper();
    clubGoalMapper.userDetails = createUserDetails();
    clubGoalRepository.clubGoalMapper = clubGoalMapper;
    clubGoalRepository.userDetails = createUserDetails();
    goalRetrieveInteractor.clubGoalRepository = clubGoalRepository;
    goalRetrieveInteractor.clubFeatures = createClubFeatures();
    firebaseAnalyticsInteractor.goalRetrieveInteractor = goalRetrieveInteractor;
    return firebaseAnalyticsInteractor;
  }

  /**
   * Wires the activity interactor and the JStyleActivityFactory inside it; each holds its own
   * ActivityRepository, and createActivityMapper runs three times, giving three ActivityMapper
   * instances.
   */
  public final JStyleActivityInteractor createJStyleActivityInteractor() {
    JStyleActivityInteractor jStyleActivityInteractor = new JStyleActivityInteractor();
    ActivityRepository activityRepository = new ActivityRepository();
    activityRepository.activityMapper = createActivityMapper();
    jStyleActivityInteractor.activityRepository = activityRepository;
    ActivityDataMapper activityDataMapper = new ActivityDataMapper();
    activityDataMapper.activityMapper = createActivityMapper();
    jStyleActivityInteractor.activityDataMapper = activityDataMapper;
    // The distance unit is read and null-checked separately for the interactor and for the
    // factory.
    DistanceUnit distanceUnit = applicationComponent.distanceUnit();
    Objects.requireNonNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
    jStyleActivityInteractor.distanceUnit = distanceUnit;
    JStyleActivityFactory jStyleActivityFactory = new JStyleActivityFactory();
    ActivityRepository activityRepository1 = new ActivityRepository();
    activityRepository1.activityMapper = createActivityMapper();
    jStyleActivityFactory.activityRepository = activityRepository1;
    jStyleActivityFactory.userDetails = createUserDetails();
    DistanceUnit distanceUnit1 = applicationComponent.distanceUnit();
    Objects.requireNonNull(distanceUnit1, "Cannot return null from a non-@Nullable component method");
    jStyleActivityFactory.distanceUnit = distanceUnit1;
    VelocityUnit velocityUnit = applicationComponent.velocityUnit();
    Objects.requireNonNull(velocityUnit, "Cannot return null from a non-@Nullable component method");
    jStyleActivityFactory.velocityUnit = velocityUnit;
    DistanceConverter distanceConverter = new DistanceConverter();
    distanceConverter.userDetails = createUserDetails();
    jStyleActivityFactory.distanceConverter = distanceConverter;
    // provideModel is called twice, once for the factory and once for the interactor; whether both
    // receive the same object depends on the module.
    jStyleActivityFactory.model = JStyleServiceModule_ProvidesModelFactory.provideModel(serviceModule);
    jStyleActivityInteractor.jStyleActivityFactory = jStyleActivityFactory;
    jStyleActivityInteractor.model = JStyleServiceModule_ProvidesModelFactory.provideModel(serviceModule);
    return jStyleActivityInteractor;
  }

  /**
   * The daily activity decoder comes from the module and must be non-null, while the detailed
   * decoder is built directly; the bus comes from the same module call used for the services'
   * jStyleServiceBus field.
   */
  public final PacketReceiver createPacketReceiver() {
    PacketReceiver packetReceiver = new PacketReceiver();
    ActivityForDayDecoder activityForDayDecoder = serviceModule.provideActivityForDayDecoder();
    Objects.requireNonNull(activityForDayDecoder, "Cannot return null from a non-@Nullable @Provides method");
    packetReceiver.activityForDayDecoder = activityForDayDecoder;
    packetReceiver.detailedActivityForDayDecoder = new DetailedActivityForDayDecoder();
    packetReceiver.bus = JStyleServiceModule_ProvidesJStyleServiceBusFactory.provideJStyleServiceBus(serviceModule);
    return packetReceiver;
  }

  /**
   * Each call returns a new UserDetails with its own WeightConverter, taking its context from
   * applicationComponent.context() rather than applicationContext().
   */
  public final UserDetails createUserDetails() {
    UserDetails userDetails = new UserDetails();
    Context context = applicationComponent.context();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    userDetails.context = context;
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    userDetails.resourceRetriever = resourceRetriever;
    WeightConverter weightConverter = new WeightConverter();
    userDetails.weightConverter = weightConverter;
    return userDetails;
  }

  /**
   * Collects the two inputs; setters return this so calls chain, a repeated setter call replaces
   * the earlier value, and null is accepted until build.
   */
  public static final class Builder {
    public JStyleServiceModule serviceModule;

    public ApplicationComponent applicationComponent;

    public Builder() {
    }

    public Builder serviceModule(JStyleServiceModule serviceModule) {
      this.serviceModule = serviceModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
      return this;
    }

    /**
     * serviceModule is checked first, so with both inputs unset the NullPointerException message
     * names serviceModule.
     */
    public JStyleServiceComponent build() {
      Objects.requireNonNull(serviceModule, "serviceModule must be set");
      Objects.requireNonNull(applicationComponent, "applicationComponent must be set");
      return new DaggerJStyleServiceComponent(serviceModule, applicationComponent);
    }
  }

  /**
   * Entry point: set both inputs on the returned Builder, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }
}
