/*
 * Walks ContextWrapper base contexts from the view module's context to the first
 * AppCompatActivity. When none is found it throws a checked Exception through sneakyThrow. get()
 * passes a null module, so it always ends in a NullPointerException.
 */
package velrato.android.common.injection.module;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Objects;

@DaggerGenerated
public final class ViewModule_ProvidesAppCompatActivityFactory implements Factory {
  public static AppCompatActivity providesAppCompatActivity(ViewModule instance) {
    try {
      // Unwrap the context until the hosting activity is found
      for (Context context = instance.context; context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
        if (context instanceof AppCompatActivity) {
          AppCompatActivity activity = (AppCompatActivity) context;
          Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
          return activity;
        }
      }
      // This is reached when the chain hits a non-wrapper context, or a null base, without meeting
      // an AppCompatActivity.
      throw new Exception("View is not part of an AppCompatActivity");
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @Override
  public Object get() {
    providesAppCompatActivity(null);
    throw null;
  }

  // Rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The erased generic cast rethrows the caught Throwable unchanged, so both the Exception above
    // and a NullPointerException escape undeclared.
    throw (T) thrown;
  }
}
