/*
 * Dagger MembersInjector that injects fields into an existing HomeScreenTabsInteractor.
 */
package velrato.android.virtuagym.presentation.screen.home.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeScreenTabsInteractor_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Any other type fails this cast with ClassCastException; null passes it, and throw null then
    // raises NullPointerException, so no field is injected.
    HomeScreenTabsInteractor interactor = (HomeScreenTabsInteractor) instance;
    throw null;
  }
}
