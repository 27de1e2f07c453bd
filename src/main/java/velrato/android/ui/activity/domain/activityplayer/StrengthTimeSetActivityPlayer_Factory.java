/*
 * Dagger Factory binding for StrengthTimeSetActivityPlayer; get() runs the player's no-argument
 * constructor when a component requests one.
 */
package velrato.android.ui.activity.domain.activityplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class StrengthTimeSetActivityPlayer_Factory implements Factory<StrengthTimeSetActivityPlayer> {
  @Override
  public StrengthTimeSetActivityPlayer get() {
    new StrengthTimeSetActivityPlayer();
    throw null;
  }
}
