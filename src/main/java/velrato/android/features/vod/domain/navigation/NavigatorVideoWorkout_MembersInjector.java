/*
 * MembersInjector that Dagger uses for NavigatorVideoWorkout, with injectMembers receiving an
 * already constructed navigator instance.
 */
package velrato.android.features.vod.domain.navigation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NavigatorVideoWorkout_MembersInjector implements MembersInjector<NavigatorVideoWorkout> {

  @Override
  public void injectMembers(NavigatorVideoWorkout instance) {
    throw null;
  }
}
