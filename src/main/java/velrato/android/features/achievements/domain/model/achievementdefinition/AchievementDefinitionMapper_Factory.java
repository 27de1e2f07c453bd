/*
 * Provides AchievementDefinitionMapper to Dagger through the Factory contract; get needs no
 * dependencies and returns a fresh instance on every call, so callers never share one.
 */
package velrato.android.features.achievements.domain.model.achievementdefinition;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AchievementDefinitionMapper_Factory implements Factory<AchievementDefinitionMapper> {
  @Override
  public AchievementDefinitionMapper get() {
    return new AchievementDefinitionMapper();
  }

  public static final class InstanceHolder {
  }
}
