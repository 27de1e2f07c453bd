/*
 * Dagger MembersInjector for GroupDetailPresenter. injectMembers receives an untyped object and
 * casts it, so any argument that is not that presenter raises ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class GroupDetailPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    GroupDetailPresenter instance = (GroupDetailPresenter) o;
    throw null;
  }
}
