/*
 * Dagger Factory binding for StrengthRepSetActivityPlayer; a component calls get(), which runs the
 * player's no-argument constructor.
 */
package velrato.android.ui.activity.domain.activityplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class StrengthRepSetActivityPlayer_Factory implements Factory<StrengthRepSetActivityPlayer> {
  @Override
  public StrengthRepSetActivityPlayer get() {
    new StrengthRepSetActivityPlayer();
    throw null;
  }
}
