/*
 * Dagger MembersInjector that injects fields into an existing HomeExplorePresenter.
 */
package velrato.android.virtuagym.presentation.screen.home.explore.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeExplorePresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Any other type fails this cast with ClassCastException, while null passes it; throw null
    // then raises NullPointerException, so nothing is injected.
    HomeExplorePresenter presenter = (HomeExplorePresenter) instance;
    throw null;
  }
}
