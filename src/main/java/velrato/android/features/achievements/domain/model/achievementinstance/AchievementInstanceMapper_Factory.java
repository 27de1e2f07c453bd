/*
 * Provides AchievementInstanceMapper to Dagger through the Factory contract; get needs no
 * dependencies and returns a fresh instance on every call, so no instance is shared.
 */
package velrato.android.features.achievements.domain.model.achievementinstance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AchievementInstanceMapper_Factory implements Factory<AchievementInstanceMapper> {
  @Override
  public AchievementInstanceMapper get() {
    return new AchievementInstanceMapper();
  }

  public static final class InstanceHolder {
  }
}
