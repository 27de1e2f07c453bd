/*
 * Implements Dagger's Factory contract for AchievementModel, the provider type whose get() a
 * component calls to obtain an instance.
 */
package velrato.android.features.achievements.presentation.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AchievementModel_Factory implements Factory<AchievementModel> {
  @Override
  public AchievementModel get() {
    throw null;
  }
}
