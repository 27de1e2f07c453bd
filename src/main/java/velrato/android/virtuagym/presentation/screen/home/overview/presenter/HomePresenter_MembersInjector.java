/*
 * Dagger MembersInjector that injects fields into an existing HomePresenter.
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
public final class HomePresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Other types fail this cast with ClassCastException, and null passes it; throw null then
    // raises NullPointerException, so nothing is injected.
    HomePresenter presenter = (HomePresenter) instance;
    throw null;
  }
}
