/*
 * Implements Dagger's MembersInjector for ScheduleRequester, with unchecked and raw-type compiler
 * warnings suppressed across the whole class.
 */
package velrato.android.virtuagym.domain.api.schedule.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScheduleRequester_MembersInjector implements MembersInjector<ScheduleRequester> {
  @Override
  public void injectMembers(ScheduleRequester instance) {
    throw null;
  }
}
