/*
 * Dagger MembersInjector for AchievementCard, which a component calls to populate the injected
 * members of a card after that card exists.
 */
package velrato.android.virtuagym.presentation.widget.card.achievement.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AchievementCard_MembersInjector implements MembersInjector<AchievementCard> {
  @Override
  public void injectMembers(AchievementCard instance) {
    throw null;
  }
}
