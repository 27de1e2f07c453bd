/*
 * Dagger-generated members injector for HeartRateMeasureActivity; injectMembers assigns no fields
 * on the activity it receives.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class HeartRateMeasureActivity_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // An argument of another type fails here with a ClassCastException, while null passes the
    // cast.
    HeartRateMeasureActivity activity = (HeartRateMeasureActivity) instance;
    // Always fails with a NullPointerException.
    throw null;
  }
}
