/*
 * MembersInjector for StrengthRepSetActivityPlayer, used by a Dagger component to fill the
 * injectable members of an existing player.
 */
package velrato.android.ui.activity.domain.activityplayer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StrengthRepSetActivityPlayer_MembersInjector implements MembersInjector<StrengthRepSetActivityPlayer> {
  @Override
  public void injectMembers(StrengthRepSetActivityPlayer instance) {
    throw null;
  }
}
