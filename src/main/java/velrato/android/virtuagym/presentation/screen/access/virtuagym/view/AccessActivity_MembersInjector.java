/*
 * Dagger-generated member injector for AccessActivity; injectMembers casts its raw Object argument
 * to the activity.
 */
package velrato.android.virtuagym.presentation.screen.access.virtuagym.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AccessActivity_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    AccessActivity activity = (AccessActivity) instance;
    throw null;
  }
}
