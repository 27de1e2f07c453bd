/*
 * Dagger Factory that supplies ActivityDefinitionDataMapper through its no-argument constructor.
 */
package velrato.android.activity_core.domain.db.activitydefinition;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityDefinitionDataMapper_Factory implements Factory<ActivityDefinitionDataMapper> {
  @Override
  public ActivityDefinitionDataMapper get() {
    // Builds a fresh mapper on every call, so two calls never hand out the same object.
    return new ActivityDefinitionDataMapper();
  }

  public static final class InstanceHolder {
  }
}
