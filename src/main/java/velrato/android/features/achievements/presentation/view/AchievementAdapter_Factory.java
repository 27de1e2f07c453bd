/*
 * Dagger Factory whose get() returns a newly constructed AchievementAdapter each time, so callers
 * never receive a shared adapter; its InstanceHolder is empty.
 */
package velrato.android.features.achievements.presentation.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AchievementAdapter_Factory implements Factory<AchievementAdapter> {
  @Override
  public AchievementAdapter get() {
    return new AchievementAdapter();
  }

  public static final class InstanceHolder {
  }
}
