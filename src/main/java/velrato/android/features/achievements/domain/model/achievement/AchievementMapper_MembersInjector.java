/*
 * Implements Dagger's MembersInjector contract for AchievementMapper, the hook Dagger uses to fill
 * injected fields of an existing instance.
 */
package velrato.android.features.achievements.domain.model.achievement;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AchievementMapper_MembersInjector implements MembersInjector<AchievementMapper> {
  @Override
  public void injectMembers(AchievementMapper instance) {
    throw null;
  }
}
