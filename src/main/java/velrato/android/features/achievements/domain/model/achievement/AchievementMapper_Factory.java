/*
 * Implements Dagger's Factory contract for AchievementMapper, whose get method Dagger calls when
 * that type is requested.
 */
package velrato.android.features.achievements.domain.model.achievement;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AchievementMapper_Factory implements Factory<AchievementMapper> {
  @Override
  public AchievementMapper get() {
    throw null;
  }
}
