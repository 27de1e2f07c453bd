package velrato.android.virtuagym.presentation.screen.measurement.measure.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for ZallaFenOnyxMeasurePresenter, setting injected fields after the
 * constructor has run.
 */
@DaggerGenerated
public final class ZallaFenOnyxMeasurePresenter_MembersInjector implements MembersInjector<ZallaFenOnyxMeasurePresenter> {
  @Override
  public void injectMembers(ZallaFenOnyxMeasurePresenter instance) {
    throw null;
  }
}
