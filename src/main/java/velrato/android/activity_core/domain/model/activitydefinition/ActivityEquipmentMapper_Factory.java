/*
 * Supplies objects through Dagger's Factory interface: each get() call constructs a new
 * ActivityEquipmentMapper with no arguments, so instances are never reused between calls.
 */
package velrato.android.activity_core.domain.model.activitydefinition;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityEquipmentMapper_Factory implements Factory {
  @Override
  public Object get() {
    return new ActivityEquipmentMapper();
  }

  public static final class InstanceHolder {
  }
}
