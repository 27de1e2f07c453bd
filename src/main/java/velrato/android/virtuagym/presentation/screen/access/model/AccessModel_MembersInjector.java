/*
 * Dagger-generated member injector for AccessModel; injectMembers casts its raw Object argument to
 * the model.
 */
package velrato.android.virtuagym.presentation.screen.access.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AccessModel_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    AccessModel model = (AccessModel) instance;
    throw null;
  }
}
