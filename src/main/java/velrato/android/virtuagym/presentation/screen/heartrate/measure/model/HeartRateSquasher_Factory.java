/*
 * Dagger-generated factory that builds a new HeartRateSquasher on each get() call, with no
 * caching, so two calls yield two separate objects.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class HeartRateSquasher_Factory implements Factory {
  @Override
  public Object get() {
    return new HeartRateSquasher();
  }

  public static final class InstanceHolder {
  }
}
