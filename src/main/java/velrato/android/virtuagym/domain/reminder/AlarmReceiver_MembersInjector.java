/*
 * Implements Dagger's MembersInjector contract for AlarmReceiver: injectMembers receives an
 * instance that already exists, for its members to be filled.
 */
package velrato.android.virtuagym.domain.reminder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AlarmReceiver_MembersInjector implements MembersInjector<AlarmReceiver> {
  @SuppressWarnings("unused")
  @Override
  public void injectMembers(AlarmReceiver instance) {
    throw null;
  }
}
