/*
 * Assembles database-operation dependencies from an ApplicationComponent. Callers obtain a
 * component through builder().applicationComponent(...).build() and then call an inject overload,
 * which writes newly built mappers, repositories and calculators into the target's public fields.
 * Nothing is cached, so every provider call constructs new objects and rereads units, context and
 * resource retriever from applicationComponent. A null returned by the application component
 * becomes a NullPointerException in the provider that reads it, so a misconfigured component fails
 * during injection rather than later inside the target.
 */
package velrato.android.activity_core.injection.component;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper;
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionDataMapper;
import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator;
import velrato.android.activity_core.domain.model.activity.ActivityMapper;
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinitionMapper;
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator;
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinitionMapper;
import velrato.android.common.data.unit.DistanceUnit;
import velrato.android.common.data.unit.VelocityUnit;
import velrato.android.common.data.unit.WeightUnit;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.conversion.WeightConverter;
import velrato.android.common.domain.model.club.ClubFeatures;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.common.presentation.resource.ResourceRetriever;

@DaggerGenerated
public final class DaggerActivityCoreDatabaseOperationComponent implements ActivityCoreDatabaseOperationComponent {
  /**
   * The only state; providers query it on every call, so each injected object reflects whatever it
   * returns at that moment.
   */
  public final ApplicationComponent applicationComponent;

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing
   * application component.
   */
  private DaggerActivityCoreDatabaseOperationComponent(ApplicationComponent applicationComponentBuilder) {

    this.applicationComponent = applicationComponentBuilder;
  }

  @Override
  public void inject(velrato.android.activity_core.domain.db.activity.operation.InsertActivities target) {
    // Each call builds a separate ActivityMapper, so no two targets share a mapper instance.
    target.activityMapper = provideActivityMapper();
  }

  @Override
  public void inject(velrato.android.activity_core.domain.db.activity.operation.InsertActivitiesAction target) {
    // The data mapper gets its own ActivityMapper, built here rather than shared with any other
    // object.
    ActivityDataMapper dataMapper = new ActivityDataMapper();
    dataMapper.activityMapper = provideActivityMapper();
    target.activityDataMapper = dataMapper;
  }

  @Override
  public void inject(velrato.android.activity_core.domain.db.planinstance.operation.InsertPlanInstances target) {
    // PlanInstanceMapper takes no injected fields here, so it is simply constructed.
    target.planInstanceMapper = new velrato.android.activity_core.domain.model.planinstance.PlanInstanceMapper();
  }

  @Override
  public void inject(velrato.android.activity_core.domain.db.activityheartratesession.operation.InsertActivityHeartRates target) {
    velrato.android.activity_core.domain.model.activityheartratesession.ActivityHeartRateSessionMapper mapper =
        new velrato.android.activity_core.domain.model.activityheartratesession.ActivityHeartRateSessionMapper();
    // The parser is set before the mapper reaches the target, so the target never sees a mapper
    // without one.
    mapper.heartRateJsonParser = new velrato.android.activity_core.domain.model.activityheartratesession.HeartRateJsonParser();
    target.activityHeartRateSessionMapper = mapper;
  }

  @Override
  public void inject(velrato.android.activity_core.domain.db.activitydefinition.operation.InsertActivityDefinitionsListTransaction target) {
    target.activityDefinitionMapper = activityDefinitionMapper();
  }

  @Override
  public void inject(velrato.android.activity_core.domain.db.activitydefinition.operation.ReplaceAllActivityDefinitions target) {
    target.activityDefinitionMapper = activityDefinitionMapper();
  }

  @Override
  public void inject(velrato.android.activity_core.domain.db.plandefinition.actions.InsertPlanAction target) {
    target.planDefinitionDataMapper = planDefinitionDataMapper();
  }

  @Override
  public void inject(velrato.android.activity_core.domain.db.plandefinition.operation.InsertPlanDefinitions target) {
    // This injection calls provideActivityMapper twice, once inside providePlanDefinitionMapper
    // and once here, giving two distinct mappers and reading each of the three units twice.
    target.planDefinitionMapper = providePlanDefinitionMapper();
    target.activityMapper = provideActivityMapper();
  }

  @Override
  public void inject(velrato.android.activity_core.domain.db.activity.operation.CreatePlannedActivitiesForDay target) {
    // The four dependencies are built independently. For example, one call creates three
    // UserDetails: one inside the activity definition mapper of activityInfoRepository, one inside
    // activityCalorieCalculator and one assigned on the last line.
    target.activityRepository = activityRepository();
    target.activityInfoRepository = activityInfoRepository();
    target.activityCalorieCalculator = activityCalorieCalculator();
    target.userDetails = userDetails();
  }

  public final velrato.android.activity_core.domain.db.activity.ActivityRepository activityRepository() {
    velrato.android.activity_core.domain.db.activity.ActivityRepository instance = new velrato.android.activity_core.domain.db.activity.ActivityRepository();
    instance.activityMapper = provideActivityMapper();
    return instance;
  }

  public final velrato.android.activity_core.domain.model.activityinfo.ActivityInfoRepository activityInfoRepository() {
    velrato.android.activity_core.domain.model.activityinfo.ActivityInfoRepository instance = new velrato.android.activity_core.domain.model.activityinfo.ActivityInfoRepository();
    // A second ActivityRepository separate from the one assigned to a target beside it, so the two
    // hold different mapper instances.
    instance.activityRepository = activityRepository();
    velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository definitionRepository = new velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository();
    definitionRepository.mapper = activityDefinitionMapper();
    instance.activityDefinitionRepository = definitionRepository;
    // Constructed with no fields assigned in this component.
    instance.activityInstructionRepository = new velrato.android.activity_core.domain.db.activityinstruction.ActivityInstructionRepository();
    return instance;
  }

  /**
   * Entry point; applicationComponent must be supplied on the builder before build, or build
   * throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  public final ActivityCalorieCalculator activityCalorieCalculator() {
    ActivityCalorieCalculator instance = new ActivityCalorieCalculator();
    instance.userDetails = userDetails();
    // Converter and duration calculator are new per call, not shared with the converter inside
    // userDetails.
    instance.weightConverter = new WeightConverter();
    instance.durationCalculator = new ActivityDurationCalculator();
    return instance;
  }

  public final ActivityDefinitionMapper activityDefinitionMapper() {
    ActivityDefinitionMapper instance = new ActivityDefinitionMapper();
    instance.userDetails = userDetails();
    return instance;
  }

  /**
   * Reads velocity, distance and weight units in that order; the first null stops with a
   * NullPointerException, so later units are never requested and the partly filled mapper is
   * dropped.
   */
  public final ActivityMapper provideActivityMapper() {
    ActivityMapper instance = new ActivityMapper();
    VelocityUnit velocityUnit = applicationComponent.velocityUnit();
    // Enforces the non-@Nullable contract of the component method, so the mapper never holds a
    // null unit.
    if (velocityUnit == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    instance.velocityUnit = velocityUnit;
    DistanceUnit distanceUnit = applicationComponent.distanceUnit();
    if (distanceUnit == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    instance.distanceUnit = distanceUnit;
    WeightUnit weightUnit = applicationComponent.weightUnit();
    if (weightUnit == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    instance.weightUnit = weightUnit;
    return instance;
  }

  public final ClubFeatures clubFeatures() {
    ClubFeatures instance = new ClubFeatures();
    // Uses applicationContext(), whereas userDetails reads context(); these are two different
    // component methods.
    Context context = applicationComponent.applicationContext();
    if (context == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    instance.context = context;
    instance.userDetails = userDetails();
    return instance;
  }

  public final PlanDefinitionDataMapper planDefinitionDataMapper() {
    PlanDefinitionDataMapper instance = new PlanDefinitionDataMapper();
    // The plan definition mapper and the activity data mapper each carry their own ActivityMapper
    // instance.
    instance.planDefinitionMapper = providePlanDefinitionMapper();
    provideActivityMapper();
    ActivityDataMapper activityDataMapper = new ActivityDataMapper();
    activityDataMapper.activityMapper = provideActivityMapper();
    instance.activityDataMapper = activityDataMapper;
    return instance;
  }

  public final PlanDefinitionMapper providePlanDefinitionMapper() {
    PlanDefinitionMapper instance = new PlanDefinitionMapper();
    instance.activityMapper = provideActivityMapper();
    // Checked only after the ActivityMapper is built, so a null unit fails before a null resource
    // retriever is detected.
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    if (resourceRetriever == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    instance.resourceRetriever = resourceRetriever;
    return instance;
  }

  public final UserDetails userDetails() {
    UserDetails instance = new UserDetails();
    // Context is checked before the resource retriever, so when both are null the failure comes
    // from context.
    Context context = applicationComponent.context();
    if (context == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    instance.context = context;
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    if (resourceRetriever == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    instance.resourceRetriever = resourceRetriever;
    instance.weightConverter = new WeightConverter();
    return instance;
  }

  /**
   * Collects the single required input before a component can be created.
   */
  public static final class Builder {
    /**
     * Public, so it can also be assigned directly; build still rejects a null value.
     */
    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument is rejected right away; calling again replaces the earlier component.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public ActivityCoreDatabaseOperationComponent build() {
      // Throws IllegalStateException when applicationComponent was never set, instead of creating
      // a component that would fail on first use.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerActivityCoreDatabaseOperationComponent(applicationComponent);
    }
  }
}
