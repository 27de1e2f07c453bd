/*
 * Supplies ScheduleEventDetailApiResponseParser to Dagger through its Factory interface.
 */
package velrato.android.virtuagym.domain.api.schedule.response;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ScheduleEventDetailApiResponseParser_Factory implements Factory<ScheduleEventDetailApiResponseParser> {
  /**
   * Builds a new parser on every call with the no-argument constructor, and keeps no instance
   * between calls, so two calls give two objects.
   */
  @Override
  public ScheduleEventDetailApiResponseParser get() {
    return new ScheduleEventDetailApiResponseParser();
  }

  public static final class InstanceHolder {
  }
}
