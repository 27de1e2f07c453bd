/*
 * Dagger members injector for ActivityForDayMapper: injectMembers receives an already built mapper
 * as Object and casts it, so other types throw ClassCastException.
 */
package velrato.android.features.zallafen.domain.model.jstyle.common.response.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityForDayMapper_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    ActivityForDayMapper mapper = (ActivityForDayMapper) instance;
    throw null;
  }
}
