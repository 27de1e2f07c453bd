/*
 * Provides UserGoogleFitCleanTask via Dagger's Factory interface; every get call returns a new
 * instance from the no-argument constructor, so no dependencies are needed.
 */
package velrato.android.virtuagym.domain.cleaner.task.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class UserGoogleFitCleanTask_Factory implements Factory<UserGoogleFitCleanTask> {
  @Override
  public UserGoogleFitCleanTask get() {
    return new UserGoogleFitCleanTask();
  }

  public static final class InstanceHolder {
  }
}
