/*
 * Dagger-generated member injector for AccessView; injectMembers casts its raw Object argument to
 * the view.
 */
package velrato.android.virtuagym.presentation.screen.access.virtuagym.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AccessView_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    AccessView view = (AccessView) instance;
    throw null;
  }
}
