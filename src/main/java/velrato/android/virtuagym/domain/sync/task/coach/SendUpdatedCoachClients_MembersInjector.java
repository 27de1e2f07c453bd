/*
 * Dagger MembersInjector for SendUpdatedCoachClients, marked as generated with unused warnings
 * suppressed; injectMembers throws a NullPointerException.
 */
package velrato.android.virtuagym.domain.sync.task.coach;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SendUpdatedCoachClients_MembersInjector implements MembersInjector<SendUpdatedCoachClients> {
  @SuppressWarnings("unused")
  @Override
  public void injectMembers(SendUpdatedCoachClients instance) {
    throw null;
  }
}
