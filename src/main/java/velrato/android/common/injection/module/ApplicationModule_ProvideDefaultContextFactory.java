/*
 * Dagger factory that returns the same application module context field that the
 * application-context factory in this package reads, fetched on each call.
 */
package velrato.android.common.injection.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Objects;

@DaggerGenerated
public final class ApplicationModule_ProvideDefaultContextFactory implements Factory {
  public final ApplicationModule module;

  public ApplicationModule_ProvideDefaultContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    Context context = module.context;
    // A null context ends injection here with Dagger's non-@Nullable message.
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
