/*
 * Implements Dagger's MembersInjector for AchievementPresenter, which a component calls through
 * injectMembers to fill the injected fields of an already constructed presenter.
 */
package velrato.android.features.achievements.presentation.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AchievementPresenter_MembersInjector implements MembersInjector<AchievementPresenter> {


  @Override
  public void injectMembers(AchievementPresenter instance) {
    throw null;
  }
}
