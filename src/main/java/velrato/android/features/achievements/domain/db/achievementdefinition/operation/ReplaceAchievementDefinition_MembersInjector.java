/*
 * Implements Dagger's MembersInjector contract for ReplaceAchievementDefinition, the hook Dagger
 * uses to fill injected fields of an already constructed instance.
 */
package velrato.android.features.achievements.domain.db.achievementdefinition.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ReplaceAchievementDefinition_MembersInjector implements MembersInjector<ReplaceAchievementDefinition> {
  @Override
  public void injectMembers(ReplaceAchievementDefinition instance) {
    throw null;
  }
}
