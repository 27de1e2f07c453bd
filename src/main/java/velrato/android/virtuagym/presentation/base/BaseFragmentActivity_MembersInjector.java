/*
 * Dagger-generated member injector for BaseFragmentActivity; injectMembers narrows its raw Object
 * argument to the activity before doing anything else.
 */
package velrato.android.virtuagym.presentation.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BaseFragmentActivity_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    BaseFragmentActivity activity = (BaseFragmentActivity) instance;
    throw null;
  }
}
