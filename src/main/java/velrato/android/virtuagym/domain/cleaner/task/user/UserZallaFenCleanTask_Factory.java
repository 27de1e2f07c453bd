/*
 * Every get call constructs a separate UserZallaFenCleanTask, so no two calls return the same
 * object; the nested InstanceHolder declares nothing.
 */
package velrato.android.virtuagym.domain.cleaner.task.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for UserZallaFenCleanTask, built with no dependencies.
 */
@DaggerGenerated
public final class UserZallaFenCleanTask_Factory implements Factory<UserZallaFenCleanTask> {
  @Override
  public UserZallaFenCleanTask get() {
    return new UserZallaFenCleanTask();
  }

  public static final class InstanceHolder {
  }
}
