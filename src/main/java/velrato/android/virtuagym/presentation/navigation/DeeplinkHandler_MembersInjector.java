/*
 * Dagger-generated member injector for DeeplinkHandler, which narrows the raw Object passed to
 * injectMembers to the handler type.
 */
package velrato.android.virtuagym.presentation.navigation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DeeplinkHandler_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    DeeplinkHandler handler = (DeeplinkHandler) instance;
    throw null;
  }
}
