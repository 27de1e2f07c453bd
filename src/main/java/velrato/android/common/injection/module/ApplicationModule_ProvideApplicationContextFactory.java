/*
 * Dagger factory that returns the context held by the application module, reading the field again
 * on each get() call.
 */
package velrato.android.common.injection.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Objects;

@DaggerGenerated
public final class ApplicationModule_ProvideApplicationContextFactory implements Factory {
  public final ApplicationModule module;

  public ApplicationModule_ProvideApplicationContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    Context context = module.context;
    // A null context stops injection here with a NullPointerException that carries Dagger's
    // non-@Nullable message.
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
