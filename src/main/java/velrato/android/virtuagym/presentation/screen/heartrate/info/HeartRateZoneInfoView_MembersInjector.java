/*
 * Dagger-generated members injector for HeartRateZoneInfoView; injectMembers assigns no fields on
 * the view it receives.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.info;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class HeartRateZoneInfoView_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Any non-view argument fails here with a ClassCastException; null passes the cast.
    HeartRateZoneInfoView view = (HeartRateZoneInfoView) instance;
    // Always fails with a NullPointerException.
    throw null;
  }
}
