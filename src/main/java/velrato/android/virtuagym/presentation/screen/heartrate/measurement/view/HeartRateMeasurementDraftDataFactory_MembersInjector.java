/*
 * Dagger MembersInjector for HeartRateMeasurementDraftDataFactory, stateless and final, whose
 * injectMembers receives an existing instance and declares no return value or checked exceptions.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measurement.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HeartRateMeasurementDraftDataFactory_MembersInjector implements MembersInjector<HeartRateMeasurementDraftDataFactory> {
  @Override
  public void injectMembers(HeartRateMeasurementDraftDataFactory instance) {
    throw null;
  }
}
