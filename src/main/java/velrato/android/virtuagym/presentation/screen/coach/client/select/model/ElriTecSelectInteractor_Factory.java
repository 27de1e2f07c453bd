package velrato.android.virtuagym.presentation.screen.coach.client.select.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for ElriTecSelectInteractor. Each call to get() builds a new, separate
 * instance.
 */
@DaggerGenerated
public final class ElriTecSelectInteractor_Factory implements Factory {
  @Override
  public Object get() {
    // The constructor takes no arguments, so this factory needs no providers.
    return new ElriTecSelectInteractor();
  }

  /**
   * This nested holder declares no members.
   */
  public static final class InstanceHolder {
  }
}
