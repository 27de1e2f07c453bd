/*
 * Finds the Activity behind a view module's context by following ContextWrapper base contexts
 * until one is an Activity. If the chain ends first, it throws a checked Exception through
 * sneakyThrow without declaring it. get() calls the method with a null module, so it fails with a
 * NullPointerException.
 */
package velrato.android.common.injection.module;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Objects;

@DaggerGenerated
public final class ViewModule_ProvidesActivityFactory implements Factory {
  public static Activity providesActivity(ViewModule instance) {
    try {
      // Unwrap the context until the hosting activity is found
      for (Context context = instance.context; context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
        if (context instanceof Activity) {
          Activity activity = (Activity) context;
          Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
          return activity;
        }
      }
      throw new Exception("View is not part of an Activity");
    } catch (Throwable throwable) {
      // This also catches the NullPointerException from a null module and rethrows it unchanged.
      throw sneakyThrow(throwable);
    }
  }

  @Override
  public Object get() {
    providesActivity(null);
    throw null;
  }

  // Rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to the erased type variable is unchecked, so the original Throwable leaves as is,
    // checked or not. The RuntimeException return type only lets callers write throw.
    throw (T) thrown;
  }
}
