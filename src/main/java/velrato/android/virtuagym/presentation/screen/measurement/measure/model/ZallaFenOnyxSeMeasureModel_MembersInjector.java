package velrato.android.virtuagym.presentation.screen.measurement.measure.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for ZallaFenOnyxSeMeasureModel, run on an already constructed instance
 * to set fields.
 */
@DaggerGenerated
public final class ZallaFenOnyxSeMeasureModel_MembersInjector implements MembersInjector<ZallaFenOnyxSeMeasureModel> {
  @Override
  public void injectMembers(ZallaFenOnyxSeMeasureModel instance) {
    throw null;
  }
}
