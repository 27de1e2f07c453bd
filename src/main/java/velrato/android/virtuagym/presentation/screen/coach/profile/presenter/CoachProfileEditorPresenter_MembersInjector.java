/*
 * Dagger members injector for CoachProfileEditorPresenter: injectMembers casts the untyped
 * instance to the presenter, so passing any other type throws ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.coach.profile.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoachProfileEditorPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    CoachProfileEditorPresenter presenter = (CoachProfileEditorPresenter) instance;
    throw null;
  }
}
