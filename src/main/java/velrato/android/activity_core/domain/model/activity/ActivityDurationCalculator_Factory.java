/*
 * Supplies objects through Dagger's Factory interface: every get() call builds a fresh
 * ActivityDurationCalculator, so no two calls share one instance.
 */
package velrato.android.activity_core.domain.model.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityDurationCalculator_Factory implements Factory {
  @Override
  public Object get() {
    return new ActivityDurationCalculator();
  }

  public static final class InstanceHolder {
  }
}
