/*
 * Dagger members injector for CoachHomeActivity: injectMembers casts the untyped instance to the
 * activity, so any other type throws ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoachHomeActivity_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    CoachHomeActivity activity = (CoachHomeActivity) instance;
    throw null;
  }
}
