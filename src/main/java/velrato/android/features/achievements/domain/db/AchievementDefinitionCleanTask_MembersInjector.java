/*
 * Implements Dagger's MembersInjector contract for AchievementDefinitionCleanTask, the hook Dagger
 * uses to fill injected fields of an existing instance.
 */
package velrato.android.features.achievements.domain.db;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AchievementDefinitionCleanTask_MembersInjector implements MembersInjector<AchievementDefinitionCleanTask> {
  @Override
  public void injectMembers(AchievementDefinitionCleanTask instance) {
    throw null;
  }
}
