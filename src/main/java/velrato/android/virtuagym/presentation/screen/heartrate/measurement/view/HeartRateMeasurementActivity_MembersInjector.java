/*
 * Dagger MembersInjector for HeartRateMeasurementActivity; it keeps no fields and receives the
 * activity as the single argument of injectMembers.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measurement.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HeartRateMeasurementActivity_MembersInjector implements MembersInjector<HeartRateMeasurementActivity> {
  @Override
  public void injectMembers(HeartRateMeasurementActivity instance) {
    throw null;
  }
}
