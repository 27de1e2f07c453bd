package velrato.android.features.zallafen.domain.model.onyx.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for ZallaFenOnyxMeasurementBus; each get() returns a new bus, so callers share a
 * bus only if a scope caches it.
 */
@DaggerGenerated
public final class ZallaFenOnyxMeasurementBus_Factory implements Factory<ZallaFenOnyxMeasurementBus> {
  @Override
  public ZallaFenOnyxMeasurementBus get() {
    return new ZallaFenOnyxMeasurementBus();
  }

  public static final class InstanceHolder {
  }
}
