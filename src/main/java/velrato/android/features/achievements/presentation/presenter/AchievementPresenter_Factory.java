/*
 * Implements Dagger's Factory contract for AchievementPresenter. Its get() first runs
 * AchievementPresenter's no-argument constructor, so that constructor's effects happen on each
 * call.
 */
package velrato.android.features.achievements.presentation.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AchievementPresenter_Factory implements Factory<AchievementPresenter> {
  @Override
  public AchievementPresenter get() {
    new AchievementPresenter();
    throw null;
  }
}
