/*
 * Implements Dagger's MembersInjector for ActivityHeartRateSessionMapper; injectMembers casts its
 * untyped argument to that class first, so any other type raises ClassCastException.
 */
package velrato.android.activity_core.domain.model.activityheartratesession;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityHeartRateSessionMapper_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object o) {
    ActivityHeartRateSessionMapper instance = (ActivityHeartRateSessionMapper) o;
    throw null;
  }
}
