/*
 * Implements Dagger's MembersInjector contract for AchievementDefinitionRequester, the hook Dagger
 * uses to fill injected fields of an already constructed instance.
 */
package velrato.android.features.achievements.domain.api.achievementdefinition.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AchievementDefinitionRequester_MembersInjector implements MembersInjector<AchievementDefinitionRequester> {
  @Override
  public void injectMembers(AchievementDefinitionRequester instance) {
    throw null;
  }
}
