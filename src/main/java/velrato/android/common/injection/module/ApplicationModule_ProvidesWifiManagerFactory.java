/*
 * Supplies the Wi-Fi manager to Dagger, looked up again on every get() call.
 */
package velrato.android.common.injection.module;

import android.content.Context;
import android.net.wifi.WifiManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Objects;

/**
 * Dagger factory that looks up the wifi manager from ApplicationModule's context.
 */
@DaggerGenerated
public final class ApplicationModule_ProvidesWifiManagerFactory implements Factory {
  public final ApplicationModule module;

  public ApplicationModule_ProvidesWifiManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // The lookup goes through the application context rather than the module's context itself, so
    // the returned manager is bound to the application; a null result throws NullPointerException.
    WifiManager service = (WifiManager) module.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
