/*
 * Dagger members injector for JStyleService: injectMembers takes an already created service as
 * Object and casts it, so other types throw ClassCastException.
 */
package velrato.android.features.zallafen.domain.model.jstyle.common.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class JStyleService_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    JStyleService service = (JStyleService) instance;
    throw null;
  }
}
