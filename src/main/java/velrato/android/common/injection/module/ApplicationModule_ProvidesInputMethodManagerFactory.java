/*
 * Supplies the input method manager to Dagger by asking the module's context for the input method
 * service each time get() is called; the factory holds only the module.
 */
package velrato.android.common.injection.module;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Objects;

/**
 * Dagger factory that looks up the input method manager from ApplicationModule's context.
 */
@DaggerGenerated
public final class ApplicationModule_ProvidesInputMethodManagerFactory implements Factory {
  public final ApplicationModule module;

  public ApplicationModule_ProvidesInputMethodManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    InputMethodManager service = (InputMethodManager) module.context.getSystemService(Context.INPUT_METHOD_SERVICE);
    // When the context has no such service, this throws NullPointerException instead of returning
    // null.
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
