/*
 * Dagger factory that returns a new ZallaFenGoServiceBus from each get() call, built with its
 * no-argument constructor.
 */
package velrato.android.features.zallafen.domain.model.jstyle.device.go;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ZallaFenGoServiceBus_Factory implements Factory {
  @Override
  public Object get() {
    return new ZallaFenGoServiceBus();
  }

  public static final class InstanceHolder {
  }
}
