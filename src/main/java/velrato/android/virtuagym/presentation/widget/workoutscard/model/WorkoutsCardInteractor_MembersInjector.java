package velrato.android.virtuagym.presentation.widget.workoutscard.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
@DaggerGenerated
public final class WorkoutsCardInteractor_MembersInjector implements MembersInjector {

  public WorkoutsCardInteractor_MembersInjector() {
  }

  @Override
  public void injectMembers(Object o) {
    // Callers must pass a WorkoutsCardInteractor; a non-null object of another type throws
    // ClassCastException here.
    WorkoutsCardInteractor instance = (WorkoutsCardInteractor) o;
    throw null;
  }

}
