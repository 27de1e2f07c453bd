package velrato.android.virtuagym.presentation.screen.measurement.result.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for ZallaFenOnyxMeasurementModel; the component calls get() whenever this model
 * is requested.
 */
@DaggerGenerated
public final class ZallaFenOnyxMeasurementModel_Factory implements Factory<ZallaFenOnyxMeasurementModel> {
  @Override
  public ZallaFenOnyxMeasurementModel get() {
    throw null;
  }
}
