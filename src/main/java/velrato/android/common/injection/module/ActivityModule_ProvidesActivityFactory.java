/*
 * Dagger factory that returns the activity held by the module, reading the field again on each
 * get() call.
 */
package velrato.android.common.injection.module;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Objects;

@DaggerGenerated
public final class ActivityModule_ProvidesActivityFactory implements Factory {
  public final ActivityModule module;

  public ActivityModule_ProvidesActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    FragmentActivity activity = module.activity;
    // A module built without an activity fails here with Dagger's message, so injection never
    // receives null.
    Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }
}
