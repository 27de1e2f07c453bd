package velrato.android.virtuagym.presentation.screen.measurement.result.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for ZallaFenOnyxMeasurementPresenter; the component calls get() each time a new
 * presenter is requested.
 */
@DaggerGenerated
public final class ZallaFenOnyxMeasurementPresenter_Factory implements Factory<ZallaFenOnyxMeasurementPresenter> {
  @Override
  public ZallaFenOnyxMeasurementPresenter get() {
    new ZallaFenOnyxMeasurementPresenter();
    throw null;
  }
}
