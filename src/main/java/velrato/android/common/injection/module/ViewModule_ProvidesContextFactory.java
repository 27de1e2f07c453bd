/*
 * The static providesContext returns the view module's context and rejects null with Dagger's
 * message. get() passes a null module, so it throws a NullPointerException.
 */
package velrato.android.common.injection.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Objects;

@DaggerGenerated
public final class ViewModule_ProvidesContextFactory implements Factory {
  public static Context providesContext(ViewModule instance) {
    Context context = instance.context;
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }

  @Override
  public Object get() {
    providesContext(null);
    throw null;
  }
}
