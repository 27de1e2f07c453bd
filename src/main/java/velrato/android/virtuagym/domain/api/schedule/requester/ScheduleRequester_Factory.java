/*
 * Binds ScheduleRequester to Dagger's Factory interface, whose get method Dagger calls when it
 * needs a requester.
 */
package velrato.android.virtuagym.domain.api.schedule.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ScheduleRequester_Factory implements Factory<ScheduleRequester> {
  @Override
  public ScheduleRequester get() {
    throw null;
  }
}
