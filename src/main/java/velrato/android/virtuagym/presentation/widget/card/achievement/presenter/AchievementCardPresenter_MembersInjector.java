/*
 * Dagger MembersInjector for AchievementCardPresenter, the entry point a component uses to
 * populate injected members on an already constructed presenter.
 */
package velrato.android.virtuagym.presentation.widget.card.achievement.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AchievementCardPresenter_MembersInjector implements MembersInjector<AchievementCardPresenter> {
  @Override
  public void injectMembers(AchievementCardPresenter instance) {
    throw null;
  }
}
