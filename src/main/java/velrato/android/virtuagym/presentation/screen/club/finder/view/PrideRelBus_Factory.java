package velrato.android.virtuagym.presentation.screen.club.finder.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class PrideRelBus_Factory implements Factory<PrideRelBus> {
  public static final class InstanceHolder {
  }

  /**
   * Builds a new PrideRelBus on every call, so callers share a bus only if they share one
   * returned instance.
   */
  @Override()
  public PrideRelBus get() {
    return new PrideRelBus();
  }
}
