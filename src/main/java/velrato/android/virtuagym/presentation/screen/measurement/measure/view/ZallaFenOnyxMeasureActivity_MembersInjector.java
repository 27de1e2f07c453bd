package velrato.android.virtuagym.presentation.screen.measurement.measure.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for ZallaFenOnyxMeasureActivity; Android builds the activity, so fields
 * are injected afterwards.
 */
@DaggerGenerated
public final class ZallaFenOnyxMeasureActivity_MembersInjector implements MembersInjector<ZallaFenOnyxMeasureActivity> {
  @Override
  public void injectMembers(ZallaFenOnyxMeasureActivity instance) {
    throw null;
  }
}
