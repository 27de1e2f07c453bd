/*
 * Dagger MembersInjector that injects fields into an existing HomeNavigationPresenter.
 */
package velrato.android.virtuagym.presentation.screen.home.overview.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeNavigationPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for any other type; otherwise throw null raises
    // NullPointerException and the presenter stays uninjected.
    HomeNavigationPresenter presenter = (HomeNavigationPresenter) instance;
    throw null;
  }
}
