/*
 * Dagger-generated member injector for AccessPresenter; injectMembers narrows the raw Object it
 * receives to the presenter.
 */
package velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AccessPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Any argument that is not an AccessPresenter fails here with ClassCastException, while null
    // passes the cast.
    AccessPresenter presenter = (AccessPresenter) instance;
    throw null;
  }
}
