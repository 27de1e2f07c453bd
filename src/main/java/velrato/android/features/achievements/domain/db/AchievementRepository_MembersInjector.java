/*
 * Implements Dagger's MembersInjector contract for AchievementRepository, the hook Dagger uses to
 * fill injected fields of an existing instance.
 */
package velrato.android.features.achievements.domain.db;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AchievementRepository_MembersInjector implements MembersInjector<AchievementRepository> {
  @Override
  public void injectMembers(AchievementRepository instance) {
    throw null;
  }
}
