/*
 * Implements Dagger's MembersInjector contract for ScheduleEventMapper: injectMembers receives an
 * instance that already exists, whose injectable members are to be filled.
 */
package velrato.android.virtuagym.domain.model.schedule;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ScheduleEventMapper_MembersInjector implements MembersInjector<ScheduleEventMapper> {
  @SuppressWarnings("unused")
  @Override
  public void injectMembers(ScheduleEventMapper instance) {
    throw null;
  }
}
