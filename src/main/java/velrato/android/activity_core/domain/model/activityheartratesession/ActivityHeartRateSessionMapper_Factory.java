/*
 * Implements Dagger's Factory interface, whose get() method is invoked whenever the dependency
 * graph requests an instance.
 */
package velrato.android.activity_core.domain.model.activityheartratesession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityHeartRateSessionMapper_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
