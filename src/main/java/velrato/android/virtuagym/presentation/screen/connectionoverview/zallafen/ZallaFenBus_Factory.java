/*
 * Provides ZallaFenBus to the Dagger graph by calling its constructor directly inside get(), with
 * no provider fields to wire up.
 */
package velrato.android.virtuagym.presentation.screen.connectionoverview.zallafen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for ZallaFenBus, which needs no dependencies.
 */
@DaggerGenerated
public final class ZallaFenBus_Factory implements Factory<ZallaFenBus> {
  @Override
  public ZallaFenBus get() {
    // Each call returns a new bus; this factory keeps no instance of its own to share between
    // calls.
    return new ZallaFenBus();
  }

  public static final class InstanceHolder {
  }
}
