/*
 * Dagger MembersInjector for HeartRateMeasurementPresenter; the presenter instance arrives from
 * outside through injectMembers, so this class holds no state and keeps no references.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measurement.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HeartRateMeasurementPresenter_MembersInjector implements MembersInjector<HeartRateMeasurementPresenter> {
  @Override
  public void injectMembers(HeartRateMeasurementPresenter instance) {
    throw null;
  }
}
