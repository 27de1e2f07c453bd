/*
 * Dagger members injector for the library fragment: injectMembers casts its argument and then
 * throws, so the presenter field is never set here.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.library.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoachHomeLibraryFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    CoachHomeLibraryFragment fragment = (CoachHomeLibraryFragment) instance;
    throw null;
  }
}
