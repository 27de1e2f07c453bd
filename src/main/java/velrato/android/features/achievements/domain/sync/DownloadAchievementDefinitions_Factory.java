/*
 * Implements Dagger's Factory contract for DownloadAchievementDefinitions, whose get method Dagger
 * calls when that type is requested.
 */
package velrato.android.features.achievements.domain.sync;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class DownloadAchievementDefinitions_Factory implements Factory<DownloadAchievementDefinitions> {
  @Override
  public DownloadAchievementDefinitions get() {
    throw null;
  }
}
