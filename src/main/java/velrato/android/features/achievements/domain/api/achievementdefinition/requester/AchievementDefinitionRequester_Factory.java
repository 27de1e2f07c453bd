/*
 * Implements Dagger's Factory contract for AchievementDefinitionRequester, whose get method Dagger
 * calls whenever that type is requested from the graph.
 */
package velrato.android.features.achievements.domain.api.achievementdefinition.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AchievementDefinitionRequester_Factory implements Factory<AchievementDefinitionRequester> {
  @Override
  public AchievementDefinitionRequester get() {
    throw null;
  }
}
