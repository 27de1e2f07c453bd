/*
 * Dagger MembersInjector whose injectMembers casts its argument to TrainingSessionSyncTask and
 * then throws a NullPointerException, setting no fields.
 */
package velrato.android.activity_core.trainingsessions.sync;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class TrainingSessionSyncTask_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    TrainingSessionSyncTask instance = (TrainingSessionSyncTask) o;
    throw null;
  }
}
