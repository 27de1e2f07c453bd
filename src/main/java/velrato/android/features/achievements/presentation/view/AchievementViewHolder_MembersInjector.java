/*
 * Implements Dagger's MembersInjector for AchievementViewHolder, which a component calls through
 * injectMembers to fill the injected fields of an existing holder.
 */
package velrato.android.features.achievements.presentation.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AchievementViewHolder_MembersInjector implements MembersInjector<AchievementViewHolder> {


  @Override
  public void injectMembers(AchievementViewHolder instance) {
    throw null;
  }

}
