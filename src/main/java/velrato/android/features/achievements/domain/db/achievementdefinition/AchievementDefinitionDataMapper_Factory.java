/*
 * Provides AchievementDefinitionDataMapper to Dagger through the Factory contract; get needs no
 * dependencies and returns a fresh instance on every call, so callers never share one.
 */
package velrato.android.features.achievements.domain.db.achievementdefinition;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AchievementDefinitionDataMapper_Factory implements Factory<AchievementDefinitionDataMapper> {
  @Override
  public AchievementDefinitionDataMapper get() {
    return new AchievementDefinitionDataMapper();
  }

  public static final class InstanceHolder {
  }
}
