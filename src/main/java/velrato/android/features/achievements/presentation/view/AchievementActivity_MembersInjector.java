/*
 * Implements Dagger's MembersInjector for AchievementActivity; a component calls injectMembers on
 * an activity the platform has already created to fill its injected fields.
 */
package velrato.android.features.achievements.presentation.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AchievementActivity_MembersInjector implements MembersInjector<AchievementActivity> {


  @Override
  public void injectMembers(AchievementActivity instance) {
    throw null;
  }

}
