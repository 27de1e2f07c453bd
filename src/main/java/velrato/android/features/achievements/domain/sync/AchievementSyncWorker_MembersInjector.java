/*
 * Implements Dagger's MembersInjector contract for AchievementSyncWorker, the hook Dagger uses to
 * fill injected fields of an existing instance.
 */
package velrato.android.features.achievements.domain.sync;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AchievementSyncWorker_MembersInjector implements MembersInjector<AchievementSyncWorker> {
  @Override
  public void injectMembers(AchievementSyncWorker instance) {
    throw null;
  }
}
