/*
 * Dagger Factory for the JStyleServiceBus that JStyleServiceModule provides, with a static helper
 * that performs the module call and the null check.
 */
package velrato.android.features.zallafen.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import velrato.android.features.zallafen.domain.model.jstyle.common.service.JStyleServiceBus;

import java.util.Objects;

@DaggerGenerated
public final class JStyleServiceModule_ProvidesJStyleServiceBusFactory implements Factory<JStyleServiceBus> {

  /**
   * Calls the module's provideJStyleServiceBus and rejects a null result with NullPointerException
   * carrying the message below, so the value returned here is never null. The instance must be
   * non-null, or the call fails before the check.
   */
  public static JStyleServiceBus provideJStyleServiceBus(JStyleServiceModule instance) {
    JStyleServiceBus bus = instance.provideJStyleServiceBus();
    Objects.requireNonNull(bus, "Cannot return null from a non-@Nullable @Provides method");
    return bus;
  }

  @Override
  public JStyleServiceBus get() {
    provideJStyleServiceBus(null);
    throw null;
  }
}
