/*
 * Dagger members injector for DetailedActivityForDayMapper: injectMembers receives an already
 * built mapper as Object and casts it, so any other type throws ClassCastException.
 */
package velrato.android.features.zallafen.domain.model.jstyle.common.response.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DetailedActivityForDayMapper_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    DetailedActivityForDayMapper mapper = (DetailedActivityForDayMapper) instance;
    throw null;
  }
}
