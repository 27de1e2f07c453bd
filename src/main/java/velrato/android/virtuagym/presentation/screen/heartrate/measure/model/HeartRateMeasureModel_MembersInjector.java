/*
 * Dagger-generated members injector for HeartRateMeasureModel; injectMembers assigns no fields on
 * the model it receives.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class HeartRateMeasureModel_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Any other type fails here with a ClassCastException; null passes the cast.
    HeartRateMeasureModel model = (HeartRateMeasureModel) instance;
    // Always fails with a NullPointerException.
    throw null;
  }
}
