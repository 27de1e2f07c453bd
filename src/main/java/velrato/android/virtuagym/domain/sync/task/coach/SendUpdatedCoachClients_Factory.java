/*
 * Dagger Factory for SendUpdatedCoachClients, marked as generated; get creates no instance and
 * throws a NullPointerException.
 */
package velrato.android.virtuagym.domain.sync.task.coach;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SendUpdatedCoachClients_Factory implements Factory<SendUpdatedCoachClients> {
  @Override
  public SendUpdatedCoachClients get() {
    throw null;
  }
}
