/*
 * Dagger-generated member injector for CmaAccessActivity; injectMembers casts its raw Object
 * argument to the activity.
 */
package velrato.android.virtuagym.presentation.screen.access.cma.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CmaAccessActivity_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    CmaAccessActivity activity = (CmaAccessActivity) instance;
    throw null;
  }
}
