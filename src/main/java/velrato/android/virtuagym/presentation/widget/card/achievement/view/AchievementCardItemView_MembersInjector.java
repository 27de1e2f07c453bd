/*
 * Dagger MembersInjector for AchievementCardItemView, which a component calls to populate the
 * injected members of an item view after that view exists.
 */
package velrato.android.virtuagym.presentation.widget.card.achievement.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AchievementCardItemView_MembersInjector implements MembersInjector<AchievementCardItemView> {
  @Override
  public void injectMembers(AchievementCardItemView instance) {
    throw null;
  }
}
