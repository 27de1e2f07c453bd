/*
 * Builds and injects the object graphs for five screens: web page, developer settings, pro
 * pricing, progress metrics selector and progress tracker detail. It calls constructors and
 * assigns fields directly. Builder checks its inputs and passes an ActivityModule, a ProModule and
 * the ApplicationComponent to the constructor. The constructor wraps the module's activity,
 * lifecycle, context and billing-builder factories in memoizing providers. Every other helper
 * method here constructs a fresh object tree on each call, pulling app-wide values such as
 * context, resource retriever and accent color from the ApplicationComponent. Within one
 * component, all screens share one Activity, Lifecycle, Context and BillingClient.Builder, while
 * helpers such as UserDetails are new per call.
 */
package velrato.android.common.injection.component;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.android.billingclient.api.BillingClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor;
import velrato.android.common.data.iab.IabInteractor;
import velrato.android.common.data.unit.DistanceUnit;
import velrato.android.common.data.unit.VelocityUnit;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.branding.AccentColor;
import velrato.android.common.domain.conversion.DistanceConverter;
import velrato.android.common.domain.conversion.DurationFormatter;
import velrato.android.common.domain.conversion.WeightConverter;
import velrato.android.common.domain.db.bodymetric.BodyMetricDataMapper;
import velrato.android.common.domain.db.bodymetric.BodyMetricRepository;
import velrato.android.common.domain.db.clubgoal.ClubGoalRepository;
import velrato.android.common.domain.db.payment.iab.IABPaymentDataMapper;
import velrato.android.common.domain.model.bodymetric.BodyMetricFactory;
import velrato.android.common.domain.model.bodymetric.BodyMetricMapper;
import velrato.android.common.domain.model.bodymetric.BodyMetricUnitSystemConverter;
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper;
import velrato.android.common.domain.model.club.ClubFeatures;
import velrato.android.common.domain.model.clubgoal.ClubGoalMapper;
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor;
import velrato.android.common.domain.sync.worker.SyncWorkerManager;
import velrato.android.common.injection.module.ActivityModule;
import velrato.android.common.injection.module.ActivityModule_ProvideBillingClientBuilderFactory;
import velrato.android.common.injection.module.ActivityModule_ProvidesActivityFactory;
import velrato.android.common.injection.module.ActivityModule_ProvidesContextFactory;
import velrato.android.common.injection.module.ActivityModule_ProvidesLifecycleFactory;
import velrato.android.common.injection.module.ProModule;
import velrato.android.common.injection.module.ProModule_ProvideProNavigatorFactory;
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper;
import velrato.android.common.presentation.keyboard.SoftKeyboardController;
import velrato.android.common.presentation.navigation.ExternalActionHandler;
import velrato.android.common.presentation.permission.PermissionRequester;
import velrato.android.common.presentation.progress.detail.model.BodyMetricDefinitionRepository;
import velrato.android.common.presentation.progress.detail.model.ProgressTrackerDetailInteractor;
import velrato.android.common.presentation.progress.detail.model.graph.ChartYAxisDurationFormatter;
import velrato.android.common.presentation.progress.detail.model.graph.DeltaValueFormatter;
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrameFactory;
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrameSelector;
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrameSelector_MembersInjector;
import velrato.android.common.presentation.progress.detail.presenter.ProgressTrackerDetailPresenter;
import velrato.android.common.presentation.progress.detail.view.BodyMetricDialogFactory;
import velrato.android.common.presentation.progress.detail.view.ProgressTrackerDetailActivity;
import velrato.android.common.presentation.progress.overview.ProgressOverviewBus;
import velrato.android.common.presentation.progress.selector.model.BodyMetricsInteractor;
import velrato.android.common.presentation.progress.selector.presenter.ProgressMetricsSelectorPresenter;
import velrato.android.common.presentation.progress.selector.view.ProgressMetricsSelectorActivity;
import velrato.android.common.presentation.resource.ResourceRetriever;
import velrato.android.common.presentation.screen.devsettings.model.DevSettingsModel;
import velrato.android.common.presentation.screen.devsettings.presenter.DevSettingsPresenter;
import velrato.android.common.presentation.screen.devsettings.view.DevSettingsActivity;
import velrato.android.common.presentation.screen.pro.pricing.model.BecomeProInteractor;
import velrato.android.common.presentation.screen.pro.pricing.model.ProIabInteractor;
import velrato.android.common.presentation.screen.pro.pricing.presenter.ProPricingPresenter;
import velrato.android.common.presentation.screen.pro.pricing.view.ProPricingActivity;
import velrato.android.common.presentation.screen.webpage.presenter.WebPagePresenter;
import velrato.android.common.presentation.screen.webpage.view.WebPageActivity;
import velrato.android.common.presentation.widget.card.progress.presenter.BodyMetricDialogPresenter;
import velrato.android.common.presentation.widget.dialog.DialogFactory;
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerActivityComponent implements ActivityComponent {
  // Source of app-wide values. Each getter is called again, and its result null-checked, every
  // time a helper needs it; nothing from it is cached in this class.
  public final ApplicationComponent applicationComponent;

  // Read only when the progress tracker detail screen needs its pro navigator. Builder supplies a
  // default ProModule if none was set.
  public final ProModule proModule;

  // Memoized by DoubleCheck in the constructor, so every get() on one component returns the same
  // Activity. The same holds for the three providers below.
  public Provider<Activity> activityProvider;

  public Provider<Lifecycle> lifecycleProvider;

  public Provider<Context> contextProvider;

  public Provider<BillingClient.Builder> billingClientBuilderProvider;

  public DaggerActivityComponent(ActivityModule activityModuleParam,
      ProModule proModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    this.proModule = proModuleParam;
    // DoubleCheck.provider calls the wrapped factory only on the first get() and returns that
    // cached value afterwards. It locks so that concurrent first calls still yield one instance.
    // The four providers therefore act as per-component singletons, unlike the helper methods
    // below.
    this.activityProvider = DoubleCheck.provider(new ActivityModule_ProvidesActivityFactory(activityModuleParam));

    this.lifecycleProvider = DoubleCheck.provider(new ActivityModule_ProvidesLifecycleFactory(activityModuleParam));

    this.contextProvider = DoubleCheck.provider(new ActivityModule_ProvidesContextFactory(activityModuleParam));

    this.billingClientBuilderProvider = DoubleCheck.provider(new ActivityModule_ProvideBillingClientBuilderFactory(activityModuleParam));
  }

  // Builds a new repository with a new definition mapper on every call. The converter, the metrics
  // interactor and BodyMetricFactory each end up holding their own copy.
  public final BodyMetricDefinitionRepository bodyMetricDefinitionRepository() {
    BodyMetricDefinitionRepository instance = new BodyMetricDefinitionRepository();
    instance.mapper = new BodyMetricDefinitionMapper();
    return instance;
  }

  // The presenter and the activity each receive a separate ExternalActionHandler from two
  // getExternalActionHandler() calls. The permission requester gets the component's shared
  // Activity.
  @Override
  public void injectWebPageActivity(WebPageActivity activity) {
    WebPagePresenter presenter = new WebPagePresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.externalActionHandler = getExternalActionHandler();
    presenter.analyticsInteractor = firebaseAnalyticsInteractor();
    presenter.userDetails = userDetails();
    activity.presenter = presenter;
    activity.externalActionHandler = getExternalActionHandler();
    PermissionRequester permissionRequester = new PermissionRequester();
    permissionRequester.activity = activityProvider.get();
    activity.permissionRequester = permissionRequester;
    activity.keyboardHelper = new AdjustResizeKeyboardHelper();
  }

  @Override
  public void injectDevSettingsActivity(DevSettingsActivity activity) {
    DevSettingsPresenter presenter = new DevSettingsPresenter();
    presenter.model = new DevSettingsModel();
    presenter.userDetails = userDetails();
    activity.presenter = presenter;
  }

  // Returns a new handler bound to context() rather than applicationContext(), with its own
  // freshly built analytics interactor.
  public final ExternalActionHandler getExternalActionHandler() {
    ExternalActionHandler instance = new ExternalActionHandler();
    Context context = applicationComponent.context();
    // Each requireNonNull here and below turns a null from the ApplicationComponent into an
    // immediate NullPointerException carrying this message, instead of storing a null field.
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    instance.context = context;
    Objects.requireNonNull(applicationComponent.primaryColor(), "Cannot return null from a non-@Nullable component method");
    instance.firebaseAnalyticsInteractor = firebaseAnalyticsInteractor();
    return instance;
  }

  // Each call builds its own converter chain, so two mappers never share a
  // BodyMetricUnitSystemConverter.
  public final BodyMetricMapper bodyMetricMapper() {
    BodyMetricMapper instance = new BodyMetricMapper();
    instance.bodyMetricUnitSystemConverter = bodyMetricUnitSystemConverter();
    return instance;
  }

  // Assembles the converter from a new WeightConverter, a new DistanceConverter and a new
  // definition repository. userDetails() is called twice, so the distance converter and the
  // converter hold two distinct UserDetails objects.
  public final BodyMetricUnitSystemConverter bodyMetricUnitSystemConverter() {
    BodyMetricUnitSystemConverter instance = new BodyMetricUnitSystemConverter();
    instance.weightConverter = new WeightConverter();
    DistanceConverter distanceConverter = new DistanceConverter();
    distanceConverter.userDetails = userDetails();
    instance.distanceConverter = distanceConverter;
    instance.repository = bodyMetricDefinitionRepository();
    instance.userDetails = userDetails();
    return instance;
  }

  // SyncWorkerManager is built inline by setting its context field from context(), so each
  // BecomeProInteractor owns its own manager.
  public final BecomeProInteractor becomeProInteractor() {
    BecomeProInteractor instance = new BecomeProInteractor();
    instance.paymentDataMapper = new IABPaymentDataMapper();
    SyncWorkerManager syncWorkerManager = new SyncWorkerManager();
    Context context = applicationComponent.context();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    syncWorkerManager.context = context;
    instance.syncWorkerManager = syncWorkerManager;
    instance.userDetails = userDetails();
    instance.analyticsInteractor = firebaseAnalyticsInteractor();
    return instance;
  }

  // Uses applicationContext() for the constructor, unlike most helpers, which use context(). One
  // call invokes userDetails() five times: its own field, two clubFeatures() calls, the goal
  // mapper and the goal repository. The result holds five separate UserDetails objects and two
  // separate ClubFeatures.
  public final FirebaseAnalyticsInteractor firebaseAnalyticsInteractor() {
    Context context = applicationComponent.applicationContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    FirebaseAnalyticsInteractor instance = new FirebaseAnalyticsInteractor(context);
    instance.userDetails = userDetails();
    instance.clubFeatures = clubFeatures();
    // Goal retrieval is wired bottom-up: the mapper is filled before it goes into the repository,
    // and the repository is filled before it goes into the interactor.
    GoalRetrieveInteractor goalRetrieveInteractor = new GoalRetrieveInteractor();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    goalRetrieveInteractor.resourceRetriever = resourceRetriever;
    ClubGoalRepository clubGoalRepository = new ClubGoalRepository();
    ClubGoalMapper clubGoalMapper = new ClubGoalMapper();
    clubGoalMapper.userDetails = userDetails();
    clubGoalRepository.clubGoalMapper = clubGoalMapper;
    clubGoalRepository.userDetails = userDetails();
    goalRetrieveInteractor.clubGoalRepository = clubGoalRepository;
    goalRetrieveInteractor.clubFeatures = clubFeatures();
    instance.goalRetrieveInteractor = goalRetrieveInteractor;
    return instance;
  }

  // The repository's mapper field is given a BodyMetricMapper, and the
  // interactor gets a second, separate mapper.
  public final ProgressTrackerDetailInteractor progressTrackerDetailInteractor() {
    ProgressTrackerDetailInteractor instance = new ProgressTrackerDetailInteractor();
    instance.bodyMetricDefinitionRepository = bodyMetricDefinitionRepository();
    BodyMetricRepository bodyMetricRepository = new BodyMetricRepository();
    bodyMetricRepository.mapper = bodyMetricMapper();
    instance.bodyMetricRepository = bodyMetricRepository;
    // bodyMetricDataMapper() also runs the sqliteDatabase null check, so this interactor cannot be
    // built while that binding returns null.
    instance.bodyMetricDataMapper = bodyMetricDataMapper();
    instance.bodyMetricMapper = bodyMetricMapper();
    instance.userDetails = userDetails();
    return instance;
  }

  // Every call returns a new UserDetails wired to context(), resourceRetriever() and a new
  // WeightConverter. Nothing here caches it, so two callers never receive the same object.
  public final UserDetails userDetails() {
    UserDetails instance = new UserDetails();
    Context context = applicationComponent.context();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    instance.context = context;
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    instance.resourceRetriever = resourceRetriever;
    instance.weightConverter = new WeightConverter();
    return instance;
  }

  // The presenter and the ProIabInteractor get two different BecomeProInteractor objects, each
  // with its own SyncWorkerManager. The presenter uses the component's single memoized Lifecycle.
  @Override
  public void injectProPricingActivity(ProPricingActivity activity) {
    ProPricingPresenter presenter = new ProPricingPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.userDetails = userDetails();
    ProIabInteractor proIabInteractor = new ProIabInteractor();
    IabInteractor iabInteractor = new IabInteractor();
    // billingClientBuilderProvider is memoized, so repeated injections through the same component
    // reuse one BillingClient.Builder.
    iabInteractor.billingClientBuilder = billingClientBuilderProvider.get();
    proIabInteractor.iabInteractor = iabInteractor;
    proIabInteractor.userDetails = userDetails();
    proIabInteractor.becomeProInteractor = becomeProInteractor();
    presenter.proIabInteractor = proIabInteractor;
    presenter.becomeProInteractor = becomeProInteractor();
    presenter.analyticsInteractor = firebaseAnalyticsInteractor();
    activity.presenter = presenter;
    activity.dialogFactory = dialogFactory();
  }

  public final BodyMetricDataMapper bodyMetricDataMapper() {
    BodyMetricDataMapper instance = new BodyMetricDataMapper();
    // Dependencies are resolved here but not stored on the mapper.
    Objects.requireNonNull(applicationComponent.sqliteDatabase(), "Cannot return null from a non-@Nullable component method");
    bodyMetricMapper();
    userDetails();
    return instance;
  }

  // Uses applicationContext(), like the analytics interactor, and takes its own new UserDetails.
  public final ClubFeatures clubFeatures() {
    ClubFeatures instance = new ClubFeatures();
    Context context = applicationComponent.applicationContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    instance.context = context;
    instance.userDetails = userDetails();
    return instance;
  }

  // Gets the shared Activity plus four app-wide values, fetched in the order accent color,
  // resource retriever, velocity unit, distance unit. The first one that is null throws before the
  // later ones are requested.
  public final DialogFactory dialogFactory() {
    DialogFactory instance = new DialogFactory();
    instance.activity = activityProvider.get();
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    instance.accentColor = accentColor;
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    instance.resourceRetriever = resourceRetriever;
    VelocityUnit velocityUnit = applicationComponent.velocityUnit();
    Objects.requireNonNull(velocityUnit, "Cannot return null from a non-@Nullable component method");
    instance.velocityUnit = velocityUnit;
    DistanceUnit distanceUnit = applicationComponent.distanceUnit();
    Objects.requireNonNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
    instance.distanceUnit = distanceUnit;
    return instance;
  }

  @Override
  public void injectProgressMetricsSelectorActivity(ProgressMetricsSelectorActivity activity) {
    ProgressMetricsSelectorPresenter presenter = new ProgressMetricsSelectorPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    BodyMetricsInteractor bodyMetricsInteractor = new BodyMetricsInteractor();
    bodyMetricsInteractor.bodyMetricDefinitionRepository = bodyMetricDefinitionRepository();
    presenter.bodyMetricsInteractor = bodyMetricsInteractor;
    userDetails();
    presenter.analyticsInteractor = firebaseAnalyticsInteractor();
    activity.presenter = presenter;
    dialogFactory();
    SoftKeyboardController keyboardController = applicationComponent.softKeyboardController();
    Objects.requireNonNull(keyboardController, "Cannot return null from a non-@Nullable component method");
    activity.keyboardController = keyboardController;
  }

  @Override
  public void injectProgressTrackerDetailActivity(ProgressTrackerDetailActivity activity) {
    ProgressTrackerDetailPresenter presenter = new ProgressTrackerDetailPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    presenter.detailInteractor = progressTrackerDetailInteractor();
    // The formatters are built but not handed to the presenter.
    ChartYAxisDurationFormatter chartFormatter = new ChartYAxisDurationFormatter();
    DurationFormatter chartDurationFormatter = new DurationFormatter();
    ResourceRetriever chartResourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(chartResourceRetriever, "Cannot return null from a non-@Nullable component method");
    chartDurationFormatter.resourceRetriever = chartResourceRetriever;
    chartFormatter.durationFormatter = chartDurationFormatter;
    DeltaValueFormatter deltaValueFormatter = new DeltaValueFormatter();
    DurationFormatter deltaDurationFormatter = new DurationFormatter();
    ResourceRetriever deltaResourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(deltaResourceRetriever, "Cannot return null from a non-@Nullable component method");
    deltaDurationFormatter.resourceRetriever = deltaResourceRetriever;
    deltaValueFormatter.durationFormatter = deltaDurationFormatter;
    deltaValueFormatter.bodyMetricUnitSystemConverter = bodyMetricUnitSystemConverter();
    // The selector gets a factory backed by resourceRetriever(), a BodyMetricRepository with its
    // own mapper, and a UserDetails. All three fields are set before addDefaultTimeFrames runs on
    // it.
    TimeFrameSelector timeFrameSelector = new TimeFrameSelector();
    TimeFrameFactory timeFrameFactory = new TimeFrameFactory();
    contextProvider.get();
    ResourceRetriever timeFrameResourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(timeFrameResourceRetriever, "Cannot return null from a non-@Nullable component method");
    timeFrameFactory.resourceRetriever = timeFrameResourceRetriever;
    timeFrameSelector.timeframeFactory = timeFrameFactory;
    bodyMetricDataMapper();
    BodyMetricRepository bodyMetricRepository = new BodyMetricRepository();
    bodyMetricRepository.mapper = bodyMetricMapper();
    timeFrameSelector.bodyMetricRepository = bodyMetricRepository;
    timeFrameSelector.userDetails = userDetails();
    TimeFrameSelector_MembersInjector.addDefaultTimeFrames(timeFrameSelector);
    presenter.timeFrameSelector = timeFrameSelector;
    presenter.userDetails = userDetails();
    // The dialog presenter is fully built before it is assigned to the detail presenter. Its
    // dialog factory takes the memoized Context, the same object any other contextProvider caller
    // in this component sees.
    BodyMetricDialogPresenter dialogPresenter = new BodyMetricDialogPresenter();
    dialogPresenter.lifecycle = lifecycleProvider.get();
    dialogPresenter.userDetails = userDetails();
    BodyMetricDialogFactory metricDialogFactory = new BodyMetricDialogFactory();
    metricDialogFactory.context = contextProvider.get();
    Objects.requireNonNull(applicationComponent.accentColor(), "Cannot return null from a non-@Nullable component method");
    bodyMetricDataMapper();
    metricDialogFactory.bodyMetricUnitSystemConverter = bodyMetricUnitSystemConverter();
    dialogPresenter.bodyMetricDialogFactory = metricDialogFactory;
    dialogPresenter.bodyMetricDataMapper = bodyMetricDataMapper();
    dialogPresenter.bodyMetricUnitSystemConverter = bodyMetricUnitSystemConverter();
    // BodyMetricFactory gets its own converter, UserDetails and definition repository, separate
    // from those held by the dialog factory and the dialog presenter.
    BodyMetricFactory bodyMetricFactory = new BodyMetricFactory();
    bodyMetricFactory.bodyMetricUnitSystemConverter = bodyMetricUnitSystemConverter();
    bodyMetricFactory.userDetails = userDetails();
    bodyMetricFactory.repository = bodyMetricDefinitionRepository();
    dialogPresenter.bodyMetricFactory = bodyMetricFactory;
    dialogPresenter.analyticsInteractor = firebaseAnalyticsInteractor();
    dialogPresenter.progressTrackerBus = new ProgressOverviewBus();
    // A second progressTrackerDetailInteractor() is built here, so the dialog presenter and the
    // detail presenter hold different interactor objects, each with its own repositories and
    // mappers.
    dialogPresenter.detailInteractor = progressTrackerDetailInteractor();
    presenter.bodyMetricDialogPresenter = dialogPresenter;
    presenter.firebaseAnalyticsInteractor = firebaseAnalyticsInteractor();
    // The navigator comes from the static provider method fed with proModule, which Builder
    // guarantees is non-null.
    presenter.proNavigator = ProModule_ProvideProNavigatorFactory.provideProNavigator(proModule);
    activity.presenter = presenter;
    // accentColor() is fetched and null-checked again here rather than reusing the value checked
    // earlier.
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    activity.accentColor = accentColor;
    dialogFactory();
    bodyMetricUnitSystemConverter();
    // The controller's dialogFactory() is a fresh factory, distinct from any other built here,
    // though it holds the same shared Activity.
    BecomeProController becomeProController = new BecomeProController();
    activityProvider.get();
    ResourceRetriever controllerResourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(controllerResourceRetriever, "Cannot return null from a non-@Nullable component method");
    becomeProController.resourceRetriever = controllerResourceRetriever;
    becomeProController.dialogFactory = dialogFactory();
    becomeProController.userDetails = userDetails();
    activity.becomeProController = becomeProController;
  }

  // Collects constructor inputs through public fields. activityModule and applicationComponent
  // must be set before build() is called.
  public static final class Builder {
    public ActivityModule activityModule;

    public ProModule proModule;

    public ApplicationComponent applicationComponent;

    public Builder() {
    }

    public ActivityComponent build() {
      // checkBuilderRequirement throws IllegalStateException when its argument is null, so a
      // missing ActivityModule or ApplicationComponent fails at build time.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      // ProModule is optional. When it is unset, a default instance is created and stored back on
      // the builder, so a second build() reuses that same ProModule.
      if (proModule == null) {
        this.proModule = new ProModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerActivityComponent(activityModule, proModule, applicationComponent);
    }
  }
}
