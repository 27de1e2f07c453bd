/*
 * Implements Dagger's MembersInjector contract for DownloadAchievementDefinitions, the hook Dagger
 * uses to fill injected fields of an existing instance.
 */
package velrato.android.features.achievements.domain.sync;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DownloadAchievementDefinitions_MembersInjector implements MembersInjector<DownloadAchievementDefinitions> {
  @Override
  public void injectMembers(DownloadAchievementDefinitions instance) {
    throw null;
  }
}
