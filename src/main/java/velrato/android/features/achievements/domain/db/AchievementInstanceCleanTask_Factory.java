/*
 * Implements Dagger's Factory contract for AchievementInstanceCleanTask, whose get method Dagger
 * calls when that type is requested.
 */
package velrato.android.features.achievements.domain.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AchievementInstanceCleanTask_Factory implements Factory<AchievementInstanceCleanTask> {
  @Override
  public AchievementInstanceCleanTask get() {
    throw null;
  }
}
