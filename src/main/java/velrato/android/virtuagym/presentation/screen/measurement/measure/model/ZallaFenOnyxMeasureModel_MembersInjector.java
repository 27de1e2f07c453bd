package velrato.android.virtuagym.presentation.screen.measurement.measure.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for ZallaFenOnyxMeasureModel, run on an already constructed instance to
 * set fields.
 */
@DaggerGenerated
public final class ZallaFenOnyxMeasureModel_MembersInjector implements MembersInjector<ZallaFenOnyxMeasureModel> {
  @Override
  public void injectMembers(ZallaFenOnyxMeasureModel instance) {
    throw null;
  }
}
