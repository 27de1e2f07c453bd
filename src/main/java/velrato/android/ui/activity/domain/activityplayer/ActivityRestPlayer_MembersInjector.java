/*
 * MembersInjector for ActivityRestPlayer, the call a component makes to fill injectable members on
 * an existing player.
 */
package velrato.android.ui.activity.domain.activityplayer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityRestPlayer_MembersInjector implements MembersInjector<ActivityRestPlayer> {
  @Override
  public void injectMembers(ActivityRestPlayer instance) {
    throw null;
  }
}
