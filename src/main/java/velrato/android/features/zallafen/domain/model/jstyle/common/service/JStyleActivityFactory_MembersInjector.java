/*
 * Dagger members injector for JStyleActivityFactory: injectMembers takes an existing instance as
 * Object and casts it, so other types throw ClassCastException.
 */
package velrato.android.features.zallafen.domain.model.jstyle.common.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class JStyleActivityFactory_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    JStyleActivityFactory factory = (JStyleActivityFactory) instance;
    throw null;
  }
}
