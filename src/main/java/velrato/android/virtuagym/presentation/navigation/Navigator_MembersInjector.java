/*
 * Dagger-generated member injector for Navigator; injectMembers casts its raw Object argument to
 * the navigator type.
 */
package velrato.android.virtuagym.presentation.navigation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class Navigator_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    Navigator navigator = (Navigator) instance;
    throw null;
  }
}
