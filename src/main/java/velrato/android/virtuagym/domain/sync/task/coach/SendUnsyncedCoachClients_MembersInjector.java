/*
 * Dagger MembersInjector for SendUnsyncedCoachClients, marked as generated with unused warnings
 * suppressed; injectMembers throws a NullPointerException.
 */
package velrato.android.virtuagym.domain.sync.task.coach;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SendUnsyncedCoachClients_MembersInjector implements MembersInjector<SendUnsyncedCoachClients> {
  @SuppressWarnings("unused")
  @Override
  public void injectMembers(SendUnsyncedCoachClients instance) {
    throw null;
  }
}
