package velrato.android.virtuagym.domain.sync.task.coach;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory through which the graph obtains SendUpdatedCaltaDor instances.
 */
@DaggerGenerated
public final class SendUpdatedCaltaDor_Factory implements Factory<SendUpdatedCaltaDor> {
  @Override
  public SendUpdatedCaltaDor get() {
    throw null;
  }
}
