/*
 * Dagger factory that asks the fragment module for its activity on each get() call and returns it.
 */
package velrato.android.common.injection.module;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Objects;

@DaggerGenerated
public final class FragmentModule_ProvidesContextFactory implements Factory {
  public final FragmentModule module;

  public FragmentModule_ProvidesContextFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    FragmentActivity activity = module.getActivity();
    // A null result from getActivity() becomes a NullPointerException with Dagger's message, so no
    // null reaches injection.
    Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }
}
