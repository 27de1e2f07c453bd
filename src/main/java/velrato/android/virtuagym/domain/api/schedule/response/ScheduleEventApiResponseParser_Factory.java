/*
 * Supplies ScheduleEventApiResponseParser to Dagger through its Factory interface.
 */
package velrato.android.virtuagym.domain.api.schedule.response;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ScheduleEventApiResponseParser_Factory implements Factory<ScheduleEventApiResponseParser> {
  /**
   * Builds a new parser on every call with the no-argument constructor, and keeps no instance
   * between calls.
   */
  @Override
  public ScheduleEventApiResponseParser get() {
    return new ScheduleEventApiResponseParser();
  }

  public static final class InstanceHolder {
  }
}
