/*
 * Implements Dagger's MembersInjector for ActivityPlayerActivity; every call to injectMembers
 * throws a NullPointerException through throw null.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityPlayerActivity_MembersInjector implements MembersInjector<ActivityPlayerActivity> {
  @Override
  public void injectMembers(ActivityPlayerActivity instance) {
    throw null;
  }
}
