/*
 * Builds the achievements activity component from an ActivityModule and an ApplicationComponent,
 * and exposes a memoized Lifecycle provider. Callers go through builder(), set both parts, then
 * call build(). The constructor stores the application component and wires the provider in
 * initialize.
 */
package velrato.android.features.achievements.injection.component;

import androidx.lifecycle.Lifecycle;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.common.injection.module.ActivityModule;
import velrato.android.common.injection.module.ActivityModule_ProvidesLifecycleFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAchievementsActivityComponent implements AchievementsActivityComponent {

  @DaggerGenerated
  public static final class Builder {
    public ActivityModule activityModule;
    public ApplicationComponent applicationComponent;

    public Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Rejects null right here, so a bad argument fails at the setter call and not later inside
      // build().
      this.activityModule = java.util.Objects.requireNonNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = java.util.Objects.requireNonNull(applicationComponent);
      return this;
    }

    /**
     * Throws NullPointerException naming the missing part if either setter was skipped, so build()
     * never hands a null module or application component to the constructor.
     */
    public DaggerAchievementsActivityComponent build() {
      java.util.Objects.requireNonNull(activityModule, "ActivityModule must be set");
      java.util.Objects.requireNonNull(applicationComponent, "ApplicationComponent must be set");
      return new DaggerAchievementsActivityComponent(activityModule, applicationComponent);
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  // Returns the provider object itself; no Lifecycle is produced until get() is called on it.
  public Provider<Lifecycle> getLifecycleProvider() {
    return providesLifecycleProvider;
  }

  public final ApplicationComponent applicationComponent;

  public Provider<Lifecycle> providesLifecycleProvider;

  public DaggerAchievementsActivityComponent(
      ActivityModule activityModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    // Wiring happens inside the constructor, so providesLifecycleProvider is already set when the
    // component is returned from build().
    initialize(activityModuleParam, applicationComponentParam);
  }

  private void initialize(
      final ActivityModule activityModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // DoubleCheck wraps the factory, so the module's lifecycle method runs at most once per
    // component and every later get() returns that same Lifecycle.
    this.providesLifecycleProvider =
        DoubleCheck.provider(new ActivityModule_ProvidesLifecycleFactory(activityModuleParam));
  }
}
