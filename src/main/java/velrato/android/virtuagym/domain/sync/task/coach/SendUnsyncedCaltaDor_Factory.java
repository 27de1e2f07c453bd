package velrato.android.virtuagym.domain.sync.task.coach;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory through which the graph obtains SendUnsyncedCaltaDor instances.
 */
@DaggerGenerated
public final class SendUnsyncedCaltaDor_Factory implements Factory<SendUnsyncedCaltaDor> {
  @Override
  public SendUnsyncedCaltaDor get() {
    throw null;
  }
}
