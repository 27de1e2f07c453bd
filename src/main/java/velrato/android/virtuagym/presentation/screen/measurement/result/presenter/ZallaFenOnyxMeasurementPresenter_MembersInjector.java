package velrato.android.virtuagym.presentation.screen.measurement.result.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for ZallaFenOnyxMeasurementPresenter, setting injected fields once the
 * constructor has already run.
 */
@DaggerGenerated
public final class ZallaFenOnyxMeasurementPresenter_MembersInjector implements MembersInjector<ZallaFenOnyxMeasurementPresenter> {
  @Override
  public void injectMembers(ZallaFenOnyxMeasurementPresenter instance) {
    throw null;
  }
}
