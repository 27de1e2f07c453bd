/*
 * Dagger factory for JStyleActivityInteractor; implementing the raw Factory type makes get()
 * return plain Object, not an interactor.
 */
package velrato.android.features.zallafen.domain.model.jstyle.common.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class JStyleActivityInteractor_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
