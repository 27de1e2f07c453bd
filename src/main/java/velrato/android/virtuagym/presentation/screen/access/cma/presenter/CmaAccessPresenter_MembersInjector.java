/*
 * Dagger-generated member injector for CmaAccessPresenter; injectMembers narrows the raw Object it
 * receives to the presenter.
 */
package velrato.android.virtuagym.presentation.screen.access.cma.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CmaAccessPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Passing any type other than CmaAccessPresenter fails here with ClassCastException.
    CmaAccessPresenter presenter = (CmaAccessPresenter) instance;
    throw null;
  }
}
