/*
 * Dagger factory implementing the raw Factory type, so get returns Object; it builds the
 * interactor through its no-argument Inject constructor.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoachHomeScreenTabsInteractor_Factory implements Factory {
  @Override
  public Object get() {
    new CoachHomeScreenTabsInteractor();
    throw null;
  }
}
