package velrato.android.virtuagym.domain.sync.task.coach;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for SendUpdatedCaltaDor, filling fields on an instance that already
 * exists.
 */
@DaggerGenerated
public final class SendUpdatedCaltaDor_MembersInjector implements MembersInjector<SendUpdatedCaltaDor> {
  @SuppressWarnings("unused")
  @Override
  public void injectMembers(SendUpdatedCaltaDor instance) {
    throw null;
  }
}
