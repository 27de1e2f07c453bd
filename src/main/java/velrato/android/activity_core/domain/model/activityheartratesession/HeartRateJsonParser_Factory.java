/*
 * Supplies objects through Dagger's Factory interface: each get() call constructs a new
 * HeartRateJsonParser with no arguments, so instances are never reused between calls.
 */
package velrato.android.activity_core.domain.model.activityheartratesession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class HeartRateJsonParser_Factory implements Factory {
  @Override
  public Object get() {
    return new HeartRateJsonParser();
  }

  public static final class InstanceHolder {
  }
}
