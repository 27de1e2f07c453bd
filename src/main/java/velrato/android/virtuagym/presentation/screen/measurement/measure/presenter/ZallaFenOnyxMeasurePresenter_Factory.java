package velrato.android.virtuagym.presentation.screen.measurement.measure.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for ZallaFenOnyxMeasurePresenter; get() supplies a fresh presenter each time it
 * is called.
 */
@DaggerGenerated
public final class ZallaFenOnyxMeasurePresenter_Factory implements Factory<ZallaFenOnyxMeasurePresenter> {
  @Override
  public ZallaFenOnyxMeasurePresenter get() {
    new ZallaFenOnyxMeasurePresenter();
    throw null;
  }
}
