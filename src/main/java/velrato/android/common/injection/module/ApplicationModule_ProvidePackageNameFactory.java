/*
 * The static providePackageName asks the given application module for its AppPackage and rejects a
 * null result with Dagger's message. get() passes it a null module, so every call ends in a
 * NullPointerException.
 */
package velrato.android.common.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import velrato.android.common.data.AppPackage;

import java.util.Objects;

@DaggerGenerated
public final class ApplicationModule_ProvidePackageNameFactory implements Factory {
  public static AppPackage providePackageName(ApplicationModule instance) {
    AppPackage appPackage = instance.provideAppPackage();
    Objects.requireNonNull(appPackage, "Cannot return null from a non-@Nullable @Provides method");
    return appPackage;
  }

  @Override
  public Object get() {
    providePackageName(null);
    throw null;
  }
}
