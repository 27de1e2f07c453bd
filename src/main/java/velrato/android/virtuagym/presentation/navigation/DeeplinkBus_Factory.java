/*
 * Dagger-generated provider that builds DeeplinkBus instances with the bus's no-argument
 * constructor whenever get() is called.
 */
package velrato.android.virtuagym.presentation.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class DeeplinkBus_Factory implements Factory {
  @Override
  public Object get() {
    // Nothing is cached in this factory, so two calls to get() yield two distinct buses.
    return new DeeplinkBus();
  }

  public static final class InstanceHolder {
  }
}
