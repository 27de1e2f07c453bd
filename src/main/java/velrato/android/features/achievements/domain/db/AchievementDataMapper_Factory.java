/*
 * Provides AchievementDataMapper to Dagger through the Factory contract; get builds a new instance
 * with the no-argument constructor on every call.
 */
package velrato.android.features.achievements.domain.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AchievementDataMapper_Factory implements Factory<AchievementDataMapper> {
  @Override
  public AchievementDataMapper get() {
    return new AchievementDataMapper();
  }

  public static final class InstanceHolder {
  }
}
