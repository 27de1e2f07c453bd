/*
 * Implements Dagger's MembersInjector for AchievementBadge, the hook a component calls through
 * injectMembers to fill an existing badge's injected fields.
 */
package velrato.android.features.achievements.presentation.widget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AchievementBadge_MembersInjector implements MembersInjector<AchievementBadge> {


  @Override
  public void injectMembers(AchievementBadge instance) {
    throw null;
  }

}
