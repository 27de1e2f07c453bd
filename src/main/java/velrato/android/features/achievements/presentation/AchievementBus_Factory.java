/*
 * Dagger Factory whose get() constructs a new AchievementBus on every call with no caching; the
 * nested InstanceHolder holds nothing.
 */
package velrato.android.features.achievements.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AchievementBus_Factory implements Factory<AchievementBus> {
  @Override
  public AchievementBus get() {
    return new AchievementBus();
  }

  public static final class InstanceHolder {
  }
}
