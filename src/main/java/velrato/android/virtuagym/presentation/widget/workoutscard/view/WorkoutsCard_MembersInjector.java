/*
 * Implements Dagger's raw MembersInjector for WorkoutsCard, which receives the card view through
 * injectMembers as a plain Object.
 */
package velrato.android.virtuagym.presentation.widget.workoutscard.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
@DaggerGenerated
public final class WorkoutsCard_MembersInjector implements MembersInjector {

  // Takes no dependencies, so the injector keeps no state.
  public WorkoutsCard_MembersInjector() {
  }

  @Override
  public void injectMembers(Object o) {
    // Any non-null object of another type makes this cast throw ClassCastException.
    WorkoutsCard instance = (WorkoutsCard) o;
    throw null;
  }

}
