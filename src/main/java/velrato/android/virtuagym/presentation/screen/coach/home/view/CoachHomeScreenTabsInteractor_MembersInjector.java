/*
 * Dagger members injector for CoachHomeScreenTabsInteractor: injectMembers casts the untyped
 * instance to the interactor, so passing any other type throws ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoachHomeScreenTabsInteractor_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    CoachHomeScreenTabsInteractor interactor = (CoachHomeScreenTabsInteractor) instance;
    throw null;
  }
}
