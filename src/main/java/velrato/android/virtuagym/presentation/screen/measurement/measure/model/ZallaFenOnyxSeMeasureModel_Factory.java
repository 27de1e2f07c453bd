package velrato.android.virtuagym.presentation.screen.measurement.measure.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for ZallaFenOnyxSeMeasureModel; the component calls get() whenever this model is
 * requested.
 */
@DaggerGenerated
public final class ZallaFenOnyxSeMeasureModel_Factory implements Factory<ZallaFenOnyxSeMeasureModel> {
  @Override
  public ZallaFenOnyxSeMeasureModel get() {
    new ZallaFenOnyxSeMeasureModel();
    throw null;
  }
}
