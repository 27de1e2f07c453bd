/*
 * MembersInjector that a Dagger component calls to populate the injectable members of an
 * already-built StrengthTimeSetActivityPlayer.
 */
package velrato.android.ui.activity.domain.activityplayer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StrengthTimeSetActivityPlayer_MembersInjector implements MembersInjector<StrengthTimeSetActivityPlayer> {
  @Override
  public void injectMembers(StrengthTimeSetActivityPlayer instance) {
    throw null;
  }
}
