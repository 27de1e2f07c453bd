/*
 * Implements Dagger's MembersInjector for ActivityPlayerController; every call to injectMembers
 * throws a NullPointerException through throw null.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityPlayerController_MembersInjector implements MembersInjector<ActivityPlayerController> {
  @Override
  public void injectMembers(ActivityPlayerController instance) {
    throw null;
  }
}
