/*
 * Implements Dagger's Factory contract for AchievementRepository, whose get method Dagger calls
 * when that type is requested.
 */
package velrato.android.features.achievements.domain.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AchievementRepository_Factory implements Factory<AchievementRepository> {
  @Override
  public AchievementRepository get() {
    throw null;
  }
}
