/*
 * Dagger Factory binding for CardioActivityPlayer, whose get() calls the player's no-argument
 * constructor on each request.
 */
package velrato.android.ui.activity.domain.activityplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CardioActivityPlayer_Factory implements Factory<CardioActivityPlayer> {
  @Override
  public CardioActivityPlayer get() {
    new CardioActivityPlayer();
    throw null;
  }
}
