/*
 * Implements Dagger's MembersInjector contract for DownloadAchievementInstances, the hook Dagger
 * uses to fill injected fields of an existing instance.
 */
package velrato.android.features.achievements.domain.sync;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DownloadAchievementInstances_MembersInjector implements MembersInjector<DownloadAchievementInstances> {
  @Override
  public void injectMembers(DownloadAchievementInstances instance) {
    throw null;
  }
}
