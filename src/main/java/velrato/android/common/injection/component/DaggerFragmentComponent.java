/*
 * Wires the fragment-level object graph. The constructor wraps the fragment module's lifecycle and
 * context factories in memoizing providers. Each inject method then builds fresh collaborators by
 * hand, takes shared services from the application component, and assigns everything straight into
 * the target's fields. Only the lifecycle and context are cached per component instance; every
 * mapper, repository, converter and UserDetails is a new object on each call. Any
 * application-component getter that returns null stops injection with a NullPointerException
 * carrying the component message.
 */
package velrato.android.common.injection.component;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.branding.AccentColor;
import velrato.android.common.domain.conversion.DistanceConverter;
import velrato.android.common.domain.conversion.WeightConverter;
import velrato.android.common.domain.db.bodymetric.BodyMetricRepository;
import velrato.android.common.domain.model.bodymetric.BodyMetricMapper;
import velrato.android.common.domain.model.bodymetric.BodyMetricUnitSystemConverter;
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper;
import velrato.android.common.domain.url.PlatformUrl;
import velrato.android.common.injection.module.FragmentModule;
import velrato.android.common.injection.module.FragmentModule_ProvidesContextFactory;
import velrato.android.common.injection.module.FragmentModule_ProvidesLifecycleFactory;
import velrato.android.common.presentation.image.loader.ImageLoader;
import velrato.android.common.presentation.progress.detail.model.BodyMetricDefinitionRepository;
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrameFactory;
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrameSelector;
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrameSelector_MembersInjector;
import velrato.android.common.presentation.progress.overview.metrics.presenter.ProgressMetricsPresenter;
import velrato.android.common.presentation.progress.overview.metrics.view.ProgressMetricsFragment;
import velrato.android.common.presentation.resource.ResourceRetriever;
import velrato.android.common.presentation.screen.equipmentfilter.view.FilterEquipmentBottomSheetFragment;
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionAdapter;
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionFragment;

import java.util.Objects;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Parent component that supplies application-wide services such as the context, resource
   * retriever and accent colour. Every injection reads from it.
   */
  public final ApplicationComponent applicationComponent;

  /**
   * Wrapped in DoubleCheck, so the module is asked for a lifecycle once, on the first get(), and
   * later calls return that same instance.
   */
  public Provider<Lifecycle> lifecycleProvider;

  /**
   * Cached the same way as the lifecycle: the first get() creates the context and later calls
   * reuse it.
   */
  public Provider<Context> contextProvider;

  /**
   * No provider runs here. The factories are only wrapped, so the module is first asked for a
   * lifecycle or context when an injection calls get().
   */
  public DaggerFragmentComponent(FragmentModule fragmentModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;

    this.lifecycleProvider = DoubleCheck.provider(new FragmentModule_ProvidesLifecycleFactory(fragmentModuleParam));

    this.contextProvider = DoubleCheck.provider(new FragmentModule_ProvidesContextFactory(fragmentModuleParam));
  }

  /**
   * Builds the presenter graph top-down. The time frame selector gets a factory, its own
   * repository and its own user details before its default time frames are added. The presenter
   * then gets a second, separate repository and further user details, and the accent colour is
   * assigned last. Worked count: three direct createUserDetails calls plus three
   * getBodyMetricMapper calls at two each give 9 UserDetails per injection.
   */
  @Override
  public void injectProgressMetricsFragment(ProgressMetricsFragment progressMetricsFragment) {
    ProgressMetricsPresenter presenter = new ProgressMetricsPresenter();
    presenter.lifecycle = lifecycleProvider.get();
    TimeFrameSelector timeFrameSelector = new TimeFrameSelector();
    TimeFrameFactory timeFrameFactory = new TimeFrameFactory();
    // The returned context is not kept. The call makes the cached provider create its instance if
    // it has not done so yet.
    contextProvider.get();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    timeFrameFactory.resourceRetriever = resourceRetriever;
    timeFrameSelector.timeframeFactory = timeFrameFactory;
    // The database handle is only null-checked, so a null from the application component aborts
    // injection before any repository is built.
    Objects.requireNonNull(applicationComponent.sqliteDatabase(), "Cannot return null from a non-@Nullable component method");
    // These results are discarded, but the calls still run the context and resource-retriever null
    // checks inside them.
    getBodyMetricMapper();
    createUserDetails();
    BodyMetricRepository selectorRepository = new BodyMetricRepository();
    selectorRepository.mapper = getBodyMetricMapper();
    timeFrameSelector.bodyMetricRepository = selectorRepository;
    timeFrameSelector.userDetails = createUserDetails();
    // Runs after the repository and user details are assigned, so anything it reads from the
    // selector is already wired.
    TimeFrameSelector_MembersInjector.addDefaultTimeFrames(timeFrameSelector);
    presenter.timeFrameSelector = timeFrameSelector;
    presenter.userDetails = createUserDetails();
    BodyMetricRepository presenterRepository = new BodyMetricRepository();
    presenterRepository.mapper = getBodyMetricMapper();
    presenter.bodyMetricRepository = presenterRepository;
    // The presenter is stored before the accent colour is checked. A null accent colour therefore
    // leaves the fragment with a presenter but no colour.
    progressMetricsFragment.presenter = presenter;
    AccentColor accentColor = applicationComponent.accentColor();
    Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method");
    progressMetricsFragment.accentColor = accentColor;
  }

  /**
   * Every call builds a new mapper tree: a unit-system converter holding a weight converter, a
   * distance converter and a definition repository. The distance converter and the unit-system
   * converter each get their own UserDetails, so one call creates two of them and three
   * WeightConverter objects.
   */
  public final BodyMetricMapper getBodyMetricMapper() {
    BodyMetricMapper bodyMetricMapper = new BodyMetricMapper();
    BodyMetricUnitSystemConverter unitSystemConverter = new BodyMetricUnitSystemConverter();
    unitSystemConverter.weightConverter = new WeightConverter();
    DistanceConverter distanceConverter = new DistanceConverter();
    distanceConverter.userDetails = createUserDetails();
    unitSystemConverter.distanceConverter = distanceConverter;
    BodyMetricDefinitionRepository definitionRepository = new BodyMetricDefinitionRepository();
    definitionRepository.mapper = new BodyMetricDefinitionMapper();
    unitSystemConverter.repository = definitionRepository;
    unitSystemConverter.userDetails = createUserDetails();
    bodyMetricMapper.bodyMetricUnitSystemConverter = unitSystemConverter;
    return bodyMetricMapper;
  }

  /**
   * Uses context(), while the bottom sheet injection uses applicationContext(). Both getters are
   * null-checked, and each UserDetails gets its own WeightConverter.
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
   * The image loader is built with the application context and then given the platform URL. Its
   * URL is therefore set after construction, and the loader is attached to the adapter before the
   * adapter reaches the fragment.
   */
  @Override
  public void injectBottomSheetFilterOptionFragment(BottomSheetFilterOptionFragment bottomSheetFilterOptionFragment) {
    BottomSheetFilterOptionAdapter adapter = new BottomSheetFilterOptionAdapter();
    Context context = applicationComponent.applicationContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    ImageLoader imageLoader = new ImageLoader(context);
    PlatformUrl platformUrl = applicationComponent.platformUrl();
    Objects.requireNonNull(platformUrl, "Cannot return null from a non-@Nullable component method");
    imageLoader.platformUrl = platformUrl;
    adapter.imageLoader = imageLoader;
    bottomSheetFilterOptionFragment.adapter = adapter;
  }

  /**
   * Assigns nothing, so the fragment keeps whatever field values it already had.
   */
  @Override
  public void injectFilterEquipmentBottomSheetFragment(FilterEquipmentBottomSheetFragment filterEquipmentBottomSheetFragment) {
  }

  /**
   * Holds public module and parent fields but has no build step. A component is made through the
   * public constructor.
   */
  public static final class Builder {
    public FragmentModule fragmentModule;

    public ApplicationComponent applicationComponent;

    public Builder() {
    }
  }
}
