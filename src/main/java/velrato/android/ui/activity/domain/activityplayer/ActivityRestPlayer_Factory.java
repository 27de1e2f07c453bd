/*
 * Dagger Factory binding for ActivityRestPlayer; get() invokes the player's no-argument
 * constructor whenever a component requests one.
 */
package velrato.android.ui.activity.domain.activityplayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityRestPlayer_Factory implements Factory<ActivityRestPlayer> {
  @Override
  public ActivityRestPlayer get() {
    new ActivityRestPlayer();
    throw null;
  }
}
