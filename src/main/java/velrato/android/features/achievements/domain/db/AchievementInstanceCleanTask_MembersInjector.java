/*
 * Implements Dagger's MembersInjector contract for AchievementInstanceCleanTask, the hook Dagger
 * uses to fill injected fields of an existing instance.
 */
package velrato.android.features.achievements.domain.db;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AchievementInstanceCleanTask_MembersInjector implements MembersInjector<AchievementInstanceCleanTask> {
  @Override
  public void injectMembers(AchievementInstanceCleanTask instance) {
    throw null;
  }
}
