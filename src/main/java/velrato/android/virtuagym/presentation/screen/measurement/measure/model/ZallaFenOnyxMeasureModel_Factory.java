package velrato.android.virtuagym.presentation.screen.measurement.measure.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for ZallaFenOnyxMeasureModel; the component calls get() whenever this model is
 * requested.
 */
@DaggerGenerated
public final class ZallaFenOnyxMeasureModel_Factory implements Factory<ZallaFenOnyxMeasureModel> {
  @Override
  public ZallaFenOnyxMeasureModel get() {
    new ZallaFenOnyxMeasureModel();
    throw null;
  }
}
