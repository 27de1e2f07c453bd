/*
 * Implements Dagger's Factory interface, whose get() method is called when the dependency graph
 * needs an instance.
 */
package velrato.android.activity_core.domain.model.activityinfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityCalorieCalculator_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
