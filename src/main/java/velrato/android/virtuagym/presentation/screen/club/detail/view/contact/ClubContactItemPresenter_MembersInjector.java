/*
 * Dagger MembersInjector for ClubContactItemPresenter; injectMembers sets nothing on the given
 * presenter and always finishes by throwing a NullPointerException via throw null.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.contact;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubContactItemPresenter_MembersInjector implements MembersInjector<ClubContactItemPresenter> {
  @Override
  public void injectMembers(ClubContactItemPresenter instance) {
    throw null;
  }
}
