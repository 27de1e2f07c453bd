/*
 * Dagger factory that returns the module's activity for this binding, reading the field again on
 * each get() call.
 */
package velrato.android.common.injection.module;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Objects;

@DaggerGenerated
public final class ActivityModule_ProvidesContextFactory implements Factory {
  public final ActivityModule module;

  public ActivityModule_ProvidesContextFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    FragmentActivity activity = module.activity;
    // Throws a NullPointerException with Dagger's message when the module holds no activity,
    // instead of injecting null.
    Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }
}
