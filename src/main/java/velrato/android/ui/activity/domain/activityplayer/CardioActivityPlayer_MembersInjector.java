/*
 * MembersInjector through which a Dagger component populates the injectable members of an
 * already-created CardioActivityPlayer.
 */
package velrato.android.ui.activity.domain.activityplayer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CardioActivityPlayer_MembersInjector implements MembersInjector<CardioActivityPlayer> {
  @Override
  public void injectMembers(CardioActivityPlayer instance) {
    throw null;
  }
}
