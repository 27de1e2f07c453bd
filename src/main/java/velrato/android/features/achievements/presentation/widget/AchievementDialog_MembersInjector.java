/*
 * Implements Dagger's MembersInjector for AchievementDialog, the hook a component calls through
 * injectMembers to fill an existing dialog's injected fields.
 */
package velrato.android.features.achievements.presentation.widget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AchievementDialog_MembersInjector implements MembersInjector<AchievementDialog> {


  @Override
  public void injectMembers(AchievementDialog instance) {
    throw null;
  }

}
