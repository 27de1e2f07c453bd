/*
 * Provides AchievementInstanceDataMapper to Dagger through the Factory contract; get needs no
 * dependencies and returns a fresh instance on every call, so callers never share one.
 */
package velrato.android.features.achievements.domain.db.achievementinstance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AchievementInstanceDataMapper_Factory implements Factory<AchievementInstanceDataMapper> {
  @Override
  public AchievementInstanceDataMapper get() {
    return new AchievementInstanceDataMapper();
  }

  public static final class InstanceHolder {
  }
}
