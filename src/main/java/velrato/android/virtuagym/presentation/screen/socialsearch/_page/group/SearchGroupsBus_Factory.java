/*
 * Its get method uses the no-argument constructor to build and return a new bus on every call, so
 * two calls give two distinct objects, and the factory itself keeps no state.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch._page.group;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * A {@link Factory} for {@link SearchGroupsBus}.
 */
@DaggerGenerated
public final class SearchGroupsBus_Factory implements Factory<SearchGroupsBus> {
  @Override
  public SearchGroupsBus get() {
    return new SearchGroupsBus();
  }

  public static final class InstanceHolder {
  }
}
