package velrato.android.virtuagym.presentation.screen.measurement.result.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for ZallaFenOnyxMeasurementMapper; the component calls get() whenever a mapper
 * is needed.
 */
@DaggerGenerated
public final class ZallaFenOnyxMeasurementMapper_Factory implements Factory<ZallaFenOnyxMeasurementMapper> {
  @Override
  public ZallaFenOnyxMeasurementMapper get() {
    throw null;
  }
}
