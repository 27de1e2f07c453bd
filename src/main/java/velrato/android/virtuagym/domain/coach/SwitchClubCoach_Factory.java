/*
 * Dagger Factory for SwitchClubCoach, declaring only get, the provider method for that type.
 */
package velrato.android.virtuagym.domain.coach;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SwitchClubCoach_Factory implements Factory<SwitchClubCoach> {
  @Override
  public SwitchClubCoach get() {
    throw null;
  }
}
