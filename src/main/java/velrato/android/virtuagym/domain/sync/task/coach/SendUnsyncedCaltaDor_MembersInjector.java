package velrato.android.virtuagym.domain.sync.task.coach;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for SendUnsyncedCaltaDor, filling fields on an instance that already
 * exists.
 */
@DaggerGenerated
public final class SendUnsyncedCaltaDor_MembersInjector implements MembersInjector<SendUnsyncedCaltaDor> {
  @SuppressWarnings("unused")
  @Override
  public void injectMembers(SendUnsyncedCaltaDor instance) {
    throw null;
  }
}
