/*
 * Supplies the system connectivity manager to Dagger: get() asks the module's context for the
 * connectivity service on each call and keeps no instance of its own.
 */
package velrato.android.common.injection.module;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Objects;

/**
 * Dagger factory that looks up the connectivity manager from ApplicationModule's context.
 */
@DaggerGenerated
public final class ApplicationModule_ProvidesConnectivityManagerFactory implements Factory {
  public final ApplicationModule module;

  public ApplicationModule_ProvidesConnectivityManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    ConnectivityManager service = (ConnectivityManager) module.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // A null lookup throws NullPointerException here rather than injecting null into a dependent.
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
