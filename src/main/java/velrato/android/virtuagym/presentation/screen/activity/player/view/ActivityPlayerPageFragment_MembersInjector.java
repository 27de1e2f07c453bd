/*
 * Implements Dagger's MembersInjector for ActivityPlayerPageFragment; every call to injectMembers
 * throws a NullPointerException through throw null.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityPlayerPageFragment_MembersInjector implements MembersInjector<ActivityPlayerPageFragment> {
  @Override
  public void injectMembers(ActivityPlayerPageFragment instance) {
    throw null;
  }
}
