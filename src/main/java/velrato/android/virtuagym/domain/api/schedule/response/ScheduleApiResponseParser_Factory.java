/*
 * Supplies ScheduleApiResponseParser to Dagger through its Factory interface.
 */
package velrato.android.virtuagym.domain.api.schedule.response;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ScheduleApiResponseParser_Factory implements Factory<ScheduleApiResponseParser> {
  /**
   * Builds a new parser on every call with the no-argument constructor, and keeps no instance
   * between calls.
   */
  @Override
  public ScheduleApiResponseParser get() {
    return new ScheduleApiResponseParser();
  }

  public static final class InstanceHolder {
  }
}
