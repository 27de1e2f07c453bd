/*
 * Implements Dagger's Factory contract for AchievementInstanceRequester, whose get method Dagger
 * calls whenever that type is requested from the graph.
 */
package velrato.android.features.achievements.domain.api.achievementinstance.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AchievementInstanceRequester_Factory implements Factory<AchievementInstanceRequester> {
  @Override
  public AchievementInstanceRequester get() {
    throw null;
  }
}
