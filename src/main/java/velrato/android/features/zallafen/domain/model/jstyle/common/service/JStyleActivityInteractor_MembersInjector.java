/*
 * Dagger members injector for JStyleActivityInteractor: injectMembers receives an already built
 * interactor as Object and casts it, so any other type throws ClassCastException.
 */
package velrato.android.features.zallafen.domain.model.jstyle.common.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class JStyleActivityInteractor_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    JStyleActivityInteractor interactor = (JStyleActivityInteractor) instance;
    throw null;
  }
}
