/*
 * Implements Dagger's Factory contract for AchievementSyncTask, whose get method Dagger calls when
 * that type is requested.
 */
package velrato.android.features.achievements.domain.sync;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AchievementSyncTask_Factory implements Factory<AchievementSyncTask> {
  @Override
  public AchievementSyncTask get() {
    throw null;
  }
}
