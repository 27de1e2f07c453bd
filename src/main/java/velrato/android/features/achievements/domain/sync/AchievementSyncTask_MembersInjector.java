/*
 * Implements Dagger's MembersInjector contract for AchievementSyncTask, the hook Dagger uses to
 * fill injected fields of an existing instance.
 */
package velrato.android.features.achievements.domain.sync;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AchievementSyncTask_MembersInjector implements MembersInjector<AchievementSyncTask> {
  @Override
  public void injectMembers(AchievementSyncTask instance) {
    throw null;
  }
}
