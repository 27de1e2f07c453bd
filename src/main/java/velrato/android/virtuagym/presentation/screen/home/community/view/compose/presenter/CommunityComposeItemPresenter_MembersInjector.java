/*
 * Dagger MembersInjector for CommunityComposeItemPresenter; it is final, holds no fields, and
 * works solely through the presenter handed to injectMembers.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.compose.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommunityComposeItemPresenter_MembersInjector implements MembersInjector<CommunityComposeItemPresenter> {
  @Override
  public void injectMembers(CommunityComposeItemPresenter instance) {
    throw null;
  }
}
