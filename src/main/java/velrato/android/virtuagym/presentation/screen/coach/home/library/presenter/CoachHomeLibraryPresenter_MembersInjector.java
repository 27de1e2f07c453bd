/*
 * Dagger members injector for the library presenter: injectMembers casts its argument to
 * CoachHomeLibraryPresenter and then throws, so none of its @Inject fields are assigned.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.library.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoachHomeLibraryPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    CoachHomeLibraryPresenter presenter = (CoachHomeLibraryPresenter) instance;
    throw null;
  }
}
