/*
 * Dagger Factory for SendUnsyncedCoachClients, marked as generated; get creates no instance and
 * throws a NullPointerException.
 */
package velrato.android.virtuagym.domain.sync.task.coach;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SendUnsyncedCoachClients_Factory implements Factory<SendUnsyncedCoachClients> {
  @Override
  public SendUnsyncedCoachClients get() {
    throw null;
  }
}
