package velrato.android.virtuagym.presentation.screen.measurement.result.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for ZallaFenOnyxMeasurementMapper, filling injected fields on an
 * instance that already exists.
 */
@DaggerGenerated
public final class ZallaFenOnyxMeasurementMapper_MembersInjector implements MembersInjector<ZallaFenOnyxMeasurementMapper> {
  @Override
  public void injectMembers(ZallaFenOnyxMeasurementMapper instance) {
    throw null;
  }
}
