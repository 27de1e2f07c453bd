/*
 * Implements Dagger's Factory contract for ScheduleEventMapper, with get() as the method callers
 * use to obtain one.
 */
package velrato.android.virtuagym.domain.model.schedule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ScheduleEventMapper_Factory implements Factory<ScheduleEventMapper> {
  @Override
  public ScheduleEventMapper get() {
    throw null;
  }
}
