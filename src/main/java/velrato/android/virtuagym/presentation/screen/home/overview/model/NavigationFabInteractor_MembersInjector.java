/*
 * Dagger MembersInjector that injects fields into an existing NavigationFabInteractor.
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
public final class NavigationFabInteractor_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // A wrong argument type fails here with ClassCastException; otherwise throw null raises
    // NullPointerException before any member is assigned.
    NavigationFabInteractor interactor = (NavigationFabInteractor) instance;
    throw null;
  }
}
