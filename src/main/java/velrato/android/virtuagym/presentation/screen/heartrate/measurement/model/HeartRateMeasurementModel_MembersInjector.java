/*
 * Dagger MembersInjector for HeartRateMeasurementModel: injectMembers takes an existing model
 * rather than building one, and its void result means nothing is returned.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measurement.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HeartRateMeasurementModel_MembersInjector implements MembersInjector<HeartRateMeasurementModel> {
  @Override
  public void injectMembers(HeartRateMeasurementModel instance) {
    throw null;
  }
}
