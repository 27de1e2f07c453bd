package velrato.android.virtuagym.presentation.screen.measurement.result.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for ZallaFenOnyxMeasurementActivity; Android builds the activity, so
 * fields are injected afterwards.
 */
@DaggerGenerated
public final class ZallaFenOnyxMeasurementActivity_MembersInjector implements MembersInjector<ZallaFenOnyxMeasurementActivity> {
  @Override
  public void injectMembers(ZallaFenOnyxMeasurementActivity instance) {
    throw null;
  }
}
