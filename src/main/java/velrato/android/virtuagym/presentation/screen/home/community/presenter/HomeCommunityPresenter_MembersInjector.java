/*
 * Dagger MembersInjector for HomeCommunityPresenter; injectMembers acts on the presenter it is
 * given, and unchecked and rawtypes warnings are suppressed for the whole class.
 */
package velrato.android.virtuagym.presentation.screen.home.community.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeCommunityPresenter_MembersInjector implements MembersInjector<HomeCommunityPresenter> {
  @Override
  public void injectMembers(HomeCommunityPresenter instance) {
    throw null;
  }
}
