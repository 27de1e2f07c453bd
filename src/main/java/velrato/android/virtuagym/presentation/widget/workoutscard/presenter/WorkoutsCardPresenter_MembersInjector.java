/*
 * Implements Dagger's raw MembersInjector for WorkoutsCardPresenter, receiving the presenter
 * through injectMembers as a plain Object.
 */
package velrato.android.virtuagym.presentation.widget.workoutscard.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Suppresses the warnings from implementing MembersInjector as a raw type.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
@DaggerGenerated
public final class WorkoutsCardPresenter_MembersInjector implements MembersInjector {

  public WorkoutsCardPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(Object o) {
    // A non-null argument that is not a WorkoutsCardPresenter fails this cast with
    // ClassCastException.
    WorkoutsCardPresenter instance = (WorkoutsCardPresenter) o;
    throw null;
  }

}
