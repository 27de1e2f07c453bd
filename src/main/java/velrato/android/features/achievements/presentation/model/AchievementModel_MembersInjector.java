/*
 * Implements Dagger's MembersInjector for AchievementModel, the hook a component calls through
 * injectMembers to fill an existing instance's injected fields.
 */
package velrato.android.features.achievements.presentation.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AchievementModel_MembersInjector implements MembersInjector<AchievementModel> {


  @Override
  public void injectMembers(AchievementModel instance) {
    throw null;
  }

}
