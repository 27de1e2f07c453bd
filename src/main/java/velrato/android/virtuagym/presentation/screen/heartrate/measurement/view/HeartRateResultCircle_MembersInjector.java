/*
 * Dagger MembersInjector for HeartRateResultCircle; injectMembers takes the circle object
 * directly, so the caller owns its construction and lifetime.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measurement.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HeartRateResultCircle_MembersInjector implements MembersInjector<HeartRateResultCircle> {
  @Override
  public void injectMembers(HeartRateResultCircle instance) {
    throw null;
  }
}
