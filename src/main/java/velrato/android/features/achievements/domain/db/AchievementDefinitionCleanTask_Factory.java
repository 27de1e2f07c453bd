/*
 * Implements Dagger's Factory contract for AchievementDefinitionCleanTask, whose get method Dagger
 * calls when that type is requested.
 */
package velrato.android.features.achievements.domain.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AchievementDefinitionCleanTask_Factory implements Factory<AchievementDefinitionCleanTask> {
  @Override
  public AchievementDefinitionCleanTask get() {
    throw null;
  }
}
