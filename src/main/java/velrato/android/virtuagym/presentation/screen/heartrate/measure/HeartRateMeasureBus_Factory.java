/*
 * Dagger-generated factory that builds a new HeartRateMeasureBus on each get() call and caches
 * nothing, so sharing one bus is up to the caller.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class HeartRateMeasureBus_Factory implements Factory {
  @Override
  public Object get() {
    return new HeartRateMeasureBus();
  }

  public static final class InstanceHolder {
  }
}
