package velrato.android.virtuagym.presentation.screen.measurement.result.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for ZallaFenOnyxMeasurementItemMapper; the component calls get() whenever a
 * mapper is needed.
 */
@DaggerGenerated
public final class ZallaFenOnyxMeasurementItemMapper_Factory implements Factory<ZallaFenOnyxMeasurementItemMapper> {
  @Override
  public ZallaFenOnyxMeasurementItemMapper get() {
    throw null;
  }
}
