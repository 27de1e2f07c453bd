package velrato.android.virtuagym.presentation.screen.measurement.result.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for ZallaFenOnyxMeasurementModel, run on an already constructed
 * instance to set fields.
 */
@DaggerGenerated
public final class ZallaFenOnyxMeasurementModel_MembersInjector implements MembersInjector<ZallaFenOnyxMeasurementModel> {
  @Override
  public void injectMembers(ZallaFenOnyxMeasurementModel instance) {
    throw null;
  }
}
