/*
 * Implements Dagger's MembersInjector contract for AchievementInstanceRequester, the hook Dagger
 * uses to fill injected fields of an already constructed instance.
 */
package velrato.android.features.achievements.domain.api.achievementinstance.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AchievementInstanceRequester_MembersInjector implements MembersInjector<AchievementInstanceRequester> {
  @Override
  public void injectMembers(AchievementInstanceRequester instance) {
    throw null;
  }
}
