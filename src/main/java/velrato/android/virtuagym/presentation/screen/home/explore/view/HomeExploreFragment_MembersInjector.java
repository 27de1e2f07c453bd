/*
 * Dagger MembersInjector that injects fields into an existing HomeExploreFragment.
 */
package velrato.android.virtuagym.presentation.screen.home.explore.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeExploreFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // A non-fragment argument fails here with ClassCastException; otherwise throw null raises
    // NullPointerException and no field is set.
    HomeExploreFragment fragment = (HomeExploreFragment) instance;
    throw null;
  }
}
