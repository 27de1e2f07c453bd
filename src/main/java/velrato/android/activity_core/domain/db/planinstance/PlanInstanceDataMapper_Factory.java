/*
 * Supplies objects through Dagger's Factory interface: each get() call constructs a new
 * PlanInstanceDataMapper, so no two calls return the same instance.
 */
package velrato.android.activity_core.domain.db.planinstance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class PlanInstanceDataMapper_Factory implements Factory {
  @Override
  public Object get() {
    return new PlanInstanceDataMapper();
  }

  public static final class InstanceHolder {
  }
}
