package velrato.android.virtuagym.presentation.screen.measurement.result.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for ZallaFenOnyxMeasurementItemMapper, filling injected fields on an
 * instance that already exists.
 */
@DaggerGenerated
public final class ZallaFenOnyxMeasurementItemMapper_MembersInjector implements MembersInjector<ZallaFenOnyxMeasurementItemMapper> {
  @Override
  public void injectMembers(ZallaFenOnyxMeasurementItemMapper instance) {
    throw null;
  }
}
