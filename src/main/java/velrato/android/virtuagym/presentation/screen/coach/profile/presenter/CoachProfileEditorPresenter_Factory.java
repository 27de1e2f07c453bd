/*
 * Dagger factory implementing the raw Factory type, so get returns Object; it builds the presenter
 * through its no-argument Inject constructor.
 */
package velrato.android.virtuagym.presentation.screen.coach.profile.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoachProfileEditorPresenter_Factory implements Factory {
  @Override
  public Object get() {
    new CoachProfileEditorPresenter();
    throw null;
  }
}
