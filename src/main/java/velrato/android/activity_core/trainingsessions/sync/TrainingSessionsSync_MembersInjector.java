/*
 * Dagger MembersInjector whose injectMembers casts its argument to TrainingSessionsSync and then
 * throws a NullPointerException, setting no fields.
 */
package velrato.android.activity_core.trainingsessions.sync;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class TrainingSessionsSync_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    TrainingSessionsSync instance = (TrainingSessionsSync) o;
    throw null;
  }
}
