/*
 * Implements Dagger's Factory contract for DownloadAchievementInstances, whose get method Dagger
 * calls when that type is requested.
 */
package velrato.android.features.achievements.domain.sync;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class DownloadAchievementInstances_Factory implements Factory<DownloadAchievementInstances> {
  @Override
  public DownloadAchievementInstances get() {
    throw null;
  }
}
