/*
 * MembersInjector for SwitchClubCoach; injectMembers takes an already built SwitchClubCoach
 * instance to inject into.
 */
package velrato.android.virtuagym.domain.coach;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SwitchClubCoach_MembersInjector implements MembersInjector<SwitchClubCoach> {
  @Override
  public void injectMembers(SwitchClubCoach instance) {
    throw null;
  }
}
