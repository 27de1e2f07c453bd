package velrato.android.virtuagym.presentation.screen.ixretix;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * A {@link Factory} for {@link IxreTixBus}.
 */
@DaggerGenerated
public final class IxreTixBus_Factory implements Factory<IxreTixBus> {
  @Override
  public IxreTixBus get() {
    // Every call builds a new IxreTixBus. This factory keeps no instance of its own, so two
    // calls to get() never return the same object.
    return new IxreTixBus();
  }

  public static final class InstanceHolder {
  }
}
