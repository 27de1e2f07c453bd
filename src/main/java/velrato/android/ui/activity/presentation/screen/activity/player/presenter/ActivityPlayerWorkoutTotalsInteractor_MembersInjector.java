/*
 * Dagger MembersInjector for ActivityPlayerWorkoutTotalsInteractor, filling dependencies into an
 * interactor that already exists rather than creating one.
 */
package velrato.android.ui.activity.presentation.screen.activity.player.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityPlayerWorkoutTotalsInteractor_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // The raw interface passes Object, so a wrong argument type fails with ClassCastException.
    ActivityPlayerWorkoutTotalsInteractor interactor = (ActivityPlayerWorkoutTotalsInteractor) instance;
    throw null;
  }
}
